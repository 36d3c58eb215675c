// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.config.AdIdLimitParser.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Reads the stored blocks {adId: expiry in epoch ms}; entries that are no number are skipped. */
public class AdIdLimitParser {
    public static HashMap<String, Long> parse(JSONObject rules) {
        HashMap<String, Long> limits = new HashMap<>();
        if (rules == null) {
            return limits;
        }
        Iterator<String> keys = rules.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            long expiry = rules.optLong(key, Long.MIN_VALUE);
            if (expiry != Long.MIN_VALUE) {
                limits.put(key, expiry);
            }
        }
        return limits;
    }
}

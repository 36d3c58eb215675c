/*
 * Converts between maps and raw key=value&key=value query text; none of these methods URL-encode
 * or decode, so callers must handle that.
 */
package com.prisalin.app.common.utils.encry;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼接Url?param_name=param_value&
 * 解析query
 */
public class QueryStrUtil {
    public static String map2QueryStr(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        String queryStr = "";

        for (String str : params.keySet()) {
            // Keys and values are joined as given, in the map's iteration order; a null value
            // becomes the text "null".
            queryStr += str + "=" + params.get(str) + "&";
        }
        // Drops the trailing "&": {a=1, b=2} builds "a=1&b=2&" and returns "a=1&b=2", in whatever
        // order the map yields.
        if (queryStr.length() > 1
                && "&".equals(queryStr.substring(queryStr.length() - 1))) {
            queryStr = queryStr.substring(0, queryStr.length() - 1);
        }
        return queryStr;
    }

    public static Map<String, String> queryStr2Map(String queryString) {
        if (queryString == null || queryString.isEmpty()) {
            return null;
        }
        String[] params = queryString.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            // Splitting without a limit cuts the value at a second "=", so "a=b=c" stores "b".
            // Both "a=" and "a" store "", and a bare "=" splits to nothing and stores an empty
            // key.
            String[] paramKV = param.split("=");
            String key;
            String value;
            if (paramKV.length == 0) {
                key = "";
                value = "";
            } else if (paramKV.length != 1) {
                key = paramKV[0];
                value = paramKV[1];
            } else {
                key = paramKV[0];
                value = "";
            }
            map.put(key, value);

        }
        return map;
    }

    public static Map<String, String> splitUrlQuery(String url) {
        Map<String, String> query_pairs = new HashMap<String, String>();

        String[] pairs = url.split("&");
        if (pairs != null && pairs.length > 0) {
            for (String pair : pairs) {
                // The limit of 2 keeps any later "=" in the value, so "a=b=c" stores "b=c". A pair
                // with no "=" is skipped, and a repeated key keeps its last value. A null url
                // throws NullPointerException.
                String[] param = pair.split("=", 2);
                if (param != null && param.length == 2) {
                    query_pairs.put(param[0], param[1]);
                }
            }
        }

        return query_pairs;
    }
}

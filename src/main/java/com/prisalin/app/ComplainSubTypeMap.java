/*
 * Maps each complaint-type label to its code string in "subtype-type" form. A lookup with any
 * other label returns null from HashMap.get.
 */
package com.prisalin.app;

import java.util.HashMap;

/**
 * 投诉问题类型 → "子类型编码-类型编码"
 */
class ComplainSubTypeMap extends HashMap<String, String> {

    ComplainSubTypeMap(ComplainActivity activity) {
        put("快件延误", "101-1");
        put("快件丢失", "201-2");
        put("快件破损短少", "202-2");
        put("服务态度", "301-3");
        put("其他", "401-4");
    }
}

/*
 * Converts between &-separated name=value strings and maps. queryStr2Map keeps every parameter and
 * fills gaps with empty strings, while splitUrlQuery drops pieces without =.
 */
package com.calvorio.appset.util;

import java.util.HashMap;
import java.util.Map;

/**
 * query str 和 map 之间的相互转换
 * QueryStrUtil
 */
public class QueryStrUtil {
    /**
     * 将queryStr 转为Map；query为null或空时返回null
     * @param query 以&分割的参数字符串
     * @return map
     */
    public static Map<String, String> queryStr2Map(String query) {
        if (query == null || query.isEmpty()) {
            return null;
        }

        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            String name;
            String value;
            // split drops trailing empty strings, so "=" gives length 0, "a=" gives length 1 and
            // "=b" gives name "" with value "b".
            String[] npArr = param.split("=");
            switch (npArr.length) {
                case 0: //参数只有=时，名和值都记为空串
                    name = "";
                    value = "";
                    break;
                case 1: //参数只有名，无值时，值记为空串
                    name = npArr[0];
                    value = "";
                    break;
                default: //只取第一个=后的值，后面的部分舍弃
                    name = npArr[0];
                    value = npArr[1];
            }
            // A repeated name keeps its last value.
            map.put(name, value);
        }
        return map;
    }

    /**
     * 将map转为queryStr，注意：collection value 无法转
     */
    public static String map2QueryStr(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        String s = "";
        for (String e : map.keySet()) {
            Object o = map.get(e);
            // A null value becomes the text "null" through string concatenation.
            s = s + e + "=" + o + "&";
        }
        if (s.length()>1 && "&".equals(s.substring(s.length()-1)))
            s = s.substring(0, s.length()-1); //将最后的&去掉
        return s;
    }
    
    /**
     * 将query中的参数拆分，放入map中；只保留带=的参数
     */
    public static Map<String, String> splitUrlQuery(String query) {
        Map<String, String> query_pairs = new HashMap<String, String>();
        // A null query throws NullPointerException here; an empty query gives an empty map, not
        // null.
        String pairs[] = query.split("&");

        if (pairs != null && pairs.length > 0) {
            for (String pair : pairs) {
                // Limit 2 keeps everything after the first =, so "a=b=c" maps a to "b=c" and "a="
                // keeps a with "".
                String param[] = pair.split("=", 2);
                if (param != null && param.length == 2) {
                    query_pairs.put(param[0], param[1]);
                }
            }
        }
        return query_pairs;
    }
}

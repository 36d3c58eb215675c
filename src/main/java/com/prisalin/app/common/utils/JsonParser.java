/*
 * Joins the first candidate word of every segment in a dictation JSON result into one string.
 */
package com.prisalin.app.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析：拼接 ws[].cw[0].w
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only cw[0] is used, so other candidates are ignored.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // Any parse error is logged and the text built so far is returned, so the output may
            // be partial or empty.
            LogUtils.e("JsonParser", e);
        }
        return ret.toString();
    }
}

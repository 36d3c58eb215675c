/*
 * Delegates signing entirely to NewSignUtil.addSign and returns its text unchanged.
 */
package com.prisalin.dp.ydedcrption.Utils;

import com.prisalin.dp.newydedcrption.Utils.NewSignUtil;

import java.util.Map;

/**
 * 请求参数签名：拼成查询串，按参数名排序取 MD5 后追加 "&sign="
 */
public class SignUtil {

    public static String sign(Map<String, Object> params) {
        return NewSignUtil.addSign(params);
    }
}

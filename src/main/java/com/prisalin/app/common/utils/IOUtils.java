/*
 * Closes a stream quietly: null is ignored, and an IOException is logged with its stack trace
 * instead of being thrown.
 */
package com.prisalin.app.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /** 关闭流，null 跳过，异常只记日志 */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtils.e("IOUtils", e);
        }
    }
}

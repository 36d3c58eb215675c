/*
 * Uploads each .log file in the crash cache directory as the content field of a JSON body. A file
 * is deleted only when the reply's success is true, so a file whose upload failed is sent again on
 * the next call.
 */
package com.prisalin.app.util;

import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.service.GetResult;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 上传崩溃日志（CrashManager 写在 crash 目录下的 .log 文件），上传成功的文件删除
 */
public class BugUtil {

    /**
     * A null directory path or a null listing ends the call quietly. An exception for one file is
     * printed, and the loop moves on to the next file.
     */
    public static void BugUpload() {
        String dirPath = FileUtils.getCacheDownloadDir("crash");
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (!file.getName().endsWith(".log")) continue;
            try {
                JSONObject data = new JSONObject();
                data.put("content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                String result = GetResult.getResult(Urls.BUG_ACTION, data.toString(), Urls.VERSION2, "");
                if (new JSONObject(result).optBoolean("success")) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

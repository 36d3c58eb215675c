/*
 * Computes MD5 digests of text, byte arrays or files as hex strings through HexUtils. An empty
 * string is returned for null or empty input, and when hashing fails, after logging the error.
 */
package com.prisalin.app.common.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5工具类
 */
public class MD5Utils {
    public static String getMd5(String string) {
        if (string != null && string.length() != 0){
            // Uses the platform default charset, so the bytes hashed depend on that setting.
            return getMd5(string.getBytes());
        }else{
            return "";
        }
    }

    public static String getMd5(byte[] bytes) {
        String resultString = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(bytes);

            resultString = HexUtils.toHexString(md.digest());
        } catch (Exception exception) {
            LogUtils.e("getMd5", exception);
        }

        return resultString;
    }

    public static String getFileMd5(String strFilePath) {
        String string = "";

        if (strFilePath == null || strFilePath.length() == 0){
            return string;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            int length = 0;

            // The file is streamed in 4096-byte chunks, so it is never loaded whole into memory.
            byte[] bytes = new byte[4096];

            InputStream inputStream = new FileInputStream(strFilePath);

            // read returns -1 at end of file, which ends the loop; each chunk updates the digest
            // with only the bytes actually read.
            while ((length = inputStream.read(bytes, 0, bytes.length)) > 0) {
                md.update(bytes, 0, length);
            }

            inputStream.close();

            string = HexUtils.toHexString(md.digest());
        } catch (Exception exception) {
            LogUtils.e("getFileMd5", exception);
        }

        return string;
    }
}

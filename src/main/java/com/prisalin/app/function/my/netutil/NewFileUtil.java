/*
 * Saves and restores one string in the app-private file named data. save overwrites the file and
 * load reads it back, and I/O errors in either method are printed and swallowed instead of thrown.
 */
package com.prisalin.app.function.my.netutil;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class NewFileUtil {
    /**
     *  保存数据到data文件中
     * @param str
     */
    public void save(Context context, String str){
        BufferedWriter bw = null;
        try {
            // MODE_PRIVATE truncates earlier contents, so each save replaces the previous string
            // instead of appending to it.
            FileOutputStream fos = context.openFileOutput("data", Context.MODE_PRIVATE);
            // Without a named charset both this writer and load's reader use the platform default.
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(str);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null){
                try {
                    // Closing the BufferedWriter flushes its buffer to the file; without this the
                    // written text could be lost.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从data文件中读取数据
     * @param context
     * @return 返回str数据
     */
    public String load(Context context){
        BufferedReader br = null;
        StringBuilder content = new StringBuilder();
        try {
            FileInputStream fis = context.openFileInput("data");
            br = new BufferedReader(new InputStreamReader(fis));
            String line;
            // readLine drops line terminators, so a saved "a\nb" loads back as "ab".
            while ((line = br.readLine()) != null){
                content.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On a missing file or a read error this returns whatever was appended so far, which is
        // empty if nothing was read.
        return content.toString();
    }
}

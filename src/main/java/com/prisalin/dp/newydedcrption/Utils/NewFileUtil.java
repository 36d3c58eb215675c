/*
 * Reads and writes one private text file named data in the app's internal storage; errors are
 * printed and never thrown.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 文件储存
 */
public class NewFileUtil {
    public String load(Context ctx) {
        FileInputStream in = null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            in = ctx.openFileInput("data");
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            // readLine strips line endings and they are not added back, so text saved on several
            // lines loads as one joined line. A missing file yields an empty string.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the underlying input stream. If openFileInput
                    // failed, reader is null and there is nothing to close.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }

    public void save(Context ctx, String inputText) {
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE replaces the file's previous contents rather than appending. The text
            // is written in the platform default charset, which load also uses to read it.
            out = ctx.openFileOutput("data", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(inputText);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}

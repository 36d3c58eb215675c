/*
 * Reads and clears the system clipboard through one ClipboardManager kept in a static field,
 * fetched from BaseApplication.getApplication() by whichever method runs first. getCopyText
 * returns the first item's text as a String, or null, and clear replaces the primary clip with a
 * plain-text clip whose label and text are both empty.
 */
package com.prisalin.app.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prisalin.app.common.ui.BaseApplication;

public class ClipBoardUtil {

    private static ClipboardManager clipboardManager;

    public static void clear() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clip = ClipData.newPlainText("", "");
        clipboardManager.setPrimaryClip(clip);
    }

    public static String getCopyText() {

        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        }

        // Any exception while reading is printed and turned into null, the same result a caller
        // gets when there is no clip or no text.
        try {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null) {
                return null;
            }

            ClipData.Item item = clip.getItemAt(0);
            if (item == null || item.getText() == null) {
                return null;
            }
            return item.getText().toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


}

/*
 * Hides the soft keyboard for a view or a window by handing a window token to the input method
 * manager.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Window window) {
        if (window == null) return;
        View focus = window.getCurrentFocus();
        // When no view has focus, the decor view still supplies the window token, so the keyboard
        // is hidden either way.
        hideKeyboard(focus != null ? focus : window.getDecorView());
    }
}

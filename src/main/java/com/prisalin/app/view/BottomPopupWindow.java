/*
 * Popup that spans the screen width, sizes to its content and shows at the bottom of the
 * activity's window. showDownPopWindow inflates the layout and must run before findViewById, which
 * searches that inflated content.
 */
package com.prisalin.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的窗口，内容为给定布局
 */
public class BottomPopupWindow extends PopupWindow {

    private final Context context;

    public BottomPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background, together with focusable and outside-touchable, lets a tap outside close
        // the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDownPopWindow(int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        View anchor = ((Activity) context).getWindow().getDecorView();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }
}

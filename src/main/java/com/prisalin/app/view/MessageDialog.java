/*
 * Untitled dialog built in code from a vertical LinearLayout: an icon and a title that stay hidden
 * until set, the message, and one button that dismisses the dialog by default. The three-argument
 * constructor fills the title and message and shows the dialog at once, so its callers do not call
 * show. setPositiveButton replaces both the text and the listener, so a new listener must dismiss
 * the dialog itself if it should close.
 */
package com.prisalin.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：图标、标题、内容和一个按钮。三参数构造直接显示，按钮为"确定"关闭
 */
public class MessageDialog extends Dialog {

    private final ImageView titleImage;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveButton;

    public MessageDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: density 2 gives 32, and half of that, 16, pads the message and the
        // button vertically.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        titleImage = new ImageView(context);
        titleImage.setVisibility(View.GONE);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        positiveButton = new TextView(context);
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setPadding(padding, padding / 2, padding, padding / 2);
        positiveButton.setText("确定");
        // Default action; setPositiveButton overwrites it.
        positiveButton.setOnClickListener(v -> dismiss());
        root.addView(titleImage);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(positiveButton);
        setContentView(root);
    }

    public MessageDialog(Context context, String title, String message) {
        this(context);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        setMessage(message);
        show();
    }

    public void setTitleImage(int resId) {
        titleImage.setImageResource(resId);
        titleImage.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }
}

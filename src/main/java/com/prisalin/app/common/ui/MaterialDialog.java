/*
 * A dialog whose content is a fixed vertical container. The title TextView always stays at index
 * 0, setTitle writes into it, and setContentView replaces whatever follows the title. The built-in
 * title bar is turned off.
 */
package com.prisalin.app.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单对话框：标题在上，内容视图在下
 */
public class MaterialDialog extends Dialog {

    private final TextView titleView;
    private final LinearLayout container;

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        container.addView(titleView);
        // The superclass method is called because this class's own setContentView only adds to the
        // container, and here it would try to add the container to itself.
        super.setContentView(container);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setContentView(View view) {
        // Removing from index 1 keeps the title. For example, a title plus one old view (2
        // children) needs one removal to leave only the title.
        while (container.getChildCount() > 1) {
            container.removeViewAt(1);
        }
        container.addView(view);
    }
}

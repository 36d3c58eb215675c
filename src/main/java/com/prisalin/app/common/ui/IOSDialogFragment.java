/*
 * A bottom sheet built in code. onCreateView adds a centered text row for each string in the
 * argument list, plus a final cancel row. onCreateDialog drops the title, and onStart pins the
 * window to the bottom at full width with a transparent background. Tapping an option runs pick,
 * dismisses, then passes pick's answer to the listener.
 */
package com.prisalin.app.common.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.utils.FileUtils;

import java.util.ArrayList;

/**
 * iOS 风格底部选项：参数 "list"（字符串列表）为选项，点选项后关闭并把选项文字交给
 * OnDismissListener（"拍照"交出照片文件路径，见 pick）；点"取消"只关闭
 */
public class IOSDialogFragment extends DialogFragment {

    /**
     * May stay null. Option taps then still run pick and dismiss but report nothing.
     */
    private OnDismissListener dismissListener;

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Missing arguments or a missing list leave only the cancel row.
        ArrayList<String> items = getArguments() == null ? null : getArguments().getStringArrayList("list");
        if (items != null) {
            for (final String item : items) {
                root.addView(createItem(item, v -> {
                    // pick runs before dismiss because it uses getActivity to reach the album or
                    // camera.
                    String answer = pick(item);
                    dismiss();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(answer);
                    }
                }));
            }
        }
        // Cancel only dismisses, and the listener is not called.
        root.addView(createItem("取消", v -> dismiss()));
        return root;
    }

    /**
     * "查看相册" opens the album and "拍照" the camera, for results 62 and 61 in the host activity; the
     * camera's answer is the path of the photo file, any other item answers its own text.
     */
    private String pick(String item) {
        SystemFunctionManager system = SystemFunctionManager.getInstance(getActivity());
        if ("查看相册".equals(item)) {
            system.openAlbum();
        } else if ("拍照".equals(item)) {
            // The file name is the current time in milliseconds. The same path goes to openCamera
            // and is returned as the answer.
            String path = FileUtils.getIconDir() + System.currentTimeMillis() + ".jpg";
            system.openCamera(path);
            return path;
        }
        // The album choice also reaches this line, so its answer is the item text itself.
        return item;
    }

    private TextView createItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(getActivity());
        // Converts 14 dp to pixels, for example 42 px at density 3.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested right after the dialog is created, before any content is set on it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnDismissListener {
        void onDismiss(String item);
    }
}

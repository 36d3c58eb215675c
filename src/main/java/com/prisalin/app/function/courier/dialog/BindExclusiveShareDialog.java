/*
 * When the view is built, the "ywy_code" argument is read, defaulting to an empty string when the
 * bundle or key is missing, and appended to a mini-program page path. The share icon and the share
 * text run the same listener, which passes that path and the dialog's title text to ShareUtil and
 * then closes the dialog. onStart sizes the window to WIDTH dp, centres it and clears its
 * background, so only the inflated layout is visible.
 */
package com.prisalin.app.function.courier.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.databinding.DialogBindExclusiveShareBinding;
import com.prisalin.app.util.ShareUtil;

/**
 * Shares the user's exclusive courier with a WeChat friend: a mini-program page that carries the
 * courier code from the "ywy_code" argument, so the friend can bind the same courier.
 */
public class BindExclusiveShareDialog extends DialogFragment {

    /**
     * A width in dp, turned into pixels by ScreenUtil.dip2px in onStart.
     */
    public static final int WIDTH = 305;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogBindExclusiveShareBinding binding = DialogBindExclusiveShareBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        // A code of A1 gives the path "pages/index/index?ywyCode=A1"; with no arguments the path
        // ends in "ywyCode=" with nothing after it.
        String courierCode = bundle == null ? "" : bundle.getString("ywy_code", "");
        binding.closeIcon.setOnClickListener(v -> dismiss());
        View.OnClickListener share = v -> {
            // The title shown in the dialog doubles as the share title, and the dialog is
            // dismissed right after the call, whatever the share does.
            ShareUtil.INSTANCE.shareWechat(requireContext(), "pages/index/index?ywyCode=" + courierCode,
                    binding.titleText.getText().toString(), null, null);
            dismiss();
        };
        binding.shareIcon.setOnClickListener(share);
        binding.shareText.setOnClickListener(share);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so sizing is skipped then.
        if (getActivity() == null || getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Clearing the window background removes the default dialog frame around the layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

/*
 * Builds its view in onCreateView from the fragment arguments, then resizes the dialog window in
 * onStart. The window is only reachable once the dialog exists, so the sizing waits for onStart.
 * No state is kept beyond the arguments Bundle.
 */
package com.prisalin.app.function.order.dialog;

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
import com.prisalin.app.databinding.DialogSuccessTipBinding;

/**
 * Success notice (e.g. after urging pick-up or delivery): the "title" and "des" arguments are
 * shown under a success icon; the "know" button closes it.
 */
public class SuccessTipDialog extends DialogFragment {

    /**
     * Width of the dialog in dp; onStart turns it into pixels with ScreenUtil.dip2px for the
     * current screen density.
     */
    public static final int WIDTH = 305;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because a DialogFragment's view is attached by the
        // framework, not by this call.
        DialogSuccessTipBinding binding = DialogSuccessTipBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        // With no arguments both texts keep whatever the layout defines; a missing key gives null
        // from getString.
        if (bundle != null) {
            binding.tvSuccessTitle.setText(bundle.getString("title"));
            binding.tvSuccessDes.setText(bundle.getString("des"));
        }
        binding.tvKnow.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the fragment is attached or its dialog is created there is nothing to size, so
        // the method leaves early.
        if (getActivity() == null || getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

/*
 * Shows a two-button prompt and reports the choice when the dialog is destroyed, not when a button
 * is clicked. Each button stores its choice in mIsToBind and dismisses. onDestroy then passes that
 * flag to the BindCourierListener, skipping configuration changes so the answer goes out only on a
 * real close.
 */
package com.prisalin.app.function.send.dialogfragment;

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

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.send.interfaces.BindCourierListener;

public class BindCourierDialog extends DialogFragment {

    /**
     * Passed to ScreenUtil.dip2px in onStart to size the centered window.
     */
    public static final int WIDTH = 305;

    private BindCourierListener mListener;

    /**
     * Stays false unless tv_reset is pressed, so a back press or any other dismissal reports
     * false.
     */
    private boolean mIsToBind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bind_courier, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) return ;
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_reset).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tv_reset:
                    mIsToBind = true;
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    mIsToBind = false;
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // During a configuration change the fragment is destroyed and recreated, and reporting
        // here would deliver a choice the user never made; the listener is called only when the
        // activity is not changing configurations.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;
        if (mListener != null) mListener.onDismiss(mIsToBind);
    }

    /**
     * Must be set before the dialog closes; it is a plain field, so a recreated instance reports
     * to no one until it is set again.
     */
    public void setBindCourierDismissListener(BindCourierListener listener) {
        this.mListener = listener;
    }

}

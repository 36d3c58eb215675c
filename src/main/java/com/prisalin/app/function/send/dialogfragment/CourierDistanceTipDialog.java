/*
 * Shows a fixed-width, centred warning dialog that names a courier's city, with the city
 * highlighted in a formatted string. Neither the back key nor outside touches close it, so it ends
 * only through its two buttons. Each button records whether the user chose to ignore the warning
 * and then dismisses the dialog. The listener receives that choice later, in onDestroy. The
 * listener must be set before the fragment is destroyed, or the choice is dropped.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.send.interfaces.CourierDistanceDismissListener;

public class CourierDistanceTipDialog extends DialogFragment {

    private CourierDistanceDismissListener mListener;

    /**
     * Defaults to true, so the listener reports true if the fragment is destroyed without either
     * button being tapped.
     */
    private boolean mIsIgnore = true;

    /**
     * The choice is only stored here; reporting waits for onDestroy, so the value at destruction
     * time is what the listener sees.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_reset:
                mIsIgnore = false;
                dismiss();
                break;
            case R.id.tv_cancel:
                mIsIgnore = true;
                dismiss();
                break;
        }
    };

    public static final int WIDTH = 305;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Blocks both the back key and outside touches, leaving the two buttons as the only way
        // out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.pop_distance_warn, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notification is tied to destruction, not to dismissal, so it happens once per fragment
        // instance.
        if (mListener != null) {
            mListener.onDismiss(mIsIgnore);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View tvReset = view.findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(mOnClickListener);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(mOnClickListener);
        String courierCity = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is absent, which replaces the empty default.
            courierCity = bundle.getString("courier_city");
        }
        TextView tvCourierAddress = view.findViewById(R.id.tv_courier_address);
        String address = String.format(getString(R.string.courier_bind_address), courierCity);
        SpannableString spannableString = new SpannableString(address);
        // With a null city the text view is never set and keeps whatever the layout gave it.
        if (courierCity == null)
            return;
        // The highlight starts at fixed offset 11, so the string resource must place the city
        // there; a 3-character city colours indices 11 to 13.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_yellow_f4ca44)), 11, 11 + courierCity.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCourierAddress.setText(spannableString);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width comes from WIDTH through ScreenUtil.dip2px; the height is left as the window
            // already has it.
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setCourierDistanceDismissListener(CourierDistanceDismissListener listener) {
        this.mListener = listener;
    }
}

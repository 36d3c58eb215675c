/*
 * Shows a bottom-sheet dialog listing four perks, the first of which contains the remaining
 * free-use count taken from the "usable_num" argument. The close icon dismisses it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;

import java.util.Locale;

public class TiyankaDialog extends DialogFragment {

    private int mUsableNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tiyanka, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout needs an attached activity; without one the default layout stays.
        if (getActivity() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            layoutParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so the text then shows zero remaining uses.
            mUsableNum = bundle.getInt("usable_num");
        }

        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> this.dismiss());

        TextView tvContent = view.findViewById(R.id.tv_content);
        // The count fills the single %d, so usable_num 3 shows 3 in the first line; the embedded
        // line breaks split the four points.
        tvContent.setText(String.format(Locale.CHINA, "1、剩余%d次免费体验随心寄 \n2、急速揽件，支持2小时内上门取件 \n3、1对1专属客服 \n4、随心寄可免费保价", mUsableNum));
    }
}

/*
 * Shows a centred, fixed-width tip dialog whose title and body come from the arguments. A single
 * button dismisses it. Outside touches are ignored, but the back key still closes it because
 * cancelability is left at its default.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;

public class GoodsInfoTipDialog extends DialogFragment implements View.OnClickListener {
    /**
     * A float dp value, passed through ScreenUtil.dip2px in onStart.
     */
    private static final float WIDTH = 305;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_goods_info_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnKnow = view.findViewById(R.id.btn_know);
        // Without arguments, both text views keep the layout's own text.
        if (bundle != null) {
            tvTitle.setText(bundle.getString("dialog_title"));
            tvContent.setText(bundle.getString("dialog_content"));
        }
        // The button is the only view given a click listener, so onClick sees only its id.
        btnKnow.setOnClickListener(this);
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
            // The height is left at the window's existing value; only the width is fixed.
            params.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            params.gravity = Gravity.CENTER;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Only delegates to the superclass; no state is prepared here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored, and the dialog stays open.
        if (v.getId() == R.id.btn_know) {
            dismiss();
        }
    }
}

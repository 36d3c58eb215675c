/*
 * Shows a fixed-width centred dialog that lists the address tips passed in the arguments under
 * "tip_list", and tells a listener when it goes away. Back and outside touches are both disabled,
 * so the know button, which calls dismiss, is the user's way out. onViewCreated fills a
 * RecyclerView whose layout manager caps its height, and onDestroy calls the
 * SendReceiveTipDismissListener when one was set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.MaxHeightLayoutManager;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.AddressTipAdapter;
import com.prisalin.app.function.send.interfaces.SendReceiveTipDismissListener;

import java.util.ArrayList;

public class SendReceiveAddressTipDialog extends DialogFragment implements View.OnClickListener {
    private SendReceiveTipDismissListener mListener;

    /**
     * Dialog width in dp.
     */
    public static final int WIDTH = 319;
    /**
     * Height cap handed to MaxHeightLayoutManager, so a long tip list stays within that height
     * instead of growing the dialog.
     */
    public static final int MAX_HEIGHT = 300;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_know) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so it is made non-cancelable before the view is
        // inflated.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.pop_send_receive_address_tip, container, false);
    }

    @Override
    public void onDestroy() {
        // The listener fires on every destruction of the fragment, not only after the know button.
        super.onDestroy();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams dialogParams = window.getAttributes();
            // Converts WIDTH dp to pixels for this screen's density. Height is left at the window
            // default.
            dialogParams.width = ScreenUtil.dip2px(getActivity(), WIDTH);
            dialogParams.gravity = Gravity.CENTER;
            dialogParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            dialogParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(dialogParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the adapter gets this empty list.
        ArrayList dataList = new ArrayList<>();
        if (bundle != null) {
            dataList = bundle.getParcelableArrayList("tip_list");
        }
        RecyclerView rvList = view.findViewById(R.id.rv_tip);
        Button btnKnow = view.findViewById(R.id.btn_know);
        btnKnow.setOnClickListener(this);
        AddressTipAdapter mAdapter = new AddressTipAdapter(dataList);
        MaxHeightLayoutManager mLayoutManager = new MaxHeightLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mLayoutManager.setMaxHeight(MAX_HEIGHT);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Must be set before the dialog is destroyed for onDestroy to report the dismissal.
     */
    public void setSendReceiveTipDismissListener(SendReceiveTipDismissListener listener) {
        mListener = listener;
    }
}

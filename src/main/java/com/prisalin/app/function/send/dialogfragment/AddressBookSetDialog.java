/*
 * Shows a full-width bottom menu of address-book actions and forwards the chosen one to a
 * SetAddressBookListener. The "default_address" argument decides whether the default button reads
 * as set or cancel default. The click handler repeats the same check, so the label and the
 * callback always match. Every click then closes the menu.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.prisalin.app.function.send.interfaces.SetAddressBookListener;

public class AddressBookSetDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set through setAddressBookListener and held only as a field, so an instance recreated by the
     * system has none and its clicks just close the menu.
     */
    private SetAddressBookListener mListener;

    /**
     * The value "1" marks the address as already default; any other value, or missing arguments,
     * is treated as not default.
     */
    private String defaultAddress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_set_address_book, container, false);
    }

    /**
     * Full width and bottom gravity place the menu along the bottom edge of the screen; the
     * transparent background lets the layout draw its own.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView defTv = view.findViewById(R.id.tv_default);
        defTv.setOnClickListener(this);
        view.findViewById(R.id.tv_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_copy).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            defaultAddress = bundle.getString("default_address");
        }

        if (TextUtils.equals(defaultAddress, "1")) {
            defTv.setText(getResources().getString(R.string.cancel_default));
        } else {
            defTv.setText(getResources().getString(R.string.set_default));
        }
    }

    @Override
    public void onClick(View v) {
        // tv_cancel and any id not listed fall through to the dismiss below without calling the
        // listener.
        switch (v.getId()) {
            case R.id.tv_default:
                if (TextUtils.equals(defaultAddress, "1")) {
                    if (mListener != null) mListener.onCancelDefault();
                } else {
                    if (mListener != null) mListener.onSetDefault();
                }
                break;
            case R.id.tv_edit:
                if (mListener != null) mListener.onEdit();
                break;
            case R.id.tv_delete:
                if (mListener != null) mListener.onDelete();
                break;
            case R.id.tv_copy:
                if (mListener != null) mListener.onCopy();
                break;
            default:
                break;
        }
        // Runs after every branch, so the menu closes even when no listener is set.
        dismiss();
    }

    public void setAddressBookListener(SetAddressBookListener listener) {
        this.mListener = listener;
    }
}

/*
 * Bottom sheet dialog that offers taking a photo or picking from the album and reports the choice
 * to a listener set by the host. One click listener handles every button, calls the matching
 * listener method, and then always dismisses; onStart sizes and anchors the window at the bottom
 * of the screen.
 */
package com.prisalin.app.function.certification;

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

/**
 * 选择图片
 */

public class SelectPictureDialog extends DialogFragment {

    /**
     * May be null, and clicks then only dismiss the dialog. It is held in a plain field, so a
     * fragment the system recreates has no listener until it is set again.
     */
    private OnSelectPictureListener mListener;
    private View.OnClickListener    mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Take photo and album call back first; the cancel button and the view with id view
            // fall to the default branch and only dismiss.
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    if (mListener != null) {
                        mListener.onTakePhoto();
                    }
                    break;
                case R.id.tv_select_album:
                    if (mListener != null) {
                        mListener.onSelectPicture();
                    }
                    break;
                default:
                    break;
            }
            dismiss();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_picture, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because the dialog window exists by then; the attributes make it full
        // width at the bottom, with the AnimBottom animation and pan mode for the keyboard.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            windowParams.windowAnimations = R.style.AnimBottom;

            window.setAttributes(windowParams);
            // A transparent window background leaves the inflated layout's own background as the
            // only visible one.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    private void initView(View view) {
        TextView takePhotoView = view.findViewById(R.id.tv_take_photo);
        TextView selectAlbumView = view.findViewById(R.id.tv_select_album);
        Button cancelView = view.findViewById(R.id.btn_cancel);

        takePhotoView.setOnClickListener(mOnClickListener);
        selectAlbumView.setOnClickListener(mOnClickListener);
        cancelView.setOnClickListener(mOnClickListener);
        view.findViewById(R.id.view).setOnClickListener(mOnClickListener);
    }

    public void setOnSelectPictureListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    public interface OnSelectPictureListener {

        void onSelectPicture();

        void onTakePhoto();

    }

}

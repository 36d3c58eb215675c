/*
 * Shows a dialog with a name and a QR code. The name and a code fragment are read from the
 * fragment arguments in onCreate. onViewCreated binds the views, shows the name, builds the QR
 * bitmap on an IO thread from the config_code_url prefix plus that code, and sets it on the main
 * thread. onStart widens and centers the window, and onDestroy disposes the QR subscription.
 */
package com.prisalin.app.function.courier.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.ZXingUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 名片二维码
 */
public class MaxCardDialog extends DialogFragment {

    /**
     * Read from the code_url argument and appended to the config_code_url value to form the QR
     * content.
     */
    private String mCodeUrl;

    private Disposable mDisposable;

    private ImageView mCodeIv;

    private ImageView mCloseIv;

    private TextView mNameTv;

    private String mYwyName;

    public static final String TAG = MaxCardDialog.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; setText(null) then shows an empty name.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCodeUrl = bundle.getString("code_url");
            mYwyName = bundle.getString("ywy_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_max_card, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a bitmap still being built from being delivered to mCodeIv after the
        // fragment is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist by onStart. The
        // transparent background lets the layout's own background show instead of the default
        // dialog frame.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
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
        mNameTv = view.findViewById(R.id.tv_name);
        mCodeIv = view.findViewById(R.id.iv_code);
        mCloseIv = view.findViewById(R.id.iv_close);
        mNameTv.setText(mYwyName);
        // The bitmap is 300 by 300 pixels. The Observable emits once and never completes; an
        // exception from createQRImage goes to onError and is only logged, leaving mCodeIv
        // unchanged.
        mDisposable = Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                emitter.onNext(ZXingUtils.createQRImage(Config.getConfig("config_code_url")
                        + mCodeUrl, 300, 300)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> mCodeIv.setImageBitmap(bitmap), e -> LogUtils.e(TAG, e));
        mCloseIv.setOnClickListener(mOnClickListener);
    }

    /**
     * Assigned at construction, so it is ready before onViewCreated attaches it; only the close
     * button uses it, and a click dismisses the dialog.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    };

}

/*
 * Shows a bottom-sheet dialog where the user types a declared goods value and sees an insurance
 * fee fetched from a server. Each edit goes through mTextWatcher, which waits 100 ms by posting a
 * message to MyHandle. handleMessage then builds an encrypted request and calls the view model,
 * and the LiveData result reaches mCommonResObserver, which stores and shows the fee or resets it.
 * The close and confirm buttons set misCancel and dismiss, and onDestroy later reports the value
 * and fee to the dismiss listener. The views the observer and handler touch are only assigned in
 * onViewCreated.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.viewmodel.AboutFeeViewModel;
import com.prisalin.app.function.send.interfaces.InsuranceDismissListener;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 购买保险的弹框
 */

public class InsuranceDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set to true by the close icon and to false by confirm; onDestroy skips reporting a valid fee
     * when it is true. It starts false, so any other way of dismissing counts as not cancelled.
     */
    private boolean misCancel;
    private EditText mEt_value_protection;
    private AlertDialog mAlertDialog;
    /**
     * Fee for the current input; 0 means none. It is reset to 0 whenever the text stops matching
     * mPrice_for_goods, and confirm is refused while the field is non-empty and this is not above
     * 0.
     */
    private double mPrice_for_value_protection;
    private InsuranceDismissListener mDismissListener;
    private Button mConfirmBtn;
    private AboutFeeViewModel mAboutFeeViewModel;
    private TextView mProtectionPriceTv;

    // 商品价格
    private String mPrice_for_goods;
    private String mGoodsName;
    private MyHandle handle;

    private static final int WHAT_GET_INSURANCE = 0;

    /**
     * A null response, a null body or a non-200 code shows a toast (the server message if present)
     * and resets the fee display. Otherwise the fee is parsed from the body data and shown, unless
     * the field is empty by then.
     */
    Observer<PhonixCommonRes> mCommonResObserver = new Observer<PhonixCommonRes>() {
        @Override
        public void onChanged(@Nullable PhonixCommonRes phonixCommonRes) {
            final String errorMsg = "服务器繁忙, 请稍候再试";
            if (phonixCommonRes == null) {
                UIUtils.showToastSafe(errorMsg);
                showNoResult();
                return;
            }
            final PhonixCommonRes.BodyBean body = phonixCommonRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(errorMsg);
                showNoResult();
                return;
            }

            // 防止晚到的结果直接返回
            String saved_string = mEt_value_protection.getText().toString().trim();
            if (!saved_string.equals(phonixCommonRes.getBody().getOriValue())) {
                return;
            }

            final int code = body.getCode();
            if (code != 200) {
                final String toast_error_msg = !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : errorMsg;
                UIUtils.showToastSafe(toast_error_msg);
                showNoResult();
                return;
            }

            final String data = body.getData();
            if (data == null) {
                showNoResult();
                return;
            }

            // If the field was cleared after the request, the fee is forced to 0 instead of taking
            // the server value.
            final String text = mEt_value_protection.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                mPrice_for_value_protection = 0;
                showNoResult();
                return;
            }
            mPrice_for_value_protection = MathUtils.formatDouble1Down(data);
            showResult(phonixCommonRes);

            setBtnEnable();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Waits for typing to pause: any queued lookup is removed and a new one is posted 100 ms
        // later, so fast typing sends one request for the final text. If the text no longer equals
        // the stored goods value, that value and the fee are cleared, so confirm cannot reuse an
        // old fee.
        @Override
        public void afterTextChanged(Editable s) {
            final Message message = Message.obtain();
            message.what = WHAT_GET_INSURANCE;
            // The trimmed text is captured now, so the delayed lookup uses the text as it was at
            // this edit.
            message.obj = s.toString().trim();
            if (!TextUtils.equals(s.toString().trim(), mPrice_for_goods)) {
                mPrice_for_goods = null;
                mPrice_for_value_protection = 0;
            }
            InsuranceDialogFragment.this.handle.removeMessages(WHAT_GET_INSURANCE);
            InsuranceDialogFragment.this.handle.sendMessageDelayed(message, 100);
        }
    };

    /**
     * Holds the fragment only weakly, so a queued lookup does not keep the fragment alive; once it
     * is collected, messages are dropped. It binds to the looper of the thread that builds it in
     * onCreate.
     */
    private static class MyHandle extends Handler {
        private WeakReference<InsuranceDialogFragment> fragmentRef;

        private MyHandle(InsuranceDialogFragment fragment) {
            super(Looper.myLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final InsuranceDialogFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }
    }

    /**
     * Builds the fee request for the debounced text. A non-empty value is clamped, encrypted and
     * sent. An empty value only resets the price label. Either way the button is shown as disabled
     * until a response re-enables it.
     */
    private void handleMessage(Message msg) {
        if (msg.what == WHAT_GET_INSURANCE) {
            final String value = (String) msg.obj;

            final InsurancePriceReq insurancePriceReq = new InsurancePriceReq();
            final InsurancePriceReq.DataBean data = new InsurancePriceReq.DataBean();

            insurancePriceReq.setAction("ydmbcommon.ydcommon.complain.getInsurancePrice");
            insurancePriceReq.setAppid(Config.getConfig("config_wutong_appid"));
            insurancePriceReq.setOption(false);
            insurancePriceReq.setReq_time(System.currentTimeMillis());
            insurancePriceReq.setToken(SPManager.getInstance().getUser().token);
            insurancePriceReq.setVersion("V2.0");

            data.setGoodsName(mGoodsName);
            if (!TextUtils.isEmpty(value)) {
                // 请求价格
                // 输入价格大于3w时限制为30000
                if (MathUtils.string2Double(value) > 30000) {
                    // Writing "30000" into the field fires the watcher again, which queues another
                    // lookup for "30000".
                    mEt_value_protection.setText(String.valueOf((30000)));
                    mEt_value_protection.setSelection(mEt_value_protection.getText().length());
                }
                // goodsValue is read back from the field after clamping, so an input of "45000"
                // sends "30000".
                data.setGoodsValue(mEt_value_protection.getText().toString().trim());
                final Gson gson = new Gson();
                // The data bean is serialized to JSON and encrypted with the app id before being
                // attached to the request.
                final String data_encrpyted = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), gson.toJson(data));
                insurancePriceReq.setData(data_encrpyted);

                // The unclamped typed value is what is passed alongside the request.
                mAboutFeeViewModel.getInsurancePrice(insurancePriceReq, value, true);
            } else {
                // 将保价费置为没有
                mProtectionPriceTv.setTextColor(getResources().getColor(R.color.bg_black));
                mProtectionPriceTv.setText("￥ --");
            }
            setBtnDisable();
        }
    }

    public InsuranceDialogFragment() {
    }

    /**
     * Shows a separate AlertDialog at 70% of the screen width with a transparent background. The
     * window attributes are changed after show().
     */
    private void showDialog(View view) {
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        mAlertDialog.show();
        final Window window = mAlertDialog.getWindow();
        if (window != null && getActivity() != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtil.getScreenWidth(getActivity()) * 0.7);
            window.setAttributes(lp);
        }
    }

    /**
     * Inflates the explanation layout; its confirm view dismisses the AlertDialog and clears
     * mAlertDialog.
     */
    private void showDialogForPrivacyExplain(String explain) {
        final View dialog_layout_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_new_privacy_explain, null);
        final TextView contentTv = dialog_layout_view.findViewById(R.id.dialog_new_privacy_explain_content);
        contentTv.setText(explain);
        TextView tv_confirm = dialog_layout_view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            }
        });
        showDialog(dialog_layout_view);
    }

    private void showNoResult() {

        mProtectionPriceTv.setTextColor(getResources().getColor(R.color.bg_black));
        mProtectionPriceTv.setText("￥ --");
        setBtnDisable();
    }

    private void showResult(@NonNull PhonixCommonRes phonixCommonRes) {
        mProtectionPriceTv.setTextColor(getResources().getColor(R.color.text_money));
        // The label shows the stored fee formatted by MathUtils, not a field read from the
        // response.
        mProtectionPriceTv.setText(MathUtils.formatDouble2Str(mPrice_for_value_protection));

        setBtnEnable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                misCancel = true;
                dismiss();
                break;

            case R.id.pop_extra_value_service_btn_confirm:
                // Only blocks when text is present but no positive fee is known; an empty field
                // passes, and onDestroy then reports (null, 0).
                if (!TextUtils.isEmpty(mEt_value_protection.getText()) && mPrice_for_value_protection <= 0) {
                    UIUtils.showToastSafe("保费为空");
                    return;
                }

                misCancel = false;
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, and the observer follows this fragment's
        // lifecycle.
        mAboutFeeViewModel = LViewModelProviders.of(this, AboutFeeViewModel.class);
        mAboutFeeViewModel.getInsuranceLiveData().observe(this, mCommonResObserver);

        this.handle = new MyHandle(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_insurance, container, false);
    }

    @Override
    public void onDestroy() {
        // An empty field or a fee not above 0 always reports (null, 0), even after the close icon.
        // A valid fee is reported only when not cancelled. For example, "2000" with a fee of 3.5
        // closed via the icon produces no callback.
        mPrice_for_goods = mEt_value_protection.getText().toString().trim();
        if (mDismissListener != null) {

            if (TextUtils.isEmpty(mPrice_for_goods) || !(mPrice_for_value_protection > 0)) {
                mDismissListener.onDismiss(null, 0);
            } else {
                if (!misCancel) {
                    mDismissListener.onDismiss(mPrice_for_goods, mPrice_for_value_protection);
                }
            }
        }
        // Pending lookups are removed, the view model is disposed and the watcher is detached, so
        // no queued message or late result keeps running against the torn-down dialog.
        if (handle != null) {
            handle.removeMessages(WHAT_GET_INSURANCE);
        }
        if (mAboutFeeViewModel != null) {
            mAboutFeeViewModel.dispose();
        }
        if (mEt_value_protection != null) {
            mEt_value_protection.removeTextChangedListener(mTextWatcher);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        /*
         * 改变Dialog的大小
         */
        if (getActivity() == null) return;
        // Makes the dialog full width and pinned to the bottom, and pans instead of resizing when
        // the keyboard opens.
        final Window dialogWindow = getDialog().getWindow();

        if (null != dialogWindow) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 宽度
            p.gravity = Gravity.BOTTOM;
            p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            p.windowAnimations = R.style.AnimBottom;        // 动画

            dialogWindow.setAttributes(p);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // The incoming fee is read with getInt and widened to double.
            mPrice_for_value_protection = arguments.getInt("priceForValueProtection");
            mPrice_for_goods = arguments.getString("priceForGoods");
            mGoodsName = arguments.getString("goodsName");
        }
        mEt_value_protection = view.findViewById(R.id.pop_extra_value_service_et_value_protection);
        mProtectionPriceTv = view.findViewById(R.id.tv_protection_price);
        mConfirmBtn = (Button) view.findViewById(R.id.pop_extra_value_service_btn_confirm);
        mConfirmBtn.setOnClickListener(this);

        // The watcher is attached before the initial setText, so the passed-in value triggers a
        // lookup 100 ms later. Because the text equals mPrice_for_goods, the passed fee is kept
        // until that reply arrives.
        mEt_value_protection.addTextChangedListener(mTextWatcher);
        mEt_value_protection.setText(mPrice_for_goods);

        if (mPrice_for_value_protection > 0) {
            mProtectionPriceTv.setTextColor(getResources().getColor(R.color.text_money));
            // The initial fee is shown with one decimal, for example 12 becomes "￥ 12.0".
            mProtectionPriceTv.setText(String.format(Locale.CHINA, "￥ %.1f", mPrice_for_value_protection));
        } else {
            mProtectionPriceTv.setTextColor(getResources().getColor(R.color.bg_black));
            mProtectionPriceTv.setText("￥ --");
        }
        initConfirmBtnStatus();
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }


    private void initConfirmBtnStatus() {

    }

    /**
     * Only changes the button's look; clicks are still delivered, and onClick performs the actual
     * check.
     */
    public void setBtnDisable() {
        mConfirmBtn.setBackgroundResource(R.drawable.shape_button_gray_30);
        mConfirmBtn.setTextColor(getResources().getColor(R.color.bg_white));
    }

    public void setBtnEnable() {
        mConfirmBtn.setBackgroundResource(R.drawable.shape_button_yellow_30);
        mConfirmBtn.setTextColor(getResources().getColor(R.color.bg_black));
    }

    public void setDismissListener(InsuranceDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }
}

/*
 * Shows a bottom sheet where the user enters a goods value for value protection and switches an
 * invisible-sheet option. Each edit of the value field requests a premium quote from the gateway
 * and shows it, and the submit button stays disabled while a quote for the current text is
 * pending. A text link opens a separate AlertDialog with the agreement text. Starting values come
 * from the arguments. Any dismissal ends in onDestroy, which works out the final values from the
 * last quoted text and passes them to the dismiss listener.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.send.interfaces.TemplateExtraServiceDismissListener;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.network.RespProcessor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TemplateExtraServiceDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView submitBtn;

    private EditText mEt_value_protection;
    private IOSSwitchButton mBtn_invisible_sheet;

    /**
     * Holds "1" when the switch is on and "0" when it is off; it is passed to the listener on
     * destroy.
     */
    private String mInvisibleSheet;
    /**
     * Premium, starting from the arguments and replaced by each accepted quote.
     */
    private double mPrice_for_value_protection;
    /**
     * Goods value as text: it comes from the arguments and is rewritten on destroy before being
     * reported.
     */
    private String mPrice_for_goods;
    private String mNeed_value_protection;

    // 隐私弹窗
    private AlertDialog mAlertDialog;
    // 商品名称
    private String goodsName;
    /**
     * Kept in a field so onDestroy can detach the same watcher.
     */
    private TextWatcher mPriceWatcher;
    // Field text that mPrice_for_value_protection was last quoted for.
    private String mQuotedGoodsValue = "";

    private TextView protectionPriceTv;

    // 获取保费
    private void getInsuredPrice(String goodsValue) {
        // Empty text sends no request: premium and goods value reset to zero and submit is enabled
        // at once.
        if (StringUtils.isEmpty(goodsValue)) {
            mPrice_for_goods = "0";
            mPrice_for_value_protection = 0D;
            mQuotedGoodsValue = goodsValue;
            submitBtn.setEnabled(true);
            return;
        }
        // "--" and a disabled submit button remain until a reply for this exact text is accepted.
        protectionPriceTv.setText("--");
        submitBtn.setEnabled(false);
        String data = new VerifyData.Builder()
                .addParam("goodSName", goodsName)
                .addParam("goodsValue", goodsValue)
                .buildEncrypt();

        VerifyReq geetestReq = NetworkUtil.INSTANCE
                .createVerifyReqV2("ydmbcommon.ydcommon.complain.getInsurancePrice", data);
        ApiClient.INSTANCE
                .getGatewayService(true)
                .getInsurancePrice(geetestReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 通过Processor从Response中取原始数据
                .map(new RespProcessor<>())
                .subscribe(r -> {
                    // Drops out-of-date replies: typing "1" then "12" sends two requests, and if
                    // the "1" reply arrives while the field shows "12" it is ignored.
                    if (!goodsValue.equals(mEt_value_protection.getText().toString())) {
                        return;
                    }
                    submitBtn.setEnabled(true);
                    // When body or data is missing, submit is enabled again but the premium and
                    // quoted text keep their earlier values.
                    if (r.getBody() != null && r.getBody().getData() != null) {
                        mPrice_for_value_protection = MathUtils.string2Double(r.getBody().getData());
                        mQuotedGoodsValue = goodsValue;
                        protectionPriceTv.setText(MathUtils.formatDouble2Str1(mPrice_for_value_protection));
                    }

                }, e -> {
                    // 获取保费失败
                });
    }

    /*弹窗*/
    private void showDialog(View inflate) {
        mAlertDialog = new AlertDialog.Builder(getActivity()).
                setView(inflate)
                .create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            if (getActivity() == null) {
                return;
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 70% of the screen, e.g. 1080 px gives 756 px.
            int weight = (int) (ScreenUtil.getScreenWidth(getActivity()) * 0.7d);
            layoutParams.width = weight;
            window.setAttributes(layoutParams);
        }
    }

    // 对于条款的显示
    private void showDialogForPrivacyExplain(String agreementContent) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_new_privacy_explain, null);
        TextView viewById = inflate.findViewById(R.id.dialog_new_privacy_explain_content);
        viewById.setText(agreementContent);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // Confirm closes the agreement dialog and clears the field; each link tap builds a new
            // dialog.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        });
        showDialog(inflate);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full-width sheet pinned to the bottom with the slide animation style.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            layoutParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_extra_value_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getDouble falls back to 0 when the key is missing; the other keys fall back to null.
            mPrice_for_value_protection = bundle.getDouble("priceForValueProtection");
            mPrice_for_goods = bundle.getString("priceForGoods");
            mNeed_value_protection = bundle.getString("needValueProtection");
            mInvisibleSheet = bundle.getString("invisibleSheet");
            goodsName = bundle.getString("goodsName");
        }

        mEt_value_protection = view.findViewById(R.id.pop_extra_value_service_et_value_protection);
        TextView mTvValuePriceForValueProtection = view.findViewById(R.id.pop_extra_value_service_tv_value_price_for_value_protection);
        mBtn_invisible_sheet = view.findViewById(R.id.pop_extra_value_service_btn_invisible_sheet);
        protectionPriceTv = view.findViewById(R.id.tv_protection_price);
        TextView mTvInvisibleSheet = view.findViewById(R.id.pop_extra_value_service_tv_invisible_sheet);
        mTvInvisibleSheet.setOnClickListener(v -> {
            showDialogForPrivacyExplain(getResources().getString(R.string.new_privacy_explain));
        });

        mPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getInsuredPrice(s.toString());
            }
        };
        submitBtn = view.findViewById(R.id.pop_extra_value_service_btn_confirm);
        submitBtn.setOnClickListener(this);
        mEt_value_protection.addTextChangedListener(mPriceWatcher);
        // submitBtn and protectionPriceTv are assigned and the watcher is attached before setText,
        // so a prefilled value starts a quote at once. The quoted text is seeded first so
        // onDestroy reports that value even if the quote never returns.
        if (mPrice_for_goods != null && !mPrice_for_goods.equals("0")) {
            mQuotedGoodsValue = mPrice_for_goods;
            mEt_value_protection.setText(mPrice_for_goods);
        }
        // Only "1" opens the switch; null or any other value leaves it off.
        mBtn_invisible_sheet.setOpened("1".equals(mInvisibleSheet));
        mBtn_invisible_sheet.setOnStateChangedListener(new IOSSwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(IOSSwitchButton switchButton) {
                // The switch state and the reported string are kept in step on each toggle.
                mBtn_invisible_sheet.setOpened(true);
                mInvisibleSheet = "1";
            }

            @Override
            public void toggleToOff(IOSSwitchButton switchButton) {
                mBtn_invisible_sheet.setOpened(false);
                mInvisibleSheet = "0";
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private TemplateExtraServiceDismissListener mDismissListener;

    public void setDismissListener(TemplateExtraServiceDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }


    @Override
    public void onDestroy() {
        // Any dismissal path ends here, so the reported values are derived from the last quoted field text. A
        // positive value means "Y", and the goods value is formatted to an integer string. Zero or
        // empty input resets the premium to 0 and the goods value to "0".
        double price_for_goods = MathUtils.string2Double(mQuotedGoodsValue);
        mNeed_value_protection = price_for_goods > 0 ? "Y" : "N";
        if (price_for_goods > 0) {
            mPrice_for_goods = String.valueOf(MathUtils.formatDouble2Int(price_for_goods));
        } else {
            mPrice_for_value_protection = 0;
            mPrice_for_goods = "0";
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss(mInvisibleSheet, mPrice_for_value_protection, mPrice_for_goods, mNeed_value_protection);
        }
        // The watcher is detached after reporting, so later text events start no more quotes.
        mEt_value_protection.removeTextChangedListener(mPriceWatcher);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button uses this listener; dismissing leads to onDestroy, which reports
        // the values.
        dismiss();
    }

    /**
     * Callable only after onViewCreated, since it uses the switch view assigned there.
     */
    public void setToggleButton(boolean isOpened) {
        mBtn_invisible_sheet.setOpened(isOpened);
        if (isOpened) {
            mInvisibleSheet = "1";
        } else {
            mInvisibleSheet = "0";
        }
    }

}

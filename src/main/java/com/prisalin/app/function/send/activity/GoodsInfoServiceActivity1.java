/*
 * Edits the goods details and extra services for one receiver of a batch send, then returns them
 * to the caller through setResult. The inputs are weight, a goods type from a grid or a typed
 * name, a declared value for insurance, a cash-on-delivery amount and sign-return options, plus a
 * VIP free-shipping choice. Each input triggers a fee query through AboutFeeViewModel,
 * QueryFreightViewModel or AboutUserInfoViewModel, and the observers store the answer in a fee
 * field. updateTotalFee or resetFee then sums baseFee, insuranceFee, codPrice and returnCostFee
 * into totalFee. initViewModelList must assign the view models before init sends requests, and
 * init must read the intent extras before initView restores the receiver's saved values.
 */
package com.prisalin.app.function.send.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.LayoutSendPriceDetailBinding;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.viewmodel.AboutUserInfoViewModel;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.viewmodel.AboutFeeViewModel;
import com.prisalin.app.function.send.data.viewmodel.QueryFreightViewModel;
import com.prisalin.app.function.send.dialogfragment.GoodsInfoTipDialog;
import com.prisalin.app.function.send.dialogfragment.TiyankaDialog;
import com.prisalin.app.model.BatchSendData;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.NetworkUtil;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every plain click is routed through onClick by view id; price-sheet, tip and VIP widgets use
 * lambdas or their own listeners instead.
 */
public class GoodsInfoServiceActivity1 extends BaseLifecycleActivity implements View.OnClickListener {
    private AppCompatCheckBox signCheckBox;
    private AppCompatCheckBox sealCheckBox;
    private AppCompatCheckBox idCardCheckBox;
    private Group signReturnGroup;
    private TextView returnFeeText;
    private TextView noReturnText;
    private LayoutSendPriceDetailBinding priceDetailBinding;
    private TextView payDescText;
    /**
     * Index of this receiver in the caller's list, read from the "position" extra and passed back
     * unchanged as "item_position".
     */
    private int itemPosition;
    private AboutFeeViewModel aboutFeeViewModel;
    private QueryFreightViewModel freightViewModel;
    private AddressInfo addressInfo;
    private EditText goodsNameInput;
    private EditText weightInput;
    private EditText collectionValueInput;
    private EditText goodsPriceInput;
    private TextView insuranceText;
    /**
     * Insurance quote for the current declared value; it stays 0 while no quote applies and is
     * returned as "goods_insurance".
     */
    private double insuranceFee;
    private double codPrice;
    /**
     * returnCost is the sign-return price offered by the server; returnCostFee is the amount
     * actually counted in the total, equal to returnCost only while the return switch is on.
     */
    private double returnCost;
    private double returnCostFee;
    /**
     * Index into goodsTypes of the selected grid item; -1 means none is selected and the typed
     * name in goodsNameInput is used instead.
     */
    private int goodsTypePosition = -1;
    private List<String> goodsTypes;
    /**
     * Weight string sent in the freight query; it starts at "1" unless the receiver carries a
     * saved weight.
     */
    private String weight = "1";
    private String goodsType;
    private GoodsTypeAdapter goodsTypeAdapter;
    private InsurancePriceReq insuranceReq = new InsurancePriceReq();
    private InsurancePriceReq.DataBean insuranceData = new InsurancePriceReq.DataBean();
    private CollectServiceReq collectServiceReq = new CollectServiceReq();
    private CollectServiceReq.DataBean collectServiceData = new CollectServiceReq.DataBean();
    private GoodsInfoTipDialog tipDialog;
    private Bundle tipArgs;
    private TextView codServiceText;
    /**
     * Sum of all fee parts, recomputed by updateTotalFee, resetFee and insuranceObserver; it is
     * only shown once it is greater than 0.
     */
    private double totalFee = 0;
    private TextView evaluateLabelText;
    private TextView evaluatePriceText;
    private View moneyLine;
    private TextView zeroFeeText;
    private View extendIcon;
    private ConstraintLayout bottomLayout;
    /**
     * Freight total from the last successful freight query; while it is 0, resetFee and
     * insuranceObserver skip recomputing totalFee.
     */
    private double baseFee = 0;
    private BatchOrderReceiver receiver;
    private Group collectionGroup;
    private TextView noCollectionText;
    private IOSSwitchButton goodsPriceSwitch;
    private IOSSwitchButton invisibleSheetSwitch;
    private TextView confirmButton;
    private TiyankaDialog tiyankaDialog;
    private IOSSwitchButton goodsTypeSwitch;
    private IOSSwitchButton extraServiceSwitch;
    /**
     * usableNum is how many free shipments the VIP account has left. selectNoFeeNum is how many
     * are already taken, by other receivers or by this one. receiverNum is how many receivers the
     * batch has.
     */
    private int usableNum;
    /**
     * Whether this receiver is ticked in the VIP popup to use one free shipment.
     */
    private boolean noFeeSelected;
    private int selectNoFeeNum;
    private boolean isVip;
    private int receiverNum;
    private GetVipInfoReq vipInfoReq = new GetVipInfoReq();
    private AboutUserInfoViewModel vipViewModel;
    private PopupWindow vipPopup;
    private TextView remainNumText;
    private ImageView vipCheckIcon;
    /**
     * Last freight data from the server, kept so the price sheet can show first-weight and
     * added-weight fees; it is null until a successful query.
     */
    private FreightQueryRes.BodyBean.DataBean freightData;

    /**
     * Reads the weight field, truncates it to an int, steps it by one for "add" or "del", then
     * writes it back and re-queries freight. For example, "2.7" parses to 2 and "add" gives 3. An
     * empty field counts as 1.
     */
    private void adjustWeight(EditText weightInput, String type) {
        String weightValue = weightInput.getText().toString().trim();
        int _value = (int) Double.parseDouble(StringUtils.isEmpty(weightValue) ? "1" : weightValue);

        if (_value >= 60) {
            weightInput.setText(String.valueOf(60));
        }

        if (StringUtils.equals("add", type)) {
            _value++;
        }
        if (StringUtils.equals("del", type)) {
            _value--;
        }

        // Stores the new weight before queryFreight, because the request reads the weight field
        // rather than the EditText.
        weight = String.valueOf(_value);

        weightInput.setText(String.valueOf(_value));
        // Puts the cursor at the end, because setText would otherwise leave it at the start.
        weightInput.setSelection(String.valueOf(_value).length());
        queryFreight();
    }


    /**
     * Requests a COD service fee each time the collection amount changes. codPrice is cleared
     * first, so an old fee is not counted while the new quote is pending.
     */
    private TextWatcher codWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            codPrice = 0.0d;
            if (s.toString().trim().isEmpty()) {
                // An empty amount means no COD, so a dash placeholder is shown and the total is
                // recomputed without codPrice.
                codServiceText.setText("￥ --");
                codServiceText.setTextColor(activity.getResources().getColor(R.color.bg_black));
                updateTotalFee();
            } else {
                VerifyData data = new VerifyData.Builder()
                        .addParam("collectAmount", s.toString().trim()).build();
                VerifyReq req = NetworkUtil.INSTANCE.createVerifyReq("ydmbcommon.ydcommon.cod.fee.query",
                        data);
                aboutFeeViewModel.getCodServiceFee(req, false);

            }
        }
    };

    /**
     * Keeps the typed goods name and the grid selection mutually exclusive, and mirrors the typed
     * text into goodsType.
     */
    private TextWatcher goodsNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text clears the grid selection. This matters because
            // itemClickListener empties this field itself and must not lose the position it has
            // just set.
            if (!TextUtils.isEmpty(s.toString())) {
                goodsPriceInput.setEnabled(true);
                if (goodsTypePosition >= 0) {
                    goodsTypePosition = -1;
                    goodsTypeAdapter.notifyDataSetChanged();

                }
            }
            // Runs even for empty text, so clearing the field also clears goodsType until a grid
            // item sets it again.
            goodsType = s.toString();
            updateConfirmButton();

        }
    };

    private InsuranceHandler insuranceHandler;
    /**
     * Rebuilds the insurance request on every edit of the declared value, encrypts the JSON
     * payload with the app id from Config, and hands it to insuranceHandler. The handler sends it
     * right away or after a pause in typing.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            insuranceReq.setAction("ydmbcommon.ydcommon.complain.getInsurancePrice");
            insuranceReq.setAppid(Config.getConfig("config_wutong_appid"));
            insuranceReq.setOption(false);
            insuranceReq.setReq_time(System.currentTimeMillis());
            insuranceReq.setToken(SPManager.getInstance().getUser().token);
            insuranceReq.setVersion("V2.0");
            // The goods name comes from goodsType, so a type chosen after the value was typed is
            // only sent on the next edit.
            insuranceData.setGoodsName(goodsType);
            if (!TextUtils.isEmpty(s.toString().trim())) {
                // Values above 30000 are capped. For example, typing "45000" makes setText fire
                // this watcher again with "30000"; the outer call then reads the capped text on
                // the next line.
                if (MathUtils.string2Double(s.toString()) > 30000) {
                    goodsPriceInput.setText(String.valueOf(30000));
                    goodsPriceInput.setSelection(goodsPriceInput.getText().length());
                }
                insuranceData.setGoodsValue(goodsPriceInput.getText().toString().trim());
                String jsonStr = new Gson().toJson(insuranceData);
                String encryptData = CryptoUtil.encryptData(GoodsInfoServiceActivity1.this, Config.getConfig
                        ("config_wutong_appid"), jsonStr);
                insuranceReq.setData(encryptData);
                // Message 1 makes the handler either send now or reschedule, depending on how long
                // ago the last edit arrived.
                insuranceHandler.sendEmptyMessage(1);
            } else {
                // With no declared value the insurance reading resets to the gray placeholder and
                // the collection input is enabled again.
                collectionValueInput.setEnabled(true);
                insuranceText.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
                insuranceText.setText(getString(R.string.fee_no_result));
            }
        }
    };

    /**
     * Selecting a grid type stores its index, enables the price input, clears any typed name and
     * repaints the grid so only this item is highlighted.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            goodsTypePosition = position;
            goodsPriceInput.setEnabled(true);
            if (!TextUtils.isEmpty(goodsNameInput.getText().toString())) {
                goodsNameInput.setText("");
            }
            // Assigned after the name is cleared, because clearing fires goodsNameWatcher, which
            // would otherwise overwrite goodsType with the empty text.
            goodsType = goodsTypes.get(position);
            goodsTypeAdapter.notifyDataSetChanged();
            updateConfirmButton();
        }
    };

    /**
     * Wired to the declared-value input. If it gains focus before any goods type is chosen, a
     * toast is shown and the input is disabled until a type or name enables it again.
     */
    private void onGoodsTypeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(goodsType)) {
                UIUtils.showToastSafe(getString(R.string.select_goods_type));
                goodsPriceInput.setEnabled(false);
            }
        }
    }

    /**
     * The collection input needs a receiver address; without one it shows a toast and disables
     * itself.
     */
    private void onCollectionFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (receiver == null) {
                UIUtils.showToastSafe(getResources().getString(R.string.please_write_receive_address));
                collectionValueInput.setEnabled(false);
            }
        }
    }

    /**
     * Handles the freight answer. On success, baseFee takes the server total and updateTotalFee
     * shows it; any failure shows the server message or the fallback text and hides the zero-fee
     * line.
     */
    private Observer<FreightQueryRes> freightObserver = res -> {
        String errMsg = "服务器繁忙, 请稍候再试";
        if (res == null) {
            UIUtils.showToastSafe(errMsg);
            hideZeroFee();
            return;
        }

        FreightQueryRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(errMsg);
            hideZeroFee();
            return;
        }
        int code = body.getCode();
        if (code == 200) {
            FreightQueryRes.BodyBean.DataBean data = body.getData();
            // Stored before the null check, so a success without data also clears freightData and
            // the price sheet drops the weight rows.
            this.freightData = data;
            if (data == null) {
                hideZeroFee();
                return;
            }

            baseFee = data.getTotalFee();
            updateTotalFee();

        } else {
            UIUtils.showToastSafe(!StringUtils.isEmpty(body.getMessage()) ? body.getMessage() : errMsg);
            hideZeroFee();
        }

    };
    /**
     * Handles the insurance quote. A successful answer is parsed into insuranceFee and shown;
     * every failure path calls resetFee, which zeroes the fee and restores the placeholder.
     */
    Observer<PhonixCommonRes> insuranceObserver = new Observer<PhonixCommonRes>() {
        @Override
        public void onChanged(@Nullable PhonixCommonRes res) {
            String errMsg = "服务器繁忙, 请稍候再试";

            if (res == null) {
                UIUtils.showToastSafe(errMsg);
                resetFee();
                return;
            }

            PhonixCommonRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe(errMsg);
                resetFee();
                return;
            }
            int code = body.getCode();
            if (code == 200) {
                if (body.getData() == null) {
                    resetFee();
                } else {
                    // The value field may have been cleared while the request was in flight, so an
                    // empty field discards the quote and counts insurance as 0.
                    if (TextUtils.isEmpty(goodsPriceInput.getText().toString().trim())) {
                        insuranceFee = 0.0d;
                        resetFee();
                    } else {
                        // body.getData() must be numeric text; Double.parseDouble throws on
                        // anything else.
                        insuranceFee = Double.parseDouble(body.getData());
                        // The total is only rebuilt once freight is known; the sum is clamped so a
                        // negative part never shows a negative price.
                        if (baseFee > 0) {
                            totalFee = baseFee + insuranceFee + codPrice + returnCostFee;
                            if (totalFee < 0) {
                                totalFee = 0.0d;
                            }
                            evaluatePriceText.setText(buildTotalText());
                        }
                        showInsuranceFee(res);
                    }
                }
            } else {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : errMsg);
                resetFee();
            }
        }
    };
    private Observer<PhonixCommonRes> collectServiceObserver = res -> onCollectServiceResult(res);

    /**
     * Switches between the collection inputs and the "no collection" text. Only a 200 code with
     * non-null data shows the inputs; every other outcome, including a null response or body,
     * hides them.
     */
    private void onCollectServiceResult(PhonixCommonRes res) {
        String errMsg = "服务器繁忙, 请稍候再试";
        if (res == null) {
            UIUtils.showToastSafe(errMsg);
            collectionGroup.setVisibility(View.GONE);
            noCollectionText.setVisibility(View.VISIBLE);
            return;
        }

        PhonixCommonRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(errMsg);
            collectionGroup.setVisibility(View.GONE);
            noCollectionText.setVisibility(View.VISIBLE);
            return;
        }

        int code = body.getCode();
        if (code == 200) {
            if (body.getData() == null) {
                collectionGroup.setVisibility(View.GONE);
                noCollectionText.setVisibility(View.VISIBLE);
            } else {
                collectionGroup.setVisibility(View.VISIBLE);
                noCollectionText.setVisibility(View.GONE);
            }
        } else {
            collectionGroup.setVisibility(View.GONE);
            noCollectionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detects the soft keyboard from the gap between the root view height and the visible window
     * frame. For example, a root of 2340 px and a visible frame of 1500 px give 840 px, which
     * counts as open. The VIP popup is dismissed while the keyboard is open and shown again after
     * it closes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver
            .OnGlobalLayoutListener() {

        // Reused on every layout pass to avoid allocating a Rect each time.
        private final Rect mWindowVisibleDisplayFrame = new Rect();

        @Override
        public void onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(mWindowVisibleDisplayFrame);
            int heightDiff = decorView.getRootView().getHeight() - mWindowVisibleDisplayFrame.height();
            boolean isOpen = heightDiff > 200;
            // Global layout fires on any layout change, so an unchanged gap is ignored to avoid
            // showing or dismissing the popup repeatedly.
            if (heightDiff == keyboardHeight) {
                return;
            }
            if (isOpen) {
                if (vipPopup != null && vipPopup.isShowing()) {
                    vipPopup.dismiss();
                }
            } else {
                // The popup is only relevant when some, but not all, receivers can be covered by
                // the remaining free shipments.
                if (isVip && usableNum > 0 && usableNum < receiverNum) {
                    showVipPop();
                }
            }
            keyboardHeight = heightDiff;


        }
    };
    /**
     * Height gap seen on the previous layout pass, compared against the next one to detect a
     * change.
     */
    private int keyboardHeight = 0;
    private View decorView;

    /**
     * Keeps at least one return type in use. When all three boxes end up unchecked it checks the
     * sign box, hides the type group and turns the return switch off.
     */
    private void ensureReturnType() {
        if (!signCheckBox.isChecked() && !sealCheckBox.isChecked() && !idCardCheckBox.isChecked()) {
            signCheckBox.setChecked(true);
            signReturnGroup.setVisibility(View.GONE);
            returnSheetSwitch.toggleSwitch(false);
        }
    }

    /**
     * Sets the arrow next to the price: 180 while the detail sheet is open, 0 after it closes.
     */
    private void rotateExtendIcon(int toRotate) {
        extendIcon.setRotation(toRotate);
    }

    /**
     * Fills the price detail sheet from the current fee fields. Each fee row appears only when its
     * amount is above 0, and the weight breakdown only when freightData is present. The coupon
     * group is always hidden.
     */
    private void refreshPriceDetail() {
        priceDetailBinding.firstFeeGroup.setVisibility(View.GONE);
        priceDetailBinding.addFeeGroup.setVisibility(View.GONE);
        if (baseFee > 0.0) {
            priceDetailBinding.baseFeeTv.setText("￥" + MathUtils.formatDouble2Str(baseFee));
            if (freightData != null) {
                priceDetailBinding.firstFeeGroup.setVisibility(View.VISIBLE);
                priceDetailBinding.firstFeeTv.setText(getString(R.string.money_x,
                        MathUtils.formatDouble2Str(freightData.getFirstWeightFee())));

                // The added-weight row is hidden when that fee is 0; its text is still written so
                // it is current if shown later.
                priceDetailBinding.addFeeGroup.setVisibility(freightData.getAddWeightFee() > 0.0 ? View.VISIBLE :
                        View.GONE);
                priceDetailBinding.addFeeTv.setText(getString(R.string.money_x,
                        MathUtils.formatDouble2Str(freightData.getAddWeightFee())));
            }
        } else {
            priceDetailBinding.baseFeeTv.setText("￥ --");
        }
        // 保价

        priceDetailBinding.protectGroup.setVisibility(insuranceFee > 0.0 ? View.VISIBLE :
                View.GONE);
        priceDetailBinding.protectFeeTv.setText(getString(R.string.money_x,
                MathUtils.formatDouble2Str(insuranceFee)));
        // 回单
        priceDetailBinding.returnGroup.setVisibility(returnCostFee > 0.0 ? View.VISIBLE : View
                .GONE);
        priceDetailBinding.returnFeeTv.setText(getString(R.string.money_x,
                MathUtils.formatDouble2Str(returnCostFee)));
        // 代收
        priceDetailBinding.codGroup.setVisibility(codPrice > 0.0 ? View.VISIBLE :
                View.GONE);
        priceDetailBinding.codFeeTv.setText(getString(R.string.money_x, MathUtils.formatDouble2Str(codPrice)));

        // The divider separates base freight from the extra services, so it appears only when at
        // least one extra fee is present.
        priceDetailBinding.feeDivider.setVisibility((insuranceFee > 0.0 || returnCostFee > 0.0 || codPrice > 0.0) ?
                View.VISIBLE : View.GONE);
        Group vipGroup = priceDetailBinding.vipGroup;
        priceDetailBinding.couponGroup.setVisibility(View.GONE);
        // The VIP row is hidden for non-VIP accounts or when no free shipments remain; otherwise
        // it is shown only when there is a positive total.
        if (!isVip || usableNum <= 0) {
            vipGroup.setVisibility(View.GONE);
        } else {
            if (totalFee > 0) {
                vipGroup.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows the free-shipment state: the real total with one decimal in zeroFeeText, with
     * moneyLine shown alongside it, while the payable amount reads "0". For example, a totalFee of
     * 18 shows "18.0" beside "0".
     */
    private void showZeroFee() {
        zeroFeeText.setText(String.format(Locale.CHINA, "%.1f", totalFee));
        evaluatePriceText.setText("0");
        zeroFeeText.setVisibility(View.VISIBLE);
        moneyLine.setVisibility(View.VISIBLE);
    }

    private void hideZeroFee() {
        zeroFeeText.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
    }

    /**
     * Drops the insurance part after a failed or empty quote and, if freight is already known,
     * rebuilds the total without it.
     */
    private void resetFee() {
        insuranceFee = 0.0D;
        if (baseFee > 0) {
            totalFee = baseFee + insuranceFee + codPrice + returnCostFee;
            if (totalFee < 0) {
                totalFee = 0.0d;
            }
            evaluatePriceText.setText(buildTotalText());
        }
        insuranceText.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
        insuranceText.setText(getString(R.string.fee_no_result));
    }

    /**
     * Needs a response whose body holds numeric data. The value is shown with one decimal in the
     * money color, whereas insuranceFee itself keeps the unrounded value.
     */
    private void showInsuranceFee(@NonNull PhonixCommonRes res) {
        insuranceText.setTextColor(getResources().getColor(R.color.text_money));
        String data = res.getBody().getData();
        double fee = Double.parseDouble(data);
        String text = String.format(Locale.CHINA, "￥ %.1f", fee);
        insuranceText.setText(text);
    }

    /**
     * Recomputes totalFee from its four parts. For example, base 12, insurance 2, COD 3 and return
     * 5 give 22, shown as "22.0". The price text is left unchanged when the sum is 0.
     */
    private void updateTotalFee() {
        totalFee = baseFee + insuranceFee + codPrice + returnCostFee;
        if (totalFee > 0) {
            evaluatePriceText.setText(buildTotalText());

        }
        // VIP accounts show the zero-fee state when the free shipments cover every receiver or
        // when this receiver is ticked; other VIP cases leave the current display as it is, and
        // non-VIP accounts always hide it.
        if (isVip) {
            if (usableNum >= receiverNum) {
                showZeroFee();
            } else {
                if (noFeeSelected) {
                    showZeroFee();
                }
            }
        } else {
            hideZeroFee();
        }
    }

    /**
     * Slides the detail panel down by its own height while fading the overlay out over 200 ms.
     * payDescText stays disabled until the animation ends, so a second tap cannot start another
     * animation.
     */
    private void dismissPriceDetailSheet(View v) {
        payDescText.setEnabled(false);
        ViewGroup targetCl = priceDetailBinding.popPriceDetailCl;
        ObjectAnimator moveYAnimator = ObjectAnimator.ofFloat(targetCl, "translationY", targetCl
                .getHeight());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(priceDetailBinding
                .popPriceDetailTransparentView, "alpha", 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // 动画执行时间
        animatorSet.setDuration(200);
        // 动画插值器
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(moveYAnimator, alphaAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                payDescText.setEnabled(true);
                // INVISIBLE rather than GONE keeps the panel laid out, so getHeight still returns
                // its height when showPriceDetailSheet places it off-screen next time.
                priceDetailBinding.getRoot().setVisibility(View.INVISIBLE);
                // 动画结束后
                rotateExtendIcon(0);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();


    }

    /**
     * Reacts only to a box being unchecked. ensureReturnType is posted 20 ms later so it runs
     * outside this checked-change callback, after the uncheck has completed.
     */
    private void returnBtnClick(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            return;
        }
        compoundButton.postDelayed(() -> ensureReturnType(), 20);

    }


    /**
     * Toggles the detail sheet: a second call while visible dismisses it. When opening, the panel
     * starts one panel-height below its resting place with a transparent overlay, then slides to 0
     * and fades the overlay in over 200 ms.
     */
    private void showPriceDetailSheet(View v) {
        if (priceDetailBinding.getRoot().getVisibility() == View.VISIBLE) {
            dismissPriceDetailSheet(v);
            return;
        }
        payDescText.setEnabled(false);
        priceDetailBinding.getRoot().setVisibility(View.VISIBLE);
        // Tapping the dimmed overlay outside the panel closes the sheet.
        priceDetailBinding.popPriceDetailTransparentView.setOnClickListener(this::dismissPriceDetailSheet);

        ViewGroup targetCl = priceDetailBinding.popPriceDetailCl;

        targetCl.setTranslationY(targetCl.getHeight());
        priceDetailBinding.popPriceDetailTransparentView.setAlpha(0f);
        rotateExtendIcon(180);
        ObjectAnimator moveYAnimator = ObjectAnimator.ofFloat(priceDetailBinding.popPriceDetailCl,
                "translationY", ScreenUtil.dip2px(this, 0));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(priceDetailBinding
                .popPriceDetailTransparentView, "alpha", 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // 动画执行时间
        animatorSet.setDuration(200);
        // 动画插值器
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(moveYAnimator, alphaAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                payDescText.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
        // The rows are filled right after the animation starts, so the panel shows the current
        // fees.
        refreshPriceDetail();

    }

    /**
     * Return-service switch; hidden when the service is unavailable, and only counted on confirm
     * while it is both visible and open.
     */
    private IOSSwitchButton returnSheetSwitch;

    /**
     * Does nothing when no free shipments remain. Otherwise the dialog gets the count still
     * available; for example, 5 usable with 2 already taken passes 3.
     */
    private void showTiyankaDialog(View v) {
        if (usableNum <= 0) {
            return;
        }
        tiyankaDialog = new TiyankaDialog();
        Bundle args = new Bundle();
        args.putInt("usable_num", usableNum - selectNoFeeNum);
        tiyankaDialog.setArguments(args);
        tiyankaDialog.show(getSupportFragmentManager(), TiyankaDialog.class.getSimpleName());
    }

    /**
     * Asks whether the sender's address supports cash on delivery. The request carries the app id,
     * token and encrypted address JSON, and collectServiceObserver shows or hides the collection
     * inputs. Without addressInfo the address fields are left unset.
     */
    private void validateCollectService() {
        collectServiceReq.setAction("ydmbcommon.ydcommon.validCodService");
        collectServiceReq.setAppid(Config.getConfig("config_wutong_appid"));
        collectServiceReq.setOption(false);
        collectServiceReq.setReq_time(System.currentTimeMillis());
        collectServiceReq.setToken(SPManager.getInstance().getUser().token);
        collectServiceReq.setVersion("V2.0");

        if (addressInfo != null) {
            collectServiceData.setProvince(StringUtils.clearNu(addressInfo.getProvince()));
            collectServiceData.setCity(StringUtils.clearNu(addressInfo.getCity()));
            collectServiceData.setCounty(StringUtils.clearNu(addressInfo.getCounty()));
            collectServiceData.setAddress(StringUtils.clearNu(addressInfo.getDetailAddress()));
        }

        String jsonStr = new Gson().toJson(collectServiceData);

        String encryptData = CryptoUtil.encryptData(GoodsInfoServiceActivity1.this, Config.getConfig
                ("config_wutong_appid"), jsonStr);

        collectServiceReq.setData(encryptData);

        // aboutFeeViewModel must already exist here, because this runs from init without a null
        // check.
        aboutFeeViewModel.validCollectService(collectServiceReq, true);
    }

    /**
     * Requests the sign-return price for the route from the sender city to the receiver city.
     * Nothing is sent unless both addresses are present, and onSignReturnResult handles the
     * answer.
     */
    private void requestSignReturnCost() {
        if (addressInfo != null && receiver != null && receiver.getReceiver() != null) {
            VerifyData verifyData = new VerifyData.Builder()
                    .addParam("startCity", StringUtils.clearNu(addressInfo.getCity()))
                    .addParam("endCity", StringUtils.clearNu(receiver.getReceiver().getReceiverCity()))
                    .build();

            VerifyReq req = NetworkUtil.INSTANCE.createVerifyReq(
                    "ydmbcommon.ydcommon.return.cost.query", verifyData);
            aboutFeeViewModel.validSignReturnService(req, false);
        }
    }

    /**
     * Reads the intent extras, then starts the collection, sign-return, freight and VIP requests.
     * The receiver, sender address and weight must be assigned before those requests, because each
     * request reads them.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.layout_goods_info_service1);
        goodsTypes = GoodsType.getDesList();
        itemPosition = getIntent().getIntExtra("position", 0);
        receiver = getIntent().getParcelableExtra("extra_receive_address_info");
        // A present receiver is assumed to carry a non-null inner receiver; its saved weight
        // replaces the default "1" for the first freight query.
        if (receiver != null && !TextUtils.isEmpty(receiver.getReceiver().getWeight())) {
            weight = receiver.getReceiver().getWeight();
        }
        addressInfo = getIntent().getParcelableExtra("extra_send_address_info");
        receiverNum = getIntent().getIntExtra("receiver_num", 0);
        // Free shipments already taken by other receivers in the batch, used to compute how many
        // remain.
        selectNoFeeNum = getIntent().getIntExtra("select_no_fee_num", 0);

        validateCollectService();
        requestSignReturnCost();
        tipDialog = new GoodsInfoTipDialog();
        tipArgs = new Bundle();
        queryFreight();
        requestVipInfo();
        // priceWatcher sends to this handler, so it must exist before initView restores a saved
        // declared value.
        insuranceHandler = new InsuranceHandler(GoodsInfoServiceActivity1.this);
    }

    private final Observer<BodyVerifyRes<SignReturnOpenBean>> signReturnObserver = res -> onSignReturnResult(res);

    /**
     * Shows the sign-return option only when the server answers 200 with data and marks the
     * service open; every other outcome hides the switch and shows the "no return" text. For an
     * open service, a previous choice saved on the receiver is restored.
     */
    private void onSignReturnResult(BodyVerifyRes<SignReturnOpenBean> res) {
        if (res == null || res.getBody() == null || !(res.getBody().getCode() == 200)
                || res.getBody().getData() == null) {
            returnSheetSwitch.setVisibility(View.GONE);
            returnFeeText.setVisibility(View.GONE);
            noReturnText.setVisibility(View.VISIBLE);
            return;
        }

        SignReturnOpenBean data = res.getBody().getData();
        returnCost = data.getReturnCost();

        if (data.isOpen()) {
            if (receiver != null && receiver.getReceiver() != null && receiver.getReceiver().getAddValue() !=
                    null) {
                BatchSendData.Contact.Receiver.AddValue addValue = receiver.getReceiver().getAddValue();
                // A saved isReturn of "1" reopens the switch. The saved type string is then
                // checked for "1", "2" and "3", the same codes onClick writes for the sign, seal
                // and ID-card boxes.
                returnSheetSwitch.setOpened("1".equals(addValue.isReturn()));
                if (returnSheetSwitch.isOpened()) {
                    signReturnGroup.setVisibility(View.VISIBLE);
                    String types = StringUtils.checkString(addValue.getReturnType());
                    signCheckBox.setChecked(types.contains("1"));
                    sealCheckBox.setChecked(types.contains("2"));
                    idCardCheckBox.setChecked(types.contains("3"));
                    // A restored return choice is counted immediately, at the price from this
                    // response.
                    returnCostFee = returnCost;
                }
            }

            returnSheetSwitch.setVisibility(View.VISIBLE);
            returnFeeText.setVisibility(View.VISIBLE);
            noReturnText.setVisibility(View.GONE);
            returnFeeText.setText(getString(R.string.yuan_x, MathUtils.formatDouble2Str(data.getReturnCost())));
            returnSheetSwitch.setOnStateChangedListener(new IOSSwitchButton.OnStateChangedListener() {
                @Override
                public void toggleToOff(IOSSwitchButton view) {
                    view.setOpened(false);
                    signReturnGroup.setVisibility(View.GONE);
                    returnCostFee = 0.0;
                    updateTotalFee();
                }

                @Override
                public void toggleToOn(IOSSwitchButton view) {
                    view.setOpened(true);
                    signReturnGroup.setVisibility(View.VISIBLE);
                    returnCostFee = returnCost;
                    updateTotalFee();
                }
            });
            // The checkbox listeners are attached only after the saved states are restored, so
            // restoring cannot trigger returnBtnClick.
            signCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> returnBtnClick
                    (compoundButton, isChecked));
            sealCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> returnBtnClick
                    (compoundButton, isChecked));
            idCardCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> returnBtnClick
                    (compoundButton, isChecked));
        } else {
            returnSheetSwitch.setVisibility(View.GONE);
            returnFeeText.setVisibility(View.GONE);
            noReturnText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a COD fee answer only when its codAmount still equals the amount in the field. For
     * example, if the user types "1", "10" and then "100", late answers for 1 and 10 are dropped.
     */
    private void onCodFeeResult(BodyVerifyRes<CodFeeBean> res) {
        if (res.reqSuccess() && res.getBody() != null && res.getBody().getData() != null) {
            CodFeeBean data = res.getBody().getData();

            // 对得上再处理
            if (data.getCodAmount() != MathUtils.string2Double(collectionValueInput.getText().toString().trim
                    ())) {
                return;
            }
            codPrice = data.getCodPrice();
            codServiceText.setText(String.format(Locale.CHINA, "￥ %s", MathUtils.formatDouble2Str(codPrice)));
            codServiceText.setTextColor(activity.getResources().getColor(R.color.text_money));
            updateTotalFee();
        }
    }


    /**
     * Builds and sends the freight query from the sender and receiver cities and addresses, the
     * current weight and a collection end time of today at 17:00:00. The request is skipped while
     * freightViewModel is still null.
     */
    private void queryFreight() {
        FreightQueryReq freightQueryReq = new FreightQueryReq();
        FreightQueryReq.DataBean freightQueryData = new FreightQueryReq.DataBean();
        if (addressInfo != null) {
            freightQueryData.setStartCity(StringUtils.clearNu(addressInfo.city));
            freightQueryData.setSendAddress(addressInfo.detailAddress);
        }
        if (receiver != null) {
            freightQueryData.setEndCity(StringUtils.clearNu(receiver.getReceiver().getReceiverCity()));
            freightQueryData.setReceiveAddress(receiver.getReceiver().getReceiverAddress());
        }
        freightQueryData.setCollectEndTime(String.format("%s 17:00:00", DateFormatUtils.getStringByFormat
                (System.currentTimeMillis(), "yyyy-MM-dd")));
        freightQueryData.setWeight(weight);
        freightQueryData.setType(String.valueOf(1));

        freightQueryReq.setData(freightQueryData);
        freightQueryReq.setAction("ydmbcommon.ydcommon.query.freight");
        freightQueryReq.setVersion("V1.0");
        freightQueryReq.setToken(SPManager.getInstance().getUser().token);
        freightQueryReq.setAppid(Config.getConfig("config_wutong_appid"));
        freightQueryReq.setOption(false);
        freightQueryReq.setReq_time(System.currentTimeMillis());
        if (freightViewModel != null)
            freightViewModel.queryFreight(freightQueryReq, false);
    }


    /**
     * Formats totalFee with one decimal and shrinks the decimal point and fraction to 12 dp. For
     * example, 22.5 becomes "22.5" with ".5" smaller. Locale.CHINA always yields a "." separator,
     * so the span start is never -1.
     */
    private SpannableString buildTotalText() {
        String totalText = String.format(Locale.CHINA, "%.1f", totalFee);
        SpannableString content = new SpannableString(totalText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        int start = totalText.indexOf(".");
        content.setSpan(sizeSpan, start, totalText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * Requests VIP status for the signed-in account; with no stored user nothing is sent, and
     * vipInfoObserver handles the answer.
     */
    private void requestVipInfo() {
        UserInfo user = SPManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        vipInfoReq.setAccountId(user.accountId);
        vipInfoReq.setAccountSrc("ydapp");
        vipInfoReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        vipViewModel.getVipInfo(vipInfoReq);
    }

    /**
     * Creates the three view models and subscribes every result observer with this activity as
     * lifecycle owner, so updates stop when the activity is destroyed. Only the freight and VIP
     * models go into the returned list.
     */
    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> viewModelList = new ArrayList<>();
        aboutFeeViewModel = LViewModelProviders.of(this, AboutFeeViewModel.class);
        freightViewModel = LViewModelProviders.of(this, QueryFreightViewModel.class);
        vipViewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);
        aboutFeeViewModel.getInsuranceLiveData().observe(this, insuranceObserver);
        aboutFeeViewModel.getCollectServiceLiveData().observe(this, collectServiceObserver);
        aboutFeeViewModel.getmSignReturnLiveData().observe(this, signReturnObserver);
        freightViewModel.getFreightLiveData().observe(this, freightObserver);
        vipViewModel.getGetVipInfoLiveData().observe(this, vipInfoObserver);
        aboutFeeViewModel.getCodFeeLiveData().observe(this, res -> onCodFeeResult(res));
        viewModelList.add(freightViewModel);
        viewModelList.add(vipViewModel);
        return viewModelList;
    }

    /**
     * No single view model is used; all of them are created in initViewModelList.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("物品信息和服务");
        setTopLeftImage(R.mipmap.icon_navigation_back);

    }

    /**
     * Binds the views and listeners, then restores this receiver's saved values. The text watchers
     * are attached before any text is restored, so a restored name, declared value or COD amount
     * fires its watcher, and the value and amount watchers re-request their quotes.
     */
    @Override
    protected void initView() {

        goodsNameInput = findViewById(R.id.et_goods_name);
        goodsNameInput.addTextChangedListener(goodsNameWatcher);
        CustomGridView gridView = findViewById(R.id.customGridView);
        weightInput = findViewById(R.id.pop_new_choose_type_tv_value_goods_weight);
        collectionGroup = findViewById(R.id.group_collection);
        confirmButton = findViewById(R.id.btn_confirm);
        priceDetailBinding = LayoutSendPriceDetailBinding.bind(findViewById(R.id.priceDetailView));
        priceDetailBinding.vipHelpBtn.setOnClickListener(v -> showTiyankaDialog(v));
        priceDetailBinding.vipTTv.setOnClickListener(v -> showTiyankaDialog(v));
        priceDetailBinding.vipTv.setOnClickListener(v -> showTiyankaDialog(v));
        priceDetailBinding.closeBtn.setOnClickListener(v -> dismissPriceDetailSheet(v));
        goodsTypeSwitch = findViewById(R.id.switch_goods_type);
        goodsPriceSwitch = findViewById(R.id.switch_goods_price);
        invisibleSheetSwitch = findViewById(R.id.switch_invisible_sheet);
        extraServiceSwitch = findViewById(R.id.switch_extra_service);
        // Each of these switches defaults to open when the caller passes no value.
        goodsTypeSwitch.setOpened(getIntent().getBooleanExtra("same_goods_type", true));
        goodsPriceSwitch.setOpened(getIntent().getBooleanExtra("same_goods_price", true));
        extraServiceSwitch.setOpened(getIntent().getBooleanExtra("same_extra_service", true));
        invisibleSheetSwitch.setOpened(getIntent().getBooleanExtra("goods_privacy", true));
        evaluatePriceText = findViewById(R.id.activity_new_send_express_tv_value_evaluate_price);
        evaluatePriceText.setOnClickListener(this);
        evaluateLabelText = findViewById(R.id.activity_new_send_express_tv_text_evaluate_price);
        evaluateLabelText.setOnClickListener(this);
        extendIcon = findViewById(R.id.activity_new_send_express_iv_extend_price);
        extendIcon.setOnClickListener(this);
        payDescText = findViewById(R.id.tv_pay_des);
        payDescText.setOnClickListener(this);
        returnSheetSwitch = findViewById(R.id.return_sheet_btn);
        noReturnText = findViewById(R.id.tv_no_return);
        signCheckBox = findViewById(R.id.singBtn);
        sealCheckBox = findViewById(R.id.sealBtn);
        idCardCheckBox = findViewById(R.id.idCardBtn);
        signReturnGroup = findViewById(R.id.group_sign_retrun);
        returnFeeText = findViewById(R.id.returnFeeTv);
        // Starts closed; onSignReturnResult reopens it if the receiver had chosen a return.
        returnSheetSwitch.setOpened(false);
        bottomLayout = findViewById(R.id.cl_bottom);
        moneyLine = findViewById(R.id.v_line_money);
        zeroFeeText = findViewById(R.id.tv_zero);
        decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        goodsPriceInput = findViewById(R.id.et_goods_price);
        goodsPriceInput.addTextChangedListener(priceWatcher);
        // The declared-value input is blocked on focus until a goods type or name exists.
        goodsPriceInput.setOnFocusChangeListener((v, hasFocus) -> onGoodsTypeFocusChanged(v, hasFocus));
        insuranceText = findViewById(R.id.tv_insurance);
        collectionValueInput = findViewById(R.id.et_collection_value);
        codServiceText = findViewById(R.id.tv_collection_service);
        noCollectionText = findViewById(R.id.tv_no_collection);
        collectionValueInput.addTextChangedListener(codWatcher);
        collectionValueInput.setOnFocusChangeListener((v, hasFocus) -> onCollectionFocusChanged(v,
                hasFocus));
        if (receiver != null) {
            if (!TextUtils.isEmpty(receiver.getReceiver().getWeight())) {
                weightInput.setText(receiver.getReceiver().getWeight());
            }
        }

        if (receiver != null) {
            // A saved grid index selects that type. A negative index falls back to the first
            // item's name, typed into the name field as free text.
            goodsTypePosition = receiver.getGoodsTypePosition();
            if (goodsTypePosition < 0 && receiver.getReceiver().getItems() != null && receiver
                    .getReceiver().getItems().size() > 0) {
                goodsType = receiver.getReceiver().getItems().get(0).getName();
                goodsNameInput.setText(goodsType);
            } else if (goodsTypePosition >= 0) {
                goodsType = goodsTypes.get(goodsTypePosition);
            }
        }

        if (receiver != null) {
            BatchSendData.Contact.Receiver.AddValue addValue = receiver.getReceiver().getAddValue();

            // The saved insurance text is shown at once; the quote triggered by restoring the
            // declared value replaces it when it arrives.
            if (addValue != null && addValue.getInsuredPrice() > 0.0) {
                goodsPriceInput.setText(String.valueOf(addValue.getInsuredStatement()));
                insuranceText.setText(String.format(Locale.CHINA, "￥ %.1f", addValue
                        .getInsuredPrice()));
                insuranceText.setTextColor(getResources().getColor(R.color.text_money));
            }

            if (addValue != null && addValue.getCodServicePrice() > 0.0) {
                // The COD amount is restored as an integer because the confirm handler parses it
                // with Integer.parseInt.
                collectionValueInput.setText(String.valueOf(MathUtils.formatDouble2Int(addValue
                        .getCodGoodsValue())));
                codServiceText.setText(String.format(Locale.CHINA, "￥ %s", MathUtils
                        .formatDouble2Str(addValue.getCodServicePrice())));
                codServiceText.setTextColor(activity.getResources().getColor(R.color.text_money));
            }

        }

        goodsTypeAdapter = new GoodsTypeAdapter(this);
        goodsTypeAdapter.setData(goodsTypes);
        gridView.setAdapter(goodsTypeAdapter);
        gridView.setOnItemClickListener(itemClickListener);

        findViewById(R.id.pop_new_choose_type_tv_weight_del).setOnClickListener(this);
        findViewById(R.id.pop_new_choose_type_tv_weight_add).setOnClickListener(this);
        findViewById(R.id.tv_weight_icon).setOnClickListener(this);
        findViewById(R.id.tv_goods_price_icon).setOnClickListener(this);
        findViewById(R.id.tv_privacy_icon).setOnClickListener(this);
        findViewById(R.id.tv_query_ban).setOnClickListener(this);
        leftView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Sets the starting enabled state, which depends on the goods type restored above.
        updateConfirmButton();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any branch runs.
        if (ClickUtil.isFastClick(v)) {
            return;
        }

        switch (v.getId()) {

            case R.id.left:
                onBackPressed();
                break;
            case R.id.pop_new_choose_type_tv_weight_del:
                String delWeight = weightInput.getText().toString().trim();
                // At a weight of 1 the minus button does nothing.
                int detValue = (int) Double.parseDouble(StringUtils.isEmpty(delWeight) ? "1" : delWeight);
                if (detValue == 1) {
                    return;
                }

                adjustWeight(weightInput, "del");
                break;
            case R.id.pop_new_choose_type_tv_weight_add:

                if (!StringUtils.isEmpty(weightInput.getText().toString())) {
                    // Any text beginning with "60", such as "60", blocks the plus button.
                    if (weightInput.getText().toString().startsWith("60")) {
                        return;
                    }
                }
                adjustWeight(weightInput, "add");
                break;
            case R.id.btn_confirm:

                // Packs every choice into the result intent and closes the screen. The caller
                // receives the switch states, weight, goods type, declared value, fees, VIP state
                // and return options.
                Intent data = new Intent();
                data.putExtra("same_goods_type", goodsTypeSwitch.isOpened());
                data.putExtra("same_goods_price", goodsPriceSwitch.isOpened());
                data.putExtra("same_extra_service", extraServiceSwitch.isOpened());

                data.putExtra("goods_weight", weightInput.getText().toString().trim());
                data.putExtra("goods_type", goodsType);
                data.putExtra("goods_type_position", goodsTypePosition);

                data.putExtra("goods_price", goodsPriceInput.getText().toString().trim());
                data.putExtra("goods_insurance", insuranceFee);
                data.putExtra("goods_privacy", invisibleSheetSwitch.isOpened() ? "1" : "0");
                String collectionValue = collectionValueInput.getText().toString();

                // The collection value must be integer text; an empty field is sent as 0.
                data.putExtra("goods_collection_value", Integer.parseInt(!TextUtils
                        .isEmpty(collectionValue) ? collectionValue : "0"));
                data.putExtra("goods_collection", codPrice);
                data.putExtra("item_position", itemPosition);
                // True when the remaining free shipments cover the whole batch; this is computed
                // whether or not the account is VIP.
                data.putExtra("select_nofee_all", usableNum >= receiverNum);
                data.putExtra("select_no_fee", noFeeSelected);
                data.putExtra("is_vip", isVip);
                data.putExtra("vip_remain_num", usableNum);
                // A hidden switch means the service is unavailable, so its open state alone does
                // not count as a return.
                boolean isOpen = returnSheetSwitch.getVisibility() == View.VISIBLE && returnSheetSwitch.isOpened();
                data.putExtra("goods_is_return", isOpen);
                if (isOpen) {
                    data.putExtra("return_cost", MathUtils.formatDouble2Str(returnCost));
                    // Builds comma-separated codes in fixed order 1, 2, 3; for example, sign plus
                    // ID card gives "1,3".
                    String returnTypes = "";
                    if (signCheckBox.isChecked()) {
                        returnTypes += "1";
                    }
                    if (sealCheckBox.isChecked()) {
                        if (!returnTypes.isEmpty()) {
                            returnTypes += ",";
                        }
                        returnTypes += "2";
                    }
                    if (idCardCheckBox.isChecked()) {
                        if (!returnTypes.isEmpty()) {
                            returnTypes += ",";
                        }
                        returnTypes += "3";
                    }
                    data.putExtra("return_type", returnTypes);
                }
                setResult(IntentConstant.RESULT_CHOOSE_GOODS, data);
                finish();
                break;

            case R.id.tv_weight_icon:
                // All tip icons share one dialog and one Bundle; each click overwrites the title
                // and content before showing it.
                tipArgs.putString("dialog_title", getString(R.string.about_pre_weight));
                tipArgs.putString("dialog_content", getString(R.string.about_pre_weight_des));
                tipDialog.setArguments(tipArgs);
                tipDialog.show(getSupportFragmentManager(), GoodsInfoTipDialog.class.getSimpleName());
                break;
            // The arrow, the price value and the pay description all toggle the same price sheet.
            case R.id.activity_new_send_express_iv_extend_price:
            case R.id.activity_new_send_express_tv_value_evaluate_price:
            case R.id.tv_pay_des:
                showPriceDetailSheet(v);
                break;

            case R.id.tv_goods_price_icon:
                tipArgs.putString("dialog_title", getString(R.string.about_goods_price));
                tipArgs.putString("dialog_content", getString(R.string.about_goods_price_des));
                tipDialog.setArguments(tipArgs);
                tipDialog.show(getSupportFragmentManager(), GoodsInfoTipDialog.class.getSimpleName());
                break;

            case R.id.tv_collect_icon:
                tipArgs.putString("dialog_title", getString(R.string.about_collection));
                tipArgs.putString("dialog_content", getString(R.string.about_collection_des));
                tipDialog.setArguments(tipArgs);
                tipDialog.show(getSupportFragmentManager(), GoodsInfoTipDialog.class.getSimpleName());
                break;

            case R.id.tv_privacy_icon:
                tipArgs.putString("dialog_title", getString(R.string.about_privacy));
                tipArgs.putString("dialog_content", getString(R.string.about_privacy_des));
                tipDialog.setArguments(tipArgs);
                tipDialog.show(getSupportFragmentManager(), GoodsInfoTipDialog.class.getSimpleName());
                break;
            case R.id.tv_query_ban:
                ActivityStartManger.goToQueryBanActivity(this);
                break;
        }
    }

    /**
     * Confirm is allowed once either a grid type is selected or a name is typed. The background
     * and text color change together with the enabled state.
     */
    private void updateConfirmButton() {
        if (goodsTypePosition >= 0 || !TextUtils.isEmpty(goodsNameInput.getText())) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.shape_button_yellow_30);
            confirmButton.setTextColor(getResources().getColor(R.color.bg_black));

        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.shape_button_gray_30);
            confirmButton.setTextColor(getResources().getColor(R.color.bg_white));
        }

    }

    /**
     * Time of the last message 1 handled by InsuranceHandler, used to detect rapid edits.
     */
    long lastClickTime = 0;

    /**
     * Debounces insurance quotes. Message 1 arriving within 500 ms of the previous one replaces
     * any pending message 2 with a new one due in 500 ms; otherwise it sends at once. For example,
     * edits at 0, 200 and 400 ms send at 0, then once at 900 ms with the latest text.
     */
    public static class InsuranceHandler extends Handler {
        /**
         * Holds the activity weakly so queued messages do not keep it in memory; onDestroy also
         * clears the queue.
         */
        private WeakReference<GoodsInfoServiceActivity1> activityRef;

        InsuranceHandler(GoodsInfoServiceActivity1 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (System.currentTimeMillis() - activityRef.get().lastClickTime <= 500) {
                        if (hasMessages(2)) {
                            removeMessages(2);
                        }
                        sendEmptyMessageDelayed(2, 500);
                    } else {
                        activityRef.get().aboutFeeViewModel.getInsurancePrice
                                (activityRef.get().insuranceReq,
                                        activityRef.get().goodsPriceInput.getText().toString().trim(), true);
                    }
                    // Stamped on every message 1, so continuous typing keeps pushing the delayed
                    // send back.
                    activityRef.get().lastClickTime = System.currentTimeMillis();
                    break;
                case 2:
                    // Uses the request built by the latest priceWatcher call and the field's
                    // current text, not the values at scheduling time.
                    activityRef.get().aboutFeeViewModel.getInsurancePrice(activityRef.get().insuranceReq,
                            activityRef.get().goodsPriceInput.getText().toString().trim(), true);
                    break;
            }
        }
    }

    /**
     * Undoes everything registered in initView and init: watchers, view-model work, the dialog,
     * the VIP popup, queued insurance messages and the layout listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsNameInput != null) {
            goodsNameInput.removeTextChangedListener(goodsNameWatcher);
        }

        if (goodsPriceInput != null) {
            goodsPriceInput.removeTextChangedListener(priceWatcher);
        }

        if (collectionValueInput != null) {
            collectionValueInput.removeTextChangedListener(codWatcher);
        }

        if (aboutFeeViewModel != null) {
            aboutFeeViewModel.dispose();
        }

        if (freightViewModel != null) {
            freightViewModel.dispose();
        }
        if (vipViewModel != null) {
            vipViewModel.dispose();
        }

        if (tipDialog != null && tipDialog.isVisible()) {
            tipDialog.dismiss();
        }
        if (vipPopup != null && vipPopup.isShowing()) {
            vipPopup.dismiss();
            vipPopup = null;
        }

        if (insuranceHandler != null) {
            insuranceHandler.removeCallbacksAndMessages(null);
        }

        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // MobclickAgent pause and resume calls are paired in onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Grid adapter for goods types. Only the row at goodsTypePosition is drawn selected, so
     * callers must call notifyDataSetChanged after changing that index.
     */
    private class GoodsTypeAdapter extends BaseListViewAdapter<String> {
        GoodsTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {

            TextView typeTitle = holder.findView(convertView, R.id.tv_complain_type);
            typeTitle.setText(getItem(position));
            if (position == goodsTypePosition) {
                typeTitle.setSelected(true);
            } else {
                typeTitle.setSelected(false);
            }
            return convertView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pop_goods_type;
        }
    }

    //    查询会员信息
    private Observer<GetVipInfoRes> vipInfoObserver = new Observer<GetVipInfoRes>() {
        @Override
        public void onChanged(@Nullable GetVipInfoRes res) {
            // A null response or missing data hides the zero-fee line, and shows the server
            // message when present or the fallback text otherwise.
            String errMsg = "服务器繁忙, 请稍候再试";
            if (res == null) {
                hideZeroFee();
                UIUtils.showToastSafe(errMsg);
                return;
            }

            GetVipInfoRes.DataBean body = res.getData();
            if (body == null) {
                hideZeroFee();
                UIUtils.showToastSafe(!TextUtils.isEmpty(res.getMessage()) ? res.getMessage() :
                        errMsg);
                return;
            }
            isVip = body.isIsVip();
            usableNum = body.getUsableNum();
            // When the free shipments cover every receiver, the whole batch is marked as using
            // them. Otherwise the popup lets this receiver opt in, showing how many are still
            // available.
            if (isVip && usableNum > 0) {

                if (usableNum >= receiverNum) {
                    selectNoFeeNum = receiverNum;
                    if (totalFee > 0) {
                        showZeroFee();
                    }
                } else {
                    showVipPop();
                    // Set after showVipPop, because the popup's first showing is what assigns
                    // remainNumText.
                    remainNumText.setText(String.valueOf(usableNum - selectNoFeeNum));
                }
                // When nothing remains and this receiver was not already ticked, the zero-fee
                // state is cleared. For example, 3 usable, all taken by other receivers, gives 0.
                if (usableNum - selectNoFeeNum == 0 && !receiver.isSelectNoFee()) {
                    hideZeroFee();
                }
            } else {
                hideZeroFee();
            }

        }
    };

    /**
     * Shows the VIP opt-in popup just above the bottom bar, adding the navigation bar height when
     * that bar is visible. The popup is built once and then reused, and on that first build the
     * tick state is restored from the receiver.
     */
    public void showVipPop() {

        View contentView = UIUtils.inflate(R.layout.pop_show_vip);
        int y = 0;
        if (SystemUtils.isNavigationBarShowing()) {
            y = bottomLayout.getMeasuredHeight() + SystemUtils.getNavigationBarHeight(this);
        } else {
            y = bottomLayout.getMeasuredHeight();
        }
        if (vipPopup != null) {
            vipPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 100, y);
        } else {
            vipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            // Not focusable, so the popup does not take focus away from the input fields.
            vipPopup.setFocusable(false);
            vipPopup.setOutsideTouchable(false);
            vipPopup.setBackgroundDrawable(new ColorDrawable());

            remainNumText = vipPopup.getContentView().findViewById(R.id.tv_remain_number);
            vipCheckIcon = vipPopup.getContentView().findViewById(R.id.iv_check);

            // A receiver that had already used a free shipment starts ticked, without counting it
            // again in selectNoFeeNum.
            if (receiver.isSelectNoFee()) {
                noFeeSelected = true;
                vipCheckIcon.setImageResource(R.mipmap.icon_vip_select);
            }
            // Ticking takes one free shipment, lowers the remaining count and shows the zero-fee
            // state when there is a positive total. Unticking gives the shipment back and hides
            // that state.
            vipCheckIcon.setOnClickListener(v -> {
                if (!noFeeSelected) {
                    vipCheckIcon.setImageResource(R.mipmap.icon_vip_select);
                    selectNoFeeNum++;
                    remainNumText.setText(String.valueOf(usableNum - selectNoFeeNum));
                    if (totalFee > 0) {
                        showZeroFee();
                    }


                } else {
                    vipCheckIcon.setImageResource(R.drawable.shape_circle_solid_white);
                    selectNoFeeNum--;
                    remainNumText.setText(String.valueOf(usableNum - selectNoFeeNum));
                    hideZeroFee();
                }
                noFeeSelected = !noFeeSelected;

            });

            vipPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 100, y);
        }
    }
}

/*
 * Creates a new shipping template, or edits one passed in the intent, from sender and receiver
 * addresses, a goods type with weight and tips, and the privacy-sheet and declared-value options.
 * Address choices come back through onActivityResult, and goods and extra-service choices come
 * back through dialog dismiss callbacks. Each of these writes shared fields such as senderInfo,
 * receiverInfo, goodsType, weight, remark, invisibleSheet and protectionPrice. A change of route
 * triggers a freight query whose LiveData reply sets freightFee and the estimated total in the
 * bottom bar. In create mode, a new sender also triggers a privacy-sheet query. Confirm validates
 * the input, then sends a create request or an update request built from those fields, and a 200
 * reply opens the template list and finishes this screen.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.config.enumeration.SendTips;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.ui.widget.dialog.TemplateDialog;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.data.viewmodel.OrderTemplateViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.data.viewmodel.QueryFreightViewModel;
import com.prisalin.app.function.send.dialogfragment.ChooseGoodsType;
import com.prisalin.app.function.send.dialogfragment.TemplateExtraServiceDialogFragment;
import com.prisalin.app.function.send.interfaces.ChooseGoodsDismissListener;
import com.prisalin.app.function.send.interfaces.TemplateExtraServiceDismissListener;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.ui.address.AddressBookActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateNewTemplateActivity extends BaseLifecycleActivity {

    /**
     * Holds the simple name of SendExpressNewActivity, not of this class.
     */
    public static final String SOURCE_TAG = SendExpressNewActivity.class.getSimpleName();
    /**
     * Freight plus protection premium, clamped at zero. The freight observer and
     * onExtraServiceChosen write it, and PaymethodDismissListener reads it.
     */
    double totalPrice = 0;
    //其他数据
    private View bottomBar;
    /**
     * Weight in kilograms as text. createTemplate and buildUpdateRequest pass it to
     * Integer.parseInt, and createTemplate falls back to "1" when it is empty.
     */
    private String weight = "1";
    private String goodsType = "文件票件";
    /**
     * Tip text built by onGoodsChosen, with each tip prefixed by a comma, e.g. ",a,b,x". It is
     * sent as the template remark.
     */
    private String remark;
    /* 发件人地址 */
    private AddressInfo senderInfo;

    /* 收件人地址 */
    private AddressInfo receiverInfo;
    //发件人
    private TextView senderAddressText;
    private TextView senderPhoneText;

    //收件人
    private TextView receiverAddressText;
    private TextView receiverPhoneText;

    //运费
    private TextView transferPriceLabel, transferPriceValueText, popupTitleText;
    //保价价格
    private TextView protectionPriceLabel, protectionPriceValueText;
    //优惠
    private TextView couponLabel, couponValueText;
    private PopupWindow priceDetailPopup;
    private OrderViewModel orderViewModel;
    private QueryFreightViewModel queryFreightViewModel;
    private AreaModelService areaModelService;
    private TemplateExtraServiceDialogFragment extraServiceDialog;
    private TextView goodsTypeText;
    /**
     * Field initializers run in declaration order, so goodsType already holds its default here.
     * indexOf yields -1 if the default is not in the list.
     */
    private int goodsPositionIndex = GoodsType.getDesList().indexOf(goodsType);
    private TextView confirmButton;
    private double protectionPrice = 0;
    private double freightFee = 0;
    private FreightQueryRes.BodyBean.DataBean freightData;
    /**
     * Protection flag passed to and returned from the extra-service dialog. onExtraServiceChosen
     * compares it with "Y".
     */
    private String needProtection = "N";
    //隐私面单
    private String invisibleSheet = "0";
    /**
     * Declared goods value as text. It is parsed to an int for the insured statement and defaults
     * to "0" when null.
     */
    private String insuredPriceText;
    private View popupView;
    private View protectionGroup, couponGroup, trialGroup, receiveServiceGroup, priceWeightRuleGroup;
    private OrderTemplateViewModel templateViewModel;
    /**
     * Time of the last click seen by isFastClick, in milliseconds.
     */
    private long lastClickTime;
    private TextView extraServiceText;
    private View extendPriceIcon;
    TextView evaluatePriceText;
    TextView finalPriceHint;
    private TextView ruleText;
    private TextView weightText;
    /**
     * True while pay-on-receive is selected. PaymethodDismissListener sets it, and
     * onExtraServiceChosen clears it when protection is chosen.
     */
    boolean payOnReceive = false;
    TextView payMethodText;

    private UserInfo userInfo;
    /**
     * Template from the extra_edit_template extra. When it is null, confirm creates a template;
     * otherwise confirm updates this one.
     */
    private OrderTemplateListRes.DataBean.ListBean editTemplate;
    /**
     * Region names with the "|nu" text removed, cached by the address setters and by
     * refreshAddressText.
     */
    private String senderProvince, senderCity, senderCounty;
    private String receiverProvince, receiverCity, receiverCounty;
    private CustomDialog loadingDialog;
    private TemplateDialog templateDialog;
    private List<String> goodsTypeOptions;
    private List<String> sendTipsOptions;

    private String otherTips = "";
    /**
     * Known tips picked in the goods dialog, alongside otherTips as the single free-text tip. When
     * editing, parseRemarkTips refills both from the saved remark.
     */
    private ArrayList<String> tipsChoice = new ArrayList<>();
    private View payDesView;
    View payDesGroup;
    TextView evaluatePriceLabel;
    private String templateTag;
    /**
     * One listener shared by every tappable view, dispatching on view id. Address rows open the
     * address book or the address editor with request code 22. Price, goods, confirm and
     * extra-service taps are first filtered by isFastClick.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_goto_sender:
                    // A logged-in user picks from the address book with "S" for the sender side.
                    // Otherwise the login screen opens with request code 24, which
                    // onActivityResult does not handle.
                    if (SPManager.getInstance().isLogin()) {
                        startActivityForResult(AddressBookActivity.Companion.createIntent(CreateNewTemplateActivity.this, "S"), 22);
                    } else {
                        Intent intent = new Intent(CreateNewTemplateActivity.this, LoginActivity.class);
                        intent.putExtra("extra_login_from", SendExpressNewActivity.class.getSimpleName());
                        startActivityForResult(intent, 24);
                    }
                    break;
                case R.id.iv_goto_receiver:
                    if (SPManager.getInstance().isLogin()) {
                        startActivityForResult(AddressBookActivity.Companion.createIntent(CreateNewTemplateActivity.this, "R"), 22);
                    } else {
                        Intent intent = new Intent(CreateNewTemplateActivity.this, LoginActivity.class);
                        intent.putExtra("extra_login_from", SendExpressNewActivity.class.getSimpleName());
                        startActivityForResult(intent, 24);
                    }
                    break;

                case R.id.activity_new_send_express_iv_extend_price:
                case R.id.activity_new_send_express_tv_value_evaluate_price:
                case R.id.tv_pay_des:
                    if (isFastClick()) return;
                    togglePriceDetail();
                    break;
                case R.id.tv_input_sender:
                case R.id.tv_sender_phone:
                    // Type 0 asks for a new sender address and type 2 edits the current one.
                    // onActivityResult reads the same numbers back to decide which side to fill.
                    Intent senderIntent = new Intent(CreateNewTemplateActivity.this, CreateOrUpdateAddressActivity.class);
                    if (senderInfo == null) {
                        senderIntent.putExtra("type", 0);
                    } else {
                        senderIntent.putExtra("type", 2);
                        senderIntent.putExtra("address", senderInfo);
                    }
                    senderIntent.putExtra("from", CreateNewTemplateActivity.class.getSimpleName());
                    startActivityForResult(senderIntent, 22);
                    break;
                case R.id.tv_input_receiver:
                case R.id.tv_receiver_phone:
                    // The receiver side uses type 1 for a new address and type 3 for an edit,
                    // matching the receiver branch of onActivityResult.
                    Intent receiverIntent = new Intent(CreateNewTemplateActivity.this, CreateOrUpdateAddressActivity.class);
                    if (receiverInfo == null) {
                        receiverIntent.putExtra("type", 1);
                    } else {
                        receiverIntent.putExtra("type", 3);
                        receiverIntent.putExtra("address", receiverInfo);
                    }
                    receiverIntent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
                    startActivityForResult(receiverIntent, 22);
                    break;
                case R.id.iv_change:
                    CharSequence changeFirstPhoneText = senderAddressText.getText();
                    CharSequence changeSecondPhoneText = receiverAddressText.getText();
                    CharSequence changeFirstPhoneNum = senderPhoneText.getText();
                    CharSequence changeSecondPhoneNum = receiverPhoneText.getText();

                    // The displayed texts are swapped only when all four are non-empty. The
                    // AddressInfo objects below are swapped in every case.
                    if (!TextUtils.isEmpty(changeFirstPhoneText) && !TextUtils.isEmpty(changeSecondPhoneText)
                            && !TextUtils.isEmpty(changeFirstPhoneNum) && !TextUtils.isEmpty(changeSecondPhoneNum)) {
                        senderPhoneText.setText(changeSecondPhoneNum);
                        receiverPhoneText.setText(changeFirstPhoneNum);
                        senderAddressText.setText(changeSecondPhoneText);
                        receiverAddressText.setText(changeFirstPhoneText);
                    }
                    AddressInfo addressInfo = receiverInfo;
                    receiverInfo = senderInfo;
                    senderInfo = addressInfo;

                    // Freight depends on the route's direction, so it is queried again after the
                    // swap once both sides exist.
                    if (receiverInfo != null && senderInfo != null) {
                        queryFreight();
                    }
                    break;
                case R.id.tv_goods_type:
                    if (isFastClick()) return;
                    showGoodsTypeDialog();
                    break;
                case R.id.btn_confirm:
                    if (isFastClick()) return;

                    //检查输入是否完整
                    if (!validateAddresses()) return;

                    // 如果没有传模板, 就创建模板; 如果传了模板, 就编辑模板
                    if (editTemplate == null) {
                        // An empty template tag is passed. The goods tips travel separately
                        // through the remark field.
                        createTemplate("");
                    } else {
                        updateTemplate(buildUpdateRequest(""));
                    }
                    break;

                case R.id.activity_new_send_express_tv_extra_value_service:
                    if (isFastClick()) return;
                    showExtraServiceDialog();
                    break;

            }
        }
    };
    private Observer<CommonRes> createObserver = this::handleCreateResult;
    private Observer<CommonRes> updateObserver = this::handleUpdateResult;
    /**
     * A null reply, a null body or a non-200 code only shows a toast. In those cases freightFee,
     * freightData and the displayed total keep their previous values.
     */
    private Observer<FreightQueryRes> freightObserver = new Observer<FreightQueryRes>() {
        @Override
        public void onChanged(@Nullable FreightQueryRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            FreightQueryRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.getCode() != 200) {
                if (!StringUtils.isEmpty(body.getMessage())) {
                    UIUtils.showToastSafe(body.getMessage());
                } else {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                }
                return;
            }
            //获取运费计算结果

            freightData = body.getData();
            // A 200 reply without data leaves the fee and the display untouched.
            if (freightData == null) return;
            //获取运费成功
            freightFee = freightData.getTotalFee();
            // Example: freight 12.5 and premium 3 give 15.5, shown through R.string.money_x after
            // MathUtils.formatDouble2Str.
            totalPrice = freightFee + protectionPrice;
            if (totalPrice < 0) totalPrice = 0;

            evaluatePriceText.setVisibility(View.VISIBLE);
            evaluatePriceText.setText(getString(R.string.money_x, MathUtils.formatDouble2Str(totalPrice)));
        }
    };
    /**
     * Each failed reply (null, no body, non-200) falls back to a normal sheet, "0". A 200 reply
     * sets "1" only when its data flag is true.
     */
    private Observer<OrderPrivacyRes> privacyObserver = new Observer<OrderPrivacyRes>() {
        @Override
        public void onChanged(@Nullable OrderPrivacyRes res) {
            if (res == null) {
                invisibleSheet = "0";
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            OrderPrivacyRes.BodyBean body = res.getBody();
            if (body == null) {
                invisibleSheet = "0";
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.getCode() != 200) {
                invisibleSheet = "0";
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ?
                        body.getMessage() : "服务器繁忙, 请稍候再试");
                return;
            }

            boolean privacyData = body.getData();

            if (privacyData) {
                invisibleSheet = "1";
            } else {
                invisibleSheet = "0";
            }
        }
    };

    /**
     * 判断提交按钮是否可用
     */
    private boolean hasCompleteAddresses() {
        //判断收寄件信息是否选取
        if (senderInfo == null || receiverInfo == null) {
            return false;
        }

        //判断收寄件信息 是否有空的
        //寄件人信息是否空
        if (StringUtils.isEmpty(senderInfo.name, senderInfo.mobile, senderInfo.detailAddress)) {
            return false;
        }

        //收件人信息是否有空的
        if (StringUtils.isEmpty(receiverInfo.name, receiverInfo.mobile, receiverInfo.detailAddress)) {
            return false;
        }
        //物品类型是否选取
        if (StringUtils.isEmpty(goodsType)) {
            return false;
        }

        // Reached only when both addresses have a name, mobile and detail address and a goods type
        // is set. updateSubmitButton uses the result for the button style only.
        return true;
    }

    /**
     * 提交时验证 收寄件地址信息是否完整
     */
    private boolean validateAddresses() {
        // Counts matches across six fields of the two addresses, and only a match on all six is
        // rejected as the same sender and receiver. Example: the same province, city, county, name
        // and mobile with a different detail address gives 5, so the check passes.
        int sameAddressFlag = 0;
        //判断收寄件信息是否选取
        if (senderInfo == null || receiverInfo == null) {
            // With an address missing, the editor opens for the missing side and confirm stops.
            // The sender is asked for first (type 0), then the receiver (type 1).
            Intent senderIntent = new Intent(CreateNewTemplateActivity.this, CreateOrUpdateAddressActivity.class);
            if (senderInfo == null) {
                senderIntent.putExtra("type", 0);
            } else if (receiverInfo == null) {
                senderIntent.putExtra("type", 1);
            }
            senderIntent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
            startActivityForResult(senderIntent, 22);
            return false;
        }

        //判断物品类型是否选取
        if (StringUtils.isEmpty(goodsType)) {
            // Opens the goods dialog instead of submitting when no goods type is set.
            showGoodsTypeDialog();
            return false;
        }

        //判断发收件人信息是否一致
        if (StringUtils.equals(senderInfo.provinceCode, receiverInfo.provinceCode)) {
            ++sameAddressFlag;
        }
        if (StringUtils.equals(senderInfo.cityCode, receiverInfo.cityCode)) {
            ++sameAddressFlag;
        }
        if (StringUtils.equals(senderInfo.countyCode, receiverInfo.countyCode)) {
            ++sameAddressFlag;
        }
        if (StringUtils.equals(senderInfo.name, receiverInfo.name)) {
            ++sameAddressFlag;
        }
        if (StringUtils.equals(senderInfo.mobile, receiverInfo.mobile)) {
            ++sameAddressFlag;
        }
        if (StringUtils.equals(senderInfo.detailAddress, receiverInfo.detailAddress)) {
            ++sameAddressFlag;
        }
        if (sameAddressFlag >= 6) {
            UIUtils.showToastSafe(UIUtils.getString(R.string.same_sender_receiver));
            return false;
        }
        return true;
    }

    /**
     * 查询当前路线 运费
     */
    private void queryFreight() {
        // Builds the freight request from whichever sides are present, the current weight and a
        // collection end time of today at 17:00:00, then sends it through queryFreightViewModel.
        // The reply lands in freightObserver.
        FreightQueryReq req = new FreightQueryReq();

        FreightQueryReq.DataBean dataBean = new FreightQueryReq.DataBean();
        if (senderInfo != null) {
            dataBean.setStartCity(StringUtils.clearNu(senderInfo.city));
            dataBean.setSendAddress(senderInfo.detailAddress);
        }
        if (receiverInfo != null) {
            dataBean.setEndCity(StringUtils.clearNu(receiverInfo.city));
            dataBean.setReceiveAddress(receiverInfo.detailAddress);
        }
        dataBean.setWeight(weight);
        dataBean.setType(String.valueOf(1));
        // Today's date is formatted as yyyy-MM-dd and followed by the fixed time text.
        dataBean.setCollectEndTime(String.format("%s 17:00:00", DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd")));

        req.setData(dataBean);
        req.setAction("ydmbcommon.ydcommon.query.freight");
        req.setVersion("V1.0");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        // getUser() is dereferenced directly, so a user record is expected to be stored here.
        req.setToken(SPManager.getInstance().getUser().token);
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());

        if (null != queryFreightViewModel) {
            queryFreightViewModel.queryFreight(req, false);
        }
    }

    /**
     * 创建模板结果
     */
    private void handleCreateResult(CommonRes res) {
        // A null reply shows the busy toast, and a non-200 code shows the server message. On
        // success the template screen opens and finish removes this form from the back stack.
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (res.getCode() != 200) {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }

        // 如果创建返回成功, 跳转到模板界面并finish本activity
        UIUtils.showToastSafe(getString(R.string.save_success));
        ActivityStartManger.goToTemplateMailActivity(this);
        finish();
    }

    /**
     * 更新模板结果
     */
    private void handleUpdateResult(CommonRes res) {
        // Same handling as handleCreateResult, with the update-success text.
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (res.getCode() != 200) {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }

        // 如果更新返回成功, 跳转到模板界面并finish本activity
        UIUtils.showToastSafe(getString(R.string.update_success));
        ActivityStartManger.goToTemplateMailActivity(this);
        finish();
    }

    /**
     * Dismiss callback of the goods dialog. It stores the position, type, weight, tips and free
     * text, rebuilds remark and a one-line summary, and restyles the confirm button. Example: type
     * T, weight 2, tips [a, b] and other x give remark ",a,b,x" and the summary "T,2" plus the
     * kilogram text plus ",a,b,x". A summary longer than 14 characters is cut to its first 14 and
     * followed by "...".
     */
    private void onGoodsChosen(int position, String type, String weightText, ArrayList tips, String other) {
        goodsPositionIndex = position;
        goodsType = type;
        weight = weightText;
        StringBuilder builder = new StringBuilder();
        StringBuilder tipsChoseBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(goodsType)) {
            builder.append(goodsType);
            builder.append(",");
        }
        builder.append(weight);
        builder.append(getString(R.string.kilogram));
        this.tipsChoice = tips;
        this.otherTips = other;
        // Both branches append a comma and then the tip, so every tip, including the first, is
        // separated from the weight text by a comma.
        if (tipsChoice.size() > 0) {
            for (int i = 0; i < tipsChoice.size(); i++) {
                if (i == 0) {
                    tipsChoseBuilder.append(",");
                    tipsChoseBuilder.append(tipsChoice.get(i));

                } else {
                    tipsChoseBuilder.append(",");
                    tipsChoseBuilder.append(tipsChoice.get(i));

                }
            }
        }
        // The comma before the free text is added only when it is non-empty, so an empty otherTips
        // adds nothing.
        if (!StringUtils.isEmpty(otherTips)) {
            tipsChoseBuilder.append(",");
        }
        tipsChoseBuilder.append(otherTips);
        remark = tipsChoseBuilder.toString();
        builder.append(remark);
        if (builder.toString().length() > 0) {
            updateSubmitButton();
            if (builder.toString().length() > 14) {
                goodsTypeText.setText(String.format("%s...", builder.toString().substring(0, 14)));
            } else {
                goodsTypeText.setText(builder.toString());
            }
        } else {
            goodsTypeText.setText(getString(R.string.please_write_content));
        }
    }

    /**
     * Dismiss callback of the extra-service dialog. It stores the privacy, premium, declared value
     * and protection flag, rebuilds the service summary and recomputes the bottom-bar total from
     * the current freightFee.
     */
    private void onExtraServiceChosen(String invisibleSheetTemp, double protectionPriceTemp, String insureStatementText
            , String needProtectionTemp) {
        invisibleSheet = invisibleSheetTemp;
        protectionPrice = protectionPriceTemp;
        insuredPriceText = insureStatementText;
        needProtection = needProtectionTemp;
        StringBuilder builder = new StringBuilder();
        if ("1".equals(invisibleSheet)) {
            builder.append(getString(R.string.invisible_sheet));
        }

        // Choosing protection forces send-pay: pay-on-receive is switched off with a toast.
        if ("Y".equals(needProtection)) {
            if (payOnReceive) {
                payOnReceive = false;
                payMethodText.setText(getResources().getString(R.string.send_pay));
                UIUtils.showToastSafe(getString(R.string.protection_not_receive_pay_change_to_send));
            }
            builder.append("1".equals(invisibleSheet) ? "," : "");
            // Example: privacy on, value 500 and premium 15.0 give the privacy text, then
            // "价值500元", then "保费15.0元". The double prints with its decimal, and the whole line is
            // cut to 14 characters plus "..." when longer.
            builder.append(String.format(Locale.CHINA, "价值%s元", insuredPriceText));
            builder.append(",");
            builder.append(String.format(Locale.CHINA, "保费%s元", protectionPrice));
        }
        // With neither option chosen, the grey recommendation hint returns.
        if (TextUtils.isEmpty(builder.toString())) {
            extraServiceText.setText(getResources().getString(R.string.recommend_value_protection));
            extraServiceText.setTextColor(getResources().getColor(R.color.text_gray_B2B2B2));
        } else {
            if (builder.toString().length() > 14) {
                extraServiceText.setText(String.format("%s...", builder.toString().substring(0, 14)));
            } else {
                extraServiceText.setText(builder.toString());
            }
            extraServiceText.setTextColor(getResources().getColor(R.color.text_black));
        }

        // 更新底部金额显示
        totalPrice = freightFee + protectionPrice;
        // Negative totals are clamped to zero, as in freightObserver.
        if (totalPrice < 0) totalPrice = 0;
        evaluatePriceText.setText(getString(R.string.money_x, MathUtils.formatDouble2Str(totalPrice)));
    }

    /**
     * Popup dismiss listener; it turns the expand arrow back to 0 degrees.
     */
    private void resetArrow() {
        setArrowRotation(0);
    }

    /**
     * 查询当前路线是否隐私面单
     */
    private void queryOrderPrivacy() {
        // Returns without a sender. It is called from setSenderAddressInfo only in create mode,
        // and its reply goes to privacyObserver.
        if (senderInfo == null) return;

        OrderPrivacyReq req = new OrderPrivacyReq();
        OrderPrivacyReq.DataBean dataBean = new OrderPrivacyReq.DataBean();
        req.setAction("ydmborder.ydorder.isOrderPrivacy");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");

        // userInfo is read once in init, while the token is fetched from SPManager at call time.
        dataBean.setAccountId(userInfo.accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAppVersion("V" + PackageUtils.getVersionCode());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        // The sender's city field is sent as the city code.
        dataBean.setCityCode(senderInfo.city);

        // The data bean is serialized to JSON, and CryptoUtil.encryptData with the app id produces
        // the request's data string.
        Gson gson = new Gson();
        String temp = gson.toJson(dataBean);

        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), temp));

        orderViewModel.queryOrderPrivacy(req, true);
    }

    private void setArrowRotation(int rotation) {
        extendPriceIcon.setRotation(rotation);
    }

    /**
     * 创建地址模板
     */
    private void createTemplate(String remark) {
        // Does nothing unless both addresses exist. Null or empty numeric fields get defaults ("1"
        // kg, "0" privacy, "0" value) that are written back to the fields before parsing. The
        // reply reaches handleCreateResult.
        if (receiverInfo == null || senderInfo == null) return;
        CreateOrderTemplateReq req = new CreateOrderTemplateReq();
        req.setAccountSrc("ydapp");
        req.setAppVersion(PackageUtils.getVersionName());
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setReceiverAddress(receiverInfo.detailAddress);
        req.setReceiverProvinceCode(receiverInfo.provinceCode);
        req.setReceiverCityCode(receiverInfo.cityCode);
        req.setReceiverAreaCode(receiverInfo.countyCode);
        req.setReceiverName(receiverInfo.name);
        req.setReceiverMobile(receiverInfo.mobile);
        req.setSenderAddress(senderInfo.detailAddress);
        req.setSenderAreaCode(senderInfo.countyCode);
        req.setSenderCityCode(senderInfo.cityCode);
        req.setSenderProvinceCode(senderInfo.provinceCode);
        req.setSenderMobile(senderInfo.mobile);
        req.setSenderName(senderInfo.name);
        req.setTemplateTag(remark);
        // The type code is looked up from the goods description by GoodsType.getTypeByDes.
        req.setItemsType(GoodsType.getTypeByDes(goodsType).getCode());
        req.setItemsName(goodsType);
        if (StringUtils.isEmpty(weight)) weight = "1";
        // Integer.parseInt accepts only whole numbers such as "2"; a value like "1.5" throws
        // NumberFormatException here.
        req.setItemsWeight(Integer.parseInt(weight));
        if (null == invisibleSheet) invisibleSheet = "0";
        req.setIsPrivacyOrder(Integer.parseInt(invisibleSheet));

        // this.remark is the goods tip text, while the remark parameter above is the template tag.
        req.setRemark(this.remark);

        if (null == insuredPriceText) insuredPriceText = "0";


        req.setInsuredStatement(Integer.parseInt(insuredPriceText));

        if (null != templateViewModel) {
            templateViewModel.createOrderTemplate(req);
        }
    }

    /**
     * 接到模板信息时 填充收寄件地址
     */
    private void fillAddressesFromTemplate(OrderTemplateListRes.DataBean.ListBean template) {
        // Rebuilds both AddressInfo objects from the template's codes and looks up the province,
        // city and county names through areaModelService. It replaces any addresses taken from the
        // intent.
        senderInfo = new AddressInfo();
        senderInfo.setProvinceCode(template.getSenderProvinceCode());
        senderInfo.setProvince(areaModelService.findNameByCode(template.getSenderProvinceCode()));
        senderInfo.setCityCode(template.getSenderCityCode());
        senderInfo.setCity(areaModelService.findNameByCode(template.getSenderCityCode()));
        senderInfo.setCountyCode(template.getSenderAreaCode());
        senderInfo.setCounty(areaModelService.findNameByCode(template.getSenderAreaCode()));
        senderInfo.setDetailAddress(template.getSenderAddress());
        senderInfo.setName(template.getSenderName());
        senderInfo.setMobile(template.getSenderMobile());

        receiverInfo = new AddressInfo();
        receiverInfo.setProvinceCode(template.getReceiverProvinceCode());
        receiverInfo.setProvince(areaModelService.findNameByCode(template.getReceiverProvinceCode()));
        receiverInfo.setCityCode(template.getReceiverCityCode());
        receiverInfo.setCity(areaModelService.findNameByCode(template.getReceiverCityCode()));
        receiverInfo.setCountyCode(template.getReceiverAreaCode());
        receiverInfo.setCounty(areaModelService.findNameByCode(template.getReceiverAreaCode()));

        receiverInfo.setName(template.getReceiverName());
        receiverInfo.setMobile(template.getReceiverMobile());

        receiverInfo.setDetailAddress(template.getReceiverAddress());
    }

    /**
     * 动态适配收寄件人地址
     */
    private void refreshAddressText() {
        // Re-renders both address lines, ellipsized at the end to fit a width budget. Example:
        // view width 500 px, padding 40 and text size 40 give (500-40)*2-40 = 880 px, roughly two
        // lines minus one character.
        TextPaint senderPaint = senderAddressText.getPaint();
        int padding = senderAddressText.getPaddingLeft() + senderAddressText.getPaddingRight();
        final float iconWidth = senderAddressText.getTextSize();
        final float senderMaxWidth = (senderAddressText.getWidth() - padding) * 2 - iconWidth;
        if (senderInfo != null) {
            // contains is called on province, city and county, so all three must be non-null
            // whenever a sender is set.
            if (senderInfo.province.contains("|nu")) {
                senderProvince = senderInfo.province.replace("|nu", "");
            } else {
                senderProvince = senderInfo.province;
            }

            if (senderInfo.city.contains("|nu")) {
                senderCity = senderInfo.city.replace("|nu", "");
            } else {
                senderCity = senderInfo.city;
            }

            if (senderInfo.county.contains("|nu")) {
                senderCounty = senderInfo.county.replace("|nu", "");
            } else {
                senderCounty = senderInfo.county;
            }
            // Empty parts are skipped rather than concatenated.
            String sourceString = (StringUtils.isEmpty(senderProvince) ? "" : senderProvince) +
                    (StringUtils.isEmpty(senderCity) ? "" : senderCity) +
                    (StringUtils.isEmpty(senderCounty) ? "" : senderCounty) +
                    (StringUtils.isEmpty(senderInfo.detailAddress) ? "" : senderInfo.detailAddress);
            CharSequence dest = TextUtils.ellipsize(sourceString, senderPaint, senderMaxWidth,
                    TextUtils.TruncateAt.END);
            senderAddressText.setText(dest);
        }

        StringBuilder receiverBuilder = new StringBuilder();
        if (receiverInfo != null) {
            if (receiverInfo.province.contains("|nu")) {
                receiverProvince = receiverInfo.province.replace("|nu", "");
            } else {
                receiverProvince = receiverInfo.province;
            }
            if (receiverInfo.city.contains("|nu")) {
                receiverCity = receiverInfo.city.replace("|nu", "");
            } else {
                receiverCity = receiverInfo.city;
            }
            if (receiverInfo.county.contains("|nu")) {
                receiverCounty = receiverInfo.county.replace("|nu", "");
            } else {
                receiverCounty = receiverInfo.county;
            }

            receiverBuilder.append(receiverProvince);
            receiverBuilder.append(receiverCity);
            receiverBuilder.append(receiverCounty);
            receiverBuilder.append(receiverInfo.detailAddress);
            // The receiver line is measured with the sender view's paint and the same width
            // budget.
            CharSequence dest = TextUtils.ellipsize(receiverBuilder.toString(), senderPaint, senderMaxWidth,
                    TextUtils.TruncateAt.END);
            receiverAddressText.setText(dest);
        }
    }

    //加载模板时 加载模板数据
    private void loadTemplateData() {
        // In edit mode, fills the whole form from editTemplate: addresses, tag, privacy and
        // declared value, goods type with weight and remark, and finally a freight query. It
        // relies on goodsTypeOptions and sendTipsOptions already set by init.
        if (editTemplate != null) {
            //********** 顶部地址 **********//
            fillAddressesFromTemplate(editTemplate);
            // The setters draw the address texts. The sender setter skips the privacy query
            // because editTemplate is set.
            setReceiverAddressInfo(receiverInfo);
            setSenderAddressInfo(senderInfo);
            //获取模板名称
            templateTag = editTemplate.getTemplateTag();
            // ********** 价值保费 **********//
            StringBuilder builder = new StringBuilder();
            //是否隐私件
            invisibleSheet = String.valueOf(editTemplate.getIsPrivacyOrder());
            if ("1".equals(invisibleSheet)) {
                builder.append(getString(R.string.invisible_sheet));
                builder.append(",");
            }

            // 如果保价大于0, 则是勾选了保费的, 否则说明没有勾选也不用计算
            insuredPriceText = String.valueOf(editTemplate.getInsuredStatement());
            if (editTemplate.getInsuredStatement() > 0) {
                // The premium is 3 percent of the declared value, rounded, with a floor of 1.
                // Example: value 500 gives 15, while value 10 gives round(0.3) = 0, which is
                // raised to 1.
                protectionPrice = (int) Math.round(editTemplate.getInsuredStatement() * 0.03);
                // 保费最低1元
                if (protectionPrice == 0) {
                    protectionPrice = 1;
                }
                needProtection = "1";
                builder.append(String.format(Locale.CHINA, "价值%s元", insuredPriceText));
                builder.append(",");
                builder.append(String.format(Locale.CHINA, "保费%s元", protectionPrice));
            } else {
                needProtection = "0";
            }


            // Same summary rule as onExtraServiceChosen: a grey hint when empty, otherwise at most
            // 14 characters plus "...".
            if (TextUtils.isEmpty(builder.toString())) {
                extraServiceText.setText(getResources().getString(R.string.recommend_value_protection));
                extraServiceText.setTextColor(getResources().getColor(R.color.text_gray_B2B2B2));
            } else {
                if (builder.toString().length() > 14) {
                    extraServiceText.setText(String.format("%s...", builder.toString().substring(0, 14)));
                } else {
                    extraServiceText.setText(builder.toString());
                }
                extraServiceText.setTextColor(getResources().getColor(R.color.text_black));
            }

            //********** 物品类型备注 **********//
            StringBuilder goodBuilder = new StringBuilder();
            goodsType = editTemplate.getItemsName();
            //如果没有匹配到物品类型 默认选最后一个
            if (!goodsTypeOptions.contains(goodsType)) {
                goodsPositionIndex = goodsTypeOptions.size() - 1;
            } else {
                goodsPositionIndex = goodsTypeOptions.indexOf(goodsType);
            }

            //获取物品备注
            remark = editTemplate.getRemark();
            // Splits the saved remark back into tipsChoice and otherTips so the goods dialog
            // reopens with them.
            parseRemarkTips();
            //获取物品重量
            weight = String.valueOf(editTemplate.getItemsWeight());

            // The raw remark is appended after the weight. When it came from onGoodsChosen, it
            // already begins with a comma.
            goodBuilder.append(editTemplate.getItemsName());
            goodBuilder.append(",");
            goodBuilder.append(editTemplate.getItemsWeight());
            goodBuilder.append(getString(R.string.kilogram));
            if (!TextUtils.isEmpty(editTemplate.getRemark())) {
                goodBuilder.append(editTemplate.getRemark());
            }
            if (goodBuilder.toString().length() > 0) {
                updateSubmitButton();
                if (goodBuilder.toString().length() > 14) {
                    goodsTypeText.setText(String.format("%s...", goodBuilder.toString().substring(0, 14)));
                } else {
                    goodsTypeText.setText(goodBuilder.toString());
                }
            } else {
                goodsTypeText.setText(getString(R.string.please_write_content));
            }

            //********** 价格 **********//
            queryFreight();
        }
    }

    // 动态调整透明布局的高度
    private View adjustTransparentView() {
        // Sizes the popup's transparent spacer to fill the content area above the detail panel, so
        // a tap there reaches its dismiss listener. Example: content 2000 px, navigation bar 120
        // and panel 800 give 1080. The popup content must be measured first so the panel height is
        // known.
        View transparentView = popupView.findViewById(R.id.pop_price_detail_transparent_view);
        View detailLayout = popupView.findViewById(R.id.pop_price_detail_cl);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) transparentView.getLayoutParams();
        if (SystemUtils.checkDeviceHasNavigationBar(this)) {
            params.height = contentLayout.getMeasuredHeight() - SystemUtils.getNavigationBarHeight(this)
                    - detailLayout.getMeasuredHeight();
        } else {
            params.height = contentLayout.getMeasuredHeight() - detailLayout.getMeasuredHeight();
        }

        transparentView.setLayoutParams(params);
        return transparentView;
    }

    /**
     * Copies the current freight and premium into the popup. Zero freight shows "￥ --" and hides
     * the rule row, and a zero premium hides the protection row.
     */
    private void updatePriceTexts() {
        // 运费
        if (freightFee > 0) {
            // Concatenating a double prints its decimal form, e.g. "￥12.0".
            String priceStr = "￥" + freightFee;
            transferPriceValueText.setText(priceStr);
            priceWeightRuleGroup.setVisibility(View.VISIBLE);
            if (freightData != null) {
                // Fees are shown with one decimal. senderInfo and receiverInfo are dereferenced
                // here, so both must be set whenever freightFee is positive and freightData
                // exists.
                ruleText.setText(String.format(Locale.CHINA, "%s到%s首重（1KG以内）￥%.1f，续重￥%.1f/KG",
                        StringUtils.clearNu(senderInfo.city),
                        StringUtils.clearNu(receiverInfo.city),
                        freightData.getFirstWeightFee(),
                        freightData.getAddWeightFee())
                );
            }
        } else {
            transferPriceValueText.setText("￥ --");
            priceWeightRuleGroup.setVisibility(View.GONE);
        }

        // 保价
        if (protectionPrice > 0) {
            String insuredStr = "￥" + protectionPrice;
            protectionPriceValueText.setText(insuredStr);
            protectionGroup.setVisibility(View.VISIBLE);
        } else {
            protectionGroup.setVisibility(View.GONE);
        }
    }

    //物品类型备注转化处理
    private void parseRemarkTips() {
        // Splits editTemplate's remark on commas and adds each known tip to tipsChoice without
        // clearing it. Any other piece, even an empty one, overwrites otherTips, so the last such
        // piece wins. Example: ",a,x" with a as a known tip gives tipsChoice [a] and otherTips
        // "x", because the leading empty piece is overwritten by "x".
        if (editTemplate.getRemark() != null) {
            String[] tips = editTemplate.getRemark().split(",");
            if (tips.length >= 1) {
                for (String tip : tips) {
                    if (!TextUtils.isEmpty(tip) && sendTipsOptions.contains(tip)) {
                        tipsChoice.add(tip);
                    } else {
                        otherTips = tip;
                    }
                }
            }
        }
    }

    /**
     * Hands the current goods state to the dialog in a Bundle. The dialog reports back through
     * onGoodsChosen.
     */
    private void showGoodsTypeDialog() {
        ChooseGoodsDismissListener listener = this::onGoodsChosen;
        ChooseGoodsType dialogFragment = new ChooseGoodsType();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsPosition", goodsPositionIndex);
        bundle.putString("goodsType", goodsType);
        bundle.putString("weight", weight);
        bundle.putStringArrayList("tipsChoice", tipsChoice);
        bundle.putString("otherTips", otherTips);
        dialogFragment.setArguments(bundle);
        dialogFragment.setDismissListener(listener);
        dialogFragment.show(getSupportFragmentManager(), "goods");
    }

    /**
     * Creates a fresh dialog on each call, seeded with the current privacy, premium, declared
     * value, protection flag and goods name. onExtraServiceChosen receives the result.
     */
    private void showExtraServiceDialog() {
        TemplateExtraServiceDismissListener listener = this::onExtraServiceChosen;

        extraServiceDialog = new TemplateExtraServiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("invisibleSheet", invisibleSheet);
        bundle.putDouble("priceForValueProtection", protectionPrice);
        bundle.putString("priceForGoods", insuredPriceText);
        bundle.putString("needValueProtection", needProtection);
        bundle.putString("goodsName", goodsType);
        extraServiceDialog.setArguments(bundle);
        extraServiceDialog.setDismissListener(listener);

        extraServiceDialog.show(this.getSupportFragmentManager(), "value");
    }

    /**
     * Creates the price popup on first use and toggles it afterwards. It is shown at the bottom,
     * raised by the bottom bar's height plus the navigation bar when one exists, and the arrow
     * turns to 180 degrees while it is open.
     */
    private void togglePriceDetail() {
        int popupYOffset;

        if (SystemUtils.checkDeviceHasNavigationBar(this)) {
            popupYOffset = bottomBar.getMeasuredHeight() + SystemUtils.getNavigationBarHeight(this);
        } else {
            popupYOffset = bottomBar.getMeasuredHeight();
        }

        if (priceDetailPopup != null) {
            if (priceDetailPopup.isShowing()) {
                priceDetailPopup.dismiss();
            } else {
                // Prices are refreshed and the content is measured again before each showing, so
                // the spacer fits the current panel height.
                updatePriceTexts();
                priceDetailPopup.getContentView().measure(0, 0);
                adjustTransparentView();

                priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, popupYOffset);
                setArrowRotation(180);
            }
        } else {
            popupView = UIUtils.inflate(R.layout.pop_price_detail);
            // A background drawable, together with focusable and outside-touchable, lets a touch
            // outside the popup dismiss it.
            priceDetailPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            priceDetailPopup.setFocusable(true);
            priceDetailPopup.setOutsideTouchable(true);
            priceDetailPopup.setBackgroundDrawable(new ColorDrawable());

            popupTitleText = popupView.findViewById(R.id.tv_title);

            transferPriceValueText = popupView.findViewById(R.id.pop_price_detail_tv_value_price_for_transfer);
            transferPriceLabel = popupView.findViewById(R.id.pop_price_detail_tv_text_price_for_transfer);

            protectionPriceValueText = popupView.findViewById(R.id.pop_price_detail_tv_value_price_for_protection);
            protectionPriceLabel = popupView.findViewById(R.id.pop_price_detail_tv_text_price_for_protection);

            couponValueText = popupView.findViewById(R.id.pop_price_detail_tv_value_coupon_for_protection);
            couponLabel = popupView.findViewById(R.id.pop_price_detail_tv_text_coupon_for_protection);

            protectionGroup = popupView.findViewById(R.id.group_protection);
            couponGroup = popupView.findViewById(R.id.group_coupon);
            trialGroup = popupView.findViewById(R.id.group_tiyanka);
            receiveServiceGroup = popupView.findViewById(R.id.group_receive_service);
            priceWeightRuleGroup = popupView.findViewById(R.id.group_price_weight_rule);
            ruleText = popupView.findViewById(R.id.tv_rule);
            weightText = popupView.findViewById(R.id.tv_weight);
            updatePriceTexts();

            // 先测量弹窗内容, 以便计算透明区域高度
            priceDetailPopup.getContentView().measure(0, 0);
            View transparentView = adjustTransparentView();


            transparentView.setOnClickListener(v -> priceDetailPopup.dismiss());

            popupView.findViewById(R.id.iv_close).setOnClickListener(v -> priceDetailPopup.dismiss());

            // Each dismissal path, whether spacer, close icon or outside touch, resets the arrow.
            priceDetailPopup.setOnDismissListener(this::resetArrow);


            // With clipping disabled, the window is not pushed back inside the screen bounds when
            // positioned by the offset.
            priceDetailPopup.setClippingEnabled(false);

            priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, popupYOffset);
            setArrowRotation(180);
        }
    }

    /**
     * 刷新提交按钮颜色
     */
    private void updateSubmitButton() {
        // Yellow with dark text when hasCompleteAddresses passes, grey with white text otherwise.
        // It only styles the button; confirm still runs validateAddresses.
        confirmButton.setBackground(hasCompleteAddresses() ?
                ContextCompat.getDrawable(this, R.drawable.shape_button_yellow_30) :
                ContextCompat.getDrawable(this, R.drawable.shape_button_gray_30));
        confirmButton.setTextColor(hasCompleteAddresses() ?
                ContextCompat.getColor(this, R.color.verifycodeview_text_black) :
                ContextCompat.getColor(this, R.color.bg_white));
    }

    /**
     * 修改模板
     */
    private void updateTemplate(UpdateOrderTemplateReq req) {
        // The reply arrives in handleUpdateResult.
        if (null != templateViewModel) {
            templateViewModel.updateOrderTemplate(req);
        }
    }

    /**
     * 创建更新模板请求
     */
    private UpdateOrderTemplateReq buildUpdateRequest(String remark) {
        // Builds the update request for editTemplate from the current fields, with the remark
        // parameter as the template tag. A NumberFormatException from any parse is caught and
        // printed, and the request filled up to that point is still returned.
        UpdateOrderTemplateReq req = null;
        try {
            req = new UpdateOrderTemplateReq();
            req.setId(editTemplate.getId());
            req.setTemplateTag(remark);

            if (null == insuredPriceText) insuredPriceText = "0";
            req.setInsuredStatement(Integer.parseInt(insuredPriceText));

            req.setIsPrivacyOrder(Integer.parseInt(invisibleSheet));
            req.setItemsName(goodsType);
            // Here the goods type code is parsed to an int, whereas createTemplate passes the code
            // as it is.
            req.setItemsType(Integer.parseInt(GoodsType.getTypeByDes(goodsType).getCode()));
            req.setItemsWeight(Integer.parseInt(weight));

            req.setSenderName(senderInfo.name);
            req.setSenderMobile(senderInfo.mobile);
            req.setSenderProvinceCode(senderInfo.provinceCode);
            req.setSenderCityCode(senderInfo.cityCode);
            req.setSenderAreaCode(senderInfo.countyCode);
            req.setSenderAddress(senderInfo.detailAddress);

            req.setReceiverName(receiverInfo.name);
            req.setReceiverMobile(receiverInfo.mobile);

            req.setReceiverProvinceCode(receiverInfo.provinceCode);
            req.setReceiverCityCode(receiverInfo.cityCode);
            req.setReceiverAreaCode(receiverInfo.countyCode);
            req.setReceiverAddress(receiverInfo.detailAddress);

            req.setRemark(this.remark);

            req.setReqTime(String.valueOf(System.currentTimeMillis()));
            req.setAccountId(SPManager.getInstance().getUser().accountId);
            req.setAccountSrc("ydapp");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return req;
    }

    @Override
    public void checkLoginStatus(boolean checkLogin) {
        // When a login is required and nobody is logged in, the login screen opens with source
        // "temp" and this activity finishes.
        if (checkLogin && !SPManager.getInstance().isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("extra_login_from", "temp");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // Creates the three view models and subscribes the observers with this activity as
        // lifecycle owner, so replies are delivered only while it is started. The list is returned
        // to the base activity.
        List<ViewModel> viewModelList = new ArrayList<>();
        templateViewModel = LViewModelProviders.of(this, OrderTemplateViewModel.class);
        templateViewModel.getOrderTemplateLiveData().observe(this, createObserver);
        templateViewModel.getUpdateOrderTemplateLiveData().observe(this, updateObserver);

        queryFreightViewModel = LViewModelProviders.of(this, QueryFreightViewModel.class);
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);

        queryFreightViewModel.getFreightLiveData().observe(this, freightObserver);
        orderViewModel.getOrderPrivacyLiveData().observe(this, privacyObserver);

        viewModelList.add(templateViewModel);
        viewModelList.add(queryFreightViewModel);
        viewModelList.add(orderViewModel);

        return viewModelList;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_create_new_template);

        // Reads the user, the optional sender, receiver and template extras, and the goods and tip
        // option lists that loadTemplateData uses later.
        userInfo = SPManager.getInstance().getUser();
        areaModelService = new AreaModelService();
        senderInfo = getIntent().getParcelableExtra("extra_send_address_info");
        receiverInfo = getIntent().getParcelableExtra("extra_receive_address_info");
        editTemplate = getIntent().getParcelableExtra("extra_edit_template");
        goodsTypeOptions = GoodsType.getDesList();
        sendTipsOptions = SendTips.getDesList();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(this.getResources().getColor(R.color.bg_gray_f5f5f5));
        setStatusBarColor(this.getResources().getColor(R.color.bg_gray_f5f5f5));
        setTopTitleAndLeft(this.getResources().getString(R.string.send_template));
    }

    public void initDialog() {
        // Builds a cancelable loading dialog when activity is set; touches outside the dialog do
        // not cancel it.
        if (null != this.activity) {
            this.loadingDialog = new CustomDialog(this.activity);
            View messageView = UIUtils.inflate(R.layout.layout_loading_dialog);
            this.loadingDialog.setMessageView(messageView);
            this.loadingDialog.setTitle(this.activity.getResources().getString(R.string.loading));
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Returns null; this screen's view models come from initViewModelList.
        return null;
    }

    @Override
    protected void initView() {
        // Finds the views, sets the default goods summary, wires every tappable view to
        // clickListener, and loads template data last because that step writes to the views found
        // here.
        super.initView();

        //发件人
        senderAddressText = findViewById(R.id.tv_input_sender);
        senderPhoneText = findViewById(R.id.tv_sender_phone);
        senderPhoneText.getPaint().setFakeBoldText(true);
        View senderFull = findViewById(R.id.iv_goto_sender);

        //收件人
        receiverAddressText = findViewById(R.id.tv_input_receiver);
        receiverPhoneText = findViewById(R.id.tv_receiver_phone);
        receiverPhoneText.getPaint().setFakeBoldText(true);
        View reviverFull = findViewById(R.id.iv_goto_receiver);

        goodsTypeText = findViewById(R.id.tv_goods_type);
        // Starting summary from the defaults, e.g. "文件票件,1公斤".
        goodsTypeText.setText(goodsType + "," + weight + "公斤");
        goodsTypeText.setTag(false);

        confirmButton = findViewById(R.id.btn_confirm);
        extraServiceText = findViewById(R.id.activity_new_send_express_tv_extra_value_service);
        evaluatePriceText = findViewById(R.id.activity_new_send_express_tv_value_evaluate_price);
        extendPriceIcon = findViewById(R.id.activity_new_send_express_iv_extend_price);
        payDesView = findViewById(R.id.tv_pay_des);
        payDesView.setOnClickListener(clickListener);

        payDesGroup = findViewById(R.id.group_pay_des);

        bottomBar = findViewById(R.id.cl_bottom);
        payMethodText = findViewById(R.id.activity_new_send_express_tv_pay_method);
        payMethodText.setOnClickListener(clickListener);

        finalPriceHint = findViewById(R.id.activity_new_send_express_tv_final_price_prompting);
        View change = findViewById(R.id.iv_change);
        change.setOnClickListener(clickListener);

        evaluatePriceLabel = findViewById(R.id.activity_new_send_express_tv_text_evaluate_price);

        evaluatePriceLabel.setOnClickListener(clickListener);
        evaluatePriceText.setOnClickListener(clickListener);
        senderAddressText.setOnClickListener(clickListener);
        senderFull.setOnClickListener(clickListener);
        receiverAddressText.setOnClickListener(clickListener);
        reviverFull.setOnClickListener(clickListener);
        goodsTypeText.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        extraServiceText.setOnClickListener(clickListener);
        extendPriceIcon.setOnClickListener(clickListener);

        senderPhoneText.setOnClickListener(clickListener);
        receiverPhoneText.setOnClickListener(clickListener);

        loadTemplateData();
    }

    //双击防抖
    public boolean isFastClick() {
        // Returns true when this click comes within 1000 ms of the previous one. The time is
        // updated even for rejected clicks, so taps 800 ms apart stay blocked until a gap longer
        // than a second.
        long currentTime = System.currentTimeMillis();
        boolean isFast = (currentTime - lastClickTime) <= 1000;
        lastClickTime = currentTime;
        return isFast;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 22 with result 22 is handled. The type flag uses the editor's numbers: 0
        // and 2 fill the sender, 1 and 3 the receiver. Freight is queried again once both sides
        // exist, and the button is restyled.
        if (22 == requestCode) {
            if (22 == resultCode) {
                // data is dereferenced, so the address screen must return an intent along with
                // result 22.
                AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
                int fromType = data.getIntExtra("extra_address_type_flag", 0);
                //*********** 发件人 ***********//
                switch (fromType) {
                    case 0:
                    case 2:
                        setSenderAddressInfo(addressInfo);
                        break;

                    //********** 收件人 *********//
                    case 1:
                    case 3:
                        setReceiverAddressInfo(addressInfo);
                    default:
                        break;
                }
                if (senderInfo != null && receiverInfo != null) {
                    queryFreight();
                }
                updateSubmitButton();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检查登录状态
        boolean checkLogin = true;
        // Login is checked on every creation, right after the base onCreate.
        checkLoginStatus(checkLogin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the template dialog if it exists and disposes the three view models.
        if (null != templateDialog) {
            templateDialog.dismiss();
        }
        if (null != templateViewModel) {
            templateViewModel.dispose();
        }
        if (null != queryFreightViewModel) {
            queryFreightViewModel.dispose();
        }
        if (null != orderViewModel) {
            orderViewModel.dispose();
        }
    }

    @Override
    protected void onPause() {
        // Paired with the resume call below for session timing.
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, when the address views have a measured width for
        // ellipsizing.
        refreshAddressText();
    }

    /**
     * Stores the receiver and writes the name, mobile and full address without ellipsizing;
     * refreshAddressText shortens them later. addressInfo and its province, city and county must
     * be non-null.
     */
    public void setReceiverAddressInfo(AddressInfo addressInfo) {
        receiverInfo = addressInfo;

        StringBuilder receiverBuilder = new StringBuilder();
        if (receiverInfo.province.contains("|nu")) {
            receiverProvince = receiverInfo.province.replace("|nu", "");
        } else {
            receiverProvince = receiverInfo.province;
        }
        if (receiverInfo.city.contains("|nu")) {
            receiverCity = receiverInfo.city.replace("|nu", "");
        } else {
            receiverCity = receiverInfo.city;
        }
        if (receiverInfo.county.contains("|nu")) {
            receiverCounty = receiverInfo.county.replace("|nu", "");
        } else {
            receiverCounty = receiverInfo.county;
        }
        receiverBuilder.append(receiverProvince);
        receiverBuilder.append(receiverCity);
        receiverBuilder.append(receiverCounty);
        receiverBuilder.append(receiverInfo.detailAddress);

        receiverPhoneText.setText(String.format("%s %s", receiverInfo.name, receiverInfo.mobile));
        receiverPhoneText.setTextColor(getResources().getColor(R.color.bg_black));

        receiverAddressText.setText(receiverBuilder.toString());
    }

    /**
     * Same as the receiver setter but skips empty parts. In create mode it also starts the privacy
     * query for the new sender.
     */
    public void setSenderAddressInfo(AddressInfo address) {
        senderInfo = address;
        if (senderInfo.province.contains("|nu")) {
            senderProvince = senderInfo.province.replace("|nu", "");
        } else {
            senderProvince = senderInfo.province;
        }

        if (senderInfo.city.contains("|nu")) {
            senderCity = senderInfo.city.replace("|nu", "");
        } else {
            senderCity = senderInfo.city;
        }

        if (senderInfo.county.contains("|nu")) {
            senderCounty = senderInfo.county.replace("|nu", "");
        } else {
            senderCounty = senderInfo.county;
        }

        senderPhoneText.setText(String.format("%s %s", senderInfo.name, senderInfo.mobile));
        senderPhoneText.setTextColor(getResources().getColor(R.color.bg_black));

        String addressText = (StringUtils.isEmpty(senderProvince) ? "" : senderProvince) +
                (StringUtils.isEmpty(senderCity) ? "" : senderCity) +
                (StringUtils.isEmpty(senderCounty) ? "" : senderCounty) +
                (StringUtils.isEmpty(senderInfo.detailAddress) ? "" : senderInfo.detailAddress);
        senderAddressText.setText(addressText);

        //发件人选择地址后 立即查询发件人是否是隐私单
        if (editTemplate == null) {
            queryOrderPrivacy();
        }
    }
}

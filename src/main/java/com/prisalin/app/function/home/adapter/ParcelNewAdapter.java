/*
 * Renders parcel orders as list rows for either a sent list or a received list, chosen by dataType
 * ("R" means received), and handles the buttons on each row. bind() picks the status text, its
 * colour, the time line and which action buttons show by comparing the status display text with
 * string resources. One shared click listener reads the row's item from the clicked view's tag. It
 * handles copy, delete, cancel, contacting the courier and evaluation here, and forwards the other
 * actions to OnItemClickListener. setContext() must run before any row binds or is clicked.
 * Network chains share compositeDisposable and write orderData before opening the evaluation
 * screen, and release() disposes them and dismisses the delete and cancel dialogs.
 */
package com.prisalin.app.function.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.enumeration.NewOrderStatus;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.RequestBeanUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.evaluate.net.EvaluateLevelRes;
import com.prisalin.app.function.order.activity.EvaluateActivity;
import com.prisalin.app.function.order.net.GetYWYScoreReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.model.YwyInfoBean;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.network.RespProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description:适配器
 */

public class ParcelNewAdapter extends BaseRecyclerViewAdapter<OrderListRes.BodyBean.DataBean.ListBean, ParcelNewAdapter.ParcelViewHolder> {
    /**
     * Log tag passed to LogUtils by logError.
     */
    public static final String TAG = "ParcelNewAdapter";
    /**
     * Host context, set only through setContext and null until then; bind, the dialogs, the
     * network requests and startActivity all dereference it.
     */
    private Context context;
    /**
     * List kind. bind tests for "S" in some branches and for "R" in others, so any other value
     * takes the non-"S" path in the first kind and the non-"R" path in the second.
     */
    private String dataType = "S";
    /**
     * Kept as a field so the negative-button lambda, onDeleteConfirmed and release can dismiss it;
     * every delete click replaces it.
     */
    private TipDialog deleteDialog;
    /**
     * Same role as deleteDialog, for the cancel-order confirmation; every cancel click replaces
     * it.
     */
    private TipDialog cancelDialog;
    /**
     * Holds the network subscriptions of every row. queryOrderDetail clears it before adding,
     * which also disposes any courier or score request still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * May stay null; each forwarding case in clickListener checks it first.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Built once, on the first copy click, with the context current at that moment, then reused
     * for later copy tips.
     */
    private AlertDialog copyTipDialog;
    /**
     * One-second timer that closes the copy tip; showCopyTip disposes the previous timer before
     * starting a new one.
     */
    private io.reactivex.disposables.Disposable copyTipDisposable;
    /* 2为评价;1为联系小哥 */
    private int actionType = 0;
    /**
     * Evaluation payload. buildScoreRequest or handleYwyInfo rebuilds it, and openEvaluate or
     * openEvaluateWithScore sends it as the "order" extra, so the chain that wrote it last wins.
     */
    private OrderDetailRes.BodyBean.DataBean orderData;
    /**
     * Replaced with a new dialog on every show() call through initLoadingDialog; dismissLoading
     * closes only the one referenced here.
     */
    private CustomDialog loadingDialog;
    /**
     * Adapter position last passed to refresh(), or -1 before any call; bind hides the
     * confirm-sign button on that row.
     */
    private int refreshPosition = -1;
    /**
     * One listener instance serves every row. bind stores the row item as each clickable view's
     * tag, and the listener casts that tag back, so a view clicked before bind would give a null
     * item.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // True for every list kind except "R"; it only selects which analytics event name is
            // sent.
            boolean _isMail = !TextUtils.equals(dataType, "R");
            //包裹
            OrderListRes.BodyBean.DataBean.ListBean tag = (OrderListRes.BodyBean.DataBean.ListBean) v.getTag();
            switch (v.getId()) {
                case R.id.iv_copy:
                    // The saved value is the mail number, or the order id when the mail number is
                    // empty; for example mailNo "" and orderId "A1" store "A1". The list kind is
                    // saved next to it.
                    SPManager.getUserSP().putString("order_id", TextUtils.isEmpty(tag.getMailNo()) ? tag.getOrderId() : tag.getMailNo());
                    SPManager.getUserSP().putString("data_type", dataType);
                    // Puts the same number chosen above on the clipboard under the label
                    // "Mail_number".
                    ClipboardUtils.copyText("Mail_number", TextUtils.isEmpty(tag.getMailNo()) ? tag.getOrderId() : tag.getMailNo());
                    if (copyTipDialog == null) {
                        copyTipDialog = new AlertDialog.Builder(context).setView(R.layout.dialog_show_tip).create();
                    }
                    // showCopyTip returns early if the dialog is null, so the lazy creation above
                    // must come first.
                    showCopyTip(context.getString(R.string.copy_success));
                    break;
                case R.id.tv_connect://联系小哥
                    MobclickAgent.onEvent(v.getContext(), _isMail ? "maillist_contactcourier" : "receivelist_contactcourier");
                    // The item_model tag is a Boolean set in bind: true in the waiting-for-pickup
                    // branch of the sent list (pickup courier), false while delivering (delivery
                    // courier). Each branch that makes this button visible sets the tag first,
                    // because unboxing a missing tag would throw.
                    callCourier(tag, (Boolean) v.getTag(R.id.item_model));
                    break;
                case R.id.tv_delete: {//删除订单
                    MobclickAgent.onEvent(v.getContext(), _isMail ? "maillist_delete" : "receivelist_delete");
                    // A new dialog per click. Confirming runs onDeleteConfirmed with this row's
                    // item, and the negative button only closes the dialog.
                    deleteDialog = new TipDialog(context)
                            .setCancelable(true)
                            .setTitle(context.getString(R.string.confirm_delete_order))
                            .setPositiveButton(context.getString(R.string.confirm), R.color.text_yellow_fcc800, view -> onDeleteConfirmed(tag, view))
                            .setNegativeButton(context.getString(R.string.bt_cancel), R.color.bg_gray_a3a3a3, view -> deleteDialog.dismiss());
                    deleteDialog.show(false);
                    break;
                }
                case R.id.tv_assess://服务评价
                    MobclickAgent.onEvent(v.getContext(), _isMail ? "maillist_evaluation" : "receivelist_evaluation");
                    // Set before either flow starts so that validateOrderDetail skips its
                    // phone-call branch, which runs only when actionType is 1.
                    actionType = 2;
                    // An order id takes the order-detail then score chain. With no order id but a
                    // mail number, the courier is looked up by mail number. With both empty the
                    // click does nothing beyond the analytics event.
                    if (!StringUtils.isEmpty(tag.getOrderId())) {
                        queryOrderDetail(tag);
                    } else if (!StringUtils.isEmpty(tag.getMailNo())) {
                        loadYwyByMailNo(tag);
                    }
                    break;
                case R.id.tv_cancel_order: {//取消订单
                    MobclickAgent.onEvent(v.getContext(), "maillist_cancel");
                    boolean isPay = false;
                    if (tag.getPayInfo() != null) {
                        // Paid only when payStatus is "1" and the order status is "submited",
                        // "accept" or "assigned". Payment status "1" with any other order status,
                        // or no pay info, gives false; the flag chooses the prompt text and is
                        // passed to the cancel screen.
                        isPay = "1".equals(tag.getPayInfo().getPayStatus()) && ("submited".equals(tag.getOrderStatus()) || "accept".equals(tag.getOrderStatus()) || "assigned".equals(tag.getOrderStatus()));
                    }
                    String cancelMsg = context.getString(isPay ? R.string.confirm_cancel_order_pay : R.string.confirm_cancel_order);
                    // Effectively final copy so the positive-button lambda can capture it.
                    boolean finalIsPay = isPay;
                    cancelDialog = new TipDialog(context)
                            .setCancelable(true)
                            .setTitle(cancelMsg)
                            .setPositiveButton(context.getString(R.string.tab_cancel_order), R.color.text_yellow_fcc800, view -> onCancelConfirmed(tag, finalIsPay, view))
                            .setNegativeButton(context.getString(R.string.bt_wait), R.color.bg_gray_a3a3a3, view -> cancelDialog.dismiss());
                    cancelDialog.show(false);
                    break;
                }
                case R.id.tv_onkey_return://一键退回
                    MobclickAgent.onEvent(v.getContext(), "receivelist_return");
                    // The actions from here down are handled by the host through the listener.
                    // Most cases send their analytics event even when no listener is set;
                    // notify-receive sends it only when one is.
                    if (onItemClickListener != null) {
                        onItemClickListener.onekeyReturn(tag);
                    }
                    break;
                case R.id.tv_modify_receive://修改收件信息
                    MobclickAgent.onEvent(v.getContext(), "maillist_modify");
                    if (onItemClickListener != null) {
                        onItemClickListener.onModifyReceive(tag);
                    }
                    break;
                case R.id.tv_share:
                    MobclickAgent.onEvent(v.getContext(), "receivelist_share");
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(tag);
                    }
                    break;
                case R.id.tv_receive_preference:
                    MobclickAgent.onEvent(v.getContext(), "receivelist_preference");
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemReceivePreference(tag);
                    }
                    break;
                case R.id.tv_send_another://再寄一个
                    MobclickAgent.onEvent(v.getContext(), "maillist_resend");

                    if (onItemClickListener != null) {
                        onItemClickListener.sendAnother(tag);
                    }
                    break;
                case R.id.tv_notify_receive:
                    if (onItemClickListener != null) {
                        MobclickAgent.onEvent(v.getContext(), "maillist_recipient");
                        onItemClickListener.onItemNotifyReceive(tag);
                    }
                    break;
                case R.id.tv_re_send://重新寄件
                    MobclickAgent.onEvent(v.getContext(), "maillist_repeat");
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemResend(tag);
                    }
                    break;
                case R.id.tv_confirm_sign:
                    MobclickAgent.onEvent(v.getContext(), "receivelist_finishreceipt");
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemConfirmSign(tag);
                    }
                    break;
                case R.id.ctl_root:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tag);
                    }
                    break;
                case R.id.tv_pay_btn:
                    // Casts the stored context to Activity, so setContext must have been given an
                    // Activity for the pay button to work.
                    ActivityStartManger.goToPayInfoActivity((Activity) context, tag.getOrderId());
                    break;
            }
        }
    };

    /**
     * Starts the order-based evaluation flow: fetch the order detail, then the courier score, then
     * open EvaluateActivity. The detail request's data bean is turned into JSON by Gson and
     * encrypted with the configured app id, and the outer request carries the action, user token,
     * version and request time.
     */
    private void queryOrderDetail(final OrderListRes.BodyBean.DataBean.ListBean tag) {
        if (tag == null) return;

        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setAction("ydmborder.ydorder.getOrderDetailByGateway");
        orderDetailReq.setAppid(Config.getConfig("config_wutong_appid"));
        orderDetailReq.setOption(false);
        orderDetailReq.setReq_time(System.currentTimeMillis());
        orderDetailReq.setToken(SPManager.getInstance().getUser().token);
        orderDetailReq.setVersion("V2.0");
        OrderDetailReq.DataBean dataBean = new OrderDetailReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAppVersion("V" + com.prisalin.app.common.utils.PackageUtils.getVersionCode());
        // Falls back to the mail number when the order id is empty, though the click handler calls
        // this only when the order id is present.
        dataBean.setOrderId(TextUtils.isEmpty(tag.getOrderId()) ? tag.getMailNo() : tag.getOrderId());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        String _data = new Gson().toJson(dataBean);
        orderDetailReq.setData(CryptoUtil.encryptData(context, Config.getConfig("config_wutong_appid"), _data));
        Observable<OrderDetailRes> orderDetailResObservable = RetrofitManagement.getInstance().getService(ApiService.class, Config.getConfig("config_wutong_url"), true).getOrderDetail(orderDetailReq);

        // Disposes every pending subscription in the adapter, including courier lookups from other
        // rows, before starting this chain.
        compositeDisposable.clear();
        // Runs the detail request on io, then validates on the main thread because validation may
        // show a toast or dial. It builds the score request back on io and delivers the result on
        // main. doOnSubscribe shows the loading dialog when subscribe() runs on the click's
        // thread, and doFinally dismisses it after success, error or disposal. Any error,
        // including validateOrderDetail's deliberate "flow over", ends in logError.
        io.reactivex.disposables.Disposable dispose = orderDetailResObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::validateOrderDetail)
                .observeOn(Schedulers.io())
                .flatMap(orderDetailRes -> buildScoreRequest(tag, orderDetailRes))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::dismissLoading)
                .subscribe(evaluateLevelRes -> openEvaluate(tag, evaluateLevelRes),
                        ParcelNewAdapter::logError);
        compositeDisposable.add(dispose);
    }

    /**
     * Evaluation flow for rows with a mail number but no order id. It shows the loading dialog
     * first, then looks up the courier by mail number. On success handleYwyInfo continues into
     * fetchCourierScore, which keeps the dialog up. Each failure path, and openEvaluateWithScore
     * at its end, dismisses it.
     */
    private void loadYwyByMailNo(OrderListRes.BodyBean.DataBean.ListBean tag) {
        show();
        // 参数 mailNo 运单号
        VerifyData verifyData = new VerifyData.Builder()
                .addParam("mailNo", tag.getMailNo()).build();

        // The request is built by NetworkUtil from the action name and the single mailNo
        // parameter.
        VerifyReq verifyReq = NetworkUtil.INSTANCE.createVerifyReq("ydmbcommon.ydcommon.getThirdNoExtendBm", verifyData);

        io.reactivex.disposables.Disposable subscribe = ApiClient.INSTANCE.getService(Config.getConfig("config_wutong_url"), false)
                .getYwyInfoByMailNo(verifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(bodyVerifyRes -> handleYwyInfo(tag, bodyVerifyRes), ParcelNewAdapter.this::handleYwyError);

        compositeDisposable.add(subscribe);
    }

    /**
     * Looks up the courier's phone number and dials it, with no loading dialog. With isSendList
     * true it sends the pickup courier's code and branch, otherwise the delivery courier's.
     */
    private void callCourier(OrderListRes.BodyBean.DataBean.ListBean tag, boolean isSendList) {
        VerifyData verifyData = new VerifyData();

        verifyData.put("ywyBm", isSendList ? tag.getGotYwyBm() : tag.getDeliverYwyBm());//小哥id
        verifyData.put("branchBm", isSendList ? tag.getGotYwyBranch() : tag.getDeliverYwyBranch());//网点cd
        VerifyReq verifyReq = NetworkUtil.INSTANCE.createVerifyReq("ydmborder.ydorder.getYwyInfo", verifyData);
        io.reactivex.disposables.Disposable subscribe = ApiClient.INSTANCE.getService(Config.getConfig("base_url"), false)
                .getYwyInfo(verifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(bodyVerifyRes -> callCourierPhone(bodyVerifyRes), ParcelNewAdapter::showCourierInfoError);

        compositeDisposable.add(subscribe);
    }

    /**
     * Inner (non-static) class, so each holder reads the adapter's context, dataType,
     * refreshPosition and shared clickListener.
     */
    public class ParcelViewHolder extends ClickableViewHolder {
        private final TextView tvStatus;
        private final TextView tvStatusDetail;
        private final TextView tvMailNo;
        private final ImageView ivCopy;
        private final ImageView ivPath;
        private final TextView tvPayBtn;
        private final TextView tvAssess;
        private final TextView tvConnect;
        private final TextView tvReSend;
        private final TextView tvCancelOrder;
        private final TextView tvModifyReceive;
        private final TextView tvSendAnother;
        private final TextView tvNotifyReceive;
        private final TextView tvReceivePreference;
        private final TextView tvShare;
        private final TextView tvOnkeyReturn;
        private final TextView tvSend;
        private final TextView tvReceive;
        private final TextView tvLatestTime;
        private final TextView tvWayTitle;
        private final TextView tvConfirmSign;
        private final TextView tvFreightTitle;
        private final TextView tvFreight;
        private final View groupPickCode;
        private final TextView tvPickCode;
        private final ImageView ivSuperQuick;
        private final TextView tvReceiver;
        private final TextView tvName;
        private final ConstraintLayout rootLayout;
        private final TextView tvDelete;

        /**
         * Finds every view in item_my_parcel once and attaches the shared clickListener to each
         * view it handles, so bind only has to refresh tags, texts and visibility.
         */
        private ParcelViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ctl_root);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvStatusDetail = itemView.findViewById(R.id.tv_status_detail);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReceiver = itemView.findViewById(R.id.tv_receiver);
            tvMailNo = itemView.findViewById(R.id.tv_mail_no);
            ivCopy = itemView.findViewById(R.id.iv_copy);
            tvPayBtn = itemView.findViewById(R.id.tv_pay_btn);
            tvAssess = itemView.findViewById(R.id.tv_assess);
            tvConnect = itemView.findViewById(R.id.tv_connect);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvReSend = itemView.findViewById(R.id.tv_re_send);
            tvCancelOrder = itemView.findViewById(R.id.tv_cancel_order);
            tvModifyReceive = itemView.findViewById(R.id.tv_modify_receive);
            tvSendAnother = itemView.findViewById(R.id.tv_send_another);
            tvNotifyReceive = itemView.findViewById(R.id.tv_notify_receive);
            tvReceivePreference = itemView.findViewById(R.id.tv_receive_preference);
            tvShare = itemView.findViewById(R.id.tv_share);
            tvOnkeyReturn = itemView.findViewById(R.id.tv_onkey_return);
            tvSend = itemView.findViewById(R.id.tv_send);
            tvReceive = itemView.findViewById(R.id.tv_receive);
            tvLatestTime = itemView.findViewById(R.id.tv_latest_time);
            tvWayTitle = itemView.findViewById(R.id.tv_way_title);
            tvConfirmSign = itemView.findViewById(R.id.tv_confirm_sign);
            ivPath = itemView.findViewById(R.id.iv_path);
            tvFreightTitle = itemView.findViewById(R.id.tv_freight_title);
            tvFreight = itemView.findViewById(R.id.tv_freight);
            groupPickCode = itemView.findViewById(R.id.group_pick_code);
            tvPickCode = itemView.findViewById(R.id.tv_pick_code);
            ivSuperQuick = itemView.findViewById(R.id.iv_super_quick);
            ivCopy.setOnClickListener(clickListener);
            tvAssess.setOnClickListener(clickListener);
            tvConnect.setOnClickListener(clickListener);
            tvDelete.setOnClickListener(clickListener);
            tvCancelOrder.setOnClickListener(clickListener);
            tvConfirmSign.setOnClickListener(clickListener);
            rootLayout.setOnClickListener(clickListener);
            tvModifyReceive.setOnClickListener(clickListener);
            tvSendAnother.setOnClickListener(clickListener);
            tvReceivePreference.setOnClickListener(clickListener);
            tvReSend.setOnClickListener(clickListener);
            tvShare.setOnClickListener(clickListener);
            tvNotifyReceive.setOnClickListener(clickListener);
            tvOnkeyReturn.setOnClickListener(clickListener);
            tvPayBtn.setOnClickListener(clickListener);
        }

        /**
         * A null item returns at once, leaving whatever the recycled row showed before.
         */
        private void bind(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null) return;

            // The tags are how clickListener learns which item was clicked; they must be reset on
            // every bind because holders are recycled.
            rootLayout.setTag(item);
            tvCancelOrder.setTag(item);
            ivCopy.setTag(item);
            tvAssess.setTag(item);
            tvDelete.setTag(item);
            tvCancelOrder.setTag(item);
            tvConnect.setTag(item);
            tvConfirmSign.setTag(item);
            tvModifyReceive.setTag(item);
            tvSendAnother.setTag(item);
            tvReceivePreference.setTag(item);
            tvReSend.setTag(item);
            tvShare.setTag(item);
            tvNotifyReceive.setTag(item);
            tvOnkeyReturn.setTag(item);
            tvPayBtn.setTag(item);

            tvName.setText(item.getSenderName());
            tvReceiver.setText(item.getReceiverName());

            String senderCity = item.getSenderCity();
            // Longer names get "..." appended without being shortened; "ABCDEFG" (7 characters)
            // becomes "ABCDEFG...", while a 6-character name is left as it is.
            if (senderCity != null && senderCity.length() > 6) {
                senderCity += "...";
            }
            tvSend.setText(senderCity);

            String receiverCity = item.getReceiverCity();
            if (receiverCity != null && receiverCity.length() > 6) {
                receiverCity += "...";
            }
            tvReceive.setText(receiverCity);

            // Every later branch compares this display text with string resources, so a status
            // whose text matches none of them keeps the recycled row's buttons and time line.
            NewOrderStatus orderStatusBySBUST = NewOrderStatus.getTypeByCode(item.getOrderStatus());
            String state = orderStatusBySBUST.getState();
            tvStatus.setText(state);
            // Reset to visible first; the cancel, return and error branches and updatePayInfo may
            // hide them again.
            tvFreightTitle.setVisibility(View.VISIBLE);
            tvFreight.setVisibility(View.VISIBLE);
            OrderListRes.BodyBean.DataBean.PayInfoBean payInfo = item.getPayInfo();
            // Colour: grey when cancelled, black when signed, red for returned or abnormally
            // signed, orange for every other status.
            if (TextUtils.equals(state, context.getString(R.string.already_cancel))) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_gray3));
            } else if (TextUtils.equals(state, context.getString(R.string.tab_sign))) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.bg_black));
            } else if (TextUtils.equals(state, context.getString(R.string.return_package))
                    || TextUtils.equals(state, context.getString(R.string.error_sign))) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.red_d72900));
            } else {
                tvStatus.setTextColor(context.getResources().getColor(R.color.yellow_FA7700));
            }

            // Shows the mail number when there is one, otherwise the order id, with the same
            // fallback rule the copy button uses.
            if (!TextUtils.isEmpty(item.getMailNo())) {
                tvMailNo.setText(String.format(context.getString(R.string.mail_number), item.getMailNo()));
            } else {
                tvMailNo.setText(String.format(context.getString(R.string.order_number), item.getOrderId()));
            }
            ivCopy.setVisibility(View.VISIBLE);

            // The pick code shows only while waiting for pickup and only when a code exists.
            if (TextUtils.equals(state, context.getString(R.string.wait_for_pick_up))) {
                if (TextUtils.isEmpty(item.getPickCode())) {
                    groupPickCode.setVisibility(View.GONE);
                } else {
                    groupPickCode.setVisibility(View.VISIBLE);
                    tvPickCode.setText(item.getPickCode());
                }
            } else {
                groupPickCode.setVisibility(View.GONE);
            }
            // Product type "100" loads icon_super_quick and "101" loads icon_cold_chain, each only
            // when the order is not cancelled and has no pick code; otherwise the badge is hidden.
            if ("100".equals(item.getProductType()) && !TextUtils.equals(state, context.getString(R.string.already_cancel)) && TextUtils.isEmpty(item.getPickCode())) {
                ivSuperQuick.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.icon_super_quick).into(ivSuperQuick);
            } else if ("101".equals(item.getProductType()) && !TextUtils.equals(state, context.getString(R.string.already_cancel)) && TextUtils.isEmpty(item.getPickCode())) {
                ivSuperQuick.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.icon_cold_chain).into(ivSuperQuick);
            } else {
                ivSuperQuick.setVisibility(View.GONE);
            }

            // Hidden by default for every row; only updatePayInfo, called near the end of bind,
            // can show it again.
            tvPayBtn.setVisibility(View.GONE);
            // Cancelled orders offer only delete and re-send among the action buttons, and show no
            // freight.
            if (TextUtils.equals(state, context.getString(R.string.already_cancel))) {//取消
                tvWayTitle.setText("订单已取消");
                tvStatusDetail.setText(item.getNewWay());
                tvLatestTime.setText(String.format("取消时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                tvDelete.setVisibility(View.VISIBLE);
                tvReSend.setVisibility(View.VISIBLE);
                tvAssess.setVisibility(View.GONE);
                tvModifyReceive.setVisibility(View.GONE);
                tvNotifyReceive.setVisibility(View.GONE);
                tvSendAnother.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvReceivePreference.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);
                tvFreightTitle.setVisibility(View.GONE);
                tvFreight.setVisibility(View.GONE);
            } else if (TextUtils.equals(state, context.getString(R.string.deliverying))) {//派件
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);
                tvWayTitle.setText("派件中: ");

                tvStatusDetail.setText(item.getNewWay());
                if (TextUtils.isEmpty(item.getStatusTime())) {
                    tvLatestTime.setText("派送时间: 暂无");
                } else {
                    tvLatestTime.setText(String.format("派送时间: %s前", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                }
                if (TextUtils.equals(dataType, "R")) {
                    tvSendAnother.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.GONE);
                } else {
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                }
                // False tells callCourier to use the delivery courier's code and branch.
                tvConnect.setTag(R.id.item_model, false);
                tvConnect.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvModifyReceive.setVisibility(View.GONE);
                tvReSend.setVisibility(View.GONE);
                tvReceivePreference.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                // The stored user mobile must have at least 8 characters, or substring(7) throws.
                String mobile = SPManager.getInstance().getUser().mobile;
                String mobilePrefix = mobile.substring(0, 3);
                String mobileSuffix = mobile.substring(7);
                // Treats the user as the receiver on an exact match, or when the receiver number
                // contains the first three and the last characters from index 7 of the user's
                // number. For "12345678901" the prefix is "123" and the suffix "8901", so a masked
                // "123****8901" matches.
                if (TextUtils.equals(mobile, item.getReceiverMobile())
                        || (item.getReceiverMobile() != null && item.getReceiverMobile().contains(mobilePrefix) && item.getReceiverMobile().contains(mobileSuffix))) {//收件人为当前用户
                    if (TextUtils.equals(dataType, "R")) {
                        // The row just passed to refresh() keeps confirm-sign hidden until its
                        // position changes or another refresh moves refreshPosition; every other
                        // matching row in the received list shows it.
                        if (getBindingAdapterPosition() == refreshPosition) {//刚刚签收过来的包裹,下拉刷新前-----》重新加载
                            tvConfirmSign.setVisibility(View.GONE);
                        } else {//其他地方进入的包裹
                            tvConfirmSign.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else if (TextUtils.equals(state, context.getString(R.string.tab_sign))) {//签收
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);
                tvWayTitle.setText("已签收: ");

                tvStatusDetail.setText(item.getNewWay());
                tvLatestTime.setText(String.format("签收时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                if (TextUtils.equals(dataType, "R")) {
                    tvSendAnother.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.GONE);
                    tvOnkeyReturn.setVisibility(View.VISIBLE);
                    tvAssess.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvOnkeyReturn.setVisibility(View.GONE);
                    if (item.getEvaluate() == null) {
                        tvAssess.setVisibility(View.VISIBLE);
                    } else {
                        tvAssess.setVisibility(View.GONE);
                    }
                }
                tvReSend.setVisibility(View.GONE);
                tvModifyReceive.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvReceivePreference.setVisibility(View.GONE);
            } else if (TextUtils.equals(state, context.getString(R.string.tab_through))) {//运输中
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);
                if (TextUtils.equals(dataType, "S")) {
                    if (item.getEvaluate() == null) {
                        tvAssess.setVisibility(View.VISIBLE);
                    } else {
                        tvAssess.setVisibility(View.GONE);
                    }
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvReceivePreference.setVisibility(View.GONE);
                    tvModifyReceive.setVisibility(View.GONE);

                } else {
                    tvAssess.setVisibility(View.GONE);
                    tvSendAnother.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.GONE);
                    tvReceivePreference.setVisibility(View.VISIBLE);
                    tvModifyReceive.setVisibility(View.GONE);

                }

                tvDelete.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvReSend.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                tvWayTitle.setText("运输中: ");

                tvStatusDetail.setText(item.getNewWay());
                // Shows the expected delivery time, or a "none yet" text when it is empty.
                if (TextUtils.isEmpty(item.getExpectTime())) {
                    tvLatestTime.setText("预计送达时间: 暂无");
                } else {
                    tvLatestTime.setText(String.format("预计送达时间: %s前", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getExpectTime(), "yyyy-MM-dd HH:mm")));
                }
            } else if (TextUtils.equals(state, context.getString(R.string.shop_self_mail))) {
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);
                tvDelete.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvLatestTime.setText(String.format("下单时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getOrderTime(), "yyyy-MM-dd HH:mm")));
                if (orderStatusBySBUST.equals(NewOrderStatus.Printed) || orderStatusBySBUST.equals(NewOrderStatus.True)) {
                    tvWayTitle.setText("已打印: ");
                    tvStatusDetail.setText("等待运输中");
                    tvCancelOrder.setVisibility(View.GONE);
                } else {
                    tvStatusDetail.setText("待打印");
                    tvStatusDetail.setText("");

                    tvCancelOrder.setVisibility(View.VISIBLE);
                }

                tvAssess.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvModifyReceive.setVisibility(View.GONE);
                tvNotifyReceive.setVisibility(View.VISIBLE);
                tvReSend.setVisibility(View.GONE);
                tvSendAnother.setVisibility(View.GONE);
                tvReceivePreference.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);

            } else if (TextUtils.equals(state, context.getString(R.string.already_pick_up))) {//已取件
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);//箭头
                tvWayTitle.setText("已取件: ");

                tvStatusDetail.setText(item.getNewWay());
                tvLatestTime.setText(String.format("取件时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                if (TextUtils.equals(dataType, "S")) {
                    if (item.getEvaluate() == null) {
                        tvAssess.setVisibility(View.VISIBLE);
                    } else {
                        tvAssess.setVisibility(View.GONE);
                    }
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvReceivePreference.setVisibility(View.GONE);

                } else {
                    tvAssess.setVisibility(View.GONE);
                    tvSendAnother.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.GONE);
                    tvReceivePreference.setVisibility(View.VISIBLE);
                }
                tvConfirmSign.setVisibility(View.GONE);
                tvReSend.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                tvModifyReceive.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
            } else if (TextUtils.equals(state, context.getString(R.string.wait_for_pick_up))) {//等候取件
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);//箭头


                if (TextUtils.equals(dataType, "S")) {
                    tvModifyReceive.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvReSend.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvAssess.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(item.getGotYwyBm())) {//不存在小哥信息
                        tvConnect.setVisibility(View.GONE);
                    } else {//存在小哥信息
                        // True tells callCourier to use the pickup courier's code and branch.
                        tvConnect.setTag(R.id.item_model, true);
                        tvConnect.setVisibility(View.VISIBLE);
                    }
                    tvSendAnother.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvConfirmSign.setVisibility(View.GONE);
                    tvReceivePreference.setVisibility(View.GONE);
                    tvOnkeyReturn.setVisibility(View.GONE);

                } else {
                    hideActions();
                }
                // Three time formats. With no end time it shows "none yet". With both times it
                // shows the start as full date and time followed by the end as hours and minutes
                // only. With only an end time it shows "before" the end.
                if (TextUtils.isEmpty(item.getPreGotEndTime())) {
                    tvLatestTime.setText("期望上门时间: 暂无");
                } else if (!TextUtils.isEmpty(item.getPreGotEndTime()) && !TextUtils.isEmpty(item.getPreGotStartTime())) {
                    tvLatestTime.setText(String.format("期望上门时间：%s ~ %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getPreGotStartTime(), "yyyy-MM-dd HH:mm"), com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getPreGotEndTime(), "HH:mm")));
                } else {
                    tvLatestTime.setText(String.format("期望上门时间：%s前", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getPreGotEndTime(), "yyyy-MM-dd HH:mm")));
                }

            } else if (TextUtils.equals(state, context.getString(R.string.return_package))) {//快件退回
                ivPath.setImageResource(R.mipmap.icon_error_arrow);
                tvWayTitle.setText("快件退回: ");
                tvStatusDetail.setText(item.getNewWay());
                tvLatestTime.setText(String.format("退回时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                if (TextUtils.equals(dataType, "S")) {
                    tvModifyReceive.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvConnect.setVisibility(View.GONE);
                    tvReSend.setVisibility(View.GONE);
                    tvAssess.setVisibility(View.GONE);
                    tvConnect.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvConfirmSign.setVisibility(View.GONE);
                    tvReceivePreference.setVisibility(View.GONE);
                    tvOnkeyReturn.setVisibility(View.GONE);
                } else {
                    hideActions();
                }
                tvFreightTitle.setVisibility(View.GONE);
                tvFreight.setVisibility(View.GONE);

            } else if (TextUtils.equals(state, context.getString(R.string.error_sign))) {//异常签收
                ivPath.setImageResource(R.mipmap.icon_error_arrow);
                tvWayTitle.setText("异常签收: ");
                tvLatestTime.setText(String.format("异常签收时间: %s", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                tvStatusDetail.setText(item.getNewWay());
                if (TextUtils.equals(dataType, "S")) {
                    tvConnect.setVisibility(View.GONE);
                } else {
                    tvConnect.setTag(R.id.item_model, false);
                    tvConnect.setVisibility(View.VISIBLE);
                }

                tvModifyReceive.setVisibility(View.GONE);
                tvNotifyReceive.setVisibility(View.VISIBLE);
                tvConnect.setVisibility(View.GONE);
                tvReSend.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvSendAnother.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvReceivePreference.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                tvFreightTitle.setVisibility(View.GONE);
                tvFreight.setVisibility(View.GONE);
            } else if (TextUtils.equals(state, context.getString(R.string.has_transfer))) {//已转单
                ivPath.setImageResource(R.mipmap.icon_parcel_arrow);

                if (TextUtils.equals(dataType, "S")) {
                    if (item.getEvaluate() == null) {
                        tvAssess.setVisibility(View.VISIBLE);
                    } else {
                        tvAssess.setVisibility(View.GONE);
                    }
                    tvSendAnother.setVisibility(View.VISIBLE);
                    tvNotifyReceive.setVisibility(View.VISIBLE);
                    tvReceivePreference.setVisibility(View.GONE);
                    tvModifyReceive.setVisibility(View.GONE);
                } else {
                    tvAssess.setVisibility(View.GONE);
                    tvSendAnother.setVisibility(View.GONE);
                    tvNotifyReceive.setVisibility(View.GONE);
                    tvReceivePreference.setVisibility(View.VISIBLE);
                    tvModifyReceive.setVisibility(View.GONE);
                }
                tvDelete.setVisibility(View.GONE);
                tvConnect.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvReSend.setVisibility(View.GONE);
                tvConfirmSign.setVisibility(View.GONE);
                tvOnkeyReturn.setVisibility(View.GONE);
                tvWayTitle.setText("已转单: ");

                tvStatusDetail.setText(item.getNewWay());
                if (TextUtils.isEmpty(item.getStatusTime())) {
                    tvLatestTime.setText("转单时间: 暂无");
                } else {
                    tvLatestTime.setText(String.format("转单时间: %s前", com.prisalin.app.common.utils.DateFormatUtils.getStringByFormat(item.getStatusTime(), "yyyy-MM-dd HH:mm")));
                }
            }


            // Runs after the status branches so its freight and pay-button visibility has the last
            // word.
            updatePayInfo(state, payInfo);

            // Share is offered in every list kind except "S".
            if (TextUtils.equals(dataType, "S")) {
                tvShare.setVisibility(View.GONE);
            } else {
                tvShare.setVisibility(View.VISIBLE);
            }
            // Hides the route title and detail when either the latest route text or the mail
            // number is empty, so the texts set above only show when both exist.
            boolean b = TextUtils.isEmpty(item.getNewWay()) || TextUtils.isEmpty(item.getMailNo());
            tvStatusDetail.setVisibility(b ? View.GONE : View.VISIBLE);
            tvWayTitle.setVisibility(b ? View.GONE : View.VISIBLE);
        }

        /** Hides every action button, so a recycled row keeps none from the row it showed before. */
        private void hideActions() {
            tvModifyReceive.setVisibility(View.GONE);
            tvNotifyReceive.setVisibility(View.GONE);
            tvReSend.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvAssess.setVisibility(View.GONE);
            tvConnect.setVisibility(View.GONE);
            tvSendAnother.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvConfirmSign.setVisibility(View.GONE);
            tvReceivePreference.setVisibility(View.GONE);
            tvOnkeyReturn.setVisibility(View.GONE);
        }

        /**
         * Sets the freight line and pay button from payment status. "0" or "2" with a freight
         * amount shows "unpaid" only while picked up or waiting for pickup. "1" with a freight
         * amount shows "paid" unless cancelled. Every other case hides the freight line.
         */
        private void updatePayInfo(String state, OrderListRes.BodyBean.DataBean.PayInfoBean payInfo) {
            if (payInfo != null) {
                if ("0".equals(payInfo.getPayStatus()) || "2".equals(payInfo.getPayStatus())) {
                    if (!TextUtils.isEmpty(payInfo.getFreight())) {
                        if (TextUtils.equals(state, context.getString(R.string.already_pick_up)) || TextUtils.equals(state, context.getString(R.string.wait_for_pick_up))) {
                            tvFreightTitle.setText("未支付：");
                            tvFreight.setText(payInfo.getFreight());
                            // The pay button shows only when online payment is allowed and the pay
                            // type is "onlinepay". For example payStatus "0", freight "12",
                            // waiting for pickup and canOnlinePay true show all three views, while
                            // any other pay type hides all three.
                            tvPayBtn.setVisibility((payInfo.isCanOnlinePay() && "onlinepay".equals(payInfo.getPayType())) ? View.VISIBLE : View.GONE);
                            // Copies the pay button's visibility, so the unpaid amount never shows
                            // without the button; the button must be set first.
                            tvFreightTitle.setVisibility(tvPayBtn.getVisibility());
                            tvFreight.setVisibility(tvPayBtn.getVisibility());
                        } else {
                            tvFreightTitle.setVisibility(View.GONE);
                            tvFreight.setVisibility(View.GONE);
                        }
                    } else {
                        tvFreightTitle.setVisibility(View.GONE);
                        tvFreight.setVisibility(View.GONE);
                    }
                } else if ("1".equals(payInfo.getPayStatus()) && !TextUtils.isEmpty(payInfo.getFreight())) {
                    if (!TextUtils.equals(state, context.getString(R.string.already_cancel))) {
                        tvFreightTitle.setVisibility(View.VISIBLE);
                        tvFreight.setVisibility(View.VISIBLE);
                        tvFreightTitle.setText("已支付：");
                        // Unlike the unpaid branch, the paid amount is formatted through the
                        // money_x string resource.
                        tvFreight.setText(context.getString(R.string.money_x, payInfo.getFreight()));
                    } else {
                        tvFreightTitle.setVisibility(View.GONE);
                        tvFreight.setVisibility(View.GONE);
                    }
                } else {
                    tvFreightTitle.setVisibility(View.GONE);
                    tvFreight.setVisibility(View.GONE);
                }
            } else {
                tvFreightTitle.setVisibility(View.GONE);
                tvFreight.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The base class keeps the list as dataList, which refresh and onDeleteConfirmed search with
     * indexOf.
     */
    public ParcelNewAdapter(List<OrderListRes.BodyBean.DataBean.ListBean> dataList) {
        super(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, and getItemLayoutId ignores it, so all rows share one
        // layout.
        return 3;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_parcel;
    }

    @Override
    protected void bindItem(ParcelViewHolder holder, OrderListRes.BodyBean.DataBean.ListBean parcel) {
        holder.bind(parcel);
    }

    @Override
    protected ParcelViewHolder createViewHolder(View view) {
        return new ParcelViewHolder(view);
    }

    /**
     * indexOf uses the item's equals; when the parcel is not in the list the remembered position
     * is -1. The position is kept so bind can hide confirm-sign on that row.
     */
    public void refresh(OrderListRes.BodyBean.DataBean.ListBean parcel) {
        refreshPosition = dataList.indexOf(parcel);
        notifyItemChanged(refreshPosition);
    }

    /**
     * Only affects rows bound afterwards; the caller must refresh the list for rows already on
     * screen.
     */
    public void setDataType(String type) {
        dataType = type;
    }

    /**
     * Must be called before the first bind, since bind reads string resources from it at once.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the row actions the adapter does not handle itself. onItemDelete receives the
     * item's index in dataList, which is -1 if the item is no longer there.
     */
    public interface OnItemClickListener {

        /**
         * 点击条目
         *
         * @param listBean
         */
        void onItemClick(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 点击再寄
         *
         * @param listBean
         */
        void onItemResend(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 删除包裹
         *
         * @param position
         */
        void onItemDelete(int position);

        /**
         * 点击再寄一个
         *
         * @param listBean
         */
        void sendAnother(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 修改收件人信息
         *
         * @param listBean
         */
        void onModifyReceive(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 签收确认
         *
         * @param listBean
         */
        void onItemConfirmSign(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 分享
         *
         * @param listBean
         */
        void onItemShare(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 通知收件人
         *
         * @param listBean
         */
        void onItemNotifyReceive(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 一键退回
         *
         * @param listBean
         */
        void onekeyReturn(OrderListRes.BodyBean.DataBean.ListBean listBean);

        /**
         * 收件偏好
         *
         * @param listBean
         */
        void onItemReceivePreference(OrderListRes.BodyBean.DataBean.ListBean listBean);
    }

    /**
     * Null-safe, and closes only the latest dialog created by show().
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Error consumer for the order-detail chain; it also receives the deliberate "flow over" stop.
     */
    private static void logError(Throwable error) throws Exception {
        LogUtils.e(TAG, error);
    }

    /**
     * Stops the chain by throwing, so neither the score request nor the evaluation screen runs,
     * while doFinally still closes the loading dialog. It throws on a null response, body or data,
     * the last case after toasting the server message or a fallback. With actionType 1 it dials
     * the courier's phone and then throws.
     */
    private void validateOrderDetail(OrderDetailRes orderDetailRes) throws Exception {
        if (orderDetailRes == null) {
            throw new RuntimeException("orderDetailRes is null");
        }

        if (orderDetailRes.getBody() == null) {
            throw new RuntimeException("orderDetailRes body is null");
        }

        if (orderDetailRes.getBody().getData() == null) {
            UIUtils.showToastSafe(TextUtils.isEmpty(orderDetailRes.getBody().getMessage()) ? "服务器繁忙, 请稍候再试" : orderDetailRes.getBody().getMessage());
            throw new RuntimeException("orderDetailRes data is null");
        }

        if (actionType == 1) {
            SystemFunctionManager.getInstance(context).callPhone(orderDetailRes.getBody().getData().getCourierinfo_ywy_courierphone());
            throw new RuntimeException("flow over");
        }
    }

    /**
     * Runs on the io scheduler after validateOrderDetail, which guarantees non-null detail data.
     * It fills orderData from the list item and the detail, then requests the courier score using
     * the courier number as the courier code and the ludanno field as the branch code. Missing
     * values are sent as empty strings.
     */
    private ObservableSource<EvaluateLevelRes> buildScoreRequest(OrderListRes.BodyBean.DataBean.ListBean tag, OrderDetailRes orderDetailRes) throws Exception {
        orderData = new OrderDetailRes.BodyBean.DataBean();
        orderData.setOrderId(tag.getOrderId());
        orderData.setLudanno(orderDetailRes.getBody().getData().getLudanno());
        orderData.setMailNo(tag.getMailNo());
        orderData.setCourierinfo_ywy_name(orderDetailRes.getBody().getData().getCourierinfo_ywy_name());
        orderData.setCourierinfo_ywy_courierno(orderDetailRes.getBody().getData().getCourierinfo_ywy_courierno());
        orderData.setCourierinfo_ywy_courierphone(orderDetailRes.getBody().getData().getCourierinfo_ywy_courierphone());
        orderData.setAccountId(SPManager.getInstance().getUser().accountId);
        GetYWYScoreReq req = new GetYWYScoreReq();
        GetYWYScoreReq.Request data = new GetYWYScoreReq.Request();

        data.setYwyBm(TextUtils.isEmpty(orderDetailRes.getBody().getData().getCourierinfo_ywy_courierno()) ? "" : orderDetailRes.getBody().getData().getCourierinfo_ywy_courierno());
        data.setBranchCode(!TextUtils.isEmpty(orderDetailRes.getBody().getData().getLudanno()) ? orderDetailRes.getBody().getData().getLudanno() : "");
        req.setData(data);
        req.setAction("member.order.get_ywy_score");
        req.setVersion("V1.0");
        req.setAppid("ydapp");
        req.setOpenid(SPManager.getInstance().getUser().accountId);
        return RetrofitManagement.getInstance().getService(ApiService.class, Config.getConfig("base_url"), false).getCourierScore(RequestBeanUtils.createRequestData(req, false));
    }

    /**
     * Adapts show() to the Consumer signature that doOnSubscribe needs; the disposable is unused.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        show();
    }

    /**
     * A null result throws into the chain's error path. On success it opens EvaluateActivity with
     * the mail number, list kind, orderData and, when present, the score as a Double; otherwise it
     * shows a busy toast. doFinally, not this method, closes the loading dialog.
     */
    private void openEvaluate(OrderListRes.BodyBean.DataBean.ListBean tag, ResponseBean evaluateLevelRes) throws Exception {
        if (evaluateLevelRes == null) {
            throw new RuntimeException("evaluateLevelRes is null");
        }

        if (evaluateLevelRes.isSuccess()) {
            Intent intent = new Intent(context, EvaluateActivity.class);
            intent.putExtra("mail", tag.getMailNo());
            intent.putExtra("type", dataType);
            intent.putExtra("order", orderData);
            EvaluateLevelRes.Response body = (EvaluateLevelRes.Response) evaluateLevelRes.getBody();
            if (body != null && body.getData() != null) {
                intent.putExtra("ywy_score", Double.valueOf(body.getData()));
            }
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof AppCompatActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
        }
    }

    /**
     * Continues only when the response has courier data with a non-empty courier code. It rebuilds
     * orderData with the mail number as order id and the branch code stored in the ludanno field,
     * then hands over to fetchCourierScore. Any other case closes the loading dialog and shows a
     * toast.
     */
    private void handleYwyInfo(OrderListRes.BodyBean.DataBean.ListBean tag, BodyVerifyRes bodyCheck) throws Exception {
        if (bodyCheck != null && bodyCheck.getBody() != null && ((BodyBean) bodyCheck.getBody()).getData() != null && !StringUtils.isEmpty(((YwyInfoBean) ((BodyBean) bodyCheck.getBody()).getData()).getYwyBm())) {
            YwyInfoBean ywyInfoBean = (YwyInfoBean) ((BodyBean) bodyCheck.getBody()).getData();
            // 小哥 id
            orderData = new OrderDetailRes.BodyBean.DataBean();
            orderData.setOrderId(tag.getMailNo());
            orderData.setLudanno(ywyInfoBean.getBranchCode());
            orderData.setMailNo(tag.getMailNo());
            orderData.setCourierinfo_ywy_name(ywyInfoBean.getName());
            orderData.setCourierinfo_ywy_courierno(ywyInfoBean.getYwyBm());
            orderData.setCourierinfo_ywy_courierphone(ywyInfoBean.getMobile());
            orderData.setAccountId(SPManager.getInstance().getUser().accountId);

            fetchCourierScore(ywyInfoBean, orderData);
        } else {
            dismissLoading();
            UIUtils.showToastSafe("暂不能进行服务评价");
        }
    }

    /**
     * Request or mapping failure of the mail-number lookup: closes the loading dialog and shows
     * the same toast as an empty result.
     */
    private void handleYwyError(Throwable error) throws Exception {
        dismissLoading();
        UIUtils.showToastSafe("暂不能进行服务评价");
    }

    /**
     * Same score request as buildScoreRequest, but takes the courier code and branch directly from
     * the looked-up courier info. It adds to compositeDisposable without clearing it, and the
     * result goes to openEvaluateWithScore.
     */
    private void fetchCourierScore(YwyInfoBean ywyInfoBean, OrderDetailRes.BodyBean.DataBean dataBean) {
        GetYWYScoreReq req = new GetYWYScoreReq();
        GetYWYScoreReq.Request data = new GetYWYScoreReq.Request();

        data.setYwyBm(ywyInfoBean.getYwyBm());
        data.setBranchCode(ywyInfoBean.getBranchCode());

        req.setData(data);
        req.setAction("member.order.get_ywy_score");
        req.setVersion("V1.0");
        req.setAppid("ydapp");
        req.setOpenid(SPManager.getInstance().getUser().accountId);

        Observable<EvaluateLevelRes> scoreObservable = RetrofitManagement.getInstance()
                .getService(ApiService.class, Config.getConfig("base_url"), false)
                .getCourierScore(RequestBeanUtils.createRequestData(req, false));

        io.reactivex.disposables.Disposable subscribe = scoreObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(evaluateLevelRes -> openEvaluateWithScore(dataBean, evaluateLevelRes), this::handleScoreError);

        compositeDisposable.add(subscribe);
    }

    /**
     * Score request failure: closes the loading dialog and shows a toast.
     */
    private void handleScoreError(Throwable error) throws Exception {
        dismissLoading();
        UIUtils.showToastSafe("暂不能进行服务评价");
    }

    /**
     * Dials only when the response carries a non-empty mobile number; any other result shows a
     * toast.
     */
    private void callCourierPhone(BodyVerifyRes bodyVerifyRes) throws Exception {
        if (bodyVerifyRes != null && bodyVerifyRes.getBody() != null && ((BodyBean) bodyVerifyRes.getBody()).getData() != null && !StringUtils.isEmpty(((YwyInfoBean) ((BodyBean) bodyVerifyRes.getBody()).getData()).getMobile())) {
            SystemFunctionManager.getInstance(context).callPhone(((YwyInfoBean) ((BodyBean) bodyVerifyRes.getBody()).getData()).getMobile());
        } else {
            UIUtils.showToastSafe("获取小哥信息失败，请稍后重试");
        }
    }

    /**
     * Static because it reads no adapter state; it shows the same toast as an empty lookup result.
     */
    private static void showCourierInfoError(Throwable error) throws Exception {
        UIUtils.showToastSafe("获取小哥信息失败，请稍后重试");
    }

    /**
     * Same as openEvaluate, but this chain has no doFinally, so it closes the loading dialog
     * itself. A null result throws inside the subscriber's consumer, which RxJava sends to
     * handleScoreError, and that method closes the dialog instead.
     */
    private void openEvaluateWithScore(OrderDetailRes.BodyBean.DataBean dataBean, ResponseBean evaluateLevelRes) throws Exception {
        if (evaluateLevelRes == null) {
            throw new RuntimeException("evaluateLevelRes is null");
        }

        if (evaluateLevelRes.isSuccess()) {
            Intent intent = new Intent(context, EvaluateActivity.class);
            intent.putExtra("mail", dataBean.getMailNo());
            intent.putExtra("type", dataType);
            intent.putExtra("order", orderData);
            EvaluateLevelRes.Response body = (EvaluateLevelRes.Response) evaluateLevelRes.getBody();
            if (body != null && body.getData() != null) {
                intent.putExtra("ywy_score", Double.valueOf(body.getData()));
            }
            if (!(context instanceof AppCompatActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
        }
        dismissLoading();
    }

    /**
     * Creates a new loading dialog on every call while a context is set. The dialog can be
     * cancelled with back but not by touching outside it.
     */
    private void initLoadingDialog() {
        if (context != null) {
            loadingDialog = new CustomDialog(context);
            View view = UIUtils.inflate(R.layout.dialog_loading);
            loadingDialog.setMessageView(view);
            loadingDialog.setCancelable(true);
            loadingDialog.setLoadingStyle(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }


    /**
     * Timer callback; the tick value is ignored.
     */
    private void dismissCopyTip(Long aLong) throws Exception {
        copyTipDialog.dismiss();
    }

    /**
     * Closes a tip that is already showing so the tip restarts, then shows it before looking up
     * its text view, because AlertDialog builds its content on show. The window is sized to 100dp
     * square with no dimming and a rounded background.
     */
    private void showCopyTip(String title) {
        if (copyTipDialog != null && copyTipDialog.isShowing()) {
            copyTipDialog.dismiss();
        }
        if (copyTipDialog == null) {
            return;
        }
        copyTipDialog.show();
        TextView textView = copyTipDialog.findViewById(R.id.tv_show_text);
        if (textView != null) {
            textView.setText(title);
        }
        Window window = copyTipDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtil.dip2px(context, 100.0F);
        attributes.height = ScreenUtil.dip2px(context, 100.0F);
        attributes.dimAmount = 0f;
        copyTipDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_black_corner_8);
        copyTipDialog.getWindow().setAttributes(attributes);
        // Disposes the previous timer so an earlier copy cannot close this tip before its full
        // second has passed.
        if (copyTipDisposable != null && !copyTipDisposable.isDisposed()) {
            copyTipDisposable.dispose();
        }
        copyTipDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissCopyTip);
    }

    /**
     * Call when the host goes away. It closes the delete and cancel dialogs and disposes all
     * network subscriptions and the copy-tip timer.
     */
    public void release() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        compositeDisposable.clear();
        Disposable disposable = this.copyTipDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Public entry that also starts the evaluation flows. It builds a new dialog and skips showing
     * it when the host activity is finishing.
     */
    public void show() {
        initLoadingDialog();
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) {
                return;
            }
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Opens the cancel screen with the order id, mail number and paid flag, logs an analytics
     * event, then closes the dialog.
     */
    private void onCancelConfirmed(OrderListRes.BodyBean.DataBean.ListBean tag, boolean isPay, View v) {
        if (tag == null) return;
        ActivityStartManger.goToOrderCancelActivity(context, tag.getOrderId(), tag.getMailNo(), isPay);
        MobclickAgent.onEvent(context, "cancel_list");
        cancelDialog.dismiss();
    }

    /**
     * Closes the dialog first, then hands the deletion to the listener as the item's index;
     * without a listener nothing is deleted.
     */
    private void onDeleteConfirmed(OrderListRes.BodyBean.DataBean.ListBean tag, View v) {
        deleteDialog.dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemDelete(dataList.indexOf(tag));
        }
    }
}

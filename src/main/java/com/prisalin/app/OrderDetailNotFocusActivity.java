/*
 * Shows one order's sender, receiver and order fields and, on request, its list of logistics
 * steps, all driven by three asynchronous requests. OnCreate reads the sign state and order id
 * from the intent, looks up and binds the views, sets up the bottom button for that sign state,
 * and sends the order-detail request. Replies arrive in OnTrigger, which routes each one by
 * comparing its request id with the ids stored when each request was sent. The order reply stores
 * the waybill number that a later tap on the logistics tab sends in the second request. A cancel
 * request is sent by cancelOrder; its successful reply broadcasts the cancellation and closes the
 * screen.
 */
package com.prisalin.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.logisticsinfo.MailNoInfoBean;
import com.prisalin.app.io.logisticsinfo.MailNoInfoReq;
import com.prisalin.app.io.logisticsinfo.MailNoInfoRes;
import com.prisalin.app.io.order.CancelOrderReq;
import com.prisalin.app.io.order.CancelOrderRes;
import com.prisalin.app.io.order.OrderIdDetailBean;
import com.prisalin.app.io.order.OrderIdReq;
import com.prisalin.app.io.order.OrderIdRes;
import com.prisalin.app.view.BottomPopupWindow;
import com.prisalin.app.view.MessageDialog;
import com.prisalin.app.view.dialog.MessageDialogs;
import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrderDetailNotFocusActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Backing list shared with the adapter; the mail-number reply refills this same list object in
     * place, so the adapter keeps seeing it.
     */
    List<MailNoInfoBean> logisticsSteps = new ArrayList<MailNoInfoBean>();
    private AddressBeanAdapter<MailNoInfoBean> adapter;
    private ListView logisticsListView;
    private Context context;
    private TextView backText;
    private TextView sendNameText;
    private TextView sendTelText;
    private TextView sendAddressText;
    private TextView receiveNameText;
    private TextView receiveTelText;
    private TextView receiveAddressText;
    private LinearLayout logisticsInfoLayout;
    private LinearLayout orderDetailLayout;
    private LinearLayout orderDetailExtraLayout;
    private View orderDetailView;
    private View logisticsInfoView;
    private TextView expressWeightText;
    private TextView expressTypeText;
    private TextView paymentMethodText;
    private TextView orderNumText;
    private TextView orderStateText;
    private TextView orderTimeText;
    private TextView waybillNumText;
    private TextView bottomButton;
    /**
     * Sign state from the intent, compared against "0", "1" and "2"; never null after OnCreate,
     * because a missing extra becomes the empty string.
     */
    private String signState;
    /**
     * Ids returned by RequestManager for the last request of each kind. OnTrigger matches replies
     * against them, so a newer call of the same kind replaces the id and an older reply no longer
     * matches.
     */
    private int mailNoRequestId;
    private int queryRequestId;
    private int cancelRequestId;
    /**
     * Waybill number from the last order reply; it is null until that reply arrives, and it is the
     * value the logistics tab sends.
     */
    private String mailNo;
    private String[] cancelReasons = new String[]{"我不想寄了", "信息填错", "想换个时间", "对示例快递不满意", "我不想说", "其他"};
    /**
     * Index into cancelReasons; it starts at the first reason, which is also the picker default
     * set in showCancelReasonPicker.
     */
    private int reasonIndex = 0;
    String orderId;

    @Override
    protected void OnCreate(Bundle savedInstanceState) {

        super.OnCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.order_detail_not_focus);
        Intent intent = getIntent();
        signState = intent.getStringExtra("isSigned");
        orderId = intent.getStringExtra("orderId");
        // Missing extras become empty strings, so the later signState.equals calls never run on
        // null.
        if (signState == null)
            signState = "";
        if (orderId == null)
            orderId = "";

        // Views must be looked up before bindClickListeners and setupStateViews use them.
        findViews();
        bindClickListeners();

        setupStateViews();
        queryOrderDetail(orderId);
    }

    /**
     * States "0" and "2" start the bottom button INVISIBLE; state "1" shows it. For state "0" it is made visible later,
     * only once the order comes back with a pending-pickup status. Any other sign state leaves the
     * button as laid out.
     */
    private void setupStateViews() {
        if (signState.equals("0"))
        {
            logisticsInfoLayout.setVisibility(View.GONE);
            bottomButton.setText("取消订单");
            bottomButton.setVisibility(View.INVISIBLE);
            bottomButton.setOnClickListener(new CancelOrderClickListener(this));
        } else if (signState.equals("1")) {
            bottomButton.setText("评价快递员");
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setOnClickListener(new EvaluateCourierClickListener(this));
        } else if (signState.equals("2")) {
            logisticsInfoLayout.setVisibility(View.GONE);
            bottomButton.setVisibility(View.INVISIBLE);
        }

        // Whichever branch above ran, the list view gets its adapter over logisticsSteps here.
        adapter = new LogisticsStepAdapter(OrderDetailNotFocusActivity.this, this, logisticsSteps,
                R.layout.item_address_detail_list);
        logisticsListView.setAdapter(adapter);
    }

    private void bindClickListeners() {
        orderDetailLayout.setOnClickListener(this);
        logisticsInfoLayout.setOnClickListener(this);
        backText.setOnClickListener(this);
    }

    private void findViews() {
        backText = (TextView) findViewById(R.id.tv_back);

        sendNameText = (TextView) findViewById(R.id.tv_send_name);
        sendTelText = (TextView) findViewById(R.id.tv_send_telnum);
        sendAddressText = (TextView) findViewById(R.id.tv_send_address);
        receiveNameText = (TextView) findViewById(R.id.tv_receive_name);
        receiveTelText = (TextView) findViewById(R.id.tv_receive_telnum);
        receiveAddressText = (TextView) findViewById(R.id.tv_receive_address);

        orderDetailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);
        orderDetailView = findViewById(R.id.view_order_detail);
        logisticsInfoLayout = (LinearLayout) findViewById(R.id.ll_logistics_info);
        logisticsInfoView = findViewById(R.id.view_logistics_info);

        expressWeightText = (TextView) findViewById(R.id.tv_express_weight);
        expressTypeText = (TextView) findViewById(R.id.tv_express_type);
        paymentMethodText = (TextView) findViewById(R.id.tv_payment_method);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        orderStateText = (TextView) findViewById(R.id.tv_order_state);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        waybillNumText = (TextView) findViewById(R.id.tv_waybill_num);

        bottomButton = (TextView) findViewById(R.id.tv_bottom_button);

        logisticsListView = (ListView) findViewById(R.id.lv_logistics_info);

        orderDetailExtraLayout = (LinearLayout) findViewById(R.id.ll_oder_detail_);
    }

    /**
     * Sends request C019 with the order id wrapped in a request bean and keeps the returned id for
     * OnTrigger. It then shows a loading dialog, which the reply handling dismisses.
     */
    private void queryOrderDetail(String orderId) {
        OrderIdReq.OrderIdDetailReqBean requestBean = new OrderIdReq.OrderIdDetailReqBean();
        requestBean.setOrderId(orderId);

        OrderIdReq req = new OrderIdReq();
        req.setData(requestBean);

        queryRequestId = RequestManager.getCaller().call("C019", req, false);

        MessageDialogs.showLoadingMessage(this, "加载中", true);
    }

    /**
     * 函数表述：请求mailNo物流信息
     */
    private void queryMailNoInfo(String mailNo) {
        // Stores the id of the C021 call for reply matching; either branch of the matching reply
        // dismisses the loading dialog.
        MailNoInfoReq.MailNoDetailReqBean requestBean = new MailNoInfoReq.MailNoDetailReqBean();
        requestBean.setMailNo(mailNo);

        MailNoInfoReq req = new MailNoInfoReq();
        req.setData(requestBean);

        mailNoRequestId = RequestManager.getCaller().call("C021", req, false);

        MessageDialogs.showLoadingMessage(this, "加载中 ...", true);
    }


    /**
     * Sends request C035 for the given order. Only a successful reply whose body result is true
     * broadcasts the cancellation and finishes the screen.
     */
    final void cancelOrder(String orderId) {
        CancelOrderReq.CancelOrderRequest reqBean = new CancelOrderReq.CancelOrderRequest(orderId);
        CancelOrderReq req = new CancelOrderReq();
        req.setData(reqBean);

        cancelRequestId = RequestManager.getCaller().call("C035", req, false);

        MessageDialogs.showLoadingMessage(this, "加载中 ...", true);
    }

    @Override
    public void onClick(View v) {
        // The two tabs switch the same area. The logistics tab hides the order-detail parts, shows
        // the step list and fetches the steps again on each tap; the order-detail tab does the
        // opposite and sends no request.
        switch (v.getId()) {
            case R.id.ll_logistics_info:
                logisticsInfoView.setVisibility(View.VISIBLE);
                orderDetailView.setVisibility(View.GONE);
                orderDetailExtraLayout.setVisibility(View.GONE);
                logisticsListView.setVisibility(View.VISIBLE);
                queryMailNoInfo(mailNo);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_order_detail:
                logisticsInfoView.setVisibility(View.GONE);
                orderDetailView.setVisibility(View.VISIBLE);
                orderDetailExtraLayout.setVisibility(View.VISIBLE);
                logisticsListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnTrigger(int eventType, TriggerEvent event) {
        // Only response events are handled; all other event types are ignored.
        switch (eventType) {
            case RequestManager.TRIGGER_RESPONSE:
                ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
                if (wrapper.getParam() != null) {
                    String msg = wrapper.getParam().getMsg();
                    // Replies are routed by request id, and a reply matching none of the three
                    // stored ids is ignored.
                    if (queryRequestId == wrapper.getReqID()) {
                        if (wrapper.getParam().isSuccess()) {
                            OrderIdRes res = (OrderIdRes) wrapper.getParam();

                            OrderIdDetailBean bean = res.getBody().getData();
                            if (bean != null) {
                                String[] sendPhoneStrings;
                                String senderMobile;
                                sendNameText.setText(bean.getContact().getSenderName());
                                senderMobile = bean.getContact().getSenderMobile();
                                // Eleven-digit numbers are shown as 3-4-4 groups, so 12345678901
                                // becomes 123-4567-8901; any other length leaves the field
                                // unchanged.
                                if (senderMobile.length() == 11) {
                                    sendPhoneStrings = new String[3];
                                    sendPhoneStrings[0] = senderMobile.substring(0, 3);
                                    sendPhoneStrings[1] = senderMobile.subSequence(3, 7).toString();
                                    sendPhoneStrings[2] = senderMobile.substring(7, 11).toString();
                                    sendTelText.setText(sendPhoneStrings[0] + "-" + sendPhoneStrings[1] + "-"
                                            + sendPhoneStrings[2]);
                                }

                                // Province, city and area are joined with no separator, and two
                                // spaces come before the street address.
                                sendAddressText.setText(bean.getContact().getSenderProvince()
                                        + bean.getContact().getSenderCity() + bean.getContact().getSenderArea() + "  "
                                        + bean.getContact().getSenderAddress());
                                receiveNameText.setText(bean.getContact().getReceiverName());

                                String receivePhoneStrings;

                                receivePhoneStrings = bean.getContact().getReceiverMobile();

                                if (receivePhoneStrings.length() == 11) {
                                    receiveTelText
                                            .setText(receivePhoneStrings.substring(0, 3) + "-" + receivePhoneStrings.substring(3, 7) + "-" + receivePhoneStrings.substring(7, 11));
                                }
                                receiveAddressText
                                        .setText(bean.getContact().getReceiverProvince() + bean.getContact().getReceiverCity()
                                                + bean.getContact().getReceiverArea() + "  " + bean.getContact().getReceiverAddress());

                                expressWeightText.setText(bean.getWeight());

                                // Parallel tables: the code at position i names the category at
                                // the same position.
                                String[] special = new String[]{"食品", "电子产品", "书籍", "衣物", "玩具乐器", "贵重品", "文件票件",
                                        "化妆品", "体育用品", "工艺品", "电子仪器", "办公用品", "收藏品", "其他"};

                                String[] specialCode = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
                                        "13"};

                                // The raw value is shown first. Only when it equals one of the
                                // codes "0" to "13" is it replaced by the category, so "2" picks
                                // special[2], and Integer.valueOf only ever parses a known code.
                                // Other values stay as sent.
                                String otherSpecialStr = bean.getSpecial();
                                if (otherSpecialStr != null) {
                                    expressTypeText.setText(otherSpecialStr);
                                    for (int i = 0; i < specialCode.length; i++) {
                                        String specialCodeStr = specialCode[i];
                                        if (otherSpecialStr.equals(specialCodeStr)) {
                                            expressTypeText.setText(special[Integer.valueOf(otherSpecialStr)]);
                                            break;
                                        }
                                    }
                                }

                                // "N" and "Y" map to the two payment labels; any other value
                                // leaves the payment field as it was.
                                String pay = bean.getIsCollect();
                                if (pay.equals("N")) {
                                    paymentMethodText.setText("寄付");
                                } else if (pay.equals("Y")) {
                                    paymentMethodText.setText("到付");
                                }

                                orderNumText.setText(bean.getOrderId());

                                String orderStatus;
                                // Known status codes map to display labels. Every other value
                                // counts as awaiting pickup, and for sign state "0" this is the
                                // point where the bottom button becomes visible.
                                switch (bean.getOrderStatus()) {
                                    case "subfail":
                                        orderStatus = "下单失败";
                                        break;
                                    case "signed":
                                        orderStatus = "已签收";
                                        break;
                                    case "got":
                                        orderStatus = "已取件";
                                        break;
                                    case "transit":
                                        orderStatus = "运输中";
                                        break;
                                    case "cancel":
                                        orderStatus = "已取消";
                                        break;
                                    case "signfail":
                                        orderStatus = "签收失败";
                                        break;
                                    default:
                                        //待揽件 pickup
                                        orderStatus = "待揽件";
                                        if (signState.equals("0")) {
                                            bottomButton.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                }
                                orderStateText.setText(orderStatus);

                                String time;
                                time = bean.getCreateTm();
                                // The last two characters of the creation time are cut off, so a
                                // 12-character string keeps its first 10; a string shorter than
                                // two characters leaves the field unchanged.
                                if (time.length() >= 2) {
                                    time = time.substring(0, time.length() - 2);
                                    orderTimeText.setText(time);
                                }

                                String number = bean.getMailNo();
                                // A non-empty waybill number reveals the logistics tab, which sign
                                // states "0" and "2" start hidden; an empty one shows a
                                // not-yet-generated label instead.
                                if (!number.equals("")) {
                                    waybillNumText.setText(bean.getMailNo());
                                    logisticsInfoLayout.setVisibility(View.VISIBLE);
                                } else {
                                    waybillNumText.setText("运单号尚未生成");
                                }
                                // Stored even when empty, although the logistics tab only becomes
                                // visible for a non-empty value.
                                mailNo = bean.getMailNo();
                                MessageDialogs.dismiss();
                            }
                        } else {
                            MessageDialogs.dismiss();
                            if (msg != null && !msg.isEmpty()) {
                                showToast(msg, 0);
                            } else {
                                MessageDialogs.showErrorMessage(OrderDetailNotFocusActivity.this, "网络异常！");
                            }
                        }

                    } else if (mailNoRequestId == wrapper.getReqID()) {
                        if (wrapper.getParam().isSuccess()) {

                            MailNoInfoRes res = (MailNoInfoRes) wrapper.getParam();

                            MailNoInfoRes.MailNoResponse body = res.getBody();
                            MailNoInfoRes.MailNoResponse.MailNoBean mailNoBean = body.getData();
                            if (mailNoBean != null) {
                                // The list is refilled in place and then reversed, so the steps
                                // appear in the opposite order to the reply: steps A, B, C display
                                // as C, B, A.
                                logisticsSteps.clear();
                                logisticsSteps.addAll(mailNoBean.getSteps());
                                Collections.reverse(logisticsSteps);
                                adapter.notifyDataSetChanged();
                            }
                            MessageDialogs.dismiss();
                        } else {
                            MessageDialogs.dismiss();
                            if (msg != null && !msg.isEmpty()) {
                                MessageDialogs.showInfoMessage(OrderDetailNotFocusActivity.this, msg);
                            } else {
                                MessageDialogs.showErrorMessage(OrderDetailNotFocusActivity.this, "网络异常！");
                            }
                        }
                    } else if (cancelRequestId == wrapper.getReqID()) {
                        if (wrapper.getParam().isSuccess()) {
                            CancelOrderRes.CancelOrderResponse body = ((CancelOrderRes) wrapper.getParam()).getBody();
                            MessageDialogs.dismiss();
                            // The request can succeed while the body reports no cancellation. Only
                            // a true result broadcasts action "OrderCanceled" with extra
                            // "orderCanceled" set to "true" and closes the screen; otherwise a
                            // dialog says the order does not exist or is already cancelled.
                            if (body.isResult()) {
                                Intent intent = new Intent("OrderCanceled");
                                intent.putExtra("orderCanceled", "true");
                                sendBroadcast(intent);
                                finish();
                            } else
                                new MessageDialog(context, "提示", "订单不存在或已经取消");
                        } else {
                            MessageDialogs.dismiss();
                            if (msg != null && !msg.isEmpty()) {
                                MessageDialogs.showInfoMessage(OrderDetailNotFocusActivity.this, msg);
                            } else {
                                MessageDialogs.showErrorMessage(OrderDetailNotFocusActivity.this, "网络异常！");
                            }
                        }
                    }

                } else {
                    // A reply without a parsed payload cannot be matched by id, so any loading
                    // dialog is closed and a generic failure message is shown.
                    MessageDialogs.dismiss();
                    MessageDialogs.showErrorMessage(context, "操作不成功，请稍后再试!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom popup with the cancel-reason layout and fills its wheel picker from
     * cancelReasons, starting at index 0. The confirm and cancel buttons go to listeners that
     * receive this activity and the popup.
     */
    final void showCancelReasonPicker() {
        BottomPopupWindow popupWindow = new BottomPopupWindow(this.context);
        popupWindow.showDownPopWindow(R.layout.cancel_order_reason_picker);

        TextView tvConfirm = (TextView) popupWindow.findViewById(R.id.confirm);
        TextView tvCancel = (TextView) popupWindow.findViewById(R.id.cancel);

        ScrollerNumberPicker picker = (ScrollerNumberPicker) popupWindow.findViewById(R.id.picker_cancel_order);
        picker.setData(Arrays.asList(cancelReasons));
        picker.setDefault(0);


        tvConfirm.setOnClickListener(new CancelReasonConfirmListener(this, popupWindow));
        tvCancel.setOnClickListener(new CancelReasonCancelListener(this, popupWindow));

    }


}

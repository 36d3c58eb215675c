/*
 * Turns a list of order records into recycler rows. View type 0 gets the order card that
 * ExpressViewHolder fills, and any other type gets the footer row held by FootHolder.
 * bindViewHolder passes data only to order holders. Each order holder's bind stores its current
 * bean as the copy icon's tag, so the copy listener, set up once per holder, always reads the
 * order the row shows now. bind picks the status text, colour, time line, title and route line
 * from a status looked up by the order's status code.
 */
package com.prisalin.app.function.courier.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ClipboardUtils;
import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.NewOrderStatus;
import com.prisalin.app.common.config.enumeration.OrderState;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapterWithFoot;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.OrderListRes;

import java.util.List;

/**
 * @description:订单列表适配器
 */
public class ExpressAdapter extends BaseRecyclerViewAdapterWithFoot<OrderListRes.BodyBean.DataBean.ListBean, ClickableViewHolder> {

    /**
     * Used for string and colour resources, the copy toast and the shared dialog builder, so every
     * row depends on it.
     */
    private final Context context;

    public ExpressAdapter(Context context, List<OrderListRes.BodyBean.DataBean.ListBean> tasks) {
        super(tasks);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 0 is the order card and every other value is the footer. createViewHolder
        // makes the same split, so the two must change together.
        if (viewType == 0) {
            return R.layout.item_express;
        } else {
            return R.layout.item_home_foot;
        }
    }

    @Override
    protected ClickableViewHolder createViewHolder(View view, int viewType) {
        if (viewType == 0) {
            return new ExpressViewHolder(view);
        } else {
            return new FootHolder(view);
        }
    }

    @Override
    protected void bindViewHolder(ClickableViewHolder holder, OrderListRes.BodyBean.DataBean.ListBean item) {
        // Footer holders show no order data, so only order holders are bound.
        if (holder instanceof ExpressViewHolder) {
            ((ExpressViewHolder) holder).bind(item);
        }
    }

    @Override
    protected int getClickViewId() {
        // Gives the base class the ctl_root id as the click view id for rows.
        return R.id.ctl_root;
    }

    /**
     * One dialog for the whole adapter, shared by all rows. The first copy click builds it and
     * later clicks reuse it.
     */
    private AlertDialog dialog;
    /**
     * Holds the view references of one order card. It is recycled across orders, so bind must set
     * every view whose state differs between statuses.
     */
    public class ExpressViewHolder extends ClickableViewHolder {

        private final TextView mailNoText;
        private final TextView statusText;
        private final TextView latestTimeText;
        private final TextView statusDetailText;
        private final TextView nameText;
        private final TextView receiverText;
        private final TextView receiveCityText;
        private final TextView sendCityText;
        private final ImageView copyIcon;
        private final TextView wayTitleText;
        private final ImageView pathIcon;
        private final View pickCodeGroup;
        private final TextView pickCodeText;
        private final TextView freightTitleText;
        private final TextView freightText;
        private final ImageView superQuickIcon;
        /**
         * Views are looked up once per holder. The copy listener is attached here rather than in
         * bind, which is why it reads the bean back from the icon's tag.
         */
        ExpressViewHolder(View root) {
            super(root);
            mailNoText = root.findViewById(R.id.tv_mail_no);
            statusText = root.findViewById(R.id.tv_status);
            latestTimeText = root.findViewById(R.id.tv_latest_time);
            statusDetailText = root.findViewById(R.id.tv_status_detail);

            nameText = root.findViewById(R.id.tv_name);
            receiverText = root.findViewById(R.id.tv_receiver);
            receiveCityText = root.findViewById(R.id.tv_receive);
            sendCityText = root.findViewById(R.id.tv_send);
            copyIcon = root.findViewById(R.id.iv_copy);
            wayTitleText = root.findViewById(R.id.tv_way_title);
            pathIcon = root.findViewById(R.id.iv_path);
            pickCodeGroup = root.findViewById(R.id.group_pick_code);
            pickCodeText = root.findViewById(R.id.tv_pick_code);
            freightTitleText = root.findViewById(R.id.tv_freight_title);
            freightText = root.findViewById(R.id.tv_freight);
            superQuickIcon = root.findViewById(R.id.iv_super_quick);

            //点击一键复制
            copyIcon.setOnClickListener(v -> {
                // The tag is the bean from the latest bind, so after recycling the copy acts on
                // the order now on screen.
                OrderListRes.BodyBean.DataBean.ListBean listBean = (OrderListRes.BodyBean.DataBean.ListBean) copyIcon.getTag();
                //获取订单编号/运单
                String mail;
                // An order with no mail number yet is copied by its order id. For example, mailNo
                // "" and orderId "A1" copies "A1".
                if (TextUtils.isEmpty(listBean.getMailNo())) {
                    mail = listBean.getOrderId();
                } else {
                    mail = listBean.getMailNo();
                }
                // The chosen number is saved under the key "order_id" even when it is a mail
                // number.
                SPManager.getUserSP().putString("order_id", mail);
                // Puts the same mail-number-or-order-id choice on the clipboard under the label
                // "Mail_number".
                ClipboardUtils.copyText("Mail_number", TextUtils.isEmpty(listBean.getMailNo()) ? listBean.getOrderId(): listBean.getMailNo());
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(context)
                            .setView(R.layout.dialog_show_tip).create();
                }
                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
            });
        }

        /**
         * Fills every part of the card from one bean. Most later steps test the resolved status
         * string, so the order of steps matters: the route-line check at the end relies on flags
         * and title visibility set by the status branches.
         */
        public void bind(OrderListRes.BodyBean.DataBean.ListBean bean) {
            // A null bean returns early, so the row keeps whatever the previous order set.
            if (bean == null) return;
            copyIcon.setTag(bean);
            copyIcon.setVisibility(View.VISIBLE);
            nameText.setText(bean.getSenderName());
            receiverText.setText(bean.getReceiverName());
            //收件人地址
            String receiverCity = bean.getReceiverCity();
            // Long city names are cut to six chars plus "...". For example, "Shenzhen" (8) shows
            // as "Shenzh...", and a six-char name is left whole.
            if (receiverCity != null && receiverCity.length() > 6) {
                receiverCity = receiverCity.substring(0, 6) + "...";
            }
            receiveCityText.setText(receiverCity); // 收件人地址
            //发件人地址
            String senderCity = bean.getSenderCity();
            if (senderCity != null && senderCity.length() > 6) {
                senderCity = senderCity.substring(0, 6) + "...";
            }
            sendCityText.setText(senderCity); //发件人地址
            if (TextUtils.isEmpty(bean.getPickCode())) {
                pickCodeGroup.setVisibility(View.GONE);
            } else {
                pickCodeGroup.setVisibility(View.VISIBLE);
                pickCodeText.setText(bean.getPickCode());
            }
            //新状态
            NewOrderStatus newOrderStatus = NewOrderStatus.getTypeByCode(bean.getOrderStatus());
            // Statuses are compared by their display text against string resources, so each branch
            // matches only if the enum's state text equals that resource.
            String newStatus = newOrderStatus.getState();
            // The pick code is shown only while the order waits for pickup and has a non-empty
            // code. Every other status hides the group, so a recycled row never keeps an old code.
            if (TextUtils.equals(newStatus, context.getString(R.string.wait_for_pick_up))) {
                if (TextUtils.isEmpty(bean.getPickCode())) {
                    pickCodeGroup.setVisibility(View.GONE);
                } else {
                    pickCodeGroup.setVisibility(View.VISIBLE);
                    pickCodeText.setText(bean.getPickCode());
                }
            } else {
                pickCodeGroup.setVisibility(View.GONE);
            }
            statusText.setText(newStatus);
            //订单状态  already_cancel 已取消   return_package 快件退回
            if (TextUtils.equals(newStatus, context.getString(R.string.already_cancel))) {
                // Status colour: cancelled uses text_gray3, signed uses bg_black, returned or
                // abnormally signed uses red_d72900, and every other status uses yellow_FA7700.
                statusText.setTextColor(context.getResources().getColor(R.color.text_gray3));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.tab_sign))) {
                statusText.setTextColor(context.getResources().getColor(R.color.bg_black));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.return_package)) ||
                    TextUtils.equals(newStatus, context.getString(R.string.error_sign))) {
                statusText.setTextColor(context.getResources().getColor(R.color.red_d72900));
            } else {
                statusText.setTextColor(context.getResources().getColor(R.color.yellow_FA7700));
            }
            //显示运单号
            if (!TextUtils.isEmpty(bean.getMailNo())) {
                // Shows the mail number through the mail_number format when present, and otherwise
                // the order id through order_number.
                mailNoText.setText(String.format(context.getString(R.string.mail_number), bean.getMailNo()));
            } else {
                mailNoText.setText(String.format(context.getString(R.string.order_number), bean.getOrderId()));
            }

            // Product type "100" shows the super-quick icon, except while waiting for pickup.
            if ("100".equals(bean.getProductType()) && !TextUtils.equals(newStatus, context.getString(R.string.wait_for_pick_up))) {
                superQuickIcon.setVisibility(View.VISIBLE);
            } else {
                superQuickIcon.setVisibility(View.GONE);
            }
            // Reset on each bind because the pickup and fallback branches hide the title, and a
            // recycled row would keep it hidden.
            wayTitleText.setVisibility(View.VISIBLE);
            // Set by the branches whose detail line is not route text, so the route check at the
            // end leaves that line shown.
            boolean detailWithoutRoute = false;
            //判断状态返回不同提示文本
            if (TextUtils.equals(newStatus, context.getString(R.string.already_cancel))) {
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleText.setText("订单已取消");
                statusDetailText.setText(bean.getNewWay());
                latestTimeText.setText(String.format("取消时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.deliverying))){
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleText.setText("派件中: "); //最新一条物流
                statusDetailText.setText(bean.getNewWay());
                // Only this branch and the in-transit branch show a "暂无" placeholder for an empty
                // time. The cancel, signed, picked-up and error branches format the time without
                // that check.
                if (TextUtils.isEmpty(bean.getStatusTime())) {
                    latestTimeText.setText("派送时间: 暂无");
                } else {
                    latestTimeText.setText(String.format("派送时间: %s",
                            DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
                }
            } else if (TextUtils.equals(newStatus, context.getString(R.string.tab_sign))) {
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleText.setText("已签收: "); //最新一条物流
                statusDetailText.setText(bean.getNewWay());
                latestTimeText.setText(String.format("签收时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.tab_through))) {
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleText.setText("运输中: "); //最新一条物流
                statusDetailText.setText(bean.getNewWay());
                // In transit shows the expected delivery time, not the status time.
                if (TextUtils.isEmpty(bean.getExpectTime())) {
                    latestTimeText.setText("预计送达时间: 暂无");
                } else {
                    latestTimeText.setText(String.format("预计送达时间: %s",
                            DateFormatUtils.getStringByFormat(bean.getExpectTime(), "yyyy-MM-dd HH:mm")));
                }
            } else if (TextUtils.equals(newStatus, context.getString(R.string.shop_self_mail))) {
                // 待打印和已打印状态不显示物流信息时间
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                latestTimeText.setText(String.format("下单时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                // Printed or True shows a fixed detail line and sets the flag so it stays visible
                // without route data. Otherwise the title is "待打印" and the detail is empty.
                if (newOrderStatus.equals(NewOrderStatus.Printed) || newOrderStatus.equals(NewOrderStatus.True)) {
                    wayTitleText.setText("已打印: ");
                    statusDetailText.setText("等待运输中");
                    detailWithoutRoute = true;
                } else {
                    wayTitleText.setText("待打印");
                    statusDetailText.setText("");
                }
            } else if (TextUtils.equals(newStatus, context.getString(R.string.wait_for_pick_up))) {
                // 待揽件状态显示期望上门时间
                wayTitleText.setVisibility(View.GONE);  //处理待揽件状态，暂不显示物流信息
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                // An empty end time shows "暂无". With both start and end, the line shows "start ~
                // end", with the start as full date and time and the end as HH:mm only. With only
                // the end, it shows "end前".
                if (TextUtils.isEmpty(bean.getPreGotEndTime())) {
                    latestTimeText.setText("期望上门时间: 暂无");
                } else {
                    if(!TextUtils.isEmpty(bean.getPreGotEndTime()) && !TextUtils.isEmpty(bean.getPreGotStartTime())){
                        latestTimeText.setText(String.format("期望上门时间: %s ~ %s",DateFormatUtils.getStringByFormat(
                                        bean.getPreGotStartTime(), "yyyy-MM-dd HH:mm"),
                                DateFormatUtils.getStringByFormat(bean.getPreGotEndTime(), "HH:mm")));
                    }else{
                        latestTimeText.setText(String.format("期望上门时间: %s前",DateFormatUtils.getStringByFormat(
                                bean.getPreGotEndTime(), "yyyy-MM-dd HH:mm")));
                    }
                }
            } else if (TextUtils.equals(newStatus, context.getString(R.string.already_pick_up))) {
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleText.setText("已取件: "); //最新一条物流
                statusDetailText.setText(bean.getNewWay());
                latestTimeText.setText(String.format("取件时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.return_package))) {
                // Returned and abnormally signed orders are the only statuses that use the error
                // arrow.
                pathIcon.setImageResource(R.mipmap.icon_error_arrow);
                wayTitleText.setText("快件退回: "); //退回单物流
                statusDetailText.setText(bean.getNewWay());
                latestTimeText.setText(String.format("异常时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(newStatus, context.getString(R.string.error_sign))) {
                pathIcon.setImageResource(R.mipmap.icon_error_arrow);
                wayTitleText.setText("异常签收: "); //异常签收单物流
                statusDetailText.setText(bean.getNewWay());
                latestTimeText.setText(String.format("异常签收时间: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else {
                // For an unrecognised status, the title is hidden, so the final check collapses
                // the route line when the mail number is missing.
                wayTitleText.setVisibility(View.GONE);
                pathIcon.setImageResource(R.mipmap.icon_parcel_arrow);
                latestTimeText.setText(String.format("最新物流: %s",
                        DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
                // With no route text, the detail line falls back to the OrderState description for
                // the same code. The flag then keeps that description visible.
                statusDetailText.setText(TextUtils.isEmpty(bean.getNewWay()) ? OrderState.getTypeByCode(bean.getOrderStatus()).getDes(): bean.getNewWay());
                detailWithoutRoute = TextUtils.isEmpty(bean.getNewWay());
            }
            //判断有无物流
            if (!detailWithoutRoute && (TextUtils.isEmpty(bean.getNewWay()) || TextUtils.isEmpty(bean.getMailNo()))) {
                if (wayTitleText.getVisibility() == View.GONE) {
                    statusDetailText.setVisibility(View.GONE);
                } else {
                    statusDetailText.setText(" ");
                    statusDetailText.setVisibility(View.INVISIBLE);
                }
            }else{
                // Set explicitly because a recycled row may have had the detail hidden by an
                // earlier order.
                statusDetailText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Footer row. It carries no order data and is never bound.
     */
    public class FootHolder extends ClickableViewHolder {
        FootHolder(View foot) {
            super(foot);
            // Passes the whole footer view and the inherited listener to bindListener.
            bindListener(foot, listener);
        }
    }

}

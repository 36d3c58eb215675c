/*
 * Binds order details to item_mail_list rows showing the receiver's name, phone and joined
 * address. Each bind stores the whole order as the tag of the name, address and share views, and
 * one click listener, shared by all rows, reads it back. Name or address taps open the order map
 * detail screen, and share taps open the share screen, both with the order id. Orders whose status
 * equals "subfail" get the failed icon, gray text and a gray circle; all others get the share
 * icon, black text and a yellow circle.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.net.OrderDetailRes;

import java.util.List;

public class MailListAdapter extends BaseRecyclerViewAdapter<OrderDetailRes.BodyBean.DataBean, MailListAdapter.MailViewHolder> {

    private Context context;

    public MailListAdapter(Context context, List<OrderDetailRes.BodyBean.DataBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void onBindItem(MailViewHolder holder, OrderDetailRes.BodyBean.DataBean dataBean) {
        holder.bind(dataBean);
    }

    @Override
    protected MailViewHolder createViewHolder(final View view) {
        return new MailViewHolder(view);
    }

    @Override
    protected int getItemLayoutId(final int viewType) {
        return R.layout.item_mail_list;
    }

    public class MailViewHolder extends ClickableViewHolder {

        private TextView iconView, namePhoneView, addressView;
        private ImageView shareView;

        public MailViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.tv_icon);
            namePhoneView = itemView.findViewById(R.id.tv_name_phone);
            addressView = itemView.findViewById(R.id.tv_address);
            shareView = itemView.findViewById(R.id.iv_share);

            namePhoneView.setOnClickListener(clickListener);
            addressView.setOnClickListener(clickListener);
            shareView.setOnClickListener(clickListener);
        }

        public void bind(OrderDetailRes.BodyBean.DataBean item) {
            // Tags are set before the null checks, so a null item also clears the tags on a
            // recycled row and its taps are ignored.
            namePhoneView.setTag(item);
            addressView.setTag(item);
            shareView.setTag(item);

            if (item == null) {
                return;
            }

            // Returns with the tags already set, so taps still open the order, but the row's texts
            // and colors are not updated.
            if (item.getContact() == null) {
                return;
            }

            OrderDetailRes.BodyBean.DataBean.ContactBean contact = item.getContact();

            // TextUtils.equals treats a null status as different from "subfail", so a null status
            // gets the normal look.
            if (TextUtils.equals(item.getOrderStatus(), "subfail")) {
                shareView.setImageResource(R.mipmap.icon_state_failed);
                namePhoneView.setTextColor(context.getResources().getColor(R.color.text_gray3));
                addressView.setTextColor(context.getResources().getColor(R.color.bg_gray_a3a3a3));
                iconView.setTextColor(context.getResources().getColor(R.color.bg_white));
                iconView.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_circle));
            } else {
                shareView.setImageResource(R.mipmap.icon_share);
                iconView.setTextColor(context.getResources().getColor(R.color.bg_black));
                namePhoneView.setTextColor(context.getResources().getColor(R.color.bg_black));
                addressView.setTextColor(context.getResources().getColor(R.color.bg_black_666666));
                iconView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_circle));
            }

            StringBuilder sb = new StringBuilder();

            String receiverName = contact.getReceiverName();
            String receiverMobile = contact.getReceiverMobile();
            // StringBuilder writes a null name or mobile as the text "null".
            namePhoneView.setText(sb.append(receiverName).append(" ").append(receiverMobile));

            // A fresh builder keeps the address from being appended after the name and phone text.
            sb = new StringBuilder();

            String receiverProvince = contact.getReceiverProvince();
            String receiverCity = contact.getReceiverCity();
            String receiverArea = contact.getReceiverArea();
            String receiverAddress = contact.getReceiverAddress();

            addressView.setText(sb.append(receiverProvince).append(receiverCity).append(receiverArea).append(receiverAddress));
        }
    }

    /**
     * Set when the adapter is constructed, before any holder attaches it to its views.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderDetailRes.BodyBean.DataBean tag = (OrderDetailRes.BodyBean.DataBean) v.getTag();
            int vId = v.getId();
            switch (vId) {
                case R.id.tv_address:
                case R.id.tv_name_phone:
                    if (tag != null)
                        ActivityStartManger.goToOrderMapDetailSignedActivity(context, tag.getOrderId(), "", false);
                    break;
                case R.id.iv_share:
                    // Only the share case uses the tag's order id for the share screen; the third
                    // argument is passed as null.
                    if (tag != null) {
                        ActivityStartManger.goToShareActivity(context, tag.getOrderId(), null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}

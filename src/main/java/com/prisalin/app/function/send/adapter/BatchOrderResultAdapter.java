/*
 * Binds batch order results to rows of the item_mail_list layout, showing each receiver's name,
 * phone and full address. Each bind stores the result's contact as the tag of the name, address
 * and share views. One click listener, shared by all rows, reads that tag back, and for taps on
 * the name or address it opens the order map detail screen for the contact's order id. Failed
 * results get a failed icon, gray text and a gray circle. Other results get a share icon, black
 * text and a yellow circle.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.BatchOrderResult;
import com.prisalin.app.function.send.bean.BatchSendRes;

import java.util.List;

public class BatchOrderResultAdapter extends BaseRecyclerViewAdapter<BatchOrderResult, BatchOrderResultAdapter.MailViewHolder> {

    /**
     * Used both to look up colors and drawables and as the context for starting the detail screen.
     */
    private Context context;

    public BatchOrderResultAdapter(Context context, List<BatchOrderResult> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void onBindItem(BatchOrderResultAdapter.MailViewHolder holder, BatchOrderResult batchOrderResult) {
        holder.bind(batchOrderResult);
    }

    @Override
    protected MailViewHolder createViewHolder(final View view) {
        return new MailViewHolder(view);
    }

    @Override
    protected int getItemLayoutId(final int viewType) {
        return R.layout.item_mail_list;
    }

    /**
     * Inner, not static, so it can reach the adapter's context and clickListener.
     */
    public class MailViewHolder extends ClickableViewHolder {

        private TextView iconView, namePhoneView, addressView;
        private ImageView shareView;

        MailViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.tv_icon);
            namePhoneView = itemView.findViewById(R.id.tv_name_phone);
            addressView = itemView.findViewById(R.id.tv_address);
            shareView = itemView.findViewById(R.id.iv_share);

            // clickListener is an adapter field set when the adapter is built, so it already
            // exists when holders are created.
            namePhoneView.setOnClickListener(clickListener);
            addressView.setOnClickListener(clickListener);
            shareView.setOnClickListener(clickListener);
        }

        public void bind(BatchOrderResult item) {
            if (item == null) {
                return;
            }

            // Tags are set again on every bind, so a recycled row never keeps the contact of an
            // earlier result.
            namePhoneView.setTag(item.getContact());
            addressView.setTag(item.getContact());
            shareView.setTag(item.getContact());

            // Both branches set the icon, all three text colors and the circle background, so a
            // recycled row never mixes the failed and normal looks.
            if (!item.isResult()) {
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

            // Assumes every result carries a contact, since its getters are called without a null
            // check.
            BatchSendRes.Response.DataBean.ContactListBean contact = item.getContact();
            namePhoneView.setText(String.format("%s %s", contact.getReceiverName(), contact.getReceiverMobile()));
            // Province, city, area and street are joined with no separator into one line.
            addressView.setText(String.format("%s%s%s%s", contact.getReceiverProvince(), contact.getReceiverCity(), contact.getReceiverArea(), contact.getReceiverAddress()));
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BatchSendRes.Response.DataBean.ContactListBean tag = (BatchSendRes.Response.DataBean.ContactListBean) v.getTag();
            int vId = v.getId();
            switch (vId) {
                case R.id.tv_address:
                case R.id.tv_name_phone:
                    if (tag != null)
                        ActivityStartManger.goToOrderMapDetailSignedActivity(context, tag.getOrderId(), "", false);
                    break;
                // Taps on the share view land here and do nothing in this adapter.
                default:
                    break;
            }
        }
    };
}

/*
 * Lists past invoice requests, binding each record's fixed electronic-invoice name, item type,
 * formatted total, creation time and status into item_invoice_history. The holder finds its
 * adapter through getBindingAdapter and uses the item count to set the margins of the first and
 * last rows.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.net.InvoiceRecordRes.BodyBean.DataBean.ListBean;

import java.util.List;

/**
 * @decs: 开票历史adapter
 */
public class InvoiceHistoryAdapter extends BaseRecyclerViewAdapter<ListBean, InvoiceHistoryAdapter.InvoiceViewHolder> {
    public InvoiceHistoryAdapter(List<ListBean> data) {
        super(data);
    }

    @Override
    protected InvoiceViewHolder createViewHolder(View view) {
        return new InvoiceViewHolder(view);
    }

    @Override
    protected void bindItem(InvoiceViewHolder holder, ListBean item) {
        holder.bind(item);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_invoice_history;
    }

    @Override
    protected int getClickViewId() {
        return R.id.container;
    }

    protected static class InvoiceViewHolder extends ClickableViewHolder {
        private final TextView nameView;
        private final TextView contentView;
        private final TextView amountView;
        private final TextView timeView;
        private final TextView statusView;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTv);
            contentView = itemView.findViewById(R.id.contentTv);
            amountView = itemView.findViewById(R.id.amountTv);
            timeView = itemView.findViewById(R.id.timeTv);
            statusView = itemView.findViewById(R.id.statusTv);
        }

        public void bind(ListBean data) {
            InvoiceHistoryAdapter adapter = (InvoiceHistoryAdapter) getBindingAdapter();
            if (data == null || adapter == null) return;

            int position = getBindingAdapterPosition();
            Context context = itemView.getContext();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

            // Puts 5 dp above the first row and below the last and zero on the rest, so recycled
            // holders are reset.
            params.topMargin = position == 0 ? ScreenUtil.dip2px(context, 5) : 0;
            params.bottomMargin = position >= (adapter.getItemCount() - 1) ? ScreenUtil.dip2px(context, 5) : 0;

            nameView.setText(R.string.e_invoice);
            // invoiceItem 0 selects the mail service fee label; any other value shows the generic
            // other label.
            contentView.setText(context.getString(data.getInvoiceItem() == 0 ? R.string.mail_service_fee : R.string.other));
            // MathUtils turns the numeric total into text before it fills the money_x format.
            amountView.setText(context.getString(R.string.money_x, MathUtils.formatDouble2Str(data.getTotalAmount())));
            timeView.setText(DateFormatUtils.getStringFullT2YMDHM(data.getCreateTime()));
            // Statuses 0, 1 and 2 each get their own label and text colour; any other value clears
            // the text.
            if (data.getInvoiceStatus() == 0) {
                statusView.setText(R.string.invoice_creating);
                statusView.setTextColor(Color.parseColor("#00CC66"));
            } else if (data.getInvoiceStatus() == 1) {
                statusView.setText(R.string.invoice_created);
                statusView.setTextColor(Color.parseColor("#100808"));
            } else if (data.getInvoiceStatus() == 2) {
                statusView.setText(R.string.invoice_create_fail);
                statusView.setTextColor(Color.parseColor("#FF1A1A"));
            } else {
                statusView.setText(null);
            }
        }
    }
}

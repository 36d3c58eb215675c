/*
 * Shows invoice titles in a ListView, each with its name, an optional tax number and a select
 * indicator. setList replaces the adapter's own copy of the titles and notifies the view. getView
 * marks the row whose id equals curTitleId. Row views are reused through the holder kept in each
 * view's tag.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.interfaces.RecyclerViewItemClickListener;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.my.net.InvoiceTitleRes;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTitleSelectAdapter extends BaseAdapter {
    /**
     * The adapter keeps its own list, so later changes to the list passed to setList do not reach
     * it.
     */
    private final List<InvoiceTitleRes.BodyBean.DataBean.ListBean> titles = new ArrayList<>();
    /**
     * The default 0 selects nothing unless some title's id is also 0.
     */
    private long curTitleId = 0;
    private Context context;
    private RecyclerViewItemClickListener listener;

    public InvoiceTitleSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public InvoiceTitleRes.BodyBean.DataBean.ListBean getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The title's own id becomes the row id, so it matches the value compared with curTitleId.
        return titles.get(position).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new view is inflated only when none is offered for reuse. Its holder is stored as the
        // tag, so later calls skip the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_invoice_title_select, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        InvoiceTitleRes.BodyBean.DataBean.ListBean bean = titles.get(i);
        holder.titleView.setText(bean.getTitleName());
        holder.taxNoView.setText(bean.getTaxNo());
        // An empty or missing tax number hides the view with GONE, so the row closes up instead of
        // leaving a blank line.
        holder.taxNoView.setVisibility(StringUtils.isEmpty(bean.getTaxNo()) ? View.GONE : View.VISIBLE);
        // The indicator is selected only when this title's id equals curTitleId, so at most one id
        // is marked at a time.
        holder.selectButton.setSelected(curTitleId == bean.getId());
        return view;
    }

    public void setCurTitleId(long curTitleId) {
        // This stores the id without redrawing, so the marked row changes on the next getView
        // after a refresh.
        this.curTitleId = curTitleId;
    }

    public void setList(List<InvoiceTitleRes.BodyBean.DataBean.ListBean> list) {
        // The list is cleared before the new titles are copied in, so calling this twice with the
        // same list does not duplicate rows.
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The class extends RecyclerView.ViewHolder only to hold the three views; here it is used as a
     * ListView tag, not inside a RecyclerView.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView taxNoView;
        private ImageView selectButton;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.invoiceTitleTv);
            taxNoView = (TextView) itemView.findViewById(R.id.invoiceTaxNoTv);
            selectButton = (ImageView) itemView.findViewById(R.id.invoiceBtn);
        }
    }

}

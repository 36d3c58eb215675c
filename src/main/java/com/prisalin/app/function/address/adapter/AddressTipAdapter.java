/*
 * Lists address tips as single text rows by filling in the hooks of BaseRecyclerViewAdapter. It
 * supplies a fixed row layout, builds one AddressViewHolder per row view, and binds each tip by
 * putting its content into the row's text view. The id of that same text view is handed back as
 * the click view id.
 */
package com.prisalin.app.function.address.adapter;

import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.address.net.AddressTipsBean;

import java.util.List;

public class AddressTipAdapter extends BaseRecyclerViewAdapter<AddressTipsBean.TipBean, AddressTipAdapter.AddressViewHolder> {

    public AddressTipAdapter(List<AddressTipsBean.TipBean> data) {
        super(data);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_send_receive_tip;
    }


    @Override
    protected void bindViewHolder(AddressViewHolder holder, AddressTipsBean.TipBean item) {
        holder.bind(item);
    }


    @Override
    protected int getClickViewId() {
        // The click view id is the same text view that bind fills, so the row's only text view is
        // also its click target.
        return R.id.tv_address_tip;
    }


    @Override
    protected AddressViewHolder createViewHolder(View itemView) {
        return new AddressViewHolder(itemView);
    }


    public class AddressViewHolder extends ClickableViewHolder {

        private final TextView tipView;


        public AddressViewHolder(View itemView) {
            super(itemView);
            tipView = (TextView) itemView.findViewById(R.id.tv_address_tip);
        }


        public void bind(AddressTipsBean.TipBean tipBean) {
            // A null tip returns early and leaves the row's text as it already was.
            if (tipBean == null) {
                return;
            }
            tipView.setText(tipBean.getContent());
        }
    }
}

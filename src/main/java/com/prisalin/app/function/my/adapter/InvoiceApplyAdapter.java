/*
 * Shows orders that can be chosen for an invoice, each row with a checkbox, sender and receiver
 * city and name, amount, order number text and pay time. The selection lives in selectedItems,
 * keyed by order id rather than by position, so it survives data reloads. setData keeps only ids
 * that are still present, while toggleSelect, setSelectPosition and setAllSelect change the
 * selection and ask for a rebind. When binding, the view holder reads the selection and the
 * onlyShow flag straight from the adapter and passes checkbox changes to the outer click listener;
 * getSelectAmount and getSelectItems report the current selection.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.net.InvoiceOrderRes.BodyBean.DataBean.ListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @decs: 开票申请adapter
 */
public class InvoiceApplyAdapter extends BaseRecyclerViewAdapter<ListBean, InvoiceApplyAdapter.InvoiceViewHolder> {
    private View.OnClickListener clickListener;
    /**
     * Maps each order id to the bean last seen for it; rows that share an order id share one
     * entry.
     */
    private HashMap<String, ListBean> selectedItems = new HashMap<>();

    /**
     * When true, bind hides every checkbox, so the list is read-only on screen.
     */
    private boolean onlyShow = false;

    public InvoiceApplyAdapter(List<ListBean> data) {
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

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_invoice_apply;
    }

    @Override
    protected int getClickViewId() {
        return R.id.container;
    }

    @Override
    public void setData(List<ListBean> data) {
        super.setData(data);

        // The old selection is copied first because selectedItems is cleared before it is
        // refilled. Example: with A and B selected and new data B and C, the result is only B, now
        // mapped to the new B bean.
        HashMap<String, ListBean> tempMap = new HashMap<>();
        tempMap.putAll(selectedItems);
        selectedItems.clear();
        for (ListBean item : data) {
            if (tempMap.containsKey(item.getOrderId())) {
                selectedItems.put(item.getOrderId(), item);
            }
        }
    }

    public boolean isAllSelect() {
        // Compares the number of distinct selected ids with the adapter's item count.
        return selectedItems.size() == getItemCount();
    }

    public void toggleSelect(int position) {
        ListBean item = getItem(position);
        // The new state is the opposite of whether this row's order id is currently selected.
        boolean isSelected = !selectedItems.containsKey(item.getOrderId());
        setSelectPosition(position, isSelected);
    }

    public void setSelectPosition(int position, boolean isSelect) {
        ListBean item = getItem(position);
        String orderId = item.getOrderId();
        if (!isSelect) {
            selectedItems.remove(orderId);
        } else {
            selectedItems.put(orderId, item);
        }
        // Rebinds just this row so its checkbox matches the map.
        notifyItemChanged(position);
    }

    public void setAllSelect(boolean isSelect) {
        if (data == null) return;

        if (!isSelect) {
            selectedItems.clear();
            notifyDataSetChanged();
        } else {
            // Skips the rebuild and the full refresh when everything is already selected.
            if (isAllSelect()) return;

            selectedItems.clear();
            // The loop variable shadows the inherited data field; each row's bean is stored under
            // its order id.
            for (ListBean data : data) {
                selectedItems.put(data.getOrderId(), data);
            }
            notifyDataSetChanged();
        }
    }

    public double getSelectAmount() {
        double amount = 0;
        for (ListBean item : selectedItems.values()) {
            try {
                // Amounts are strings, and a value that fails to parse, including null, is logged
                // and left out, so "12.5" and "abc" sum to 12.5. The total is returned as an
                // unrounded double.
                amount += Double.parseDouble(item.getPayAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return amount;
    }

    public ArrayList<ListBean> getSelectItems() {
        // Returns a new list, so callers can change it without touching the selection; its order
        // follows the HashMap, not the rows.
        return new ArrayList<>(selectedItems.values());
    }

    protected static class InvoiceViewHolder extends ClickableViewHolder {
        private CheckBox checkBox;
        private TextView sendAddressView;
        private TextView sendNameView;
        private TextView receiveAddressView;
        private TextView receiveNameView;
        private TextView amountView;
        private TextView codeView;
        private TextView timeView;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            sendAddressView = itemView.findViewById(R.id.sendAddressTv);
            sendNameView = itemView.findViewById(R.id.sendNameTv);
            receiveAddressView = itemView.findViewById(R.id.receiveAddressTv);
            receiveNameView = itemView.findViewById(R.id.receiveNameTv);
            amountView = itemView.findViewById(R.id.amountTv);
            codeView = itemView.findViewById(R.id.codeTv);
            timeView = itemView.findViewById(R.id.timeTv);
        }

        public void bind(ListBean data) {
            InvoiceApplyAdapter adapter = (InvoiceApplyAdapter) getBindingAdapter();
            if (data == null || adapter == null) return;

            int position = getBindingAdapterPosition();
            Context context = itemView.getContext();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // The first and last rows get a 5 dp outer margin and every other row gets zero, which
            // also clears margins left on a recycled holder.
            params.topMargin = position == 0 ? ScreenUtil.dip2px(context, 5) : 0;
            params.bottomMargin = position >= (adapter.getItemCount() - 1) ? ScreenUtil.dip2px(context, 5) : 0;

            checkBox.setVisibility(adapter.onlyShow ? View.GONE : View.VISIBLE);
            // The listener is removed before setChecked so that restoring the saved state does not
            // report a change, then attached again below.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(adapter.selectedItems.containsKey(data.getOrderId()));
            sendAddressView.setText(data.getSenderCity());
            sendNameView.setText(data.getSenderName());
            receiveAddressView.setText(data.getReceiverCity());
            receiveNameView.setText(data.getReceiverName());
            amountView.setText(context.getString(R.string.money_x, data.getPayAmount()));
            codeView.setText(context.getString(R.string.order_no_x, data.getMailNo()));
            timeView.setText(DateFormatUtils.getStringFullT2YMDHM(data.getPayTime()));
            // The position at bind time travels with the checkbox so the click listener can find
            // its row.
            checkBox.setTag(position);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchCheckChange(adapter, buttonView, isChecked));
        }

        private static void dispatchCheckChange(InvoiceApplyAdapter adapter, CompoundButton buttonView, boolean isChecked) {
            // Only passes the checkbox on to the adapter's listener; isChecked is not used here,
            // and this call does not change selectedItems.
            if (adapter.clickListener != null) {
                adapter.clickListener.onClick(buttonView);
            }
        }
    }
}

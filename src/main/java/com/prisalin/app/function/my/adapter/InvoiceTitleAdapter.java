/*
 * Lists saved invoice titles, each row showing the name, the type as an icon and a label and, for
 * company titles, the tax number. Delete and edit share one click listener held by the adapter.
 * Each of those buttons carries its bean as a tag, so the listener can tell which title was hit.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.net.InvoiceTitleRes.BodyBean.DataBean.ListBean;

import java.util.List;

/**
 * @decs: 抬头管理adapter
 */
public class InvoiceTitleAdapter extends BaseRecyclerViewAdapter<ListBean, InvoiceTitleAdapter.InvoiceViewHolder> {
    private Context context;
    /**
     * Read during bind, so a listener set after rows are bound reaches them only when they bind
     * again.
     */
    private View.OnClickListener clickListener;

    public InvoiceTitleAdapter(List<ListBean> data, Context context) {
        super(data);
        this.context = context;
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

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_invoice_title;
    }

    @Override
    protected int getClickViewId() {
        return R.id.container;
    }

    protected static class InvoiceViewHolder extends ClickableViewHolder {
        private TextView nameView;
        private TextView codeView;
        private TextView typeView;
        private TextView deleteView;
        private TextView editView;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTv);
            codeView = itemView.findViewById(R.id.codeTv);
            typeView = itemView.findViewById(R.id.typeTv);
            deleteView = itemView.findViewById(R.id.tv_delete);
            editView = itemView.findViewById(R.id.tv_edit);
        }

        public void bind(ListBean data) {
            InvoiceTitleAdapter adapter = (InvoiceTitleAdapter) getBindingAdapter();
            if (data == null || adapter == null) return;

            Context context = itemView.getContext();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Uses 5 dp margins on the first and last rows and zero elsewhere, which resets
            // recycled holders.
            params.topMargin = getBindingAdapterPosition() == 0 ? ScreenUtil.dip2px(context, 5) : 0;
            params.bottomMargin = getBindingAdapterPosition() >= (adapter.getItemCount() - 1) ? ScreenUtil.dip2px(context, 5) : 0;

            nameView.setText(data.getTitleName());
            codeView.setText(context.getString(R.string.tax_code_x, data.getTaxNo()));
            // titleType 0 is the company case. Only those titles show the tax code, the enterprise
            // icon and the company label, and every other value is treated as personal.
            codeView.setVisibility(data.getTitleType() == 0 ? View.VISIBLE : View.GONE);

            // The drawable goes in the top slot above the text; zero in the other slots leaves
            // them empty.
            typeView.setCompoundDrawablesWithIntrinsicBounds(0, data.getTitleType() == 0 ? R.mipmap.icon_enterprise : R.mipmap.icon_personal, 0, 0);
            typeView.setText(context.getString(data.getTitleType() == 0 ? R.string.company : R.string.personal));

            // The bean is stored under the item_model key, and the listener receives the clicked
            // view, so it can tell delete from edit by the view and read the bean from this tag.
            deleteView.setTag(R.id.item_model, data);
            deleteView.setOnClickListener(adapter.getOnClickListener());
            editView.setTag(R.id.item_model, data);
            editView.setOnClickListener(adapter.getOnClickListener());
        }
    }
}

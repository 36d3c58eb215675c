/*
 * Lists the countries from the contraband country response and highlights one row by index: that
 * row gets a yellow name and a visible check mark, while the others use black text. The base
 * adapter drives binding through bindItem and createViewHolder. The selected index is plain state
 * that shows only when rows are bound again.
 */
package com.prisalin.app.function.queryban;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;

import java.util.List;

public class SelectAreaAdapter extends BaseRecyclerViewAdapter<ContrabandCountryRes.BodyBean.DataBean.ListBean, SelectAreaAdapter.SelectAreaViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelected is called.
     */
    private int selectedIndex;
    private Context context;

    public SelectAreaAdapter(Context context, List<ContrabandCountryRes.BodyBean.DataBean.ListBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void bindItem(SelectAreaViewHolder holder, ContrabandCountryRes.BodyBean.DataBean.ListBean data) {
        // The position comes from indexOf, which uses equals, so equal entries all map to the
        // first one's index and only that one can show as selected; each bind also scans the list.
        int pos = this.data.indexOf(data);
        holder.bind(selectedIndex == pos, data);
    }

    @Override
    protected SelectAreaViewHolder createViewHolder(View view) {
        return new SelectAreaViewHolder(view);
    }

    @Override
    protected int getClickViewId() {
        return R.id.cl_root;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_select_area;
    }

    public int getSelected(){
        return selectedIndex;
    }

    /**
     * Does not refresh the list; rows already on screen keep their look until they are bound
     * again.
     */
    public void setSelected(int selected){
        this.selectedIndex = selected;
    }

    public class SelectAreaViewHolder extends ClickableViewHolder {

        /** 名称 */
        private final TextView nameText;
        /** 选中标志 */
        private final ImageView ivCheck;

        public SelectAreaViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_area_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

        public void bind(boolean selected, ContrabandCountryRes.BodyBean.DataBean.ListBean data){
            // A null item returns early, so a recycled row keeps showing its previous name and
            // state.
            if(data == null){
                return;
            }

            if(selected){
                nameText.setTextColor(context.getResources().getColor(R.color.text_yellow_fcc800));
                ivCheck.setVisibility(View.VISIBLE);
            }else {
                nameText.setTextColor(context.getResources().getColor(R.color.bg_black));
                // INVISIBLE rather than GONE keeps the check mark's space, so the names stay
                // aligned.
                ivCheck.setVisibility(View.INVISIBLE);
            }

            nameText.setText(data.getCountryName());
        }
    }
}

/*
 * Lists coupons from a card-list response and marks at most one of them as selected. The adapter
 * keeps the selected index. bindViewHolder compares that index with each item's position to pick
 * between the selected style and the gray style. setSelected only stores the new index, so rows
 * change their look only when the adapter binds them again.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.net.CardListRes;

import java.util.List;

public class CouponAdapter extends BaseRecyclerViewAdapter<CardListRes.Response.DataBean.ListBean, CouponAdapter.CouponViewHolder> {

    private final Context context;

    /**
     * -1 means no coupon is selected, because no list index equals it.
     */
    private int selectedPos=-1;

    public CouponAdapter( Context context,List<CardListRes.Response.DataBean.ListBean> data) {
            super(data);
            this.context = context;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_coupon;
        }

        @Override
        protected void bindViewHolder(CouponViewHolder holder, CardListRes.Response.DataBean.ListBean item) {
            // indexOf finds the first element equal to the item. If two entries are equal, both
            // get the first one's index, so they are styled selected or unselected together.
            if(selectedPos==data.indexOf(item)){
                holder.bind(item,true);
            }else {
                holder.bind(item,false);
            }
        }

        @Override
        protected int getClickViewId() {
            // The whole coupon row's root view, ctl_root, is the click target.
            return R.id.ctl_root;
        }

        @Override
        protected CouponViewHolder createViewHolder(View itemView) {
            return new CouponViewHolder(itemView);
        }

        public int getSelectedPos() {
            return selectedPos;
        }

        public void setSelected(int position) {
            // This stores the index without telling the list to redraw, so the new highlight shows
            // only after the caller refreshes the adapter.
            this.selectedPos = position;
        }

        public class CouponViewHolder extends ClickableViewHolder {
            private final TextView cardTypeView;
            private final TextView expireView;
            private final TextView yuanView;
            private final TextView faceValueView;
            private final View rootView;
            private final View lineView;

            public CouponViewHolder(View itemView) {
                super(itemView);
                cardTypeView = itemView.findViewById(R.id.tv_card_type);
                expireView = itemView.findViewById(R.id.tv_expire);
                yuanView = itemView.findViewById(R.id.tv_yuan);
                faceValueView = itemView.findViewById(R.id.tv_face_value);
                rootView = itemView.findViewById(R.id.ctl_root);
                lineView = itemView.findViewById(R.id.v_line);
            }

            public void bind(CardListRes.Response.DataBean.ListBean item, boolean isSelected) {
                if (item == null) {
                    return;
                }
                cardTypeView.setText(item.getCardName());
                // A face value longer than three characters gets the larger size, so "1000" is
                // drawn at 28 and "50" at 18. A null value also takes the 18 branch.
                if (item.getFaceValue() != null && item.getFaceValue().length() > 3) {
                    faceValueView.setTextSize(28);
                } else {
                    faceValueView.setTextSize(18);
                }
                faceValueView.setText(item.getFaceValue());
                // Every "-" inside the start and end times becomes ".", and a single "-" joins the
                // two times between the surrounding "限" and "使用" text.
                expireView.setText("限" + item.getEffectStartTime().replace("-", ".") + "-" + item.getEffectEndTime().replace("-", ".") + "使用");

                // Each branch sets all five views, so a reused row carries no color or background
                // from the coupon it showed before.
                if (isSelected) {
                    rootView.setBackgroundResource(R.mipmap.bg_ticket_select);
                    cardTypeView.setTextColor(context.getResources().getColor(R.color.bg_black));
                    faceValueView.setTextColor(context.getResources().getColor(R.color.bg_black));
                    expireView.setTextColor(context.getResources().getColor(R.color.bg_black));
                    yuanView.setTextColor(context.getResources().getColor(R.color.bg_black));
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.freight_bg));
                } else {
                    rootView.setBackgroundResource(R.mipmap.bg_ticket_gray);
                    cardTypeView.setTextColor(context.getResources().getColor(R.color.prisalin_coupon_text_gray));
                    faceValueView.setTextColor(context.getResources().getColor(R.color.prisalin_coupon_text_gray));
                    expireView.setTextColor(context.getResources().getColor(R.color.prisalin_coupon_text_gray));
                    yuanView.setTextColor(context.getResources().getColor(R.color.prisalin_coupon_text_gray));
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.coupon_normal_bg));
                }
            }

        }

}

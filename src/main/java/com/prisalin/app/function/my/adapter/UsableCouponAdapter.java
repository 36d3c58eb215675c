/*
 * Lists coupons that can be used, one item_coupon_foruser row per ItemsBean. The flow matches the
 * unusable list: the description collapses to one line with an arrow to expand it, and arrow
 * visibility is fixed after layout through post. The value is shown as an amount or as the rate
 * times ten, followed by threshold text. Instead of a status tag, the expiry line switches to
 * "today" or "tomorrow" strings when the end time is within one day by absolute offset. Otherwise
 * it shows the end date reformatted.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;

import java.util.Date;
import java.util.List;

/**
 * 可使用优惠券
 */
public class UsableCouponAdapter extends BaseRecyclerViewAdapter<QueryCouponForUserRes.DataBean.ItemsBean, UsableCouponAdapter.CouponForUserViewHolder> {

    /**
     * Used to read the today and tomorrow expiry strings.
     */
    private final Context context;

    public UsableCouponAdapter(Context context, List<QueryCouponForUserRes.DataBean.ItemsBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected int getClickViewId() {
        // The base adapter is given tv_to_use as each row's clickable view id.
        return R.id.tv_to_use;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_foruser;
    }

    @Override
    protected CouponForUserViewHolder createViewHolder(View view) {
        return new CouponForUserViewHolder(view);
    }

    @Override
    protected void bindViewHolder(CouponForUserViewHolder viewHolder, QueryCouponForUserRes.DataBean.ItemsBean itemData) {
        viewHolder.bind(itemData);
    }

    public class CouponForUserViewHolder extends ClickableViewHolder {
        private final TextView couponNameText;
        private final TextView couponPeriodText;
        private final TextView couponPeriod2Text;
        private final TextView couponDescriptionText;
        private final TextView unitText;
        private final TextView valueText;
        private final TextView discountText;
        private final TextView originText;
        private final ImageView arrowView;

        public CouponForUserViewHolder(View itemView) {
            super(itemView);
            couponNameText = itemView.findViewById(R.id.tv_coupon_name);
            couponPeriodText = itemView.findViewById(R.id.tv_coupon_period);
            couponPeriod2Text = itemView.findViewById(R.id.tv_coupon_period2);
            couponDescriptionText = itemView.findViewById(R.id.tv_coupon_description);
            unitText = itemView.findViewById(R.id.tv_unit);
            valueText = itemView.findViewById(R.id.tv_value);
            discountText = itemView.findViewById(R.id.tv_discount);
            originText = itemView.findViewById(R.id.tv_origin);
            arrowView = itemView.findViewById(R.id.iv_arrow);

            // One listener serves two views, but it acts only when the clicked view's id is
            // iv_arrow.
            View.OnClickListener listener = view -> {
                if (view.getId() == R.id.iv_arrow) {
                    if (couponDescriptionText.getMaxLines() == 1) {
                        couponDescriptionText.setMaxLines(Integer.MAX_VALUE);
                        setArrowRotation(180);
                    } else {
                        couponDescriptionText.setMaxLines(1);
                        setArrowRotation(0);
                    }
                }
            };
            arrowView.setOnClickListener(listener);
            // Taps on tv_to_use reach the listener but fail the iv_arrow id check, so they don't
            // change the description here.
            itemView.findViewById(R.id.tv_to_use).setOnClickListener(listener);
        }

        /**
         * This must run after layout, because getLayout has no lines to report before then. bind
         * calls it through post.
         */
        private void updateArrowVisibility() {
            int ellipsisCount = couponDescriptionText.getLayout().getEllipsisCount(couponDescriptionText.getLineCount() - 1);
            if (ellipsisCount > 0) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }
        }

        private void setArrowRotation(int rotation) {
            arrowView.setRotation(rotation);
        }

        public void bind(QueryCouponForUserRes.DataBean.ItemsBean itemData) {
            if (itemData == null) {
                return;
            }

            couponNameText.setText(itemData.getCouponName());
            couponDescriptionText.setText(String.format("使用规则：%s", itemData.getCouponDescription()));
            // post是一种延迟回调方法，他会在控件的onLayout方法之后执行才会被回调。得到TextView有多少行是不能在onCreate中的，控件还没有被绘制出来，自然得不到它有多少行
            // 更新arrowView
            couponDescriptionText.post(this::updateArrowVisibility);
            // A type that is neither REDUCE nor DISCOUNT leaves the value and labels from the
            // row's previous binding.
            if ("REDUCE".equals(itemData.getCouponType())) {
                unitText.setVisibility(View.VISIBLE);
                discountText.setVisibility(View.GONE);
                valueText.setText(String.valueOf(itemData.getDiscountAmount()));
            } else if ("DISCOUNT".equals(itemData.getCouponType())) {
                // The rate is scaled by ten, for example 0.9 becomes 9 before formatDouble formats
                // it.
                valueText.setText(String.valueOf(MathUtils.formatDouble(itemData.getDiscountRate() * 10)));
                unitText.setVisibility(View.GONE);
                discountText.setVisibility(View.VISIBLE);
            }
            // 基础规则，例如满50可用，最多减免20元
            if (itemData.getMiniOrderAmount() == 0) {
                // Unlike the unusable list, this text is written directly rather than read from a
                // string resource.
                originText.setText("无门槛");
            } else if (itemData.getMaxDiscountAmount() == 0) {
                originText.setText(String.format("满%s可用", itemData.getMiniOrderAmount()));
            } else {
                originText.setText(String.format("满%s可用，最多减免%s元", itemData.getMiniOrderAmount(), itemData.getMaxDiscountAmount()));
            }
            // 显示单张优惠券的有效期
            Date endTimeDate = DateFormatUtils.getDateByFormat(itemData.getUseEndTime(), "yyyy-MM-dd HH:mm:ss");
            // The end time has to parse with the "yyyy-MM-dd HH:mm:ss" pattern, because getTime is
            // called on the result without a null check.
            int offsetDay = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), endTimeDate.getTime());
            // 判断今天过期
            if (Math.abs(offsetDay) == 0) {
                // For a day offset of 0, the plain date view is hidden and the second view shows
                // the today text.
                couponPeriod2Text.setText(context.getResources().getString(R.string.today_expired));
                couponPeriodText.setVisibility(View.GONE);
                couponPeriod2Text.setVisibility(View.VISIBLE);
            } else if (Math.abs(offsetDay) == 1 ) {// 显示明天过期
                couponPeriod2Text.setText(context.getResources().getString(R.string.torrow_expired));
                couponPeriodText.setVisibility(View.GONE);
                couponPeriod2Text.setVisibility(View.VISIBLE);
            } else {
                // For any larger offset, the raw end time is reformatted to yyyy.MM.dd for
                // display.
                couponPeriodText.setText(String.format("有效期至%s", DateFormatUtils.getStringByFormat(itemData.getUseEndTime(), "yyyy.MM.dd")));
                couponPeriodText.setVisibility(View.VISIBLE);
                couponPeriod2Text.setVisibility(View.GONE);
            }
        }
    }

}

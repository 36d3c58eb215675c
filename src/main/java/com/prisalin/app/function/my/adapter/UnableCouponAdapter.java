/*
 * Lists coupons that can't be used, one item_coupon_unable row per ItemsBean. bind writes the name
 * and a "使用规则" description that starts as one line and expands when the arrow is tapped. It shows
 * the value either as an amount (REDUCE) or as the rate times ten (DISCOUNT), then the threshold
 * text and the end date. A USED or EXPIRED tag image is set last. The arrow's visibility is
 * decided twice: first by whether a description exists, then after layout by whether the text is
 * cut off.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;

import java.util.List;

/**
 * 不可使用优惠券
 */
public class UnableCouponAdapter extends BaseRecyclerViewAdapter<QueryCouponForUserRes.DataBean.ItemsBean, UnableCouponAdapter.CouponForUserViewHolder> {

    /**
     * Used to read string resources, such as the no-threshold text.
     */
    private final Context context;

    public UnableCouponAdapter(Context context, List<QueryCouponForUserRes.DataBean.ItemsBean> data) {
        super(data);
        this.context = context;
    }

    /**
     * The base adapter is given tv_to_use as the id of the clickable view in each row.
     */
    @Override
    protected int getClickViewId() {
        return R.id.tv_to_use;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_unable;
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
        private final ImageView tagView;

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
            tagView = itemView.findViewById(R.id.iv_tag);

            // This toggles the description. When maxLines is 1, it goes to unlimited lines and the
            // arrow turns 180 degrees. Any other maxLines value counts as expanded, so a tap
            // collapses the text to one line and sets the arrow back to 0.
            arrowView.setOnClickListener(view -> {
                if (view.getId() == R.id.iv_arrow) {
                    if (couponDescriptionText.getMaxLines() == 1) {
                        couponDescriptionText.setMaxLines(Integer.MAX_VALUE);
                        setArrowRotation(180);
                    } else {
                        couponDescriptionText.setMaxLines(1);
                        setArrowRotation(0);
                    }
                }
            });
        }

        /**
         * This reads the ellipsis count of the last laid-out line. It needs the TextView's Layout,
         * which exists only after layout, which is why bind posts this call instead of running it
         * directly.
         */
        private void updateArrowVisibility() {
            int ellipsisCount = couponDescriptionText.getLayout().getEllipsisCount(couponDescriptionText.getLineCount() - 1);
            // If any characters were cut off, the arrow shows so the text can be expanded. If the
            // text fits, the arrow is hidden.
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
            // The prefix is always added, so the text is never empty. A null description is
            // formatted as the text "null".
            couponDescriptionText.setText(String.format("使用规则：%s", itemData.getCouponDescription()));

            // This is a first guess from the raw description. The posted updateArrowVisibility
            // overrides it once the line layout is known.
            if (TextUtils.isEmpty(itemData.getCouponDescription())) {
                arrowView.setVisibility(View.GONE);
            } else {
                arrowView.setVisibility(View.VISIBLE);
            }

            // post defers the check until after the view has been laid out, when the line and
            // ellipsis data are available.
            couponDescriptionText.post(this::updateArrowVisibility);

            // Coupon types other than REDUCE and DISCOUNT change none of these views, so a
            // recycled row keeps its earlier value and unit visibility.
            if ("REDUCE".equals(itemData.getCouponType())) {
                unitText.setVisibility(View.VISIBLE);
                discountText.setVisibility(View.GONE);
                valueText.setText(String.valueOf(itemData.getDiscountAmount()));
            } else if ("DISCOUNT".equals(itemData.getCouponType())) {
                // The rate is scaled by ten, so a rate of 0.85 gives about 8.5 before formatDouble
                // formats it, and it is shown with the discount label instead of the unit.
                valueText.setText(String.valueOf(MathUtils.formatDouble(itemData.getDiscountRate() * 10)));
                unitText.setVisibility(View.GONE);
                discountText.setVisibility(View.VISIBLE);
            }

            // The checks run in order. A minimum of 0 means no threshold. Otherwise a maximum of 0
            // gives "满50可用" for a minimum of 50, and with a maximum of 20 the text becomes
            // "满50可用，最多减免20元".
            if (itemData.getMiniOrderAmount() == 0) {
                originText.setText(context.getResources().getString(R.string.no_threshold));
            } else if (itemData.getMaxDiscountAmount() == 0) {
                originText.setText(String.format("满%s可用", itemData.getMiniOrderAmount()));
            } else {
                originText.setText(String.format("满%s可用，最多减免%s元", itemData.getMiniOrderAmount(), itemData.getMaxDiscountAmount()));
            }

            String useEndTime = itemData.getUseEndTime();
            // Rows in this list always show the reformatted end date and hide the second period
            // view. No today or tomorrow wording is used here.
            couponPeriodText.setText(String.format("有效期至%s", DateFormatUtils.getStringByFormat(useEndTime, "yyyy.MM.dd")));
            couponPeriodText.setVisibility(View.VISIBLE);
            couponPeriod2Text.setVisibility(View.GONE);

            // A tag image is set only for USED and EXPIRED. Any other status leaves the image the
            // row had before.
            if ("USED".equals(itemData.getCouponInstanceStatus())) {
                tagView.setImageResource(R.mipmap.icon_used_tag);
            } else if ("EXPIRED".equals(itemData.getCouponInstanceStatus())) {
                tagView.setImageResource(R.mipmap.icon_expired_tag);
            }
        }
    }

}

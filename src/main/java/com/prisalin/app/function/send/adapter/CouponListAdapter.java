/*
 * Shows usable coupons as rows with name, value, spending threshold, expiry text, an expandable
 * usage-rule line and a radio icon. The adapter keeps one selected position, where -1 means none.
 * setSelected stores it and redraws every row, and each bind compares the holder's adapter
 * position with it to choose the selected or normal radio icon. getClickViewId gives the base
 * adapter the radio view's id. The arrow toggles the rule text between one line and unlimited
 * lines. A check posted after binding shows the arrow only when the single line is cut off with an
 * ellipsis.
 */
package com.prisalin.app.function.send.adapter;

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
import com.prisalin.app.function.send.net.UsableCouponListRes;

import java.util.Date;
import java.util.List;

public class CouponListAdapter extends BaseRecyclerViewAdapter<UsableCouponListRes.DataBean.ItemsBean, CouponListAdapter.CouponViewHolder> {

    private final Context context;
    /**
     * -1 matches no adapter position, so no row shows as selected until setSelected is called.
     */
    private int selectedPosition = -1;

    public CouponListAdapter(Context context, List<UsableCouponListRes.DataBean.ItemsBean> couponList) {
        super(couponList);
        this.context = context;
    }

    @Override
    protected void onBindItem(CouponViewHolder holder, UsableCouponListRes.DataBean.ItemsBean itemsBean) {
        holder.bind(itemsBean);
    }

    @Override
    protected CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    /**
     * Redraws all rows rather than one, so the previously selected row also switches back to the
     * normal icon.
     */
    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getClickViewId() {
        return R.id.iv_radio;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_usable_coupon;
    }

    public class CouponViewHolder extends ClickableViewHolder {

        private final TextView nameView, periodView, period2View, descriptionView, unitView, valueView, discountView,originView;

        private final ImageView radioView, arrowView;

        public CouponViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_coupon_name);
            periodView = (TextView) view.findViewById(R.id.tv_coupon_period);
            period2View = (TextView) view.findViewById(R.id.tv_coupon_period2);
            descriptionView = (TextView) view.findViewById(R.id.tv_coupon_description);
            unitView = (TextView) view.findViewById(R.id.tv_unit);
            valueView = (TextView) view.findViewById(R.id.tv_value);
            discountView = (TextView) view.findViewById(R.id.tv_discount);
            originView = (TextView) view.findViewById(R.id.tv_origin);
            radioView = (ImageView) view.findViewById(R.id.iv_radio);
            arrowView = (ImageView) view.findViewById(R.id.iv_arrow);

            //优惠券使用规则的展开收缩
            View.OnClickListener listener = (v)->{
                switch (v.getId()) {
                    case R.id.iv_arrow:
                        if (descriptionView.getMaxLines() == 1) {
                            descriptionView.setMaxLines(Integer.MAX_VALUE);
                            setArrowRotation(180);
                        } else {
                            descriptionView.setMaxLines(1);
                            setArrowRotation(0);
                        }
                        break;
                    default:
                        break;
                }
            };

            radioView.setOnClickListener(listener);
            arrowView.setOnClickListener(listener);
        }

        /**
         * Reads the ellipsis count of the last visible line. It is called through post from bind
         * because getLayout() returns null until the TextView has been laid out.
         */
        private void updateArrowVisibility() {
            int ellipsisCount = descriptionView.getLayout().getEllipsisCount(descriptionView.getLineCount() - 1);
            if (ellipsisCount > 0) {
                // 有省略，显示箭头
                arrowView.setVisibility(View.VISIBLE);
            } else {
                // 无省略，隐藏箭头
                arrowView.setVisibility(View.GONE);
            }
        }

        private void setArrowRotation(int rotation) {
            arrowView.setRotation(rotation);
        }

        public void bind(UsableCouponListRes.DataBean.ItemsBean item) {
            if (item == null) {
                return;
            }
            nameView.setText(item.getCouponName());
            // The label prefix makes this text non-empty even for an empty description, so the
            // arrow is decided from the raw description below.
            descriptionView.setText(String.format("使用规则：%s", item.getCouponDescription()));

            // This is only a first guess; the posted updateArrowVisibility below replaces it based
            // on whether the text is actually ellipsized.
            if(TextUtils.isEmpty(item.getCouponDescription())){
                arrowView.setVisibility(View.GONE);
            }else{
                arrowView.setVisibility(View.VISIBLE);
            }

            descriptionView.post(this::updateArrowVisibility);

            // REDUCE shows the maximum coupon amount with the unit view. DISCOUNT shows the rate
            // times ten, so 0.8 becomes 8 shown with the discount view. Any other type leaves the
            // value and both views as the previous bind left them.
            if ("REDUCE".equals(item.getCouponType())) {//满减券
                unitView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.GONE);

                valueView.setText(String.valueOf(item.getMaxCouponAmount()));
            } else if ("DISCOUNT".equals(item.getCouponType())) {//打折券
                valueView.setText(String.valueOf(MathUtils.formatDouble(item.getDiscountRate() * 10)));

                unitView.setVisibility(View.GONE);
                discountView.setVisibility(View.VISIBLE);
            }

            //0.0标识无门槛
            if (item.getMiniOrderAmount() == 0) {
                originView.setText(context.getResources().getString(R.string.no_threshold));
            } else {
                // For example, a minimum order of 50 with an origin amount of 0 shows only the
                // threshold text; a nonzero origin amount adds the maximum-reduction clause.
                if (item.getOriginCouponAmount() == 0) {
                    originView.setText(String.format("满%s可用", item.getMiniOrderAmount()));
                } else {
                    originView.setText(String.format("满%s可用，最多减免%s元", item.getMiniOrderAmount(), item.getOriginCouponAmount()));
                }
            }

            // The result is used right away, so the end time must parse with this pattern.
            Date dateByFormat = DateFormatUtils.getDateByFormat(item.getUseEndTime(), "yyyy-MM-dd HH:mm:ss");

            //判断到期日
            int d = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), dateByFormat.getTime());

            // Offsets of 0 and 1, in either direction, use the short today or tomorrow labels in
            // period2View. Any other offset shows the end time reformatted as yyyy.MM.dd in
            // periodView. Exactly one of the two views stays visible.
            if (Math.abs(d) == 0) {
                period2View.setText(context.getResources().getString(R.string.today_expired));
                periodView.setVisibility(View.GONE);
                period2View.setVisibility(View.VISIBLE);
            } else if (Math.abs(d) == 1) {
                period2View.setText(context.getResources().getString(R.string.torrow_expired));
                periodView.setVisibility(View.GONE);
                period2View.setVisibility(View.VISIBLE);
            } else {
                periodView.setText(String.format("有效期至%s", DateFormatUtils.getStringByFormat(item.getUseEndTime(), "yyyy.MM.dd")));
                periodView.setVisibility(View.VISIBLE);
                period2View.setVisibility(View.GONE);
            }

            // Uses the holder's adapter position, which is the same numbering that setSelected
            // receives.
            if (getAdapterPosition() == selectedPosition) {
                radioView.setImageResource(R.mipmap.icon_coupon_selected);
            } else {
                radioView.setImageResource(R.mipmap.icon_coupon_normal);
            }
        }
    }
}

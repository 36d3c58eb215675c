/*
 * Renders coupon cards with a name, a value split into whole and decimal parts, a unit, and a
 * validity line. Reduce coupons show the discount amount in 元, and discount coupons show the rate
 * times ten in 折. formatDouble rounds to one decimal and drops a zero fraction. Validity shows the
 * start and end dates when pickup-after-days is 0, and otherwise shows the number of days after
 * pickup.
 */
package com.prisalin.app.function.send.adapter;

import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 开屏页优惠券
 */
public class KaiPingCouponAdapter extends BaseRecyclerViewAdapter<QueryPopularizeRes.BodyBean.DataBean.CouponBean, KaiPingCouponAdapter.KaiPingViewHolder> {

    public KaiPingCouponAdapter(List<QueryPopularizeRes.BodyBean.DataBean.CouponBean> data) {
        super(data);
    }

    @Override
    protected void onBindItem(KaiPingViewHolder holder, QueryPopularizeRes.BodyBean.DataBean.CouponBean couponBean) {
        holder.bind(couponBean);
    }

    @Override
    protected KaiPingViewHolder createViewHolder(View view) {
        return new KaiPingViewHolder(view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_kaiping_coupon;
    }

    public class KaiPingViewHolder extends ClickableViewHolder {

        private final TextView valueView, pointView, unitView, nameView, periodView;

        public KaiPingViewHolder(View view) {
            super(view);
            valueView = view.findViewById(R.id.tv_value);
            pointView = view.findViewById(R.id.tv_point);
            unitView = view.findViewById(R.id.tv_unit);
            nameView = view.findViewById(R.id.tv_name);
            periodView = view.findViewById(R.id.tv_period);
        }

        public void bind(QueryPopularizeRes.BodyBean.DataBean.CouponBean item) {
            // The item and its detail are used without null checks.
            QueryPopularizeRes.BodyBean.DataBean.CouponBean.CouponDetail detail = item.getCouponDetail();
            nameView.setText(detail.getCouponName());

            // Type matching ignores case. Any other type leaves discount empty, so the value is
            // blank, the point is hidden and the unit keeps its previous text.
            String discount = "";
            if ("REDUCE".equalsIgnoreCase(detail.getCouponType())) {
                unitView.setText("元");

                discount = formatDouble(detail.getDiscounts());
            } else if ("DISCOUNT".equalsIgnoreCase(detail.getCouponType())) {
                unitView.setText("折");

                discount = formatDouble(detail.getDiscounts() * 10);
            }

            // Splits on a literal dot (escaped for the regex). A reduce value of 12.5 becomes "12"
            // plus ".5", while 0.8 times ten formats as "8" and hides the point.
            String[] split = discount.split("\\.");
            if (split.length > 1) {
                pointView.setVisibility(View.VISIBLE);
                valueView.setText(split[0]);
                pointView.setText(String.format(".%s", split[1]));
            } else {
                pointView.setVisibility(View.GONE);
                valueView.setText(discount);
            }

            if (detail.getPickupAfterDays() == 0) {
                // Keeps only the text before the first space of each timestamp, which is its date
                // part; a string with no space is used whole.
                String[] split1 = detail.getUseEndTime().split(" ");
                String[] split2 = detail.getUseStartTime().split(" ");
                periodView.setText(String.format("有效期%s至%s", split2[0], split1[0]));
            } else {
                periodView.setText(String.format("领取后%s天内有效", detail.getPickupAfterDays()));
            }
        }

        /**
         * new BigDecimal(double) takes the exact binary value, which is then rounded HALF_UP to
         * one decimal. For example, 12.25 becomes "12.3" and 3.04 becomes 3.0, which prints as
         * "3".
         */
        public String formatDouble(double d) {
            // 使用BigDecimal保留一位小数
            BigDecimal bd = new BigDecimal(d);
            bd = bd.setScale(1, RoundingMode.HALF_UP); // 四舍五入保留一位小数

            // 判断是否是整数
            if (Math.round(bd.doubleValue()) - bd.doubleValue() == 0) {
                return String.valueOf((long) bd.doubleValue());
            }
            return String.valueOf(bd.doubleValue());
        }
    }
}

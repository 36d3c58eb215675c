/*
 * Lists estimated arrival times, each shown as day of month, hour and minute taken from the item's
 * arrival time string, followed by "前". The adapter keeps one selected position, where -1 means
 * none. setSelected stores it and redraws every row. bind gives the row whose item index matches
 * black text and the selected drawable, and every other row gray text and a gray background.
 * getClickViewId gives the base adapter the text view's id.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.OrderEstimateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预计送达时间列表
 */
public class ExpectedReceiveAdapter extends BaseRecyclerViewAdapter<OrderEstimateBean, ExpectedReceiveAdapter.ExpectedViewHolder> {

    private final Context context;
    private int selectedPosition = -1;

    public ExpectedReceiveAdapter(Context context, List<OrderEstimateBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void onBindItem(ExpectedViewHolder holder, OrderEstimateBean orderEstimateBean) {
        holder.bind(orderEstimateBean);
    }

    @Override
    protected ExpectedViewHolder createViewHolder(View view) {
        return new ExpectedViewHolder(view);
    }

    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getClickViewId() {
        return R.id.tv_text;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_expected;
    }

    public class ExpectedViewHolder extends ClickableViewHolder {

        private final TextView textView;

        public ExpectedViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_text);
        }

        /**
         * Parses the full timestamp and reads one Calendar field, padding single digits with a
         * zero, so 5 becomes "05" and 18 stays "18". A parse failure prints the stack trace and
         * returns an empty string. Both the formatter and the Calendar use the default time zone,
         * so the field matches the parsed text.
         */
        private String formatDateField(String time, int field) {
            String p;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String t = "";

            try {
                Date d1 = sdf.parse(time);
                Calendar c = Calendar.getInstance();
                c.setTime(d1);
                p = String.valueOf(c.get(field));
                if (p.length() == 1) {
                    p = "0" + p;
                }
                t = p;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return t;
        }

        public void bind(OrderEstimateBean item) {
            if (item == null) {
                return;
            }

            //获取当前对象在数据集合中的索引
            int index = data.indexOf(item);

            if (selectedPosition == index) {
                textView.setTextColor(Color.BLACK);
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_fcc800_8_radius));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.text_gray3));
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_8_radius));
            }

            // The same string is parsed three times, once per field. A day of 5, hour 9 and minute
            // 7 give "05日09:07前", and a failed parse leaves its part empty.
            String sb = formatDateField(item.getArrivalTime(), Calendar.DATE) +
                    "日" +
                    formatDateField(item.getArrivalTime(), Calendar.HOUR_OF_DAY) +
                    ":" +
                    formatDateField(item.getArrivalTime(), Calendar.MINUTE) +
                    "前";
            textView.setText(sb);
        }
    }
}

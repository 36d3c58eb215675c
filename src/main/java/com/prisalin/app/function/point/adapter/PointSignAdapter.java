/*
 * Binds seven day labels to sign-in cells and colours each cell as signed or unsigned. bind takes
 * the item's index in the adapter list and compares it with day offsets from now to the first and
 * last sign-in timestamps stored in SPManager. Cells therefore change style only when those
 * timestamps change and the adapter is re-bound.
 */
package com.prisalin.app.function.point.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;

import java.util.List;

public class PointSignAdapter extends BaseRecyclerViewAdapter<String, PointSignAdapter.PointSignViewHolder> {

    private Context context;

    public PointSignAdapter(List<String> datas, Context context) {
        super(datas);
        // The application context is kept only to resolve colours in the view holders.
        this.context = context.getApplicationContext();
    }


    @Override
    protected void bindItem(PointSignViewHolder holder, String data) {
        holder.bind(data);
    }

    @Override
    protected PointSignViewHolder createViewHolder(View view) {
        return new PointSignViewHolder(view);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_sign;
    }

    /**
     * Inner class so that bind can read the adapter's dataList and context.
     */
    public class PointSignViewHolder extends ClickableViewHolder {

        private TextView dayText, numText;
        private ImageView signIcon;

        public PointSignViewHolder(View containerView) {
            super(containerView);
            dayText = containerView.findViewById(R.id.tv_day);
            numText = containerView.findViewById(R.id.tv_num);
            signIcon = containerView.findViewById(R.id.iv_sign);
        }

        private void showSignedStyle() {
            signIcon.setImageResource(R.mipmap.icon_already_sign_bg);
            numText.setTextColor(context.getResources().getColor(R.color.bg_white));
            dayText.setTextColor(context.getResources().getColor(R.color.text_yellow_ff5500));
        }

        private void showUnsignedStyle() {
            signIcon.setImageResource(R.mipmap.icon_no_sign_bg);
            numText.setTextColor(context.getResources().getColor(R.color.prisalin_text_gray));
            dayText.setTextColor(context.getResources().getColor(R.color.text_gray_5a5a5a));
        }

        public void bind(String day) {
            dayText.setText(day);

            // indexOf returns the first matching label, so the labels must be distinct for each
            // cell to get its own index.
            int nowPosition = dataList.indexOf(day);
            long firstSignTimeStamp = SPManager.getFirstSignDay();
            long lastSignTimeStamp = SPManager.getLastSignDay();

            // Both timestamps are zero when no sign-in is stored, so every cell shows as unsigned.
            if (firstSignTimeStamp == 0 && lastSignTimeStamp == 0) {
                // 两者都为 0, 未开始签到
                showUnsignedStyle();
                return;
            }

            // Both offsets come from DateFormatUtils.getOffsetDay, measured from the current time
            // to each stored timestamp.
            int firstPosition = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), firstSignTimeStamp);
            int lastPosition = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), lastSignTimeStamp);

            // When the last sign-in offset is 0, cells up to and including firstPosition are
            // signed. For example, firstPosition 2 marks indexes 0, 1 and 2. Otherwise the
            // comparison below is strict, so the same firstPosition marks only 0 and 1.
            if (lastPosition == 0) {
                // 如果当天已签到, 根据 position 来判断 show 哪个
                if (firstPosition >= 0) {
                    if (nowPosition <= firstPosition) {
                        showSignedStyle();
                    } else {
                        showUnsignedStyle();
                    }
                }
            } else {
                // 如果不是当天
                if (firstPosition > 0) {
                    // 根据 position 判断
                    if (nowPosition < firstPosition) {
                        // 小于当前天, 显示已签到
                        showSignedStyle();
                    } else {
                        // 显示未签到
                        showUnsignedStyle();
                    }
                }
            }
        }
    }
}

/*
 * Lists the tracking steps of a parcel as a timeline. initData stores all steps plus a preview of
 * the first two, which getFirstDataList exposes; showAllData later switches the rows to every
 * step. Each row hides the connecting line above the first step and below the last. It shows the
 * first row in black and the rest in gray, and picks an icon from the step status. It splits the
 * step time into hour:minute and month-day labels and turns mobile numbers in the remark into
 * links that open the dialer.
 */
package com.prisalin.app.common.viewpager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseViewHolder;
import com.prisalin.app.common.ui.adapter.CommonRecycleViewAdapter;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 包裹详情显示
 */
public class RecyclerViewAdapter extends CommonRecycleViewAdapter<ParcelDetailRes.BodyBean.DataBean.StepsBean> {

    /**
     * Every step received through initData, shown by showAllData.
     */
    private List<ParcelDetailRes.BodyBean.DataBean.StepsBean> allSteps = new ArrayList<>();
    /**
     * Preview of the first two steps, filled only when initData gets at least two.
     */
    private List<ParcelDetailRes.BodyBean.DataBean.StepsBean> firstSteps = new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        super(context);
    }

    public List<ParcelDetailRes.BodyBean.DataBean.StepsBean> getFirstDataList() {
        // Returns the live list, not a copy, so caller changes affect any later setData with it.
        return firstSteps;
    }

    @Override
    public void setData(List<ParcelDetailRes.BodyBean.DataBean.StepsBean> mData) {
        super.setData(mData);
    }

    public void initData(List<ParcelDetailRes.BodyBean.DataBean.StepsBean> data) {
        // With fewer than two steps firstSteps stays empty: one step gives an empty preview but a
        // one-item allSteps.
        if (data.size() >= 2) {
            firstSteps.add(data.get(0));
            firstSteps.add(data.get(1));
        }
        // Both lists are only appended to and never cleared, so a second call adds its steps after
        // the earlier ones.
        allSteps.addAll(data);
    }

    public void showAllData() {
        // Hands the stored list to the base adapter, so rows then cover every step received so
        // far.
        setData(allSteps);
    }


    /**
     * Wraps source in a SpannableStringBuilder and marks each mobile number match as a clickable
     * span; null or empty source returns an empty builder.
     */
    private static SpannableStringBuilder linkPhoneNumbers(String source) {
        SpannableStringBuilder spannableStringBuilder;
        if (!StringUtils.isEmpty(source)) {
            spannableStringBuilder = new SpannableStringBuilder(source);
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
            return spannableStringBuilder;
        }

        try {
            // Matches 11 digits: a three-digit prefix from the listed groups followed by eight
            // digits, e.g. "13812345678". There are no boundaries, so a match can sit inside a
            // longer digit run.
            String regex = "((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(source);

            while (matcher.find()) {
                String phone = matcher.group();
                if (StringUtils.isEmpty(phone)) {
                    continue;
                }
                // The span covers exactly the matched characters; EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside it.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The tap first shows the number as a toast, then opens the dialer with it
                        // filled in rather than placing the call.
                        UIUtils.showToastSafe(phone);
                        Context context = widget.getContext();
                        Uri uri = Uri.parse("tel:" + phone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        // NEW_TASK lets the start go through when the view's context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //将下划线取消掉
                        ds.setUnderlineText(false);
                        // Links draw in a fixed color without the default underline.
                        ds.setColor(Color.parseColor("#267cfc"));
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // Any error is printed, and the text is still returned with the spans set so far.
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }


    @Override
    public int getLayoutId() {
        // Given to the base adapter as the row layout for each step.
        return R.layout.item_parcel_details_list;
    }


    @Override
    public BaseViewHolder getViewHolder(Context context, View itemView) {
        return new RecycleViewHolder(context, itemView);
    }


    /**
     * Holds the views of one timeline row; bindData sets every view on each bind because rows are
     * reused.
     */
    private class RecycleViewHolder extends BaseViewHolder<ParcelDetailRes.BodyBean.DataBean.StepsBean> {

        TextView timeView;
        TextView descView;
        TextView dataView;
        ImageView tagView;
        View lineTop;
        View lineBottom;

        RecycleViewHolder(Context context, View itemView) {
            super(context, itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            descView = itemView.findViewById(R.id.tv_dec);
            dataView = itemView.findViewById(R.id.tv_data);
            tagView = itemView.findViewById(R.id.imageViewTag);
            lineTop = itemView.findViewById(R.id.line_top);
            lineBottom = itemView.findViewById(R.id.line_bottom);
        }

        @Override
        public void bindData(ParcelDetailRes.BodyBean.DataBean.StepsBean jsonObject, int position) {

            // Line visibility by position: with three steps, row 0 hides the top line, row 1 shows
            // both and row 2 hides the bottom; a single row hides both.
            if (getData().size() <= 1) {
                lineTop.setVisibility(View.INVISIBLE);
                lineBottom.setVisibility(View.INVISIBLE);
            } else {
                if (position == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                } else if (position == getData().size() - 1) {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                }
            }
            // Only the first row uses text_black and the others use text_prompt_gray; both
            // branches set all three views, since a reused row may carry the other color.
            if (position == 0) {
                timeView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_black));
                dataView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_black));
                descView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_black));
            } else {
                timeView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_prompt_gray));
                dataView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_prompt_gray));
                descView.setTextColor(RecyclerViewAdapter.this.context.getResources().getColor(R.color.text_prompt_gray));
            }

            // Status "signed" and "got" get their own icons; any other or empty status uses
            // middle_icon.
            String status = jsonObject.getStatus();
            if ( !StringUtils.isEmpty(status)){
                switch (status) {
                    case "signed":
                        tagView.setImageResource(R.drawable.icon_receiver);
                        break;
                    case "got":
                        tagView.setImageResource(R.drawable.icon_send);
                        break;
                    default:
                        tagView.setImageResource(R.drawable.middle_icon);
                        break;
                }
            }else {
                tagView.setImageResource(R.drawable.middle_icon);
            }


            Calendar calendar = Calendar.getInstance();
            // The time text must follow yyyy-MM-dd HH:mm:ss; this one Calendar feeds both the time
            // and date labels.
            calendar.setTime(DateFormatUtils.getDateByFormat(jsonObject.getTime(), "yyyy-MM-dd HH:mm:ss"));
            // Zero-padded 24-hour time: 9 hours 5 minutes shows "09:05".
            timeView.setText(String.format(Locale.CHINA, "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)));

            descView.setText(linkPhoneNumbers(jsonObject.getRemark()));
            // LinkMovementMethod is what makes the ClickableSpans in the remark respond to taps.
            descView.setMovementMethod(LinkMovementMethod.getInstance());
            // Calendar months start at 0, so 1 is added: month index 0 with day 7 shows "01-07".
            dataView.setText(String.format(Locale.CHINA, "%02d-%02d",
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)));

        }
    }
}

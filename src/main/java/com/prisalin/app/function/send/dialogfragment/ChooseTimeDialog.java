/*
 * Bottom-sheet picker for a pickup day and a two-hour time slot, with both lists built from the
 * current hour on the device clock. initData fills the day and slot lists. onViewCreated binds
 * them to two RecyclerView adapters and restores any day and time passed in the arguments. The
 * click listeners update the shared fields mSelectDay, mSelectTime and mIsCancel, and only a slot
 * tap closes the dialog with a result. onDestroy then hands the day and slot labels to the
 * ChoosTimeDismissListener, which must be set before dismissal for anything to be reported.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.DayAdapter;
import com.prisalin.app.function.address.adapter.TimeAdapter;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.send.interfaces.ChoosTimeDismissListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选择上门时间
 */
public class ChooseTimeDialog extends DialogFragment {

    /**
     * Day labels: a word for today, tomorrow or the day after, then two spaces, then the month and
     * day from getNextDayDate.
     */
    private ArrayList<String> mDays;
    /**
     * Slot labels shown in the time list; rebuilt by initData, and replaced with the four fixed
     * slots whenever a later day is chosen.
     */
    private ArrayList<String> mTimes;
    private DayAdapter mDayAdapter;
    private TimeAdapter mTimeAdapter;
    private ChoosTimeDismissListener mListener;

    /**
     * Stays true unless a time slot is tapped, so dismissing by back press, the close icon or the
     * cancel text reports nothing in onDestroy.
     */
    private boolean mIsCancel = true;
    /**
     * Selection reported on dismissal; seeded from the "selectDay" and "selectTime" arguments and
     * overwritten by taps.
     */
    private String mSelectDay;
    private String mSelectTime;

    public ChooseTimeDialog() {
    }

    /**
     * Current local time as HH:mm:ss; callers keep only the text before the first colon, an hour
     * from 0 to 23.
     */
    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 根据当前小时初始化可选日期和时间段
     */
    private void initData() {
        //获取当前小时
        int hours = Integer.parseInt(getTime().split(":")[0]);
        // From 17:00 on, today is dropped, so the list has two days instead of three and index 0
        // is tomorrow.
        mDays = new ArrayList<>();
        if (hours >= 17 && hours < 24) {
            mDays.add("明天  " + getNextDayDate(1));
            mDays.add("后天  " + getNextDayDate(2));
        } else {
            mDays.add("今天  " + getNextDayDate(0));
            mDays.add("明天  " + getNextDayDate(1));
            mDays.add("后天  " + getNextDayDate(2));
        }


        // Slots end at 17:00. Before 9 or from 17 on, all four slots are offered; during the day,
        // the slot under way and earlier ones give way to a within-two-hours entry. At 10:30 the
        // list is that entry plus 11-13, 13-15 and 15-17; at 15:40 only that entry remains.
        mTimes = new ArrayList<>();
        if ((hours >= 0 && hours < 9) || (hours >= 17 && hours < 24)) {
            //全天
            mTimes.add("09:00-11:00");
            mTimes.add("11:00-13:00");
            mTimes.add("13:00-15:00");
            mTimes.add("15:00-17:00");
        } else if (hours >= 9 && hours < 11) {
            mTimes.add("两小时以内");
            mTimes.add("11:00-13:00");
            mTimes.add("13:00-15:00");
            mTimes.add("15:00-17:00");
        } else if (hours >= 11 && hours < 13) {
            mTimes.add("两小时以内");
            mTimes.add("13:00-15:00");
            mTimes.add("15:00-17:00");
        } else if (hours >= 13 && hours < 15) {
            mTimes.add("两小时以内");
            mTimes.add("15:00-17:00");
        } else if (hours >= 15 && hours < 17) {
            mTimes.add("两小时以内");
        }
    }

    //获取N天后的日期
    public String getNextDayDate(int dayNums) {
        // Formatting today and parsing it back drops the time of day, so the calendar starts at
        // midnight; if parsing fails, the calendar keeps the current time, which is still the same
        // day.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd", Locale.CHINA);
        String dateStr = format.format(date);
        Calendar calendar = Calendar.getInstance();
        try {
            date = format.parse(dateStr);
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adding to DAY_OF_YEAR rolls over month and year ends, so a dayNums of 1 on the last day
        // of a month gives the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, dayNums);
        // Splits the yyyy:MM:dd text on colons and keeps only month and day, giving MM-dd with
        // leading zeros.
        String[] split = format.format(calendar.getTime()).split(":");
        return String.format("%s-%s", split[1], split[2]);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_choose_time, container, false);
    }

    @Override
    public void onDestroy() {
        // A missing day or time falls back to the first row of its adapter, the same row the
        // dialog highlights when nothing was passed in.
        if (!mIsCancel && mListener != null) {
            if (TextUtils.isEmpty(mSelectDay)) {
                mSelectDay = mDayAdapter.getItem(0);
            }
            if (TextUtils.isEmpty(mSelectTime)) {
                mSelectTime = mTimeAdapter.getItem(0);
            }
            mListener.onDismiss(mSelectDay, mSelectTime);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null == getActivity()) {
            return;
        }
        // Full-width window anchored to the bottom with the AnimBottom slide style; the
        // transparent window background lets the layout's own background show through.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置弹框在底部
            params.gravity = Gravity.BOTTOM;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            //设置动画
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            // 透明背景(显示背景色)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Outside taps do not close the dialog, so it ends only through the close icon, the cancel
        // text, a slot tap or back.
        getDialog().setCanceledOnTouchOutside(false);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        View ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rvDay = view.findViewById(R.id.rv_day);
        RecyclerView rvTime = view.findViewById(R.id.rv_time);
        tvCancel.setOnClickListener(mOnClickListener);
        ivClose.setOnClickListener(mOnClickListener);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mSelectDay = bundle.getString("selectDay");
            mSelectTime = bundle.getString("selectTime");
        }

        // initData must run before the adapters are built, because they are given mDays and
        // mTimes.
        initData();

        mDayAdapter = new DayAdapter(getActivity(), mDays);
        // The day list does not scroll; all of its two or three rows are laid out at once.
        rvDay.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDay.setAdapter(mDayAdapter);
        mDayAdapter.setOnRecyclerViewListener(mDayClickedListener);

        mTimeAdapter = new TimeAdapter(getActivity(), mTimes);
        rvTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTime.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnRecyclerViewListener(mTimeClickedListener);

        String time = getTime();
        int hours = Integer.parseInt(time.split(":")[0]);
        // From 17:00 the first row is tomorrow, so it is highlighted first; a matching saved day
        // below can move the highlight.
        if(hours >= 17){//17点-24点 默认选择明天
            mDayAdapter.setSelected(0);
            mDayAdapter.notifyDataSetChanged();
        }
        //选择时间是空的话 默认选中第一个
        if (TextUtils.isEmpty(mSelectDay) && TextUtils.isEmpty(mSelectTime)) {
            mDayAdapter.setSelected(0);
            mTimeAdapter.setSelected(0);
            mDayAdapter.notifyDataSetChanged();
            mTimeAdapter.notifyDataSetChanged();
        } else {
            //拿到选择的position
            for (int i = 0; i < mDays.size(); i++) {
                // Substring match: a selection of "明天" matches "明天  MM-dd". A null day matches
                // no row.
                if (mSelectDay != null && mDays.get(i).contains(mSelectDay)) {
                    mDayAdapter.setSelected(i);
                    mDayAdapter.notifyDataSetChanged();
                }
            }
            //当选择不是今天的时候 显示全天的时间段
            if(mSelectDay != null && (mSelectDay.startsWith("明天") || mSelectDay.startsWith("后天"))){
                mTimes.clear();
                mTimes.add("09:00-11:00");
                mTimes.add("11:00-13:00");
                mTimes.add("13:00-15:00");
                mTimes.add("15:00-17:00");
                mTimeAdapter.setData(mTimes);
            }
            // The saved time is matched against slot labels by substring; with no match,
            // setSelected is not called for any slot.
            for (int i = 0; i < mTimes.size(); i++) {
                if (mSelectTime != null && mTimes.get(i).contains(mSelectTime)) {
                    mTimeAdapter.setSelected(i);
                    mTimeAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * The close icon and the cancel text both end the dialog without a result.
     */
    private View.OnClickListener mOnClickListener = (v) -> {
        int i = v.getId();
        if (i == R.id.iv_close || i == R.id.tv_cancel) {
            mIsCancel = true;
            dismiss();
        }
    };

    /**
     * Row 0 is today, or tomorrow from 17:00; later rows always get all four slots. For row 0,
     * initData runs again for the current hour, rebuilding mDays as well, and the slot highlight
     * is reset to the first entry.
     */
    private OnRecyclerViewClickedListener mDayClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int pos) {
            mDayAdapter.setSelected(pos);
            mDayAdapter.notifyDataSetChanged();
            mSelectDay = mDayAdapter.getItem(pos);

            if (pos >= 1) {
                mTimes.clear();
                mTimes.add("09:00-11:00");
                mTimes.add("11:00-13:00");
                mTimes.add("13:00-15:00");
                mTimes.add("15:00-17:00");
                mTimeAdapter.setData(mTimes);
                mTimeAdapter.setSelected(0);
                mTimeAdapter.notifyDataSetChanged();
            } else {
                initData();
                mTimeAdapter.setData(mTimes);
                mTimeAdapter.setSelected(0);
                mTimeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public boolean onItemLongClicked(int pos) {
            return false;
        }
    };

    /**
     * A slot tap is the only path that clears mIsCancel, so it is the only way onDestroy reports a
     * selection; the tapped label is stored right after dismiss is requested.
     */
    private OnRecyclerViewClickedListener mTimeClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int pos) {
            mTimeAdapter.setSelected(pos);
            mTimeAdapter.notifyDataSetChanged();

            mIsCancel = false;
            dismiss();
            mSelectTime = mTimeAdapter.getItem(pos);
        }

        @Override
        public boolean onItemLongClicked(int pos) {
            return false;
        }
    };

    /**
     * Receives the day and slot labels from onDestroy; if it is not set, the selection is dropped.
     */
    public void setChooseTimeDismissListener(ChoosTimeDismissListener listener) {
        mListener = listener;
    }


}

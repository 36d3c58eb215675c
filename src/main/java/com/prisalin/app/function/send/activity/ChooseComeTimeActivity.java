/*
 * Lets the user choose a pickup time and returns it to the caller: within two hours, within thirty
 * minutes, or a planned slot for today or tomorrow picked from a grid. The three mode views and
 * the slot cells update shared fields comeDate, startTime and endTime, and confirming sends those
 * three as result extras. The two grid adapters check every slot against comeDate and the current
 * time: a slot that passes can be selected, and a slot that fails only shows a toast. Single
 * selection is kept by remembering the last selected mode view and slot view and clearing them
 * when another is chosen. A subsidy amount can also be stepped between 2 and 30.
 */
package com.prisalin.app.function.send.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * <b>功能描述：</b>选择上门时间Activity<br />
 */
public class ChooseComeTimeActivity extends BaseActivity
{
    
    private TextView tvTimeTwoHour;// 两小时内
    
    private TextView tvTimeHalfHour;// 三十分钟内
    
    private ImageView ivPlus;// 增加补贴金额
    
    private TextView tvMoney;// 补贴金额
    
    private ImageView ivMinus;// 减少补贴金额
    
    private TextView tvTimePlan;// 分时段
    
    private LinearLayout llComeTime;// 添写时间
    
    private TextView tvConfirm;// 确认
    
    private TextView tvToday;// 今天
    
    private TextView tvTomorrow;// 明天
    
    private LinearLayout llTime;// 时间条目
    
    private GridView gvTime;// 展示时间GridView
    
    /**
     * The currently selected mode view; timeTypeClickListener clears it when a different mode is
     * tapped, so one mode is selected at a time.
     */
    private View selectedTypeView = null;
    
    /**
     * Shared by both adapters, so picking a slot in either grid clears whichever slot was selected
     * before.
     */
    private View selectedSlotView = null;
    
    /**
     * Loaded from the same array resource as the adapter data, so a grid position indexes the same
     * slot text in both.
     */
    private String[] timeSlots;
    
    /**
     * Written when a slot is tapped and used right away to read that slot's start and end times.
     */
    private int selectedSlotIndex = 0;
    
    // 上门日期
    private String comeDate = DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_FORMAT);
    
    /**
     * Set by the chosen mode or slot; when a planned slot is selected it is the text after " ~ ".
     */
    private String endTime = "";
    
    /**
     * The text before " ~ " for a planned slot, or the current time for the two quick modes.
     */
    private String startTime = "";
    
    private TodayTimeAdapter todayAdapter;
    
    private TomorrowTimeAdapter tomorrowAdapter;
    
    private boolean timeSelected = false;
    
    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.activity_choose_come_time);
        // Read once here and used by both adapters to set the cell text and the start and end
        // times.
        timeSlots = getResources().getStringArray(R.array.array_time_gv_string);
    }
    
    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_choose_come_time));
    }
    
    @Override
    protected void initView()
    {
        tvTimeTwoHour = (TextView)findViewById(R.id.tv_time_two_hour);
        tvTimeHalfHour = (TextView)findViewById(R.id.tv_time_half_hour);
        ivPlus = (ImageView)findViewById(R.id.iv_plus);
        tvMoney = (TextView)findViewById(R.id.tv_money);
        ivMinus = (ImageView)findViewById(R.id.iv_minus);
        tvTimePlan = (TextView)findViewById(R.id.tv_time_plan);
        llComeTime = (LinearLayout)findViewById(R.id.ll_come_time);
        tvConfirm = (TextView)findViewById(R.id.tv_confirm);
        tvToday = (TextView)findViewById(R.id.tv_today);
        tvTomorrow = (TextView)findViewById(R.id.tv_tomorrow);
        llTime = (LinearLayout)findViewById(R.id.ll_time);
        gvTime = (GridView)findViewById(R.id.gv_time);
        
        tvTimeHalfHour.setOnClickListener(timeTypeClickListener);
        tvTimeTwoHour.setOnClickListener(timeTypeClickListener);
        tvTimePlan.setOnClickListener(timeTypeClickListener);
        ivPlus.setOnClickListener(actionClickListener);
        ivMinus.setOnClickListener(actionClickListener);
        tvConfirm.setOnClickListener(actionClickListener);
        tvToday.setOnClickListener(actionClickListener);
        tvTomorrow.setOnClickListener(actionClickListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initAdapters();
    }
    
    /**
     * 
     * 配置适配器
     */
    private void initAdapters()
    {
        // 默认显示两小时内
        tvTimeTwoHour.performClick();
        // The default two-hour click above runs before these adapters exist, which works because
        // that branch uses none of them; the plan branch reaches todayAdapter through tvToday, so
        // the adapters must be built before the user can pick it.
        todayAdapter = new TodayTimeAdapter(ChooseComeTimeActivity.this);
        tomorrowAdapter = new TomorrowTimeAdapter(ChooseComeTimeActivity.this);
        // Adapter data and timeSlots come from the same array, keeping positions aligned.
        todayAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.array_time_gv_string)));
        tomorrowAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.array_time_gv_string)));
    }
    
    /**
     * 
     * 时间条目类型点击监听器
     */
    private View.OnClickListener timeTypeClickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            // Tapping the mode that is already selected does nothing, so its times are not
            // recomputed.
            if (!v.isSelected())
            {
                v.setSelected(true);
                if (selectedTypeView != null)
                {
                    selectedTypeView.setSelected(false);
                }
                selectedTypeView = v;
                switch (v.getId())
                {
                case R.id.tv_time_two_hour:
                    llTime.setVisibility(View.GONE);
                    comeDate = DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_FORMAT);
                    
                    // 两时内,起始时间为当前时间，结束时间为+2小时时间
                    startTime = DateFormatUtils.getCurrentDate(DateFormatUtils.TIME_FORMAT);
                    // The window runs from the current time to a time built by
                    // DateFormatUtils.getDateByField with HOUR_OF_DAY and 2, both formatted with
                    // TIME_FORMAT.
                    endTime = DateFormatUtils.getStringByFormat(DateFormatUtils.getDateByField(Calendar.HOUR_OF_DAY, 2),
                                                          DateFormatUtils.TIME_FORMAT);
                    break;
                case R.id.tv_time_half_hour:
                    llTime.setVisibility(View.GONE);
                    comeDate = DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_FORMAT);
                    startTime = DateFormatUtils.getCurrentDate(DateFormatUtils.TIME_FORMAT);
                    // Same pattern as the two-hour mode, with MINUTE and 30 giving the end of the
                    // window.
                    endTime = DateFormatUtils.getStringByFormat(DateFormatUtils.getDateByField(Calendar.MINUTE, 30),
                                                          DateFormatUtils.TIME_FORMAT);
                    break;
                case R.id.tv_time_plan:
                    // Showing the grid and clicking today sets comeDate to today and loads
                    // todayAdapter, which selects the first slot that passes the time check.
                    llTime.setVisibility(View.VISIBLE);
                    // 默认显示今天的时间
                    tvToday.performClick();
                    break;
                default:
                    break;
                }
            }
            
        }
        
    };
    
    /**
     * 
     * 上门时间，日期，补贴点击监听器
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.iv_plus:
                adjustMoney(true);
                break;
            case R.id.iv_minus:
                adjustMoney(false);
                break;
            case R.id.tv_confirm:
                // 传递选择的时间数据
                Intent intent = new Intent();
                // The caller reads these three extras after checking RESULT_CHOOSE_COME_TIME.
                intent.putExtra("extra_come_date", comeDate);
                intent.putExtra("extra_come_start_time",
                                startTime);
                intent.putExtra("extra_come_end_time", endTime);
                setResult(IntentConstant.RESULT_CHOOSE_COME_TIME, intent);
                finish();
                break;
            case R.id.tv_today:
                tvTomorrow.setSelected(false);
                tvToday.setSelected(true);
                // 更新上门日期
                comeDate = DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_FORMAT);
                // Resetting the flag lets getView select the first slot that passes the time check
                // again each time the grid is reloaded.
                todayAdapter.defaultSelected = false;
                gvTime.setAdapter(todayAdapter);
                break;
            case R.id.tv_tomorrow:
                tvToday.setSelected(false);
                tvTomorrow.setSelected(true);
                // 更新上门日期
                comeDate = DateFormatUtils.getStringByFormat(DateFormatUtils.getDateByField(Calendar.DAY_OF_YEAR,
                                                                                1),
                                                       DateFormatUtils.DATE_FORMAT);
                // The tomorrow date is built with getDateByField using DAY_OF_YEAR and 1; the
                // adapter then checks slots against that date.
                tomorrowAdapter.defaultSelected = false;
                gvTime.setAdapter(tomorrowAdapter);
                break;
            default:
                break;
            }
            
        }
        
    };
    
    /**
     * 
     * adjustMoney
     */
    private void adjustMoney(boolean incrase)
    {
        // Stays 0 if the text before "元" is not an integer.
        int money = 0;
        String allText = tvMoney.getText().toString().trim();
        // The number is taken from before the last "元": for "5元" this gives "5", and an increase
        // shows "6元".
        String moneyNum = allText.substring(0, allText.lastIndexOf("元"));
        try
        {
            money = Integer.parseInt(moneyNum);
        }
        catch (NumberFormatException e)
        {
            // After a parse failure money is 0, so a step gives 1 or -1, both outside 2 to 30, and
            // the text is left unchanged.
            LogUtils.e(TAG, "", e);
        }
        
        if (incrase)
        {
            money++;
        }
        else
        {
            money--;
        }
        // 限制2-30之间
        if (2 > money || 30 < money)
        {
            // A step past either bound is dropped: at "30元" an increase gives 31 and returns, so
            // the text stays "30元".
            return;
        }
        tvMoney.setText(money + "元");
    }
    
    /**
     * 
     * 今天时间配置
     */
    private class TodayTimeAdapter extends BaseListAdapter<String>
    {
        
        /**
         * Set once a slot is auto-selected, so that only the first slot passing the check is
         * selected by default.
         */
        private boolean defaultSelected = false;
        
        public TodayTimeAdapter(Context context)
        {
            super(context);
        }
        
        @Override
        protected int getLayoutId()
        {
            return R.layout.item_choose_time;
        }
        
        /*
         * (non-Javadoc)
         * @see com.prisalin.app.common.ui.adapter.BaseListAdapter#getView(int, android.view.View,
         * android.view.ViewGroup,
         * com.prisalin.app.common.ui.adapter.BaseListAdapter.ViewHolder)
         */
        @Override
        protected View getView(final int position,
                               View v,
                               ViewGroup parent,
                               BaseListAdapter.ViewHolder holder)
        {
            final TextView tvTime = (TextView)holder.findView(v, R.id.tv_time);
            
            // Each item is split on " ~ "; the first part is the slot's start time, which is the
            // only part used for the check.
            String[] fragment = getItem(position).split(" ~ ");
            String sTime = "";
            if(fragment.length>0)
            {
            	sTime =fragment[0];
            }
            
            
            // 判断时间段是否有效
            Date date = DateFormatUtils.getDateByFormat(comeDate + " " + sTime + ":00",
                                                  DateFormatUtils.DATE_TIME_FORMAT);
            // The start time is joined to comeDate with ":00" seconds and parsed with
            // DATE_TIME_FORMAT; for an item like "09:00 ~ 11:00" the check uses comeDate 09:00:00.
            // A negative getOffsetMinutes result against the current time marks the slot
            // selectable.
            if (DateFormatUtils.getOffsetMinutes(System.currentTimeMillis(), date.getTime()) < 0)
            {
                // The first selectable cell drawn becomes the default and sets startTime and
                // endTime, without waiting for a tap.
                if (!defaultSelected)
                {
                    tvTime.setSelected(true);
                    String[] fragments = timeSlots[position].split(" ~ ");
                    startTime = fragments[0];
                    endTime = fragments[1];
                    selectedSlotView = tvTime;
                    defaultSelected = true;
                }
                tvTime.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View view)
                    {
                        if (!view.isSelected())
                        {
                            view.setSelected(true);
                            if (selectedSlotView != null)
                            {
                                selectedSlotView.setSelected(false);
                            }
                            selectedSlotView = view;
                            // The position is final and captured here, so each listener knows
                            // which slot it belongs to.
                            selectedSlotIndex = position;
                            String[] fragments = timeSlots[selectedSlotIndex].split(" ~ ");
                            startTime = fragments[0];
                            endTime = fragments[1];
                        }
                    }
                });
            }
            else
            {
                // Slots that fail the check still show their text but cannot be selected; tapping
                // them only shows a toast.
                tvTime.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View view)
                    {
                        UIUtils.showToastSafe("当前选择时间无效, 请重新选择");
                    }
                });
            }
            // The text comes from timeSlots at the same position whose item was checked above.
            tvTime.setText(timeSlots[position]);
            return v;
        }
        
    }
    
    /**
     * 
     * 明天时间配置
     */
    private class TomorrowTimeAdapter extends BaseListAdapter<String>
    {
        
        /**
         * Same role as in TodayTimeAdapter; the tomorrow button resets it before reloading this
         * grid.
         */
        private boolean defaultSelected = false;
        
        public TomorrowTimeAdapter(Context context)
        {
            super(context);
        }
        
        @Override
        protected int getLayoutId()
        {
            return R.layout.item_choose_time;
        }
        
        /*
         * (non-Javadoc)
         * @see com.prisalin.app.common.ui.adapter.BaseListAdapter#getView(int, android.view.View,
         * android.view.ViewGroup,
         * com.prisalin.app.common.ui.adapter.BaseListAdapter.ViewHolder)
         */
        @Override
        protected View getView(final int position,
                               View v,
                               ViewGroup parent,
                               BaseListAdapter.ViewHolder holder)
        {
            final TextView tvTime = (TextView)holder.findView(v, R.id.tv_time);
            
            String[] fragment = getItem(position).split(" ~ ");
            
            String sTime = "";
            
            if(fragment.length>0)
            {
            	sTime =fragment[0];
            }
            // 判断时间段是否有效
            Date date = DateFormatUtils.getDateByFormat(comeDate + " " + sTime + ":00",
                                                  DateFormatUtils.DATE_TIME_FORMAT);
            // The same check as for today, except that comeDate is tomorrow's date here, set by
            // the tomorrow button before this adapter is attached.
            if (DateFormatUtils.getOffsetMinutes(System.currentTimeMillis(), date.getTime()) < 0)
            {
                if (!defaultSelected)
                {
                    tvTime.setSelected(true);
                    String[] fragments = timeSlots[position].split(" ~ ");
                    startTime = fragments[0];
                    endTime = fragments[1];
                    selectedSlotView = tvTime;
                    defaultSelected = true;
                }
                // Tapping a selectable cell makes it the one selected slot and overwrites
                // startTime and endTime with its two parts.
                tvTime.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View view)
                    {
                        if (!view.isSelected())
                        {
                            view.setSelected(true);
                            if (selectedSlotView != null)
                            {
                                selectedSlotView.setSelected(false);
                            }
                            selectedSlotView = view;
                            selectedSlotIndex = position;
                            String[] fragments = timeSlots[selectedSlotIndex].split(" ~ ");
                            startTime = fragments[0];
                            endTime = fragments[1];
                        }
                    }
                });
            }
            else
            {
                // 时间无效
                tvTime.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View view)
                    {
                        UIUtils.showToastSafe("当前选择时间无效, 请重新选择");
                    }
                });
            }
            
            // The cell text comes from timeSlots, which lines up with the adapter data by
            // position.
            tvTime.setText(timeSlots[position]);
            return v;
        }
        
    }
    
}

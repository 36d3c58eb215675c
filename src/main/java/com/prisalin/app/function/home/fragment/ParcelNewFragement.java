/*
 * Hosts the parcel-query tab: a search box and scan button sit above a two-page ViewPager2 of
 * ParcelNewDataFragment lists, one for sent ("S") and one for received ("R") parcels, plus a
 * dismissible ad widget and a floating service button. Typed text is forwarded live to the visible
 * page's fragment. A 13- or 15-character entry submitted from the keyboard starts a waybill detail
 * request through OrderViewModel, and its observer opens the detail screen, asks for phone digits
 * or shows a not-found tip. On each resume it asks GetAdvinfosViewModel for a promotion popup and
 * the widget ad, both answered through LiveData observers registered in initViewModel. A filter
 * popup and a bottom-sheet date picker share the screenAllTextList index layout and the range
 * fields.
 */
package com.prisalin.app.function.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.ui.floatview.FloatingManage;
import com.prisalin.app.common.ui.pickerview.view.WheelView;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.dialog.VerifyPhoneDialog;
import com.prisalin.app.function.home.adapter.WheelSelectTimeAdapter;
import com.prisalin.app.function.home.bean.QueryPopularizeReq;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.dialogfragment.ActivityStatusDialog;
import com.prisalin.app.function.send.dialogfragment.KaiPingNewDialogFragment;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.ui.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The base-class hooks (setContentView, init, initCreated, initView, initViewModel) supply the
 * layout, fields and observers. Every view registered with this as its listener ends up in
 * onClick, which dispatches on the view id.
 */
public class ParcelNewFragement extends BaseLifecycleFragment implements View.OnClickListener {
    private View mWidgetContainer;
    private EditText searchInput;
    private ViewPager2 viewPager;
    private ParcelPagerAdapter pagerAdapter;
    private View view_divider;
    private RelativeLayout ll_my_send;
    private RelativeLayout ll_my_receive;
    private BoldTextView tv_my_send;
    private BoldTextView tv_my_receive;
    private ImageView iv_bottom_send;
    private ImageView iv_bottom_receive;
    private PopupWindow screenPop;
    /**
     * Filter popup items in a fixed order that the index loops rely on: 0-3 are the today,
     * yesterday, last-seven-days and this-month presets, 4 and 5 are the custom start and end
     * labels, and 6-9 are the four logistics states. The list is filled only when showScreenPop
     * builds the popup, so any code that indexes it needs the popup to exist.
     */
    private List<TextView> screenAllTextList;//包含item的总集合
    /**
     * Index into screenAllTextList of the chosen logistics state (6-9), or -1 when none is chosen.
     * getScreenSelect keeps the highest selected index.
     */
    private int screenStatus = -1;
    private TextView tv_screen2;
    /**
     * Bounds of the date picker, filled in showDialogForSelectTime. The lower bound is six months
     * before today, or the chosen start date while an end date is picked. The upper bound is
     * today. Months are 1-based.
     */
    private Integer startYear;
    private Integer startMonth;
    private Integer startDay;
    private Integer endYear;
    private Integer endMonth;
    private Integer endDay;
    /**
     * Range chosen in the filter, as dash-separated year-month-day text.
     */
    private String screenStartTime;
    private String screenEndTime;
    private WheelView wheelView_year;
    private WheelView wheelView_month;
    private WheelView wheelView_day;
    /**
     * Year, month and day parts of the label being edited, kept only when the label matched the
     * date pattern. They preselect the wheels and are cleared whenever the sheet closes.
     */
    private String[] strsTime;
    /**
     * Preset ranges keyed 0-3 like screenAllTextList, each a two-item list of start and end date.
     * Built once and then reused, so the presets keep the dates of the day they were first built.
     */
    private SparseArray<List<String>> timeMap;
    private FloatingManage floatingManage;
    /**
     * Selected tab: "S" for sent (page 0) or "R" for received (page 1).
     */
    private String mType = "S";
    private BottomSheetDialog bottomSelectDialog;
    private List<String> listYears;
    /**
     * Gate for push frequency "2": it lets the promotion popup through once per fragment instance.
     */
    private boolean isFirst = true;

    /**
     * Reused for each widget ad query. getInnerAdv rewrites every field it sends before each
     * request.
     */
    private final GetAdvInfoReq         advReq     = new GetAdvInfoReq();
    private final GetAdvInfoReq.DataBean mGetAdvBean = new GetAdvInfoReq.DataBean();

    private GetAdvinfosViewModel mAdvinfoViewModel;
    /**
     * Ad slot codes sent with the widget query. mAdvinfoResObserver reads the response field that
     * matches the one code added in initPlaceCodes.
     */
    private ArrayList<String>    mPlaceCodes;
    private OrderViewModel mOrderViewModel;
    /**
     * Waybill number of the last detail request. It is reused when the phone verification dialog
     * resubmits and when the detail screen is opened.
     */
    private String         mMailNo;
    /**
     * Promotion dialogs are kept in fields so that onStop can dismiss them.
     */
    private KaiPingNewDialogFragment mCouponDialog;
    private ActivityStatusDialog mActivityStatusDialog;


    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_new_parcel);
    }

    @Override
    protected void init() {
        // Builds the slot list that getInnerAdv puts into every ad request.
        initPlaceCodes();
    }

    private void initPlaceCodes() {
        mPlaceCodes = new ArrayList<>();
        mPlaceCodes.add("ydapp_query_right_guajian");
    }

    @Override
    protected void initCreated(Bundle bundle) {
        // Created once; showScreenPop clears and refills it each time the popup is rebuilt.
        screenAllTextList = new ArrayList<>();
    }

    /**
     * Binds the search box, tab headers and pager. The text watcher filters the current page
     * locally, while the editor action starts a server lookup.
     */
    @Override
    protected void initView(View mContentView) {
        ConstraintLayout clRoot = mContentView.findViewById(R.id.cl_root);

        mContentView.findViewById(R.id.iv_scan).setOnClickListener(this);

        searchInput = mContentView.findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clear done by tabClick, forwards the trimmed text to
                // whichever page is current at that moment.
                search(s.toString().trim());
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            String mailNo = searchInput.getText().toString().trim();
            // A 15-character entry is looked up on any editor action, a 13-character one only on
            // IME_ACTION_SEARCH. For example, 13 characters submitted with IME_ACTION_DONE fall
            // through and return false, so the keyboard handles the action as usual, and so do all
            // other lengths.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH && mailNo.length() == 13) || mailNo.length() == 15) {
                // No phone digits on the first try; getParcelDetailByHttp then passes the last
                // stored phone instead.
                getParcelDetailByHttp(mailNo, null);

                // 当按了搜索之后关闭软键盘
                KeyBoardUtils.hideKeyboard(searchInput);
                return true;
            }
            return false;
        });

        viewPager = mContentView.findViewById(R.id.viewPager);
        // The pager neither saves nor restores its own state, so a recreated view starts again
        // from the adapter.
        viewPager.setSaveEnabled(false);

        view_divider = mContentView.findViewById(R.id.view_divider);
        ll_my_send = mContentView.findViewById(R.id.ll_my_send);
        ll_my_send.setOnClickListener(this);
        tv_my_send = mContentView.findViewById(R.id.tv_my_send);
        iv_bottom_send = mContentView.findViewById(R.id.iv_bottom_send);
        ll_my_receive = mContentView.findViewById(R.id.ll_my_receive);
        ll_my_receive.setOnClickListener(this);
        tv_my_receive = mContentView.findViewById(R.id.tv_my_receive);
        iv_bottom_receive = mContentView.findViewById(R.id.iv_bottom_receive);
        mWidgetContainer = mContentView.findViewById(R.id.widget);
        // Hidden until showHomePageBanner receives at least one ad.
        mWidgetContainer.setVisibility(View.GONE);
        tv_my_send.setText(getString(R.string.send_x, ""));
        tv_my_receive.setText(getString(R.string.receive_x, ""));

        // 设置标题的paddingTop
        clRoot.setPadding(clRoot.getPaddingLeft(), StatusBarManager.getStatusBarHeight(mContext),
                clRoot.getPaddingRight(), clRoot.getPaddingBottom());

        // The adapter is a field, so it outlives the view. onDestroyView detaches it and this
        // reattaches the same instance, together with its fragments map.
        if (pagerAdapter == null) {
            pagerAdapter = new ParcelPagerAdapter(this);
        }
        viewPager.setAdapter(pagerAdapter);
        // Swipes and header taps both end in tabClick. A header tap calls it directly and then
        // again through this callback if setCurrentItem changes the page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabClick(position);
            }
        });
    }

    @Override
    protected void startLoading(String mMsg) {

    }

    @Override
    protected ViewModel initViewModel() {
        mAdvinfoViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        mAdvinfoViewModel.getQueryPopularizeLiveData().observe(this, mPopularizeObserver);
        mAdvinfoViewModel.getQueryAdvinfoLiveData().observe(this, mAdvinfoResObserver);

        mOrderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        mOrderViewModel.getParcelDetailLiveData().observe(this, mParcelDetailObserver);

        return mAdvinfoViewModel;
    }

    /**
     * Maps page 0 to "S" and any other page to "R". It shows only the active tab's underline,
     * disables the active label and enables the other, and passes 6 to the active label's
     * setStrength and 0 to the other.
     */
    private void tabClick(int position) {
        mType = position == 0 ? "S" : "R";
        iv_bottom_send.setVisibility("S".equals(mType) ? View.VISIBLE : View.INVISIBLE);
        iv_bottom_receive.setVisibility(!"S".equals(mType) ? View.VISIBLE : View.INVISIBLE);
        tv_my_send.setEnabled("R".equals(mType));
        tv_my_receive.setEnabled("S".equals(mType));
        tv_my_send.setStrength("S".equals(mType) ? 6 : 0);
        tv_my_receive.setStrength("R".equals(mType) ? 6 : 0);

        // Clearing the text fires the watcher, which sends an empty keyword to the page that is
        // current at this point.
        searchInput.setText(null);
        KeyBoardUtils.hideKeyboard(searchInput);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                // The scanner opens only after camera permission is granted. MainActivity first
                // receives the express-query scan flag, and the launcher result is later handed to
                // its processScanResult.
                PermissionUtils.requestCameraPermissions("扫一扫", this, () -> {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setMScanFlag(GlobeConstant.SCAN_FLAG_EXPRESS_QUERY);
                    }
                    ActivityStartManger.goToScannerActivityForResult(this.barcodeLauncher);
                });
                break;
            case R.id.ll_my_send:
            case R.id.ll_my_receive:
                // A header tap updates the tab state at once and then moves the pager to the same
                // position.
                int position = v.getId() == R.id.ll_my_send ? 0 : 1;
                tabClick(position);
                viewPager.setCurrentItem(position);
                break;
            case R.id.ll_search1:
            case R.id.ll_search:
                // Closes an open filter popup before starting the dedicated search screen.
                if (screenPop != null && screenPop.isShowing()) {
                    screenPop.dismiss();
                    screenPop = null;
                }
                startActivity(new Intent(getActivity(), ParcelNewSearchActivity.class));
                break;
            case R.id.tv_today:
            case R.id.tv_yesterday:
            case R.id.tv_week:
            case R.id.tv_month:
                // Presets exclude each other and the custom range, so all six time items are
                // cleared before the toggle. Because the tapped item was just cleared, the toggle
                // always leaves it selected.
                clearSETimeStatus();
                v.setSelected(!v.isSelected());
                setScreenStatus();
                break;
            case R.id.tv_wait_for_pick_up:
            case R.id.tv_transportation:
            case R.id.tv_dispatch_part:
            case R.id.tv_already_signed:
                // Same pattern for the logistics states: clearing 6-9 first means the tapped state
                // always ends up selected.
                clearPackageStatus();
                v.setSelected(!v.isSelected());
                setScreenStatus();
                break;
            case R.id.tv_reset:
                // Reset deselects every item and restores the placeholder text of the start and
                // end labels.
                for (int i = 0; i < screenAllTextList.size(); i++) {
                    screenAllTextList.get(i).setSelected(false);
                }
                screenAllTextList.get(4).setText(getString(R.string.start_time));
                screenAllTextList.get(5).setText(getString(R.string.end_time));
                setScreenStatus();
                break;
            case R.id.tv_confirm:
                getScreenSelect();
                break;
            case R.id.tv_start_time:
                // Choosing a custom date drops any preset before opening the picker. Flag 0 picks
                // the start and flag 1 picks the end.
                clearTimeStatus();
                showDialogForSelectTime(0);
                break;
            case R.id.tv_end_time:
                clearTimeStatus();
                showDialogForSelectTime(1);
                break;
            default:
                break;
        }
    }

    /**
     * Registered during field initialisation, that is while the fragment is constructed, which
     * registerForActivityResult requires. Null contents, as from a cancelled scan, are ignored.
     * Otherwise the scanned text goes to MainActivity.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).processScanResult(result.getContents());
            }
        }
    });


    /**
     * Resets the chosen range and state. It then builds and shows the filter popup below the
     * divider, but only if no popup exists. The popup is full screen because -1 is MATCH_PARENT,
     * and a tap on its background dismisses it.
     */
    private void showScreenPop() {
        initTimeMap();
        screenStartTime = null;
        screenEndTime = null;
        screenStatus = -1;
        if (screenPop == null) {
            // A rebuilt popup has new views, so the old entries are dropped before the new ones
            // are added in index order.
            screenAllTextList.clear();
            screenPop = new PopupWindow(-1, -1);
            View mRoot = UIUtils.inflate(R.layout.pop_screen_my_parcel);
            mRoot.setOnClickListener(v -> {
                if (screenPop != null && screenPop.isShowing()) {
                    screenPop.dismiss();
                    screenPop = null;
                }
            });

            LinearLayout ll_search1 = mRoot.findViewById(R.id.ll_search1);
            TextView tv_today11 = mRoot.findViewById(R.id.tv_today);
            tv_screen2 = mRoot.findViewById(R.id.tv_screen2);
            TextView tv_yesterday11 = mRoot.findViewById(R.id.tv_yesterday);
            TextView tv_week1 = mRoot.findViewById(R.id.tv_week);
            TextView tv_month1 = mRoot.findViewById(R.id.tv_month);
            TextView tv_start_time = mRoot.findViewById(R.id.tv_start_time);
            TextView tv_end_time = mRoot.findViewById(R.id.tv_end_time);
            TextView tv_wait_for_pick_up = mRoot.findViewById(R.id.tv_wait_for_pick_up);
            TextView tv_transportation = mRoot.findViewById(R.id.tv_transportation);
            TextView tv_dispatch_part = mRoot.findViewById(R.id.tv_dispatch_part);
            TextView tv_already_signed = mRoot.findViewById(R.id.tv_already_signed);
            TextView tv_reset1 = mRoot.findViewById(R.id.tv_reset);
            TextView tv_confirm1 = mRoot.findViewById(R.id.tv_confirm);
            mRoot.setOnClickListener(v -> {
                if (screenPop != null && screenPop.isShowing()) {
                    screenPop.dismiss();
                    screenPop = null;
                }
            });

            ll_search1.setOnClickListener(this);
            tv_today11.setOnClickListener(this);
            tv_screen2.setOnClickListener(this);
            tv_yesterday11.setOnClickListener(this);
            tv_week1.setOnClickListener(this);
            tv_month1.setOnClickListener(this);
            tv_start_time.setOnClickListener(this);
            tv_end_time.setOnClickListener(this);
            tv_wait_for_pick_up.setOnClickListener(this);
            tv_transportation.setOnClickListener(this);
            tv_dispatch_part.setOnClickListener(this);
            tv_already_signed.setOnClickListener(this);
            tv_reset1.setOnClickListener(this);
            tv_confirm1.setOnClickListener(this);

            // The order of these adds defines the indexes used by calculationTime,
            // getScreenSelect, the clear methods and the date picker.
            screenAllTextList.add(tv_today11);
            screenAllTextList.add(tv_yesterday11);
            screenAllTextList.add(tv_week1);
            screenAllTextList.add(tv_month1);
            screenAllTextList.add(tv_start_time);
            screenAllTextList.add(tv_end_time);
            screenAllTextList.add(tv_wait_for_pick_up);
            screenAllTextList.add(tv_transportation);
            screenAllTextList.add(tv_dispatch_part);
            screenAllTextList.add(tv_already_signed);
            screenPop.setContentView(mRoot);
            screenPop.showAsDropDown(view_divider);
            // Any dismissal nulls the field, so the next call rebuilds the popup, and removes the
            // dimming.
            screenPop.setOnDismissListener(() -> {
                screenPop = null;
                setBackgroundAlpha(1.0f);
            });
            // Dims the host window to half opacity while the popup is showing.
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Sets the alpha of the host activity's window. It does nothing when the fragment is detached.
     */
    private void setBackgroundAlpha(float v) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds the four presets from a yyyy-MM-dd formatter. Yesterday reuses the Calendar after
     * today has been formatted. The week preset starts seven days back, so it spans eight days
     * inclusive. The month start is built by hand without zero padding: Calendar.MONTH index 2
     * plus 1 gives "-3-1".
     */
    private void initTimeMap() {
        // Skipped once the map is filled, so the presets are not recomputed later.
        if (timeMap == null || timeMap.size() <= 0) {
            //我的运单
            List<String> todayList = new ArrayList<>();//今天
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//设置当前日期格式
            timeMap = new SparseArray<>();
            Calendar cd = Calendar.getInstance();//设置日历对象为Calendar
            String todaytime = sdf.format(cd.getTime());
            todayList.add(todaytime);
            todayList.add(todaytime);
            timeMap.put(0, todayList);
            List<String> yesterdayList = new ArrayList<>();//昨天
            cd.add(Calendar.DATE, -1);
            String yestertime = sdf.format(cd.getTime());
            yesterdayList.add(yestertime);
            yesterdayList.add(yestertime);
            timeMap.put(1, yesterdayList);
            Calendar calendar = Calendar.getInstance();
            List<String> weekList = new ArrayList<>();//最近七天
            // A fresh Calendar is needed because cd has already been moved back one day.
            calendar.add(Calendar.DATE, -7);
            weekList.add(sdf.format(calendar.getTime()));
            weekList.add(todaytime);
            timeMap.put(2, weekList);
            Calendar calendar1 = Calendar.getInstance();
            List<String> monthList = new ArrayList<>();//本月
            monthList.add(calendar1.get(Calendar.YEAR) + "-" + (calendar1.get(Calendar.MONTH) + 1) + "-1");
            monthList.add(todaytime);
            timeMap.put(3, monthList);
        }
    }

    /**
     * The first selected preset wins and copies its pair from timeMap. Otherwise both custom
     * labels must be selected for their text to be used. If neither holds, it only shows a toast
     * and leaves the range fields as they were.
     */
    private void calculationTime() {
        for (int i = 0; i < 4; i++) {
            if (screenAllTextList.get(i).isSelected()) {
                screenStartTime = timeMap.get(i).get(0);
                screenEndTime = timeMap.get(i).get(1);
                return;
            }
        }
        if (screenAllTextList.get(4).isSelected() && screenAllTextList.get(5).isSelected()) {
            screenStartTime = screenAllTextList.get(4).getText().toString().trim();
            screenEndTime = screenAllTextList.get(5).getText().toString().trim();
            return;
        }
        UIUtils.showToastSafe("请选择时间");
    }

    /**
     * Reads the range and then keeps the highest selected state index. It goes on even if no time
     * was chosen; only a missing state stops it, with a toast. The result is only written to the
     * log.
     */
    private void getScreenSelect() {
        calculationTime();
        for (int i = 6; i < screenAllTextList.size(); i++) {
            if (screenAllTextList.get(i).isSelected()) {
                screenStatus = i;
            }
        }
        if (screenStatus < 0) {
            UIUtils.showToastSafe("请选择物流状态");
            return;
        }
        Log.i("info", "开始时间：" + screenStartTime);
        Log.i("info", "结束时间：" + screenEndTime);
        Log.i("info", "物流状态：" + screenStatus);
    }

    /**
     * Indexes 6-9 are the four logistics states.
     */
    private void clearPackageStatus() {
        for (int i = 6; i < 10; i++) {
            screenAllTextList.get(i).setSelected(false);
        }
    }

    /**
     * Clears only the presets 0-3. The custom labels keep their text and selection.
     */
    private void clearTimeStatus() {
        for (int i = 0; i < 4; i++) {
            screenAllTextList.get(i).setSelected(false);
        }
    }

    /**
     * Clears the presets and both custom labels, and sets the labels back to their placeholder
     * text.
     */
    private void clearSETimeStatus() {
        for (int i = 0; i < 6; i++) {
            screenAllTextList.get(i).setSelected(false);
        }
        screenAllTextList.get(4).setText(getString(R.string.start_time));
        screenAllTextList.get(5).setText(getString(R.string.end_time));
    }

    /**
     * The popup's filter header is marked selected while any item is selected, and unselected
     * otherwise.
     */
    private void setScreenStatus() {
        for (int i = 0; i < screenAllTextList.size(); i++) {
            if (screenAllTextList.get(i).isSelected()) {
                tv_screen2.setSelected(true);
                return;
            }
        }
        tv_screen2.setSelected(false);
    }


    /**
     * Opens a bottom sheet with year, month and day wheels for the start date (flag 0) or the end
     * date (flag 1). It does nothing while a sheet is already open, because bottomSelectDialog is
     * then non-null. Touch outside and back cannot cancel it, so only the cancel and confirm
     * buttons close it, and both null the field.
     */
    private void showDialogForSelectTime(int flag) {
        if (bottomSelectDialog == null) {
            if (getActivity() == null) {
                return;
            }
            bottomSelectDialog = new BottomSheetDialog(getActivity());
            View rootView = UIUtils.inflate(R.layout.dialog_for_select_time);
            bottomSelectDialog.setContentView(rootView);
            TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            String str = "";
            if (flag == 0) {
                tv_title.setText("开始时间");
                str = screenAllTextList.get(4).getText().toString().trim();
            } else {
                tv_title.setText("结束时间");
                str = screenAllTextList.get(5).getText().toString().trim();
            }
            // Preselects the wheels only when the label already holds a date in the four-digit
            // year, dash, one- or two-digit month and day form. Placeholder text fails the pattern
            // and leaves strsTime unset.
            if (!StringUtils.isEmpty(str)) {
                if (str.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    strsTime = str.split("-");
                }
            }
            TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
            wheelView_year = rootView.findViewById(R.id.wheelView_year);
            wheelView_month = rootView.findViewById(R.id.wheelView_month);
            wheelView_day = rootView.findViewById(R.id.wheelView_day);
            wheelView_year.setCyclic(false);
            wheelView_month.setCyclic(false);
            wheelView_day.setCyclic(false);
            tv_cancel.setOnClickListener(v -> {
                strsTime = null;
                bottomSelectDialog.dismiss();
                bottomSelectDialog = null;
            });
            // Dismissing and nulling come first, so the nested call below can build a fresh sheet.
            // The wheel texts lose their 年/月/日 suffixes and are written as unpadded year-month-day
            // text into the matching label.
            tv_confirm.setOnClickListener(v -> {
                tv_screen2.setSelected(true);
                strsTime = null;
                bottomSelectDialog.dismiss();
                bottomSelectDialog = null;
                String year = (String) wheelView_year.getAdapter().getItem((wheelView_year).getCurrentItem());
                String month = (String) wheelView_month.getAdapter().getItem((wheelView_month).getCurrentItem());
                String day = (String) wheelView_day.getAdapter().getItem((wheelView_day).getCurrentItem());
                if (year.contains("年")) {
                    year = year.replace("年", "");
                }
                if (month.contains("月")) {
                    month = month.replace("月", "");
                }
                if (day.contains("日")) {
                    day = day.replace("日", "");
                }
                if (flag == 0) {
                    screenStartTime = year + "-" + month + "-" + day;
                    screenAllTextList.get(4).setText(screenStartTime);
                    screenAllTextList.get(4).setSelected(true);
                    // If the end is unset, or the start is after the end, the end sheet opens at
                    // once so the user completes a valid pair. Presets are cleared first.
                    if (!screenAllTextList.get(5).isSelected() || !startTimeLessThanEndTime()) {
                        clearTimeStatus();
                        showDialogForSelectTime(1);
                    }
                } else {
                    screenEndTime = year + "-" + month + "-" + day;
                    screenAllTextList.get(5).setText(screenEndTime);
                    screenAllTextList.get(5).setSelected(true);
                    // Mirror case: a missing or later start makes the start sheet open next.
                    if (!screenAllTextList.get(4).isSelected() || !startTimeLessThanEndTime()) {
                        clearTimeStatus();
                        showDialogForSelectTime(0);
                    }
                }
            });
            String ts;
            // While the end is picked with a start already chosen, that start becomes the lower
            // bound, so the end cannot come before it. Otherwise the lower bound is six months
            // before today.
            if (flag == 1 && screenAllTextList.get(4).isSelected()) {
                ts = screenAllTextList.get(4).getText().toString().trim();
                startYear = Integer.parseInt(ts.split("-")[0]);
                startMonth = Integer.parseInt(ts.split("-")[1]);
                startDay = Integer.parseInt(ts.split("-")[2]);
            } else {
                Calendar start = Calendar.getInstance();
                start.add(Calendar.MONTH, -6);  //半年前
                startYear = start.get(Calendar.YEAR);
                startMonth = start.get(Calendar.MONTH) + 1;
                startDay = start.get(Calendar.DAY_OF_MONTH);
            }
            // The upper bound is always today.
            Calendar end = Calendar.getInstance();
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
            // One item per year from the lower bound to the current year. A lower bound in the
            // previous year gives two items.
            listYears = new ArrayList<>();
            for (int i = startYear; i <= endYear; i++) {
                listYears.add(String.format("%s年", i));
            }
            WheelSelectTimeAdapter yearAdapter = new WheelSelectTimeAdapter(listYears);
            wheelView_year.setAdapter(yearAdapter);
            // Changing the year rebuilds the month wheel, and that in turn rebuilds the day wheel.
            wheelView_year.setOnItemSelectedListener(index -> {
                String text = listYears.get(index);
                updateMonth(Integer.parseInt(text.replace("年", "")));
            });
            if (strsTime != null && strsTime.length > 0) {
                int index = listYears.indexOf(strsTime[0] + "年");
                wheelView_year.setCurrentItem(index);
            }
            // Builds the month and day wheels for whichever year is now current.
            updateMonth(Integer.parseInt(listYears.get(wheelView_year.getCurrentItem()).replace("年", "")));
            bottomSelectDialog.setCanceledOnTouchOutside(false);
            bottomSelectDialog.setCancelable(false);
            bottomSelectDialog.show();
        }
    }

    /**
     * Month range for the given year. Before the current year it runs from the lower-bound month
     * to 12. In the current year it ends at today's month and starts at the lower-bound month, or
     * at 1 when that month comes after today's. Example: lower bound 9 and today's month 3 give
     * 9-12 for the earlier year and 1-3 for the current one.
     */
    private void updateMonth(int year) {
        int startMonthInt = year < endYear ? startMonth : startMonth > endMonth ? 1 : startMonth;
        int endMonthInt = year < endYear ? 12 : endMonth;
        List<String> listMonths = new ArrayList<>();
        for (int i = startMonthInt; i <= endMonthInt; i++) {
            listMonths.add(String.format("%s月", i));
        }
        WheelSelectTimeAdapter monthAdapter = new WheelSelectTimeAdapter(listMonths);
        wheelView_month.setAdapter(monthAdapter);
        // Changing the month rebuilds the day wheel for this year.
        wheelView_month.setOnItemSelectedListener(index -> {
            String text = listMonths.get(index);
            updateDay(year, Integer.parseInt(text.replace("月", "")));

        });
        if (strsTime != null && strsTime.length > 0) {
            int index = listMonths.indexOf(strsTime[1] + "月");
            wheelView_month.setCurrentItem(index);
        }
        // The day wheel follows whichever month is now current.
        updateDay(year, Integer.parseInt(listMonths.get(wheelView_month.getCurrentItem()).replace("月", "")));
    }

    private void updateDay(int year, int month) {
        // The day is set to 1 before year and month, so the month length is computed for the
        // chosen month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        // getActualMaximum gives the real month length, for example 29 for February in a leap
        // year.
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> listDays = new ArrayList<>();
        // In today's month the list stops at today's day.
        if (year == endYear && month == endMonth) { //选择最后一年结束时间
            maxDayOfMonth = endDay;
        }
        int startDayInt = 1;
        // In the lower-bound month the list starts at the lower-bound day. A lower bound on day 20
        // of a 30-day month gives 20日 to 30日.
        if (year == startYear && month == startMonth) { //选择开始时间
            startDayInt = startDay;
        }
        for (int i = startDayInt; i <= maxDayOfMonth; i++) {
            listDays.add(String.format("%s日", i));
        }
        WheelSelectTimeAdapter dayAdapter = new WheelSelectTimeAdapter(listDays);
        wheelView_day.setAdapter(dayAdapter);
        if (strsTime != null && strsTime.length > 0) {
            int index = listDays.indexOf(strsTime[2] + "日");
            wheelView_day.setCurrentItem(index);
        }
    }

    /**
     * Parses both labels with yyyy-MM-dd, which also accepts unpadded month and day. Returns true
     * when the start is on or before the end, so equal dates pass. Text that cannot be parsed,
     * such as a placeholder label, makes it return false.
     */
    private boolean startTimeLessThanEndTime() {
        try {
            String startTime = screenAllTextList.get(4).getText().toString().trim();
            String endTime = screenAllTextList.get(5).getText().toString().trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long startTimeLong = sdf.parse(startTime).getTime();
            long endTimeLong = sdf.parse(endTime).getTime();
            return startTimeLong <= endTimeLong;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the visible page's fragment in the adapter's map. A page that has not been created yet
     * gives null, and the keyword is dropped.
     */
    private void search(String keywords) {
        ParcelNewDataFragment fragment = (ParcelNewDataFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        fragment.search(keywords);
    }

    /**
     * The floating button is removed only when the fragment itself is destroyed; destroying the
     * view only hides it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingManage != null) {
            floatingManage.remove();
            floatingManage = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the pager before the view goes away. The adapter instance
        // stays in the field for the next view.
        viewPager.setAdapter(null);
        super.onDestroyView();

        if (floatingManage != null) {
            floatingManage.visibility(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The floating button is created once per fragment and shown again whenever a new view is
        // made. A tap sends users who are not logged in to login and everyone else to online
        // service.
        if (floatingManage == null) {
            floatingManage = new FloatingManage(requireActivity());
            floatingManage.add();
            floatingManage.getView().setFloatClickListener(floatRootView -> {
                if (!SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToLoginActivity(requireActivity());
                    return;
                }

                ActivityStartManger.goToOnlineServiceActivity(requireActivity());
            });
        } else {
            floatingManage.visibility(true);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause.
        MobclickAgent.onPageStart(ParcelNewFragement.class.getSimpleName());
        // Both ad queries repeat on every resume.
        queryPopularize();
        getInnerAdv();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ParcelNewFragement.class.getSimpleName());
    }

    @Override
    public void onRefreshData() {
        // Re-runs both ad queries, then refreshes the visible page if it has already been created.
        super.onRefreshData();
        queryPopularize();
        getInnerAdv();
        ParcelNewDataFragment fragment = (ParcelNewDataFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.onRefreshData();
        }
    }

    /**
     * 查询推广活动弹窗
     */
    public void queryPopularize() {
        // Builds the popup request for the SEARCH position. When the stored account id is empty,
        // the device UUID is sent in its place. The answer arrives in mPopularizeObserver.
        QueryPopularizeReq mQueryPopularizeReq = new QueryPopularizeReq();
        mQueryPopularizeReq.setAction("ydmbcard.ydcard.activity.queryPopularize");
        mQueryPopularizeReq.setAppid(Config.getConfig("popularize_app_id"));
        mQueryPopularizeReq.setReq_time(System.currentTimeMillis());
        mQueryPopularizeReq.setToken(SPManager.getInstance().getUser().token);
        mQueryPopularizeReq.setVersion("V1.0");
        QueryPopularizeReq.DataBean data = new QueryPopularizeReq.DataBean();
        data.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        data.setPosition("SEARCH");
        data.setAppType("ANDROID");
        data.setAppVersion(PackageUtils.getVersionName());
        mQueryPopularizeReq.setData(data);
        mAdvinfoViewModel.queryPopularize(mQueryPopularizeReq, false);
    }


    private void getInnerAdv() {
        // Skips the query for the rest of the day after the widget was closed. The close handler
        // stores today's date string in the same DAY_FORMAT that is compared here.
        if (DateFormatUtils.getStringByFormat(System.currentTimeMillis(), DateFormatUtils.DAY_FORMAT).equals(SPManager.getQueryWidgetCloseDate())) {
            return;
        }

        //versionCode
        advReq.setVersion("V1.0");
        //token
        advReq.setToken(SPManager.getInstance().getUser().token);
        //请求时间戳
        advReq.setReq_time(System.currentTimeMillis());
        //不加密
        advReq.setOption(false);
        //悟通应用id
        advReq.setAppid(Config.getConfig("config_wutong_appid"));
        //根绝action授权所用
        advReq.setAction("ydmbaccount.ydaccount.queryAdinfosByGateway");

        //data
        mGetAdvBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        mGetAdvBean.setAccountSrc("ydapp");
        mGetAdvBean.setAppVersion(PackageUtils.getVersionName());
        mGetAdvBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mGetAdvBean.setPlaceCodes(mPlaceCodes);
        // The same request and data objects are refilled on each call. The response goes to
        // mAdvinfoResObserver.
        advReq.setData(mGetAdvBean);

        //请求
        mAdvinfoViewModel.queryAdvInfo(advReq, false);
    }

    /**
     * Shows at most one promotion dialog per response, gated by the server's push frequency.
     * Frequency "0" shows only if no popup time was ever recorded, "1" only when the day offset
     * from the recorded time is at least 1, and "2" once per fragment instance. Other values are
     * not gated.
     */
    Observer<QueryPopularizeRes> mPopularizeObserver = new Observer<QueryPopularizeRes>() {
        @Override
        public void onChanged(QueryPopularizeRes queryPopularizeRes) {
            if (queryPopularizeRes == null) {
                return;
            }

            QueryPopularizeRes.BodyBean body = queryPopularizeRes.getBody();
            if (body == null) {
                return;
            }

            QueryPopularizeRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }

            String frequency = data.getPushFrequency();
            if (TextUtils.isEmpty(frequency)) {
                return;
            }

            String mActivityType = data.getType();
            long openTime = SPManager.getOpenSearchPopularTime();
            switch (frequency) {
                case "0":
                    if (openTime > 0) {
                        return;
                    }
                    break;
                case "1":
                    if (Math.abs(DateFormatUtils.getOffsetDay(System.currentTimeMillis(), openTime)) < 1) {
                        return;
                    }
                    break;
                case "2":
                    // The flag is used up here, before the type and data checks, so a response
                    // that fails those checks still spends the single showing.
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        return;
                    }
                    break;
            }
            if (TextUtils.isEmpty(mActivityType)) {
                return;
            }

            if (data.getData() == null || data.getData().isEmpty()) {
                return;
            }

            if (TextUtils.equals(mActivityType, "image")) {
                showImageDialog(data);
            } else if (TextUtils.equals(mActivityType, "coupon")) {
                showCouponDialog(data);
            }

            // Recorded whenever the checks above pass, even for a type other than image or coupon.
            // Frequencies "0" and "1" then treat the popup as shown.
            SPManager.setOpenSearchPopularTime(System.currentTimeMillis());
        }
    };

    /**
     * Passes the whole coupon list and the activity id to the dialog as arguments.
     */
    private void showCouponDialog(QueryPopularizeRes.BodyBean.DataBean mBody) {
        ArrayList<QueryPopularizeRes.BodyBean.DataBean.CouponBean> data = mBody.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        mCouponDialog = new KaiPingNewDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("coupon_bean", data);
        mBundle.putString("activity_id", mBody.getActivityId());
        mCouponDialog.setArguments(mBundle);
        mCouponDialog.show(getChildFragmentManager(), KaiPingNewDialogFragment.class.getSimpleName());
    }

    /**
     * Only the first item is passed to the image dialog, together with the activity name.
     */
    private void showImageDialog(QueryPopularizeRes.BodyBean.DataBean mBody) {
        List<QueryPopularizeRes.BodyBean.DataBean.CouponBean> data = mBody.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        mActivityStatusDialog = new ActivityStatusDialog();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("activity_status", data.get(0));
        mBundle.putString("activity_name", mBody.getActivityName());
        mActivityStatusDialog.setArguments(mBundle);
        mActivityStatusDialog.show(getChildFragmentManager(), ActivityStatusDialog.class.getSimpleName());
    }

    /**
     * A body without data shows the server message, or a busy fallback when the message is empty.
     * Otherwise the ad list for the query slot goes to showHomePageBanner.
     */
    private final Observer<GetAdvinfoRes> mAdvinfoResObserver = new Observer<GetAdvinfoRes>() {
        @Override
        public void onChanged(@Nullable GetAdvinfoRes getAdvinfoRes) {
            if (getAdvinfoRes == null) {
                return;
            }

            BodyBean<GetAdvinfoRes.DataBean> body = getAdvinfoRes.getBody();
            if (body == null) {
                return;
            }

            if (body.getData() == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }

            GetAdvinfoRes.DataBean data = body.getData();
            if (data != null) {
                showHomePageBanner(data.getYdapp_query_right_guajian());
            }
        }
    };

    /**
     * Only the first ad is displayed; a null or empty list hides the widget. Closing it stores
     * today's date, so getInnerAdv skips the query until the date changes. A tap requires login,
     * logs the analytics event tag stored on the image view when one is present, and then opens
     * the ad's page.
     */
    private void showHomePageBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> mData) {
        if (mData != null && !mData.isEmpty()) {
            GetAdvinfoRes.DataBean.DetailAdBean mAdBean = mData.get(0);
            mWidgetContainer.setVisibility(View.VISIBLE);
            ImageView widgetIv = mWidgetContainer.findViewById(R.id.widgetIv);
            ImageView widgetCloseBtn = mWidgetContainer.findViewById(R.id.widgetCloseBtn);
            Glide.with(this).load(mAdBean.getImgSrc()).into(widgetIv);

            //关闭按钮
            widgetCloseBtn.setOnClickListener(v -> {
                mWidgetContainer.setVisibility(View.GONE);
                SPManager.setQueryWidgetCloseDate(DateFormatUtils.getStringByFormat(System.currentTimeMillis(), DateFormatUtils.DAY_FORMAT));
            });

            //小部件图片
            widgetIv.setOnClickListener(v -> {
                if (!SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToLoginActivity(requireActivity());
                    return;
                }

                String tag = (String) v.getTag(R.id.item_event);
                if (!StringUtils.isEmpty(tag)) {
                    MobclickAgent.onEvent(mContext, tag);
                }

                ActivityStartManger.gotoBannerPage(requireActivity(), mAdBean);
            });
        } else {
            mWidgetContainer.setVisibility(View.GONE);
        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The floating button follows the hidden state when the fragment is switched by show or
        // hide.
        super.onHiddenChanged(hidden);
        if (floatingManage != null) {
            floatingManage.visibility(!hidden);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the login request without the login success result switches
        // MainActivity back to the home tab.
        super.onActivityResult(requestCode, resultCode, data);
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM != resultCode) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).changeTab(R.id.homeTab);
            }
        }
    }

    /**
     * Dismisses the promotion dialogs with state loss allowed, because onStop may run after the
     * state has been saved.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mActivityStatusDialog != null) {
            mActivityStatusDialog.dismissAllowingStateLoss();
            mActivityStatusDialog = null;
        }

        if (mCouponDialog != null) {
            mCouponDialog.dismissAllowingStateLoss();
            mCouponDialog = null;
        }
    }

    /**
     * Ignores empty numbers. Builds encrypted verification params with the page name, waybill and
     * optional last four phone digits, then asks OrderViewModel for the steps. Without digits, the
     * last stored phone is passed instead. mMailNo is stored first, so the observer and a
     * verification retry use this number.
     */
    private void getParcelDetailByHttp(String mailNo, @Nullable String lastPhoneNum) {
        if (TextUtils.isEmpty(mailNo)) {
            return;
        }

        this.mMailNo = mailNo;

        String params = new VerifyData.Builder().addParam("pagePath", "SearchMainPage").addParam("mailno", mailNo).addParam("lastFourPhoneNum", lastPhoneNum).buildEncrypt();

        VerifyReq mQueryReq = NetworkUtil.INSTANCE.createVerifyReqV2("ydmbtemp.ydtmp.queryWayDetailInfo", params);
        mOrderViewModel.getParcelSteps(mQueryReq, StringUtils.isEmpty(lastPhoneNum) ? SPManager.getLastQueryPhone() : lastPhoneNum, true);
    }

    /**
     * Code 200 with steps stores the returned phone digits and opens the detail screen for
     * mMailNo. Code 200 without steps shows the not-found tip. 806 or 807 asks for phone digits,
     * 808 shows the server message, and other codes are ignored.
     */
    private final Observer<ParcelDetailRes> mParcelDetailObserver = new Observer<ParcelDetailRes>() {
        @Override
        public void onChanged(@Nullable ParcelDetailRes parcelDetailRes) {
            if (parcelDetailRes == null) {
                return;
            }
            ParcelDetailRes.BodyBean body = parcelDetailRes.getBody();
            if (body == null) {
                return;
            }

            if (body.getCode() == 200) {
                ParcelDetailRes.BodyBean.DataBean data = body.getData();
                if (data.getSteps() == null || data.getSteps().isEmpty()) {
                    showNoMainNoDialog();
                    return;
                }

                // Stored only after a successful lookup, so the next lookup without digits reuses
                // them.
                SPManager.setLastQueryPhone(body.getLastFourPhoneNum());

                if (getActivity() == null) {
                    return;
                }

                ActivityStartManger.goToOrderMapDetailSignedActivity(requireActivity(), "", mMailNo, true, null);
            } else if (body.getCode() == 806 || body.getCode() == 807) {
                showVerifyPhoneDialog();
            } else if (body.getCode() == 808) {
                UIUtils.showToast(getActivity(), body.getMessage());
            }
        }
    };

    private void showVerifyPhoneDialog() {
        if (getActivity() == null) {
            return;
        }

        // The entered digits resend the same waybill through getParcelDetailByHttp, and its answer
        // comes back to mParcelDetailObserver.
        VerifyPhoneDialog mDialog = new VerifyPhoneDialog.Builder(requireActivity()).setCompleteListener(s -> getParcelDetailByHttp(mMailNo, s)).create();

        mDialog.show();
    }

    /**
     * A tip dialog whose confirm button only closes it.
     */
    protected void showNoMainNoDialog() {
        if (getActivity() == null) {
            return;
        }
        YdAlertDialog dialog = new YdAlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.app_tip))
                .setMessage(getString(R.string.no_mail_query))
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog.show();
    }

    /**
     * Two pages, each a ParcelNewDataFragment told its data type by position: 0 gets "S" and 1
     * gets "R". Created fragments are kept by position, so the parent can call search and refresh
     * on the visible one. A map entry is replaced whenever the adapter creates that page again.
     */
    private static class ParcelPagerAdapter extends FragmentStateAdapter {
        private final SparseArray<ParcelNewDataFragment> fragments = new SparseArray<>();

        public ParcelPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new ParcelNewDataFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dataType", position == 0 ? "S" : "R");
            fragment.setArguments(bundle);
            fragments.put(position, (ParcelNewDataFragment) fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // A fixed count that matches the two tab headers.
            return 2;
        }

    }

}

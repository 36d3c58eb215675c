/*
 * Shows the signed-in user's parcel orders as a paged list with pull-to-refresh, load-more,
 * keyword search and status/date filters, and handles the per-row actions. A refresh (load,
 * onResume or pull) first asks the server whether orders changed. mCheckOrderChangeObserver then
 * either reloads page 1 through getData or just ends the refresh. Every server call builds a
 * request, encrypts its JSON data bean with the app id and hands it to a view model; the matching
 * LiveData observer then updates the adapter, shows a toast or opens a screen. State shared
 * between click time and response time lives in fields: page, isLoadMore, searchKey, dataType, the
 * filter fields, mPos, mConfirmBean and mType.
 */
package com.prisalin.app.function.home.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.home.adapter.ParcelNewAdapter;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.GoUnpaidEvent;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.order.net.CheckOrderChangeRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.ConfirmSignReq;
import com.prisalin.app.function.send.bean.ConfirmSignRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.data.viewmodel.GetMailViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderCourierViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.data.viewmodel.PreferenceViewModel;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * initView reads topBar, so createTopBar must run before it. initCreated uses mRecyclerView and
 * the empty-view widgets, so it depends on initView having run. The fragment registers with
 * EventBus in init and unregisters in onDestroy; in between it receives refreshMemberInfoEvent and
 * GoUnpaidEvent on the main thread.
 */
public class ParcelNewDataFragment extends BaseLoadingFragment {
    /**
     * Stored in mType when a detail request is sent for a row. mOrderDetailObserver compares mType
     * with MODIFY_RECEIVE to pick the screen to open; any other value, RESEND included, leads to a
     * send screen.
     */
    public static final String RESEND = "resend";
    public static final String MODIFY_RECEIVE = "modify_receive";

    /**
     * Wraps a RecyclerView with pull-to-refresh and load-more. Every path that starts a refresh
     * must end in setPullLoadMoreCompleted, or the spinner keeps turning.
     */
    private PullLoadMoreRecyclerView mRecyclerView;
    private ParcelNewAdapter parcelNewAdapter;
    //订单详情返回后的操作类型（补寄/修改收件信息）
    private String mType;


    //搜索关键字
    private String searchKey;

    /**
     * Looked up in the host activity, not in this fragment's layout, so it is null when the
     * activity has no R.id.widget. The scroll listener checks for that before animating.
     */
    private View mWidget;

    /**
     * Row whose sign confirmation is pending. It is set when the confirm button is tapped, and the
     * confirm-sign observer passes it to the adapter once the server accepts.
     */
    private OrderListRes.BodyBean.DataBean.ListBean mConfirmBean;
    /**
     * These request objects are reused across calls, so any field a call does not set keeps the
     * value it had on the previous call.
     */
    private OrderListReq mOrderListReq = new OrderListReq();
    private OrderListReq.DataBean mDataBean = new OrderListReq.DataBean();
    private OrderDetailReq mOrderDetailReq = new OrderDetailReq();
    private OrderDetailReq.DataBean mOrderDetailBean = new OrderDetailReq.DataBean();
    /**
     * Turns false once a page comes back shorter than pageSize. loadMoreData then stops asking for
     * further pages.
     */
    private boolean isLoadMore = true;
    private UserInfo mUserInfo;
    /**
     * One-based page number sent by getData. When the response arrives, page 1 replaces the
     * adapter data and any higher page is appended.
     */
    private int page = 1;
    private final int pageSize = GlobeConstant.ORDER_PAGE_SIZE;
    private TipDialog mTipDialog;
    private GetMailViewModel mMailViewModel;
    private OrderCourierViewModel mCourierViewModel;
    private OrderViewModel mOrderViewModel;
    private ImageView mEmptyIv;
    private TextView mEmptyTv;
    private TextView mLoginIv;

    /**
     * List type sent with each order-list request and as rsType on delete; it is also passed to
     * the adapter. It is replaced by the "dataType" argument and by changeTab. Only the value "S"
     * sends the date and status filters.
     */
    private String dataType = "S";

    /**
     * Index of the row whose delete request is in flight. Only one is tracked, so a second delete
     * before the first response overwrites it.
     */
    private int mPos; // 删除位置

    private View topBar;  //顶部搜索栏
    private TextView filterBtn;  //筛选按钮
    private View filterContainer;  //筛选栏容器
    private View filterDivider;  //筛选分割线
    private TextView waitPickBtn;  //待揽件按钮
    private TextView pickedBtn;  //已揽件按钮
    private TextView transitBtn;  //运输中按钮
    private TextView receivedBtn;  //已签收按钮
    private TextView startDayBtn;  //选择开始日期按钮
    private TextView endDayBtn;  //选择结束日期按钮
    private TextView resetBtn;  //重置筛选按钮
    private TextView okBtn;  //确认筛选按钮
    /**
     * Server status codes, filled only when OK is pressed. Toggling a status button alone does not
     * change this list or the next request.
     */
    private ArrayList<String> selectStatus = new ArrayList<>();  //筛选状态列表
    /**
     * Committed filter dates, copied from the date buttons' text on OK. They stay null when the
     * button is empty.
     */
    private String startDay = null;  //开始日期
    private String endDay = null;  //结束日期
    private PreferenceViewModel mPreferenceViewModel;
    /**
     * Replaced by each successful preference response. It is null until then, and
     * checkContainsPreference treats null or empty as "no match".
     */
    private List<GetPreferencesRes.BodyBean.DataBean> mPreferenceList;  //收件人偏好列表

    /**
     * 判断当前收件人是否在偏好列表中
     */
    private boolean checkContainsPreference(OrderListRes.BodyBean.DataBean.ListBean item) {
        if (mPreferenceList == null || mPreferenceList.isEmpty())
            return false;
        for (GetPreferencesRes.BodyBean.DataBean dataBean : mPreferenceList) {
            // Both keys join the four address parts without a separator. Example: province "A",
            // city "B", county "C", address "D" gives "ABCD", and the receiver matches when its
            // parts join to the same text. Java writes a null part as "null" inside the key.
            String key = dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getAddress();
            String key2 = item.getReceiverProvince() + item.getReceiverCity() + item.getReceiverArea() + item.getReceiverAddress();
            if (TextUtils.equals(key, key2))
                return true;
        }
        return false;
    }

    /**
     * 检查订单状态是否被修改
     */
    private void checkOrderChange() {
        // With no login no request is sent. Only the refresh spinner is stopped, so a pull does
        // not hang and the list is left as it is.
        if (!SPManager.getInstance().isLogin()) {
            if (mRecyclerView != null)
                mRecyclerView.setPullLoadMoreCompleted();
            return;
        }
        // The outer request carries app id, action, token and version in clear; the account data
        // goes as JSON encrypted with the app id, the pattern every request in this class follows.
        CommonVerifyReq commonVerifyReq = new CommonVerifyReq();
        commonVerifyReq.setReq_time(System.currentTimeMillis());
        commonVerifyReq.setAppid(Config.getConfig("config_wutong_appid"));
        commonVerifyReq.setAction("ydmborder.ydorder.getOrderIsChange");
        commonVerifyReq.setToken(SPManager.getInstance().getUser().token);
        commonVerifyReq.setVersion("V1.0");
        CommonVerifyReq.DataBean dataBean = new CommonVerifyReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);
        commonVerifyReq.setData(data);
        // The answer arrives on mCheckOrderChangeObserver, which decides whether getData is
        // needed.
        mOrderViewModel.checkOrderChange(commonVerifyReq, true);
    }


    @Override
    protected View createLoadedView() {
        // The loaded view is the fragment_unfinished_order layout from setContentView, which
        // initView expects to hold rv_order.
        return setContentView();
    }

    @Override
    protected View createTopBar() {
        // Kept in topBar because initView looks up the filter button and filter panel inside it.
        return topBar = View.inflate(requireActivity(), R.layout.layout_parcel_new_top_bar, null);
    }

    @Override
    protected void init() {
        mUserInfo = SPManager.getInstance().getUser();
        EventBus.getDefault().register(this);
        // If arguments exist but have no "dataType" entry, getString returns null. dataType then
        // becomes null, and "S".equals fails in getData, so no date or status filter is sent.
        if (getArguments() != null)
            dataType = getArguments().getString("dataType");
    }


    /**
     * An explicit "not changed" answer skips the reload when rows are already shown, and only
     * ends the refresh. A null response, body or data is treated as unknown and always reloads
     * page 1.
     */
    private final Observer<CheckOrderChangeRes> mCheckOrderChangeObserver = res -> {
        if (res == null) {
            refreshData();
            return;
        }
        CheckOrderChangeRes.BodyBean body = res.getBody();
        if (body == null) {
            refreshData();
            return;
        }
        CheckOrderChangeRes.BodyBean.DataBean data = body.getData();
        if (data == null) {
            refreshData();
            return;
        }
        // The list is reloaded when the server reports a change or when no rows are shown.
        // Example: unchanged with 5 rows shown only ends the refresh; unchanged with 0 rows still
        // reloads page 1.
        if (data.isOrderIsChange() || parcelNewAdapter == null || parcelNewAdapter.getItemCount() == 0)
            refreshData();
        else if (mRecyclerView != null)
            mRecyclerView.setPullLoadMoreCompleted();

    };

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        //初始化Adapter
        List<OrderListRes.BodyBean.DataBean.ListBean> list = new ArrayList<>();

        // Starts with an empty list. mOrderListObserver replaces or extends it after each
        // response.
        parcelNewAdapter = new ParcelNewAdapter(null);
        parcelNewAdapter.setData(list);
        parcelNewAdapter.setContext(getActivity());
        parcelNewAdapter.setDataType(dataType);
        mRecyclerView.setAdapter(parcelNewAdapter);
        mRecyclerView.setLinearLayout();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);

        //设置刷新样式
        mRecyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        // A pull goes through checkOrderChange and does not reload at once. Load-more goes to
        // loadMoreData, which follows isLoadMore.
        mRecyclerView.setOnPullLoadMoreListener(mPullLoadMoreListener);

        //Item点击事件监听
        parcelNewAdapter.setOnItemClickListener(mOnItemClickListener);

        //设置空提示视图点击事件监听
        mEmptyIv.setOnClickListener(mOnClickListener);
        mEmptyTv.setOnClickListener(mOnClickListener);
        mLoginIv.setOnClickListener(mOnClickListener);

        //默认显示空View
        show(LoadingLayout.LoadResult.EMPTY);
        // The preference list is fetched here once. handleLogistic needs it to decide which
        // preference screen to open.
        getPreferenceList();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv_order);

        // The filter button sits inside the nested top_bar of the inflated top bar, while the
        // filter panel hangs directly off topBar.
        filterBtn = topBar.findViewById(R.id.top_bar).findViewById(R.id.filterBtn);
        filterContainer = topBar.findViewById(R.id.filterContainer);
        filterDivider = topBar.findViewById(R.id.filter_divider);
        waitPickBtn = filterContainer.findViewById(R.id.btn_wait_pick);
        pickedBtn = filterContainer.findViewById(R.id.btn_has_picked);
        transitBtn = filterContainer.findViewById(R.id.btn_in_transit);
        receivedBtn = filterContainer.findViewById(R.id.btn_received);
        startDayBtn = filterContainer.findViewById(R.id.btn_start_day);
        endDayBtn = filterContainer.findViewById(R.id.btn_end_day);
        resetBtn = filterContainer.findViewById(R.id.tv_reset);
        okBtn = filterContainer.findViewById(R.id.tv_ok);
        mWidget = requireActivity().findViewById(R.id.widget);

        //滚动时候让动画滑动
        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling starts the widget slides 65dp right and fades to 0.3 alpha with
                // an overshoot. When scrolling stops it returns to offset 0 and full alpha. Both
                // animations run for 400 ms, and nothing is animated while the widget is hidden or
                // absent.
                if (mWidget != null && mWidget.getVisibility() == View.VISIBLE) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(mWidget, "translationX", ScreenUtil.dip2px(requireActivity(), 0f));
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(mWidget, "alpha", 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(400);
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        animatorSet.playTogether(translationX, alpha);
                        animatorSet.start();
                    } else {
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(mWidget, "translationX", ScreenUtil.dip2px(requireActivity(), 65f));
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(mWidget, "alpha", 0.3f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(400);
                        animatorSet.setInterpolator(new OvershootInterpolator());
                        animatorSet.playTogether(translationX, alpha);
                        animatorSet.start();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //初始化空View
        View emptyView = UIUtils.inflate(R.layout.layout_address_list_empty_view);
        mEmptyIv = emptyView.findViewById(R.id.iv_empty);
        mEmptyTv = emptyView.findViewById(R.id.tv_empty);
        mLoginIv = emptyView.findViewById(R.id.tv_login);
        // Login state is read once here, so the login button on the empty view does not update on
        // a later login until the view is rebuilt.
        if (SPManager.getInstance().isLogin())
            mLoginIv.setVisibility(View.GONE);
        else
            mLoginIv.setVisibility(View.VISIBLE);
        // mContentView is the base class's loading layout. show(EMPTY) displays this view through
        // it.
        mContentView.setEmptyView(emptyView);

        // The top bar and the filter panel start hidden. Every filter control shares
        // mOnClickListener, which switches on the view id.
        topBar.setVisibility(View.GONE);
        filterBtn.setOnClickListener(mOnClickListener);
        waitPickBtn.setOnClickListener(mOnClickListener);
        pickedBtn.setOnClickListener(mOnClickListener);
        transitBtn.setOnClickListener(mOnClickListener);
        receivedBtn.setOnClickListener(mOnClickListener);
        startDayBtn.setOnClickListener(mOnClickListener);
        endDayBtn.setOnClickListener(mOnClickListener);
        resetBtn.setOnClickListener(mOnClickListener);
        okBtn.setOnClickListener(mOnClickListener);
        filterContainer.setVisibility(View.GONE);
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // The returned list holds the courier, mail and preference models. The order model is not
        // in it; onDestroy disposes that one directly.
        List<ViewModel> viewModels = new ArrayList<>();
        mCourierViewModel = LViewModelProviders.of(this, OrderCourierViewModel.class);
        mMailViewModel = LViewModelProviders.of(this, GetMailViewModel.class);
        mOrderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        //删除订单liveData
        mCourierViewModel.getDeleteLiveData().observe(this, mDeleteOrderResObservable);
        mMailViewModel.getOrderListLiveData().observe(this, mOrderListObserver);   //获取订单列表
        mOrderViewModel.getOrderDetailLiveData().observe(this, mOrderDetailObserver);   //获取订单详情
        mOrderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        mOrderViewModel.getConfirmSignLiveData().observe(this, mConfirmSignObserver);   //确认签收

        mOrderViewModel.getCheckOrderChangeLiveData().observe(this, mCheckOrderChangeObserver);   //同步更新状态
        mPreferenceViewModel = LViewModelProviders.of(this, PreferenceViewModel.class);
        mPreferenceViewModel.getGetPreferencesLiveData().observe(this, mPreferenceListObserver);   //获取收件人列表

        viewModels.add(mCourierViewModel);
        viewModels.add(mMailViewModel);
        viewModels.add(mPreferenceViewModel);
        return viewModels;
    }

    /**
     * 获取收件偏好列表
     */
    private void getPreferenceList() {
        // With no login no request is sent and mPreferenceList stays as it was.
        if (!SPManager.getInstance().isLogin())
            return;
        GetPreferencesReq getPreferencesReq = new GetPreferencesReq();
        getPreferencesReq.setAction("ydmbaccount.ydaccount.memReceivePreferList");
        getPreferencesReq.setAppid(Config.getConfig("config_wutong_appid"));
        getPreferencesReq.setReq_time(System.currentTimeMillis());
        getPreferencesReq.setToken(SPManager.getInstance().getUser().token);
        getPreferencesReq.setVersion("V2.0");
        GetPreferencesReq.DataBean dataBean = new GetPreferencesReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);
        getPreferencesReq.setData(data);
        // The response is stored by mPreferenceListObserver.
        mPreferenceViewModel.getPreferenceList(getPreferencesReq, true);
    }

    /**
     * 检查当前收件人是否在偏好列表中并跳转到对应页面
     */
    private void handleLogistic(OrderListRes.BodyBean.DataBean.ListBean bean) {
        if (bean == null)
            return;
        // Three outcomes. If the receiver is the logged-in mobile and the address matches a
        // preference, the preference list opens. If it is the same mobile without a match, the
        // editor opens prefilled with the receiver address. If it is another mobile, the editor
        // opens with nothing prefilled.
        if (TextUtils.equals(SPManager.getInstance().getUser().mobile, bean.getReceiverMobile())) {
            if (checkContainsPreference(bean))
                ActivityStartManger.goToReceivePreference(getContext());
            else {
                GetPreferencesRes.BodyBean.DataBean dataBean = new GetPreferencesRes.BodyBean.DataBean();
                dataBean.setProvince(bean.getReceiverProvince());
                dataBean.setCity(bean.getReceiverCity());
                dataBean.setCounty(bean.getReceiverArea());
                dataBean.setAddress(bean.getReceiverAddress());
                ActivityStartManger.goToEditReceivePreference(getContext(), dataBean);
            }
        } else
            ActivityStartManger.goToEditReceivePreference(getContext(), null);
    }

    private final Observer<ConfirmSignRes> mConfirmSignObserver = new Observer<ConfirmSignRes>() {
        @Override
        public void onChanged(@Nullable ConfirmSignRes confirmSignRes) {
            // A null response or a missing body shows the generic failure text. A non-200 code
            // shows the server message, or a fixed fallback when that is empty. Only code 200
            // updates the row.
            if (confirmSignRes == null) {
                UIUtils.showToastSafe(getString(R.string.confirm_sign_fail));
                return;
            }
            ConfirmSignRes.BodyBean body = confirmSignRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(getString(R.string.confirm_sign_fail));
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }
            UIUtils.showToastSafe(getString(R.string.confirm_sign_success));
            // Updates the row saved at tap time in the adapter and does not reload the list.
            parcelNewAdapter.refresh(mConfirmBean);
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMemberInfoEvent(refreshMemberInfoEvent event) {
        LogUtils.i(TAG, "refresh head event");
        mUserInfo = SPManager.getInstance().getUser();
        getData();
    }


    /**
     * 订单列表监听
     */
    private final Observer<OrderListRes> mOrderListObserver = new Observer<OrderListRes>() {
        @Override
        public void onChanged(@Nullable OrderListRes res) {
            //设置刷新状态
            mRecyclerView.setPullLoadMoreCompleted();

            if (parcelNewAdapter != null) {
                //如果成功取出数据
                if (res != null && res.getBody() != null && res.getBody().getCode() == 200) {
                    OrderListRes.BodyBean.DataBean data = res.getBody().getData();

                    if (data == null) {
                        // A response without data returns here, before the empty/succeed decision
                        // below, so the layout state is left unchanged.
                        return;
                    }

                    String keyword = StringUtils.checkString(res.getBody().getKeyword()).trim();
                    if (!keyword.equals(StringUtils.checkString(keyword).trim())) {
                        return;
                    }
                    List<OrderListRes.BodyBean.DataBean.ListBean> list = data.getList() == null ? new ArrayList<>() : data.getList();


                    //如果是刷新状态,清空原数据
                    if (page == 1) {
                        parcelNewAdapter.setData(list);
                    }
                    //加载更多时追加到原数据后
                    else if (page > 1) {
                        // Appends to the adapter's own list in place, then hands it back.
                        List<OrderListRes.BodyBean.DataBean.ListBean> listBeans = parcelNewAdapter.getData();
                        listBeans.addAll(list);
                        parcelNewAdapter.setData(listBeans);
                    }
                    // A missing list in the response is treated as an empty one.
                    if (!list.isEmpty()) {
                        show(LoadingLayout.LoadResult.SUCCEED);
                    }
                    //判断是否加载到底
                    if (data.getList() != null) {
                        isLoadMore = data.getList().size() >= pageSize;
                        mRecyclerView.setHasMore(isLoadMore);
                    }
                    parcelNewAdapter.notifyDataSetChanged();
                }
                // The final state depends only on the adapter's row count after any change above.
                if (parcelNewAdapter.getItemCount() == 0) {
                    show(LoadingLayout.LoadResult.EMPTY);
                } else {
                    show(LoadingLayout.LoadResult.SUCCEED);
                }

            } else
                show(LoadingLayout.LoadResult.EMPTY);

        }
    };

    /**
     * 删除订单监听
     */
    private final Observer<DeleteOrderRes> mDeleteOrderResObservable = new Observer<DeleteOrderRes>() {
        @Override
        public void onChanged(@Nullable DeleteOrderRes deleteOrderRes) {

            // Null or bodyless responses are ignored with no toast.
            if (deleteOrderRes == null) {
                return;
            }

            DeleteOrderRes.BodyBean body = deleteOrderRes.getBody();
            if (body == null) {
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "删除失败" : body.getMessage());
                return;
            }
            // Removes the row at mPos, the index recorded when delete was tapped.
            if (body.getCode() == 200) {
                UIUtils.showToastSafe(getString(R.string.delete_success));
                parcelNewAdapter.notifyItemRemoved(mPos);
                parcelNewAdapter.getData().remove(mPos);
            }
        }
    };


    /**
     * 加载数据
     */
    private void getData() {
        // Re-reads the user each call, so the account id follows the current login.
        mUserInfo = SPManager.getInstance().getUser();
        mOrderListReq.setAction("ydmborder.ydorder.getOrders");
        mOrderListReq.setAppid(Config.getConfig("config_wutong_appid"));
        mOrderListReq.setOption(false);
        mOrderListReq.setReq_time(System.currentTimeMillis());
        mOrderListReq.setToken(SPManager.getInstance().getUser().token);
        mOrderListReq.setVersion("V2.0");

        mDataBean.setAccountId(mUserInfo.accountId);
        mDataBean.setAccountSrc("ydapp");
        mDataBean.setType(dataType);
        mDataBean.setIsRespRecord(false);
        mDataBean.setPageNum(page);
        // An empty search key is sent as null, meaning no keyword condition.
        mDataBean.setCondition(StringUtils.isEmpty(searchKey) ? null : searchKey);
        mDataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mDataBean.setPageSize(pageSize);
        // Only list type "S" carries the date range and status filter. An empty status list is
        // sent as null, not as an empty array.
        if ("S".equals(dataType)) {
            mDataBean.setStartDate(startDay);
            mDataBean.setEndDate(endDay);
            mDataBean.setOrderStatus(selectStatus.isEmpty() ? null : selectStatus);
        }

        Gson gson = new Gson();
        String json = gson.toJson(mDataBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);

        mOrderListReq.setData(data);
        // Before initViewModelList has run the model is null and no request is sent. The search
        // key is also passed to the view model beside the encrypted data. The result comes back
        // through mOrderListObserver.
        if (mMailViewModel != null)
            mMailViewModel.getOrderList(mOrderListReq, searchKey, true);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        mOrderDetailReq.setAction("ydmborder.ydorder.getOrderDetailByGateway");
        mOrderDetailReq.setAppid(Config.getConfig("config_wutong_appid"));
        mOrderDetailReq.setOption(false);
        mOrderDetailReq.setReq_time(System.currentTimeMillis());
        mOrderDetailReq.setToken(SPManager.getInstance().getUser().token);
        mOrderDetailReq.setVersion("V2.0");

        mOrderDetailBean.setAccountId(mUserInfo.accountId);
        mOrderDetailBean.setAccountSrc("ydapp");
        // The app version is sent as "V" followed by the version code, so code 25 becomes "V25".
        mOrderDetailBean.setAppVersion("V" + PackageUtils.getVersionCode());
        mOrderDetailBean.setOrderId(orderId);
        mOrderDetailBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        Gson gson = new Gson();
        String json = gson.toJson(mOrderDetailBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);

        mOrderDetailReq.setData(data);
        // Callers set mType right after this call. mOrderDetailObserver reads it when the detail
        // arrives to choose the destination.
        mOrderViewModel.getOrderDetail(mOrderDetailReq, true);
    }


    @Override
    protected void startLoading(String title) {
    }

    @Override
    protected void load() {
        // The base's load also goes through the change check, so the list is reloaded only when
        // the server reports a change or no rows are shown.
        checkOrderChange();
    }


    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected boolean isNeedLoadEveryTime() {
        return true;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Reloads the current page without resetting page to 1.
        getData();
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_unfinished_order);
    }

    /**
     * 点击事件监听（空视图、登录、筛选栏）
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeat taps on the same view are dropped before any action runs.
            if (ClickUtil.isFastClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_empty:
                case R.id.tv_empty:
                    getData();
                    break;
                case R.id.tv_login:
                    ActivityStartManger.goToLoginActivity(requireActivity());
                    break;
                case R.id.coverView:
                    filterContainer.setVisibility(View.GONE);
                    filterDivider.setVisibility(View.GONE);
                    break;
                case R.id.filterBtn:
                    // Filtering requires login; without it the login screen opens instead.
                    if (!SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToLoginActivity(requireActivity());
                        return;
                    }
                    filterContainer.setVisibility(filterContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // The divider takes the opposite of the panel's new state: hidden while the
                    // panel is open, shown when it closes.
                    filterDivider.setVisibility(filterContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    handleFilterBtn();
                    break;
                case R.id.btn_wait_pick:
                case R.id.btn_has_picked:
                case R.id.btn_in_transit:
                case R.id.btn_received:
                    // Status buttons only toggle their selected state. Nothing is applied until
                    // OK.
                    v.setSelected(!v.isSelected());
                    break;
                case R.id.btn_start_day:
                case R.id.btn_end_day:
                    selectTime(v.getId() == R.id.btn_start_day);
                    break;
                // Reset clears the buttons and date texts only. The committed selectStatus,
                // startDay and endDay stay, and no reload happens until OK.
                case R.id.tv_reset:  //重置
                    waitPickBtn.setSelected(false);
                    pickedBtn.setSelected(false);
                    transitBtn.setSelected(false);
                    receivedBtn.setSelected(false);
                    startDayBtn.setText(null);
                    endDayBtn.setText(null);
                    break;
                case R.id.tv_ok:  //确定
                    // Rebuilt from the buttons each time. Wait-pick adds three codes and
                    // in-transit adds two. Example: wait-pick plus received gives [submited,
                    // accept, assigned, signed].
                    selectStatus.clear();
                    if (waitPickBtn.isSelected()) {
                        selectStatus.add("submited");
                        selectStatus.add("accept");
                        selectStatus.add("assigned");
                    }
                    if (pickedBtn.isSelected()) {
                        selectStatus.add("got");
                    }
                    if (transitBtn.isSelected()) {
                        selectStatus.add("transit");
                        selectStatus.add("deliver");
                    }
                    if (receivedBtn.isSelected()) {
                        selectStatus.add("signed");
                    }
                    startDay = StringUtils.isEmpty(startDayBtn.getText()) ? null : startDayBtn.getText().toString();
                    endDay = StringUtils.isEmpty(endDayBtn.getText()) ? null : endDayBtn.getText().toString();
                    // Applies the committed filters from page 1, then closes the panel and updates
                    // the filter button's look.
                    refreshData();
                    filterContainer.setVisibility(View.GONE);
                    filterDivider.setVisibility(View.VISIBLE);
                    handleFilterBtn();
                    break;
            }
        }
    };

    /**
     * Opens a year-month-day picker limited to the last six months up to now. The chosen date
     * goes, formatted, into the start or end button text. Start is not checked against end, and
     * the picker always opens on today.
     */
    private void selectTime(final boolean isStart) {
        final Calendar startTime = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        int month = minDate.get(Calendar.MONTH);
        int year = minDate.get(Calendar.YEAR);
        // Goes back six months through the month index. Example: index 8 (September) becomes 2
        // (March) of the same year; index 2 becomes 8 of the previous year.
        if (month >= 6) {  //月份为第七后
            month = month - 6;
        } else {
            month = month + 6;
            year = year - 1;
        }
        minDate.set(year, month, minDate.get(Calendar.DATE));

        Calendar maxDate = Calendar.getInstance();
        Date time = new Date();
        maxDate.setTime(time);
        TimePickerBuilder timePicker = new TimePickerBuilder(requireActivity(), (date, v) -> {
            startTime.setTime(date);
            String dateStr = DateFormatUtils.getStringByFormat(date, DateFormatUtils.DATE_FORMAT);
            if (isStart)
                startDayBtn.setText(dateStr);
            else
                endDayBtn.setText(dateStr);
        });
        timePicker.isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(startTime)
                .setRangDate(minDate, maxDate)
                .setTitleText("")
                .setContentTextSize(22)
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setSubCalSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_yellow_fcc800))
                .setCancelColor(getResources().getColor(R.color.text_gray3))
                .build()
                .show();
    }

    /**
     * 下拉刷新或加载更多监听
     */
    private final PullLoadMoreRecyclerView.PullLoadMoreListener mPullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            // A pull asks whether orders changed before reloading.
            checkOrderChange();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    private void refreshData() {
        // page is reset so that mOrderListObserver replaces the rows rather than appending.
        page = 1;
        getData();
    }

    private void loadMoreData() {
        // With no more pages nothing is requested and page is not advanced.
        if (isLoadMore) {
            page++;
            getData();
        }
    }

    public void search(String keyWord) {
        // Ignored until initView has set mRecyclerView.
        if (mRecyclerView == null) {
            return;
        }
        searchKey = keyWord;
        // A keyword of exactly 13 or 15 characters is dropped, so the reload is unfiltered. Any
        // other keyword is sent as the condition from page 1.
        if (searchKey.length() == 13 || searchKey.length() == 15) {
            searchKey = null;
        }
        refreshData();
    }

    /**
     * 列表项点击事件监听
     */
    private final ParcelNewAdapter.OnItemClickListener mOnItemClickListener = new ParcelNewAdapter.OnItemClickListener() {
        @Override
        public void onItemDelete(int pos) {
            // mPos is stored before the range check. A negative position sends no request.
            mPos = pos;
            if (pos < 0) {
                return;
            }
            deleteOrder(parcelNewAdapter.getItem(pos));
        }

        @Override
        public void onItemShare(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null) {
                return;
            }
            shareWechat(item);
        }

        @Override
        public void onItemConfirmSign(OrderListRes.BodyBean.DataBean.ListBean item) {
            mConfirmBean = item;
            if (item == null) {
                return;
            }
            showSignDialog(item);
        }

        @Override
        public void onItemReceivePreference(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null)
                return;
            handleLogistic(item);
        }

        @Override
        public void onItemNotifyReceive(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null) {
                return;
            }
            shareWechat(item);
        }

        @Override
        public void onItemResend(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null) {
                return;
            }
            // Requests the full order; mOrderDetailObserver opens a send screen once it arrives.
            getOrderDetail(item.getOrderId());
            mType = RESEND;
        }

        @Override
        public void onItemClick(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item != null) {
                ActivityStartManger.goToOrderMapDetailSignedActivity(mContext, item.getOrderId(), item.getMailNo(), false);
            }
        }

        @Override
        public void sendAnother(OrderListRes.BodyBean.DataBean.ListBean bean) {
            if (bean == null) {
                return;
            }
            sendAnotherExpress(bean);
        }

        @Override
        public void onModifyReceive(OrderListRes.BodyBean.DataBean.ListBean item) {
            if (item == null) {
                return;
            }
            getOrderDetail(item.getOrderId());
            mType = MODIFY_RECEIVE;
        }

        @Override
        public void onekeyReturn(OrderListRes.BodyBean.DataBean.ListBean bean) {
            if (bean == null) {
                return;
            }
            onkeyReturnExpress(bean);
        }
    };

    /**
     * Reverses the order: the old receiver becomes the new sender, and the old sender becomes the
     * destination. Each street address fills both the address and detail-address fields.
     */
    private void onkeyReturnExpress(OrderListRes.BodyBean.DataBean.ListBean bean) {
        AddressInfo endInfo = new AddressInfo();
        endInfo.setProvince(bean.getSenderProvince());
        endInfo.setCity(bean.getSenderCity());
        endInfo.setCounty(bean.getSenderArea());
        endInfo.setName(bean.getSenderName());
        endInfo.setMobile(bean.getSenderMobile());
        endInfo.setAddress(bean.getSenderAddress());
        endInfo.setDetailAddress(bean.getSenderAddress());

        AddressInfo startInfo = new AddressInfo();
        startInfo.setProvince(bean.getReceiverProvince());
        startInfo.setCity(bean.getReceiverCity());
        startInfo.setCounty(bean.getReceiverArea());
        startInfo.setName(bean.getReceiverName());
        startInfo.setMobile(bean.getReceiverMobile());
        startInfo.setAddress(bean.getReceiverAddress());
        startInfo.setDetailAddress(bean.getReceiverAddress());

        ActivityStartManger.goToSendExpressActivity(getContext(), startInfo, endInfo);
    }

    /**
     * Repeats the order in the same direction, copying sender and receiver as they are.
     */
    private void sendAnotherExpress(OrderListRes.BodyBean.DataBean.ListBean bean) {
        AddressInfo startInfo = new AddressInfo();
        startInfo.setProvince(bean.getSenderProvince());
        startInfo.setCity(bean.getSenderCity());
        startInfo.setCounty(bean.getSenderArea());
        startInfo.setName(bean.getSenderName());
        startInfo.setMobile(bean.getSenderMobile());
        startInfo.setAddress(bean.getSenderAddress());
        startInfo.setDetailAddress(bean.getSenderAddress());

        AddressInfo endInfo = new AddressInfo();
        endInfo.setProvince(bean.getReceiverProvince());
        endInfo.setCity(bean.getReceiverCity());
        endInfo.setCounty(bean.getReceiverArea());
        endInfo.setName(bean.getReceiverName());
        endInfo.setMobile(bean.getReceiverMobile());
        endInfo.setAddress(bean.getReceiverAddress());
        endInfo.setDetailAddress(bean.getReceiverAddress());

        ActivityStartManger.goToSendExpressActivity(getContext(), startInfo, endInfo);
    }

    private void handleFilterBtn() {
        // Judged from the committed filter fields, not the current button states, so untapped or
        // reset buttons do not change the icon until OK.
        boolean hasFitter = !selectStatus.isEmpty() || !StringUtils.isEmpty(startDay) || !StringUtils.isEmpty(endDay);
        // Picks an up arrow while the panel is open and a down arrow when it is closed. The _y
        // variant is used when a filter is committed.
        int arrow = filterContainer.getVisibility() == View.VISIBLE ?
                (hasFitter ? R.mipmap.icon_fitter_up_y : R.mipmap.icon_fitter_up) :
                (hasFitter ? R.mipmap.icon_fitter_down_y : R.mipmap.icon_fitter_down);
        filterBtn.setSelected(hasFitter);
        filterBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
    }

    private final Observer<GetPreferencesRes> mPreferenceListObserver = new Observer<GetPreferencesRes>() {
        @Override
        public void onChanged(@Nullable GetPreferencesRes getPreferencesRes) {
            if (getPreferencesRes == null)
                return;
            GetPreferencesRes.BodyBean body = getPreferencesRes.getBody();
            if (body == null)
                return;
            // A non-200 or missing response keeps the previously loaded preference list.
            if (body.getCode() != 200)
                return;
            mPreferenceList = body.getData();
        }
    };

    private final Observer<OrderDetailRes> mOrderDetailObserver = orderDetailRes -> {
        if (orderDetailRes == null) {
            return;
        }
        OrderDetailRes.BodyBean body = orderDetailRes.getBody();
        if (body == null) {
            return;
        }
        if (body.getData() != null) {
            OrderDetailRes.BodyBean.DataBean dataBean = body.getData();
            // MODIFY_RECEIVE opens the receiver-update screen. Otherwise productType "100" opens
            // the express send screen with 1, "101" opens it with 2, and any other value opens the
            // newer send screen. The activity check applies only to this second branch.
            if (MODIFY_RECEIVE.equals(mType)) {
                ActivityStartManger.gotoUpdateReceiveActivity(getContext(), dataBean);
            } else {
                if (getActivity() == null) {
                    return;
                }
                if ("100".equals(dataBean.getProductType())) {
                    ActivityStartManger.goToExpressSendActivity(requireActivity(), 1, dataBean);
                } else if ("101".equals(dataBean.getProductType())) {
                    ActivityStartManger.goToExpressSendActivity(requireActivity(), 2, dataBean);
                } else {
                    ActivityStartManger.goToSendExpressNewActivity(requireActivity(), dataBean);
                }
            }
        }
    };


    /**
     * 确认取件dialog
     */
    private void showSignDialog(OrderListRes.BodyBean.DataBean.ListBean bean) {

        // Closes any earlier dialog first, so only one confirm dialog is open at a time.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        mTipDialog = new TipDialog(getContext()).setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.confirm_receive_package))
                .setContent(getString(R.string.please_sign_until_receive_package))
                .setPositiveButton(getString(R.string.confirm_sign), view -> {
                    mTipDialog.dismiss();
                    // Uses the row captured when the dialog was built.
                    confirmSign(bean);
                }).setNegativeButton(getString(R.string.bt_cancel), view -> {
                    mTipDialog.dismiss();
                });
        mTipDialog.show(false);
    }


    /**
     * 删除订单
     */
    private void deleteOrder(OrderListRes.BodyBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        DeleteOrderReq deleteOrderReq = new DeleteOrderReq();
        DeleteOrderReq.DataBean deleteOrderBean = new DeleteOrderReq.DataBean();

        deleteOrderReq.setAction("ydmborder.ydorder.delOrderByGateway");
        deleteOrderReq.setAppid(Config.getConfig("config_wutong_appid"));
        deleteOrderReq.setReq_time(System.currentTimeMillis());
        deleteOrderReq.setVersion("V2.0");
        deleteOrderReq.setToken(SPManager.getInstance().getUser().token);

        deleteOrderBean.setAccountSrc("ydapp");
        // Uses the account id when logged in, otherwise the id from SystemUtils.getUUID.
        deleteOrderBean.setAccountId(SPManager.getInstance().isLogin() ?
                SPManager.getInstance().getUser().accountId : SystemUtils.getUUID());
        deleteOrderBean.setAppVersion(PackageUtils.getVersionName());
        deleteOrderBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        deleteOrderBean.setRsType(dataType);
        deleteOrderBean.setOrderId(bean.getOrderId());
        Gson gson = new Gson();
        String json = gson.toJson(deleteOrderBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);
        deleteOrderReq.setData(data);
        mCourierViewModel.deleteOrder(deleteOrderReq, true);
    }

    private void confirmSign(OrderListRes.BodyBean.DataBean.ListBean bean) {
        ConfirmSignReq confirmSignReq = new ConfirmSignReq();
        ConfirmSignReq.DataBean confirmSignBean = new ConfirmSignReq.DataBean();

        confirmSignReq.setAction("ydmbcommon.ydcommon.confirmSignIn");
        confirmSignReq.setAppid(Config.getConfig("config_wutong_appid"));
        confirmSignReq.setReq_time(System.currentTimeMillis());
        confirmSignReq.setToken(SPManager.getInstance().getUser().token);
        confirmSignReq.setVersion("V2.0");

        confirmSignBean.setAccountId(SPManager.getInstance().getUser().accountId);
        confirmSignBean.setAccountSrc("ydapp");
        confirmSignBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        // The sign-in is identified by the mail number plus the logged-in mobile. The result goes
        // to mConfirmSignObserver.
        confirmSignBean.setMailNo(bean.getMailNo());
        confirmSignBean.setLoginMobile(SPManager.getInstance().getUser().mobile);

        Gson gson = new Gson();
        String json = gson.toJson(confirmSignBean);
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);
        confirmSignReq.setData(data);
        mOrderViewModel.confirmSign(confirmSignReq, true);

    }

    /**
     * 分享微信
     */
    private void shareWechat(OrderListRes.BodyBean.DataBean.ListBean bean) {
        // Passes the order id and mail number to the share screen.
        ActivityStartManger.goToShareActivity(getContext(), bean.getOrderId(), bean.getMailNo());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume for Umeng page tracking.
        MobclickAgent.onPageEnd(ParcelNewDataFragment.class.getSimpleName());//友盟;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ParcelNewDataFragment.class.getSimpleName());
        // Each return to this fragment checks for order changes, which may reload page 1.
        checkOrderChange();
    }


    public void changeTab(String type) {
        this.dataType = type;

        // Reloads from page 1 with the new type, then tells the adapter the type so rows render
        // for it.
        refreshData();
        if (parcelNewAdapter != null)
            parcelNewAdapter.setDataType(type);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    private void selectRefresh(GoUnpaidEvent goUnpaidEvent) {
        List<OrderListRes.BodyBean.DataBean.ListBean> data = parcelNewAdapter.getData();
        if (null == data || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            OrderListRes.BodyBean.DataBean.ListBean listBean = data.get(i);
            // The event's id is matched against both order id and mail number. The list scrolls to
            // each matching row in order.
            if (StringUtils.equals(listBean.getOrderId(), goUnpaidEvent.getOrderId()) || StringUtils.equals(listBean.getMailNo(), goUnpaidEvent.getOrderId())) {
                mRecyclerView.getRecyclerView().smoothScrollToPosition(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, releases the adapter and disposes the mail, courier and order
        // view models before the base teardown.
        EventBus.getDefault().unregister(this);
        if (parcelNewAdapter != null) {
            parcelNewAdapter.release();
        }
        if (mMailViewModel != null) {
            mMailViewModel.dispose();
        }
        if (mCourierViewModel != null) {
            mCourierViewModel.dispose();
        }
        if (mOrderViewModel != null) {
            mOrderViewModel.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity context that initCreated handed to the adapter.
        if (parcelNewAdapter != null)
            parcelNewAdapter.setContext(null);
    }
}

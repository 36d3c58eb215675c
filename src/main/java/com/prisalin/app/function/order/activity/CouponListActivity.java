/*
 * Shows the user's coupons page by page and lets one be applied to an order. Pull-to-refresh goes
 * back to page 1 and replaces the list; load-more asks for the next page and appends it. The
 * refresh listener sets currentPage and loadingMore before each request, and couponListRequest
 * reads them to choose append or replace, pick which indicator to finish, and decide whether to
 * roll the page back on failure. Tapping a row's use button records its amount and sends useCoupon
 * with the order id. On success the screen posts a CouponSelectEvent and closes.
 */
package com.prisalin.app.function.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.net.GetCouponReq;
import com.prisalin.app.function.my.net.GetCouponRes;
import com.prisalin.app.function.order.event.CouponSelectEvent;
import com.prisalin.app.function.order.net.GetUseCouponReq;
import com.prisalin.app.function.order.net.GetUseCouponRes;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CouponListActivity extends BaseActivity {

    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    private CouponAdapter adapter;
    private LoadManager loadManager;

    /**
     * The page last requested or confirmed by the server. It starts at 1, goes up before a
     * load-more request and goes back down if that request fails.
     */
    private int currentPage = 1;
    /**
     * True while the current request came from load-more. It decides append versus replace and
     * which pull indicator gets finished.
     */
    private boolean loadingMore = false;

    /** 用户信息 */
    private UserInfo userInfo;

    /**
     * Amount of the coupon whose use button was tapped last.
     */
    private int selectedCouponAmount;

    /**
     * Order id read from the extra_order_id intent extra and sent with useCoupon.
     */
    private String orderId;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_coupon_list);

        checkLoginStatus(true);

        // The stored user's accountId goes with both requests; a null user leaves accountId unset.
        userInfo = SPManager.getInstance().getUser();

        orderId = StringUtils.checkString(this.getIntent().getStringExtra("extra_order_id"));
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.my_coupon));
    }

    @Override
    protected void initView() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_coupon);
        listView = (PullListView) findViewById(R.id.lv_coupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListView and initLoadManager use listView and refreshLayout, so initView must
        // already have found them. The first page is requested only for a logged-in user.
        initListView();
        initLoadManager();
        if (SPManager.getInstance().isLogin()) {
            requestCouponList(currentPage);
        }
    }

    private void initLoadManager() {
        loadManager = new LoadManager(mContentView);
        loadManager.setSuccessView(refreshLayout);
        loadManager.setNeedLoadEveryTime(false);
        // couponListRequest shows its states through this manager, which is set here before the
        // first request in onCreate.
        couponListRequest.setLoadManager(loadManager);
    }

    private void initListView() {
        // The header takes position 0, which is why the click listener subtracts one.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new CouponAdapter(getBaseContext());
        listView.setAdapter(adapter);
        // Pull_Both turns on both refresh and load-more, and refreshListener handles each.
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private void requestCouponList(int currentPage) {
        GetCouponReq req = new GetCouponReq();
        GetCouponReq.Request requestInfo =new GetCouponReq.Request();
        if (userInfo != null) {
            requestInfo.setAccountId(userInfo.accountId);
        }
        requestInfo.setCoupon_status("0");
        requestInfo.setPageSize(GlobeConstant.COUPON_DEFAULT_PAGE_SIZE);
        requestInfo.setCurrentPage(currentPage);

        req.setAction("member.order_new.queryCouponList");
        req.setVersion("V2.0");
        req.setData(requestInfo);
        couponListRequest.sendPostStringAsyncRequest(req ,true);
    }

    private RequestCallback<GetCouponReq, GetCouponRes> couponListRequest = new RequestCallback<GetCouponReq, GetCouponRes>(this) {

        @Override
        public void onTrueMsg(GetCouponReq request, GetCouponRes response) {
            // The pull indicator is finished first with result 0, so every branch below, including
            // the early returns, ends the gesture.
            finishRefreshOrLoad(0);

            GetCouponRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                // On any failure during load-more, the page steps back to undo the increment in
                // onLoadMore. If page 2 is shown, pulling up asks for page 3; a failure puts
                // currentPage back to 2, so the next pull asks for page 3 again.
                if (loadingMore) {
                    currentPage -= 1;
                }
                loadManager.show(4);
                return;
            }
            if (!body.isResult()) {
                String resultMsg = body.getRemark();
                // Shows the server's remark if there is one, otherwise a generic busy message.
                UIUtils.showToastSafe( StringUtils.isEmpty(resultMsg) ? "服务器繁忙, 请稍候再试" : resultMsg);
                if (loadingMore) {
                    currentPage -= 1;
                }
                loadManager.show(4);
                return;
            }
            GetCouponRes.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                if (loadingMore) {
                    currentPage -= 1;
                }
                loadManager.show(4);
                return;
            }

            List<GetCouponRes.ListBean> dataBeenList = data.getList();
            // The server's page number replaces the local one, so later load-more requests follow
            // what was actually returned.
            currentPage = data.getCurrentPage();
            if (loadingMore) {
                adapter.add(dataBeenList);
            } else {
                adapter.setData(dataBeenList);
            }
            // The state is checked on the adapter's full list after appending or replacing, not
            // just on the latest page.
            loadManager.show(LoadManager.check(adapter.getData()));
        }

        @Override
        public void onFalseMsg(GetCouponReq request, GetCouponRes response) {
            super.onFalseMsg(request, response);
            if (loadingMore) {
                // Only the page rollback and finishing with result 0 happen here; everything else
                // is left to the base onFalseMsg.
                currentPage -= 1;
            }
            finishRefreshOrLoad(0);
        }

        @Override
        public void onErrorMsg(GetCouponReq request, String resultMsg) {
            super.onErrorMsg(request, resultMsg);
            if (loadingMore) {
                currentPage -= 1;
            }
            // A network error finishes the indicator with result 1 instead of 0.
            finishRefreshOrLoad(1);
        }
    };

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh clears loadingMore and goes back to page 1 before requesting, so the
            // response replaces the list.
            loadingMore = false;
            currentPage = 1;
            requestCouponList(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more sets the flag and moves to the next page before requesting; the callback
            // undoes that step if the request fails.
            loadingMore = true;
            currentPage += 1;
            requestCouponList(currentPage);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header, so the adapter index is position - 1.
            if(1 <= position ){
                GetCouponRes.ListBean item = adapter.getItem(position - 1);
                if(item != null){
                }
            }
        }
    };

    private void useCoupon(String couponCode) {
        GetUseCouponReq req = new GetUseCouponReq();
        GetUseCouponReq.Request requestInfo =new GetUseCouponReq.Request();
        if (userInfo != null) {
            requestInfo.setAccountId(userInfo.accountId);
        }
        requestInfo.setCoupon_code(couponCode);
        // The order id from the launching intent links the coupon to that order.
        requestInfo.setOrderId(orderId);

        req.setAction("member.order_new.useCoupon");
        req.setVersion("V2.0");
        req.setData(requestInfo);
        useCouponRequest.sendPostStringAsyncRequest(req ,true);
    }

    private RequestCallback<GetUseCouponReq, GetUseCouponRes> useCouponRequest = new RequestCallback<GetUseCouponReq, GetUseCouponRes>(this) {

        @Override
        public void onTrueMsg(GetUseCouponReq request, GetUseCouponRes response) {
            GetUseCouponRes.Response body = response.getBody();
            if (body== null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                // On failure the list stays, and its load state is worked out again from the
                // current adapter data.
                loadManager.show(LoadManager.check(adapter.getData()));
                return;
            }
            if (!body.isResult()) {
                String resultMsg = body.getRemark();
                UIUtils.showToastSafe( StringUtils.isEmpty(resultMsg) ? "服务器繁忙, 请稍候再试" : resultMsg);
                loadManager.show(LoadManager.check(adapter.getData()));
                return;
            }

            // 发布已使用的抵用券金额并关闭页面
            CouponSelectEvent event = new CouponSelectEvent();
            // selectedCouponAmount was set by the use button just before this request, so the
            // event carries that coupon's value.
            event.amount = selectedCouponAmount;
            EventBus.getDefault().post(event);
            finish();
        }
    };

    /**
     * The result goes to whichever indicator is active: loadMoreFinish while loadingMore is true,
     * otherwise refreshFinish. The null check covers a layout that has not been found.
     */
    private void finishRefreshOrLoad(int result) {
        if (refreshLayout != null) {
            if (loadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    private class CouponAdapter extends BaseListAdapter<GetCouponRes.ListBean> {

        public CouponAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int getItemLayout() {
            return R.layout.item_coupon_list;
        }

        @Override
        protected View getView(final int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {

            TextView tvNum = (TextView) viewHolder.findView(convertView, R.id.tv_coupon_num);
            TextView tvUse = (TextView) viewHolder.findView(convertView, R.id.tv_use);
            TextView tvDec = (TextView) viewHolder.findView(convertView, R.id.tv_coupon_dec);
            TextView tvUseTime = (TextView) viewHolder.findView(convertView, R.id.tv_coupon_use_time);
            TextView tvCouponNo = (TextView) viewHolder.findView(convertView, R.id.tv_coupon_no);

            // Values are read on each bind; the amount is final so the click listener can capture
            // it.
            final int couponNum = getItem(position).getCoupon_num();
            String useTime = getItem(position).getCoupon_endtime();
            String couponCode = getItem(position).getCoupon_code();

            // Adding an empty string turns the int amount into text, since setText with an int
            // would treat it as a resource id.
            tvNum.setText(couponNum + "");
            tvDec.setText(couponNum + "元快递抵用券");
            tvUseTime.setText("有效期至:" + useTime);
            tvCouponNo.setText("抵用券编码:" + couponCode);

            tvUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount is stored before the request is sent, and the code is read again
                    // from the item at click time.
                    selectedCouponAmount = couponNum;
                    useCoupon(getItem(position).getCoupon_code());
                }
            });

            return convertView;
        }
    }
}

/*
 * Lists the current account's unused coupons. Tapping a coupon opens the send page with that
 * coupon, and a link opens UnusableCouponActivity for used and expired coupons. initViewModel
 * creates the view model and observes its coupon LiveData, init sets the layout and requests
 * UNUSED coupons, and initView binds the list, adapter and click handlers. Every response reaches
 * handleCouponResult, which shows either the list or the empty text.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.my.adapter.UsableCouponAdapter;
import com.prisalin.app.function.send.data.viewmodel.AboutCardViewModel;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;

/**
 * 我的-可用优惠券
 */
public class UsableCouponActivity extends BaseLifecycleActivity {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private UsableCouponAdapter adapter;
    private AboutCardViewModel couponViewModel;
    /**
     * handleCouponResult touches the adapter and views, so initView must have assigned them before
     * any result is delivered.
     */
    private final Observer<QueryCouponForUserRes> couponObserver = res -> handleCouponResult(res);

    @Override
    protected ViewModel initViewModel() {
        couponViewModel = LViewModelProviders.of(this, AboutCardViewModel.class);
        couponViewModel.getQueryCouponForUserLiveData().observe(this, couponObserver);
        return couponViewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_usable_coupon);
        queryUsableCoupons();
    }

    /**
     * Uses the same request fields as the used/expired screen but with the fixed UNUSED status. In
     * this class it is sent only from init, so the list is not refreshed while the screen stays
     * open.
     */
    private void queryUsableCoupons() {
        QueryCouponForUserReq req = new QueryCouponForUserReq();
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setReqTime(System.currentTimeMillis());
        req.setCouponInstanceStatus("UNUSED");   // 优惠券的实例状态: 未使用（UNUSED）
        couponViewModel.queryCouponForUser(req, false);
    }

    /**
     * A null response, null data and a null or empty item list all end in the empty view.
     */
    private void handleCouponResult(QueryCouponForUserRes res) {
        if (res == null) {
            showEmpty();
            return;
        }
        QueryCouponForUserRes.DataBean data = res.getData();
        if (data == null) {
            showEmpty();
            return;
        }
        if (data.getItems() != null && !data.getItems().isEmpty()) {
            showList();
            // Example: two items show the list, replace the adapter data with those two and redraw
            // every row.
            adapter.setData(data.getItems());
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(Color.WHITE);
        setStatusBarColor(Color.WHITE);
        setTopTitleAndLeftAndRight(getString(R.string.discount_ticket));
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rv_coupon);
        emptyView = findViewById(R.id.tv_empty);
        TextView tvToUnusable = findViewById(R.id.tv_to_unusable);
        // Positions passed to the click listener index the item list last given to setData.
        adapter = new UsableCouponAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 点击优惠券，跳转到寄件页
        adapter.setOnRecyclerViewListener(new OnRecyclerViewClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Hands the tapped coupon item to the send page.
                ActivityStartManger.goToSendExpressActivity(activity, adapter.getItem(position));
            }

            @Override
            public boolean onItemLongClicked(int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        // 去查看已使用和已失效的优惠券
        tvToUnusable.setOnClickListener(v -> {
            if (v.getId() == R.id.tv_to_unusable) {
                ActivityStartManger.gotoUnusableCouponActivity(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a teardown in which initViewModel never assigned the field.
        super.onDestroy();
        if (couponViewModel != null) {
            couponViewModel.dispose();
        }
    }
}

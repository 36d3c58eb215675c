/*
 * Shows the current account's used or expired coupons, with a pair of tabs to switch between the
 * two. initViewModel creates the view model and registers couponObserver on its coupon LiveData.
 * init sets the layout and requests USED coupons, and initView binds the views and click handlers.
 * A tab click restyles both tabs and sends a new request with that tab's status. Each response
 * that reaches couponObserver either fills the adapter or shows the empty text, so the fields set
 * in initView and initViewModel must exist before any request or response.
 */
package com.prisalin.app.function.my.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.my.adapter.UnableCouponAdapter;
import com.prisalin.app.function.send.data.viewmodel.AboutCardViewModel;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;

public class UnusableCouponActivity extends BaseLifecycleActivity {
    /**
     * Set in initViewModel and used directly by queryCoupons, so a query can only be sent after
     * that assignment.
     */
    private AboutCardViewModel couponViewModel;
    private TextView usedTab;
    private ImageView usedIndicator;
    private TextView expiredTab;
    private ImageView expiredIndicator;
    private RecyclerView recyclerView;
    private UnableCouponAdapter adapter;
    private TextView emptyView;
    /**
     * A null response, null data and a null or empty item list are all treated as "no coupons";
     * only a non-empty list reaches the adapter.
     */
    private final Observer<QueryCouponForUserRes> couponObserver = new Observer<QueryCouponForUserRes>() {
        @Override
        public void onChanged(@Nullable QueryCouponForUserRes res) {
            if (res == null) {
                showEmpty();
                return;
            }
            QueryCouponForUserRes.DataBean data = res.getData();
            if (data == null) {
                showEmpty();
                return;
            }
            // Example: three items show the list and rebind all three rows. Zero items show the
            // empty text, and the adapter keeps its previous rows hidden behind it.
            if (data.getItems() != null && !data.getItems().isEmpty()) {
                showList();
                adapter.setData(data.getItems());
                adapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
        }
    };

    /**
     * One listener serves the back button and both tabs, dispatched on the clicked view's id.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId" )
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.left:
                    finish();
                    break;
                case R.id.rl_used:   // 点击已使用
                    // The selected tab gets bold 16sp text and a visible indicator, while the
                    // other tab drops to normal 14sp text. INVISIBLE, unlike GONE, keeps the
                    // hidden indicator's space in the layout.
                    usedTab.getPaint().setFakeBoldText(true);
                    usedTab.setTextSize(16);
                    expiredTab.getPaint().setFakeBoldText(false);
                    expiredTab.setTextSize(14);
                    usedIndicator.setVisibility(View.VISIBLE);
                    expiredIndicator.setVisibility(View.INVISIBLE);
                    // Clicking the tab that is already active still sends a fresh request.
                    queryCoupons("USED");
                    break;
                case R.id.rl_expired:   // 点击已失效
                    expiredTab.getPaint().setFakeBoldText(true);
                    expiredTab.setTextSize(16);
                    usedTab.getPaint().setFakeBoldText(false);
                    usedTab.setTextSize(14);
                    expiredIndicator.setVisibility(View.VISIBLE);
                    usedIndicator.setVisibility(View.INVISIBLE);
                    queryCoupons("EXPIRED");
                    break;
                default:
            }
        }
    };

    @Override
    protected ViewModel initViewModel() {
        couponViewModel = LViewModelProviders.of(this, AboutCardViewModel.class);
        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        couponViewModel.getQueryCouponForUserLiveData().observe(this, couponObserver);
        return couponViewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_unusable_coupon);
        // Needs couponViewModel to be assigned already, or this call fails on null.
        queryCoupons("USED");   // 默认查询已使用的优惠券
    }

    /**
     * @param status 优惠券的实例状态: 已使用（USED）、已失效（EXPIRED）
     */
    private void queryCoupons(String status) {
        // Builds a new request on each call, stamped with the current time and the logged-in
        // account id from SPManager. Nothing is returned here; the screen changes only when the
        // observed LiveData delivers a result.
        QueryCouponForUserReq req = new QueryCouponForUserReq();
        req.setReqTime(System.currentTimeMillis());
        req.setAccountSrc("ydapp");
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setCouponInstanceStatus(status);
        couponViewModel.queryCouponForUser(req, false);
    }

    private void showEmpty() {
        // The empty text and the list are toggled together, so exactly one of them is visible at a
        // time.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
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
        usedTab = findViewById(R.id.tv_used);
        usedIndicator = findViewById(R.id.iv_bottom_used);
        expiredTab = findViewById(R.id.tv_expired);
        expiredIndicator = findViewById(R.id.iv_bottom_expired);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.rv);
        // The adapter starts without rows; couponObserver supplies them later through setData.
        adapter = new UnableCouponAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.rl_used).setOnClickListener(tabClickListener);
        findViewById(R.id.rl_expired).setOnClickListener(tabClickListener);
        findViewById(R.id.left).setOnClickListener(tabClickListener);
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

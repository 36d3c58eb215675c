/*
 * Shows the VIP free-shipping allowance: a horizontal row of rating items and the number of uses
 * left, with a button that leads to the send-express screen. init builds ten placeholder entries
 * and sends a VIP-info request for the stored user. The reply reaches vipInfoObserver, which
 * passes the usable count to RatingAdapter and then updates the count texts or hides the number.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.adapter.RatingAdapter;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.viewmodel.AboutUserInfoViewModel;

import java.util.ArrayList;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明:超级vip
 */
public class SuperVipActivity extends BaseLifecycleActivity implements View.OnClickListener {
    private ArrayList<String> placeholders;
    private RatingAdapter ratingAdapter;
    private GetVipInfoReq request = new GetVipInfoReq();
    private AboutUserInfoViewModel viewModel;
    private TextView sendNumView, numberView;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);
        viewModel.getGetVipInfoLiveData().observe(this, vipInfoObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_prisalin_vip);

        initPlaceholders();
        // requestVipInfo uses viewModel, so initViewModel needs to have run before init.
        requestVipInfo();
    }

    /**
     * 构造占位数据
     */
    private void initPlaceholders() {
        placeholders = new ArrayList<>();
        // Ten empty strings give the RatingAdapter ten entries before any VIP data arrives; the
        // strings themselves carry no content.
        for (int i = 0; i < 10; i++) {
            placeholders.add("");
        }
    }

    /**
     * 请求VIP相关信息
     */
    private void requestVipInfo() {
        UserInfo user = SPManager.getInstance().getUser();
        // With no stored user, no request is sent, so the observer is never called and the screen
        // keeps its placeholder state.
        if (user == null) {
            return;
        }
        request.setAccountId(user.accountId);
        request.setAccountSrc("ydapp");
        request.setReqTime(String.valueOf(System.currentTimeMillis()));
        viewModel.getVipInfo(request);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.super_vip));
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_rating);
        sendNumView = (TextView) findViewById(R.id.tv_send_num);
        numberView = (TextView) findViewById(R.id.tv_number);

        // The adapter keeps the placeholder list; later results change only its usable count, not
        // its entries.
        ratingAdapter = new RatingAdapter(getApplicationContext(), placeholders);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(ratingAdapter);

        leftView.setOnClickListener(this);
        findViewById(R.id.tv_goto_send).setOnClickListener(this);

        //导航栏颜色白色
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left:
                finish();
                break;
            //前往寄件
            case R.id.tv_goto_send:
                ActivityStartManger.goToSendExpressActivity(SuperVipActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * LiveData结果回调 vip信息
     */
    Observer<GetVipInfoRes> vipInfoObserver = result -> onVipInfoResult(result);

    /**
     * http结果回调 vip信息
     *
     * @param result
     */
    private void onVipInfoResult(GetVipInfoRes result) {
        String defaultMsg = "服务器繁忙, 请稍候再试";
        // A null result or missing data hides the number and shows a toast, using the server
        // message when it is non-empty.
        if (result == null) {
            numberView.setVisibility(View.GONE);
            UIUtils.showToastSafe(defaultMsg);
            return;
        } else {
            GetVipInfoRes.DataBean data = result.getData();
            if (data == null) {
                numberView.setVisibility(View.GONE);
                UIUtils.showToastSafe(TextUtils.isEmpty(result.getMessage()) ? defaultMsg : result.getMessage());
                return;
            }
            // A usable count of 0 hides the number whether or not the user is a VIP. It still
            // passes 0 to the adapter and notifies it so the row is redrawn.
            if (data.getUsableNum() == 0) {
                numberView.setVisibility(View.GONE);
                int usableBumber = data.getUsableNum();
                ratingAdapter.setUseableBumber(usableBumber);
                ratingAdapter.notifyDataSetChanged();
                return;
            }
            // For a VIP with 3 uses left, the adapter gets 3, the send label reads 3次随心寄 and the
            // number view shows 3. A non-VIP with a non-zero count leaves the views unchanged.
            if (data.isIsVip()) {
                int usableBumber = data.getUsableNum();
                ratingAdapter.setUseableBumber(usableBumber);
                ratingAdapter.notifyDataSetChanged();

                numberView.setVisibility(View.VISIBLE);
                sendNumView.setText(String.format("%s次随心寄", usableBumber));
                numberView.setText(String.valueOf(usableBumber));
            }
        }
    }
}

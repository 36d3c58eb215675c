/*
 * Shows a paged, pull-to-refresh list of the signed-in user's score records for the trade type in
 * mType. getData fills a GetScoreRecordReq envelope with action, app id, token and version. It
 * serializes the paging and account fields to JSON with Gson, encrypts that JSON with CryptoUtil,
 * and passes the request to ScoreRecordViewModel. mRecordResObserver replaces the ScoreAdapter
 * rows on page 1 and appends them on later pages. Any error switches the screen to the empty
 * state. onDestroy disposes the view model.
 */
package com.prisalin.app.function.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.adapter.ScoreAdapter;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;
import com.prisalin.app.function.my.viewmodel.ScoreRecordViewModel;

import java.util.List;

public class PayScoreFragment extends BaseLifecycleFragment {

    public static final String TAG = PayScoreFragment.class.getSimpleName();
    private PullLoadMoreRecyclerView mRv;
    private TextView mEmptyTv;
    private ScoreAdapter mScoreAdapter;
    private int mCurrentPage = 1; // 当前页码 默认加载第一页
    private int mPageSize = 10; // 单页数目
    private ScoreRecordViewModel mViewModel;
    private UserInfo mUser;
    /**
     * Static, so its value is shared by every instance and read afresh on each request.
     */
    public static String mType = "C";

    /**
     * Footer shown with the empty state, and on a first page of one to four rows.
     */
    private View mNoMoreTv;

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_score);
    }

    @Override
    protected void initView(View view) {

        mRv = (PullLoadMoreRecyclerView) view.findViewById(R.id.rv);
        mEmptyTv = view.findViewById(R.id.tv_empty);
        mNoMoreTv = view.findViewById(R.id.tv_no_more);
        mRv.setLinearLayout();
        mScoreAdapter = new ScoreAdapter(null, mContext);
        mRv.setAdapter(mScoreAdapter);
        LastInvisibleItemDecoration decoration = new LastInvisibleItemDecoration(mContext, LinearLayout.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_margin_divider));
        mRv.addItemDecoration(decoration);
        mRv.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the response arrives.
                mCurrentPage++;
                getData();
            }
        });
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        GetScoreRecordReq getScoreRecordReq = new GetScoreRecordReq();
        getScoreRecordReq.setAction("ydmbaccount.ydaccount.getItgDtlList");
        // The same configured app id is sent in the envelope and used as the encryption input
        // below.
        getScoreRecordReq.setAppid(Config.getConfig("config_wutong_appid"));
        getScoreRecordReq.setOption(false);
        getScoreRecordReq.setReq_time(System.currentTimeMillis());
        getScoreRecordReq.setToken(SPManager.getInstance().getUser().token);
        getScoreRecordReq.setVersion("V1.0");
        GetScoreRecordReq.DataBean dataBean = new GetScoreRecordReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        // This copy of the request time goes inside the encrypted JSON as a string; the envelope's
        // copy above is a long.
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setCurPage(mCurrentPage);
        dataBean.setPageSize(mPageSize);
        dataBean.setTradeType(mType);
        Gson gson = new Gson();
        String s = gson.toJson(dataBean);
        // Only the data bean is encrypted; action, app id, token and version travel alongside it
        // as separate fields.
        getScoreRecordReq.setData(CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), s));
        mViewModel.getScoreRecord(getScoreRecordReq, true);
    }

    @Override
    protected void init() {
        mUser = SPManager.getInstance().getUser();

    }

    @Override
    protected ViewModel initViewModel() {

        mViewModel = LViewModelProviders.of(this, ScoreRecordViewModel.class);
        mViewModel.getRecordResLiveData().observe(this, mRecordResObserver);
        // The observer is bound to this fragment's lifecycle; getData only fires the request, and
        // the observer receives the answer.
        return null;
    }

    private Observer<GetScoreRecordRes> mRecordResObserver = new Observer<GetScoreRecordRes>() {
        @Override
        public void onChanged(@Nullable GetScoreRecordRes res) {

            // Ends the spinner on every outcome, before any early return.
            mRv.setPullLoadMoreCompleted();
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                showEmptyView();
                return;
            }
            GetScoreRecordRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                showEmptyView();
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
                showEmptyView();
                return;
            }
            // An empty later page returns before the checks below, so the rows already shown stay
            // untouched.
            List<GetScoreRecordRes.BodyBean.DataBean.ListBean> list = body.getData().getList();
            // An empty later page keeps the rows already loaded and turns load-more off; an empty
            // first page goes to showEmptyView.
            if (list.isEmpty()) {
                if (mCurrentPage > 1) {
                    mRv.setHasMore(false);
                    return;
                }
                showEmptyView();
                return;
            }
            mRv.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // 7 rows against a page size of 10 turns load-more off; exactly 10 keeps it on.
            mRv.setHasMore(list.size() >= mPageSize);
            if (mCurrentPage == 1) {
                // An empty list never reaches here, so this shows the footer for one to four rows
                // and hides it for five or more.
                if (list.size() <= 4) {
                    mNoMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mNoMoreTv.setVisibility(View.GONE);
                }
                mScoreAdapter.setData(list);
            } else if (mCurrentPage > 1) {
                // Appends to the adapter's own list in place; notifyDataSetChanged below makes the
                // change visible.
                mScoreAdapter.getData().addAll(list);
                mNoMoreTv.setVisibility(View.GONE);
            }
            mScoreAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Hides the list entirely and shows both the empty text and the footer. It runs for every
     * error case, including errors on a later page.
     */
    private void showEmptyView() {
        mEmptyTv.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        mNoMoreTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PayScoreFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PayScoreFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be an AppCompatActivity; any other Context type fails this cast.
        mContext = (AppCompatActivity) context;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before initViewModel has assigned the view
        // model.
        if (mViewModel != null) {
            mViewModel.dispose();
        }
    }

}

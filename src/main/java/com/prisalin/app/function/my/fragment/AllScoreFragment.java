/*
 * Shows a paged list of score records for trade type "OC", with pull-to-refresh and load-more.
 * initViewModel subscribes mRecordResObserver to the view model's LiveData, initCreated asks for
 * page 1, and the two pull listeners change mCurrentPage before calling getData. getData builds an
 * encrypted request and hands it to the view model. The observer then reads mCurrentPage to decide
 * whether to replace or append rows, so the counter must still match the page in flight. Because
 * getData uses mViewModel, initViewModel has to run before initCreated.
 */
package com.prisalin.app.function.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/**
 * 全部积分
 */
public class AllScoreFragment extends BaseLifecycleFragment {
    public static final String TAG = AllScoreFragment.class.getSimpleName();

    /**
     * Trade type sent with every request; it is static and not final, so a change applies to every
     * instance of this class from its next request on.
     */
    public static String mType = "OC";

    private TextView mEmptyTv;
    private PullLoadMoreRecyclerView mRv;
    private View mNoMoreTv;

    private ScoreAdapter mScoreAdapter;

    /**
     * One-based page number sent as curPage; the listeners advance or reset it, and showEmptyView
     * steps it back one after a failed later page.
     */
    private int mCurrentPage = 1;
    /**
     * Rows asked for per page; a response with fewer rows than this is treated as the last page.
     */
    private int mPageSize = 10;

    private ScoreRecordViewModel mViewModel;
    private UserInfo mUser;

    @Override
    protected void init() {
        mUser = SPManager.getInstance().getUser();
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_score);
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        getData();
        Log.e(TAG, "initCreated");
    }

    @Override
    protected void initView(View view) {
        mRv = view.findViewById(R.id.rv);
        mEmptyTv = view.findViewById(R.id.tv_empty);
        mNoMoreTv = view.findViewById(R.id.tv_no_more);

        mRv.setLinearLayout();
        // Starts with no rows; the observer fills it with setData for page 1 and appends to
        // getData for later pages.
        mScoreAdapter = new ScoreAdapter(null, mContext);
        mRv.setAdapter(mScoreAdapter);

        // 1 = vertical orientation
        LastInvisibleItemDecoration divider = new LastInvisibleItemDecoration(mContext, 1);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_margin_divider));
        mRv.addItemDecoration(divider);

        mRv.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets mCurrentPage so it reloads page 1.
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back in showEmptyView when
                // the request fails.
                mCurrentPage++;
                getData();
            }
        });
    }

    /**
     * Builds one request for the page in mCurrentPage. The envelope carries the action, appid,
     * user token and a timestamp in plain form. The paging fields go into a DataBean, which is
     * serialized to JSON with Gson, encrypted by CryptoUtil under the appid, and stored as the
     * request's data.
     */
    private void getData() {
        GetScoreRecordReq req = new GetScoreRecordReq();
        req.setAction("ydmbaccount.ydaccount.getItgDtlList");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        // Reads the stored user on each call instead of mUser, so the user held by SPManager must
        // be non-null here or the field access throws.
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");

        GetScoreRecordReq.DataBean data = new GetScoreRecordReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        data.setCurPage(mCurrentPage);
        data.setPageSize(mPageSize);
        // Read at call time, so each request uses whatever mType holds then.
        data.setTradeType(mType);
        String json = new Gson().toJson(data);
        String encrypt = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), json);
        req.setData(encrypt);

        // The response comes back through the LiveData observed in initViewModel, not as a return
        // value.
        mViewModel.getScoreRecord(req, true);
    }

    @Override
    protected ViewModel initViewModel() {
        // The observer is bound to this fragment's lifecycle, so LiveData only delivers while the
        // fragment is at least started and drops the observer once it is destroyed.
        mViewModel = LViewModelProviders.of(this, ScoreRecordViewModel.class);
        mViewModel.getRecordResLiveData().observe(this, mRecordResObserver);
        return null;
    }

    /**
     * Handles each response. A null response, a null body or a code other than 200 all show a
     * toast and go to showEmptyView; a success either ends paging or updates the rows.
     */
    private Observer<GetScoreRecordRes> mRecordResObserver = new Observer<GetScoreRecordRes>() {
        @Override
        public void onChanged(@Nullable GetScoreRecordRes res) {
            // Stops the refresh or load-more indicator before any branch, so it also stops on
            // failures.
            mRv.setPullLoadMoreCompleted();
            String message = "服务器繁忙, 请稍候再试";
            if (res == null) {
                UIUtils.showToastSafe(message);
                showEmptyView();
                return;
            }

            GetScoreRecordRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe(message);
                showEmptyView();
                return;
            }

            int code = body.getCode();
            if (code != 200) {
                // Uses the server's message when it has text and falls back to the generic busy
                // message when it is null or empty.
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ?
                        body.getMessage() : message);
                showEmptyView();
                return;
            }

            List<GetScoreRecordRes.BodyBean.DataBean.ListBean> listBeans = body.getData().getList();
            // An empty first page hides the list; an empty later page ends paging and keeps the rows.
            if (listBeans.isEmpty()) {
                if (mCurrentPage > 1) {
                    mRv.setHasMore(false);
                    mNoMoreTv.setVisibility(View.VISIBLE);
                }
                showEmptyView();
                return;
            }

            mRv.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // A full page keeps load-more on; for example, 10 rows with mPageSize 10 keeps it,
            // while 7 rows turns it off.
            mRv.setHasMore(listBeans.size() >= mPageSize);

            if (mCurrentPage == 1) {
                // On page 1, up to 4 rows shows the no-more footer and 5 or more hides it.
                if (listBeans.size() <= 4) {
                    mNoMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mNoMoreTv.setVisibility(View.GONE);
                }

                // Page 1 replaces all rows, so a refresh drops any pages loaded before it.
                mScoreAdapter.setData(listBeans);
            } else if (mCurrentPage > 1) {
                // Later pages append in place to the adapter's own list; notifyDataSetChanged
                // below redraws every row.
                mScoreAdapter.getData().addAll(listBeans);
                mNoMoreTv.setVisibility(View.GONE);
            }

            mScoreAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Shows the empty text and the footer and hides the list, whether the result was empty or an
     * error. For a later page, the rows stay and the page counter goes back one.
     */
    private void showEmptyView() {
        if (mCurrentPage > 1) {
            mCurrentPage--;
            return;
        }
        mEmptyTv.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        mNoMoreTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so attaching to an activity that isn't an AppCompatActivity throws
        // ClassCastException; initView depends on mContext being set here first.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because mViewModel stays null if initViewModel never ran.
        if (mViewModel != null) {
            mViewModel.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session opened in onResume, keyed by the class name.
        MobclickAgent.onPageEnd(AllScoreFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens an analytics page session under the class name; onPause closes it.
        MobclickAgent.onPageStart(AllScoreFragment.class.getSimpleName());
    }
}

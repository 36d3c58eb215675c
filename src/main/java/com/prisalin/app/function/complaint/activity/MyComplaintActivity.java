/*
 * Shows the logged-in user's complaints in a pull-to-refresh list with a header row, fetched one
 * page at a time from the "member.complain.getList" action. Pulling down resets to page 1 and
 * replaces the adapter data, and pulling up asks for the next page and appends it. The shared
 * fields currentPage and loadingMore carry that choice from the refresh listener to the HttpTask
 * callbacks, which end the pull animation through finishRefresh and pass results to the adapter
 * and LoadManager. Loading starts in onCreate when already logged in, or after a successful login
 * result.
 */
package com.prisalin.app.function.complaint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.ComplainType;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.complaint.net.ComplainListReq;
import com.prisalin.app.function.complaint.net.ComplainListRes;
import com.prisalin.app.function.my.bean.UserInfo;

import java.util.List;

/**
 * <p>Description: 投诉中心-我的投诉</p>
 */
public class MyComplaintActivity extends BaseActivity
{
    private PullToRefreshLayout  refreshLayout;
    private PullListView         listView;
    /**
     * Starts at 1, goes up by one on each load-more and back to 1 on refresh, and on success is
     * overwritten by the page number the server returns.
     */
    private int                  currentPage  = 1;
    /**
     * Set only by the refresh listener; read by finishRefresh and onTrueMsg to choose which pull
     * to finish and whether to append or replace.
     */
    private boolean              loadingMore  = false;
    /**
     * Read in init and read again after login; loadComplaints dereferences it, so it must be
     * non-null before any request.
     */
    private UserInfo             userInfo;
    private ComplaintsAdapter    adapter;
    private LoadManager          loadManager;


    /**
     * Page size and page number travel as strings; the reply arrives later in requestTask's
     * callbacks, not as a return value.
     */
    private void loadComplaints(int page)
    {
        RequestBean<ComplainListReq.Request> requestBean = new ComplainListReq();
        ComplainListReq.Request request = new ComplainListReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setPageSize(String.valueOf(GlobeConstant.COMPLAINT_PAGE_SIZE));
        request.setCurrentPage(String.valueOf(page));
        requestBean.setAction("member.complain.getList");
        requestBean.setVersion("V1.0");
        requestBean.setData(request);

        requestTask.sendPostStringAsyncRequest(requestBean, false);
    }

    /**
     * Binds one complaint per row; the list's header view is not part of this adapter's data.
     */
    private class ComplaintsAdapter extends BaseListViewAdapter<ComplainListRes.ListBean>
    {

        ComplaintsAdapter(Context context)
        {
            super(context);
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.item_complaints_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder)
        {
            TextView mailNoTV = (TextView)holder.findView(convertView, R.id.tv_mail_no);
            TextView complainDecTV = (TextView)holder.findView(convertView, R.id.tv_complain_dec);
            TextView complainStatusTV = (TextView)holder.findView(convertView, R.id.tv_complain_status);
            TextView complainTimeTV = (TextView)holder.findView(convertView, R.id.tv_complain_time);
            ImageView complainStatusIV = (ImageView) holder.findView(convertView, R.id.iv_complain_status);

            String mail_no = getItem(position).getMail_no();
            String complain_content = getItem(position).getComplain_content();
            String complain_status = getItem(position).getComplain_status();
            String remark = getItem(position).getRemark();
            String complain_type = getItem(position).getSubComplain_type();
            String time = getItem(position).getComplain_tm();

            // 按投诉状态码选择状态标签背景
            if (!StringUtils.isEmpty(complain_status))
            {
                // A non-numeric status throws NumberFormatException here, since only empty values
                // are skipped above.
                switch (Integer.valueOf(Integer.parseInt(complain_status)))
                {
                    // Codes 0 and 1 share label 1, 2 gets label 2, and 3, 4 and 9 share label 3;
                    // any other code leaves the background unchanged.
                    case 0:
                    case 1:
                        complainStatusIV.setBackground(getResources().getDrawable(R.drawable.complaint_label_1));
                        break;
                    case 2:
                        complainStatusIV.setBackground(getResources().getDrawable(R.drawable.complaint_label_2));
                        break;
                    case 3:
                    case 4:
                    case 9:
                        complainStatusIV.setBackground(getResources().getDrawable(R.drawable.complaint_label_3));
                        break;
                    default:
                        break;
                }
            }

            mailNoTV.setText(StringUtils.checkString(mail_no));
            // Wraps the type description in brackets before the content, for example
            // "【type】：content"; null parts go through StringUtils.checkString first.
            complainDecTV.setText(String.format("【%s】：%s", ComplainType.getDes(StringUtils.checkString(complain_type)),
                    StringUtils.checkString(complain_content)));
            complainStatusTV.setText(StringUtils.checkString(remark));
            complainTimeTV.setText(StringUtils.checkString(time));

            return convertView;
        }
    }

    /**
     * Uses listView and refreshLayout, so initView must have assigned them before this runs after
     * super.onCreate.
     */
    private void setupListView()
    {
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new ComplaintsAdapter(getBaseContext());
        listView.setAdapter(adapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private void setupLoadManager()
    {
        // LoadManager switches between state views and refreshLayout as the success view; it is
        // handed to requestTask so requests can drive it.
        loadManager = new LoadManager(mContentView);
        loadManager.setSuccessView(refreshLayout);
        loadManager.setNeedLoadEveryTime(false);
        requestTask.setLoadManager(loadManager);
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // position 0 is the list header
            if (1 > position)
            {
                return;
            }

            ComplainListRes.ListBean listBean = adapter.getItem(position -1);
            if (null == listBean)
            {
                return;
            }

            // The mail number is the only value passed on to the detail screen.
            ActivityStartManger.goToComlaintDetailActivity(mContext, listBean.getMail_no());
        }
    };


    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onLoadMore(PullToRefreshLayout p)
        {
            // The page advances before the request, so with page 2 shown this asks for page 3.
            loadingMore = true;
            currentPage ++;
            loadComplaints(currentPage);
        }

        @Override
        public void onRefresh(PullToRefreshLayout p)
        {
            // Refresh always restarts at page 1 so setData replaces the whole list.
            loadingMore = false;
            currentPage = 1;
            loadComplaints(currentPage);
        }
    };


    private HttpTask requestTask = new HttpTask<ComplainListReq, ComplainListRes>(this)
    {
        @Override
        public void onErrorMsg(ComplainListReq complainListReq, String msg)
        {
            super.onErrorMsg(complainListReq, msg);
            // Passes 1 to finishRefresh, while the other two callbacks pass 0.
            finishRefresh(1);
        }

        @Override
        public void onFalseMsg(ComplainListReq req, ComplainListRes res)
        {
            super.onFalseMsg(req, res);
            finishRefresh(0);
        }

        @Override
        public void onTrueMsg(ComplainListReq req, ComplainListRes res)
        {
            // The pull animation ends first so every return below leaves it finished.
            finishRefresh(0);
            ComplainListRes.Response response = res.getBody();
            String defaultError = "服务器繁忙, 请稍候再试";
            if (null == response)
            {
                UIUtils.showToastSafe(defaultError);
                // Each of the three early returns shows a toast and passes 4 to the LoadManager,
                // leaving the adapter data untouched.
                loadManager.show(4);
                return;
            }

            if (!response.isResult())
            {
                String errorMessage = response.getRemark();
                // Prefers the server's remark and falls back to the default text when it is empty.
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMessage) ? defaultError : errorMessage);
                loadManager.show(4);
                return;
            }

            ComplainListRes.DataBean dataBean = response.getData();
            if (null == dataBean)
            {
                UIUtils.showToastSafe(defaultError);
                loadManager.show(4);
                return;
            }

            List<ComplainListRes.ListBean> newDatas = dataBean.getList();
            // Trusts the server's page number, so the next load-more continues from it rather than
            // from the local counter.
            currentPage = dataBean.getCurrentPage();
            if (loadingMore)
            {
                adapter.add(newDatas);
            }
            else
            {
                adapter.setData(newDatas);
            }
            // The state is computed from the adapter's full data after merging, not from the new
            // page alone.
            loadManager.show(LoadManager.check((adapter.getData())));

        }
    };


    /**
     * Routes the result to whichever pull started the request, using loadingMore.
     */
    private void finishRefresh(int result)
    {
        // onDestroy sets refreshLayout to null, so a reply arriving after that skips the animation
        // call.
        if (null == refreshLayout)
        {
            return;
        }

        if (loadingMore)
        {
            refreshLayout.loadMoreFinish(result);
        }
        else
        {
            refreshLayout.refreshFinish(result);
        }
    }

    /*
     * 以下为生命周期函数等
     */
    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.activity_my_complaint);
        // Runs before the user is read; when not logged in, the list waits for the login result
        // handled in onActivityResult.
        checkLoginStatus(true);
        userInfo = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.my_complaint));
    }

    @Override
    protected void initView()
    {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_complaint);
        listView = (PullListView) findViewById(R.id.lv_complaint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupListView();
        setupLoadManager();
        // Without login no request is sent here; loading starts from onActivityResult instead.
        if (SPManager.getInstance().isLogin())
        {
            loadComplaints(currentPage);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (null != refreshLayout)
        {
            // Cleared after destroy so finishRefresh can detect the torn-down layout.
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request code is handled; other codes fall through to the superclass only.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode)
        {
            if (IntentConstant.RESULT_LOGIN_FROM == resultCode)
            {
                // Refreshes the cached user first because loadComplaints reads userInfo.accountId.
                userInfo = SPManager.getInstance().getUser();
                loadComplaints(currentPage);
            }
            else
            {
                // Any result other than a successful login closes the screen, since the list
                // cannot load without an account.
                finish();
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resume and pause are reported in pairs to MobclickAgent analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

/*
 * Lists the user's system messages in a paged pull-to-refresh list and opens a message's detail
 * page on tap. onCreate wires up the list, the adapter and a LoadManager, then requests page 1 if
 * the user is logged in. A pull down reloads page 1, and a pull up asks for the page after
 * pageIndex. The messageRequest callback takes pageIndex from the server, replaces or appends
 * adapter data according to loadingMore, and ends the matching refresh animation. A successful
 * login result rereads the stored user and reloads page 1.
 */
package com.prisalin.app.function.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.message.net.SystemMsgReq;
import com.prisalin.app.function.message.net.SystemMsgRes;
import com.prisalin.app.function.my.bean.UserInfo;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageActivity extends BaseActivity {
    private PullListView listView;
    private PullToRefreshLayout refreshLayout;

    private LoadManager loadManager;//加载控制器

    /**
     * Cached in init and again after login. requestMessages reads its accountId, so it must be
     * non-null before any request.
     */
    private UserInfo user;
    /**
     * Only a successful response or a full refresh changes this value. For example, at 2 a load
     * more asks for 3; if that fails, it stays 2, and the next pull asks for 3 again.
     */
    private int pageIndex = 1;//页码
    private MessageAdapter adapter;
    /**
     * True while a pull-up load is pending. It chooses between appending and replacing adapter
     * data, and between loadMoreFinish and refreshFinish for the animation.
     */
    private boolean loadingMore = false;

    private RequestCallback messageRequest = new RequestCallback<SystemMsgReq, SystemMsgRes>(this) {

        @Override
        public void onTrueMsg(SystemMsgReq request, SystemMsgRes response) {
            // Ends the pull animation with result 0 before the body is checked, so the animation
            // stops even when the body is rejected.
            finishRefresh(0);
            SystemMsgRes.Response body = response.getBody();
            if(body==null){
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                // Each rejection path (null body, false result, null data) shows a toast and sets
                // the load manager to state 4.
                loadManager.show(4);
            }else if(!body.isResult()){
                String remark = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark)?"服务器繁忙, 请稍候再试":remark);
                loadManager.show(4);
            }else{
                SystemMsgRes.DataBean data = body.getData();
                if(data==null){
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    loadManager.show(4);
                }else{
                    List<SystemMsgRes.ListBean> dataList = data.getList();
                    // The server's current page, not the requested number, becomes pageIndex.
                    pageIndex = data.getCurrentPage();
                    if(loadingMore) {
                        adapter.add(dataList);
                    }else{
                        adapter.setData(dataList);
                    }
                    // After appending or replacing, LoadManager.check recomputes the view state
                    // from the adapter's whole data list.
                    loadManager.show(LoadManager.check(adapter.getData()));
                }
            }
        }

        @Override
        public void onFalseMsg(SystemMsgReq request, SystemMsgRes response) {
            super.onFalseMsg(request, response);
            finishRefresh(0);
        }

        @Override
        public void onErrorMsg(SystemMsgReq request, String errorMsg) {
            super.onErrorMsg(request, errorMsg);
            // Request errors end the animation with result 1, while the true and false message
            // paths pass 0.
            finishRefresh(1);
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header view added in initListView, so taps on it are ignored and
            // all other positions are shifted down by one.
            if(1<=position) {
                SystemMsgRes.ListBean item = adapter.getItem(position-1);//注意position-1
                if(item!=null){
                    openDetail(item.getUrl());
                }
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_parcel_message);
        checkLoginStatus(true);
        user = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.parcel_msg));
    }

    @Override
    protected void initView() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_parcel_msg);
        listView = (PullListView) findViewById(R.id.lv_parcel_msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setup steps use listView and refreshLayout found in initView, and they must run
        // before the first request so that responses have an adapter and a load manager.
        initListView();
        initLoadManager();
        // requestMessages reads user.accountId, so the first page is requested only for a
        // logged-in user.
        if(SPManager.getInstance().isLogin()) {
            requestMessages(pageIndex);
        }
    }

    private void initLoadManager() {
        loadManager = new LoadManager(mContentView);
        loadManager.setSuccessView(refreshLayout);
        loadManager.setNeedLoadEveryTime(false);
        messageRequest.setLoadManager(loadManager);
    }

    private void initListView() {
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new MessageAdapter(getBaseContext());
        listView.setAdapter(adapter);

        // Pull_Both enables both the downward refresh and the upward load-more gestures, which
        // refreshListener handles.
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A pull down resets to replace mode and page 1, so the list is rebuilt from the first
            // page.
            loadingMore = false;
            pageIndex = 1;
            requestMessages(pageIndex);
        }
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = true;
            // Requests the next page; pageIndex only advances when a successful response sets it.
            requestMessages(pageIndex + 1);
        }
    };

    /**
     * The parameter hides the field, so the requested page is sent without changing pageIndex.
     * Page size and page number are sent as strings.
     */
    private void requestMessages(int pageIndex) {
        SystemMsgReq systemMsgReq = new SystemMsgReq();
        SystemMsgReq.Request data = new SystemMsgReq.Request();
        data.setAccountId(user.accountId);
        data.setPageSize(String.valueOf(GlobeConstant.MESSAGE_PAGE_SIZE));
        data.setCurrentPage(String.valueOf(pageIndex));
        systemMsgReq.setData(data);
        systemMsgReq.setAction("member.subscriber.get_sys_message");
        systemMsgReq.setVersion("V1.0");
        messageRequest.sendPostStringAsyncRequest(systemMsgReq, false);
    }

    /**
     * URLs that StringUtils.isEmpty rejects open nothing; any other URL is passed to
     * SystemMsgDetailActivity under extra_msg_detail.
     */
    private void openDetail(String url) {
        if(!StringUtils.isEmpty(url)){
            Intent intent = new Intent(this, SystemMsgDetailActivity.class);
            intent.putExtra("extra_msg_detail",url);
            startActivity(intent);
        }
    }

    private void finishRefresh(int result) {
        // onDestroy sets refreshLayout to null, so this check keeps a late callback from touching
        // it.
        if (refreshLayout != null) {
            if(loadingMore) {
                refreshLayout.loadMoreFinish(result);
            }else{
                refreshLayout.refreshFinish(result);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(IntentConstant.REQUEST_LOGIN_FROM == requestCode&&IntentConstant.RESULT_LOGIN_FROM == resultCode){
            // After a successful login, the cached user is read again and the list restarts from
            // page 1.
            user = SPManager.getInstance().getUser();
            pageIndex = 1;
            requestMessages(pageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(messageRequest!=null) {
            // Cancels the pending message request before the refresh layout is released.
            messageRequest.cancel();
        }
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }

    private class MessageAdapter extends BaseListAdapter<SystemMsgRes.ListBean>{

        public MessageAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_sys_msg_list;
        }

        @Override
        protected View getView(final int position, View view, ViewGroup parent, ViewHolder holder) {
            // Each row shows only the item's content text in tv_msg.
            TextView msgView = (TextView) holder.findView(view, R.id.tv_msg);
            SystemMsgRes.ListBean item = getItem(position);
            msgView.setText(item.getContent());
            return view;
        }
    }
}

/*
 * Lets the user type a keyword, keeps past keywords in a local history store, and asks the server
 * ("C005") for points that match. History is reloaded from the DAO on each resume and after every
 * add or clear, and is shown in reverse of the DAO's order. A successful reply hides the history
 * panel and shows either the result list or an empty view. As on the map screen, a single
 * requestId means only the latest request's reply is handled. Picks from history or results go to
 * the listener objects set in initViews.
 */
package com.prisalin.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.dao.SearchHistoryDao;
import com.prisalin.app.base.db.entity.SearchHistoryItem;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.location.NameListReq;
import com.prisalin.app.io.location.NameListRes;
import com.prisalin.app.view.CustomRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地图搜索页面
 */
public class LocationSearchActivity extends ActivityBase {

    private CustomRelativeLayout contentLayout;
    private EditText searchEdit;
    private ViewGroup clearView;
    private ListView historyListView;
    private ViewGroup historyView;
    ListView resultListView;

    List<SearchHistoryItem> historyItems = new ArrayList<SearchHistoryItem>();
    List<NameListRes.NameListResponseBean> results = new ArrayList<NameListRes.NameListResponseBean>();

    private AddressBeanAdapter<SearchHistoryItem> historyAdapter;
    private AddressBeanAdapter<NameListRes.NameListResponseBean> resultAdapter;

    ViewGroup bottomView;
    ViewGroup emptyView;
    TextView cancelButton;
    TextView confirmButton;

    /**
     * Id of the latest "C005" request; a reply with any other id is ignored.
     */
    private int requestId;

    @Override
    public void OnTrigger(int code, TriggerEvent event) {
        switch (code) {
            case RequestManager.TRIGGER_RESPONSE: {
                com.prisalin.app.base.net.response.ResponseWrapper resp = (com.prisalin.app.base.net.response.ResponseWrapper) event.getObjParam();

                if (requestId == resp.getReqID()) {
                    hideDialog();
                    if (resp.getParam() != null && resp.getParam().isSuccess()) {
                        // Here the param itself is cast to NameListRes and its body read from it,
                        // unlike the map screen, which casts the body.
                        NameListRes bodyRes = (NameListRes) resp.getParam();
                        NameListRes.NameListResponse responseBody = bodyRes.getBody();
                        //显示网点支持该地址
                        results.clear();
                        List<NameListRes.NameListResponseBean> newResults = responseBody.getDatas();
                        // Results are replaced in place so the adapter built over this list sees
                        // the change.
                        results.addAll(newResults);
                        resultAdapter.notifyDataSetChanged();
                        historyView.setVisibility(View.GONE);
                        // INVISIBLE, unlike GONE, keeps the bottom bar's space in the layout.
                        bottomView.setVisibility(View.INVISIBLE);
                        //显示地址结果
                        if(results.size() > 0) {
                            resultListView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            resultListView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else  {
                        showToast(Messages.REQUEST_FAILED, 1);
                    }
                }
            } break;
        }
    }

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        setContentView(R.layout.location_search);
        initViews();
    }

    private void initViews() {
        contentLayout = (CustomRelativeLayout) findViewById(R.id.content);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.requestFocus();
        historyView = (ViewGroup) findViewById(R.id.history_view);
        historyListView = (ListView) findViewById(R.id.search_history);
        resultListView = (ListView) findViewById(R.id.result_view);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        bottomView = (ViewGroup) findViewById(R.id.bottom);
        cancelButton = (TextView) findViewById(R.id.cancel_search);
        confirmButton = (TextView) findViewById(R.id.confirm_search);
        clearView = (ViewGroup) findViewById(R.id.clear);

        contentLayout.setOnSizeChangedListener(new SizeChangedListener(this));

        searchEdit.setOnTouchListener(new SearchEditTouchListener(this));

        //历史记录列表
        historyAdapter = new SearchHistoryAdapter(this,this, historyItems, android.R.layout.simple_list_item_1);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new SearchHistoryClickListener(this));
        //搜索结果列表
        resultListView = (ListView)findViewById(R.id.result_view);
        resultAdapter = new SearchResultAdapter(this, this, results, android.R.layout.simple_list_item_1);
        resultListView.setAdapter(resultAdapter);
        resultListView.setOnItemClickListener(new SearchResultClickListener(this));
        //显示软键盘
        showKeyBoard(searchEdit);
    }

    @Override
    public void doBack(View v) {
        // Set before super.doBack so the map screen's onActivityResult sees a cancel and skips its
        // RESULT_OK branch.
        setResult(RESULT_CANCELED);
        super.doBack(v);
    }

    @Override
    protected void OnResume() {
        super.OnResume();
        // Runs on every resume, including the first, so history is always reloaded from storage.
        refreshHistory();
    }

    final void refreshHistory() {
        //刷新历史记录
        historyItems.clear();
        historyItems.addAll(new SearchHistoryDao(this).listHistory());
        if(historyItems.size() > 0) {
            // Reverses the DAO's order, so [a, b, c] is shown as [c, b, a].
            Collections.reverse(historyItems);
            historyView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            clearView.setVisibility(View.VISIBLE);
        } else {
            historyView.setVisibility(View.GONE);
            bottomView.setVisibility(View.INVISIBLE);
            clearView.setVisibility(View.GONE);
        }
        // Notified in both branches, so an emptied list is also redrawn.
        historyAdapter.notifyDataSetChanged();
    }

    public void doSearch(View v) {
        // Trimmed first, so input of only spaces becomes "" and is rejected with a toast.
        String serachString = searchEdit.getText().toString().trim();
        //判断是否为空
        if (!"".equals(serachString)) {
            //保存历史记录
            SearchHistoryItem item = new SearchHistoryItem(serachString);
            SearchHistoryDao dao = new SearchHistoryDao(this);
            // The keyword is saved before the request is sent, so it stays in history even if the
            // search fails.
            dao.addHistory(item);
            //刷新历史记录
            refreshHistory();
            //进行搜索
            doSearch(serachString);
        } else {
            showToast(Messages.EMPTY_KEYWORD, 1);
        }
    }

    public void doSearch(String searchString) {
        // This overload neither trims nor saves to history, so callers passing a string directly
        // skip both steps.
        showDialog(Messages.LOADING);
        hideKeyBoard();
        NameListReq nameListReq = new NameListReq();
        nameListReq.setData(new NameListReq.NameListRequestBean(searchString));
        requestId = com.prisalin.app.base.net.request.RequestManager.getCaller().call("C005", nameListReq, false);
    }

    /**
     * Deletes every stored keyword and then reloads, which hides the history, bottom bar and clear
     * views.
     */
    public void clearHistory(View v) {
        hideKeyBoard();
        //清空历史记录
        SearchHistoryDao dao = new SearchHistoryDao(this);
        dao.deleteAllHistory();
        //刷新历史记录
        refreshHistory();
    }

    public void cancelSearch(View v) {
        // Only hides the keyboard; the text and lists are left unchanged.
        hideKeyBoard();
    }

    public void confirmSearch(View v) {
        // Same path as the search button, including trimming and saving to history.
        doSearch(v);
    }
}

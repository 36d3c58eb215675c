/*
 * Shows the unpaid list in a pull-to-refresh ListView. Loading starts on its own through onLoad,
 * pull-down resets the page to 1 and pull-up advances it, and every path ends in loadData.
 * loadData gives the adapter three new Object items whatever page is asked for, then switches the
 * loading layout to SUCCEED. The list, its header and the refresh listener are wired in
 * afterInitView, after initView has found the views.
 */
package com.prisalin.app.function.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 未支付
 */
public class NotPayFragment extends BaseLoadingFragment {
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    private NotPayAdapter adapter;
    // 页码
    private int pageIndex;
    // 是否是加载更多
    private boolean loadingMore = false;
    // item单击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        }
    };
    // 刷新事件
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = false;
            pageIndex = 1;
            loadData(pageIndex);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = true;
            // Incremented before loading; e.g. after a refresh to 1, the first load-more asks for
            // page 2.
            pageIndex++;
            loadData(pageIndex);
        }
    };

    @Override
    protected View createView() {
        return UIUtils.inflate(R.layout.fragment_not_pay);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_pay);
        listView = (ListView) view.findViewById(R.id.lv_pay);
    }

    @Override
    protected View createSuccessView() {
        // Inflates a new copy of the same layout on each call rather than reusing one view.
        return createView();
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    protected void onLoad() {
        loadData(pageIndex);
    }

    @Override
    protected void afterInitView(Bundle bundle) {
        initList();
    }

    private void initList() {
        View headView = UIUtils.inflate(R.layout.layout_lv_header);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addHeaderView(headView);
        // loadData writes to adapter, so no load may run before this line has set it.
        adapter = new NotPayAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private void loadData(int pageIndex) {
        List<Object> list = new ArrayList<>();
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        adapter.setData(list);
        // Switches the loading layout to its success state only after the adapter has its data.
        show(LoadingLayout.LoadResult.SUCCEED);
    }

    private class NotPayAdapter extends BaseListAdapter<Object> {

        public NotPayAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_not_pay;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, BaseListAdapter.ViewHolder holder) {
            // Returns the row layout as inflated, with nothing bound from the item.
            return convertView;
        }
    }
}

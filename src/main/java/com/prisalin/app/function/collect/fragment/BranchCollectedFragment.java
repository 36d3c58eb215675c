/*
 * Shows the user's collected branches as a paged pull-to-refresh list, with each row's distance
 * from the device plus route and call actions. initData loads the stored user, registers with
 * EventBus and starts locating. A successful fix stores the coordinates and calls loadPage, whose
 * callback replaces or appends adapter data depending on loadingMore and then picks the loading
 * layout state. Pulling down reloads page 1, and pulling up asks for the next page, which a failed
 * request steps back. A CollectChangedEvent reloads page 1, while a BranchRefreshEvent locates
 * again first.
 */
package com.prisalin.app.function.collect.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.GeoUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.collect.event.CollectChangedEvent;
import com.prisalin.app.function.collect.net.GetCollectedBranchReq;
import com.prisalin.app.function.collect.net.GetCollectedBranchRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.event.BranchRefreshEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class BranchCollectedFragment extends BaseLoadingFragment {

    private UserInfo userInfo;

    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    private BranchAdapter adapter;
    /**
     * 1-based page number. It is advanced before a load-more request, overwritten by the page
     * number the server returns, and reset to 1 by a refresh.
     */
    private int currentPage = 1;
    /**
     * Mode of the request in flight. True appends results and closes the load-more indicator;
     * false replaces the list and closes the refresh indicator.
     */
    private boolean loadingMore = false;

    private MapLocationManager locationHelper;
    /**
     * Device coordinates, 0.0 until the first successful fix. Loads started by a pull or an event
     * use whatever values are stored at that moment.
     */
    private double latitude;
    private double longitude;
    /**
     * Numbers of the branch last chosen for a call, filled by callBranch and read by the call
     * dialog's item clicks.
     */
    private String[] phones;

    private MapLocationManager.LocationResultListener locationListener = new MapLocationManager.LocationResultListener() {
        @Override
        public void onLocationSuccess(AMapLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Reloads currentPage rather than page 1, with loadingMore left as the last pull set
            // it.
            loadPage(currentPage);
        }

        @Override
        public void onLocationFailed() {
            UIUtils.showToastSafe("定位失败, 请重试");
        }
    };

    private RequestCallback<GetCollectedBranchReq, GetCollectedBranchRes> requestCallback =
            new RequestCallback<GetCollectedBranchReq, GetCollectedBranchRes>(getActivity()) {
                @Override
                public boolean isShowLoading() {
                    return false;
                }

                @Override
                public void onTrueMsg(GetCollectedBranchReq req, GetCollectedBranchRes res) {
                    // Closes the pull indicator before any branch below, so it stops even when the
                    // body is missing or rejected.
                    finishRefresh(0);
                    final GetCollectedBranchRes.Response response = res.getBody();
                    if (null == response) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        show(LoadingLayout.LoadResult.EMPTY);
                    } else {
                        final boolean result = response.isResult();
                        if (!result) {
                            final String remark = response.getRemark();
                            UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                            show(LoadingLayout.LoadResult.EMPTY);
                        } else {
                            final GetCollectedBranchRes.DataBean data = response.getData();
                            if (null == data) {
                                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                                show(LoadingLayout.LoadResult.EMPTY);
                            } else {
                                final List<GetCollectedBranchRes.ListBean> list = data.getList();
                                // The server's page number replaces the local one, so the next
                                // load-more continues from what was actually returned.
                                currentPage = data.getCurrentPage();
                                if (loadingMore) {
                                    adapter.add(list);
                                } else {
                                    adapter.setData(list);
                                }
                                // The layout state is judged on all data the adapter holds, not
                                // only on this page.
                                show(check(adapter.getData()));
                            }
                        }
                    }
                }

                @Override
                public void onFalseMsg(GetCollectedBranchReq req, GetCollectedBranchRes res) {
                    super.onFalseMsg(req, res);
                    // Rolls back the increment made in onLoadMore. Example: load-more moves
                    // currentPage from 1 to 2; if page 2 fails it returns to 1, so the next pull
                    // up asks for page 2 again.
                    if (loadingMore) {
                        currentPage--;
                    }
                    finishRefresh(0);
                    show(LoadingLayout.LoadResult.EMPTY);
                }

                @Override
                public void onErrorMsg(GetCollectedBranchReq req, String err) {
                    super.onErrorMsg(req, err);
                    if (loadingMore) {
                        currentPage--;
                    }
                    // Request errors pass status 1 and show the error layout, while server replies
                    // in the other callbacks pass 0.
                    finishRefresh(1);
                    show(LoadingLayout.LoadResult.ERROR);
                }
            };

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = false;
            currentPage = 1;
            loadPage(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = true;
            // The pre-increment sends the next page number and keeps it in currentPage, where the
            // callback confirms it or rolls it back.
            loadPage(++currentPage);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 第一项是列表头
            if (1 <= position) {
                // The header takes list position 0, so position 3 maps to adapter item 2.
                final GetCollectedBranchRes.ListBean item = adapter.getItem(position - 1);
                if (null != item) {
                    ActivityStartManger.goToBranchDetailActivity(context, item.getBranch_bm());
                }
            }
        }
    };

    @Override
    protected View createContentView() {
        return inflateLayout();
    }

    @Override
    protected void startLocating() {
        // locationHelper is null until initData creates it, so a call made earlier does nothing.
        if (null != locationHelper) {
            locationHelper.startLocation(locationListener);
        }
    }

    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }

    @Override
    protected View inflateLayout() {
        return UIUtils.inflate(R.layout.fragment_collected);
    }

    @Override
    protected void initData() {
        // Read once here. loadPage needs this user's accountId, so initData must run before any
        // load.
        this.userInfo = SPManager.getInstance().getUser();
        // 注册EventBus
        EventBus.getDefault().register(this);
        locationHelper = new MapLocationManager(context);
        locationHelper.startLocation(locationListener);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_collect);
        listView = (PullListView) view.findViewById(R.id.lv_collect);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new BranchAdapter(context);
        listView.setAdapter(adapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    private void loadPage(int page) {
        final GetCollectedBranchReq req = new GetCollectedBranchReq();
        final GetCollectedBranchReq.Request data = new GetCollectedBranchReq.Request();
        data.setAccountId(userInfo.accountId);
        // 获取营业部
        data.setType("1");
        // Page number and page size are sent as strings.
        data.setCurrentPage(String.valueOf(page));
        data.setPageSize(String.valueOf(GlobeConstant.COLLECT_PAGE_SIZE));
        req.setData(data);
        req.setAction("member.order_new.get_attention_list");
        req.setVersion("V2.0");
        requestCallback.sendPostStringAsyncRequest(req, true);
    }

    private void showCallDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.make_call));
        // With numbers present, the dialog lists them and a tap calls phones[which]. With none, it
        // shows a fixed fallback number behind a confirm button.
        if (null != phones && 0 < phones.length) {
            builder.setItems(phones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick(phones[which]);
                }
            });
        } else {
            builder.setMessage("555-0100");
            builder.setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick("555-0100");
                }
            });
        }
        builder.create().show();
    }

    private void callBranch(GetCollectedBranchRes.ListBean item) {
        if (null != item) {
            final String phone = item.getBranch_contact();
            if (StringUtils.isEmpty(phone)) {
                this.phones = new String[0];
            } else {
                // Splits a comma-separated contact, so "a,b" gives two dialog entries. An empty
                // contact gives an empty array and therefore the fallback dialog.
                this.phones = phone.split(",");
            }
            showCallDialog();
        }
    }

    private void callPhoneByClick(final String phone) {
        final SystemFunctionManager caller = SystemFunctionManager.getInstance(context);
        // An empty entry, such as the middle one from "a,,b", falls back to dialing the fixed
        // number through callPhone.
        if (!StringUtils.isEmpty(phone)) {
            caller.callHttpPhone(phone);
        } else {
            caller.callPhone("555-0100");
        }
    }

    private class BranchAdapter extends BaseListAdapter<GetCollectedBranchRes.ListBean> {

        public BranchAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_collect_branch;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            final TextView tvName = (TextView) holder.findView(convertView, R.id.tv_service_name);
            final TextView tvAddress = (TextView) holder.findView(convertView, R.id.tv_service_address);
            final TextView tvDistance = (TextView) holder.findView(convertView, R.id.tv_distance);
            final RelativeLayout rlGo = (RelativeLayout) holder.findView(convertView, R.id.rl_go);
            final RelativeLayout rlCall = (RelativeLayout) holder.findView(convertView, R.id.rl_call);

            final GetCollectedBranchRes.ListBean item = getItem(position);
            tvName.setText(item.getBranch_name());
            final String address = item.getBranch_address();
            // An empty address shows a placeholder string instead.
            if (StringUtils.isEmpty(address)) {
                tvAddress.setText(R.string.temporary_not_exist);
            } else {
                tvAddress.setText(address);
            }

            final String lat = StringUtils.checkString(item.getBranch_lat());
            final String lon = StringUtils.checkString(item.getBranch_lon());
            // The device coordinates go in as strings, and the branch values pass through
            // StringUtils.checkString first; rows bound before the first fix measure from 0.0.
            final String distance = GeoUtils.getDistance(String.valueOf(latitude), String.valueOf(longitude),
                    lat, lon);
            tvDistance.setText(distance);

            // Listeners are set on every bind because row views are recycled. Each captures this
            // row's item and coordinates, so a reused view acts on the row it now shows.
            rlGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStartManger.goToRouteActivity(getActivity(), String.valueOf(latitude), String.valueOf(longitude),
                            lat, lon);
                }
            });

            rlCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBranch(item);
                }
            });
            return convertView;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshCourierDataEvent(CollectChangedEvent event) {
        // Reloads from the first page and replaces the list, whatever was loaded before.
        loadingMore = false;
        currentPage = 1;
        loadPage(currentPage);
    }

    private void finishRefresh(int status) {
        // refreshLayout is null after onDestroy, so a reply arriving later skips the indicator.
        if (null != refreshLayout) {
            if (loadingMore) {
                refreshLayout.loadMoreFinish(status);
            } else {
                refreshLayout.refreshFinish(status);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshListData(BranchRefreshEvent event) {
        LogUtils.i(TAG, "refresh branch data");
        // Does not load directly; the reload happens when the new fix reaches onLocationSuccess.
        if (null != locationHelper) {
            locationHelper.startLocation(locationListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        if (null != refreshLayout) {
            refreshLayout.destroy();
            // Nulled so that finishRefresh ignores callbacks that arrive after destruction.
            refreshLayout = null;
        }
    }

}

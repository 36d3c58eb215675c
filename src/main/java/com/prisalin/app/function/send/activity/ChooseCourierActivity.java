/*
 * Shows a logged-in user a pick list of couriers and returns the one tapped to the caller as a
 * CourierInfo result. After a location fix, two async requests run side by side: one for the
 * user's collected couriers (paged, 10 per page) and one for nearby couriers. Each callback
 * filters the nearby list against the collected list, so duplicates drop out whichever reply lands
 * last, and both end in displayCouriers. That method lists collected couriers first and nearby
 * ones after, each group sorted by distance. The fields currentPage, loadingMore, latitude and
 * longitude are shared by the location listener, both callbacks and the pull-to-refresh listener.
 */
package com.prisalin.app.function.send.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.GeoUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.collect.bean.CourierInfo;
import com.prisalin.app.function.collect.net.GetCollectedCourierReq;
import com.prisalin.app.function.collect.net.GetCollectedCourierRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.bean.ChooseCourierInfo;
import com.prisalin.app.function.nearby.net.GetNearCourierReq;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择业务员页面
 */

public class ChooseCourierActivity extends BaseActivity {
    // 页面控件
    private FrameLayout container;
    /**
     * Also the view LoadManager shows on success; onDestroy sets it to null, which is why
     * finishRefresh checks it.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView courierListView;
    // 适配器
    private CourierAdapter adapter;

    // 业务员列表
    private List<ChooseCourierInfo> mergedList;
    /**
     * Holds only type-0 items, each with a collect bean, which isAlreadyCollected relies on when
     * it reads getCollectBean without a type check.
     */
    private List<ChooseCourierInfo> collectedList;
    private List<ChooseCourierInfo> nearList;
    // 页码
    private int currentPage = 1;

    private LoadManager loadManager;
    private MapLocationManager locationHelper;

    // 经纬度
    private double latitude;
    /**
     * Set only when the location fix succeeds, then used both as the request coordinates and as
     * the origin for every distance shown.
     */
    private double longitude;
    /**
     * False for pull-to-refresh and true for load-more; it decides whether a collected page
     * replaces or extends collectedList, and which finish call finishRefresh makes.
     */
    private boolean loadingMore = false;

    // 用户信息
    private UserInfo user;

    // 排序
    private Comparator<ChooseCourierInfo> distanceComparator;

    /**
     * Reads the stored user once here; loadCollectedPage later sends its accountId, so the user
     * must be logged in before any request goes out.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_choose_courier);
        checkLoginStatus(true);

        user = SPManager.getInstance().getUser();
        // 业务员列表
        mergedList = new ArrayList<>();
        collectedList = new ArrayList<>();
        nearList = new ArrayList<>();
        // 距离比较器
        distanceComparator = new Comparator<ChooseCourierInfo>() {
            @Override
            public int compare(ChooseCourierInfo first, ChooseCourierInfo second) {
                // Compares by the sign of the double difference rather than casting it to int, so
                // 1.2 against 0.7 gives 0.5 and returns 1 instead of truncating to 0 as a tie.
                double temp = first.getDistance() - second.getDistance();
                return temp > 0 ? 1 : (temp < 0 ? -1 : 0);
            }
        };
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.choose_courier));
    }

    /**
     * Looks up the three views that initLoadManager and initListView use from onCreate, so these
     * must be set before those run.
     */
    @Override
    protected void initView() {
        super.initView();
        container = (FrameLayout) findViewById(R.id.fl_courier);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_courier);
        courierListView = (PullListView) findViewById(R.id.lv_courier);
    }

    /**
     * When not logged in, no location or request is started and the load manager shows state 4,
     * the same state used when location fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLoadManager();
        initListView();

        // 已登录, 定位后请求业务员列表
        if (SPManager.getInstance().isLogin()) {
            loadLocation();
        } else {
            loadManager.show(4);
        }
    }

    /**
     * 请求定位
     */
    private void loadLocation() {
        // Both requests start only from the success callback, because each needs the coordinates
        // captured just before.
        locationHelper = new MapLocationManager(mContext);
        locationHelper.startLocation(new MapLocationManager.LocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // 定位成功
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();

                // 请求收藏的业务员
                loadCollectedPage(currentPage);
                // 请求附近的业务员
                loadNearCouriers();
            }

            @Override
            public void onLocationFailed() {
                // 定位失败
                loadManager.show(4);
            }
        });
    }

    /**
     * 初始化加载管理
     */
    private void initLoadManager() {
        // The LoadManager is attached to nearCallback only, so displayCouriers ends the loading
        // state through that callback even when the collected reply triggered the redraw.
        loadManager = new LoadManager(container);
        loadManager.setSuccessView(refreshLayout);
        // 附近业务员请求使用加载管理
        nearCallback.setLoadManager(loadManager);
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // The header takes list position 0, which is why the item click listener subtracts one
        // from the position.
        View headerView = UIUtils.inflate(R.layout.layout_lv_header);
        courierListView.addHeaderView(headerView);

        adapter = new CourierAdapter(mContext);
        courierListView.setAdapter(adapter);

        // 设置模式
        courierListView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        // 设置监听
        courierListView.setOnItemClickListener(itemClickListener);
        //下拉刷新和加载更多监听
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 请求收藏的业务员列表
     */
    private void loadCollectedPage(int page) {
        // Page size is fixed at 10; the page number comes from the caller, which is 1 on refresh,
        // currentPage after a location fix, or the incremented value on load-more.
        GetCollectedCourierReq req = new GetCollectedCourierReq();
        GetCollectedCourierReq.Request request = new GetCollectedCourierReq.Request();
        request.setAccountId(user.accountId);
        request.setCurrentPage(String.valueOf(page));
        request.setPageSize(String.valueOf(10));
        request.setType("0");
        req.setData(request);
        req.setAction("member.order_new.get_attention_list");
        req.setVersion("V2.0");

        collectedCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * Hides the callback's own loading indicator because the pull-to-refresh animation or the
     * LoadManager already shows progress.
     */
    private RequestCallback collectedCallback =
            new RequestCallback<GetCollectedCourierReq, GetCollectedCourierRes>(this) {
                @Override
                public boolean isShowLoading() {
                    return false;
                }

                @Override
                public void onTrueMsg(GetCollectedCourierReq req,
                                      GetCollectedCourierRes res) {
                    // Stops the refresh or load-more animation first, so it ends on every server
                    // reply, including the empty-body and failed-result branches.
                    finishRefresh(0);

                    GetCollectedCourierRes.Response response = res.getBody();
                    if (response == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    } else {
                        if (!response.isResult()) {
                            String remark = response.getRemark();
                            UIUtils.showToastSafe(StringUtils.isEmpty(remark)
                                    ? "服务器繁忙, 请稍候再试" : remark);

                        } else {
                            // 收藏的业务员
                            GetCollectedCourierRes.DataBean collectedDataBean = response.getData();
                            if (collectedDataBean != null) {
                                // 当前页
                                currentPage = collectedDataBean.getCurrentPage();
                                // currentPage was just overwritten with the page number the server
                                // reports, so the next load-more continues from there.
                                List<GetCollectedCourierRes.ListBean> couriers = collectedDataBean.getList();
                                // An empty page leaves collectedList and the display untouched;
                                // the nearby callback still calls displayCouriers on its own.
                                if (!CollectionUtils.isEmpty(couriers)) {
                                    // On load-more the new page is appended, and then the whole
                                    // list is sorted again, so items from earlier pages mix with
                                    // new ones by distance.
                                    if (!loadingMore) {
                                        // 下拉刷新
                                        collectedList.clear();
                                    }
                                    for (GetCollectedCourierRes.ListBean data : couriers) {
                                        ChooseCourierInfo info = convertDataBeanToInfo(data);

                                        collectedList.add(info);
                                    }

                                    // 排序
                                    Collections.sort(collectedList, distanceComparator);

                                    // 附近列表中去掉已收藏的业务员, 然后重新显示
                                    for (int i = nearList.size() - 1; i >= 0; i--) {
                                        // Walks backward so that removing index i does not shift
                                        // the entries still to be visited; this strips nearby
                                        // couriers that the collected reply just revealed as
                                        // collected.
                                        if (isAlreadyCollected(collectedList, nearList.get(i).getNearBean())) {
                                            nearList.remove(i);
                                        }
                                    }
                                    displayCouriers();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFalseMsg(GetCollectedCourierReq req, GetCollectedCourierRes res) {
                    super.onFalseMsg(req, res);
                    // 服务器错误
                    finishRefresh(0);
                }

                // A transport failure passes state 1 to finishRefresh, while server replies pass
                // 0.
                @Override
                public void onErrorMsg(GetCollectedCourierReq req, String errorMsg) {
                    super.onErrorMsg(req, errorMsg);
                    // 请求失败
                    finishRefresh(1);
                }
            };

    /**
     * 转换
     */
    public ChooseCourierInfo convertDataBeanToInfo(GetCollectedCourierRes.ListBean data) {
        // Tags the item as type 0, which toCourierInfo and the adapter use to pick the collect
        // bean. Distance runs from the device coordinates to the courier's coordinates.
        if (data == null) {
            return null;
        } else {
            ChooseCourierInfo info = new ChooseCourierInfo();
            info.setType(0);
            info.setDistance(GeoUtils.countDistance(String.valueOf(latitude),
                    String.valueOf(longitude), data.getLatitude(), data.getLongitude()));
            info.setCollectBean(data);

            return info;
        }
    }

    /**
     * 获取附近的业务员
     */
    private void loadNearCouriers() {
        GetNearCourierReq req = new GetNearCourierReq();
        GetNearCourierReq.Request request = new GetNearCourierReq.Request();
        request.setLat(String.valueOf(latitude));
        request.setLon(String.valueOf(longitude));
        request.setType("1");
        request.setRe_Type("1");
        // Asks for couriers within a radius of "5" around the current coordinates; the reply is
        // not paged, so load-more fetches the whole nearby list again.
        request.setRedius("5");
        req.setData(request);
        req.setAction("member.order_new.getNearYwyInfo");
        req.setVersion("V1.0");

        nearCallback.sendPostStringAsyncRequest(req, false);
    }

    /**
     * Every outcome of this callback, whether success, empty body, failed result, false message or
     * error, ends in displayCouriers, so the list and load state always get redrawn after the
     * nearby request.
     */
    private RequestCallback nearCallback = new RequestCallback<GetNearCourierReq, GetNearCourierRes>(this) {
        @Override
        public void onTrueMsg(GetNearCourierReq req,
                              GetNearCourierRes res) {
            GetNearCourierRes.Response response = res.getBody();
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");

                // 显示
                displayCouriers();
            } else {
                if (!response.isResult()) {
                    // 显示
                    displayCouriers();
                } else {
                    List<GetNearCourierRes.DataBean> dataBeans = response.getData();
                    // nearList is replaced only when data arrives; an empty reply keeps the
                    // previous nearby entries, since refresh does not clear nearList.
                    if (!CollectionUtils.isEmpty(dataBeans)) {
                        nearList.clear();

                        for (int i = 0; i < dataBeans.size(); i++) {
                            GetNearCourierRes.DataBean dataBean = dataBeans.get(i);

                            ChooseCourierInfo info = convertDataBeanToInfo(dataBean);

                            // 已经收藏过的不处理
                            if (!isAlreadyCollected(collectedList, dataBean)) {
                                nearList.add(info);
                            }
                        }

                        // 排序
                        Collections.sort(nearList, distanceComparator);
                    }

                    // 显示
                    displayCouriers();
                }
            }
        }

        @Override
        public void onFalseMsg(GetNearCourierReq req, GetNearCourierRes res) {
            super.onFalseMsg(req, res);
            // 显示
            displayCouriers();
        }

        @Override
        public void onErrorMsg(GetNearCourierReq req, String errorMsg) {
            super.onErrorMsg(req, errorMsg);
            // 显示
            displayCouriers();
        }
    };

    /**
     * 转换
     */
    public ChooseCourierInfo convertDataBeanToInfo(GetNearCourierRes.DataBean data) {
        // Tags the item as type 1 so later code reads the near bean; distance is worked out the
        // same way as for collected couriers.
        if (data == null) {
            return null;
        } else {
            ChooseCourierInfo info = new ChooseCourierInfo();
            info.setType(1);
            info.setDistance(GeoUtils.countDistance(String.valueOf(latitude),
                    String.valueOf(longitude), data.getLatitude(), data.getLongitude()));
            info.setNearBean(data);

            return info;
        }
    }

    /**
     * 显示
     */
    private void displayCouriers() {
        // mergedList is rebuilt here from both lists on every call, so running this method more
        // than once does not add the lists twice.
        mergedList.clear();
        // Collected couriers always come before nearby ones. Each group keeps its own distance
        // order, so the merged list is not sorted as a whole.
        if (!CollectionUtils.isEmpty(collectedList)) {
            mergedList.addAll(collectedList);
        }

        if (!CollectionUtils.isEmpty(nearList)) {
            mergedList.addAll(nearList);
        }

        // The adapter receives the same mergedList instance that the next call clears and refills.
        adapter.setData(mergedList);
        LogUtils.i(TAG, "" + mergedList.size());
        // 更新显示
        nearCallback.endLoading(LoadManager.check(adapter.getData()));
    }

    /**
     * 列表点击
     **/
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 跳过列表头
            if (1 <= position) {
                // Maps the list position past the header; for example, position 3 becomes adapter
                // index 2.
                int index = position - 1;

                ChooseCourierInfo item = adapter.getItem(index);
                // 选中
                returnSelectedCourier(item);
            }
        }
    };

    /**
     * 下拉刷新
     **/
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        // Resets the page to 1 and clears loadingMore, so the collected reply replaces
        // collectedList and finishRefresh calls refreshFinish.
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新
            loadingMore = false;
            currentPage = 1;
            // Empties the visible list at once; it is filled again only when a reply reaches
            // displayCouriers.
            mergedList.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();

            // 请求收藏的业务员
            loadCollectedPage(currentPage);
            // 请求附近的业务员
            loadNearCouriers();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载下一页
            loadingMore = true;
            mergedList.clear();
            adapter.clear();
            // The pre-increment makes the request go out for the next page, for example 1 becomes
            // 2, and the collected reply then overwrites currentPage with the server's value.
            adapter.notifyDataSetChanged();

            // 请求收藏的业务员
            loadCollectedPage(++currentPage);
            // 请求附近的业务员
            loadNearCouriers();
        }
    };

    /**
     * 选中业务员
     */
    private void returnSelectedCourier(ChooseCourierInfo item) {
        // A null item does nothing and leaves the screen open; otherwise the caller gets the
        // converted courier under "extra_courier_info" along with the choose-courier result code.
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra("extra_courier_info", toCourierInfo(item));
            setResult(IntentConstant.RESULT_CHOOSE_COURIER, intent);

            finish();
        }
    }

    /**
     * 转换
     */
    private CourierInfo toCourierInfo(ChooseCourierInfo item) {
        if (item == null) {
            return null;
        } else {
            CourierInfo info = new CourierInfo();
            // Copies name, code and phone from whichever bean the type names; for type 1 the
            // numeric salesman code becomes a string. Any other type returns an empty CourierInfo.
            int type = item.getType();
            switch (type) {
                case 0:
                    GetCollectedCourierRes.ListBean collectBean = item.getCollectBean();
                    // 姓名
                    info.name = collectBean.getYwy_name();
                    // 编码
                    info.code = collectBean.getYwy_bm();
                    // 电话
                    info.phone = collectBean.getYwy_contact();

                    break;
                case 1:
                    GetNearCourierRes.DataBean nearBean = item.getNearBean();
                    // 姓名
                    info.name = nearBean.getSalesmanName();
                    // 编码
                    info.code = nearBean.getSalesmanCode() + "";
                    // 电话
                    info.phone = nearBean.getTelphone();

                    break;
                default:
                    break;
            }

            return info;
        }
    }

    /**
     * 是否已经添加过了
     */
    private boolean isAlreadyCollected(List<ChooseCourierInfo> collectList, GetNearCourierRes.DataBean near) {
        // Matches on courier code only, comparing the collected code string with the nearby
        // salesman code turned into a string. An empty list or a null courier counts as not
        // collected.
        boolean has = false;

        if (CollectionUtils.isEmpty(collectList)
                || near == null) {
            return has;
        }

        for (int i = 0; i < collectList.size(); i++) {
            ChooseCourierInfo info = collectList.get(i);
            if (StringUtils.equals(info.getCollectBean().getYwy_bm(), String.valueOf(near.getSalesmanCode()))) {
                has = true;

                break;
            }
        }

        return has;
    }

    /**
     * 刷新完成, 加载完成方法封装
     */
    private void finishRefresh(int state) {
        if (refreshLayout != null) {
            // loadingMore picks which animation to end. State 0 follows a server reply and state 1
            // follows a request error.
            if (loadingMore) {
                refreshLayout.loadMoreFinish(state);
            } else {
                refreshLayout.refreshFinish(state);
            }
        }
    }

    /**
     * 适配器
     **/
    private class CourierAdapter extends BaseListAdapter<ChooseCourierInfo> {

        public CourierAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_choose_courier_list;
        }

        /**
         * Picks the name from the bean matching the item type and formats the stored distance
         * through GeoUtils for display.
         */
        @Override
        protected View getView(int position, View convertView,
                               ViewGroup parent, BaseListAdapter.ViewHolder holder) {
            TextView tvDistance = (TextView) holder.findView(convertView, R.id.tv_distance);
            TextView tvName = (TextView) holder.findView(convertView, R.id.tv_name);

            ChooseCourierInfo item = getItem(position);
            int type = item.getType();
            switch (type) {
                case 0:
                    tvName.setText(item.getCollectBean().getYwy_name());

                    break;
                case 1:
                    tvName.setText(item.getNearBean().getSalesmanName());

                    break;
                default:
                    break;
            }

            tvDistance.setText(GeoUtils.convertCountToText(item.getDistance()));

            return convertView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when both the request code and the result code are 10. It rereads the stored
        // user first because the collected request sends its accountId, then reloads the current
        // collected page.
        if (10 == requestCode) {
            if (10 == resultCode) {
                // 更新用户信息
                user = SPManager.getInstance().getUser();

                // 请求收藏的业务员
                loadCollectedPage(currentPage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mergedList.clear();
        nearList.clear();
        collectedList.clear();

        // Cancels both requests so their replies do not redraw a destroyed screen; the lists are
        // already empty by this point.
        if (nearCallback != null) {
            nearCallback.cancel();
        }

        if (collectedCallback != null) {
            collectedCallback.cancel();
        }

        // Destroys and then nulls the refresh layout, which finishRefresh checks before touching
        // it.
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}

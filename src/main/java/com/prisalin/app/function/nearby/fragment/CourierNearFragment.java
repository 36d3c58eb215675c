/*
 * Lists couriers near the user's position in a pull list with a header row. The position comes
 * from the host NearListActivity. Loading starts in loadData, which sends one getNearYwyInfo
 * request. The nearRequest callback turns each returned record into a NearInfo, sorts the list by
 * distance, nearest first, and hands it to CourierAdapter. Each row offers call, SMS and route
 * actions, and tapping a row opens the courier detail screen with the courier and branch codes
 * plus the user's coordinates.
 */
package com.prisalin.app.function.nearby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.GeoUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.nearby.activity.CourierDetailActivity;
import com.prisalin.app.function.nearby.activity.NearListActivity;
import com.prisalin.app.function.nearby.bean.NearInfo;
import com.prisalin.app.function.nearby.net.GetNearCourierReq;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 附近快递员Fragment
 *
 */

public class CourierNearFragment extends BaseLoadingFragment {

    private PullToRefreshLayout refreshLayout;
    private PullListView listView;
    private CourierAdapter adapter;

    /**
     * User coordinates stay 0.0 until initData copies them from the host activity. The request,
     * each row's distance text and every outgoing intent read these fields.
     */
    public double userLat ;
    public double userLon ;
    private NearListActivity activity;

    /**
     * Holds the converted couriers from each successful response; the adapter shows this list
     * after sorting.
     */
    private List<NearInfo> courierList = new ArrayList<>(); // 把服务器给的json数据封装成对象列表, 然后显示列表
    private Comparator<NearInfo> distanceComparator;

    @Override
    protected View getContentView() {
        return inflateLayout();
    }

    @Override
    protected void loadData() {
        loadNearCouriers();
    }

    @Override
    protected boolean needsLoading() {
        return true;
    }

    private void loadNearCouriers() {

        // 请求附近快递员
        requestNearCouriers();
    }

    @Override
    protected View inflateLayout() {
        return UIUtils.inflate(R.layout.fragment_courier_near);
    }

    @Override
    protected void initData() {

        // 拿到activity对象, 从而拿到传过来的用户经纬度
        activity = (NearListActivity) mActivity;
        // The cast above needs the host to be a NearListActivity, or it throws ClassCastException.
        // The coordinates are read once here, so a later change on the activity is not seen by
        // this fragment.
        userLat = activity.userLat;
        userLon = activity.userLon;

        // The callback is built in a field initializer, so here it is given the host activity as
        // its context.
        nearRequest.setContext(activity);

        // 初始化比较器
        distanceComparator = new Comparator<NearInfo>() {
            @Override
            public int compare(NearInfo lhs, NearInfo rhs) {
                // Returns the sign of the difference instead of casting it to int, since a cast
                // would turn small gaps into 0. For distances 1.2 and 0.8 the difference is 0.4,
                // which returns 1, so the nearer courier sorts first.
                double dis = lhs.getDistance() - rhs.getDistance();
                return dis > 0?1:((dis < 0)? -1:0);
            }
        };
    }

    @Override
    protected void initView(View view) {

        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_near);
        listView = (PullListView) view.findViewById(R.id.lv_near);
        listView.setFocusable(true);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        setupListView();
    }

    private void setupListView() {
        // The header takes adapter position 0, which is why the click listener subtracts one.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new CourierAdapter(mActivity);
        listView.setAdapter(adapter);
        // Pull_None turns off both pull-to-refresh and load-more, so no gesture triggers another
        // request.
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_None);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void requestNearCouriers() {

        // 获取行区请求对象
        GetNearCourierReq req = new GetNearCourierReq();

        GetNearCourierReq.Request requestInfo = new GetNearCourierReq.Request();
        // Coordinates and the other filter values are passed as strings, the type these request
        // setters take.
        requestInfo.setLat(String.valueOf(userLat));
        requestInfo.setLon(String.valueOf(userLon));
        requestInfo.setType("1");
        requestInfo.setRe_Type("1");
        requestInfo.setRedius("5");

        req.setData(requestInfo);
        req.setAction("member.order_new.getNearYwyInfo");
        req.setVersion("V1.0");

        nearRequest.sendPostStringAsyncRequest(req ,false);
    }

    private RequestCallback<GetNearCourierReq, GetNearCourierRes> nearRequest = new RequestCallback<GetNearCourierReq, GetNearCourierRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            // The callback shows no loading indicator of its own; progress and outcome appear
            // through the fragment's LoadingLayout states via show.
            return false;
        }

        @Override
        public void onTrueMsg(GetNearCourierReq request, GetNearCourierRes response) {
            GetNearCourierRes.Response body = response.getBody();
            // A missing body or a missing data list shows a busy toast and the empty state. A
            // false result flag shows the empty state with no toast.
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            if (!body.isResult()) {
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            List<GetNearCourierRes.DataBean> dataBeenList = body.getData();
            if (dataBeenList == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            for (GetNearCourierRes.DataBean courierDataBean : dataBeenList) {
                // courierDataBean的属性: 骑手姓名/电话/支点网点编码/业务员编码/经纬度等
                NearInfo courier = NearInfo.convertDataBeanToInfo(userLat, userLon, courierDataBean);
                // Each NearInfo keeps its source record, which the click listener and the adapter
                // read back through getCourierDataBean.
                courierList.add(courier);
            }
            Collections.sort(courierList, distanceComparator);

            adapter.setData(courierList);
            // The load state is chosen by checking the list just received from the server, not
            // courierList.
            show(check(dataBeenList));
        }

        @Override
        public void onFalseMsg(GetNearCourierReq request, GetNearCourierRes response) {
            super.onFalseMsg(request, response);
            // After the base handling, a false message ends in the empty state and a network error
            // ends in the error state.
            show(LoadingLayout.LoadResult.EMPTY);
        }

        @Override
        public void onErrorMsg(GetNearCourierReq request, String resultMsg) {
            super.onErrorMsg(request, resultMsg);
            show(LoadingLayout.LoadResult.ERROR);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header, so only positions from 1 up count, and position - 1 is the
            // adapter index. Tapping position 3 opens item 2.
            if(1 <= position){
                NearInfo item = adapter.getItem(position - 1);
                GetNearCourierRes.DataBean courierDataBean = item.getCourierDataBean();
                if(courierDataBean != null){
                    // Both codes are ints in the record and are turned into strings for the intent
                    // extras.
                    int salesmanCode = courierDataBean.getSalesmanCode();
                    int branchCode = courierDataBean.getBranchCode();
                    openCourierDetail(String.valueOf(salesmanCode), String.valueOf(branchCode));
                }
            }
        }
    };

    /** 显示骑手详情界面 */
    private void openCourierDetail(String courierId, String branchId){
        if(!StringUtils.isEmpty(courierId) && !StringUtils.isEmpty(branchId)){
            Intent intent = new Intent(getActivity(), CourierDetailActivity.class);
            /** 骑手编码 */
            intent.putExtra("extra_courier_id", courierId);
            /** 支点网点编码 */
            intent.putExtra("extra_branch_id", branchId);
            /** 用户纬度, 经度 */
            intent.putExtra("extra_user_lat", userLat);
            // The coordinates go as double extras, unlike the two codes, which go as strings.
            intent.putExtra("extra_user_lon", userLon);
            startActivity(intent);
        }
    }

    /** 点击发短信 */
    private void sendSMSByClick(String inputPhoneNum) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mActivity);
        // An empty number sends nothing.
        if (!StringUtils.isEmpty(inputPhoneNum)) {
            caller.sendSMS(inputPhoneNum);
        }
    }

    /** 点击打电话 */
    private void callPhoneByClick(String inputPhoneNum) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mActivity);
        if (!StringUtils.isEmpty(inputPhoneNum)) {
                // A number that is present goes through callHttpPhone; an empty one falls back to
                // callPhone with a fixed number.
                caller.callHttpPhone(inputPhoneNum);
        } else {
            caller.callPhone("12345");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the layout once and drops the reference. The null check skips the release if
        // the view was never found or was already released.
        if (null != refreshLayout) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }


    private class CourierAdapter extends BaseListAdapter<NearInfo> {

        public CourierAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayout() {
            return R.layout.item_courier_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {

            // Child views are looked up through the view holder on the possibly recycled row.
            TextView tvName = (TextView) viewHolder.findView(convertView, R.id.tv_name);
            final TextView tvPhone = (TextView) viewHolder.findView(convertView, R.id.tv_phone);
            final TextView tvMessage = (TextView) viewHolder.findView(convertView, R.id.tv_sms);
            TextView tvDistance = (TextView) viewHolder.findView(convertView, R.id.tv_distance);

            // Row text and actions come from the source record kept in each NearInfo.
            final GetNearCourierRes.DataBean courierData = getItem(position).getCourierDataBean();
            tvName.setText(StringUtils.checkString(courierData.getSalesmanName()));
            // Listeners are set again on every bind and capture this row's courierData, so a
            // recycled view acts on the courier it currently shows.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneByClick(courierData.getTelphone());
                }
            });
            tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendSMSByClick(courierData.getTelphone());
                }
            });

            String lat1 = String.valueOf(userLat);
            String lon1 = String.valueOf(userLon);
            String lat2 = courierData.getLatitude();
            String lon2 = courierData.getLongitude();
            // The distance text is worked out from the user's and the courier's coordinates on
            // each bind. It is separate from the NearInfo distance used for sorting.
            String distance = GeoUtils.getDistance(lat1, lon1, lat2, lon2);
            tvDistance.setText(StringUtils.checkString(distance));

            tvDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the distance opens a route from the user's position to the
                    // courier's.
                    ActivityStartManger.goToRouteActivity(activity, String.valueOf(userLat), String.valueOf(userLon),
                            courierData.getLatitude(), courierData.getLongitude());
                }
            });

            return convertView;
        }
    }

}

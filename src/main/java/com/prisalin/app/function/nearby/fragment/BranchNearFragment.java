/*
 * Loads branches near the user's position, sorts them nearest first and lists them with call,
 * route and detail actions. initData copies the user's coordinates from the host NearListActivity
 * and gives the request callback its context. The auto-triggered loadData then posts the
 * coordinates, and the callback converts each returned DataBean into a NearInfo, sorts, fills the
 * adapter and reports a load result. Each row shows a numbered name, address, phone and distance;
 * the phone opens a call dialog, the go label opens route planning and the row opens branch
 * details. splitPhones writes the phone fields that row binding and the call dialog both read.
 */
package com.prisalin.app.function.nearby.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.prisalin.app.function.nearby.activity.BranchDetailActivity;
import com.prisalin.app.function.nearby.activity.NearListActivity;
import com.prisalin.app.function.nearby.bean.NearInfo;
import com.prisalin.app.function.nearby.net.GetNearBranchReq;
import com.prisalin.app.function.nearby.net.GetNearBranchRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description：附近网点
 */
public class BranchNearFragment extends BaseLoadingFragment {

    private PullToRefreshLayout refreshLayout;

    private PullListView listView;

    /**
     * Copied once from the host activity in initData and reused for the request, the NearInfo
     * conversion, the row distance text and the route launch.
     */
    public double latitude, longitude;

    /**
     * Overwritten by each splitPhones call with a non-null branch, from both row binding and the
     * call dialog, so they hold the most recent branch processed.
     */
    private String[] queryPhones, orderPhones;

    private String queryPhone, orderPhone;

    private NearListActivity nearActivity;

    private NearBranchAdapter adapter;

    /**
     * Accumulates converted results; it is sorted in place and then handed to the adapter.
     */
    private List<NearInfo> nearInfos = new ArrayList<>();

    /**
     * Created in initData, before any response can arrive.
     */
    private Comparator<NearInfo> distanceComparator;


    @Override
    protected View createLoadedView() {
        return createContentView();
    }

    @Override
    protected void loadData() {
        requestNearBranch();
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    protected View createContentView() {
        return UIUtils.inflate(R.layout.fragment_branch_near);
    }

    @Override
    protected void initData() {
        // Assumes the host is a NearListActivity; any other host makes this cast throw
        // ClassCastException.
        nearActivity = (NearListActivity) activity;
        latitude = nearActivity.userLat;
        longitude = nearActivity.userLon;
        // The callback was constructed during field initialisation, before the fragment was
        // attached, when getActivity() returns null; this sets the attached activity on it before
        // any request is sent.
        nearBranchRequest.setContext(activity);
        distanceComparator = new Comparator<NearInfo>() {
            @Override
            public int compare(NearInfo lhs, NearInfo rhs) {
                // Compares by sign rather than casting the double difference to int, which would
                // treat gaps under 1 as equal; e.g. 1.2 against 3.5 gives -2.3 and so -1, putting
                // the nearer branch first.
                double distance = lhs.getDistance() - rhs.getDistance();
                return distance > 0 ? 1 : distance < 0 ? -1 : 0;
            }
        };
    }

    @Override
    protected void initView(View loadView) {
        refreshLayout = ((PullToRefreshLayout) loadView.findViewById(R.id.ptrl_near));
        listView = ((PullListView) loadView.findViewById(R.id.lv_near));
    }

    @Override
    protected void afterInitView(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        // The header takes list position 0, so itemClickListener shifts positions down by one.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header));
        adapter = new NearBranchAdapter(activity);
        listView.setAdapter(adapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_None);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Each of its three handlers ends in show(...), so the loading layout leaves its loading state
     * on every outcome.
     */
    private RequestCallback<GetNearBranchReq, GetNearBranchRes> nearBranchRequest = new RequestCallback<GetNearBranchReq, GetNearBranchRes>(getActivity()) {
        @Override
        public boolean isShowLoading() {
            // Its own loading indicator is turned off; state is shown through the fragment's
            // LoadingLayout instead.
            return false;
        }

        @Override
        public void onTrueMsg(GetNearBranchReq request, GetNearBranchRes result) {
            GetNearBranchRes.Response response = result.getBody();
            // A missing body, a false result flag or a null data list each toast a message and
            // show EMPTY; a server remark, when present, replaces the default text.
            if (null == response) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            boolean responseResult = response.isResult();
            if (!responseResult) {
                String remark = response.getRemark();
                remark = StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark;
                UIUtils.showToastSafe(remark);
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }
            List<GetNearBranchRes.DataBean> resDatas = response.getDatas();//获取得到的服务器数据
            if (null == resDatas) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
                return;
            }

            /*将每个请求到的DataBean转换为NearInfo*/
            for (GetNearBranchRes.DataBean resData : resDatas) {
                NearInfo nearInfo = NearInfo.convertDataBeanToInfo(latitude, longitude, resData);
                nearInfos.add(nearInfo);
            }

            /*排序*/
            Collections.sort(nearInfos, distanceComparator);
            /*提交适配器更新*/
            adapter.setData(nearInfos);
            /*刷新成功*/
            LoadingLayout.LoadResult result1 = check(resDatas);
            // The result comes from check on the raw server list, not from nearInfos.
            show(result1);
        }

        @Override
        public void onFalseMsg(GetNearBranchReq request, GetNearBranchRes result) {
            super.onFalseMsg(request, result);
            // Both the false-message and error paths run the base handling first, then show EMPTY
            // or ERROR respectively.
            show(LoadingLayout.LoadResult.EMPTY);
        }

        @Override
        public void onErrorMsg(GetNearBranchReq request, String errorMsg) {
            super.onErrorMsg(request, errorMsg);
            show(LoadingLayout.LoadResult.ERROR);
        }

    };

    private void requestNearBranch() {
        GetNearBranchReq req = new GetNearBranchReq();
        GetNearBranchReq.Request req1 = new GetNearBranchReq.Request();
        // Coordinates travel as decimal strings, e.g. 31.23 is sent as "31.23".
        req1.setLat(String.valueOf(latitude));
        req1.setLon(String.valueOf(longitude));
        req.setData(req1);
        req.setAction("member.branch.gpslist");
        req.setVersion("V1.0");
        nearBranchRequest.sendPostStringAsyncRequest(req, false);
    }

    private void gotoBranchDetail(String branchId) {
        if (!StringUtils.isEmpty(branchId)) {
            Intent intent = new Intent(getActivity(), BranchDetailActivity.class);
            intent.putExtra("extra_branch_id", branchId);
            startActivity(intent);
        }
    }

    /**
     * Binds one NearInfo per row, in the sorted order given to setData; views come from the
     * BaseListAdapter holder.
     */
    private class NearBranchAdapter extends BaseListAdapter<NearInfo> {

        /**
         * @param context 上下文对象
         */
        public NearBranchAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_branch_list;
        }

        @Override
        protected View getView(int position, View view, ViewGroup parent, BaseListAdapter.ViewHolder viewHolder) {
            TextView nameText = (TextView) viewHolder.findView(view, R.id.tv_name);
            TextView addressText = (TextView) viewHolder.findView(view, R.id.tv_address);
            TextView phoneText = (TextView) viewHolder.findView(view, R.id.tv_phone);
            TextView distanceText = (TextView) viewHolder.findView(view, R.id.tv_distance);
            TextView goText = (TextView) viewHolder.findView(view, R.id.tv_go);

            final NearInfo item = getItem(position);
            final GetNearBranchRes.DataBean branch = item.getBranchDataBean();
            // Numbering is one-based over the sorted list, e.g. position 0 shows "1." before the
            // nearest branch's name.
            nameText.setText((1 + position) + "." + branch.getName());

            String address = branch.getAddress();
            if (StringUtils.isEmpty(address)) {
                addressText.setText(R.string.temporary_not_exist);
            } else {
                addressText.setText(address);
            }

            // queryPhone, orderPhone
            splitPhones(branch);

            // The whole unsplit query phone string is shown when present, else the order phone,
            // else the placeholder "00000".
            if (!StringUtils.isEmpty(queryPhone)) {
                phoneText.setText(queryPhone);
            } else if (!StringUtils.isEmpty(orderPhone)) {
                phoneText.setText(orderPhone);
            } else {
                phoneText.setText("00000");
            }

            phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog splits this branch's phones again itself, so it does not depend
                    // on which row was bound last.
                    showCallDialog(branch);
                }
            });

            final String lat = branch.getLat();
            final String lon = branch.getLon();
            // Recomputed on every bind from the string coordinates via GeoUtils rather than read
            // from the NearInfo.
            distanceText.setText(GeoUtils.getDistance(String.valueOf(latitude), String.valueOf(longitude), branch.getLat(), branch.getLon()));

            // The route screen receives the user and branch coordinates as strings; lat and lon
            // are captured as finals for the listener.
            goText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到规划路径页面
                    ActivityStartManger.goToRouteActivity(context, String.valueOf(latitude), String.valueOf(longitude), lat, lon);
                }
            });

            return view;
        }
    }

    /**
     * Lists query phones when there are any, else order phones, else offers the placeholder with a
     * confirm button; choosing an item dials the entry at that index.
     */
    private void showCallDialog(GetNearBranchRes.DataBean branch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.make_call);
        // queryPhone, orderPhone
        splitPhones(branch);

        //查询电话优先拨打
        if (null != queryPhones && queryPhones.length > 0) {
            // e.g. queryPhone "111,222" splits into two items, and choosing index 1 dials "222".
            builder.setItems(queryPhones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick(queryPhones[which]);
                }
            });
        } else if (null != orderPhones && orderPhones.length > 0) {
            builder.setItems(orderPhones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick(orderPhones[which]);
                }
            });
        } else {
            // With no phone at all, confirming passes "00000" to callPhoneByClick, which takes its
            // non-empty branch.
            final String phone = "00000";
            builder.setMessage(phone);
            builder.setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick(phone);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void splitPhones(GetNearBranchRes.DataBean branch) {
        // A null branch leaves all four fields holding the previous branch's values.
        if (null != branch) {
            queryPhone = branch.getQueryPhone();
            orderPhone = branch.getOrderPhone();
            if (StringUtils.isEmpty(queryPhone)) {
                // Empty input yields a zero-length array, so the dialog's length checks skip that
                // list; String.split drops trailing empties, so "111," gives one item while ",111"
                // keeps an empty first item.
                queryPhones = new String[0];
            } else {
                queryPhones = queryPhone.split(",");
            }
            if (StringUtils.isEmpty(orderPhone)) {
                orderPhones = new String[0];
            } else {
                orderPhones = orderPhone.split(",");
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callPhoneByClick(String phoneStr) {
        // Non-empty numbers go to callHttpPhone; an empty one, such as the blank item from a
        // leading comma, falls back to callPhone with the placeholder.
        SystemFunctionManager instance = SystemFunctionManager.getInstance(activity);
        if (!StringUtils.isEmpty(phoneStr)) {
            instance.callHttpPhone(phoneStr);
        } else {
            instance.callPhone("00000");
        }
    }

    /**
     * 列表项的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header; e.g. position 3 maps to adapter item 2.
            if (1 <= position) {// containing header
                NearInfo nearInfo = adapter.getItem(position - 1);
                GetNearBranchRes.DataBean branchDataBean = nearInfo.getBranchDataBean();
                if (null != branchDataBean) {
                    String branchId = branchDataBean.getBranchId();
                    gotoBranchDetail(branchId);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != refreshLayout) {
            // Released and cleared after super.onDestroy; the null check makes a repeat call, or
            // one before initView ran, do nothing.
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}

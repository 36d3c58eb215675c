/*
 * Shows one service point's details on a map and lets the user call it or add it to and remove it
 * from their favourites. onCreate starts location, requests the detail, and checks favourite
 * status if the user is logged in. detailCallback stores branchDetail, then addBranchMarker parses
 * the coordinates into branchLat/branchLon and fillBranchInfo fills the text views, the distance
 * and the phone arrays. The selected state of collectLayout mirrors the favourite status the
 * server reports, and the click listener uses it to choose between the add and cancel requests. A
 * login result or a BranchRefreshEvent reloads the user and rechecks the status, and onDestroy
 * cancels the four request callbacks.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.GeoUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseMapActivity;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.collect.event.CollectChangedEvent;
import com.prisalin.app.function.collect.net.CancelCollectBranchReq;
import com.prisalin.app.function.collect.net.CancelCollectBranchRes;
import com.prisalin.app.function.collect.net.CheckBranchCollectReq;
import com.prisalin.app.function.collect.net.CheckBranchCollectRes;
import com.prisalin.app.function.collect.net.CollectBranchReq;
import com.prisalin.app.function.collect.net.CollectBranchRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.event.BranchRefreshEvent;
import com.prisalin.app.function.nearby.net.BranchDetailReq;
import com.prisalin.app.function.nearby.net.BranchDetailRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BranchDetailActivity extends BaseMapActivity {

    private TextView nameText;
    private TextView addressText;
    private TextView routeText;
    private TextView distanceText;
    private CustomRatingBar ratingBar;
    private TextView evaluationText;
    private TextView timeText;
    private RelativeLayout callLayout;
    private RelativeLayout collectLayout;
    private TextView collectText;

    /**
     * These stay 0 until onLocationSuccess2 sets them and go back to 0 in onLocationFailed2; the
     * distance text and the route button read them as they are.
     */
    private double latitude, longitude; //我的位置
    /**
     * These are set only by addBranchMarker from a parsed detail and stay 0 until then;
     * collectBranch and the route button send them unchanged.
     */
    private double branchLat, branchLon; //网点位置

    /**
     * This is read from the "extra_branch_id" intent extra in init and identifies the point in the
     * detail, check, add and cancel requests.
     */
    private String branchId;
    /**
     * This holds the latest detail from detailCallback and is null until a successful response, so
     * every method that reads it checks for null first.
     */
    private BranchDetailRes.DataBean branchDetail;

    /**
     * Both arrays are filled by parsePhoneNumbers and become empty arrays when the source field is
     * empty; they stay null only while no detail has been parsed.
     */
    private String[] queryPhones;
    private String[] orderPhones;

    /**
     * This is cached from SPManager in init and reloaded after login or a BranchRefreshEvent;
     * checkCollectStatus and cancelCollect send its accountId only when it is non-null.
     */
    private UserInfo userInfo;

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.activity_branch_detail);
        userInfo = SPManager.getInstance().getUser();
        branchId = getIntent().getStringExtra("extra_branch_id");
    }

    @Override
    public MapView getMapView() {
        return (MapView) findViewById(R.id.map);
    }

    @Override
    protected void initViews() {
        setLocationButtonEnable(false);
        setZoomControlsEnable(false);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.point_details));

    }

    @Override
    protected void initView() {
        nameText = (TextView) findViewById(R.id.tv_name);
        addressText = (TextView) findViewById(R.id.tv_address);
        routeText = (TextView) findViewById(R.id.tv_route);
        distanceText = (TextView) findViewById(R.id.tv_distance);
        ratingBar = (CustomRatingBar) findViewById(R.id.rb_evaluate);
        evaluationText = (TextView) findViewById(R.id.tv_evaluation);
        timeText = (TextView) findViewById(R.id.tv_time);
        callLayout = (RelativeLayout) findViewById(R.id.rl_call);
        collectLayout = (RelativeLayout) findViewById(R.id.rl_collect);
        collectText = (TextView) findViewById(R.id.tv_collect);

        // One shared listener serves all four clickable views and dispatches on the view id.
        routeText.setOnClickListener(clickListener);
        callLayout.setOnClickListener(clickListener);
        collectLayout.setOnClickListener(clickListener);
        evaluationText.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location and the first detail request start together, so the detail usually arrives
        // before any fix and is requested again once onLocationSuccess2 runs.
        startLocation();
        requestBranchDetail();
        // The favourite check needs an account, so here it runs only when logged in; otherwise
        // onActivityResult runs it after a successful login.
        if (SPManager.getInstance().isLogin()) {
            checkCollectStatus();
        }
    }

    @Override
    protected void onLocationSuccess2(AMapLocation location) {
        // The fields are updated before the new detail request so that fillBranchInfo measures the
        // distance from this fix.
        super.onLocationSuccess2(location);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // The detail is requested again when a location fix arrives, so the distance and marker
        // are recomputed against a real position; each new fix sends another detail request and
        // redraws the marker and info.
        requestBranchDetail();
    }

    @Override
    protected void onLocationFailed2() {
        super.onLocationFailed2();
        // The detail is not requested again here, so the distance already on screen stays until
        // the next detail response.
        latitude = 0;
        longitude = 0;
    }

    //查询网点详情
    private void requestBranchDetail() {
        // Only the branch id goes into this request; the response reaches branchDetail through
        // detailCallback.
        BranchDetailReq request = new BranchDetailReq();
        BranchDetailReq.Request data = new BranchDetailReq.Request();
        data.setBranchId(branchId);
        request.setData(data);
        request.setAction("member.branch.detail");
        request.setVersion("V1.0");
        detailCallback.sendPostStringAsyncRequest(request, false);
    }

    //检查当前网点是否被收藏
    private void checkCollectStatus() {
        CheckBranchCollectReq request = new CheckBranchCollectReq();
        CheckBranchCollectReq.Request data = new CheckBranchCollectReq.Request();
        // Without a cached user the account id is left unset, and the request is still sent.
        if (userInfo != null) {
            data.setAccountId(userInfo.accountId);
        }
        data.setBranch_bm(branchId);
        // The check, add and cancel requests all pass type "1" together with the branch id.
        data.setType("1");
        request.setData(data);
        request.setAction("member.order_new.ywy_or_branch_detail");
        request.setVersion("V2.0");
        checkCollectCallback.sendPostStringAsyncRequest(request, true);
    }

    //添加标记点
    private void addBranchMarker() {
        if (branchDetail != null) {
            // Lat and lon arrive as strings. A null or non-numeric value throws and the method
            // returns before placing a marker, so if only lon fails, branchLat has already been
            // updated while branchLon keeps its old value.
            try {
                branchLat = Double.valueOf(branchDetail.getLat());
                branchLon = Double.valueOf(branchDetail.getLon());
            } catch (Exception e) {
                LogUtils.e(TAG, "double parse number error", e);
                return;
            }

            LatLng marker = new LatLng(branchLat, branchLon);
            addMarker(branchDetail.getCompanyName(), "", marker, R.drawable.near_dotbutton);
            // The view is centred on the point at zoom level 15.
            moveSight(marker, 15);
        }
    }

    //填充网点信息
    private void fillBranchInfo() {
        if (branchDetail != null) {
            nameText.setText(branchDetail.getCompanyName());
            String address = branchDetail.getAddress();
            // A missing address shows a placeholder string instead of an empty line.
            if (StringUtils.isEmpty(address)) {
                addressText.setText(R.string.temporary_not_exist);
            } else {
                addressText.setText(address);
            }

            // The label and the value are joined with two spaces.
            timeText.setText(getString(R.string.service_time) + "  " + branchDetail.getServiceTime());

            // Before the first location fix, or after a failed fix (onLocationFailed2), latitude and longitude are 0,
            // so the distance is measured from 0,0.
            String distance = GeoUtils.getDistance(String.valueOf(latitude), String.valueOf(longitude),
                    branchDetail.getLat(), branchDetail.getLon());
            distanceText.setText(distance);

            // Phones are parsed here so the arrays match the detail just shown; showCallDialog
            // parses them again before building its list.
            parsePhoneNumbers();
        }
    }

    //收藏当前网点
    private void collectBranch() {
        CollectBranchReq request = new CollectBranchReq();
        CollectBranchReq.Request data = new CollectBranchReq.Request();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setType("1");
        data.setBranch_bm(branchId);
        // Name, address and contact are sent only if the detail is loaded, and the order phone is
        // sent as the contact.
        if (branchDetail != null) {
            data.setBranch_address(branchDetail.getAddress());
            data.setBranch_contact(branchDetail.getOrderPhone());
            data.setBranch_name(branchDetail.getCompanyName());
        }
        // These coordinates come from addBranchMarker, so 0 is sent if the detail or its
        // coordinates never parsed.
        data.setBranch_lat(String.valueOf(branchLat));
        data.setBranch_lon(String.valueOf(branchLon));
        request.setData(data);
        request.setAction("member.order_new.attention_to_ywy_or_branch");
        request.setVersion("V2.0");
        collectCallback.sendPostStringAsyncRequest(request, true);
    }

    //取消收藏当前网点
    private void cancelCollect() {
        CancelCollectBranchReq request = new CancelCollectBranchReq();
        CancelCollectBranchReq.Request data = new CancelCollectBranchReq.Request();
        if (userInfo != null) {
            data.setAccountId(userInfo.accountId);
        }
        data.setType("1");
        data.setBranch_bm(branchId);
        request.setData(data);
        request.setAction("member.order_new.mem_unfollow");
        request.setVersion("V2.0");
        cancelCollectCallback.sendPostStringAsyncRequest(request, true);
    }

    //解析电话
    private void parsePhoneNumbers() {
        if (branchDetail != null) {
            String queryPhone = branchDetail.getQueryPhone();
            String orderPhone = branchDetail.getOrderPhone();

            if (StringUtils.isEmpty(queryPhone)) {
                queryPhones = new String[0];
            } else {
                // The string is split on commas without trimming, so "a,b" gives two entries and
                // "a," gives one, because split drops trailing empty strings.
                queryPhones = queryPhone.split(",");
            }

            if (StringUtils.isEmpty(orderPhone)) {
                orderPhones = new String[0];
            } else {
                orderPhones = orderPhone.split(",");
            }
        }
    }

    //拨打电话对话框
    private void showCallDialog() {
        // The lists are re-parsed so they reflect the current branchDetail.
        parsePhoneNumbers();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.make_call);

        // Query phones take priority; order phones appear only when there is no query phone, and
        // the fixed number only when neither list has entries.
        if (queryPhones != null && queryPhones.length > 0) {
            builder.setItems(queryPhones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // which is the index of the tapped row in the same array that was passed to
                    // setItems.
                    callPhoneByClick(queryPhones[which]);
                }
            });//问询电话
        } else if (orderPhones != null && orderPhones.length > 0) {
            builder.setItems(orderPhones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick(orderPhones[which]);
                }
            }); //订单电话
        } else {
            // With no parsed numbers, the dialog shows a single message and a confirm button
            // instead of a list.
            builder.setMessage("555-0100");
            builder.setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhoneByClick("555-0100");
                }
            });//默认总机号码
        }

        // 创建对话框
        AlertDialog dialog = builder.create();
        // 显示对话框
        dialog.show();
    }

    //拨打电话(点击的号码)
    private void callPhoneByClick(String phone) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
        // Non-empty numbers go through callHttpPhone. An empty entry, such as the first element of
        // ",x" split into "" and "x", falls back to callPhone with the fixed number.
        if (!StringUtils.isEmpty(phone)) {
            caller.callHttpPhone(phone);
        } else {
            caller.callPhone("555-0100");
        }
    }

    /**
     * 监听
     */
    private RequestCallback detailCallback = new RequestCallback<BranchDetailReq, BranchDetailRes>(this) {

        @Override
        public void onTrueMsg(BranchDetailReq request, BranchDetailRes response) {
            // A missing body or a false result leaves the previous branchDetail in place, while a
            // null data overwrites it with null before the toast.
            BranchDetailRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (body.isResult()) {
                branchDetail = body.getData();

                if (branchDetail == null) {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    return;
                }

                // addBranchMarker sets branchLat/branchLon for later route and collect use;
                // fillBranchInfo reads the raw coordinate strings itself.
                addBranchMarker();
                fillBranchInfo();
            } else {
                String errorMsg = body.getRemark();
                // The server's remark is shown when it is present, otherwise the generic busy
                // message; the other three callbacks handle failures the same way.
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMsg) ? "服务器繁忙, 请稍候再试" : errorMsg);
            }
        }
    };

    private RequestCallback collectCallback = new RequestCallback<CollectBranchReq, CollectBranchRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(CollectBranchReq request, CollectBranchRes response) {
            CollectBranchRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (body.isResult()) {
                // The selected state is the only local record of favourite status and decides what
                // the next tap does. CollectChangedEvent tells other subscribers that the
                // favourites changed.
                collectLayout.setSelected(true);
                EventBus.getDefault().post(new CollectChangedEvent());
            } else {
                String errorMsg = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMsg) ? "服务器繁忙, 请稍候再试" : errorMsg);
            }
        }
    };

    private RequestCallback cancelCollectCallback = new RequestCallback<CancelCollectBranchReq, CancelCollectBranchRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(CancelCollectBranchReq request, CancelCollectBranchRes response) {
            CancelCollectBranchRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (body.isResult()) {
                // The layout is deselected only after the server confirms the cancel, so a failed
                // request leaves the previous state in place.
                collectLayout.setSelected(false);
                EventBus.getDefault().post(new CollectChangedEvent());
            } else {
                String errorMsg = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMsg) ? "服务器繁忙, 请稍候再试" : errorMsg);
            }
        }
    };

    private RequestCallback checkCollectCallback = new RequestCallback<CheckBranchCollectReq,
            CheckBranchCollectRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }


        @Override
        public void onTrueMsg(CheckBranchCollectReq request, CheckBranchCollectRes response) {
            CheckBranchCollectRes.Response body = response.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (body.isResult()) {
                CheckBranchCollectRes.DataBean data = body.getData();

                if (data == null) {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    return;
                }

                String isAttention = data.getIsAttention();
                // Any value other than "0" marks the point as a favourite.
                collectLayout.setSelected(!StringUtils.equals(isAttention, "0"));

                // The star rating comes from this response, not from the detail. A level of "3.7"
                // shows 3 stars because the int cast truncates, and an empty or unparsable level
                // shows 0.
                String level = data.getLevel();
                double starNumber = 0;
                try {
                    if (!StringUtils.isEmpty(level)) {
                        starNumber = Double.valueOf(level);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "level number parse error", e);
                }
                ratingBar.setCountSelected((int) starNumber);

            } else {
                String errorMsg = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMsg) ? "服务器繁忙, 请稍候再试" : errorMsg);
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_route: //查看路线
                    // This uses whatever coordinates are current, which is 0 for the user before a
                    // fix and 0 for the branch before its coordinates parse.
                    ActivityStartManger.goToRouteActivity(mContext, String.valueOf(latitude),
                            String.valueOf(longitude), String.valueOf(branchLat), String.valueOf(branchLon));
                    break;
                case R.id.tv_evaluation: //评价
                    if (branchDetail != null) {
                        // The evaluation screen opens only once a detail has loaded, because it
                        // needs the company name.
                        ActivityStartManger.goToBranchEvaluationActivity(mContext, branchId,
                                branchDetail.getCompanyName());
                    }
                    break;
                case R.id.rl_call: //拨打电话
                    showCallDialog();
                    break;
                case R.id.rl_collect: //收藏
                    // A user who is not logged in is sent to login for a result, and
                    // onActivityResult then reloads the user, the detail and the status.
                    if (!SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToLoginActivityForResult(mContext);
                        return;
                    }
                    // Selected means the point is currently a favourite, so tapping a selected
                    // layout cancels and tapping an unselected one adds; the state changes only
                    // when the server confirms.
                    if (v.isSelected()) {
                        cancelCollect();
                    } else {
                        collectBranch();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login that returns the matching request and result codes triggers the reload of
        // user, detail and favourite status.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            userInfo = SPManager.getInstance().getUser();
            requestBranchDetail();
            checkCollectStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshLevelData(BranchRefreshEvent event) {
        // The favourite check is rerun here, which also refreshes the star rating from the level
        // it returns.
        LogUtils.i(TAG, "refresh latest data");
        userInfo = SPManager.getInstance().getUser();
        checkCollectStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering from the default bus stops refreshLevelData from receiving
        // BranchRefreshEvent after the screen is destroyed.
        EventBus.getDefault().unregister(this);

        if (cancelCollectCallback != null)
            cancelCollectCallback.cancel();

        if (checkCollectCallback != null)
            checkCollectCallback.cancel();

        if (collectCallback != null)
            collectCallback.cancel();

        if (detailCallback != null)
            detailCallback.cancel();
    }
}

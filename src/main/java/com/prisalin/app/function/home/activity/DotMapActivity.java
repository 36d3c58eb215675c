/*
 * Map screen for one service point, with its name, address, phone, distance and coordinates, plus
 * the user's position, taken from intent extras. init fills the text fields, adds a marker on the
 * point and moves the camera there at zoom 18. "Go here" opens a bottom popup over a dimmed
 * window. The popup hands a driving route from the user to the point to Baidu Maps or Amap by URI,
 * once that app is found installed.
 */
package com.prisalin.app.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseMapActivity;
import com.prisalin.app.common.utils.PackageUtils;

/**
 * 网点地图界面
 */
public class DotMapActivity extends BaseMapActivity {

    /**
     * The same map view that getMapView looks up by id; init uses this field for the marker and
     * camera.
     */
    MapView mapView2;
    private TextView dotNameText, dotAddressText, dotPhoneText, dotDistanceText;
    private ImageView backView;
    private TextView gotoHereText;
    private PopupWindow navigationPopup;
    /**
     * Point coordinates come from the "la"/"lo" extras and the my* pair from "myla"/"mylo"; each
     * defaults to 0 when its extra is absent.
     */
    double dotLatitude, dotLongitude;
    double myLatitude, myLongitude;
    private boolean showDistance;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_dot_map);
        mapView2 = (MapView) findViewById(R.id.dot_map);
        dotNameText = (TextView) findViewById(R.id.tv_dot_name);
        dotAddressText = (TextView) findViewById(R.id.tv_dot_address);
        dotPhoneText = (TextView) findViewById(R.id.tv_dot_phone);
        dotDistanceText = (TextView) findViewById(R.id.tv_dot_distance);
        ImageView largeDingweiImg = (ImageView) findViewById(R.id.iv_large_dingwei);
        Intent intent = getIntent();
        dotNameText.setText(intent.getStringExtra("name"));
        dotAddressText.setText(intent.getStringExtra("address"));
        dotPhoneText.setText(intent.getStringExtra("phone"));
        // Distance arrives in metres; a missing extra gives 0, which is shown as "0.0M".
        double distanceDouble = intent.getDoubleExtra("distance", 0);
        // needshow defaults to true; false hides both the distance text and the large location
        // icon.
        showDistance = intent.getBooleanExtra("needshow", true);
        // Below 1000 the value stays in metres, rounded to one decimal: 523.46 → round(5234.6) =
        // 5235 → "523.5M". Otherwise it becomes kilometres: 2345 → 23.45 → 23 → "2.3KM".
        if (distanceDouble < 1000) {
            distanceDouble = Math.round(
                    distanceDouble * 10) / 10.0;//保留一位小数
            dotDistanceText.setText(distanceDouble + "M");
        } else {
            distanceDouble = Math.round(distanceDouble / 1000 * 10) / 10.0;//保留一位小数
            dotDistanceText.setText(distanceDouble + "KM");
        }
        dotDistanceText.setVisibility(showDistance ? View.VISIBLE : View.GONE);
        largeDingweiImg.setVisibility(!showDistance ? View.GONE : View.VISIBLE);
        //传递过来的经纬度
        dotLatitude = intent.getDoubleExtra("la", 0);
        dotLongitude = intent.getDoubleExtra("lo", 0);
        myLatitude = intent.getDoubleExtra("myla", 0);
        myLongitude = intent.getDoubleExtra("mylo", 0);
        //显示点在地图中心
        LatLng dotLatlng = new LatLng(dotLatitude, dotLongitude);

        mapView2.getMap().addMarker(new MarkerOptions().position(dotLatlng)
                .snippet("DefaultMarker"));

        // Centers on the point first, then zooms to level 18; both are moves without animation.
        mapView2.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                dotLatitude, dotLongitude)));
        mapView2.getMap().moveCamera(CameraUpdateFactory.zoomTo(18));

        mapView2.getMap().getUiSettings();
    }

    @Override
    public MapView getMapView() {
        return (MapView) findViewById(R.id.dot_map);
    }

    @Override
    protected void initViews() {
        // Shows the user's location icon but turns off the built-in locate button and the zoom
        // controls.
        setLocationIconVisible(true);
        setLocationButtonEnable(false);
        setZoomControlsEnable(false);
    }

    @Override
    protected void initView() {
        super.initView();

        backView = (ImageView) findViewById(R.id.iv_back);
        gotoHereText = (TextView) findViewById(R.id.tv_goto_here);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gotoHereText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigationPopup();
            }
        });

    }

    /**
     * 黑色背景
     */
    private void dimWindow() {
        // Dims the whole activity window to 70% alpha while the popup is shown; the dismiss
        // listener sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        navigationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 百度地图导航
     */
    private void navigateBaidu() {
        // Starts navigation only if PackageUtils.isInstalled finds the Baidu Maps package;
        // otherwise a short toast asks the user to install it.
        if (PackageUtils.isInstalled(mContext, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // With the user at 30.1,120.2 and the point at 30.2,120.3 this gives
            // origin=30.1,120.2&destination=30.2,120.3, in driving mode, with coord_type bd09ll
            // and this app's package as src.
            intent.setData(Uri.parse(
                    "baidumap://map/direction?origin=" + myLatitude + "," +
                            myLongitude + "&destination=" + dotLatitude + "," +
                            dotLongitude + "&coord_type=bd09ll&mode=driving&src=" + getPackageName()));
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 高德地图导航
     */
    private void navigateAmap() {
        // Starts navigation only if the Amap package is installed; otherwise a short toast asks
        // the user to install it.
        if (PackageUtils.isInstalled(mContext, "com.autonavi.minimap")) {
            StringBuffer url = new StringBuffer();
            // The user's position is the start (slat/slon) and the point is the destination
            // (dlat/dlon); dev and t are both 0.
            url.append("amapuri://route/plan/?")
                    .append("slat=").append(myLatitude)
                    .append("&slon=").append(myLongitude)
                    .append("&dlat=").append(dotLatitude)
                    .append("&dlon=").append(dotLongitude)
                    .append("&dev=").append(0)
                    .append("&t=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url.toString()));
            // setPackage limits the ACTION_VIEW intent to the Amap app, so no other handler of the
            // scheme is chosen.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示导航弹窗
     */
    private void showNavigationPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_map_navigation, null, false);
        // A new focusable popup, full width and wrap-content height, is built on each tap and
        // replaces navigationPopup.
        navigationPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Must come after navigationPopup is assigned, because dimWindow sets the dismiss listener
        // on it.
        dimWindow();
        navigationPopup.setAnimationStyle(R.style.PopupWindowAnimation);

        LayoutInflater p_inflater = LayoutInflater.from(this);
        // A fresh inflation of the activity layout serves as the parent for showAtLocation, which
        // places the popup at the bottom edge with no offset.
        View parent = p_inflater.inflate(R.layout.activity_dot_map, null);
        //显示PopupWindow
        navigationPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView gaodeText = layout.findViewById(R.id.tv_gaode);
        TextView baiduText = layout.findViewById(R.id.tv_baidu);
        TextView dismissText = (TextView) layout.findViewById(R.id.tv_dissmiss);

        // Dismissing here also fires the listener that restores the window's alpha.
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationPopup.dismiss();
            }
        });

        //百度导航
        baiduText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBaidu();
            }
        });

        //高德导航
        gaodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateAmap();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

/*
 * Lets the user pick an address on an AMap map and returns it as the activity result. A one-shot
 * location fix moves the camera. Each camera stop that the user caused updates centerPoint and
 * runs searchAddress, which sends a place search through AboutAddressViewModel. The reply comes
 * back through searchObserver and fills AddressAdapter. Tapping a row moves the camera with
 * movingToSelected set, so that move does not start a new search and clear the list. The OK button
 * returns selectedResult. panelState (0 down, 1 animating, 2 up) keeps the result panel and the
 * map moving together.
 */
package com.prisalin.app.function.address.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.widget.OverListView;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.SearchResultAdapter;
import com.prisalin.app.function.address.net.SearchAddressDetailReq;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends AppCompatActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Does nothing for the row that is already selected or for a result with no location. The flag
     * is set before moveCamera so onCameraChangeFinish skips the nearby search this move would
     * otherwise start.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == addressAdapter.getSelectedPosition()) {
                return;
            }
            SearchAddressDetailRes.BodyBean.DataBean.ResultBean item = addressAdapter.getItem(position);
            if(item.getLocation() == null) {
                return;
            }
            LatLng latLng = new LatLng(item.getLocation().getLat(), item.getLocation().getLng());
            movingToSelected = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            addressAdapter.setSelectedPosition(position);
            addressAdapter.notifyDataSetChanged();
            // This is the value the OK button hands back to the caller.
            selectedResult = addressAdapter.getItem(position);
        }
    };

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        searchCancelBtn.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        animatePanel(hasFocus ? 2 : 0);
    }
    private Observer<SearchAddressDetailRes> searchObserver = this::onSearchAddressResult;

    /**
     * Runs under lock while searchResults is replaced. A null reply clears the list. An expired
     * token logs the user out. A missing body or data only shows a toast. An empty result list
     * returns before the adapter is touched.
     */
    private void onSearchAddressResult(SearchAddressDetailRes res) {
        synchronized (lock) {
            if (searchResults == null) {
                searchResults = new ArrayList<>();
            }
            if (res == null) {
                searchResults.clear();
                addressAdapter.setSelectedPosition(-1);
                addressAdapter.setData(searchResults);
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            //token失效 清除用户并退出登录
            if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());
                // The account id is read before clearUser() so it can still be used to unbind the
                // push alias.
                String accountId = SPManager.getInstance().getUser().accountId;
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(this, accountId, true);
                ActivityStartManger.goToLoginActivityForLogout(this);
                return;
            }
            if (res.getBody() == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            SearchAddressDetailRes.BodyBean body = res.getBody();
            SearchAddressDetailRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }
            searchResults = data.getResults();
            if(searchResults == null || searchResults.isEmpty()) {
                searchResults = new ArrayList<>();
                return;
            }
            // The province of the first hit becomes the region for later keyword searches; see
            // searchAddress.
            province = searchResults.get(0).getProvince();
            // 重新搜索地址，重置已选项
            selectedResult = null;
            addressAdapter.setSelectedPosition(-1);
            addressAdapter.setData(searchResults);
        }
    }
    /**
     * Calls are ignored while an animation is running (state 1) or when the panel is already in
     * the requested state, so rapid scroll and focus events cannot stack animations.
     */
    private void animatePanel(int panelState) {
        if(this.panelState == 1) {
            return;
        }
        if(panelState == this.panelState) {
            return;
        }
        // 进入过渡状态
        this.panelState = 1;

        KeyBoardUtils.hideKeyboard(keyWordInput);
        if(panelState == 0) {
            keyWordInput.clearFocus();
        }
        // 面板偏移量
        int panelTranslateY = ScreenUtil.dip2px(this, panelState == 2 ? 0f : 260f);
        // 地图偏移量
        int mapTranslateY = ScreenUtil.dip2px(this, panelState == 2 ? -80f : 0f);

        ObjectAnimator panelAnimator = ObjectAnimator.ofFloat(resultContainer, "translationY", panelTranslateY);
        ObjectAnimator mapAnimator = ObjectAnimator.ofFloat(mapView, "translationY", mapTranslateY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(panelAnimator, mapAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The target state is stored only when the animation ends, so the panel stays in
                // state 1 until then.
                AddressSelectActivity.this.panelState = panelState;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animatorSet.start();
    }

    private AMap aMap;
    private MapView mapView;
    private ProgressDialog progressDialog = null;// 搜索时进度条
    private int pendingCount = 0;
    private String keyword = "";
    private List<PoiItem> searchPoiItems = new ArrayList<>();
    private String province = null;
    private boolean autoLocate = true;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Lock used by onSearchAddressResult while it replaces searchResults.
     */
    private Object lock = new Object();
    private Marker screenMarker;
    /**
     * One request object and one data object are reused and refilled for every search.
     */
    private SearchAddressDetailReq searchRequest = new SearchAddressDetailReq();
    private SearchAddressDetailReq.DataBean requestData = new SearchAddressDetailReq.DataBean();
    private AboutAddressViewModel addressViewModel;
    private View resultContainer;

    private int panelState = 0;//0=列表下移 1=过渡中 2=列表上移
    private View searchCancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_select_address);

        mapView = findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before init() calls getMap().
        mapView.onCreate(savedInstanceState);

        // init() only registers callbacks. The views those callbacks use are assigned later in
        // initView() within this same onCreate.
        init();
        initActionBar();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own saved state, so it must be forwarded here.
        mapView.onSaveInstanceState(outState);
    }

    private List<PoiItem> poiItems;
    private PoiSearch.Query lastQuery;
    public void init() {
        // Bound to this activity's lifecycle, so search replies reach the observer only while the
        // activity is active.
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        addressViewModel.getSearchAddressLiveData().observe(this, searchObserver);

        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        // On every stop, centerPoint follows the camera target. A search and the pin hop run only
        // when the move was not started by a row tap or suppressed. Both flags are then cleared so
        // the next drag searches again.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //移动中

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //移动/缩放结束
                LatLng target = cameraPosition.target;
                centerPoint = new LatLonPoint(target.latitude, target.longitude);
                if (!movingToSelected && !suppressGeoSearch) {
                    geoAddress();
                    startJumpAnimation();
                }
                suppressGeoSearch = false;
                movingToSelected = false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre pin waits for the map to load because it is placed from the
                // projection of the camera target.
                addCenterMarker(null);
            }
        });
    }

    private void setupMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
    }

    /**
     * Makes the status bar transparent and draws content under it, then adds the status bar height
     * to the title bar's top padding so the title bar is not covered.
     */
    protected void initActionBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(StatusBarManager.transparentBarColor);
        RelativeLayout actionbar = findViewById(R.id.titleBar);
        int leftPadding = actionbar.getPaddingLeft();
        int topPadding = actionbar.getPaddingTop() + StatusBarManager.getStatusBarHeight(this);
        int bottomPadding = actionbar.getPaddingBottom();
        actionbar.setPadding(leftPadding, topPadding, actionbar.getPaddingRight(), bottomPadding);
    }
    public void showDialog() {

    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clearing the input resets keyword through the text watcher, so the search that follows is
     * the nearby search around centerPoint.
     */
    public void geoAddress() {
        showDialog();
        keyWordInput.setText("");

        refreshSearch();
    }

    /**
     * Resets the selection to the first row and keeps the first item in firstPoiItem before
     * handing the list to searchResultAdapter.
     */
    private void updateSearchResults(List<PoiItem> data) {
        searchPoiItems.clear();
        searchResultAdapter.setSelectedPosition(0);
        if(!data.isEmpty()) {
            firstPoiItem = data.get(0);
        }
        searchPoiItems.addAll(data);
        for(PoiItem item : data) {
            if(item != null) {
                searchPoiItems.add(item);
            }
        }
        searchResultAdapter.setData(searchPoiItems);
        searchResultAdapter.notifyDataSetChanged();
    }
    private void hideSoftKey(View editText) {
        InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }
    /**
     * The pin is fixed at the screen pixel of the camera target, so it stays at the map centre
     * while the map pans underneath it. Z-index 1 keeps it above the map's other markers.
     */
    private void addCenterMarker(LatLng latlng) {
        LatLng target = aMap.getCameraPosition().target;
        Point screenPos = aMap.getProjection().toScreenLocation(target);
        screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPos.x, screenPos.y);
        screenMarker.setZIndex(1);
    }

    /**
     * Rounds to the nearest pixel. For example, 125dp at density 3.0 gives 375.5, which truncates
     * to 375.
     */
    private static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * Called by the map once my-location is enabled. The client is created only when none exists.
     * If its constructor throws, the method returns and no fix is requested. Otherwise it asks for
     * a single high-accuracy fix.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(locationClient == null) {
                return;
            }
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and clears the reference, so the next activate() builds a
     * fresh one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
    /**
     * There are two modes. An empty query searches the listed categories around centerPoint,
     * sorted by distance ascending, and does nothing before any centre is known. A keyword query
     * searches the saved province, or the whole country if none is saved.
     */
    private void searchAddress(String query) {
        SearchAddressDetailReq.DataBean.ParamsBean querParams = new SearchAddressDetailReq.DataBean.ParamsBean();
        // 无输入关键词
        if(StringUtils.isEmpty(query)) {
            if(centerPoint == null) {
                return;
            }
            // The location is sent as a "lat,lng" string, for example "31.2,121.4".
            querParams.setLocation(centerPoint.getLatitude() + "," + centerPoint.getLongitude());
            querParams.setQuery("住宅区$园区$公司");
            querParams.setFilter("sort_name:distance|sort_rule:1");
        } else {// 关键词搜索
            querParams.setRegion(StringUtils.isEmpty(province) ? "全国" : province);
            querParams.setQuery(query);
        }
        querParams.setOutput("json");
        querParams.setScope("2");
        querParams.setCoord_type("2");//wgs84ll（地球坐标系）  gcj02ll （国测局坐标系）  bd09ll（百度坐标系）
        querParams.setRet_coordtype("gcj02ll");//wgs84ll（地球坐标系）  gcj02ll （国测局坐标系）  bd09ll（百度坐标系）
        requestData.setMapUrl("https://api.map.baidu.com/place/v2/search");
        requestData.setParams(querParams);

        searchRequest.setData(requestData);
        // The backend forwards this to the Baidu place-search endpoint named in the map URL.
        // Results are asked for in GCJ-02 so they match AMap coordinates.
        searchRequest.setAction("mapExchange.baidu.common");
        searchRequest.setAppid("YOUR_APP_ID");
        searchRequest.setOption(false);
        searchRequest.setReq_time(System.currentTimeMillis());
        // Uses the stored user's token, so this expects a logged-in user.
        searchRequest.setToken(SPManager.getInstance().getUser().token);
        searchRequest.setVersion("V1.0");
        // The reply is not returned here; it arrives later in onSearchAddressResult through
        // searchObserver.
        addressViewModel.searchAddressDetail(searchRequest, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    private boolean suppressGeoSearch;
    /**
     * Only a fix with error code 0 that arrives while the source is active is used. It is passed
     * to the map's blue dot, sets centerPoint and moves the camera to zoom 16. The resulting
     * camera stop then starts the nearby search, and the input is cleared.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (locationChangedListener != null && aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aLocation);
                LatLng latLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // 移动地图中心点到当前定位点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                suppressGeoSearch = false;
                keyWordInput.setText("");
            } else {
                Log.e("AmapErr", "定位失败,"
                        + aLocation.getErrorCode() + ": "
                        + aLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping location in onPause means each resume triggers a new one-shot fix through
        // activate().
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Covers a client that was not already released by deactivate().
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }
    public void initView() {
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // The chosen result is put under the "poiItem" extra with RESULT_OK.
        findViewById(R.id.okBtn).setOnClickListener(view -> {
            if(selectedResult == null) {
                UIUtils.showToastSafe("请选择一个地址");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("poiItem", selectedResult);
            setResult(RESULT_OK, intent);
            finish();
        });
        listView = findViewById(R.id.listview);
        searchResultAdapter = new SearchResultAdapter(this);
        addressAdapter = new AddressAdapter(this);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        // Scrolling up past the end raises the panel. Scrolling down lowers it only when the list
        // is already at its first row, so ordinary scrolling back up does not collapse it.
        listView.setOnOverScrolledListener(new OverListView.OnOverScrolledListener() {
            @Override
            public void onUpScrolled() {
                animatePanel(2);
            }

            @Override
            public void onDownScrolled() {
                if(listView.getFirstVisiblePosition() == 0) {
                    animatePanel(0);
                }
            }
        });
        resultContainer = findViewById(R.id.resultContainer);

        keyWordInput = findViewById(R.id.keyWord);
        searchCancelBtn = findViewById(R.id.searchCancelBtn);
        // 用户搜索输入框
        keyWordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 去除首尾空格
                String str = s.toString().trim();
                if (str.length() <= 0) {
                }
                keyword = str;
                refreshSearch();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 取消搜索按钮
        searchCancelBtn.setOnClickListener(v -> keyWordInput.clearFocus());
        // Focus gained raises the panel and shows the cancel button; focus lost lowers the panel
        // and hides it.
        keyWordInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        progressDialog = new ProgressDialog(this);
        hideSoftKey(keyWordInput);
    }

    protected void refreshSearch() {
        searchAddress(keyword);
    }

    /**
     * Shows at most one check mark, at selectedPosition; -1 means no row is checked.
     */
    private static class AddressAdapter extends BaseListViewAdapter<SearchAddressDetailRes.BodyBean.DataBean.ResultBean> {
        private int selectedPosition = -1;
        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_address;
        }

        @Override
        protected View getView(int position, View v, ViewGroup parent, ViewHolder viewHolder) {
            TextView tvName = (TextView) viewHolder.findView(v, R.id.tv_address_name);
            TextView tvDetail = (TextView) viewHolder.findView(v, R.id.tv_address_detail);
            View selectedMark = viewHolder.findView(v, R.id.image_check);
            SearchAddressDetailRes.BodyBean.DataBean.ResultBean item = getItem(position);
            tvName.setText(item.getName());
            // When there is no street address, the district is shown instead; otherwise hyphens
            // are removed from the address.
            if(TextUtils.isEmpty(item.getAddress())) {
                tvDetail.setText(item.getDistrict());
            } else {
                tvDetail.setText(item.getAddress().replace("-", ""));
            }
            // INVISIBLE rather than GONE keeps every row the same width whether or not it is
            // checked.
            selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            return v;
        }
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private int getSelectedPosition() {
            return selectedPosition;
        }
    }
    /**
     * Only results whose query equals lastQuery are used, so replies to an older query are
     * dropped.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 返回成功
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(lastQuery)) {
                    this.poiItems = result.getPois();
                    if (this.poiItems != null && this.poiItems.size() > 0) {
                        updateSearchResults(poiItems);
                    } else {
                        Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            } else {
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Closes the progress dialog. On success with a formatted address it runs the search again;
     * otherwise it toasts the error code.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissDialog();
        //解析result获取地址描述信息
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                // 重新搜索地址
                refreshSearch();

            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }


    private OverListView listView;
    private EditText keyWordInput;
    /**
     * Latest camera target or location fix. The nearby search cannot run until this is set.
     */
    private LatLonPoint centerPoint;
    private SearchResultAdapter searchResultAdapter;
    private AddressAdapter addressAdapter;
    private boolean movingToSelected;
    private PoiItem firstPoiItem;
    private SearchAddressDetailRes.BodyBean.DataBean.ResultBean selectedResult;
    private List<SearchAddressDetailRes.BodyBean.DataBean.ResultBean> searchResults;

    /**
     * Makes the centre pin hop as a sign that a new spot is being searched. The target is the
     * pin's screen point moved 125dp up. The interpolator rises and falls: 0 gives 0, 0.5 gives
     * 0.5, 0.75 gives about 0.07 and 1 gives 0. The pin therefore peaks about 62dp up and lands
     * back where it started.
     */
    public void startJumpAnimation() {
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dipToPx(this, 125);
            LatLng target = aMap
                    .getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            screenMarker.setAnimation(animation);
            //开始移动
            screenMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }


}

/*
 * Finds express service points near the user and lists them page by page with pull-to-refresh and
 * load-more. On start it asks for location permission, locates the device, fills province, city
 * and county, and requests the first page. Typing an address or choosing an area sends a geocoding
 * request through AboutAddressViewModel. The observed result replaces latitude and longitude and
 * restarts paging from page 1. The currentPage, hasMorePages and dots fields are shared by every
 * request path and by dotTask, which fills or appends to the list the adapter shows. Tapping a row
 * either dials the service point or opens DotMapActivity.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.net.SearchAddressDetailReq;
import com.prisalin.app.function.address.net.SearchAddressLocationRes;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.home.adapter.DotQueryAdapter;
import com.prisalin.app.function.nearby.net.GetNearDotReq;
import com.prisalin.app.function.nearby.net.GetNearDotRes;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressDotActivity extends BaseLifecycleActivity implements View.OnClickListener {

    private TextView areaText;
    private EditText addressInput;
    private RecyclerView dotRecycler;
    private PtrFrameLayout ptrFrameLayout;
    private TextView emptyTip;
    /**
     * This list is the adapter's backing list. It is cleared when page 1 arrives and appended to
     * for later pages, and it is set to null in onDestroy.
     */
    List<GetNearDotRes.Response.Data.Dot> dots = new ArrayList<>();
    DotQueryAdapter adapter;

    /**
     * Causes the first onTextChanged call to be ignored. Every later text change starts a
     * geocoding search.
     */
    Boolean skipInitialTextChange = true; // 默认为true
    private ImageView clearButton;
    /**
     * One-based index of the next page to request. It is reset to 1 by refresh, search and a new
     * geocode result, and advanced only after a full page.
     */
    private int currentPage = 1;
    /**
     * Becomes false as soon as a page returns fewer than 10 items. Load-more then just ends the
     * spinner without a request.
     */
    private boolean hasMorePages = true;
    /**
     * A single request object reused by every addressToLatLong call; each call overwrites all of
     * its fields.
     */
    private SearchAddressDetailReq addressDetailReq = new SearchAddressDetailReq();

    private AboutAddressViewModel addressViewModel;

    private String province;
    private String city;
    private String county;
    private String street;
    private String streetNum;
    /**
     * The initial values keep the located area, so isNeedShow can tell whether the user later
     * picked a different area.
     */
    private String initialProvince;
    private String initialCity;
    private String initialCounty;
    private MapLocationManager.LocationResultListener locationListener;
    private MapLocationManager locationManager;
    /**
     * The search origin. It starts at the device position and is replaced by the geocoded point of
     * any searched address.
     */
    private double longitude, latitude;


    /**
     * Kept in a field so the same observer instance is registered with the LiveData in
     * initViewModel.
     */
    private Observer<SearchAddressLocationRes> searchObserver = res -> onAddressLocated(res);

    @Override
    protected ViewModel initViewModel() {
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        // Observing with this activity as owner ties delivery of geocode results to the activity's
        // lifecycle.
        addressViewModel.getmSearchAddressLocationLiveData().observe(this, searchObserver);
        return addressViewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.acitivity_express_dot);
        // Empty strings are substituted via checkString, so the area text and request never
        // contain null parts from a partial fix.
        locationListener = new MapLocationManager.LocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation curLocation) {

                province = StringUtils.checkString(curLocation.getProvince());
                initialProvince = province;
                city = StringUtils.checkString(curLocation.getCity());
                initialCity = city;
                county = StringUtils.checkString(curLocation.getDistrict());
                initialCounty = county;
                street = StringUtils.checkString(curLocation.getStreet());
                streetNum = StringUtils.checkString(curLocation.getStreetNum());

                // The area label is built by joining the names: province, city and county as one
                // string, with no separators.
                areaText.setText(String.format("%s%s%s", province, city, county));

                longitude = curLocation.getLongitude();
                latitude = curLocation.getLatitude();

                // The first request sends street plus street number as the address. Later paging
                // and refresh send the input box text instead.
                requestNearDots(latitude, longitude, city, county, street + streetNum);

            }

            @Override
            public void onLocationFailed() {
                UIUtils.showToastSafe("定位失败, 请重试");
            }


        };

        locationManager = new MapLocationManager(getApplicationContext());
        // Location starts only through this callback. Until it runs, latitude and longitude stay 0
        // and city and county stay null.
        PermissionUtils.requestLocationPermissions("网点查询", this, () -> {
            startLocation();

        });


    }

    private void startLocation() {

        locationManager.startLocation(locationListener);

    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("网点查询");
        leftView.setOnClickListener(this);
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        areaText = (TextView) findViewById(R.id.tv_belong_area);
        addressInput = (EditText) findViewById(R.id.et_input_address);
        dotRecycler = (RecyclerView) findViewById(R.id.recycle_dot);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_frame_dot_layout);
        emptyTip = (TextView) findViewById(R.id.tv_none_tip);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        clearButton.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dotRecycler.setLayoutManager(layoutManager);

        adapter = new DotQueryAdapter(this, dots);
        dotRecycler.setAdapter(adapter);
        clearButton.setOnClickListener(this);
        areaText.setOnClickListener(this);

        // The watcher is removed again in onDestroy.
        addressInput.addTextChangedListener(textWatcher);

        // 设置输入法回车按钮点击监听
        addressInput.setOnEditorActionListener((v, actionId, keyEvent) -> onSearchAction(v, actionId, keyEvent));

        final PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);
        ptrFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        ptrFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        final PtrClassicDefaultFooter ptrClassicDefaultFooter = new PtrClassicDefaultFooter(this);
        ptrFrameLayout.setFooterView(ptrClassicDefaultFooter);
        ptrFrameLayout.addPtrUIHandler(ptrClassicDefaultFooter);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With no more pages, finishing the pull immediately keeps the footer from
                // spinning forever.
                if (!hasMorePages) {
                    frame.refreshComplete();
                    return;
                }
                // Uses the current currentPage, which onTrueMsg has already advanced past the last
                // full page.
                requestNearDots(latitude, longitude, city, county, addressInput.getText().toString());
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 makes onTrueMsg clear the list instead of appending.
                currentPage = 1;
                requestNearDots(latitude, longitude, city, county, addressInput.getText().toString());
            }
        });
        // BOTH enables pull-down refresh and pull-up load-more on the same layout.
        ptrFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);

    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // After the first change, each keystroke geocodes the area label plus the typed text
            // from page 1. For example, area text followed by "5" is sent as one address.
            if (!skipInitialTextChange) {
                currentPage = 1;
                addressToLatLong(areaText.getText().toString() + s);
            }
            skipInitialTextChange = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the box holds text.
            if (!TextUtils.isEmpty(s.toString())) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }
    };



    /**
     * Guards onAddressLocated so processing of one geocode result is not interleaved with another.
     */
    private final Object lock = new Object();
    private HttpTask dotTask = new HttpTask<GetNearDotReq, GetNearDotRes>(getApplication()) {

        @Override
        public void onTrueMsg(GetNearDotReq getNearDotReq, GetNearDotRes getNearDotRes) {
            ptrFrameLayout.refreshComplete();
            GetNearDotRes.Response body = getNearDotRes.getBody();
            // For an empty page after the first, the list is left as is. Only an empty first page
            // swaps the list for the empty tip.
            if (body == null || body.getData() == null || body.getData().getList() == null || body.getData().getList().size() == 0) {
                if (currentPage > 1) {
                    return;
                }
                dotRecycler.setVisibility(View.GONE);
                emptyTip.setVisibility(View.VISIBLE);
                return;
            }
            // Page 1 replaces the list and later pages append, so duplicates depend on currentPage
            // being reset before every new search.
            if (currentPage == 1) {
                dots.clear();
            }
            dots.addAll(body.getData().getList());
            dotRecycler.setVisibility(View.VISIBLE);
            emptyTip.setVisibility(View.GONE);
            adapter.showDistance(isNeedShow());
            adapter.notifyDataSetChanged();
            // The page size is 10, as in requestNearDots. A full page means more may follow. For
            // example, 10 items move currentPage from 1 to 2, while 4 items leave it at 2 with
            // hasMorePages false.
            hasMorePages = body.getData().getList().size() == 10;
            if (body.getData().getList().size() == 10) {
                currentPage++;
            }

            ptrFrameLayout.refreshComplete();

            // The click listener is set again after every successful page, and it always reads
            // from adapter.getList().
            adapter.setOnItemClickListener((view, position) -> handleDotClick(view, position));
        }

        private void handleDotClick(View view, int position) {
            Intent intent;
            // The phone view dials and any other clicked view opens the map. Both branches ignore
            // positions past the adapter's item count.
            if (view.getId() == R.id.tv_dot_phone) {
                // 网点电话
                if (position >= adapter.getItemCount()) {
                    return;
                }

                if (TextUtils.isEmpty(adapter.getList().get(position).getPhone())) {

                    // When the service point has no phone number, a fixed number is dialled
                    // instead.
                    intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:5550100"));
                } else {
                    intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + adapter.getList().get(position).getPhone()));
                }
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is called
                // automatically.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // 网点详情
                if (position >= adapter.getItemCount()) {
                    return;
                }
                intent = new Intent(ExpressDotActivity.this, DotMapActivity.class);
                intent.putExtra("la", adapter.getList().get(position).getLatitude());
                intent.putExtra("lo", adapter.getList().get(position).getLongitude());
                intent.putExtra("name", adapter.getList().get(position).getBranchName());
                intent.putExtra("address", adapter.getList().get(position).getAddress());
                intent.putExtra("distance", adapter.getList().get(position).getDistance());
                intent.putExtra("phone", adapter.getList().get(position).getPhone());
                // The map screen also gets the current search origin as "myla" and "mylo",
                // alongside the chosen service point's own coordinates.
                intent.putExtra("myla", latitude);
                intent.putExtra("mylo", longitude);
                // Passes the same distance-visibility decision used by the list, so both screens
                // agree.
                intent.putExtra("needshow", isNeedShow());
                startActivity(intent);
            }
        }

        @Override
        public void onFalseMsg(GetNearDotReq getNearDotReq, GetNearDotRes getNearDotRes) {
            // A rejected response and a transport error are treated the same way: the list is
            // hidden and the empty tip is shown.
            ptrFrameLayout.refreshComplete();
            dotRecycler.setVisibility(View.GONE);
            emptyTip.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean isShowLoading() {
            return true;
        }

        @Override
        public void onErrorMsg(GetNearDotReq getNearDotReq, String s) {
            ptrFrameLayout.refreshComplete();
            dotRecycler.setVisibility(View.GONE);
            emptyTip.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 专有化请求网点数据的方法
     *
     * @param latitude      本地区纬度
     * @param longitude     本地区经度
     * @param belongCity    当前城市名称
     * @param belongCountry 当前区名称
     * @param address       详细地址
     */
    private void requestNearDots(double latitude, double longitude, String belongCity,
                                 String belongCountry, String address) {
        // Every dot query goes through this method and the single dotTask, so all responses share
        // the same paging fields.
        RequestBean<GetNearDotReq.Request> requestRequestBean = new GetNearDotReq();

        GetNearDotReq.Request request = new GetNearDotReq.Request();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        // The page size must stay equal to the 10 checked in onTrueMsg, or paging would stop early
        // or never end.
        request.setPageSize(10);
        request.setCurrentPage(currentPage);
        request.setCityName(belongCity);
        request.setCountyName(belongCountry);
        request.setAddress(address);
        requestRequestBean.setData(request);
        requestRequestBean.setAction("member.address.getNearBranch");
        requestRequestBean.setVersion("V1.0");
        // The page number is taken from the field at send time, not passed in, so callers set
        // currentPage before calling.
        dotTask.sendPostStringAsyncRequest(requestRequestBean, false);

    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // 判断是软键盘上的 搜索 按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A keyboard search restarts at page 1 using the current origin; it does not geocode
            // the typed text.
            currentPage = 1;
            requestNearDots(latitude, longitude, city, county, addressInput.getText().toString());
        }
        // Returning false leaves the editor's default action handling in place.
        return false;
    }

    private void onAddressLocated(SearchAddressLocationRes res) {
        synchronized (lock) {
            // A null result empties the list and shows the empty tip, so results from an earlier
            // search are not left on screen.
            if (res == null) {
                Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                dots.clear();
                adapter.notifyDataSetChanged();
                dotRecycler.setVisibility(View.GONE);
                emptyTip.setVisibility(View.VISIBLE);
                return;
            }
            if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
                UIUtils.showToastSafe(
                        TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());
                // The account id is read before clearUser, because it is needed afterwards to
                // unbind the push alias.
                String mobile = SPManager.getInstance().getUser().accountId;
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(this, mobile, true);
                ActivityStartManger.goToLoginActivityForLogout(this);
                return;
            }

            // A missing body or missing result only shows a toast. The previous list and search
            // origin are kept.
            if (res.getBody() == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            SearchAddressLocationRes.BodyBean body = res.getBody();
            SearchAddressLocationRes.BodyBean.DataBean data = body.getData();
            if (data == null || data.getResult() == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }

            // The geocoded point becomes the new search origin used by all later paging and
            // refresh.
            latitude = data.getResult().getLocation().getLat();
            longitude = data.getResult().getLocation().getLng();

            // This starts conversion of the new point back into an address. The dot request below
            // does not wait for it.
            locationManager.convertLatLngToAddress(ExpressDotActivity.this, new LatLng(latitude, longitude));

            // City and county come from the current area, so the text search stays within the
            // selected area.
            currentPage = 1;
            requestNearDots(latitude, longitude, city, county, addressInput.getText().toString());

        }
    }


    private void onAreaChosen(String selectedProvince, String selectedProvinceCode,
                              String selectedCity, String selectedCityCode,
                              String selectedCounty, String selectedCountyCode) {
        // The chosen area replaces the current one but not the initial one. isNeedShow then
        // returns false while the input is empty.
        province = selectedProvince;
        city = selectedCity;
        county = selectedCounty;
        areaText.setText(String.format("%s%s%s", selectedProvince, selectedCity, selectedCounty));
        // The area alone, with no street text, is geocoded, and its result restarts the list from
        // page 1.
        addressToLatLong(province + city + county);
    }

    private void showAreaDialog() {
        // The keyboard is hidden first so the area picker is not covered by it.
        KeyBoardUtils.hideKeyboard(contentLayout);
        Bundle bundle = new Bundle();
        // The current city and county are passed so the dialog can start from the area already
        // shown.
        bundle.putString("city", city);
        bundle.putString("county", county);
        ChooseAreaDialog dialog = new ChooseAreaDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getSimpleName());
        dialog.setChooseAreaDismissListener((selectedProvince, selectedProvinceCode, selectedCity, selectedCityCode,
                                             selectedCounty, selectedCountyCode) -> {
            onAreaChosen(selectedProvince, selectedProvinceCode, selectedCity, selectedCityCode,
                    selectedCounty, selectedCountyCode);
        });
    }

    /**
     * 地址转换为经纬度
     */
    public void addressToLatLong(String address) {
        SearchAddressDetailReq.DataBean.ParamsBean paramsBean = new SearchAddressDetailReq.DataBean.ParamsBean();
        paramsBean.setOutput("json");
        // Asks for json output with the gcj02ll coordinate type; onAddressLocated reads the
        // result's lat and lng.
        paramsBean.setRet_coordtype("gcj02ll");
        paramsBean.setAddress(address);
        SearchAddressDetailReq.DataBean dataBean = new SearchAddressDetailReq.DataBean();
        dataBean.setMapUrl("https://api.map.baidu.com/geocoding/v3");
        dataBean.setParams(paramsBean);
        addressDetailReq.setData(dataBean);
        addressDetailReq.setAction("mapExchange.baidu.common");
        addressDetailReq.setAppid("YOUR_APP_ID");
        addressDetailReq.setOption(false);
        // The request time and the stored user token are set fresh on each call, so every search
        // carries the current login.
        addressDetailReq.setReq_time(System.currentTimeMillis());
        addressDetailReq.setToken(SPManager.getInstance().getUser().token);
        addressDetailReq.setVersion("V1.0");
        addressViewModel.searchAddressLocation(addressDetailReq, false);
    }

    public boolean isNeedShow() {
        // Because && binds tighter than ||, this is true when the input has text, or when
        // province, city and county all still equal the located ones.
        return !TextUtils.isEmpty(addressInput.getText().toString())
                || TextUtils.equals(province, initialProvince) && TextUtils.equals(city, initialCity) && TextUtils.equals(county, initialCounty);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the watcher. It hides the clear button and, after the
                // first change, geocodes the area label alone.
                addressInput.setText("");
                break;
            case R.id.tv_belong_area:
                showAreaDialog();
                break;
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling dotTask keeps a late response from updating views after the activity is gone.
        if (dotTask != null) {
            dotTask.cancel();
        }
        if (addressInput != null) {
            addressInput.removeTextChangedListener(textWatcher);
            addressInput.setOnEditorActionListener(null);
        }
        // The adapter still holds this list object, so clearing it empties the data the adapter
        // shows before the field is released.
        if (dots != null) {
            dots.clear();
            dots = null;
        }

        // Stops location updates held by the location manager.
        if (locationManager != null) {
            locationManager.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported in pairs around each time the screen is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

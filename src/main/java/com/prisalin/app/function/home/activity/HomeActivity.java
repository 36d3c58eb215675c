/*
 * Main tabbed screen: four tab fragments are swapped in one container as a SelectGroup changes
 * selection, and the activity runs the app-wide startup work around them. init restores a pending
 * session, sets the layout, registers LiveData observers for every network result, and starts
 * location; onCreate builds the tab fragments, reports the device, and applies the launch intent's
 * tab and update check. Each onResume re-checks the login token and whether area data must be
 * refetched. Scan results are routed by scanMode into login, courier binding, handover-code or
 * batch-order flows, and any response arrives back through the observers. apkUrl links the update
 * check to the install step in onActivityResult, and the static flag drives the double-back exit.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.ThreadManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.MaterialDialog;
import com.prisalin.app.common.ui.activity.BaseScannerActivity;
import com.prisalin.app.common.ui.widget.SelectGroup;
import com.prisalin.app.common.ui.widget.SpinView;
import com.prisalin.app.common.ui.widget.dialog.TipDialog2;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.DeviceIdUtil;
import com.prisalin.app.common.utils.DialogUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.GetAreaInfoReq;
import com.prisalin.app.function.address.net.GetAreaInfoRes;
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.ui.activity.BindExclusiveCourierActivity;
import com.prisalin.app.function.home.HomeFragment;
import com.prisalin.app.function.home.bean.GetActionIdRes;
import com.prisalin.app.function.home.fragment.ParcelNewFragement;
import com.prisalin.app.function.home.fragment.SendExpressFragment;
import com.prisalin.app.function.home.net.GetTicketReq;
import com.prisalin.app.function.home.net.GetTicketRes;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;
import com.prisalin.app.function.home.network.NetworkMonitor;
import com.prisalin.app.function.home.update.DownLoaderManager;
import com.prisalin.app.function.home.update.UpdateApkInfo;
import com.prisalin.app.function.home.update.db.UpdateApkService;
import com.prisalin.app.function.home.viewmodel.ScanReqViewModel;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.fragment.MyFragment;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.bean.ActivityStatusRes;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherReq;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherRes;
import com.prisalin.app.function.send.data.viewmodel.AboutVerifyViewModel;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.function.wutong.bean.TagsBean;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;
import com.prisalin.app.function.wutong.viewmodel.WutongViewModel;
import com.prisalin.dp.newydedcrption.NewYDDPConstant;
import com.prisalin.dp.newydedcrption.Utils.NewSpUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseScannerActivity implements SelectGroup.OnCheckedChangeListener {

    /**
     * Chooses how onScanResult routes a scan: 0 goes to handleScanCode, 1 to handleBatchCode, and
     * the default -1 or any other value drops the scan.
     */
    public int scanMode = -1;
    /**
     * Static, so it is shared by every instance; handleIntent overwrites it from the "type" extra
     * each time, which can set it to null.
     */
    public static String pageType = "S";
    private int selectedTabId = R.id.homeTab;
    /**
     * The fragment last shown by onCheckedChanged; it lets repeat selection of the same tab be
     * skipped and is the target of the delayed refresh in handleMessage.
     */
    private BaseLifecycleFragment currentFragment;
    private Disposable disposable;
    private TipDialog2 tipDialog;
    private NetworkMonitor networkMonitor;
    private UpdateApkService updateApkService;
    /**
     * Set by the update-version observer when a newer package exists, and read back in
     * onActivityResult to rebuild the downloaded file's path.
     */
    private String apkUrl;
    /**
     * Request and payload objects are kept and refilled by each verifyToken call instead of being
     * rebuilt.
     */
    private VerifyAccountLoginOtherReq verifyLoginReq = new VerifyAccountLoginOtherReq();
    private VerifyAccountLoginOtherReq.DataBean verifyLoginData = new VerifyAccountLoginOtherReq.DataBean();
    private SelectGroup tabGroup;
    private AreaModelService areaModelService;
    private MaterialDialog materialDialog;

    private MapLocationManager mapLocationManager;
    private MapLocationManager.LocationResultListener locationResultListener;
    /**
     * Receives plain scan results from handleScanCode that are neither quick-login links nor
     * contain "&data="; null means such scans are ignored.
     */
    private DeliveryResultListener deliveryResultListener;

    // 记录是否已按过一次返回键
    private static boolean flag = false;

    /**
     * Keyed by tab view id; String.valueOf of the same id is the fragment tag, so the map and the
     * FragmentManager can be matched after recreation.
     */
    private final HashMap<Integer, BaseLifecycleFragment> fragmentMap = new HashMap<>();

    private CourierViewModel courierViewModel;

    private ScanReqViewModel scanReqViewModel;

    private WutongViewModel wutongViewModel;

    private AboutVerifyViewModel aboutVerifyViewModel;

    private GetAdvinfosViewModel advinfosViewModel;

    /**
     * Acts only while the application status is "appUnInit", and sets it to "init" first so the
     * relaunched instance passes straight through. With auto-login on and, say, three recorded
     * users, index 2 (the last recorded user) becomes the current user and its key for the
     * configured app id is cached in NewYDDPConstant.tdesKeys. Home is relaunched and this
     * instance finished whether or not a user was restored.
     */
    private void restoreSession(){
        if (!"appUnInit".equals(((BaseApplication) getApplication()).appStatus)) {
            return;
        }

        ((BaseApplication)getApplication()).appStatus = "init";
        if(SPManager.getPublicSP().getBoolean("public_auto_login", false)){
            List<UserInfo> userInfoList = SPManager.getInstance().getRecordedUserList();
            if(!ListUtils.isEmpty(userInfoList)){
                UserInfo userInfo = userInfoList.get(userInfoList.size() - 1);
                SPManager.getInstance().saveUser(userInfo);

                String appId = Config.getConfig("config_wutong_appid");
                String desKey = NewSpUtil.getTDESkey(this, appId);
                NewYDDPConstant.tdesKeys.put(appId, desKey);
            }
        }

        ActivityStartManger.goToHomeActivity(getApplicationContext());
        finish();
    }

    private boolean isQuickLoginUrl(String url){
        if(StringUtils.isEmpty(url)){
            return false;
        }

        return url.startsWith("member://quickLogin?key=");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the launch path so a new intent can switch tab, trigger the update check, or send
        // the user to login.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing "defaultIndex" extra falls back to the home tab; changeTab does nothing if
        // tabGroup is not yet set.
        selectedTabId = intent.getIntExtra("defaultIndex", R.id.homeTab);
        pageType = intent.getStringExtra("type");
        changeTab(selectedTabId);
        // 除退出登录和广告外，每次进入首页都查询是否有新版本
        switch (pageType == null ? "" : pageType) {
            case "logout":
            case "ad":
                break;
            default:
                checkUpdateVersion();
                break;
        }

        // A "logout" type opens the login screen after the tab is already selected.
        if ("logout".equals(pageType)) {
            ActivityStartManger.goToLoginActivity(this);
        } else if (StringUtils.isEmpty(getIntent().getStringExtra("type"))) {
            checkUpdateVersion();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // uploadInfo calls wutongViewModel, so initViewModels must already have run from init;
        // initFragments has to come before handleIntent so that changeTab finds the tab listener
        // and fragment map in place.
        super.onCreate(savedInstanceState);
        initFragments(); //初始化各个tab的fragment
        uploadInfo();
        handleIntent(getIntent());
    }

    @Override
    protected void initActivityTheme() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 10001 branch expects apkUrl to have been set by the update observer, since the file
        // name is rebuilt from it.
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    // The file name is the text after the last slash, e.g. "dir/sub/app.apk" gives
                    // "app.apk"; with no slash, lastIndexOf returns -1 and the whole URL is used.
                    int i = apkUrl.lastIndexOf("/");
                    String apkName;
                    if (i < 0) {
                        apkName = apkUrl;
                    } else {
                        apkName = apkUrl.substring(i + 1);
                    }
                    String path = FileUtils.getCacheDownloadDir() + apkName;
                    File file = new File(path);
                    // A FileProvider content Uri is used because a raw file path cannot be handed
                    // to the installer on newer Android versions.
                    Uri uri = FileProvider.getUriForFile(this,
                            Config.fileProviderAuthority, file);
                    Intent inta = new Intent(Intent.ACTION_VIEW);
                    // setFlags replaces all flags, so it must come before addFlags; in the other
                    // order the read grant would be wiped.
                    inta.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    inta.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    inta.setDataAndType(uri, "application/vnd.android.package-archive");
                    startActivity(inta);
                } else {
                    // Any result other than RESULT_OK, including a cancelled settings screen, only
                    // shows this hint and starts no install.
                    UIUtils.showToastSafe("未打开'安装未知来源'开关,无法安装,请打开后重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // tabGroup must be found here before initFragments registers listeners on it; initHandle
        // prepares the handler that getHandle returns during tab switching.
        tabGroup = findViewById(R.id.tabGroup);
        initHandle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is re-verified on every resume, so a login elsewhere or an expired session is
        // caught when the user returns to the app.
        verifyToken();

        checkAreaDataUpdate();

        // Paired with MobclickAgent.onPause in onPause so the analytics session covers exactly the
        // foreground time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void init() {
        super.init();
        // Runs before the layout is set; when it relaunches home, the remaining setup in this
        // method still runs for the finishing instance.
        restoreSession();

        selectedTabId = getIntent().getIntExtra("defaultIndex", R.id.homeTab);
        setContentView(R.layout.activity_home);

        // Observers are registered before any request in onCreate or onResume is sent, so their
        // results have a receiver.
        initViewModels();

        networkMonitor = new NetworkMonitor(this);
        networkMonitor.init();

        updateApkService = new UpdateApkService();

        // When getOffsetDay reports one day or more since the last send time (e.g. a send
        // yesterday gives 1), the stored send counter is cleared; 0 keeps it.
        int offsetDay = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), SPManager.getLastSendTime());
        if (offsetDay >= 1) {
            SPManager.clearSendNum();
        }
        requestLocationPermission();
    }

    private void requestAreaInfo() {
        // The request carries an empty Request payload; the response is handled by
        // areaInfoTask.onTrueMsg.
        RequestBean<GetAreaInfoReq.Request> bean = new GetAreaInfoReq();
        bean.setData(new GetAreaInfoReq.Request());
        bean.setAction("member.address.provice_service");
        bean.setVersion("V1.0");
        areaInfoTask.sendPostStringAsyncRequest(bean, false);
    }

    private void requestLocationPermission() {
        //获取定位信息
        locationResultListener = new MapLocationManager.LocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // checkString guards against a null city before it is saved as the login city.
                SPManager.setLoginCity(StringUtils.checkString(aMapLocation.getCity()));
            }

            @Override
            public void onLocationFailed() {
                UIUtils.showToastSafe("定位失败, 请重试");
            }
        };
        // Location starts only from the permission callback, so nothing is requested if permission
        // is refused.
        mapLocationManager = new MapLocationManager(getApplicationContext());

        // 需要获取定位权限
        PermissionUtils.requestLocationPermissions("需要定位", this, this::startLocation);
    }

    private void startLocation() {
        mapLocationManager.startLocation(locationResultListener);
    }

    /**
     * tabGroup must already be set by initView, otherwise the listener calls at the end fail.
     */
    private void initFragments() {

        fragmentMap.put(R.id.homeTab, new HomeFragment());
        fragmentMap.put(R.id.parcelTab, new ParcelNewFragement());
        fragmentMap.put(R.id.sendTab, new SendExpressFragment());
        fragmentMap.put(R.id.myTab, new MyFragment());
        // 重建后复用系统恢复的页面，避免新旧页面叠在一起
        for (Map.Entry<Integer, BaseLifecycleFragment> entry : fragmentMap.entrySet()) {
            // The lookup works because onCheckedChanged adds each fragment with
            // String.valueOf(tabId) as its tag; the cast requires every restored tab fragment to
            // be a BaseLifecycleFragment.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(entry.getKey()));
            if (restored != null) entry.setValue((BaseLifecycleFragment) restored);
        }
        tabGroup.setOnSelectedClickListener(this::onTabSelected);
        tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Selection goes through tabGroup, and the fragment swap itself happens in onCheckedChanged;
     * before initView has run this is a no-op.
     */
    public void changeTab(int tabId) {
        if (tabGroup == null) return;
        tabGroup.select(tabId);
    }

    private void onTabSelected(@NonNull SelectGroup group, int tabId) {
    }

    @Override
    public boolean shouldBlockCheckChanged(@NonNull SelectGroup group, int tabId) {
        // Returning false lets every tab change go through, including to the send and my tabs
        // without login.
        return false;
    }

    @Override
    public void onCheckedChanged(@NonNull SelectGroup group, int tabId) {
        // An id not in fragmentMap is ignored, and reselecting the shown fragment starts no
        // transaction.
        BaseLifecycleFragment fragment = fragmentMap.get(tabId);
        if (fragment == null) {
            return;
        }

        if (currentFragment == fragment) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Every added fragment other than the target is hidden, so only one tab is visible even
        // after restored fragments rejoin the map.
        for (BaseLifecycleFragment other : fragmentMap.values()) {
            if (other.isAdded() && other != fragment) ft.hide(other);
        }

        // A fragment is added to the container, tagged with its tab id, the first time its tab is
        // picked. Afterwards it is only shown, and every other added fragment is hidden, so each
        // tab keeps its state.
        if (!fragment.isAdded()) {
            ft.add(R.id.fragmentContainer, fragment, String.valueOf(tabId));
        } else {
            ft.show(fragment);
            // Any pending refresh is removed first, so quick switching gives one refresh, 100 ms
            // after the last show.
            getHandle().removeMessages(0);
            getHandle().sendEmptyMessageDelayed(0, 100);
        }

        // commitAllowingStateLoss lets a tab switch after onSaveInstanceState go through instead
        // of throwing IllegalStateException.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    protected void handleMessage(@NonNull Message msg) {
        // By the time message 0 fires, currentFragment may be a later tab, so the refresh goes to
        // whatever tab is current then.
        switch (msg.what) {
            case 0:
                // 切换到当前界面需要刷新数据
                currentFragment.onRefreshData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets flag; a second press at 1.5 s finishes
        // and exits; a press at 2.5 s finds flag reset and shows the toast again.
        if (flag) {
            finish();
            exitApp();
        } else {
            UIUtils.showToastSafe("再按一次退出程序");
            flag = true;
            // A method reference to the static reset is posted, so the pending callback holds no
            // reference to this activity.
            UIUtils.postDelayed(HomeActivity::resetExitConfirm, 2000);
        }
    }

    /**
     * The observer fields are initialized by field initializers during construction, so they are
     * non-null when registered here; observing with this lifecycle stops delivery after onDestroy.
     */
    private void initViewModels() {
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        scanReqViewModel = LViewModelProviders.of(this, ScanReqViewModel.class);
        wutongViewModel = LViewModelProviders.of(this, WutongViewModel.class);
        aboutVerifyViewModel = LViewModelProviders.of(this, AboutVerifyViewModel.class);
        advinfosViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);

        courierViewModel.getBindExCourier().observe(this, bindExCourierObserver);
        courierViewModel.getBindCourier().observe(this, bindCourierObserver);
        aboutVerifyViewModel.getVerifyLoginLiveData().observe(this, verifyLoginObserver);
        scanReqViewModel.getVerifyJJMLiveData().observe(this, jjmCodeObserver);
        wutongViewModel.getDeviceInfoLiveData().observe(this, deviceInfoObserver);
        wutongViewModel.getUpdateVersionLiveData().observe(this, updateVersionObserver);

        advinfosViewModel.getActivityStatusLiveData().observe(this, activityStatusObserver);
        advinfosViewModel.getActionIdLiveData().observe(this, actionIdObserver);
    }

    private static void resetExitConfirm() {
        flag = false;
    }

    /**
     * The dialog is built once and reused; later calls only change the title before showing it
     * again.
     */
    @Override
    public void showDialog(String message) {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog(mContext);
            materialDialog.setTitle(message);
            final SpinView spinView = new SpinView(mContext);
            materialDialog.setContentView(spinView);
            materialDialog.setCanceledOnTouchOutside(true);
            materialDialog.setCancelable(false);
        } else {
            materialDialog.setTitle(message);
        }

        materialDialog.show();
    }

    @Override
    public void hideDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * 上报设备信息
     */
    public void uploadInfo() {
        // Request envelope: action, configured app id, current time and V1.0; the payload adds app
        // key, os "0", device id and a fixed siteNo tag. The reply reaches deviceInfoObserver.
        UploadDeviceInfoReq req = new UploadDeviceInfoReq();
        req.setAction("weex.wt.deviceinfo.report");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V1.0");

        UploadDeviceInfoReq.DataBean<TagsBean> dataBean = new UploadDeviceInfoReq.DataBean<>();
        dataBean.setAppKey(Config.getConfig("config_wutong_app_key"));
        dataBean.setOs("0");
        dataBean.setUtdId(DeviceIdUtil.getDeviceId(getApplicationContext()));
        TagsBean tagsBean = new TagsBean();
        tagsBean.setSiteNo("123");
        dataBean.setTags(tagsBean);
        req.setData(dataBean);
        wutongViewModel.uploadDeviceInfo(req);
    }

    Observer<UploadDeviceInfoRes> deviceInfoObserver = res -> onDeviceInfoResult(res);

    /**
     * Null results are ignored, a failed report shows the server message, and success needs no
     * further action.
     */
    private static void onDeviceInfoResult(UploadDeviceInfoRes deviceInfoRes) {
        if (deviceInfoRes == null) {
            return;
        }

        if (!deviceInfoRes.isSuccess()) {
            //显示错误信息
            UIUtils.showToastSafe(deviceInfoRes.getMsg());
            return;
        }
    }

    /**
     * Runs on a pool thread; synchronized on the activity makes the existence check and the save
     * atomic, so two pending tasks cannot both find storage empty and both write.
     */
    private synchronized void saveAreaData(HashMap<String, List<String>> areaData) {
        if (areaModelService.isExistData()) return;
        areaModelService.saveAreaData(areaData, "0");
    }

    /**
     * 检测更新
     */
    private void checkUpdateVersion() {
        // Uses the same envelope as uploadInfo plus a fixed version code string; the reply is
        // handled by updateVersionObserver.
        UpdateVersionReq req = new UpdateVersionReq();
        req.setAction("weex.wt.deviceinfo.updateInfo");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V1.0");

        UpdateVersionReq.DataBean dataBean = new UpdateVersionReq.DataBean();
        dataBean.setAppKey(Config.getConfig("config_wutong_app_key"));
        dataBean.setOs("0");
        dataBean.setUtdId(DeviceIdUtil.getDeviceId(getApplicationContext()));
        dataBean.setVersionCode(String.valueOf(7590));

        req.setData(dataBean);
        wutongViewModel.updateVersion(req);
    }

    Observer<VerifyAccountLoginOtherRes> verifyLoginObserver = res -> onVerifyLoginResult(res);

    /**
     * Checks go from outer to inner: null response, expired token, missing body, missing data,
     * then the exclusion flag; only the token and exclusion cases log the user out.
     */
    private void onVerifyLoginResult(VerifyAccountLoginOtherRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
            // token过期
            UIUtils.showToastSafe(!TextUtils.isEmpty(res.getMsg()) ? res.getMsg() : "登录信息已过期，请重新登录");

            // 对个推进行解绑
            String accountId = SPManager.getInstance().getUser().accountId;
            // 清除个人信息
            SPManager.getInstance().clearUser();
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(mContext, accountId, true);
            ActivityStartManger.goToLoginActivityForLogout(mContext);
            return;
        }

        if (res.getBody() == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        VerifyAccountLoginOtherRes.BodyBean bodyBean = res.getBody();
        if (bodyBean.getData() == null) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(bodyBean.getMessage()) ? bodyBean.getMessage() : "服务器繁忙, 请稍候再试");
            return;
        }

        if (res.getBody().getData().isExclude()) {
            // 对个推进行解绑
            String accountId = SPManager.getInstance().getUser().accountId;
            // 清除个人信息
            SPManager.getInstance().clearUser();
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(mContext, accountId, true);
            ActivityStartManger.goToLoginActivityForLogout(mContext);
            UIUtils.showToastSafe("登录信息已过期，请重新登录");
        }

    }

    /**
     * Skipped when nobody is logged in, so no token check runs for guests.
     */
    public void verifyToken() {
        if (!SPManager.getInstance().isLogin()) {
            return;
        }

        verifyLoginReq.setAction("ydmbaccount.ydaccount.checkAppLoginExcludeByGateway");
        verifyLoginReq.setAppid(Config.getConfig("config_wutong_appid"));
        verifyLoginReq.setOption(false);
        verifyLoginReq.setReq_time(System.currentTimeMillis());
        verifyLoginReq.setToken(SPManager.getInstance().getUser().token);
        verifyLoginReq.setVersion("V2.0");

        verifyLoginData.setAccountId(SPManager.getInstance().getUser().accountId);
        verifyLoginData.setAccountSrc("ydapp");
        verifyLoginData.setReqTime(String.valueOf(System.currentTimeMillis()));
        verifyLoginData.setClientId(PushManager.getInstance().getClientid(this));
        // The payload is serialized to JSON and encrypted with the configured app id before it is
        // set as the data field; the envelope itself stays plain.
        String data = new Gson().toJson(verifyLoginData);

        String request = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data);
        verifyLoginReq.setData(request);
        aboutVerifyViewModel.verifyOtherLogin(verifyLoginReq, true);
    }

    /**
     * 绑定工号回调
     */
    Observer<BindCourierRes> bindCourierObserver = new Observer<BindCourierRes>() {
        @Override
        public void onChanged(@Nullable BindCourierRes res) {
            if (res == null) {
                showNoCourierDialog();
                return;
            }

            if (res.getBody() == null) {
                showNoCourierDialog();
                return;
            }

            BindExCourierRes.DataBean data = res.getBody().getData();
            if (data == null) {
                showNoCourierDialog();
                return;
            }

            if (!data.isResult()) {
                showNoCourierDialog();
                return;
            }

            // 用于绑定独家工号
            BindExCourierReq req = new BindExCourierReq();
            req.setReqTime(String.valueOf(System.currentTimeMillis()));
            req.setAppVersion(PackageUtils.getVersionName());
            req.setAccountSrc("ydapp");
            // An empty account id falls back to a generated UUID, so the request still carries an
            // identifier for guests.
            req.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId)
                    ? SystemUtils.getUUID()
                    : SPManager.getInstance().getUser().accountId);
            req.setExtendBm(data.getExtendBm());
            courierViewModel.queryBindExCourier(req);
        }
    };

    Observer<GetActionIdRes> actionIdObserver = res -> onActionIdResult(res);

    /**
     * Returns early unless the body, its data and a non-empty actId are all present.
     */
    private void onActionIdResult(GetActionIdRes res) {
        if (res == null) {
            return;
        }

        GetActionIdRes.BodyBean body = res.getBody();
        if (body == null) {

            return;
        }

        GetActionIdRes.BodyBean.DataBean data = body.getData();
        if (data == null || TextUtils.isEmpty(data.getActId())) {

            return;
        }

        data.getActLinkUrl();
    }

    Observer<ActivityStatusRes> activityStatusObserver = res -> onActivityStatusResult(res);

    private static void onActivityStatusResult(ActivityStatusRes res) {
        if (res == null) {
            return;
        }

        ActivityStatusRes.BodyBean body = res.getBody();
        if (body == null) {
            return;
        }

        ActivityStatusRes.BodyBean.DataBean data = body.getData();
        if (data == null) {

            return;
        }

        if (!data.isActStatus()) {

            return;
        }

        if (!data.isReveiveStatus()) {

            return;
        }
    }

    /**
     * The old dialog is dismissed before a new one is built, so repeated failures never stack
     * dialogs.
     */
    private void showNoCourierDialog() {
        if (tipDialog != null) tipDialog.dismiss();
        tipDialog = new TipDialog2(this);
        tipDialog.setMessage(getString(R.string.no_bind_courier));
        tipDialog.setContent(getString(R.string.system_fenpei_courier));
        tipDialog.setBottomContent(getString(R.string.i_know_continue), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest is sent to login and the dialog stays open; a logged-in user is moved to
                // the send tab and the dialog closes.
                if (!SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToLoginActivity(HomeActivity.this);
                    return;
                }

                changeTab(R.id.sendTab);
                tipDialog.dismiss();
            }
        });
        tipDialog.show(false);
    }

    /**
     * 绑定独家工号回调
     */
    Observer<BindExCourierRes> bindExCourierObserver = res -> onBindExCourierResult(res);

    /**
     * The response is read from its data field directly, while BindCourierRes in
     * bindCourierObserver nests it under a body.
     */
    private void onBindExCourierResult(BindExCourierRes res) {
        if (res == null) {
            showNoCourierDialog();
            return;
        }

        BindExCourierRes.DataBean data = res.getData();

        if (data == null) {
            showNoCourierDialog();
            return;
        }

        if (data.isResult()) {
            Intent intent = new Intent(HomeActivity.this, BindExclusiveCourierActivity.class);
            // Passing data through putExtra requires the DataBean to be Serializable or
            // Parcelable.
            intent.putExtra("courierInfo", data);
            startActivity(intent);
        } else {
            showNoCourierDialog();
        }
    }

    /**
     * 检测交接码相关信息 与相关页面跳转
     */
    Observer<JJMCodeRes> jjmCodeObserver = res -> onJjmCodeResult(res);

    /**
     * Null shows a retry toast, a code other than 200 shows the server message, and only types 0,
     * 1 and 2 open a screen; other types do nothing.
     */
    private void onJjmCodeResult(JJMCodeRes res) {
        if (res == null) {
            UIUtils.showToastSafe("交接码验证失败,请稍后重试");
            return;
        }

        if (res.getCode() != 200) {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }

        JJMCodeRes.Data data = res.getData();
        Log.e("tag", "JJM: " + data.toString());
        switch (data.getType()) {
            case 0://交接码
                // Type 0 opens the send screen with the handover code and mail number, type 1 the
                // order detail by order id, and type 2 the same detail by mail number.
                ActivityStartManger.goToSendExpressActivity(this, data.getHdCode(), data.getMailNo());
                break;
            case 1://订单ID
                ActivityStartManger.goToOrderMapDetailSignedActivity(this, data.getOrderId(), "", false);
                break;
            case 2://运单号
                ActivityStartManger.goToOrderMapDetailSignedActivity(this, "", data.getMailNo(), false);
                break;
        }
    }

    /**
     * 查询最新版本回调
     */
    Observer<UpdateVersionRes> updateVersionObserver = new Observer<UpdateVersionRes>() {
        @Override
        public void onChanged(@Nullable UpdateVersionRes updateVersionRes) {

            // A missing body shows the server message, while an unsuccessful body or missing data
            // ends silently.
            if (updateVersionRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (updateVersionRes.getBody() == null) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(updateVersionRes.getMsg()) ? updateVersionRes.getMsg() : "服务器繁忙, 请稍候再试");
                return;
            }

            if (!updateVersionRes.getBody().isSuccess()) {
                return;
            }

            UpdateVersionRes.BodyBean.DataBean data = updateVersionRes.getBody().getData();
            if (data == null) {
                return;
            }
            // replace removes every "V", e.g. "V1.2.3" becomes "1.2.3" before the version
            // comparison.
            boolean needUpdate = PackageUtils.hasNewVersion(data.getVersionName().replace("V","")); // 升级
            if (needUpdate) {
                // apkUrl is stored before the download is queued so onActivityResult can later
                // find the same file name under the download cache directory.
                apkUrl = data.getPackageUrl();

                UpdateApkInfo updateApkInfo = new UpdateApkInfo();
                updateApkInfo.setFileName(FileUtils.getFileName(apkUrl));
                updateApkInfo.setUrl(apkUrl);
                updateApkInfo.setVersionCode(data.getVersionCode());

                // The manager is obtained with the same updateApkService that onDestroy passes
                // when stopping it.
                DownLoaderManager.getInstance(updateApkService).setCurrentTaskUrl(apkUrl);
                DownLoaderManager.getInstance(updateApkService).addTask(updateApkInfo);

                DialogUtils.showAppUpdateDialog(HomeActivity.this, data.getPackageUrl(), data.getVersionComment());
            }
        }
    };


    private HttpTask areaInfoTask = new HttpTask<GetAreaInfoReq, GetAreaInfoRes>(this) {
        @Override
        public void onTrueMsg(GetAreaInfoReq request, GetAreaInfoRes response) {
            GetAreaInfoRes.Response res = response.getBody();
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (!res.isResult()) {
                String msg = res.getRemark();
                UIUtils.showToastSafe(!StringUtils.isEmpty(msg) ? msg : "服务器繁忙, 请稍候再试");
                return;
            }

            HashMap<String, List<String>> areaData = res.getData();
            // The list stored under that key gets the extra entry only when it is present and
            // lacks it, so repeated responses do not add duplicates.
            List<String> areas = areaData.get("652300");
            if (null != areas && !areas.contains("652327: Z|准东经济技术开发区|null")) {
                areas.add("652327: Z|准东经济技术开发区|null");
            }
            areaData.put("652300", areas);
            // Recording the current app version means checkAreaDataUpdate will not request again
            // until the version changes; this is recorded before the background save finishes.
            SPManager.setLastVersionName();

            // Saving is moved to the short pool so database writes stay off the main thread.
            ThreadManager.getShortPool().execute(new Runnable() {
                @Override
                public void run() {
                    saveAreaData(areaData);
                }
            });
        }
    };

    /**
     * 获取票据并保存
     */
    private HttpTask ticketTask = new HttpTask<GetTicketReq, GetTicketRes>(this) {
        @Override
        public void onTrueMsg(GetTicketReq request, GetTicketRes response) {
            // Every missing or empty layer returns quietly; only a non-empty ticket is written to
            // the public "public_option" preference.
            GetTicketRes.Response res = response.getBody();
            if (res == null) {
                return;
            }

            if (!res.isResult()) {
                return;
            }

            GetTicketRes.DataBean data = res.getData();
            if (data == null) {
                return;
            }

            String ticket = data.getTicket();
            if (StringUtils.isEmpty(ticket)) {
                return;
            }
            SPManager.getPublicSP().putString("public_option", ticket);
        }

        @Override
        public boolean isShowLoading() {
            // No loading indicator is shown for this request, and onFalseMsg is left empty, so
            // failures stay silent.
            return false;
        }

        @Override
        public void onFalseMsg(GetTicketReq request, GetTicketRes response) {

        }
    };

    /**
     * Only the literal "&data=" counts, so a URL whose first query parameter is "data=" after "?"
     * does not match.
     */
    private boolean containsDataParam(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        return url.contains("&data=");
    }

    @Override
    protected void onScanResult(String result) {
        super.onScanResult(result);
        Log.e("tag", "scan result:" + result);
        setScanHandled(false);
        // Scans are dropped unless scanMode is 0 or 1.
        switch (scanMode) {
            case 0:
                handleScanCode(result);
                break;
            case 1:
                handleBatchCode(result);
                break;
        }
    }

    private void handleScanCode(String result) {
        // Order of checks: quick-login links first, then links carrying "&data=", and only other
        // results go to deliveryResultListener.
        if (isQuickLoginUrl(result)) {
            ActivityStartManger.goToScanLoginActivity(mContext, result);
            return;
        }

        if(containsDataParam(result)){
            if (result.contains("viewKey=V007")) {
                // Example: "...viewKey=V007&data=1234567890" yields "1234567890"; length 10
                // queries an exclusive binding, 18 or more checks the courier binding, and 11 to
                // 17 does nothing.
                String barCode = result.split("&data=", -1)[1];
                if (barCode.length() == 10) { // 独家工号规则
                    // 用于绑定独家工号
                    BindExCourierReq req = new BindExCourierReq();
                    req.setReqTime(String.valueOf(System.currentTimeMillis()));
                    req.setAppVersion(PackageUtils.getVersionName());
                    req.setAccountSrc("ydapp");
                    req.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId)
                            ? SystemUtils.getUUID()
                            : SPManager.getInstance().getUser().accountId);
                    req.setExtendBm(barCode);
                    courierViewModel.queryBindExCourier(req);

                } else if (barCode.length() >= 18) { // 普通工号

                    // 对普通工号进行校验， 是否有独家
                    BindCourierReq req = new BindCourierReq();
                    BindCourierReq.DataBean dataBean = new BindCourierReq.DataBean();
                    req.setAction("ydmbaccount.ydaccount.checkIsBindYwyByGateway");
                    req.setAppid(Config.getConfig("config_wutong_appid"));
                    req.setOption(false);
                    req.setReq_time(System.currentTimeMillis());
                    req.setVersion("V2.0");
                    dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
                    dataBean.setAccountSrc("ydapp");
                    dataBean.setAppVersion("V" + PackageUtils.getVersionName());
                    dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
                    String json = new Gson().toJson(dataBean);
                    String str = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json);
                    req.setData(str);
                    // The result comes back through bindCourierObserver, which may go on to query
                    // an exclusive binding.
                    courierViewModel.checkIsBindCourier(req, true);

                }
            } else if (result.contains("viewKey=V009")) {
                // Splits on "data=" without the "&", so index 1 is the text after the first
                // "data=" and before any second one.
                String barCode = result.split("data=", -1)[1];
                JJMCodeReq req = new JJMCodeReq();
                req.setHdCode(barCode);
                req.setAccountId(SPManager.getInstance().getUser().accountId);
                req.setAccountSrc("ydapp");
                req.setAppVersion("V" + PackageUtils.getVersionName());
                req.setReqTime(String.valueOf(System.currentTimeMillis()));
                scanReqViewModel.verifyToken(req);
            }
            return;
        }

        // Scans without "&data=" that are not quick-login links are dropped when no listener has
        // been set.
        if(deliveryResultListener != null){
            deliveryResultListener.deliveryResult(result);
        }
    }

    private void handleBatchCode(String result) {
        // The payload after "&data=" must pass CheckUtils.checkNumber, e.g. "...&data=123456"
        // opens the batch order for "123456" while "...&data=12a" only shows the hint.
        if (!containsDataParam(result)) {
            UIUtils.showToastSafe("请扫描正确批量寄件的二维码");
            return;
        }

        String orderBarCode = result.split("&data=", -1)[1];
        if (!CheckUtils.checkNumber(orderBarCode)) {
            UIUtils.showToastSafe("请扫描正确批量寄件的二维码");
            return;
        }

        ActivityStartManger.goToBatchOrderActivity(mContext, orderBarCode);
    }

    public DeliveryResultListener getDeliveryResultListener() {
        return deliveryResultListener;
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and null turns the forwarding
     * off.
     */
    public void setDeliveryResultListener(DeliveryResultListener deliveryResultListener) {
        this.deliveryResultListener = deliveryResultListener;
    }

    /**
     * Public shortcut for switching to the home tab from outside.
     */
    public void selectHomePage() {
        changeTab(R.id.homeTab);
    }

    private void checkAreaDataUpdate() {
        // The service is created here, before requestAreaInfo can run, so saveAreaData on the pool
        // thread finds it set.
        if (areaModelService == null) {
            areaModelService = new AreaModelService();
        }

        String versionName = PackageUtils.getVersionName();
        // Any mismatch between the running app version and the last recorded one, including a
        // first run, refetches the area data.
        if (!TextUtils.equals(versionName, SPManager.getLastVersionName())) {
            requestAreaInfo();
        }
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

        if (wutongViewModel != null) {
            wutongViewModel.dispose();
        }

        if (scanReqViewModel != null) {
            scanReqViewModel.dispose();
        }

        if (courierViewModel != null) {
            courierViewModel.dispose();
        }

        if (networkMonitor != null) {
            networkMonitor.release();
        }

        if (aboutVerifyViewModel != null) {
            aboutVerifyViewModel.dispose();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Stops the shared download manager that the update observer queued the package into.
        DownLoaderManager.getInstance(updateApkService).stop();

        super.onDestroy();
        // Clears callbacks queued through UIUtils after the base class has finished its own
        // teardown.
        UIUtils.removeCallbacksAndMessage();
    }
}

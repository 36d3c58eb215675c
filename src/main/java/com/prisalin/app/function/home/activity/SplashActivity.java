/*
 * Runs the launch screen: it seeds the area database from a bundled file, gets the privacy policy
 * accepted, restores an auto-login session, and then routes either to the home screen or to a
 * start-page ad. onCreate shows the policy dialog only when no accepted policy version is stored.
 * Accepting saves the version, starts the SDKs and posts message 0 to the handler, which reaches
 * the same loadAdvertisingTime call that an earlier acceptance makes directly. The cached value
 * read there decides whether an ad lookup is made, and the lookup's answer arrives through the
 * view model's LiveData in handleAdvInfo. Every path ends by starting another screen and finishing
 * this one, except refusing the policy twice, which only finishes.
 */
package com.prisalin.app.function.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.dialog.PolicyDialog;
import com.prisalin.app.common.ui.widget.dialog.PolicySureDialog;
import com.prisalin.app.common.utils.ACache;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.model.BodyBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private ArrayList<String> placeCodes;
    private AreaModelService areaService;
    private GetAdvinfosViewModel advInfoViewModel;
    private Disposable initDisposable;
    private Disposable advertisingTimeDisposable;
    /**
     * Written on an io thread by loadAdvertisingTime; the main thread uses only the value emitted
     * from there.
     */
    String advertisingTime = "";

    private final MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed splash alive. Once
     * the activity is collected, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SplashActivity> activityRef;

        public MyHandler(SplashActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            if (msg.what == 0 && activityRef.get() != null) {
                activityRef.get().loadAdvertisingTime();
            }
        }
    }

    /**
     * Refusing the policy does not exit yet; it opens a second confirmation dialog.
     */
    private void onPolicyNegative(DialogInterface d, int i) {
        showPolicySureDialog();
    }

    private void onPolicyPositive(DialogInterface d, int i) {
        SPManager.setPolicyVersion();
        ((BaseApplication) getApplication()).initSdk();
        handler.sendEmptyMessage(0);
    }

    private void startPolicyLinkIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Refusing again in the confirmation dialog closes the launch screen without starting any
     * other screen.
     */
    private void onPolicySureNegative(DialogInterface d, int i) {
        finish();
    }

    /**
     * Agreeing in the confirmation dialog reopens the first policy dialog, so acceptance always
     * passes through onPolicyPositive.
     */
    private void onPolicySurePositive(DialogInterface d, int i) {
        showPolicyDialog();
    }

    private void startPolicySureLinkIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_splash);
        ((BaseApplication) getApplication()).initStatus = "init";
    }

    /**
     * 保存地址持久化数据
     */
    private synchronized void saveAreaDataIfAbsent(HashMap<String, List<String>> map) {
        // Checks again under the lock, so the area data is written at most once even if the import
        // is reached twice.
        if (areaService.isExistData()) {
            return;
        }

        areaService.saveAreaData(map, "0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        // The place code list and the LiveData observer are set up before any path can reach
        // requestAdvInfo or deliver a response.
        initPlaceCodes();
        advInfoViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        advInfoViewModel.getQueryAdvinfoLiveData().observe(this, advInfoObserver);
        // Runs on every launch before the policy decision, but writes only when the area table is
        // still empty.
        importAreaFromAssets();
        if (StringUtils.isEmpty(SPManager.getPolicyVersion())) {
            showPolicyDialog();
        } else {
            loadAdvertisingTime();
        }
    }

    // 显示政策窗体
    private void showPolicyDialog() {
        new PolicyDialog.Builder(this)
                .setNegativeButton(this::onPolicyNegative)
                .setPositiveButton(this::onPolicyPositive)
                .setOnLinkClickListener(this::startPolicyLinkIntent).create().show();
    }

    // 显示政策二次确认窗体
    private void showPolicySureDialog() {
        new PolicySureDialog.Builder(this)
                .setNegativeButton(this::onPolicySureNegative)
                .setPositiveButton(this::onPolicySurePositive)
                .setOnLinkClickListener(this::startPolicySureLinkIntent).create().show();
    }

    private void importAreaFromAssets() {
        if (areaService == null) {
            areaService = new AreaModelService();
        }

        // 导入地区到数据库
        if (!areaService.isExistData()) {
            // The whole asset is read and parsed by Gson into a map from key to string list. Any
            // read or parse failure is swallowed, so startup continues with the table still empty
            // and the import is tried again on the next launch.
            try {
                // 解析地区省市区数据
                InputStream open = getAssets().open("area.json");
                int available = open.available();
                byte[] buff = new byte[available];
                open.read(buff);
                String s = new String(buff, StandardCharsets.UTF_8);
                Type type = new TypeToken<HashMap<String, List<String>>>() {
                }.getType();
                HashMap<String, List<String>> map = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(s, type);
                // 将数据写入数据存储
                saveAreaDataIfAbsent(map);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 恢复用户自动登录
     */
    private void restoreAutoLogin() {
        // Acts only when the public auto-login flag is set and at least one user was recorded. The
        // last recorded entry (for example, the third of three) becomes the current user, and the
        // crypto library is set up with the configured platform values plus that user's token and
        // public key.
        if (SPManager.getPublicSP().getBoolean("public_auto_login", false)) {
            List<UserInfo> recordedUserList = SPManager.getInstance().getRecordedUserList();
            if (!ListUtils.isEmpty(recordedUserList)) {
                // 获取最后一个记录的用户
                UserInfo lastUser = recordedUserList.get(recordedUserList.size() - 1);
                SPManager.getInstance().saveUser(lastUser);
                LogUtils.i(TAG, lastUser.toString());
                CryptoUtil.initEncyptLib(this, Config.getConfig("plat_form_ip"),
                        Integer.parseInt(Config.getConfig("plat_form_port")), Config.getConfig("config_wutong_appid"),
                        Config.getConfig("config_environment"), lastUser.token, lastUser.publicKey, PackageUtils.getVersionName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtils.removeCallbacksAndMessage();
        // Disposes the view model and both Rx subscriptions so no late callback reaches this
        // finished activity.
        if (advInfoViewModel != null) {
            advInfoViewModel.dispose();
        }

        if (initDisposable != null) {
            initDisposable.dispose();
        }

        if (advertisingTimeDisposable != null) {
            advertisingTimeDisposable.dispose();
        }
    }

    /**
     * 获取广告信息
     */
    private void requestAdvInfo() {
        // The ad lookup needs a logged-in user's token and account id; without them the app goes
        // straight to home. Because restoreAutoLogin already ran in loadAdvertisingTime, a
        // restored session counts here.
        if (!SPManager.getInstance().isLogin()) {
            // 未登录时直接跳转首页
            ActivityStartManger.goToHomeActivity(mContext);
            finish();
            return;
        }
        GetAdvInfoReq req = new GetAdvInfoReq();
        req.setAction("ydmbaccount.ydaccount.queryAdinfosByGateway");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");
        GetAdvInfoReq.DataBean data = new GetAdvInfoReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setAppVersion(PackageUtils.getVersionName());
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        // placeCodes holds only the start-page ad code, and handleAdvInfo reads only that slot
        // from the response.
        data.setPlaceCodes(placeCodes);
        req.setData(data);
        advInfoViewModel.queryAdvInfo(req, false);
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

    private void loadAdvertisingTime() {
        // The cache read runs on an io thread, and a missing entry is emitted as "". Because the
        // value is posted back to the main thread, the restoreAutoLogin call below always finishes
        // before onAdvertisingTimeLoaded runs.
        advertisingTimeDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                advertisingTime = ACache.get(SplashActivity.this).getAsString("advertising_time");
                emitter.onNext(TextUtils.isEmpty(advertisingTime) ? "" : advertisingTime);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdvertisingTimeLoaded);
        // 恢复用户自动登录
        restoreAutoLogin();
    }

    private void initPlaceCodes() {
        placeCodes = new ArrayList<>();
        placeCodes.add("ydapp_start_page_adv");
    }

    private void goToHomeAndFinish() {
        ActivityStartManger.goToHomeActivity(mContext);
        finish();
    }

    /**
     * An empty cached value triggers the ad lookup. Any other value skips it and goes home after
     * 1000 ms, so a cached "x" means no request and a one-second splash. Declared to throw
     * Exception only to fit the Rx consumer signature.
     */
    private void onAdvertisingTimeLoaded(String s) throws Exception {

        if (StringUtils.isEmpty(s)) {
            requestAdvInfo();
        } else {
            UIUtils.postDelayed(this::goToHomeAndFinish, 1000L);
        }
    }

    /**
     * Registered in onCreate with this activity as lifecycle owner, so responses arrive only while
     * the activity is active.
     */
    private Observer<GetAdvinfoRes> advInfoObserver = res -> handleAdvInfo(res);

    /**
     * Falls back to home whenever the response, body, data or ad list is missing or empty.
     * Otherwise only the first ad is used, so a list of two ads opens the ad screen with element
     * 0.
     */
    private void handleAdvInfo(GetAdvinfoRes res) {
        if (res == null) {
            ActivityStartManger.goToHomeActivity(mContext);
            finish();
            return;
        }
        BodyBean<GetAdvinfoRes.DataBean> body = res.getBody();
        if (body == null) {
            ActivityStartManger.goToHomeActivity(mContext);
            finish();
            return;
        }
        if (body.getData() == null) {
            ActivityStartManger.goToHomeActivity(mContext);
            finish();
            return;
        }
        GetAdvinfoRes.DataBean data = body.getData();
        if (data.getYdapp_start_page_adv() == null || data.getYdapp_start_page_adv().isEmpty()) {
            ActivityStartManger.goToHomeActivity(mContext);
            finish();
            return;
        }
        GetAdvinfoRes.DataBean.DetailAdBean detailAdBean = data.getYdapp_start_page_adv().get(0);
        ActivityStartManger.goToADActivity(mContext, detailAdBean);
        finish();
    }
}

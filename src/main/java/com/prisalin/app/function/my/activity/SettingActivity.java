/*
 * Shows and edits the logged-in user's profile (avatar, nickname, gender, birthday, area,
 * real-name status) and app settings (Wi-Fi auto-update, version check, logout). On creation it
 * checks login, asks the server for the latest version and, if logged in, loads the profile; each
 * reply arrives through a LiveData observer registered in initViewModelList. Every profile edit
 * writes into the shared updateUserInfoData bean, which is then serialized with Gson, encrypted
 * and sent. The isUploadingHead flag tells the single update observer whether a reply belongs to
 * an avatar upload or a text-field edit. Avatar changes run camera or album, then crop, then
 * onActivityResult, showAvatar and uploadAvatar.
 */
package com.prisalin.app.function.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.ui.IOSDialogFragment;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.ui.widget.dialog.sweetalert.SweetAlertDialog;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.DeviceIdUtil;
import com.prisalin.app.common.utils.DialogUtils;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;
import com.prisalin.app.function.home.update.DownLoaderManager;
import com.prisalin.app.function.home.update.UpdateApkInfo;
import com.prisalin.app.function.home.update.db.UpdateApkService;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.viewmodel.WutongViewModel;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One click listener serves the top bar, every settings row and the profile fields, and onClick
 * dispatches on the view id.
 */
public class SettingActivity extends BaseLifecycleActivity implements View.OnClickListener {

    // ======================== 成员变量 ========================

    private SystemFunctionManager systemFunctionManager;
    /**
     * Created in init and handed to DownLoaderManager.getInstance when the version observer
     * registers a download task.
     */
    private UpdateApkService updateApkService;
    /**
     * Only read when the Wi-Fi auto-update switch is turned on, to look for a connected Wi-Fi
     * network.
     */
    private ConnectivityManager connectivityManager;
    private WutongViewModel wutongViewModel;
    private CheckRealNameViewModel realNameViewModel;
    /**
     * Path of the last cropped avatar saved to disk, built from a timestamp in
     * handleCroppedBitmap; only written there.
     */
    private String photoPath;
    /**
     * Set true by uploadAvatar and false by updateUserInfo; updateUserInfoObserver reads it to
     * decide which kind of reply it has received, because both requests report through the same
     * LiveData.
     */
    private boolean isUploadingHead;

    /**
     * Request beans are created once and reused; their data beans are changed in place, so fields
     * set by an earlier edit stay set and go out again with later requests.
     */
    private GetLoginUserInfoReq loginUserInfoReq = new GetLoginUserInfoReq();
    private GetLoginUserInfoReq.DataBean loginUserInfoData = new GetLoginUserInfoReq.DataBean();
    private UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
    private UpdateUserInfoReq.DataBean updateUserInfoData = new UpdateUserInfoReq.DataBean();
    /**
     * Cached user from SPManager, read in init and loadUserInfo; updateUserInfo changes its name
     * and saves it back, and performLogout takes its accountId.
     */
    private UserInfo userInfo;

    private CircleImageView headImage;
    private TextView petNameView;
    private TextView sexView;
    private TextView birthdayView;
    private TextView areaView;
    /**
     * Bitmap that uploadAvatar encodes, so it must be assigned before showAvatar triggers an
     * upload.
     */
    private Bitmap headBitmap;

    /**
     * Cleared and refilled with the two gender labels on every tap of the gender row.
     */
    private ArrayList<String> genderOptions = new ArrayList<>();
    /**
     * Starts at the current time and then keeps the last picked birthday, so the date picker
     * reopens on that date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Holds the avatar encryption subscriptions so onDestroy can cancel any that are still
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The three area names are only set by updateArea, not from the server profile; cityName and
     * areaName are passed back to the area dialog as its starting selection.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private ChooseAreaDialog areaDialog;

    private TextView realNameView;

    /**
     * Stored from any successful version reply that carries data, even when it is not newer; the
     * update row only uses it while hasNewVersion is true.
     */
    private UpdateVersionRes.BodyBean.DataBean latestVersionData;
    private TextView newVersionBadge;
    private boolean hasNewVersion;

    // ======================== 版本更新观察者 ========================

    Observer<UpdateVersionRes> updateVersionObserver = new Observer<UpdateVersionRes>() {
        // Null reply shows the busy toast; a missing body shows the server message or the busy
        // toast. An unsuccessful body or missing data ends silently. Otherwise the data is kept,
        // registered as a download task, and compared with the installed version to drive the
        // badge.
        @Override
        public void onChanged(@Nullable UpdateVersionRes resultBean) {

            if (resultBean == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (resultBean.getBody() == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(resultBean.getMsg()) ? "服务器繁忙, 请稍候再试" : resultBean.getMsg());
                return;
            }

            if (!resultBean.getBody().isSuccess()) {
                return;
            }

            UpdateVersionRes.BodyBean.DataBean dataBean = resultBean.getBody().getData();
            if (dataBean == null) {
                return;
            }
            latestVersionData = dataBean;
            // The task's file name is derived from the package URL, so the download target follows
            // the server's file name.
            UpdateApkInfo updateApkInfo = new UpdateApkInfo();

            updateApkInfo.setFileName(FileUtils.getFileName(dataBean.getPackageUrl()));
            updateApkInfo.setUrl(dataBean.getPackageUrl());
            updateApkInfo.setVersionCode(dataBean.getVersionCode());

            // The current task URL is set before the task is added; the Wi-Fi switch later starts
            // the download with getCurrentTaskUrl, so it depends on this call having run.
            DownLoaderManager.getInstance(updateApkService).setCurrentTaskUrl(dataBean.getPackageUrl());
            DownLoaderManager.getInstance(updateApkService).addTask(updateApkInfo);

            // The server's version name ("V7.6.9") is compared without its "V" prefix.
            if (PackageUtils.hasNewVersion(latestVersionData.getVersionName().replace("V", ""))) {
                // The badge visibility and hasNewVersion are always set together, and the update
                // row trusts the flag when deciding whether to open the update dialog.
                newVersionBadge.setVisibility(View.VISIBLE);
                hasNewVersion = true;
            } else {
                newVersionBadge.setVisibility(View.GONE);
                hasNewVersion = false;
            }
        }
    };

    /**
     * Builds the version-check request from the configured app id and app key, the current time,
     * the device id, an os value of "0" and a fixed version code. The reply is delivered to
     * updateVersionObserver through the view model's LiveData.
     */
    private void requestVersionUpdate() {
        UpdateVersionReq updateVersionReq = new UpdateVersionReq();
        updateVersionReq.setAction("weex.wt.deviceinfo.updateInfo");
        updateVersionReq.setAppid(Config.getConfig("config_wutong_appid"));
        updateVersionReq.setReq_time(System.currentTimeMillis());
        updateVersionReq.setVersion("V1.0");
        UpdateVersionReq.DataBean dataBean = new UpdateVersionReq.DataBean();
        dataBean.setAppKey(Config.getConfig("config_wutong_app_key"));
        dataBean.setOs("0");
        dataBean.setUtdId(DeviceIdUtil.getDeviceId(getApplicationContext()));
        dataBean.setVersionCode(String.valueOf(7680));
        updateVersionReq.setData(dataBean);

        wutongViewModel.updateVersion(updateVersionReq);
    }

    // ======================== 实名认证观察者 ========================

    private Observer<RealNameRes> realNameObserver = res -> {
        // The lambda only forwards to handleRealNameResult so the routing logic stays in a named
        // method.
        handleRealNameResult(res);
    };

    /**
     * A null reply shows the busy toast. Missing data, or data with isIsReal false, opens the
     * certification screen. A verified user opens the real-name screen with the returned name and
     * number.
     */
    private void handleRealNameResult(RealNameRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        RealNameRes.DataBean data = res.getData();
        if (data == null) {
            ActivityStartManger.goToCertificationActivity(this);
            return;
        }

        if (data.isIsReal()) {
            ActivityStartManger.goToRealNameActivity(this, data.getRealName(), data.getRealNum());
        } else {
            ActivityStartManger.goToCertificationActivity(this);
        }
    }

    // ======================== 用户信息观察者 ========================

    private Observer<GetLoginUserInfoRes> userInfoObserver = res -> {
        handleLoginUserInfoResult(res);
    };

    /**
     * The checks run in a fixed order. The TOKEN_EXPIRED error code is tested before the body, so
     * an expired token logs out even when the body is missing. A missing body only toasts. Any
     * body code other than "200" also logs out. Only a "200" body reaches fillLoginUserInfo.
     */
    private void handleLoginUserInfoResult(GetLoginUserInfoRes res) {

        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if ("TOKEN_EXPIRED".equals(res.getErrorcode())) {
            UIUtils.showToastSafe(TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());
            // The account id is read before clearUser so the push alias can still be unbound with
            // it afterwards.
            String accountId = SPManager.getInstance().getUser().accountId;
            SPManager.getInstance().clearUser();
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(activity, accountId, true);
            ActivityStartManger.goToLoginActivityForLogout(SettingActivity.this);
            return;
        }

        GetLoginUserInfoRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        // Any code but "200", for example "500", is treated as a lost login: local user cleared,
        // auto-login turned off, push alias unbound and the login screen opened before the toast.
        if (!"200".equals(body.getCode())) {
            String accountId = SPManager.getInstance().getUser().accountId;
            SPManager.getInstance().clearUser();
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(activity, accountId, true);
            ActivityStartManger.goToLoginActivityForLogout(SettingActivity.this);
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "登录信息已过期，请重新登录" : body.getMessage());
            return;
        }

        fillLoginUserInfo(body.getData());
    }

    /**
     * With a non-empty value it shows the value in textBlack; with null or empty it shows the
     * default in textDark. For example, a null birthday shows the "please select" text greyed.
     */
    private void setTextOrHint(TextView view, String value, String defaultText) {
        boolean hasValue = !TextUtils.isEmpty(value);
        view.setText(hasValue ? value : defaultText);
        view.setTextColor(getColorById(hasValue ? R.color.textBlack : R.color.textDark));
    }

    // ======================== 更新用户信息观察者 ========================

    Observer<UpdateUserInfoRes> updateUserInfoObserver = new Observer<UpdateUserInfoRes>() {
        // A null reply, a null body or null data each end with a toast, the last one using the
        // server message when present. After that the isUploadingHead flag picks the avatar branch
        // or the text-field branch.
        @Override
        public void onChanged(@Nullable UpdateUserInfoRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            UpdateUserInfoRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            UpdateUserInfoRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }

            if (isUploadingHead) {
                UIUtils.showToastSafe("上传头像成功");
                EventBus.getDefault().post(new refreshMemberInfoEvent());

                // A new timestamp signature on every load gives Glide a new cache key, so the
                // fresh avatar is fetched even when its URL is unchanged.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar_default_my)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .error(R.mipmap.avatar_default_my);

                Glide.with(SettingActivity.this)
                        .load(data.getFaceBig())
                        .apply(options)
                        .into(headImage);
            } else {
                // The text branch refills the views from the locally held updateUserInfoData, not
                // from the reply, because the reply data is only checked for null here.
                petNameView.setText(updateUserInfoData.getFullName());
                birthdayView.setText(updateUserInfoData.getBirthDay());
                // Any gender other than "1", including null, is shown as the female label.
                boolean male = "1".equals(updateUserInfoData.getGender());
                sexView.setText(male ? "男" : "女");
                userInfo.name = updateUserInfoData.getFullName();
                SPManager.getInstance().saveUser(userInfo);
                EventBus.getDefault().post(new refreshMemberInfoEvent());
                UIUtils.showToastSafe("更新成功");
            }
        }
    };

    @Override
    public void checkLoginStatus(boolean needLogin) {
        if (needLogin && !SPManager.getInstance().isLogin()) {
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> viewModelList = new ArrayList<>();

        wutongViewModel = LViewModelProviders.of(this, WutongViewModel.class);
        wutongViewModel.getUpdateVersionLiveData().observe(this, updateVersionObserver);
        wutongViewModel.getUserInfoLiveData().observe(this, userInfoObserver);
        wutongViewModel.getUpdateLoginUserinfoLiveData().observe(this, updateUserInfoObserver);

        realNameViewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
        realNameViewModel.getRealNameLiveData().observe(this, realNameObserver);

        viewModelList.add(wutongViewModel);
        viewModelList.add(realNameViewModel);

        return viewModelList;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_settting);
        userInfo = SPManager.getInstance().getUser();
        updateApkService = new UpdateApkService();
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        systemFunctionManager = SystemFunctionManager.getInstance(activity);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("设置");
        setBarLineVisible(false);
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_account).setOnClickListener(this);
        findViewById(R.id.tv_version).setOnClickListener(this);
        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.tv_about_yd).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
        findViewById(R.id.tv_advice).setOnClickListener(this);

        headImage = (CircleImageView) findViewById(R.id.iv_head);
        petNameView = (TextView) findViewById(R.id.tv_pet_name);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        realNameView = (TextView) findViewById(R.id.tv_realname);
        sexView = (TextView) findViewById(R.id.tv_sex);
        areaView = (TextView) findViewById(R.id.tv_area);
        newVersionBadge = (TextView) findViewById(R.id.tv_new);
        IOSSwitchButton ioSwitchButton = (IOSSwitchButton) findViewById(R.id.iswitch);
        ioSwitchButton.setOpened(SPManager.getWifiAutoUpdate());
        // Turning off only stores false. Turning on stores true and, if a connected Wi-Fi network
        // is found, starts downloading the task URL set by the version observer.
        ioSwitchButton.setOnStateChangedListener(new IOSSwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(IOSSwitchButton view) {
                SPManager.setWifiAutoUpdate(false);
                ioSwitchButton.setOpened(false);
            }

            @Override
            public void toggleToOn(IOSSwitchButton view) {

                SPManager.setWifiAutoUpdate(true);
                ioSwitchButton.setOpened(true);

                // Each network whose type name is "WIFI" and that is connected triggers a start,
                // so start is called once for every such entry found.
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo info : networkInfos) {
                    if (info.getTypeName().equals("WIFI") && info.isConnected()) {
                        DownLoaderManager downLoaderManager = DownLoaderManager.getInstance(new UpdateApkService());
                        downLoaderManager.start(downLoaderManager.getCurrentTaskUrl());
                    }
                }
            }
        });
        headImage.setOnClickListener(this);
        petNameView.setOnClickListener(this);
        sexView.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        areaView.setOnClickListener(this);
    }

    private void showAvatarPopup() {
        // Shows the camera, album and cancel choices at the bottom of the content layout and dims
        // the window to 0.5 alpha.
        final View contentView = UIUtils.inflate(R.layout.pop_my_choose_head);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable with a background drawable lets a tap outside close the
        // popup. Every close path goes through the dismiss listener, which restores full alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        TextView photo = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView album = (TextView) contentView.findViewById(R.id.tv_select_from_album);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        photo.setOnClickListener(v -> requestCameraPermission(popupWindow, v));
        album.setOnClickListener(v -> requestAlbumPermission(popupWindow, v));
        cancel.setOnClickListener(v -> dismissPopup(popupWindow, v));

        popupWindow.setOnDismissListener(SettingActivity.this::resetWindowAlpha);
        popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void requestCameraPermission(PopupWindow popupWindow, View view) {
        // The photo is only taken after camera and storage permissions are granted; the popup
        // stays open until then.
        PermissionUtils.requestCameraAndStoragePermissions("拍照", this, () -> takePhoto(popupWindow));
    }

    private void takePhoto(PopupWindow popupWindow) {
        // The popup is dismissed after the camera request, and the captured photo comes back
        // through onActivityResult.
        systemFunctionManager.openCamera(null);
        popupWindow.dismiss();
    }

    private void requestAlbumPermission(PopupWindow popupWindow, View view) {
        // Only storage permission is needed to pick from the album; on grant pickFromAlbum opens
        // the picker and closes the popup.
        PermissionUtils.requestStoragePermissions("相册", this, () -> pickFromAlbum(popupWindow));
    }

    private void pickFromAlbum(PopupWindow popupWindow) {
        systemFunctionManager.openAlbum();
        popupWindow.dismiss();
    }

    private static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    private void resetWindowAlpha() {
        // Runs from the popup's dismiss listener and undoes the 0.5 dimming applied in
        // showAvatarPopup.
        backgroundAlpha(1.0f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && RESULT_OK == resultCode) {
            handleCameraResult(data);
        }

        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && RESULT_OK == resultCode) {
            // Any failure while resolving the picked image is printed and the result ignored, so a
            // bad pick never closes the screen.
            try {
                handlePickedImage(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (IntentConstant.REQUEST_PHOTO_CUT == requestCode && RESULT_OK == resultCode) {
            handleCroppedBitmap(data);
        }

        if (requestCode == 203
                && resultCode == RESULT_OK) {
            // This branch reads the crop from a Uri extra instead of a Bitmap extra. After showing
            // it, it deletes the temporary crop.jpg from the icon directory.
            Uri resultUri = data.getParcelableExtra("crop");

            try {
                headBitmap = BitmapUtil.getBitmapFormUri(this, resultUri);
                showAvatar(headBitmap);
                //删除拍照产生的缓存
                File file = new File(FileUtils.getIconDir() + "crop.jpg");
                file.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The cropped image is deleted through the content resolver in finally, so it is
                // removed whether decoding succeeds or fails.
                getContentResolver().delete(resultUri, null, null);
            }
        }

        // Any result other than RESULT_LOGIN_FROM, including the user backing out, closes the
        // settings screen.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode) {
            if (IntentConstant.RESULT_LOGIN_FROM == resultCode) {
                loadUserInfo();
            } else {
                finish();
            }
        }

        // The result code is not checked here; only a non-null "name" extra updates the view and
        // sends the change.
        if (IntentConstant.REQUEST_MODIFY_NAME == requestCode) {
            if (data != null) {
                String name = data.getStringExtra("name");
                if (name != null) {
                    petNameView.setText(name);
                    updateUserInfoData.setFullName(name);
                    updateUserInfo();
                }
            }
        }
    }

    /**
     * The intent is not read. The photo is taken from the fixed path crop.jpg in the icon
     * directory. On Android N and later it is wrapped in a FileProvider content Uri, because file
     * Uris may not be shared with other apps there. The cropper is asked for 600 by 600.
     */
    private void handleCameraResult(Intent data) {
        String iconPath = FileUtils.getIconDir() + "crop.jpg";
        Uri imageFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageFile = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(iconPath));
        } else {
            imageFile = Uri.fromFile(new File(iconPath));
        }
        systemFunctionManager.openPhotoCut(imageFile, 600, 600, null);
    }

    private void handlePickedImage(Intent data) {
        // A missing intent, Uri, cursor or DATA path ends the flow silently, without a toast.
        if (data == null) {
            return;
        }
        Uri imageFile = data.getData();
        if (imageFile == null) {
            return;
        }
        // Below Android Q the picked content Uri is resolved to a file path by reading the DATA
        // column of the first cursor row. It is then rewrapped as a file Uri for the cropper. From Q onward
        // the Uri is passed through unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imageFile, projection, null, null, null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();
            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            if (imagePath == null) {
                return;
            }
            // The same FileProvider rule as the camera path applies before the resolved file goes
            // to the cropper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFile = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(imagePath));
            } else {
                imageFile = Uri.fromFile(new File(imagePath));
            }
        }
        systemFunctionManager.openPhotoCut(imageFile, 600, 600, null);
    }

    private void handleCroppedBitmap(Intent data) {
        // Takes the cropped bitmap from the "data" extra and saves it under a name such as IMG_
        // followed by date and time digits; the quoted IMG in the pattern is a literal. showAvatar
        // skips display and upload when no bitmap came back.
        if (data == null) {
            return;
        }
        Bitmap photo = null;
        Bundle extras = data.getExtras();
        if (extras != null) {
            photo = (Bitmap) extras.get("data");
        }
        String photoFileTime = DateFormatUtils.getStringByFormat(new Date(), "'IMG'_yyyyMMdd_HHmmss");
        photoPath = FileUtils.getIconDir() + photoFileTime;
        headBitmap = photo;
        DrawableUtils.saveBitMapToPath(this, photo, photoPath, 100, false);
        showAvatar(photo);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The area, name and gender rows each change one field of updateUserInfoData and then send
        // it. Logout and the update row open dialogs first, and the real-name row sends a check.
        switch (view.getId()) {
            case R.id.tv_sex:
                IOSDialogFragment IOSDialogFragment = new IOSDialogFragment();
                Bundle bundle = new Bundle();
                genderOptions.clear();
                genderOptions.add("男");
                genderOptions.add("女");
                bundle.putStringArrayList("list", genderOptions);
                IOSDialogFragment.setArguments(bundle);
                IOSDialogFragment.show(activity.getSupportFragmentManager(), "ios");
                // The listener is attached after show; the chosen label reaches onGenderSelected
                // when the dialog closes.
                IOSDialogFragment.setDismissListener(SettingActivity.this::onGenderSelected);
                break;

            case R.id.tv_birthday:
                // The picker is limited to the range from startDate to today and shows only year,
                // month and day columns. It opens on calendar, which holds the last pick.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1930, 1, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date());
                new TimePickerBuilder(this, (date, v) -> onBirthdaySelected(date, v))
                        .isCenterLabel(false)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(calendar)
                        .setRangDate(startDate, endDate)
                        .setTitleText("")
                        .setContentTextSize(22)
                        .setBgColor(Color.parseColor("#F6F7F6"))
                        .setSubCalSize(20)
                        .setSubmitColor(getResources().getColor(R.color.text_yellow_fcc800))
                        .setCancelColor(getResources().getColor(R.color.text_gray3))
                        .build()
                        .show();
                break;
            case R.id.left:
                finish();
                break;
            case R.id.tv_account:
                ActivityStartManger.gotoAccountManagerActivity(this);
                break;
            case R.id.tv_advice:
                ActivityStartManger.goToComplaintSuggestionActivity(this);
                break;
            case R.id.tv_login_out:
                showLogoutDialog();
                break;
            case R.id.tv_version:
                ActivityStartManger.gotoVersionIntroductionActivity(this);
                break;
            case R.id.tv_update:
                // The update dialog needs both the flag and the stored data; otherwise the
                // "already latest version" toast is shown.
                if (hasNewVersion && latestVersionData != null) {
                    DialogUtils.showAppUpdateDialog(this, latestVersionData.getPackageUrl(), latestVersionData.getVersionComment());
                } else {
                    UIUtils.showToastSafe("当前已是最新版本");
                }
                break;
            case R.id.tv_about_yd:
                ActivityStartManger.goToAboutActivity(this);
                break;
            case R.id.iv_head:
                // The keyboard is hidden first so it does not cover the bottom popup.
                KeyBoardUtils.hideKeyboard(getWindow());
                showAvatarPopup();
                break;
            case R.id.tv_pet_name:
                // The currently shown name is passed in, and the edited name returns under
                // REQUEST_MODIFY_NAME.
                Intent intent = new Intent(SettingActivity.this, ModifyNameActivity.class);
                intent.putExtra("name", petNameView.getText());
                startActivityForResult(intent, IntentConstant.REQUEST_MODIFY_NAME);
                break;
            case R.id.tv_realname:
                // Sends a real-name check for the current account; the reply goes to
                // handleRealNameResult.
                if (realNameViewModel != null) {
                    CommonReq commonReq = new CommonReq();
                    commonReq.setAccountId(SPManager.getInstance().getUser().accountId);
                    commonReq.setAccountSrc("ydapp");
                    commonReq.setAppVersion("V" + PackageUtils.getVersionName());
                    commonReq.setReqTime(String.valueOf(System.currentTimeMillis()));
                    realNameViewModel.checkRealName(commonReq);
                }
                break;
            case R.id.tv_area:
                showAreaDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Rereads the cached user before requesting so userInfo matches a login that may have just
     * finished.
     */
    private void loadUserInfo() {
        userInfo = SPManager.getInstance().getUser();
        requestLoginUserInfo();
    }

    private void showLogoutDialog() {
        // Logout asks for confirmation first; cancel only dismisses, and confirm runs
        // performLogout.
        SweetAlertDialog confirmDialog = new SweetAlertDialog(activity, 3);
        confirmDialog.showCancelButton(true);
        confirmDialog.setTitleText(getResources().getString(R.string.hint_dialog_exit));
        confirmDialog.setCancelClickListener(SettingActivity::dismissDialog);
        confirmDialog.setConfirmClickListener(this::performLogout);
        confirmDialog.show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
    }

    /**
     * Order matters: dismiss, analytics sign-off, clear the stored user, disable auto-login,
     * unbind the push alias, open login, finish, then post the refresh event. The alias uses
     * userInfo.accountId read earlier, since SPManager has been cleared by then.
     */
    private void performLogout(SweetAlertDialog sweetAlertDialog) {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
        MobclickAgent.onProfileSignOff();
        SPManager.getInstance().clearUser();
        SPManager.getPublicSP().putBoolean("public_auto_login", false);
        PushManager.getInstance().unBindAlias(activity, userInfo.accountId, true);
        ActivityStartManger.goToLoginActivityForLogout(this);
        finish();
        EventBus.getDefault().post(new refreshMemberInfoEvent());
    }

    /**
     * A null bitmap does nothing. Otherwise it displays the bitmap and uploads it. uploadAvatar
     * reads headBitmap, not this argument, and both callers set headBitmap first.
     */
    private void showAvatar(Bitmap b) {
        if (b == null) {
            return;
        }
        headImage.setImageBitmap(b);
        uploadAvatar();
    }

    /**
     * Fills the views from the server profile and then seeds updateUserInfoData with the same
     * values. Because of this, a later edit of one field resends the others unchanged.
     */
    private void fillLoginUserInfo(GetLoginUserInfoRes.BodyBean.DataBean responseData) {
        if (responseData == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_default_my)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .error(R.mipmap.avatar_default_my);

        Glide.with(this)
                .load(responseData.getFaceBig())
                .apply(options)
                .into(headImage);

        petNameView.setText(StringUtils.checkString(responseData.getFullName()));
        // An empty gender shows the select hint; "1" shows the male label and any other value the
        // female label.
        setTextOrHint(sexView, StringUtils.isEmpty(responseData.getGender()) ? null : (("1".equals(responseData.getGender()) ? getString(R.string.man) : getString(R.string.woman))), getString(R.string.pls_select));
        setTextOrHint(birthdayView, responseData.getBirthDay(), getString(R.string.pls_select));

        // Non-empty parts are joined with "-": province "A", empty city and area "C" give "A-C".
        // If all three are empty the result is "" and the select hint is shown.
        String areaStr = StringUtils.checkString(responseData.getProvinceName());
        if (!StringUtils.isEmpty(responseData.getCityName())) {
            if (!areaStr.isEmpty()) {
                areaStr += "-";
            }
            areaStr += responseData.getCityName();
        }
        if (!StringUtils.isEmpty(responseData.getAreaName())) {
            if (!areaStr.isEmpty()) {
                areaStr += "-";
            }
            areaStr += responseData.getAreaName();
        }
        setTextOrHint(areaView, areaStr, getString(R.string.pls_select));
        setTextOrHint(realNameView, responseData.isReal() ? getString(R.string.authed) : null, getString(R.string.not_auth));
        updateUserInfoData.setFullName(responseData.getFullName());
        updateUserInfoData.setBirthDay(responseData.getBirthDay());
        updateUserInfoData.setGender(responseData.getGender());
        updateUserInfoData.setProvinceName(responseData.getProvinceName());
        updateUserInfoData.setCityName(responseData.getCityName());
        updateUserInfoData.setAreaName(responseData.getAreaName());
    }

    private void updateUserInfo() {
        // Does nothing without a cached user. Otherwise it clears isUploadingHead, saves the name
        // locally, posts the refresh event and toasts success before sending. Encryption here runs
        // on the calling thread, and the reply reaches the text-field branch of
        // updateUserInfoObserver.
        if (userInfo == null) {
            return;
        }
        isUploadingHead = false;

        userInfo.name = updateUserInfoData.getFullName();
        SPManager.getInstance().saveUser(userInfo);
        EventBus.getDefault().post(new refreshMemberInfoEvent());
        UIUtils.showToastSafe("更新成功");

        updateUserInfoReq.setAction("ydmbaccount.ydaccount.updateLoginUserInfo");
        updateUserInfoReq.setAppid(Config.getConfig("config_wutong_appid"));
        updateUserInfoReq.setOption(false);
        updateUserInfoReq.setReq_time(System.currentTimeMillis());
        updateUserInfoReq.setToken(SPManager.getInstance().getUser().token);
        updateUserInfoReq.setVersion("V2.0");

        updateUserInfoData.setAccountId(SPManager.getInstance().getUser().accountId);
        updateUserInfoData.setAccountSrc("ydapp");
        updateUserInfoData.setReqTime(String.valueOf(System.currentTimeMillis()));

        Gson gson = new Gson();
        String sourceString = gson.toJson(updateUserInfoData);
        String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), sourceString);
        updateUserInfoReq.setData(data);

        wutongViewModel.updateLoginUserInfo(updateUserInfoReq, true);
    }

    private void requestLoginUserInfo() {
        // Does nothing without a stored user. Otherwise it builds the encrypted profile request
        // with the user's token and account id, using its own data bean so update fields are not
        // mixed in. The reply goes to userInfoObserver.
        if (SPManager.getInstance().getUser() == null) {
            return;
        }

        loginUserInfoReq.setAction("ydmbaccount.ydaccount.getLoginUserInfo");
        loginUserInfoReq.setAppid(Config.getConfig("config_wutong_appid"));
        loginUserInfoReq.setOption(false);
        loginUserInfoReq.setReq_time(System.currentTimeMillis());
        loginUserInfoReq.setToken(SPManager.getInstance().getUser().token);
        loginUserInfoReq.setVersion("V2.0");

        loginUserInfoData.setAccountId(SPManager.getInstance().getUser().accountId);
        loginUserInfoData.setAccountSrc("ydapp");
        loginUserInfoData.setReqTime(String.valueOf(System.currentTimeMillis()));

        Gson gson = new Gson();
        String sourceString = gson.toJson(loginUserInfoData);
        String data = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), sourceString);
        loginUserInfoReq.setData(data);

        wutongViewModel.getLoginUserInfo(loginUserInfoReq, true);
    }

    private void uploadAvatar() {
        // Sets the flag first so the reply is handled as an avatar upload. It encodes headBitmap
        // with a limit of 512 into faceBig and serializes on the calling thread. Encryption runs
        // on an IO thread, and the request is sent from the main thread.
        isUploadingHead = true;
        updateUserInfoReq.setAction("ydmbaccount.ydaccount.updateLoginUserInfo");
        updateUserInfoReq.setAppid(Config.getConfig("config_wutong_appid"));
        updateUserInfoReq.setOption(false);
        updateUserInfoReq.setReq_time(System.currentTimeMillis());
        updateUserInfoReq.setToken(SPManager.getInstance().getUser().token);
        updateUserInfoReq.setVersion("V2.0");

        updateUserInfoData.setAccountId(SPManager.getInstance().getUser().accountId);
        updateUserInfoData.setAccountSrc("ydapp");

        String str = StringUtils.bitmapToString(headBitmap, 512);
        updateUserInfoData.setFaceBig(str);
        updateUserInfoData.setReqTime(String.valueOf(System.currentTimeMillis()));

        Gson gson = new Gson();
        String sourceString = gson.toJson(updateUserInfoData);

        // encryption runs off the main thread, the request is sent back on it
        Disposable subscribe = Observable.<String>create(emitter -> encryptAndEmit(sourceString, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        updateUserInfoReq.setData(data);
                        wutongViewModel.updateLoginUserInfo(updateUserInfoReq, true);
                    }
                });
        // The subscription is kept so onDestroy can cancel an encryption that has not finished.
        disposables.add(subscribe);
    }

    private void encryptAndEmit(String plainText, ObservableEmitter emitter) throws Exception {
        // Emits exactly one encrypted string, which the subscriber in uploadAvatar places into the
        // request.
        String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), plainText);
        emitter.onNext(data);
    }

    private void onGenderSelected(String data) {
        // The label "男" maps to gender "1" and any other label to "0", matching the "1" check used
        // when showing gender.
        sexView.setText(data);
        updateUserInfoData.setGender(data.equals("男") ? "1" : "0");
        updateUserInfo();
    }

    private void onBirthdaySelected(Date date, View v) {
        // Calendar months are zero-based, hence the plus one. Values are not zero-padded, so 5
        // March 1990 becomes "1990-3-5". Storing the date in calendar makes the picker reopen on
        // it.
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String data = String.format(Locale.CHINA, "%d-%d-%d", year, month, day);
        birthdayView.setText(data);
        updateUserInfoData.setBirthDay(data);
        updateUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent needs onResume and onPause paired on every screen to measure time on
        // the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLoginStatus(true);
        requestVersionUpdate();
        if (SPManager.getInstance().isLogin())
            loadUserInfo();
    }

    private void showAreaDialog() {
        // A new dialog is created each time and given the last chosen city and county; its result
        // reaches updateArea.
        areaDialog = new ChooseAreaDialog();
        Bundle bundle = new Bundle();
        bundle.putString("city", cityName);
        bundle.putString("county", areaName);
        areaDialog.setArguments(bundle);
        areaDialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getSimpleName());

        areaDialog.setChooseAreaDismissListener(SettingActivity.this::updateArea);
    }

    /**
     * The region codes are ignored; only the names are kept and shown joined, e.g. "A-B-C". The
     * bean is updated and the change sent at once.
     */
    private void updateArea(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;

        areaView.setText(String.format("%s-%s-%s", provinceName, cityName, areaName));
        updateUserInfoData.setProvinceName(this.provinceName);
        updateUserInfoData.setCityName(this.cityName);
        updateUserInfoData.setAreaName(this.areaName);
        updateUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wutongViewModel != null) {
            wutongViewModel.dispose();
        }
        if (realNameViewModel != null) {
            realNameViewModel.dispose();
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}

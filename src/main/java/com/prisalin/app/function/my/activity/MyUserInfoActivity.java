/*
 * Shows and edits the logged-in user's profile: avatar, nickname, gender, birthday and real-name
 * status. When a user is logged in at creation, it builds an encrypted getLoginUserInfo request.
 * The LiveData result either logs the user out after a token or code failure, or fills the views
 * and seeds the shared updateData body. Nickname, gender and birthday edits each write one field
 * into updateData and send it through saveUserInfo. A new avatar goes from camera or album through
 * the system crop and onActivityResult to showAvatar and uploadAvatar, which encrypts off the main
 * thread. Both kinds of update share updateRequest and updateObserver, so the uploadingAvatar flag
 * set just before sending tells the observer which toast and view refresh to apply.
 */
package com.prisalin.app.function.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.my.viewmodel.AboutUserInfoViewModel;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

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
import java.util.Locale;

public class MyUserInfoActivity extends BaseLifecycleActivity implements View.OnClickListener {

    /**
     * Most recent cropped avatar; it is set before showAvatar runs and read by uploadAvatar to
     * build the faceBig field.
     */
    private Bitmap avatarBitmap;
    private CircleImageView headImage;//头像
    private TextView petNameView; // 昵称
    private TextView sexView;//性别
    private TextView birthdayView; //生日
    private TextView realNameView; //实名认证
    private UserInfo userInfo;
    private CheckRealNameViewModel checkRealNameViewModel;
    private AboutUserInfoViewModel userInfoViewModel;
    //true : 上传头像    false : 修改用户信息
    private boolean uploadingAvatar;

    private SystemFunctionManager systemFunctionManager;

    /**
     * Gender choices handed to the dialog; the list is cleared and refilled on every open, so it
     * never grows past two entries.
     */
    private ArrayList<String> sexOptions = new ArrayList<>();

    /**
     * Holds the last chosen birthday and sets the picker's initial date; it starts at the current
     * time until a date is picked.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Shared by saveUserInfo and uploadAvatar, and each call overwrites the envelope fields before
     * sending. The body collects name, birthday and gender from bindUserInfo and later edits, so
     * every update sends all of them. Once an avatar is uploaded, its faceBig value stays in the
     * body for later profile saves.
     */
    private UpdateUserInfoReq updateRequest = new UpdateUserInfoReq();
    private UpdateUserInfoReq.DataBean updateData = new UpdateUserInfoReq.DataBean();

    /**
     * Envelope and body for the getLoginUserInfo call; loadUserInfo refills both on each load.
     */
    private GetLoginUserInfoReq loginRequest = new GetLoginUserInfoReq();
    private GetLoginUserInfoReq.DataBean loginData = new GetLoginUserInfoReq.DataBean();

    /**
     * Holds the avatar encryption subscription so onDestroy can cancel it and no callback reaches
     * a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected ViewModel initViewModel() {
        // The three observers use this activity as lifecycle owner, so results arrive only while
        // it is active and the registrations end with it.
        checkRealNameViewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
        userInfoViewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);

        checkRealNameViewModel.getRealNameLiveData().observe(this, realNameObserver);
        userInfoViewModel.getUserInfoLiveData().observe(this, userInfoObserver);
        userInfoViewModel.getUpdateLoginUserinfoLiveData().observe(this, updateObserver);

        return checkRealNameViewModel;
    }


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_my_userinfo);

        // Launches camera, album and crop for the avatar flow; their results come back through
        // onActivityResult.
        systemFunctionManager = SystemFunctionManager.getInstance(activity);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("我的");
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    @Override
    protected void initView() {
        super.initView();
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        petNameView = (TextView) findViewById(R.id.tv_pet_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        realNameView = (TextView) findViewById(R.id.tv_realname);

        headImage.setOnClickListener(this);
        petNameView.setOnClickListener(this);
        sexView.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadLoginUser needs userInfoViewModel and the views to exist already. When no user is
        // logged in, nothing is requested and the screen keeps its layout defaults.
        if (SPManager.getInstance().isLogin()) {
            loadLoginUser();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            // The camera result intent is passed on but not read; cropCameraPhoto works from the
            // fixed crop.jpg path.
            cropCameraPhoto(data);
        }

        // 从相册选
        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && Activity.RESULT_OK == resultCode) {
            cropAlbumPhoto(data);
        }

        //保存裁剪后的照片
        if (IntentConstant.REQUEST_PHOTO_CUT == requestCode && Activity.RESULT_OK == resultCode) {
            // The cropped bitmap arrives in the intent extras, and saving it also displays and
            // uploads it.
            saveCroppedBitmap(data);
        }

        //裁剪后的图片
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            // Request code 203 returns the crop as a Uri under the "crop" extra. The bitmap is
            // loaded, shown and uploaded, and the temporary crop.jpg is removed. The finally block
            // deletes the returned Uri even when decoding throws.
            Uri resultUri = data.getParcelableExtra("crop");
            try {
                Bitmap photo = BitmapUtil.getBitmapFormUri(this, resultUri);
                avatarBitmap = photo;
                showAvatar(photo);
                File tempFile = new File(FileUtils.getIconDir() + "crop.jpg");
                tempFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                getContentResolver().delete(resultUri, null, null);
            }
        }


        // Back from login: success reloads the profile, and any other result closes this screen.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode) {
            if (IntentConstant.RESULT_LOGIN_FROM == resultCode) {
                // 需要读取登录信息
                loadLoginUser();
            } else {
                finish();
            }
        }

        // 修改后的名字
        if (IntentConstant.REQUEST_MODIFY_NAME == requestCode && data != null) {
            // A null name means the editor returned no value, so nothing is saved.
            String modifyNameStr = data.getStringExtra("name");
            if (modifyNameStr != null) {
                petNameView.setText(modifyNameStr);
                updateData.setFullName(modifyNameStr);
                saveUserInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head: // 头像
                // The keyboard is hidden first so it does not cover the bottom popup.
                KeyBoardUtils.hideKeyboard(getWindow());
                showAvatarPopup();
                break;

            case R.id.tv_pet_name: // 昵称
                Intent modifyNameIntent = new Intent(this, ModifyNameActivity.class);
                modifyNameIntent.putExtra("name", petNameView.getText());
                startActivityForResult(modifyNameIntent, IntentConstant.REQUEST_MODIFY_NAME);
                break;

            case R.id.tv_sex: // 性别
                final IOSDialogFragment iosDialogFragment = new IOSDialogFragment();
                Bundle bundle = new Bundle();
                sexOptions.clear();
                sexOptions.add("男");
                sexOptions.add("女");
                bundle.putStringArrayList("list", sexOptions);

                iosDialogFragment.setArguments(bundle);
                iosDialogFragment.show(activity.getSupportFragmentManager(), "ios");
                // The listener is attached after show; the chosen string goes to onGenderSelected.
                iosDialogFragment.setDismissListener(string -> onGenderSelected(string));
                break;

            case R.id.tv_birthday:   //生日

                Calendar minDate = Calendar.getInstance();
                // Calendar months are zero-based, so this sets 1 February 1930 as the earliest
                // selectable date; the latest is the current moment.
                minDate.set(1930, 1, 1);

                Calendar maxDate = Calendar.getInstance();
                Date now = new Date();
                maxDate.setTime(now);
                // The type array enables only the year, month and day wheels. The picker opens at
                // the birthday held in calendar, so a second open starts where the last pick
                // ended.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        onBirthdaySelected(date, v);
                    }
                }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(calendar)// 如果不设置的话，默认是系统时间
                        .setRangDate(minDate, maxDate)
                        .setTitleText("")//标题
                        .setContentTextSize(22)//滚轮文字大小
                        .setBgColor(Color.parseColor("#F6F7F6"))//滚轮背景颜色
                        .setSubCalSize(20)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.text_yellow_fcc800))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.text_gray3))
                        .build();
                pvTime.show();
                break;

            case R.id.tv_realname: // 实名认证
                if (checkRealNameViewModel != null) {
                    CommonReq commonReq = new CommonReq();
                    // Real-name check request: the account id comes from the stored user, with a
                    // fixed source tag, the app version prefixed with V, and the current time in
                    // milliseconds as a string.
                    commonReq.setAccountId(SPManager.getInstance().getUser().accountId);
                    commonReq.setAccountSrc("ydapp");
                    commonReq.setAppVersion("V" + PackageUtils.getVersionName());
                    commonReq.setReqTime(String.valueOf(System.currentTimeMillis()));
                    checkRealNameViewModel.checkRealName(commonReq);
                }
                break;

            // 返回操作
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the view models' work and any pending avatar encryption so no result is delivered
        // after the activity is gone.
        if (userInfoViewModel != null) {
            userInfoViewModel.dispose();
        }

        if (checkRealNameViewModel != null) {
            checkRealNameViewModel.dispose();
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The analytics session is paused and resumed in step with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    private void loadLoginUser() {
        // Caches the stored user for saveUserInfo, which skips saving while this is null.
        userInfo = SPManager.getInstance().getUser();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Without a stored user there is no token or account id to send.
        if (SPManager.getInstance().getUser() == null) {
            return;
        }

        // 初始化req
        loginRequest.setAction("ydmbaccount.ydaccount.getLoginUserInfo");
        // The envelope carries app id, token, version and a millisecond timestamp in plain form;
        // only the JSON body is encrypted.
        loginRequest.setAppid(Config.getConfig("config_wutong_appid"));
        loginRequest.setOption(false);
        loginRequest.setReq_time(System.currentTimeMillis());
        loginRequest.setToken(SPManager.getInstance().getUser().token);
        loginRequest.setVersion("V2.0");

        // 初始化body
        loginData.setAccountId(SPManager.getInstance().getUser().accountId);
        loginData.setAccountSrc("ydapp");
        loginData.setReqTime(String.valueOf(System.currentTimeMillis()));

        // Gson turns the body {accountId, accountSrc "ydapp", reqTime} into JSON. The JSON is
        // encrypted with the configured app id, and the resulting string becomes the request's
        // data field.
        String dataStr = new Gson().toJson(loginData);
        String data = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), dataStr);
        loginRequest.setData(data);

        // 请求登录用户信息接口
        userInfoViewModel.getLoginUserInfo(loginRequest, true);
    }

    // 登录用户信息请求结果
    private void handleUserInfoResult(GetLoginUserInfoRes result) {
        // A null result only shows the server-busy toast.
        if (result == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        // 登录状态过期
        if ("TOKEN_EXPIRED".equals(result.getErrorcode())) {
            // Expired token: shows the server message, or a default when it is empty, then runs
            // the logout steps.
            UIUtils.showToastSafe(!TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "登录信息已过期，请重新登录");

            // 退出登录
            String accountId = SPManager.getInstance().getUser().accountId;
            // The account id was read before clearUser because the push alias unbinding needs it
            // afterwards.
            SPManager.getInstance().clearUser();
            // The auto-login flag in the public preferences is turned off along with the cleared
            // user.
            SPManager.getPublicSP().putBoolean("public_auto_login", false);

            // 通知推送服务移除别名
            PushManager.getInstance().unBindAlias(activity, accountId, true);

            // 打开登录界面
            ActivityStartManger.goToLoginActivityForLogout(activity);

            return;
        }

        GetLoginUserInfoRes.BodyBean body = result.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        // Any body code other than "200" runs the same logout steps as an expired token, but here
        // the toast comes after the login screen is launched.
        if (!"200".equals(body.getCode())) {

            // 退出登录
            String accountId = SPManager.getInstance().getUser().accountId;
            SPManager.getInstance().clearUser();
            SPManager.getPublicSP().putBoolean("public_auto_login", false);

            // 通知推送服务移除别名
            PushManager.getInstance().unBindAlias(activity, accountId, true);

            // 打开登录界面
            ActivityStartManger.goToLoginActivityForLogout(activity);


            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "登录信息已过期，请重新登录");
            return;
        }

        // On success, bindUserInfo fills the views and seeds updateData; a null data is ignored
        // there.
        final GetLoginUserInfoRes.BodyBean.DataBean data = body.getData();
        bindUserInfo(data);
    }

    // 实名认证结果
    private void handleRealNameResult(RealNameRes result) {
        // A verified account opens the details screen with name and number. Unverified or missing
        // data opens certification, and a null result only shows a toast.
        if (result != null) {
            RealNameRes.DataBean data = result.getData();
            if (data != null) {
                if (data.isIsReal()) {
                    ActivityStartManger.goToRealNameActivity(this, data.getRealName(), data.getRealNum());
                } else {
                    ActivityStartManger.goToCertificationActivity(this);
                }
            } else { // 账号未认证
                ActivityStartManger.goToCertificationActivity(this);
            }
        } else { // 未返回信息
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
        }
    }


    // 选择生日结果
    private void onBirthdaySelected(Date date, View v) {
        // Example: 5 March 1990 has MONTH 2, so the string is 1990-3-5; fields are not
        // zero-padded. The same calendar sets the date shown the next time the picker opens.
        calendar.setTime(date);
        String birthday = String.format(Locale.CHINA, "%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        birthdayView.setText(birthday);
        updateData.setBirthDay(birthday);
        saveUserInfo();
    }

    // 选择性别结果
    private void onGenderSelected(String gender) {
        // Only "男" maps to gender "1", and any other choice is sent as "0". This matches the
        // reverse mapping in bindUserInfo and the update observer.
        sexView.setText(gender);
        String genderString = "1";
        if (!gender.equals("男")) {
            genderString = "0";
        }
        updateData.setGender(genderString);
        saveUserInfo();
    }


    // 选择头像
    private void showAvatarPopup() {
        View contentView = UIUtils.inflate(R.layout.pop_my_choose_head);
        // Full-width popup anchored to the bottom of the main layout. The window behind is dimmed
        // to half opacity while it shows, and the dismiss listener restores it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        TextView mTakePhoto = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView mSelectPhoto = (TextView) contentView.findViewById(R.id.tv_select_from_album);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancel);
        // Camera and album options each go through a permission request first. The popup is passed
        // along so it can be dismissed after launch.
        mTakePhoto.setOnClickListener(view -> onTakePhotoClick(popupWindow, view));
        mSelectPhoto.setOnClickListener(view -> onPickAlbumClick(popupWindow, view));
        cancle.setOnClickListener(view -> onCancelPopupClick(popupWindow, view));
        popupWindow.setOnDismissListener(this::resetWindowAlpha);
        popupWindow.showAtLocation((View) findViewById(R.id.cl_main), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }


    // 保存裁剪后的图片
    private void saveCroppedBitmap(Intent data) {
        // The crop result bitmap comes from the "data" extra. If the extras are missing, the
        // bitmap stays null, so nothing is shown or uploaded, though the save call still runs.
        if (data == null) {
            return;
        }

        Bitmap bitmap = null;

        Bundle extras = data.getExtras();
        if (extras != null) {
            bitmap = (Bitmap) extras.get("data");
        }

        // The file name is the literal IMG, an underscore, then date and time to the second, with
        // no extension, placed in the icon directory.
        String fileName = DateFormatUtils.getStringByFormat(new Date(), "'IMG'_yyyyMMdd_HHmmss");
        String photoPath = FileUtils.getIconDir() + fileName;
        imagePath = photoPath;
        avatarBitmap = bitmap;
        DrawableUtils.saveBitMapToPath(this, bitmap, photoPath, 100, false);
        showAvatar(bitmap);
    }

    /**
     * Path of the last cropped avatar written by saveCroppedBitmap.
     */
    private String imagePath;

    private void cropCameraPhoto(Intent data) {
        // 走系统裁剪
        String path = FileUtils.getIconDir() + "crop.jpg";
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        systemFunctionManager.openPhotoCut(uri, 600, 600, null);
    }

    private void cropAlbumPhoto(Intent data) {
        // A missing intent or Uri means nothing was picked, so the method returns silently.
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        String path = null;
        // Before Q, the path is read from the DATA column of the returned row. From Q on, the last
        // path segment of the URI is used as the MediaStore _ID, and the DATA column is looked up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            }

            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing DATA column or an empty cursor gives a null path, which is reported below.
            path = column != -1 && cursor.moveToFirst() ? cursor.getString(column) : null;
            cursor.close();

        } else {
            String docId = uri.toString();
            // Example: a Uri ending in /media/42 gives id 42, which is looked up as _ID in the
            // external images table.
            String id = docId.substring(docId.lastIndexOf("/") + 1);

            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{id}, null);
            if (cursor == null) {
                return;
            }

            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }

        // A null path shows a toast and stops before any crop starts.
        if (path == null) {
            UIUtils.showToastSafe("imgPath is null");
            return;
        }

        final Uri cropUri;

        // The same provider switch as for the camera photo, applied to the resolved album file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(path));
        } else {
            cropUri = Uri.fromFile(new File(path));
        }


        systemFunctionManager.openPhotoCut(cropUri, 600, 600, null);
    }


    /**
     * Undoes the 0.5 dimming set when the avatar popup opened.
     */
    private void resetWindowAlpha() {
        backgroundAlpha(1.0f);
    }

    private void onTakePhotoClick(PopupWindow dialog, View v) {
        // takeCameraPhoto is passed to the permission helper as the action for camera and storage
        // access; it launches the camera first, then closes the popup.
        PermissionUtils.requestCameraAndStoragePermissions("拍照", this, () -> takeCameraPhoto(dialog));
    }

    private void takeCameraPhoto(PopupWindow dialog) {
        systemFunctionManager.openCamera(null);
        dialog.dismiss();
    }

    private void onPickAlbumClick(PopupWindow dialog, View v) {
        // Album access requests only storage permission; pickAlbumPhoto launches the gallery, then
        // closes the popup.
        PermissionUtils.requestStoragePermissions("相册", this, () -> pickAlbumPhoto(dialog));
    }

    private void pickAlbumPhoto(PopupWindow dialog) {
        systemFunctionManager.openAlbum();
        dialog.dismiss();
    }

    /**
     * Cancel only dismisses, which also triggers the alpha reset listener.
     */
    private static void onCancelPopupClick(PopupWindow dialog, View v) {
        dialog.dismiss();
    }

    private void showAvatar(Bitmap bitmap) {
        // A null bitmap stops here, so no upload starts without an image.
        if (bitmap == null) {
            return;
        }

        headImage.setImageBitmap(bitmap);

        // Every avatar shown after a crop is uploaded right away.
        uploadAvatar();
    }


    // 保存用户信息
    private void saveUserInfo() {
        // Nothing is saved until loadLoginUser has cached the stored user.
        if (userInfo == null) {
            return;
        }

        // Marks this as a profile update, so the observer refreshes views instead of reporting an
        // avatar upload.
        uploadingAvatar = false; // 更新用户信息

        // The local copy is saved, other screens are notified and success is shown before the
        // server replies. On a successful reply the observer repeats these steps.
        userInfo.name = updateData.getFullName();
        SPManager.getInstance().saveUser(userInfo);
        EventBus.getDefault().post(new refreshMemberInfoEvent());
        UIUtils.showToastSafe("更新成功");

        // 初始化req
        updateRequest.setAction("ydmbaccount.ydaccount.updateLoginUserInfo");
        updateRequest.setAppid(Config.getConfig("config_wutong_appid"));
        updateRequest.setOption(false);
        updateRequest.setReq_time(System.currentTimeMillis());
        updateRequest.setToken(SPManager.getInstance().getUser().token);
        updateRequest.setVersion("V2.0");

        // 初始化body
        updateData.setAccountId(SPManager.getInstance().getUser().accountId);
        updateData.setAccountSrc("ydapp");
        updateData.setReqTime(String.valueOf(System.currentTimeMillis()));

        // Profile updates are encrypted on the calling thread, unlike the avatar body.
        String dataStr = new Gson().toJson(updateData);
        String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataStr);
        updateRequest.setData(data);

        // 请求更新用户信息接口
        userInfoViewModel.updateLoginUserInfo(updateRequest, true);
    }

    // 上传头像
    private void uploadAvatar() {
        // Set before sending, so the shared observer reports an avatar upload.
        uploadingAvatar = true;// 上传头像

        // 初始化req
        updateRequest.setAction("ydmbaccount.ydaccount.updateLoginUserInfo");
        updateRequest.setAppid(Config.getConfig("config_wutong_appid"));
        updateRequest.setOption(false);
        updateRequest.setReq_time(System.currentTimeMillis());
        updateRequest.setToken(SPManager.getInstance().getUser().token);
        updateRequest.setVersion("V2.0");

        // 初始化body
        updateData.setAccountId(SPManager.getInstance().getUser().accountId);
        updateData.setAccountSrc("ydapp");
        // The avatar is turned into a string and stored in the shared body's faceBig, so name,
        // birthday and gender are sent with it.
        String bitmapStr = StringUtils.bitmapToString(avatarBitmap, 512);
        updateData.setFaceBig(bitmapStr);

        updateData.setReqTime(String.valueOf(System.currentTimeMillis()));
        // Serialization runs on the main thread; only the encryption below moves to the io
        // scheduler.
        String dataStr = new Gson().toJson(updateData);

        // The encrypted string is delivered on the main thread. There it becomes the request data
        // and the shared update call is made.
        Disposable disposable = Observable.create((ObservableEmitter<String> emitter) -> {
            encryptAvatar(dataStr, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                updateRequest.setData(data);

                // 请求更新用户信息接口
                userInfoViewModel.updateLoginUserInfo(updateRequest, true);
            }
        });

        disposables.add(disposable);
    }


    // 加密上传的头像
    private void encryptAvatar(String dataStr, ObservableEmitter emitter) throws Exception {
        // Encrypts with the configured app id and emits the single result to the upload
        // subscriber.
        String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataStr);
        emitter.onNext(data);
    }

    // 绑定用户信息
    private void bindUserInfo(GetLoginUserInfoRes.BodyBean.DataBean data) {
        // A null data leaves the views and updateData unchanged.
        if (data == null) {
            return;
        }

        //加载大图头像
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar_default_my).signature(new ObjectKey(System.currentTimeMillis()))
                .error(R.mipmap.avatar_default_my);
        // The signature uses the current time, so each bind makes a new cache key and the avatar
        // is fetched fresh instead of from Glide's cache. The default avatar covers loading and
        // errors.
        Glide.with(this).load(data.getFaceBig()).apply(requestOptions).into(headImage);

        petNameView.setText(StringUtils.checkString(data.getFullName()));
        // Gender "1" shows 男, and any other value shows 女.
        sexView.setText(StringUtils.checkString(data.getGender()).equals("1") ? "男" : "女");

        // An empty or null birthday shows 未设置.
        if (TextUtils.isEmpty(data.getBirthDay())) {
            birthdayView.setText("未设置");
        } else {
            birthdayView.setText(data.getBirthDay());
        }

        if (!data.isReal()) {
            realNameView.setText("未认证");
        } else {
            realNameView.setText("已认证");
            // Verified accounts lose the drawables around the text.
            realNameView.setCompoundDrawables(null, null, null, null);
        }

        // Copies the server values into updateData, so a later edit of one field sends the others
        // unchanged.
        updateData.setFullName(data.getFullName());
        updateData.setBirthDay(data.getBirthDay());
        updateData.setGender(data.getGender());
    }


    /**
     * Login info results go to handleUserInfoResult.
     */
    private Observer<GetLoginUserInfoRes> userInfoObserver = res -> handleUserInfoResult(res);

    /**
     * Shared by profile saves and avatar uploads; uploadingAvatar, set by whichever request
     * started last, decides which branch runs.
     */
    Observer<UpdateUserInfoRes> updateObserver = new Observer<UpdateUserInfoRes>() {
        @Override
        public void onChanged(@Nullable UpdateUserInfoRes res) {
            String serverBusy = "服务器繁忙, 请稍候再试";

            if (res == null) {
                UIUtils.showToastSafe(serverBusy);
                return;
            }

            UpdateUserInfoRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe(serverBusy);
                return;
            }

            // A body without data counts as a failure, and the server message is shown when
            // present.
            if (body.getData() == null) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : serverBusy);
                return;
            }

            if (uploadingAvatar) {
                UIUtils.showToastSafe("上传头像成功");
            } else {
                // Views are redrawn from updateData, which holds what was sent, with the same 1/0
                // gender mapping; the cached user's name is saved again.
                petNameView.setText(updateData.getFullName());
                birthdayView.setText(updateData.getBirthDay());
                sexView.setText("1".equals(updateData.getGender()) ? "男" : "女");
                userInfo.name = updateData.getFullName();
                SPManager.getInstance().saveUser(userInfo);
                UIUtils.showToastSafe("更新成功");
            }

            // 通知我的页面更新用户信息
            EventBus.getDefault().post(new refreshMemberInfoEvent());
        }
    };

    /**
     * Real-name check results go to handleRealNameResult.
     */
    private Observer<RealNameRes> realNameObserver = res -> handleRealNameResult(res);
}

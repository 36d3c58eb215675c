/*
 * Shows and edits the signed-in user's profile: full name, nickname, gender, ID card number,
 * mobile, email and a head photo. loadUserData reads the stored user and requests the profile. It
 * shows the head photo from a locally cached file path, or, when no path is cached, from a URL
 * fetched from the server. Tapping the head opens a camera/album popup; each picked image goes
 * through photoPicker's crop step, and the cropped bitmap is saved to a timestamped file, kept in
 * headBitmap and photoPath, and shown. The top-right button validates the fields, uploads
 * headBitmap if a crop happened, and submits the fields; a successful update posts
 * MyPageRefreshEvent and closes the page.
 */
package com.prisalin.app.function.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.my.event.MyPageRefreshEvent;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.net.GetFaceReq;
import com.prisalin.app.function.my.net.GetFaceRes;
import com.prisalin.app.function.my.net.UploadHeadPhotoReq;
import com.prisalin.app.function.my.net.UploadHeadPhotoRes;
import com.prisalin.app.function.my.net.UserInfoDisplayReq;
import com.prisalin.app.function.my.net.UserInfoDisplayRes;
import com.prisalin.app.function.my.net.UserInfoUpdateReq;
import com.prisalin.app.function.my.net.UserInfoUpdateRes;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;

/**
 * 身份资料Activity
 */

public class UserInfoActivity extends BaseActivity {
    private ImageView headImage;
    private RelativeLayout headLayout;
    private EditText nameEdit;
    private LinearLayout nameLayout;
    private EditText nickNameEdit;
    private LinearLayout nickNameLayout;
    private EditText cardIdEdit;
    private LinearLayout cardIdLayout;
    private EditText phoneEdit;
    private LinearLayout phoneLayout;
    private EditText emailEdit;
    private LinearLayout emailLayout;
    private LinearLayout mainLayout;
    private TextView manText;
    private TextView womanText;
    private LinearLayout sexLayout;
    /**
     * Cropped head photo waiting to be uploaded. Only handleCropResult sets it, so the upload on
     * submit happens only after a crop on this page; onDestroy recycles it.
     */
    private Bitmap headBitmap;
    /**
     * Stored user read in loadUserData; every request builder reads its accountId, so none of them
     * may run before loadUserData has set it.
     */
    private UserInfo userInfo;
    /**
     * Obtained in init and used to open the camera, the album and the crop screen.
     */
    private SystemFunctionManager photoPicker;
    /**
     * File the latest cropped photo was saved to; it is written to the user preferences only after
     * the upload succeeds, so later loads show it from disk instead of asking the server.
     */
    private String photoPath;

    /**
     * Profile response handler: a missing body or data gives the generic busy toast, a false
     * result shows the server remark (or the generic text when the remark is empty), and only a
     * full success reaches showUserInfo.
     */
    private RequestCallback<UserInfoDisplayReq, UserInfoDisplayRes> displayRequest = new RequestCallback<UserInfoDisplayReq, UserInfoDisplayRes>(this) {
        @Override
        public void onTrueMsg(UserInfoDisplayReq userInfoDisplayReq, UserInfoDisplayRes userInfoDisplayRes) {
            UserInfoDisplayRes.Response body = userInfoDisplayRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }
            UserInfoDisplayRes.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            //显示信息
            showUserInfo(data);
        }
    };

    /**
     * Head photo URL handler with the same body and result checks as displayRequest; isShowLoading
     * returns false here, while displayRequest and updateRequest keep the base behaviour.
     */
    private RequestCallback<GetFaceReq, GetFaceRes> faceRequest = new RequestCallback<GetFaceReq, GetFaceRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetFaceReq getFaceReq, GetFaceRes getFaceRes) {
            GetFaceRes.Response body = getFaceRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }
            // Backslashes are stripped from the returned URL before it is loaded; if there is none
            // or nothing is left, the current head image stays as it is.
            String url = StringUtils.checkString(body.getData()).replace("\\", "");
            if (!StringUtils.isEmpty(url)) {
                // On a failed load Picasso puts the default profile drawable into headImage
                // instead of leaving the old image.
                Picasso.with(UserInfoActivity.this.mContext)
                        .load(url)
                        .error(R.drawable.common_userprofilebutton)
                        .into(headImage);
            }
        }
    };

    /**
     * On success the path of the uploaded photo is cached; on any failure the cache is left alone,
     * so the next load still fetches the head photo from the server.
     */
    private RequestCallback<UploadHeadPhotoReq, UploadHeadPhotoRes> uploadHeadRequest = new RequestCallback<UploadHeadPhotoReq, UploadHeadPhotoRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(UploadHeadPhotoReq uploadHeadPhotoReq, UploadHeadPhotoRes uploadHeadPhotoRes) {
            UploadHeadPhotoRes.Response body = uploadHeadPhotoRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }
            //上传成功为本地缓存设值
            SPManager.getUserSP().putString("user_head_photo_path", photoPath);
        }
    };

    /**
     * Only a successful update closes the page, through notifyUserInfoUpdated; a failure keeps the
     * page open with the entered values so the user can correct and resubmit.
     */
    private RequestCallback<UserInfoUpdateReq, UserInfoUpdateRes> updateRequest = new RequestCallback<UserInfoUpdateReq, UserInfoUpdateRes>(this) {

        @Override
        public void onTrueMsg(UserInfoUpdateReq userInfoUpdateReq, UserInfoUpdateRes userInfoUpdateRes) {
            UserInfoUpdateRes.Response body = userInfoUpdateRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }
            UIUtils.showToastSafe("更新成功");
            notifyUserInfoUpdated();
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_user_info);
        checkLoginStatus(true);
        photoPicker = SystemFunctionManager.getInstance(mContext);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.user_info));
        setTopRightText(getResources().getString(R.string.complete));
        // The top-right "complete" button goes through clickListener, whose R.id.right case
        // validates and submits.
        mTopRight.setOnClickListener(clickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        headImage = (ImageView) findViewById(R.id.iv_head);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        nameEdit = (EditText) findViewById(R.id.et_name);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);
        nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
        nickNameLayout = (LinearLayout) findViewById(R.id.ll_nick_name);
        manText = (TextView) findViewById(R.id.tv_sex_man);
        womanText = (TextView) findViewById(R.id.tv_sex_woman);
        sexLayout = (LinearLayout) findViewById(R.id.ll_sex);
        cardIdEdit = (EditText) findViewById(R.id.et_card_id);
        cardIdLayout = (LinearLayout) findViewById(R.id.ll_card_id);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        emailEdit = (EditText) findViewById(R.id.et_email);
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);

        // Of the views registered here, clickListener has cases only for rl_head, tv_sex_man and
        // tv_sex_woman; the top-right button is registered in initActionBar.
        headLayout.setOnClickListener(clickListener);
        nameLayout.setOnClickListener(clickListener);
        nickNameLayout.setOnClickListener(clickListener);
        manText.setOnClickListener(clickListener);
        womanText.setOnClickListener(clickListener);
        sexLayout.setOnClickListener(clickListener);
        cardIdLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        emailLayout.setOnClickListener(clickListener);
        mainLayout.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a login nothing is requested here; loading then happens when the login screen
        // returns REQUEST_LOGIN_FROM with RESULT_LOGIN_FROM in onActivityResult.
        if (SPManager.getInstance().isLogin()) {
            loadUserData();
        }
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Requests member.account.find for userInfo.accountId; the answer arrives in
        // displayRequest, which fills the fields through showUserInfo.
        UserInfoDisplayReq userInfoDisplayReq = new UserInfoDisplayReq();
        UserInfoDisplayReq.Request userInfoDisplayReqData = new UserInfoDisplayReq.Request();
        userInfoDisplayReqData.setAccountId(userInfo.accountId);
        userInfoDisplayReq.setAction("member.account.find");
        userInfoDisplayReq.setVersion("V2.0");
        userInfoDisplayReq.setData(userInfoDisplayReqData);
        displayRequest.sendPostStringAsyncRequest(userInfoDisplayReq, true);
    }

    /**
     * Fills the edit fields from the profile, turning null values into strings through
     * checkString, and sets only the head background; the head image itself comes from Picasso or
     * showHeadBitmap.
     */
    private void showUserInfo(UserInfoDisplayRes.DataBean data) {
        if (data != null) {
            headImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_userprofilebutton));
            nameEdit.setText(StringUtils.checkString(data.getFullName()));
            nickNameEdit.setText(StringUtils.checkString(data.getNickName()));
            phoneEdit.setText(StringUtils.checkString(data.getMobile()));
            cardIdEdit.setText(StringUtils.checkString(data.getIdCard()));
            emailEdit.setText(StringUtils.checkString(data.getEmail()));
            String gender = data.getGender();
            if (!StringUtils.isEmpty(gender)) {
                // Gender "0" selects woman and "1" selects man; any other non-empty value, such as
                // "2", leaves both selections as they were, while an empty gender falls back to
                // man.
                switch (gender) {
                    //性别:1-男,0-女
                    case "0":
                        manText.setSelected(false);
                        womanText.setSelected(true);
                        break;
                    case "1":
                        manText.setSelected(true);
                        womanText.setSelected(false);
                        break;
                }
            }else{
                manText.setSelected(true);
                womanText.setSelected(false);
            }
        }
    }

    /**
     * 获取头像
     */
    private void loadHeadPhoto() {
        // Asks member.account.find_face for the head photo URL; used only when no cached photo
        // path exists.
        GetFaceReq req = new GetFaceReq();
        GetFaceReq.Request reqData = new GetFaceReq.Request();
        reqData.setAccountId(userInfo.accountId);
        req.setAction("member.account.find_face");
        req.setVersion("V2.0");
        req.setData(reqData);
        faceRequest.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 上传头像
     */
    private void uploadHeadPhoto() {
        // The bitmap is encoded to a string by StringUtils.bitmapToString and sent in the img
        // field; the caller checks that headBitmap is not null before calling.
        UploadHeadPhotoReq req = new UploadHeadPhotoReq();
        UploadHeadPhotoReq.Request reqData = new UploadHeadPhotoReq.Request();
        reqData.setAccountId(userInfo.accountId);
        reqData.setImg(StringUtils.bitmapToString(headBitmap));
        req.setAction("member.account.update_face");
        req.setVersion("V2.0");
        req.setData(reqData);
        uploadHeadRequest.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 提交基本资料
     */
    private void submitUserInfo() {
        // Reads every field from the views at submit time, trimmed and passed through checkString,
        // so what is sent is what is on screen, not the loaded profile.
        UserInfoUpdateReq req = new UserInfoUpdateReq();
        UserInfoUpdateReq.Request reqData = new UserInfoUpdateReq.Request();
        reqData.setAccountId(userInfo.accountId);
        reqData.setFullName(StringUtils.checkString(nameEdit.getText().toString().trim()));
        //性别:1-男,0-女
        if (manText.isSelected()) {
            reqData.setGender("1");
        } else {
            reqData.setGender("0");
        }
        reqData.setIdCard(StringUtils.checkString(cardIdEdit.getText().toString().trim()));
        reqData.setMobile(StringUtils.checkString(phoneEdit.getText().toString().trim()));
        reqData.setNickName(StringUtils.checkString(nickNameEdit.getText().toString().trim()));
        reqData.setEmail(StringUtils.checkString(emailEdit.getText().toString().trim()));
        req.setAction("member.account.update");
        req.setVersion("V2.0");
        req.setData(reqData);
        updateRequest.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 发送用户信息更新事件并关闭页面
     */
    private void notifyUserInfoUpdated() {
        // The event is posted before finish so listening pages can refresh while this page closes.
        MyPageRefreshEvent event = new MyPageRefreshEvent();
        EventBus.getDefault().post(event);
        this.finish();
    }

    /**
     * 获取头像的弹层
     */
    private void showHeadPickerPopup() {
        // Builds a bottom-anchored popup with camera, album and cancel entries; each entry
        // dismisses the popup, and the dismiss listener restores the background alpha, so every
        // way of closing undoes the dimming.
        final View popView = UIUtils.inflate(R.layout.pop_choose_head);
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置所见点击弹窗的外边可以关闭
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        TextView camera = (TextView) popView.findViewById(R.id.tv_photo);
        TextView album = (TextView) popView.findViewById(R.id.tv_select_from_album);
        TextView cancel = (TextView) popView.findViewById(R.id.tv_cancel);

        camera.setTextColor(getResources().getColor(R.color.text_main_black));
        album.setTextColor(getResources().getColor(R.color.text_prompt_gray));
        cancel.setTextColor(getResources().getColor(R.color.text_prompt_gray));

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPicker.openCamera(null);
                popupWindow.dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPicker.openAlbum();
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        //设置好参数之后再show
        popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
        // Dimming is applied after the popup is shown; onDismiss sets it back to 1.0.
        backgroundAlpha(0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each camera, album and crop result is used only when resultCode is RESULT_OK.
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            //拍照
            handleCameraResult(data);
        }
        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && Activity.RESULT_OK == resultCode) {
            //相册
            handleAlbumResult(data);
        }
        if (IntentConstant.REQUEST_PHOTO_CUT == requestCode && Activity.RESULT_OK == resultCode) {
            handleCropResult(data);
        }

        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            //加载个人信息
            loadUserData();
        }
    }

    /**
     * 加载用户数据
     */
    private void loadUserData() {
        // userInfo must be set first because both loadUserInfo and loadHeadPhoto read its
        // accountId. A cached path is decoded with a 480 by 800 bound; if decoding returns null,
        // showHeadBitmap ignores it and the server is not asked for the photo.
        userInfo = SPManager.getInstance().getUser();
        loadUserInfo();
        String headPath = SPManager.getUserSP().getString("user_head_photo_path", "");
        if (StringUtils.isEmpty(headPath)) {
            loadHeadPhoto();
        } else {
            //加载头像
            Bitmap bitmap = DrawableUtils.getBitmapFromPath(headPath, 480, 800);
            showHeadBitmap(bitmap);
        }
    }

    /**
     * 裁剪（相册）的时候，将返回的结果放置到Crop中
     *
     * @param data
     */
    private void handleAlbumResult(Intent data) {
        // Turns the album's content Uri into a file path and opens the crop screen on it; a null
        // intent, null cursor, missing DATA column or empty result ends the flow without cropping.
        if (data != null) {
            Uri uri = data.getData();
            Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read, and its DATA column is taken as the file path for the
                // crop input.
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String document_id = column != -1 && cursor.moveToFirst() ? cursor.getString(column) : null;
                cursor.close();
                if (document_id == null) {
                    return;
                }
                File file = new File(document_id);
                photoPicker.openPhotoCut(Uri.fromFile(file), 1, 1, null);
            }
        }
    }

    /**
     * 裁剪（相机）的时候，将返回结果放到Crop当中
     *
     * @param data
     */
    private void handleCameraResult(Intent data) {
        // The thumbnail bitmap in the "data" extra is saved to one fixed temp file in the icon
        // directory, overwritten on each capture, and that file is handed to the crop screen.
        if (data != null) {
            Bundle extras = data.getExtras();
            Bitmap photo = null;
            if (extras != null) {
                photo = (Bitmap) extras.get("data");//返回的数据格式是Bitmap类型，所以要把返回的数据保存为图片使用
            }
            String path = FileUtils.getIconDir() + "temp";
            DrawableUtils.saveBitMapToPath(this, photo, path, 100, true);
            photoPicker.openPhotoCut(Uri.fromFile(new File(path)), 1, 1, null);
        }
    }

    /**
     * 对裁剪的图片进行操作
     *
     * @param data
     */
    private void handleCropResult(Intent data) {
        // Takes the cropped bitmap from the "data" extra, saves it under a new timestamped name
        // and shows it.
        if (data != null) {
            Bitmap photo = null;
            Bundle extras = data.getExtras();
            //该数据是从裁剪中直接获得的
            if (extras != null) {
                photo = (Bitmap) extras.get("data");
            }
            //定义路径
            String timeFormat = "'IMG'_yyyyMMdd_HHmmss";
            String time = DateFormatUtils.getStringByFormat(new Date(), timeFormat);
            photoPath = FileUtils.getIconDir() + time;
            // Setting headBitmap arms the upload on the next submit, and photoPath is what
            // uploadHeadRequest caches once the upload succeeds.
            headBitmap = photo;
            //保存到本地
            DrawableUtils.saveBitMapToPath(this, photo, photoPath, 100, false);
            showHeadBitmap(photo);
        }
    }

    /**
     * 显示裁剪（压缩）过的图片
     *
     * @param photo
     */
    private void showHeadBitmap(Bitmap photo) {
        // A null bitmap leaves the current head image untouched.
        if (photo != null) {
            headImage.setImageBitmap(photo);
        }
    }

    /**
     * 校验输入信息
     *
     * @return 全部合法时为true
     */
    private boolean validateInput(EditText nameEdit, EditText nickNameEdit, EditText cardIdEdit, EditText phoneEdit, EditText emailEdit) {
        if (nameEdit != null) {
            //姓名
            String name = nameEdit.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                //不再检查空
            } else {
                //姓名中不能包含表情
                if (CheckUtils.isEmoji(name)) {
                    UIUtils.showToastSafe("不能包含表情");
                    nameEdit.requestFocus();
                    return false;
                }
                if (CheckUtils.isSpecialChar(name)) {
                    UIUtils.showToastSafe("不能输入特殊字符");
                    nameEdit.requestFocus();
                    return false;
                }
            }
        }
        if (nickNameEdit != null) {
            //昵称是否为null无所谓
            String nickName = nickNameEdit.getText().toString().trim();
            if (!StringUtils.isEmpty(nickName) && CheckUtils.isEmoji(nickName)) {
                UIUtils.showToastSafe("不能包含表情");
                nickNameEdit.requestFocus();
                return false;
            }
            if (CheckUtils.isSpecialChar(nickName)) {
                UIUtils.showToastSafe("不能输入特殊字符");
                nickNameEdit.requestFocus();
                return false;
            }
        }

        if (cardIdEdit != null) {
            //身份证号
            String cardId = cardIdEdit.getText().toString().trim();
            // checkIDCardValid returns an empty string for a valid number and a message otherwise.
            // The message is shown only for a non-empty number, so an empty field passes.
            String result = CheckUtils.checkIDCardValid(cardId);
            if (StringUtils.isEmpty(cardId)|| "".equals(result)) {
                //不再检查空
            } else {
                UIUtils.showToastSafe(result);
                return false;
            }
        }

        if (phoneEdit != null) {
            //电话
            String phone = phoneEdit.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                UIUtils.showToastSafe("手机号不能为空");
                phoneEdit.requestFocus();
                return false;
            } else {
                // A non-empty number is kept only if checkMobile accepts it; otherwise the toast
                // is shown and focus moves to the phone field.
                if (CheckUtils.checkMobile(phone, false)) {
                } else {
                    UIUtils.showToastSafe("无效电话号码");
                    phoneEdit.requestFocus();
                    return false;
                }
            }
        }
        if (emailEdit != null) {
            //邮箱
            String email = emailEdit.getText().toString().trim();
            if (StringUtils.isEmpty(email)) {
                //不再检查空
            } else {
                // A non-empty email that checkEmail rejects fails validation; an empty email
                // passes.
                if (CheckUtils.checkEmail(email)) {
                } else {
                    UIUtils.showToastSafe("无效邮箱");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 事件点击
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views with no case here, such as the name or email rows, trigger nothing.
            switch (view.getId()) {
                case R.id.rl_head:
                    //点击头像框收起键盘
                    KeyBoardUtils.hideKeyboard(getWindow());
                    //点击头像
                    showHeadPickerPopup();
                    break;
                case R.id.tv_sex_man:
                    //点击男
                    manText.setSelected(true);
                    womanText.setSelected(false);
                    break;
                case R.id.tv_sex_woman:
                    //点击女
                    womanText.setSelected(true);
                    manText.setSelected(false);
                    break;
                // The upload and the update are sent one after the other without waiting for each
                // other; the update's success closes the page on its own.
                case R.id.right:
                    //点击完成按钮
                    //点击完成按钮收起键盘
                    KeyBoardUtils.hideKeyboard(getWindow());
                    //验证数据合法性
                    boolean result = validateInput(nameEdit, nickNameEdit, cardIdEdit, phoneEdit, emailEdit);
                    if (result) {
                        //上传头像
                        if (headBitmap != null) {
                            uploadHeadPhoto();
                        }
                        //提交信息
                        submitUserInfo();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so their callbacks do not touch views after the page is
        // destroyed. The head upload touches no views and is left to finish, since a successful
        // update closes the page while it may still be on its way.
        if (displayRequest != null) displayRequest.cancel();
        if (faceRequest != null) faceRequest.cancel();
        if (updateRequest != null) updateRequest.cancel();

        //清理Bitmap
        if (headBitmap != null && !headBitmap.isRecycled()) {
            headBitmap.recycle();
            headBitmap = null;
        }
    }
}

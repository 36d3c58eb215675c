/*
 * Turns free text, a voice transcript or a photo into parsed receiver records and passes them,
 * with the user's default sender, to the batch-send screen. Typed text is sent for analysis
 * directly. A voice result is analyzed and then previewed in a popup. An image taken with the
 * camera or picked from the album goes through cropping; the cropped image returned under request
 * code 203 is shown and sent for OCR, and the recognized text is written into the input for the
 * user to analyze. All requests go through one AboutAddressViewModel, whose three LiveData streams
 * feed the observers registered in initViewModel.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.DrawableUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.fragment.SpeechDialogFragment;
import com.prisalin.app.function.address.fragment.PrisalinSpeechListener;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.net.DefaultAddressRes;
import com.prisalin.app.function.address.net.OCRReq;
import com.prisalin.app.function.address.net.OCRRes;
import com.prisalin.app.function.address.net.SimpleReq;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.model.BatchSendData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc:智能解析
 */
public class AnalyzeActivity extends BaseLifecycleActivity implements View.OnClickListener {

    /**
     * Set on each analyzeAddress call and read when the analysis response arrives: true shows the
     * preview popup first, false opens batch send at once. Only the latest call's mode is kept, so
     * a second request sent before the first answers decides how both are shown.
     */
    private boolean pasteOnResult;
    /**
     * Heading for the preview popup; null on the typed-text path, which never shows the popup.
     */
    private String pasteTitle;

    /**
     * Kept as a field so the popup's buttons and onDestroy can dismiss it; each showPasteDialog
     * call replaces it.
     */
    private PopupWindow pastePopup;
    /**
     * Kept so onDestroy can dismiss the voice dialog.
     */
    private SpeechDialogFragment speechDialog;

    private EditText addressInput;
    private TextView analyzeButton;
    private TextView clearButton;
    private RelativeLayout selectImageLayout;
    private ImageView selectedImageView;
    /**
     * Passed to AddressInfo.convertBeanToInfo when the default sender response is converted.
     */
    private AreaModelService areaModelService;
    private AboutAddressViewModel viewModel;
    private SystemFunctionManager systemFunctionManager;
    /**
     * Default sender; stays null until the default-address response passes every check with data.
     * It is passed as is to batch send, and its null case picks editor type 0 instead of 2 in
     * onClick.
     */
    private AddressInfo addressInfo;

    /**
     * Keeps the clear and analyze buttons in step with the input. Clearing with setText("") also
     * runs afterTextChanged, so the buttons reset without extra code.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text counts, even spaces only; the analyze click trims the text before
            // sending it.
            if (s.length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
                analyzeButton.setEnabled(true);
                analyzeButton.setSelected(true);
            } else {
                clearButton.setVisibility(View.GONE);
                analyzeButton.setEnabled(false);
                analyzeButton.setSelected(false);
            }
        }
    };

    /**
     * Receives the OCR response. Null shows a server-busy toast and a false result shows an
     * image-failure toast. On success the fields are joined into one string and placed in the
     * input, which enables the analyze button but does not start analysis.
     */
    private Observer<OCRRes.Response> ocrObserver = new Observer<OCRRes.Response>() {
        @Override
        public void onChanged(@Nullable OCRRes.Response ocrRes) {
            if (ocrRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (ocrRes.isResult()) {
                OCRRes.Response.DataBean data = ocrRes.getData();

                String province = data.getProvince();
                String city = data.getCity();
                String area = data.getDistrict();

                // For the four municipalities checked here the province is replaced by its full
                // name and the city is blanked. Example: province "上海", city "上海市", district
                // "浦东新区" gives "上海市  浦东新区", with two spaces because the format below still adds
                // both separators.
                if (!StringUtils.isEmpty(province)) {
                    if (province.contains("上海")) {//上海
                        province = "上海市";
                        city = "";
                    } else if (province.contains("北京")) {//北京
                        province = "北京市";
                        city = "";
                    } else if (province.contains("重庆")) {//重庆
                        province = "重庆市";
                        city = "";
                    } else if (province.contains("天津")) {//天津
                        province = "天津市";
                        city = "";
                    }
                }

                // String.format writes "null" for any null part, and the concatenation below does
                // the same for a null name, phone or detail.
                String receiverAddress = String.format("%s %s %s", province, city, area);
                String receiverInfo = data.getName() + data.getPhone() + receiverAddress + data.getDetail_address();

                addressInput.setText(receiverInfo);
            } else {
                UIUtils.showToastSafe("图片解析失败");
            }
        }
    };

    /**
     * Turns the analysis response into BatchOrderReceiver entries. A null response shows a failure
     * toast. A missing body, missing data or empty list returns without any message. Null text
     * fields become "", weight is fixed at "1", privacy at "0", and the goods description gives
     * both the special code and the single item.
     */
    private Observer<AnalysisAdressRes> analysisObserver = new Observer<AnalysisAdressRes>() {
        @Override
        public void onChanged(@Nullable AnalysisAdressRes analysisAdressRes) {
            if (analysisAdressRes != null) {
                AnalysisAdressRes.BodyBean body = analysisAdressRes.getBody();
                if (body == null) {
                    return;
                }
                AnalysisAdressRes.BodyBean.DataBean dataBean = body.getData();
                if (dataBean == null) {
                    return;
                }

                List<AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean> allAddrList = dataBean.getAllAddrList();
                if (allAddrList == null || allAddrList.isEmpty()) {
                    return;
                }

                ArrayList<BatchOrderReceiver> list = new ArrayList<>();
                for (AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean data : allAddrList) {
                    BatchOrderReceiver loa = new BatchOrderReceiver();
                    // The response flags an error address; the entry stores the opposite as
                    // trueAdr.
                    loa.setTrueAdr(!data.isIsErrorAdr());
                    BatchSendData.Contact.Receiver receiver = new BatchSendData.Contact.Receiver();
                    receiver.setReceiverName(data.getReceiverName() == null ? "" : data.getReceiverName());
                    receiver.setReceiverProvince(data.getReceiverProvince() == null ? "" : data.getReceiverProvince());
                    receiver.setReceiverCity(data.getReceiverCity() == null ? "" : data.getReceiverCity());
                    receiver.setReceiverArea(data.getReceiverArea() == null ? "" : data.getReceiverArea());
                    receiver.setReceiverAddress(data.getReceiverAddress() == null ? "" : data.getReceiverAddress());
                    receiver.setReceiverMobile(data.getReceiverMobile() == null ? "" : data.getReceiverMobile());
                    receiver.setSpecial(GoodsType.getTypeByDes(data.getReceiverGoods()).getCode());
                    receiver.setWeight("1");
                    receiver.setPrivacyOrder("0");
                    setReceiverItems(data.getReceiverGoods(), receiver);
                    loa.setReceiver(receiver);
                    list.add(loa);
                }

                // The mode chosen in analyzeAddress decides whether the user sees a preview or
                // goes straight to batch send.
                if (pasteOnResult) {//粘贴解析的先弹窗提示
                    showPasteDialog(pasteTitle, list);
                } else {
                    ActivityStartManger.goToBatchSendActivity(AnalyzeActivity.this, addressInfo, list);
                }

            } else {
                UIUtils.showToastSafe("地址解析失败，请重试");
            }
        }
    };

    /**
     * Records how the result should be shown, then builds the address-analysis request. The
     * envelope carries the action, the appid from config, the stored user's token, version "V2.0"
     * and the time. The receiver text and account go into a data bean, which is serialized to JSON
     * with Gson and passed through CryptoUtil.encryptData with the same appid before being set as
     * data. The answer arrives in analysisObserver.
     */
    private void analyzeAddress(String title, String receiverInfo, boolean onResult){
        pasteOnResult = onResult;
        pasteTitle = title;
        AnalysisAdressReq req = new AnalysisAdressReq();
        req.setAction("ydmbaddress.ydaddress.AddrAnalysis");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        AnalysisAdressReq.DataBean dataBean = new AnalysisAdressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setReceiverInfo(receiverInfo);
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        String data = CryptoUtil.encryptData(AnalyzeActivity.this, Config.getConfig("config_wutong_appid"), json);
        req.setData(data);
        viewModel.analysisAddress(req, true);
    }

    /**
     * Checks run in this order: null response, expired token, missing body, body code other than
     * "200", missing data. Each failure except missing data shows a toast, and addressInfo is only
     * set when all checks pass.
     */
    private Observer<DefaultAddressRes> defaultAddressObserver = new Observer<DefaultAddressRes>() {
        @Override
        public void onChanged(@Nullable DefaultAddressRes defaultAddressRes) {
            if (defaultAddressRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // On an expired token the user is logged out locally. Auto-login is turned off, the
            // push alias is unbound and the login screen opens; the observer then stops.
            if ("TOKEN_EXPIRED".equals(defaultAddressRes.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(defaultAddressRes.getMsg()) ? "登录信息已过期，请重新登录" : defaultAddressRes.getMsg());

                // The account id is read before clearUser runs and is then used to unbind the push
                // alias.
                String accountId = SPManager.getInstance().getUser().accountId;

                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(activity, accountId, true);
                ActivityStartManger.goToLoginActivityForLogout(activity);

                return;
            }

            DefaultAddressRes.BodyBean body = defaultAddressRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!"200".equals(body.getCode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMsg()) ? "服务器繁忙, 请稍候再试" : body.getMsg());
                return;
            }

            DefaultAddressRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            addressInfo = AddressInfo.convertBeanToInfo(data, areaModelService);
        }
    };

    /**
     * Creates the view model and binds all three observers with this activity as lifecycle owner,
     * so results are delivered only while the activity is active.
     */
    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        viewModel.getDefaultAddressSignLivedata().observe(this, defaultAddressObserver);
        viewModel.getAnalysisAddressLiveData().observe(this, analysisObserver);
        viewModel.getOcrLiveData().observe(this, ocrObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();

        // Login is checked before the layout is set.
        checkLoginStatus(true);
        setContentView(R.layout.activity_intelli_analyze);
        areaModelService = new AreaModelService();
        systemFunctionManager = SystemFunctionManager.getInstance(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("智能解析");
        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    /**
     * Looks up the input, buttons and image preview, and routes the mic, picture, close-image,
     * clear and analyze clicks to onClick.
     */
    @Override
    protected void initView() {
        addressInput = (EditText) findViewById(R.id.et_analyze);
        analyzeButton = (TextView) findViewById(R.id.tv_analyze);
        clearButton = (TextView) findViewById(R.id.tv_clear_content);

        selectImageLayout = (RelativeLayout) findViewById(R.id.rl_show_select_image);
        selectedImageView = (ImageView) findViewById(R.id.iv_show_image);

        ImageView closeSelectImage = (ImageView) findViewById(R.id.iv_close_image);
        closeSelectImage.setOnClickListener(this);
        findViewById(R.id.iv_mic).setOnClickListener(this);
        findViewById(R.id.iv_pic).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        analyzeButton.setOnClickListener(this);

        addressInput.addTextChangedListener(addressTextWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default sender is requested once each time the activity is created, after
        // super.onCreate has run.
        requestDefaultAddress();
    }

    //查询用于解析地址的默认寄件人信息
    private void requestDefaultAddress() {
        // Without a stored user it returns early and addressInfo stays null. Otherwise the request
        // is built like the one in analyzeAddress, but without receiver text and with the
        // application context passed to encryption.
        UserInfo user = SPManager.getInstance().getUser();
        SimpleReq defaultAddressReq = new SimpleReq();

        if (user == null)
            return;

        defaultAddressReq.setAction("ydmbaddress.ydaddress.qryAddrDefault");
        defaultAddressReq.setAppid(Config.getConfig("config_wutong_appid"));
        defaultAddressReq.setOption(false);
        defaultAddressReq.setToken(user.token);
        defaultAddressReq.setReq_time(System.currentTimeMillis());
        defaultAddressReq.setVersion("V2.0");
        SimpleReq.DataBean dataBean = new SimpleReq.DataBean();
        dataBean.setAccountId(user.accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        String data = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), json);
        defaultAddressReq.setData(data);

        viewModel.getDeafultAddressSign(defaultAddressReq, true);
    }

    /**
     * Each request code is checked on its own and only on RESULT_OK. A camera result is cropped
     * from the shared crop.jpg file. An album result is cropped from the picked Uri. A photo-cut
     * result is saved to disk. Code 203 carries the cropped image to display and recognize.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (IntentConstant.REQUEST_SYSTEM_CAMERA == requestCode && RESULT_OK == resultCode) {
            cropCameraPhoto();
        }
        if (IntentConstant.REQUEST_SYSTEM_ALBUM == requestCode && RESULT_OK == resultCode) {
            handleAlbumResult(data);
        }
        if (IntentConstant.REQUEST_PHOTO_CUT == requestCode && RESULT_OK == resultCode) {
            saveCroppedPhoto(data);
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            if(data == null){
                return;
            }
            // The cropped image's Uri comes from the "crop" extra of the result.
            Uri u = data.getParcelableExtra("crop");

            try {
                Bitmap bitmap = BitmapUtil.getBitmapFormUri(AnalyzeActivity.this, u);
                showSelectedImage(bitmap);
                // Removes the temporary crop.jpg written for camera cropping; the path matches the
                // one in cropCameraPhoto.
                File file = new File(FileUtils.getIconDir() + "crop.jpg");
                file.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The cropped image's Uri is deleted whether decoding succeeded or threw.
                getContentResolver().delete(u, null, null);
            }
        }

    }

    /**
     * A final speech result goes to analysis in preview mode, with the voice-recognition heading
     * shown on the popup.
     */
    private PrisalinSpeechListener speechListener = new PrisalinSpeechListener() {

        @Override
        public void onAsrFinalResult(String result) {
            analyzeAddress("语音识别结果", result, true);
        }

        @Override
        public void onDismiss() {

        }
    };

    // 弹出语音
    private void showSpeechDialog() {
        // A new dialog is created on each call and held in the field so it can be dismissed later.
        speechDialog = new SpeechDialogFragment();
        speechDialog.setPrisalinSpeechListener(speechListener);
        speechDialog.show(getFragmentManager(), "speech");
    }

    /**
     * Dispatches clicks by view id. Ids without a case fall to the default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int viewId = v.getId();
        switch (viewId) {
            // A logged-in user opens the address book with request code 0; otherwise the login
            // screen opens with request code 24 and records this activity as its source.
            case R.id.iv_goto_sender: {
                if (SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToNewAddressBookActivityForResult(this, 0);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("extra_login_from", AnalyzeActivity.class.getSimpleName());
                    startActivityForResult(intent, 24);

                }
                break;
            }
            case R.id.iv_mic:
                //语音解析
                PermissionUtils.requestMicroPhonePermissions("语音解析", this, () -> showSpeechDialog());
                break;
            case R.id.iv_pic:
                // The keyboard is hidden first so the bottom chooser is not drawn beneath it.
                KeyBoardUtils.hideKeyboard(getWindow());
                //图片解析
                showPhotoChooser();
                break;
            case R.id.iv_close_image:
                if (selectImageLayout.isShown()) {
                    selectImageLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_clear_content:
                addressInput.setText("");
                break;
            case R.id.tv_analyze:
                // Trimmed text is analyzed without preview, so the result opens batch send
                // directly.
                analyzeAddress(null, addressInput.getText().toString().trim(), false);
                break;
            case R.id.iv_send:
            case R.id.tv_send_address:
            case R.id.tv_name_phone:

                // Opens the sender editor with request code 22: type 0 when no default sender is
                // loaded, otherwise type 2 with the current addressInfo.
                Intent intentGotoSender = new Intent(AnalyzeActivity.this, CreateOrUpdateAddressActivity.class);
                if (addressInfo == null) {
                    intentGotoSender.putExtra("type", 0);
                } else {
                    intentGotoSender.putExtra("type", 2);
                    intentGotoSender.putExtra("address", addressInfo);
                }
                intentGotoSender.putExtra("from", AnalyzeActivity.class.getSimpleName());
                startActivityForResult(intentGotoSender, 22);
                break;
            default:
                break;
        }
    }

    /**
     * The chooser popup is closed only after the camera has been asked to open.
     */
    private void openCameraAndDismiss(PopupWindow pop){
        systemFunctionManager.openCamera(null);
        pop.dismiss();
    }

    /**
     * The camera opens only from the permission callback, after camera and storage permissions are
     * granted.
     */
    private void requestCameraPermission(PopupWindow pop, View view){
        PermissionUtils.requestCameraAndStoragePermissions("拍照识别", this, () -> openCameraAndDismiss(pop));
    }

    /**
     * The chooser popup is closed only after the album has been asked to open.
     */
    private void openAlbumAndDismiss(PopupWindow pop){
        systemFunctionManager.openAlbum();
        pop.dismiss();
    }

    /**
     * The album opens only from the permission callback, after storage permission is granted.
     */
    private void requestAlbumPermission(PopupWindow pop, View view){
        PermissionUtils.requestStoragePermissions("系统相册", this, () -> openAlbumAndDismiss(pop));
    }

    private static void dismissPopup(PopupWindow pop, View v) {
        pop.dismiss();
    }

    /**
     * Restores the window alpha that showPhotoChooser dimmed to 0.5.
     */
    private void onPhotoPopupDismissed() {
        backgroundAlpha(1f);
    }

    /**
     * Restores the window alpha that showPasteDialog dimmed to 0.5.
     */
    private void onPastePopupDismissed(){
        backgroundAlpha(1f);
    }

    /**
     * The complete button opens the address editor filled from the previewed receiver, then closes
     * the popup.
     */
    private void onReceiverClick(BatchSendData.Contact.Receiver receiverUser, View v) {
        goToCreateAddress(receiverUser);
        pastePopup.dismiss();
    }

    /**
     * The use button sends the whole parsed list, not only the previewed entry, to batch send with
     * the default sender.
     */
    private void onUseAddressClick(ArrayList list, View v){
        ActivityStartManger.goToBatchSendActivity(AnalyzeActivity.this, addressInfo, list);
        pastePopup.dismiss();
    }

    /**
     * A null intent is ignored. Otherwise the picked image's Uri goes straight to the cropper.
     */
    private void handleAlbumResult(Intent data) {
        if (data == null) {
            return;
        }
        Uri uri;
        uri = data.getData();
        systemFunctionManager.openPhotoCut(uri, getString(R.string.analysis));
    }

    /**
     * 裁剪完成 获取保存图像
     */
    private void saveCroppedPhoto(Intent data) {
        // The bitmap comes from the "data" extra; if there are no extras, null is still passed to
        // the save call. The file name is the literal IMG, an underscore, then the date and time
        // digits, saved in the icon directory at quality 100.
        if (data == null) {
            return;
        }
        Bitmap bitmap = null;
        Bundle extras = data.getExtras();
        if (extras != null) {
            bitmap = (Bitmap) extras.get("data");
        }
        String fileName = DateFormatUtils.getStringByFormat(new Date(), "'IMG'_yyyyMMdd_HHmmss");
        // 保存图片
        DrawableUtils.saveBitMapToPath(this, bitmap, FileUtils.getIconDir() + fileName, 100, false);

    }

    /**
     * 拍照后裁剪图片
     */
    private void cropCameraPhoto() {
        Uri mUri;
        String fileName = "crop.jpg";
        String filePath = FileUtils.getIconDir() + fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(activity, Config.fileProviderAuthority, new File(filePath));
        } else {
            mUri = Uri.fromFile(new File(filePath));
        }
        systemFunctionManager.openPhotoCut(mUri, getString(R.string.analysis));
    }

    /**
     * 显示拍照对话框
     */
    private void showPhotoChooser() {
        // Builds the camera/album/cancel chooser anchored at the bottom of R.id.card. Focusable,
        // outside-touchable and a background drawable together let an outside tap or back press
        // close it. The window is dimmed to 0.5 and restored by the dismiss listener.
        View photoChooser = UIUtils.inflate(R.layout.pop_choose_head);
        PopupWindow pop = new PopupWindow(photoChooser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setAnimationStyle(R.style.AnimBottom);

        TextView tvCamera = (TextView) photoChooser.findViewById(R.id.tv_photo);
        TextView tvFromAlbum = (TextView) photoChooser.findViewById(R.id.tv_select_from_album);
        TextView tvCancel = (TextView) photoChooser.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(view -> requestCameraPermission(pop, view));
        tvFromAlbum.setOnClickListener(view -> requestAlbumPermission(pop, view));
        tvCancel.setOnClickListener(view -> dismissPopup(pop, view));
        pop.setOnDismissListener(() -> onPhotoPopupDismissed());
        pop.showAtLocation((View) findViewById(R.id.card), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Gives each receiver a single item with quantity "1", named after the goods description or
     * "其他" when StringUtils.isEmpty reports it empty.
     */
    private void setReceiverItems(String receiverGoods, BatchSendData.Contact.Receiver receiver) {
        BatchSendData.Item itemsBean = new BatchSendData.Item(StringUtils.isEmpty(receiverGoods) ? "其他" : receiverGoods, "1");
        ArrayList<BatchSendData.Item> itemsBeen = new ArrayList<>();
        itemsBeen.add(itemsBean);
        receiver.setItems(itemsBeen);
    }

    /**
     * 显示智能解析的地址信息弹窗
     */
    private void showPasteDialog(String typeName, ArrayList<BatchOrderReceiver> analyzeDatas) {

        // Only the first receiver is previewed. The list has at least one entry, because
        // analysisObserver returns early on an empty one.
        BatchSendData.Contact.Receiver receiverUser = analyzeDatas.get(0).getReceiver();

        View popView = UIUtils.inflate(R.layout.dialog_paste_layout);
        // 创建一个PopupWindow对象
        pastePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        pastePopup.setFocusable(true);
        pastePopup.setOutsideTouchable(true);
        // 设置点击菜单以外其他地方以及返回键退出
        pastePopup.setBackgroundDrawable(new ColorDrawable());
        pastePopup.setAnimationStyle(R.style.AnimBottom);

        TextView tvAddressType = popView.findViewById(R.id.tv_address_type);
        ImageView ivClose = popView.findViewById(R.id.iv_close);
        TextView showName = popView.findViewById(R.id.tv_show_name);
        TextView showPhone = popView.findViewById(R.id.tv_show_phone);
        TextView showPcc = popView.findViewById(R.id.tv_show_province_city_country);
        TextView showDetail = popView.findViewById(R.id.tv_show_address_detail);

        TextView completeBtn = popView.findViewById(R.id.bt_wanshan);
        TextView useBtn = popView.findViewById(R.id.bt_use);

        // The heading comes from the caller's title, such as the voice-recognition heading.
        tvAddressType.setText(typeName);

        ivClose.setOnClickListener(view -> pastePopup.dismiss());

        completeBtn.setOnClickListener(view -> onReceiverClick(receiverUser, view));
        useBtn.setOnClickListener(view -> onUseAddressClick(analyzeDatas, view));

        // Each field is set only when it has text, so layout defaults stay for missing values.
        if (receiverUser != null) {
            if (!StringUtils.isEmpty(receiverUser.getReceiverName())) {
                showName.setText(receiverUser.getReceiverName());
            }
            if (!StringUtils.isEmpty(receiverUser.getReceiverMobile())) {
                showPhone.setText(receiverUser.getReceiverMobile());
            }
            // Province, city and area are joined with "-", and empty parts become "". Example:
            // "北京市", "" and "朝阳区" gives "北京市--朝阳区"; all three empty gives "--".
            String pcc = (StringUtils.isEmpty(receiverUser.getReceiverProvince()) ? "" : receiverUser.getReceiverProvince()) +
                    "-" +
                    (StringUtils.isEmpty(receiverUser.getReceiverCity()) ? "" : receiverUser.getReceiverCity()) +
                    "-" +
                    (StringUtils.isEmpty(receiverUser.getReceiverArea()) ? "" : receiverUser.getReceiverArea());
            if (!StringUtils.isEmpty(pcc)) {
                showPcc.setText(pcc);
            }
            if (!StringUtils.isEmpty(receiverUser.getReceiverAddress())) {
                showDetail.setText(receiverUser.getReceiverAddress());
            }
        }

        pastePopup.setOnDismissListener(() -> onPastePopupDismissed());

        // Centered over contentLayout, then the window is dimmed to 0.5; the dismiss listener
        // restores it.
        pastePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 显示裁剪后的图片并进行识别
     */
    private void showSelectedImage(Bitmap btpmap) {
        // A null bitmap is ignored. Otherwise the preview layout is made visible, the image is
        // shown and OCR starts.
        if (btpmap == null) {
            return;
        }
        if (!selectImageLayout.isShown()) {
            selectImageLayout.setVisibility(View.VISIBLE);
        }
        selectedImageView.setImageBitmap(btpmap);

        recognizeImage(btpmap);
    }

    /**
     * Converts the bitmap to a string with StringUtils.bitmapToString and removes every newline
     * before placing it in the OCR request. The request has action, version "V1.0", the account id
     * as openid and appid "ydapp". Any exception is printed and swallowed, so no request is sent
     * and the user sees nothing. The reply reaches ocrObserver.
     */
    private void recognizeImage(Bitmap bitmap){
        try {
            // 进行OCR识别
            String icon = StringUtils.bitmapToString(bitmap);
            if (icon.contains("\n")) {
                icon = icon.replace("\n", "");
            }
            RequestBean<OCRReq.Request> requestRequestBean = new OCRReq();
            OCRReq.Request request = new OCRReq.Request();
            request.setImage(icon);

            requestRequestBean.setData(request);
            requestRequestBean.setAction("member.order_new.ocr_identify_images");
            requestRequestBean.setVersion("V1.0");
            requestRequestBean.setOpenid(SPManager.getInstance().getUser().accountId);
            requestRequestBean.setAppid("ydapp");

            viewModel.ocr(requestRequestBean, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the previewed receiver into a new AddressInfo and opens the editor with type 3. It
     * uses startActivity, so no result comes back here.
     */
    private void goToCreateAddress(BatchSendData.Contact.Receiver receiverUser){
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setName(receiverUser.getReceiverName());
        addressInfo.setProvince(receiverUser.getReceiverProvince());
        addressInfo.setCity(receiverUser.getReceiverCity());
        addressInfo.setCounty(receiverUser.getReceiverArea());
        addressInfo.setDetailAddress(receiverUser.getReceiverAddress());
        addressInfo.setMobile(receiverUser.getReceiverMobile());

        Intent intent = new Intent(AnalyzeActivity.this, CreateOrUpdateAddressActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("address", addressInfo);
        intent.putExtra("from", AnalyzeActivity.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Closes a still-visible preview popup so its window does not outlive the activity, disposes
     * the view model, dismisses the voice dialog allowing state loss because state may already be
     * saved, and detaches the text watcher.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pastePopup != null && pastePopup.isShowing()) {
            pastePopup.dismiss();
        }
        if(viewModel != null){
            viewModel.dispose();
        }
        if (speechDialog != null) {
            speechDialog.dismissAllowingStateLoss();
        }
        if (addressInput != null) {
            addressInput.removeTextChangedListener(addressTextWatcher);
        }
    }

    /**
     * Ends the analytics session for this screen; paired with onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Starts the analytics session for this screen; paired with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

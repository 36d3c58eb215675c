/*
 * Runs ID-card verification from a photo of each side to a saved identity. Tapping a side records
 * it in currentSide and offers album or camera. The picked image comes back through
 * onActivityResult to onPicture, which shows it and sends it for OCR through
 * CheckRealNameViewModel. The view model's LiveData hands replies to onIdentified, which marks
 * that side as read and, for the front, fills the name and ID fields. submit sends the save
 * request only when both sides are read and the fields pass their checks, and onSaved closes the
 * screen on code 200. init must run before initView, since initView already uses binding.
 */
package com.prisalin.app.function.certification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityCertificationBinding;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 实名认证: the user photographs (or picks) both sides of the ID card; the front is read by OCR
 * to fill in name and ID number, which can be corrected before submitting. A successful save
 * closes the screen.
 */
public class CertiticationActivity extends BaseLifecycleActivity {

    /**
     * Sent as the OCR request's side value and compared with equals to choose the image view and
     * the flag to update; any value other than SIDE_FRONT is handled as the back.
     */
    private static final String SIDE_FRONT = "front";
    private static final String SIDE_BACK = "back";

    /**
     * Set in init from the content layout; every view access in this class goes through it, so
     * nothing may touch it before init has run.
     */
    private ActivityCertificationBinding binding;
    private CheckRealNameViewModel viewModel;
    /**
     * Launches the system album and camera; their results return to this activity's
     * onActivityResult.
     */
    private SystemFunctionManager systemFunctionManager;
    /**
     * The side whose photo is being taken or picked.
     */
    private String currentSide = SIDE_FRONT;
    /**
     * The side whose photo was last sent for OCR.
     */
    private String identifyingSide = SIDE_FRONT;
    /**
     * True only after the photo now shown for that side got a code-200 OCR reply; onPicture clears
     * the side's flag before each new request, and submit refuses to save unless both flags are
     * set.
     */
    private boolean frontRead;
    private boolean backRead;

    /**
     * Hands OCR replies to onIdentified; it is observed with this activity as lifecycle owner, so
     * LiveData stops delivering once the activity is destroyed.
     */
    private final Observer<IdCardIdentifyRes> identifyObserver = new Observer<IdCardIdentifyRes>() {
        @Override
        public void onChanged(@Nullable IdCardIdentifyRes res) {
            onIdentified(res);
        }
    };

    /**
     * Hands save replies to onSaved, bound to this activity's lifecycle in the same way.
     */
    private final Observer<SaveIdCardInfoRes> saveObserver = new Observer<SaveIdCardInfoRes>() {
        @Override
        public void onChanged(@Nullable SaveIdCardInfoRes res) {
            onSaved(res);
        }
    };

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
        // The only place the two observers are registered; without these lines replies would
        // arrive but nothing on screen would react.
        viewModel.getIdCardIdentifyLiveData().observe(this, identifyObserver);
        viewModel.getSaveIdCardInfoLiveData().observe(this, saveObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_certification);
        // Binds to the first child of contentLayout, so it depends on the setContentView call just
        // above having placed the inflated layout there.
        binding = ActivityCertificationBinding.bind(contentLayout.getChildAt(0));
        systemFunctionManager = SystemFunctionManager.getInstance(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.real_name_authentic));
        leftView.setOnClickListener(v -> finish());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The error row starts hidden and is shown only by showError.
        hideError();
        // Verification through a WeChat certificate is not offered on this screen.
        binding.clWxCertificate.setVisibility(View.GONE);
        binding.ivFront.setOnClickListener(v -> choosePicture(SIDE_FRONT));
        binding.ivBackground.setOnClickListener(v -> choosePicture(SIDE_BACK));
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void choosePicture(String side) {
        // Stored before the dialog opens because the picture arrives later in onActivityResult,
        // which relies on currentSide still naming the tapped side.
        currentSide = side;
        SelectPictureDialog dialog = new SelectPictureDialog();
        dialog.setOnSelectPictureListener(new SelectPictureDialog.OnSelectPictureListener() {
            @Override
            public void onSelectPicture() {
                // The album opens from the callback given to PermissionUtils, so its timing is
                // left to the permission request.
                PermissionUtils.requestStoragePermissions("相册", CertiticationActivity.this,
                        () -> systemFunctionManager.openAlbum());
            }

            @Override
            public void onTakePhoto() {
                PermissionUtils.requestCameraPermissions("拍照", CertiticationActivity.this,
                        () -> systemFunctionManager.openCamera(null));
            }
        });
        dialog.show(getSupportFragmentManager(), SelectPictureDialog.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving the current image and the read flags
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (requestCode == IntentConstant.REQUEST_SYSTEM_CAMERA) {
            // The camera wrote to crop.jpg in the icon directory (openCamera with no path).
            File file = new File(FileUtils.getIconDir() + "crop.jpg");
            // Android N and later get a content Uri from the app's FileProvider authority and
            // older versions a plain file Uri; either is then decoded by BitmapUtil in onPicture.
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, Config.fileProviderAuthority, file)
                    : Uri.fromFile(file);
        } else if (requestCode == IntentConstant.REQUEST_SYSTEM_ALBUM && data != null) {
            uri = data.getData();
        }
        if (uri != null) {
            onPicture(uri);
        }
    }

    private void onPicture(Uri uri) {
        Bitmap bitmap;
        try {
            // If decoding fails, an error is shown and the flags and the image already shown stay
            // as they were.
            bitmap = BitmapUtil.getBitmapFormUri(this, uri);
        } catch (IOException e) {
            showError("读取图片失败，请重新选择");
            return;
        }
        // Clears the side's flag before the new OCR request, so an earlier success never counts
        // for a newly chosen photo.
        if (SIDE_FRONT.equals(currentSide)) {
            frontRead = false;
        } else {
            backRead = false;
        }
        ImageView target = SIDE_FRONT.equals(currentSide) ? binding.ivFront : binding.ivBackground;
        target.setImageBitmap(bitmap);
        hideError();

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Re-encodes the shown bitmap as JPEG at quality 80, and NO_WRAP keeps the Base64 text
        // free of line breaks inside the request.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        IdCardIdentifyReq req = new IdCardIdentifyReq();
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        // With a version name of 1.2.0 this sends "V1.2.0"; reqTime is the epoch time in
        // milliseconds as a string.
        req.setAppVersion("V" + PackageUtils.getVersionName());
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setSide(currentSide);
        req.setImage(Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP));
        // Copied when the request leaves, because currentSide changes if the other side is tapped
        // before the reply; onIdentified reads identifyingSide, not currentSide.
        identifyingSide = currentSide;
        viewModel.identifyIdCard(req);
    }

    private void onIdentified(IdCardIdentifyRes res) {
        // On a null or non-200 reply the side's flag stays false from onPicture, and the server
        // message is shown, or a fixed text when that message is empty.
        if (res == null || res.getCode() != 200) {
            String message = res == null ? null : res.getMessage();
            showError(TextUtils.isEmpty(message) ? "身份证识别失败，请重新拍摄" : message);
            return;
        }
        // A front reply overwrites whatever was typed in both fields, which stay editable
        // afterwards; when data is null the flag is still set and the fields are left as they are.
        if (SIDE_FRONT.equals(identifyingSide)) {
            frontRead = true;
            IdCardIdentifyRes.DataBean data = res.getData();
            if (data != null) {
                binding.etName.setText(data.getName());
                binding.etIdNumber.setText(data.getIdNumber());
            }
        } else {
            backRead = true;
        }
    }

    private void submit() {
        String name = binding.etName.getText().toString().trim();
        String idNumber = binding.etIdNumber.getText().toString().trim();
        // Checks run in order (both photos, then name, then ID number), and only the first one
        // that fails shows its message.
        if (!frontRead || !backRead) {
            showError("请上传身份证正反面照片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showError("请输入真实姓名");
            return;
        }
        // The number passes only when checkIDCardValid returns an empty string; any other result,
        // null included, shows the fixed message and not the returned text.
        if (!"".equals(CheckUtils.checkIDCardValid(idNumber))) {
            showError("请输入正确的身份证号码");
            return;
        }
        hideError();
        SaveIdCardInfoReq req = new SaveIdCardInfoReq();
        // Uses the same account id and account source as the OCR request.
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setRealName(name);
        req.setIdCard(idNumber);
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        viewModel.saveIdCardInfo(req);
    }

    private void onSaved(SaveIdCardInfoRes res) {
        // On failure the screen stays open with the message shown; on code 200 a toast is shown
        // and the activity finishes.
        if (res == null || res.getCode() != 200) {
            String message = res == null ? null : res.getMessage();
            showError(TextUtils.isEmpty(message) ? "认证失败，请稍后重试" : message);
            return;
        }
        UIUtils.showToastSafe("实名认证成功");
        finish();
    }

    /**
     * The text and its icon are always shown and hidden together, here and in hideError.
     */
    private void showError(String message) {
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
        binding.ivError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        binding.tvError.setVisibility(View.GONE);
        binding.ivError.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observers need no removal here because they are bound to this activity's lifecycle.
        viewModel.dispose();
    }
}

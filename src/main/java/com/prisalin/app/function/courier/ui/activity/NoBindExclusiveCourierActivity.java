/*
 * A screen for users with no exclusive courier: it offers a QR scan or a jump to the main screen's
 * order tab. A scan tap asks for camera permission, sets scanType to 0 and opens the scanner.
 * Results go through processScanResult to handleScanCode, which sends quick-login codes to the
 * scan-login screen and turns batch codes into one or two lookups on CourierViewModel. Lookup
 * answers reach the two observers registered in init: bindCourierObserver can start the second
 * lookup, and bindExCourierObserver either opens BindExclusiveCourierActivity or shows the
 * no-courier dialog.
 */
package com.prisalin.app.function.courier.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.dialog.TipDialog2;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.ui.MainActivity;

/**
 * 未绑定专属快递员，绑定提示界面
 */

public class NoBindExclusiveCourierActivity extends BaseActivity {

    // 操作二维码的类型
    private int scanType = -1;

    /**
     * Created in init, where both observers are attached; it is disposed in onDestroy, so requests
     * only run while this screen is alive.
     */
    private CourierViewModel courierViewModel;

    /**
     * At most one dialog is kept: showNoBindDialog dismisses the previous one before replacing it,
     * and onDestroy dismisses whatever is left.
     */
    private TipDialog2 tipDialog;






    /**
     * True when the text is non-empty and contains "&data=" anywhere;
     * "a?viewKey=V007&data=1234567890" qualifies.
     */
    private boolean isBatchCode(String codeResult) {
        if (StringUtils.isEmpty(codeResult)) return false;
        if (codeResult.contains("&data=")){
            return true;
        }
        return false;
    }



    /**
     * The prefix must match exactly and case-sensitively at the start of the text; the same prefix
     * elsewhere in the string is rejected.
     */
    private boolean isQuickLoginUrl(String codeResult) {
        if (StringUtils.isEmpty(codeResult)) return false;
        if (!codeResult.startsWith("member://quickLogin?key=")) return false;
        return true;
    }




    // 扫码权限申请
    private void requestScanPermission() {
        // startScan runs only as the callback after camera permission is granted; the label is
        // shown in the permission prompt.
        PermissionUtils.requestCameraPermissions("扫码绑定", this, () -> startScan());
    }

    // 开始扫码
    private void startScan() {
        // Set before launching so that processScanResult sends the result to handleScanCode rather
        // than handleBatchScan.
        scanType = 0;
        ActivityStartManger.goToScannerActivityForResult(scanLauncher);
    }

    // 扫码结果启动器
    private final ActivityResultLauncher<ScanOptions> scanLauncher =
            registerForActivityResult(new ScanContract(), result -> onScanResult(result));

    // 扫码结果回调
    private void onScanResult(ScanIntentResult result) {
        // The scanner reports null contents when the user backs out, and that case is ignored.
        if (result.getContents() != null) {
            processScanResult(result.getContents());
        }
    }


    /**
     * Checks run in a fixed order: quick-login URL first, then batch code, and only anything else
     * falls through to QueryMailByNo.
     */
    private void handleScanCode(String codeResult) {
        // 先判断是否是扫码登录，是的话，跳转到扫码登录界面
        if (isQuickLoginUrl(codeResult)) {
            ActivityStartManger.goToScanLoginActivity(mContext, codeResult);
            return;
        }

        // 判断是否是批量代码
        if (isBatchCode(codeResult)) {
            // 特殊的批量代码，判断当前用户是否已经绑定专属快递员
            if (codeResult.contains("viewKey=V007")) {
                // 提取要检测的字段
                String detectBm = codeResult.split("&data=", -1)[1];
                // split with limit -1 keeps empty pieces, so index 1 is the text between the first
                // "&data=" and any later one; "...&data=1234567890" gives a 10-character value and
                // goes straight to the exclusive-courier lookup.
                if (detectBm.length() == 10) {
                    // 检测是否有绑定的专属快递员
                    BindExCourierReq req = new BindExCourierReq();
                    req.setReqTime(String.valueOf(System.currentTimeMillis()));
                    req.setAppVersion(PackageUtils.getVersionName());
                    req.setAccountSrc("ydapp");
                    // Falls back to the device UUID when the stored user has no account id, so the
                    // request always carries an identifier.
                    req.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
                    req.setExtendBm(detectBm);
                    // The answer arrives through getBindExCourier and is handled by
                    // bindExCourierObserver.
                    courierViewModel.queryBindExCourier(req);
                } else if (detectBm.length() >= 18) {
                    // 长度大于等于18，先检测是否绑定业务员
                    BindCourierReq bindCourierReq = new BindCourierReq();
                    BindCourierReq.DataBean dataBean = new BindCourierReq.DataBean();
                    // A value of 18 or more characters is not sent itself; this gateway call asks
                    // whether the account is bound to a salesperson, and lengths 11 to 17 send
                    // nothing.
                    bindCourierReq.setAction("ydmbaccount.ydaccount.checkIsBindYwyByGateway");
                    bindCourierReq.setAppid(Config.getConfig("config_wutong_appid"));
                    bindCourierReq.setOption(false);
                    bindCourierReq.setToken(SPManager.getInstance().getUser().token);
                    bindCourierReq.setReq_time(System.currentTimeMillis());
                    bindCourierReq.setVersion("V2.0");
                    dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
                    dataBean.setAccountSrc("ydapp");
                    dataBean.setAppVersion("V" + PackageUtils.getVersionName());
                    dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
                    String plainText = new Gson().toJson(dataBean);
                    // Only the data bean is serialized to JSON and encrypted with the configured
                    // app id; action, token, time and version travel in plain fields.
                    bindCourierReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), plainText));
                    // The answer arrives through getBindCourier and is handled by
                    // bindCourierObserver, which may chain into queryBindExCourier.
                    courierViewModel.checkIsBindCourier(bindCourierReq, true);
                }

            } else if (codeResult.contains("viewKey=V009")) {

            }
            // Every batch code stops here whatever its viewKey, so none of them reaches
            // QueryMailByNo.
            return;
        }

        QueryMailByNo(codeResult);
    }

    /**
     * Used when scanType is 1: the part after "&data=" must pass CheckUtils.checkNumber before it
     * is passed to the batch order screen; otherwise the same toast is shown.
     */
    private void handleBatchScan(String codeResult) {
        if (!isBatchCode(codeResult)) {
            UIUtils.showToastSafe("请扫描正确批量寄件的二维码");
            return;
        }

        // 截取"&data="之后的部分
        String dataCode = codeResult.split("&data=", -1)[1];
        if (!CheckUtils.checkNumber(dataCode)) {
            UIUtils.showToastSafe("请扫描正确批量寄件的二维码");
            return;
        }
        ActivityStartManger.goToBatchOrderActivity(mContext, dataCode);
    }



    /**
     * Shown on every negative or empty lookup result; false to show is passed unchanged to
     * TipDialog2.
     */
    private void showNoBindDialog(){
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new TipDialog2(NoBindExclusiveCourierActivity.this);
        tipDialog.setMessage(getString(R.string.no_bind_courier));
        tipDialog.setContent(getString(R.string.system_fenpei_courier));
        tipDialog.setBottomContent( getString(R.string.i_know_continue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录时，跳转到登录界面
                if (!SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToLoginActivity(NoBindExclusiveCourierActivity.this);
                    return;
                }
                Intent intent = new Intent(NoBindExclusiveCourierActivity.this, MainActivity.class);
                // Index 1 selects the tab MainActivity opens on; the make-order button uses the
                // same extra.
                intent.putExtra("defaultIndex", 1);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });
        tipDialog.show(false);

    }

    @Override
    public void checkLoginStatus(boolean login) {
        // Acts only when called with true; a logged-out user is sent to LoginActivity tagged
        // "nobind" and this screen is finished so it cannot be returned to.
        if (login) {
            if (!SPManager.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("extra_login_from", "nobind");
                startActivity(intent);
                finish();
                return;
            }

        }
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_not_exclusive_courier);

        // Observers are attached here, before any click can start a request, so no lookup result
        // is missed.
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        courierViewModel.getBindExCourier().observe(this, bindExCourierObserver);
        courierViewModel.getBindCourier().observe(this, bindCourierObserver);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("专属业务员");

    }

    @Override
    protected void initView() {
        super.initView();

        // Both buttons and the top-bar back view share clickListener, which dispatches on view id.
        findViewById(R.id.ctl_scan).setOnClickListener(clickListener);
        findViewById(R.id.btn_make_order).setOnClickListener(clickListener);

        mTopLeft.setOnClickListener(clickListener);
    }


    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ctl_scan) {
                // 请求扫码权限
                requestScanPermission();
            } else if (id == R.id.btn_make_order) {
                Intent intent = new Intent(NoBindExclusiveCourierActivity.this, MainActivity.class);
                intent.putExtra("defaultIndex", 1);
                startActivity(intent);
            } else if (id == R.id.left) {
                finish();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so a logged-out user is redirected and this activity closes
        // as soon as it is created.
        checkLoginStatus(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (courierViewModel != null) {
            courierViewModel.dispose();
        }
        if (tipDialog!=null){
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Umeng session tracking needs onPause and onResume to be called as a pair for each
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    protected void processScanResult(String codeResult) {

        // Any other scanType, including the initial -1, ignores the result.
        switch (scanType) {
            case 0:
                handleScanCode(codeResult);
                break;

            case 1:
                handleBatchScan(codeResult);
                break;
        }
    }

    /**
     * Only a non-null response whose data reports true opens the bound-courier screen, with the
     * data bean passed as "courierInfo", and finishes this one; a null response, null data or
     * false result shows the no-courier dialog.
     */
    Observer<BindExCourierRes> bindExCourierObserver = new Observer<BindExCourierRes>() {
        @Override
        public void onChanged(@Nullable BindExCourierRes bindExCourierRes) {
            if (bindExCourierRes != null) {
                BindExCourierRes.DataBean dataBean = bindExCourierRes.getData();
                if (dataBean != null) {
                    if (dataBean.isResult()) {
                        Intent intent = new Intent(NoBindExclusiveCourierActivity.this,
                                BindExclusiveCourierActivity.class);
                        intent.putExtra("courierInfo", dataBean);
                        startActivity(intent);
                        finish();
                    } else {
                        // 无专属快递员信息，弹框提醒对话框
                        showNoBindDialog();
                    }

                } else {
                    // 无专属快递员信息，弹框提醒对话框
                    showNoBindDialog();
                }
            } else {
                // 无专属快递员信息，弹框提醒对话框
                showNoBindDialog();
            }
        }
    };

    /**
     * Handles the gateway step: a null response, null body, null data or false result shows the
     * dialog; true starts the exclusive-courier lookup using the extendBm returned by the gateway,
     * not the scanned text.
     */
    Observer<BindCourierRes> bindCourierObserver = new Observer<BindCourierRes>() {
        @Override
        public void onChanged(@Nullable BindCourierRes bindCourierRes) {
            if (bindCourierRes != null) {
                if (bindCourierRes.getBody() == null) {
                    showNoBindDialog();
                    return;
                }
                BindExCourierRes.DataBean dataBean = bindCourierRes.getBody().getData();

                if (dataBean != null) {
                    if (dataBean.isResult()) {
                        // 第二次请求接口，寻找专属快递员信息
                        BindExCourierReq req = new BindExCourierReq();
                        req.setReqTime(String.valueOf(System.currentTimeMillis()));
                        req.setAppVersion(PackageUtils.getVersionName());
                        req.setAccountSrc("ydapp");
                        // Same account-id fallback as the direct lookup, so both paths send the
                        // same identifier.
                        req.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
                        req.setExtendBm(dataBean.getExtendBm());
                        courierViewModel.queryBindExCourier(req);
                    } else {
                        // 未绑定，弹框提醒对话框
                        showNoBindDialog();
                    }
                } else {
                    // 未绑定，弹框提醒对话框
                    showNoBindDialog();
                }


            } else {
                showNoBindDialog();

            }
        }
    };


}

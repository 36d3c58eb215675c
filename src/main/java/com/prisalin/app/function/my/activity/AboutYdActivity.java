/*
 * About screen that shows the title bar, draws a QR code of a fixed address off the main thread,
 * and routes taps to a rating dialog or to TipsActivity pages for the policy and the service
 * agreement. The bitmap is built on an io thread in createQrCodeImage and handed to showQrCode on
 * the main thread. Its subscription is disposed in onDestroy. onActivityResult opens the
 * downloaded installer through FileProvider when request 10001 returns OK, and page visits are
 * reported to the analytics agent in onResume and onPause.
 */
package com.prisalin.app.function.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.ZXingUtils;
import com.prisalin.app.function.home.net.AppUpdateRes;
import com.prisalin.app.function.my.fragment.MarketDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 关于页面
 */

public class AboutYdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView qrCodeImageView;
    /**
     * Subscription for QR generation, kept so onDestroy can stop it and a bitmap finishing after
     * destroy is not delivered.
     */
    private Disposable disposable;
    private AppUpdateRes.Response.DataBean apkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_about_yd);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.about_yd));
        mTopTitleText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
    }

    @Override
    protected void initView() {
        super.initView();
        qrCodeImageView = findViewById(R.id.activity_about_yd_iv_qr_code);
        findViewById(R.id.tv_favourable).setOnClickListener(this);
        findViewById(R.id.tv_vent).setOnClickListener(this);
        mTopLeft.setOnClickListener(this);
        //生成二维码bitmap
        disposable = Observable.create(this::createQrCodeImage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showQrCode, LogUtils::e);
        TextView policy = findViewById(R.id.tv_policy);
        TextView protocol = findViewById(R.id.tv_protocol);
        policy.setOnClickListener(this);
        protocol.setOnClickListener(this);
    }

    /**
     * Runs on an io thread and emits one square bitmap, 212 dp per side converted to pixels,
     * without ever completing. An exception from createQRImage reaches LogUtils::e as an error
     * instead of crashing.
     */
    private void createQrCodeImage(ObservableEmitter<Bitmap> emitter) throws Exception {
        emitter.onNext(ZXingUtils.createQRImage(
                "http://op.courier.example/opserver/pages/downapp/pages/appdownload.html",
                ScreenUtil.dip2px(this, 212.0F),
                ScreenUtil.dip2px(this, 212.0F)));
    }

    /**
     * Runs on the main thread because of observeOn, so touching the view is allowed here.
     */
    private void showQrCode(Bitmap b) throws Exception {
        qrCodeImageView.setImageBitmap(b);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            // Both entries fall through to the same dialog, tagged with its simple class name.
            case R.id.tv_favourable:
            case R.id.tv_vent:
                MarketDialogFragment marketDialogFragment = new MarketDialogFragment();
                marketDialogFragment.show(getSupportFragmentManager(), MarketDialogFragment.class.getSimpleName());
                break;
            case R.id.tv_policy:
                // TipsActivity is told which page to show only through the "title" and "url"
                // extras.
                Intent policyIntent = new Intent(this, TipsActivity.class);
                policyIntent.putExtra("title", getString(R.string.yd_policy));
                policyIntent.putExtra("url", "https://op.courier.example/opserver/pages/agreements_files/yd_yinsi_agreement.html");
                startActivity(policyIntent);
                break;
            case R.id.tv_protocol:
                Intent protocolIntent = new Intent(this, TipsActivity.class);
                protocolIntent.putExtra("title", getString(R.string.yd_protocol));
                protocolIntent.putExtra("url", "https://op.courier.example/opserver/pages/agreements_files/yd_server_agreement.html");
                startActivity(protocolIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                // The file name is the part of apkUrl after its last slash; for example,
                // a/b/app.apk gives app.apk. A URL with no slash is used whole.
                int lastIndex = apkInfo.getApkUrl().lastIndexOf("/");
                String name = lastIndex < 0 ? apkInfo.getApkUrl() : apkInfo.getApkUrl().substring(lastIndex + 1);
                // Joined by plain concatenation, so the directory string needs its own trailing
                // separator.
                String downloadPath = FileUtils.getDownloadDir() + name;
                // 使用FileProvider的方式进行安装
                Uri fileUri = FileProvider.getUriForFile(this, Config.fileProviderAuthority, new File(downloadPath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the installer run as its own task, and the read grant lets it open
                // the FileProvider content URI, which it could not read otherwise.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                startActivity(intent);
            } else {
                // Any other result, including cancel, only shows a toast saying the
                // unknown-sources install switch is off.
                UIUtils.showToastSafe("未打开'安装未知来源'开关,无法安装,请打开后重试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips disposal when the subscription was never made or has already ended.
        if (disposable != null && (!disposable.isDisposed()))
            disposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent can time the page visit.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

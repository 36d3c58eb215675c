/*
 * Splash ad screen: it reads an ad bean from the intent, shows its image with a four-second skip
 * countdown, and then goes to the home screen. It leaves when the countdown ends, when the skip
 * text is tapped, or when the ad is tapped, and only the ad tap passes the ad on to home.
 * adClicked stops the timer's finish from opening home a second time, and onDestroy cancels the
 * timer.
 */
package com.prisalin.app.function.home.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.home.net.GetAdvinfoRes;

import java.util.Locale;

/**
 * 启动页广告界面
 */
public class AdvertiseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView advertImage;
    private TextView countDownText;
    private CountDownTimer countDownTimer;
    private boolean adClicked;
    /**
     * Ad passed under the "advertisement_url" extra; when it is null, nothing is shown and no
     * timer starts.
     */
    private GetAdvinfoRes.DataBean.DetailAdBean adBean;
    private String jumpUrl;
    private String adTitle;

    @Override
    protected void init() {
        super.init();
        adBean = (GetAdvinfoRes.DataBean.DetailAdBean) getIntent().getSerializableExtra("advertisement_url");
        setContentView(R.layout.activity_active_advert);
        SPManager.getInstance().getUser();
    }

    @Override
    protected void initView() {
        super.initView();

        countDownText = findViewById(R.id.tv_count_down);
        advertImage = findViewById(R.id.iv_active_advert);

        countDownText.setOnClickListener(this);
        findViewById(R.id.v_ad).setOnClickListener(this);
        countDownText.setVisibility(View.GONE);

        // Initial label for the four seconds that the timer below runs.
        countDownText.setText(String.format(Locale.CHINA, "%ds 跳过", 4L));

        showAdvert(adBean);
    }

    /**
     * 显示广告
     */
    private void showAdvert(GetAdvinfoRes.DataBean.DetailAdBean bean) {
        if (bean == null) {
            return;
        }
        jumpUrl = bean.getJumpUrl();
        adTitle = bean.getTitle();

        countDownText.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.welcome);
        // If the image fails to load, Glide shows the welcome drawable instead.
        Glide.with(this).load(bean.getImgSrc()).apply(options).into(advertImage);

        // Runs 4000 ms in total with a tick every 1000 ms, which matches the initial 4s label.
        countDownTimer = new AdvertiseTimer(4000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_count_down:
                ActivityStartManger.goToHomeActivity(AdvertiseActivity.this);
                finish();
                break;
            case R.id.v_ad:
                // A tap on the ad area does nothing when StringUtils.isEmpty reports jumpUrl and
                // adTitle empty, so the countdown keeps running.
                if (StringUtils.isEmpty(jumpUrl, adTitle)) {
                    return;
                }
                MobclickAgent.onEvent(this, "stratpage_advertise");
                // Set before finish() so that onFinish, if it still fires, does not open home
                // again.
                adClicked = true;
                ActivityStartManger.goToHomeActivity(AdvertiseActivity.this, R.id.homeTab, "ad", adBean);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish once the activity is gone; otherwise the
        // finished timer would open home again after a skip.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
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

    private class AdvertiseTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        AdvertiseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!adClicked) {
                ActivityStartManger.goToHomeActivity(AdvertiseActivity.this);
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2950 ms left shows "2s 跳过".
            countDownText.setText(String.format(Locale.CHINA, "%ds 跳过", millisUntilFinished / 1000));
        }
    }

}

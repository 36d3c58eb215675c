/*
 * Web screen for banners and for links opened from other pages; it loads the "extra_banner_url"
 * extra and has a back button and a Close text in its top bar. Close is shown only while the
 * WebView has history. While registered on EventBus it handles SaveImageEvent by saving the image
 * to the gallery, then calling a page JavaScript callback or showing a toast. Back steps through
 * WebView history except on entry pages, where it leaves.
 */
package com.prisalin.app.function.home.activity;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.home.event.SaveImageEvent;
import com.prisalin.app.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BannerHtmlActivity extends BaseHtmlActivity {

    private String bannerUrl = "";

    @Override
    protected void init() {
        super.init();
        bannerUrl = getIntent().getStringExtra("extra_banner_url");
        // Registered here and unregistered in onDestroy; saveImage only receives events between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getIntent().getStringExtra("extra_member_url_title"));
        StatusBarUtils.setViewColorOfStatusBar(this, true);
        // The left button goes through onBackPressed so it follows the same history rules as the
        // system back key, while Close finishes at once.
        mTopLeft.setOnClickListener(view -> onBackPressed());
        setTopRightText(getString(R.string.close));
        mTopRight.setOnClickListener(view -> finish());
        mTopRightText.setTextColor(getColorById(R.color.textBlack));
        mTopRightText.setTextSize(16);
    }

    @Override
    public String setHtmlUrl() {
        return bannerUrl;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            // Leaves the activity instead of going back when the current page is the banner URL,
            // the secondPage value or HtmlManager's firstUrl.
            if (mWebView.getUrl().equals(bannerUrl) || mWebView.getUrl().equals(secondPage) || mWebView.getUrl().equals(htmlManager.firstUrl)) {
                super.onBackPressed();
            } else {
                mWebView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

    @Override
    protected void onTitleReceived(String mTitle) {
        super.onTitleReceived(mTitle);
        if (mTopTitleText != null) {
            mTopTitleText.setText(mTitle);
        }
        // Close appears only once the WebView has a page to go back to.
        mTopRight.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onWebViewJump(String url) {
        super.onWebViewJump(url);
        mTopRight.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void saveImage(SaveImageEvent event) {
        if (StringUtils.isEmpty(event.getSaveImageBean().getUrl())) {
            return;
        }
        String callback = event.getSaveImageBean().getCallback();
        Glide.with(this)
                .asBitmap()
                .load(event.getSaveImageBean().getUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        runOnUiThread(() -> {
                            // Writes the bitmap into the system gallery through MediaStore with an
                            // empty title and description.
                            MediaStore.Images.Media.insertImage(BannerHtmlActivity.this.getContentResolver(), resource, "", "");
                            if (!StringUtils.isEmpty(callback)) {
                                // A callback name such as onSaved is run as onSaved() in the page;
                                // without a callback the user gets a toast instead.
                                mWebView.evaluateJavascript(callback + "()", null);
                            } else {
                                ToastUtil.INSTANCE.show(BannerHtmlActivity.this, "图片已保存至系统相册");
                            }
                        });
                        // Returning true tells Glide the resource was handled, so it is not passed
                        // to the target; a failed load returns false and gives no toast or
                        // callback.
                        return true;
                    }
                }).submit();
    }

}

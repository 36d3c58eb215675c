package com.zj.zjsdk.ad.natives;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zj.zjsdk.base.natives.NativeAdData;

import java.util.List;

/**
 * Null-tolerant wrapper around another NativeAdData. Every call forwards to the delegate. With a
 * null delegate, void methods do nothing and getters return 0, false or null.
 */
public class ZjNativeAdData implements NativeAdData {

    private NativeAdData delegate;

    /**
     * The delegate may be null, and nothing in this class sets it later.
     */
    public ZjNativeAdData(NativeAdData delegate) {
        this.delegate = delegate;
    }

    /**
     * Bind an ad object to exposure-related view <p/>
     * 绑定广告对象到曝光相关的View<p/>
     *
     * @param container      an ad container implemented by {@link ZjNativeAdContainer}
     *                       继承{@link ZjNativeAdContainer}实现的广告容器
     * @param params         position info
     *                       位置信息
     * @param clickableViews Views clickable by users
     *                       用户可以点击的View
     */
    @Override
    public void bindAdToView(Context context, ZjNativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
        // Without a delegate the views stay unbound and no clicks or exposure are tracked through
        // this object.
        if(delegate != null){
            delegate.bindAdToView(context, container, params, clickableViews);
        }
    }

    /**
     * <p>Binding advertising materials to the view</p>
     * <p>绑定广告素材至该view</p>
     *
     * @param mediaView {@link ZjMediaView}
     * @param listener  media listener
     * @see ZjNativeAdMediaListener
     */
    @Override
    public void bindMediaView(ZjMediaView mediaView, ZjNativeAdMediaListener listener) {
        // Without a delegate the media view gets no material and the listener is never attached.
        if(delegate != null){
            delegate.bindMediaView(mediaView, listener);
        }
    }

    /**
     * Destroy the current advertising resources
     * 销毁当前广告资源
     *
     */
    @Override
    public void destroy() {
        if(delegate != null){
            delegate.destroy();
        }
    }

    /**
     * get the advertising material type
     * 获取广告素材类型
     *
     * @return ad type
     */
    @Override
    public int getAdPatternType() {
        if(delegate != null){
            return delegate.getAdPatternType();
        }
        // 0 with no delegate, which looks the same as a real pattern type of 0.
        return 0;
    }

    /**
     * 应用/小程序的价格
     *
     * @return App and applet price
     */
    @Override
    public double getAppPrice() {
        if(delegate != null){
            return delegate.getAppPrice();
        }
        // 0 with no delegate, which cannot be told apart from a real zero price.
        return 0;
    }

    /**
     * 应用评分
     *
     * @return App rating
     */
    @Override
    public int getAppScore() {
        if(delegate != null){
            return delegate.getAppScore();
        }
        return 0;
    }

    /**
     * 应用状态
     *
     * @return App status
     */
    @Override
    public int getAppStatus() {
        if(delegate != null){
            return delegate.getAppStatus();
        }
        return 0;
    }

    @Override
    public String getCTAText() {
        if(delegate != null){
            return delegate.getCTAText();
        }
        // null rather than an empty string, so callers must null-check every text getter.
        return null;
    }

    @Override
    public String getDesc() {
        if(delegate != null){
            return delegate.getDesc();
        }
        return null;
    }

    /**
     * 应用/小程序的下载次数
     *
     * @return The number of app and applet downloads
     */
    @Override
    public long getDownloadCount() {
        if(delegate != null){
            return delegate.getDownloadCount();
        }
        // 0 with no delegate, the same as an app with no downloads.
        return 0;
    }

    /**
     * 返回当前广告素材的有效cpm
     *
     * @return current ad ECPM
     */
    @Override
    public int getECPM() {
        if(delegate != null){
            return delegate.getECPM();
        }
        // 0 with no delegate, so a missing ad reads as a zero eCPM.
        return 0;
    }

    /**
     * 返回当前广告素材的cpm等级
     *
     * @return current ad ECPM level
     */
    @Override
    public String getECPMLevel() {
        if(delegate != null){
            return delegate.getECPMLevel();
        }
        // null with no delegate, unlike getECPM which returns 0.
        return null;
    }

    @Override
    public String getIconUrl() {
        if (delegate != null) {
            return delegate.getIconUrl();
        }
        return null;
    }

    /**
     * 图集类广告素材，返回图片URL列表
     *
     * @return image URL list
     */
    @Override
    public List<String> getImgList() {
        if (delegate != null) {
            return delegate.getImgList();
        }
        // null rather than an empty list, so callers must check before iterating.
        return null;
    }

    /**
     * 返回广告素材图片URL
     *
     * @return ad material image URL
     */
    @Override
    public String getImgUrl() {
        if (delegate != null) {
            return delegate.getImgUrl();
        }
        return null;
    }

    @Override
    public int getPictureHeight() {
        if(delegate != null){
            return delegate.getPictureHeight();
        }
        return 0;
    }

    @Override
    public int getPictureWidth() {
        if(delegate != null){
            return delegate.getPictureWidth();
        }
        return 0;
    }

    @Override
    public int getProgress() {
        if(delegate != null){
            return delegate.getProgress();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        if (delegate != null) {
            return delegate.getTitle();
        }
        return null;
    }

    @Override
    public int getVideoDuration() {
        if(delegate != null){
            return delegate.getVideoDuration();
        }
        return 0;
    }

    @Override
    public boolean isAppAd() {
        if(delegate != null){
            return delegate.isAppAd();
        }
        // false with no delegate, so a missing ad is treated as a non-app ad.
        return false;
    }

    @Override
    public void resume() {
        if(delegate != null){
            delegate.resume();
        }
    }

    @Override
    public void setNativeAdEventListener(ZjNativeAdEventListener adEventListener) {
        // Without a delegate the listener is discarded, and no events reach it.
        if(delegate != null){
            delegate.setNativeAdEventListener(adEventListener);
        }
    }


}

// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface base.natives.NativeAdData.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base.natives;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.natives.ZjMediaView;
import com.zj.zjsdk.ad.natives.ZjNativeAdContainer;
import com.zj.zjsdk.ad.natives.ZjNativeAdEventListener;
import com.zj.zjsdk.ad.natives.ZjNativeAdMediaListener;

import java.util.List;

public interface NativeAdData {
    void bindAdToView(Context context, ZjNativeAdContainer container, FrameLayout.LayoutParams params,
            List<View> clickableViews);

    void bindMediaView(ZjMediaView mediaView, ZjNativeAdMediaListener listener);

    void destroy();

    int getAdPatternType();

    double getAppPrice();

    int getAppScore();

    int getAppStatus();

    String getCTAText();

    String getDesc();

    long getDownloadCount();

    int getECPM();

    String getECPMLevel();

    String getIconUrl();

    List<String> getImgList();

    String getImgUrl();

    int getPictureHeight();

    int getPictureWidth();

    int getProgress();

    String getTitle();

    int getVideoDuration();

    boolean isAppAd();

    void resume();

    void setNativeAdEventListener(ZjNativeAdEventListener listener);
}

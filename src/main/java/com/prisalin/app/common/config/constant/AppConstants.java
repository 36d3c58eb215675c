package com.prisalin.app.common.config.constant;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 应用市场包名：评分弹窗只列出这些已安装的市场，与 AppUtils.getMarketComponent 认识的市场一致
     */
    public static final String[] MARKETS = {
            "com.xiaomi.market",
            "com.bbk.appstore",
            "com.oppo.market",
            "com.huawei.appmarket",
            "zte.com.market",
            "com.coolapk.market",
            "com.qihoo.appstore",
            "com.meizu.mstore",
            "com.tencent.android.qqdownloader",
            "com.pp.assistant",
            "com.wandoujia.phoenix2",
            "com.UCMobile"
    };
}

// Stand-in for UMeng U-Share (com.umeng.socialize, not served by the registry) enum bean.SHARE_MEDIA.
// Stand-in written from the app's calls.
package com.umeng.socialize.bean;

/**
 * Only three values here; U-Share defines many more, such as WEIXIN_CIRCLE and QZONE.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}

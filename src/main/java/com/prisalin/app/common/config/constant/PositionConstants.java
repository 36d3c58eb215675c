/*
 * Holds string codes: three show-frequency values ("0" once, "1" once a day, "2" on every app
 * open), page position names, and the two return types of the scan promotion. Fields of an
 * interface are implicitly public static final, so the written modifiers change nothing.
 */
package com.prisalin.app.common.config.constant;

/**
 * Note：swipe名称
 */
public interface PositionConstants {
    public String EVERY_OPEN_APP = "2";//每次打开

    public String JUST_ONCE = "0";//仅一次

    public String ONCE_DAY = "1";//一天一次

    public static final String SEARCH = "SEARCH";

    public static final String PAYED = "PAYED";

    public static final String HOME = "HOME";

    public static final String PLACE_ORDER = "PLACE_ORDER";

    public static final String SEND = "SEND";

    public static final String MEMBER = "MEMBER";

    public static final String MY = "MY";

    /**
     * 扫码有惊喜--返回--均是返回链接
     */
    public static final String TYPE_IMAGE = "image";

    /**
     * 扫码有惊喜--返回--是返回优惠券id，服务端和前端主动拼接链接components.lan.CouponDetail,参数为优惠券id
     */
    public static final String TYPE_COUPON = "coupon";

}

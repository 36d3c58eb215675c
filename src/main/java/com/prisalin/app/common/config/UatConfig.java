/*
 * Gathers the endpoint addresses, keys and switches for one test environment and hands them to
 * callers as a single String-to-String map. Most top-level constants are built by appending a path
 * to BASE_URL. The nested Inner and Outer classes hold alternative values for a subset of entries.
 * getUatConfig fills the static mMap in three ways: for nine entries the isInner flag picks the
 * Inner or Outer value, two entries always come from Inner, and the rest are copied straight from
 * the top-level constants. The returned map is the shared static instance, so each call rewrites
 * the same keys in place and every holder of the map sees the change.
 */
package com.prisalin.app.common.config;

import java.util.HashMap;
import java.util.Map;

public class UatConfig {
    /**
     * Stored under config_environment; it is a label, not an address.
     */
    public static final String ENVIRONMENT = "UAT_ENVIRONMENT";
    /**
     * Ends with a slash, so the paths appended to it here and below carry no leading slash; every
     * constant built from it moves to a new host when this value changes.
     */
    public static final String BASE_URL = "http://uat-web.example/";
    public static final String BASE_API_URL = BASE_URL + "appserver/";
    /**
     * The gateway base paths end with a slash, so a relative endpoint path resolved against them
     * lands under the last directory instead of replacing it.
     */
    public static final String RETROFIT_BASE_URL = BASE_URL
            + "gateway/ydmb-order/ydorder/";
    public static final String RETROFIT_GETWAY_BASE_URL = BASE_URL
            + "gateway/ydmb-account/ydaccount/";
    // 收发货地址
    public static final String RETROFIT_ADDRESS_BASE_URL = BASE_URL
            + "gateway/ydmb-address/ydaddress/";
    /**
     * The %s slot takes the mail number as a String.format argument; the map stores this template
     * unformatted, and formatting it with no argument throws MissingFormatArgumentException.
     */
    public static final String ORDER_DETAIL_H5_URL = BASE_URL
            + "opserver/pages/waydetail/waydetail.html?mailno=%s";
    public static final String INTERNATIONAL_URL = "http://10.172.33.107:8080/wechat/order";
    /**
     * Ends with an empty data= parameter, so whatever is appended becomes that parameter's value.
     */
    public static final String CODE_URL = BASE_URL
            + "opserver/interface/ydwechat/sharePage.do?viewKey=V007_1&data=";
    public static final String WUTONG_APPID = "YOUR_WUTONG_APP_ID";
    public static final String WUTONG_URL = BASE_URL + "gateway/";
    public static final String WUTONG_APP_KEY = "YOUR_WUTONG_APP_KEY";
    // 商城埋点ID
    public static final String GOODS_BURY_ID = "24";
    // 商城key
    public static final String GOODS_BURY_KEY = "YOUR_GOODS_BURY_KEY";
    public static final String PLAT_FORM_IP = "uat-platform.example";// 平台服务器域名或者IP
    public static final String PLAT_FORM_PORT = "443";// 平台服务器端口号
    // 公益站点跳转平台注册app ID
    public static final String POPULARIZE_APP_ID = "YOUR_POPULARIZE_APP_ID";
    //公益赠送 H5 页面
    public static final String URL_DONATION_SEND = "https://uat-charity.example/h5/html/clothesRecycling.html";
    /**
     * Public, static and mutable: it is empty until getUatConfig runs, and any code can put or
     * remove entries, which every later reader of this same map sees.
     */
    public static Map<String, String> mMap = new HashMap<>();
    /**
     * Kept as a String, like every value in this class, because mMap maps String to String.
     */
    public static final String HTTP_TIMEOUT = "15000";
    public static final String SIGN_METHOD = "yd_md5";
    public static final String DEVELOP_MODE = "true";
   //会员特权
    public static final String URL_MEMBER_SPECIAL = BASE_URL + "opserver/interface/ydapp/redirectApi4Token.do";
    //会员体验
    public static final String URL_MEMBER_EXPERIENCE = BASE_URL + "opserver/pages/integral/member_privilege.html";
    //现金券
    public static final String URL_CASH_COUPON = BASE_URL + "opserver/pages/coupon/coupon_list.html?";
    //积分中心
    public static final String URL_CREDIT_CENTER = BASE_URL + "opserver/pages/integral/integral.html";
    //批量下单
    public static final String URL_BRANCH_ORDER = BASE_URL
            + "opserver/pages/addService/order_type_select.html?data=:data";
    //会员等级
    public static final String URL_MEMBER_RANK = BASE_URL + "opserver/pages/mine/member_level.html";
    public static final String URL_EXCHANGE_TIPS = BASE_URL + "ydorder/cityExchangeTips";
    public static final String URL_MEM_CENTER = BASE_URL + "opserver/pages/mine/mycenter.html";
    /**
     * Evaluates to the same string as RETROFIT_BASE_URL, but the two are separate constants, so
     * editing one leaves the other as it is.
     */
    public static final String URL_QUERY_PRIVACY = BASE_URL + "gateway/ydmb-order/ydorder/";
    //首页福利tab页
    public static final String URL_GIFT_TAB = BASE_URL + "mb-ext-channel/#/welfare";

    /**
     * Writes 42 distinct keys into mMap and returns it. With isInner false, for example,
     * http_server_url gets Outer.HTTP_SERVER_URL while http_server_url1 still gets the Inner
     * value. A later call with the other flag overwrites the nine flag-dependent keys and rewrites
     * the rest with the same values.
     */
    public static Map<String, String> getUatConfig(boolean isInner) {
        // One builder serves the first eleven entries: toString() takes a copy of its current
        // text, and each delete(0, length()) empties it so the next value is not appended after
        // the previous one.
        final StringBuilder builder = new StringBuilder();
        if (isInner) {
            builder.append(Inner.HTTP_SERVER_URL);
        } else {
            builder.append(Outer.HTTP_SERVER_URL);
        }
        mMap.put("http_server_url", builder.toString());
        builder.delete(0, builder.length());
        // Outer declares no HTTP_SERVER_URL1, so this entry takes the Inner value whatever isInner
        // is.
        builder.append(Inner.HTTP_SERVER_URL1);
        mMap.put("http_server_url1", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.HTTP_SERVER_UPDATE_URL);
        } else {
            builder.append(Outer.HTTP_SERVER_UPDATE_URL);
        }
        // The key is http_server_db_url even though the value is the update URL.
        mMap.put("http_server_db_url", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.ENCRYPT_SERVER_IP_DN);
        } else {
            builder.append(Outer.ENCRYPT_SERVER_IP_DN);
        }
        mMap.put("server_ip_dn", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.ENCRYPT_SERVER_PORT);
        } else {
            builder.append(Outer.ENCRYPT_SERVER_PORT);
        }
        mMap.put("server_port", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.URL_FORBIDDEN_GOOD);
        } else {
            builder.append(Outer.URL_FORBIDDEN_GOOD);
        }
        mMap.put("url_forbidden_good", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.URL_CUSTOMER_SERVICE);
        } else {
            builder.append(Outer.URL_CUSTOMER_SERVICE);
        }
        mMap.put("url_customer_service", builder.toString());
        builder.delete(0, builder.length());
        // Taken from Inner regardless of isInner; Outer.URL_CUSTOMER_ONLINE holds the identical
        // string, so the result is the same either way.
        builder.append(Inner.URL_CUSTOMER_ONLINE);
        mMap.put("url_customer_online", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.URL_MEMBER_RULES);
        } else {
            builder.append(Outer.URL_MEMBER_RULES);
        }
        mMap.put("url_member_rules", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.URL_VERSION_INFO);
        } else {
            builder.append(Outer.URL_VERSION_INFO);
        }
        mMap.put("url_version_info", builder.toString());
        builder.delete(0, builder.length());
        if (isInner) {
            builder.append(Inner.URL_ABOUT_YD);
        } else {
            builder.append(Outer.URL_ABOUT_YD);
        }
        mMap.put("url_about_yd", builder.toString());
        builder.delete(0, builder.length());
        // Values from here on come straight from top-level constants and do not depend on isInner.
        mMap.put("http_timeout", HTTP_TIMEOUT);
        mMap.put("sign_method", SIGN_METHOD);
        mMap.put("develop_mode", DEVELOP_MODE);
        mMap.put("url_member_special",URL_MEMBER_SPECIAL);
        mMap.put("url_member_experience",URL_MEMBER_EXPERIENCE);
        mMap.put("url_cash_coupon",URL_CASH_COUPON);
        mMap.put("url_credit_center",URL_CREDIT_CENTER);
        mMap.put("url_batch_order",URL_BRANCH_ORDER);
        mMap.put("url_member_rank",URL_MEMBER_RANK);
        mMap.put("url_exchange_tips", URL_EXCHANGE_TIPS);
        mMap.put("retrofit_base_url", RETROFIT_BASE_URL);
        mMap.put("retrofit_getway_base_url", RETROFIT_GETWAY_BASE_URL);
        mMap.put("retrofit_address_base_url", RETROFIT_ADDRESS_BASE_URL);
        // The key url_member_center differs from the constant name URL_MEM_CENTER, so a search by
        // either name alone misses the other.
        mMap.put("url_member_center", URL_MEM_CENTER);
        mMap.put("query_privacy", URL_QUERY_PRIVACY);
        mMap.put("base_url", BASE_URL);
        mMap.put("base_api_url", BASE_API_URL);
        mMap.put("order_detail_url", ORDER_DETAIL_H5_URL);
        mMap.put("config_code_url", CODE_URL);
        mMap.put("international_url", INTERNATIONAL_URL);
        mMap.put("config_wutong_appid", WUTONG_APPID);
        mMap.put("config_wutong_url", WUTONG_URL);
        mMap.put("config_wutong_app_key", WUTONG_APP_KEY);
        mMap.put("config_goods_bury_id", GOODS_BURY_ID);
        mMap.put("config_goods_bury_key", GOODS_BURY_KEY);
        mMap.put("config_environment", ENVIRONMENT);
        mMap.put("plat_form_ip", PLAT_FORM_IP);
        mMap.put("plat_form_port", PLAT_FORM_PORT);
        mMap.put("popularize_app_id", POPULARIZE_APP_ID);
        mMap.put("url_gift_tab", URL_GIFT_TAB);
        mMap.put("url_donation_send", URL_DONATION_SEND);

        // The shared static map itself is returned, so a caller's changes to it persist into what
        // later callers of this method receive for any key this method does not rewrite.
        return mMap;
    }

    /**
     * Values chosen when isInner is true. Only HTTP_SERVER_URL, HTTP_SERVER_URL1 and
     * URL_CUSTOMER_SERVICE derive from BASE_URL; the others name fixed hosts and ports and do not
     * follow BASE_URL changes.
     */
    public static final class Inner {
        public static final String HTTP_SERVER_URL = BASE_URL + "appserver/interface.do";
        public static final String HTTP_SERVER_URL1 = BASE_URL + "opserver/interface.do?wxapp";
        public static final String HTTP_SERVER_UPDATE_URL = "https://10.19.106.156/appstore/upload";
        public static final String ENCRYPT_SERVER_IP_DN = "10.19.106.156";
        /**
         * Stored under server_port separately from the host in ENCRYPT_SERVER_IP_DN, so changing
         * the server means updating both constants together.
         */
        public static final String ENCRYPT_SERVER_PORT = "16120";
        public static final String URL_FORBIDDEN_GOOD = "http://10.19.106.113:16120/"
                + "member/pages/contraband/contraband_goods.html";
        public static final String URL_CUSTOMER_SERVICE = BASE_URL +
                "opserver/pages/service/customer_service.html";
        public static final String URL_CUSTOMER_ONLINE = "https://test-chat.example/weixin/chat.do?c=1&jId=16";
        public static final String URL_MEMBER_RULES = "http://10.19.106.113:16120/"
                + "member/pages/member/member_rules.html";
        public static final String URL_VERSION_INFO = "http://10.19.106.113:16120/"
                + "member/pages/member/version.html";
        public static final String URL_ABOUT_YD = "http://10.19.106.113:16120/"
                + "member/pages/member/about.html";
    }

    /**
     * Values chosen when isInner is false; none of them derive from BASE_URL.
     */
    public static final class Outer {
        public static final String HTTP_SERVER_URL = "http://10.19.105.197:7001/appserver"
                + "/interface.do";
        /**
         * The host name is split across the concatenation, so a text search for the full host will
         * not find this line.
         */
        public static final String HTTP_SERVER_UPDATE_URL = "https://apptest" +
                ".example/appstore/upload/";
        public static final String ENCRYPT_SERVER_IP_DN = "10.19.105.197";
        public static final String ENCRYPT_SERVER_PORT = "7001";
        public static final String URL_FORBIDDEN_GOOD = "http://member-site.example/"
                + "member/pages/contraband/contraband_goods.html";
        public static final String URL_CUSTOMER_SERVICE = "http://member-site.example/"
                + "member/pages/service/customer_service.html";
        public static final String URL_CUSTOMER_ONLINE = "https://test-chat.example/weixin/chat.do?c=1&jId=16";
        public static final String URL_MEMBER_RULES = "http://member-site.example/"
                + "member/pages/member/member_rules.html";
        public static final String URL_VERSION_INFO = "http://member-site.example/"
                + "member/pages/member/version.html";
        public static final String URL_ABOUT_YD = "http://member-site.example/"
                + "member/pages/member/about.html";
    }
}

/*
 * Production configuration: constants hold each production address, host, port and setting, and
 * getProConfig copies them into one static map under the key names defined in Config.
 * Config.setConfigMap calls it when isUat is false, keeps the returned map as Config.mMap and may
 * then rewrite URL prefixes in it.
 */
package com.prisalin.app.common.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 正式环境配置信息
 */
public class ProConfig {
    /**
     * Created once with the class and filled by getProConfig; every holder of it, including
     * Config.mMap after a production load, sees the same entries.
     */
    public static Map<String, String> mMap = new HashMap<>();

    //应用服务地址
    public final static String HTTP_SERVER_URL = "http://api.example:31036/appserver/interface.do";
    //接口服务地址
    public final static String HTTP_SERVER_URL1 = "http://portal.example/opserver/interface.do?wxapp";
    //数据库更新地址
    public final static String HTTP_SERVER_UPDATE_URL = "https://store.example/appstore/upload"; // 数据库更新地址
    // 加密服务地址及端口
    public final static String ENCRYPT_SERVER_IP_DN = "api.example";
    /**
     * This port and the host above match HTTP_SERVER_URL and BASE_API_URL; lacking a scheme they
     * escape the server override in Config.setConfigMap, so under an override they still name
     * api.example:31036 while those URLs move.
     */
    public final static String ENCRYPT_SERVER_PORT = "31036";
    // 超时
    public final static String HTTP_TIMEOUT = "15000";
    // 加密方法
    public final static String SIGN_METHOD = "yd_md5";
    //开发模式
    public final static String DEVELOP_MODE = "false";

    //禁寄超限物品
    public final static String URL_FORBIDDEN_GOOD = "http://member.example/member/pages/contraband/contraband_goods.html";
    //限时优惠
    public final static String URL_SHOP = "http://shop.example/mobile/index.php?act=login&op=app_login&token=";

    //客服指引
    public final static String URL_CUSTOMER_SERVICE = "http://member.example/member/pages/service/customer_service.html";
    //在线客服
    public final static String URL_CUSTOMER_ONLINE = "https://chat.example/weixin/chat.do?c=1&jId=16";
    //会员规则
    public final static String URL_MEMBER_RULES = "http://member.example/member/pages/member/member_rules.html";
    //会员专属
    public final static String URL_MEMBER_SPECIAL = "http://portal.example/opserver/interface/app/redirectApi4Token.do";
    //我的-个人中心
    public final static String URL_MEM_CENTER = "http://portal.example/opserver/pages/mine/mycenter.html";
    //代金券
    public final static String URL_CASH_COUPON = "http://portal.example/opserver/pages/coupon/coupon_list.html";
    //credit center
    public final static String URL_CREDIT_CENTER = "http://portal.example/opserver/pages/integral/integral.html";
    //会员体验
    public final static String URL_MEMBER_EXPERIENCE = "http://portal.example/opserver/pages/integral/member_privilege.html";
    //版本界面跳转 url
    public final static String URL_VERSION_INFO = "http://member.example/member/pages/member/version.html";
    //关于页面跳转 url
    public final static String URL_ABOUT_YD = "http://member.example/member/pages/member/about.html";
    //分公司下单节点 url
    public final static String URL_BRANCH_ORDER = "http://portal.example/opserver/pages/addService/order_type_select.html?data=:data";
    //会员等级 主入口
    public final static String URL_MEMBER_RANK = "http://portal.example/opserver/pages/mine/member_level.html";
    //城镇件换货 url
    public final static String URL_EXCHANGE_TIPS = "http://portal.example/order/cityExchangeTips";

    public final static String RETROFIT_BASE_URL = "http://portal.example/gateway/mb-order/order/";
    //账户接口地址
    public final static String RETROFIT_GETWAY_BASE_URL = "http://portal.example/gateway/mb-account/account/";
    //地址
    public final static String RETROFIT_ADDRESS_BASE_URL = "http://portal.example/gateway/mb-address/address/";
    //隐私查询地址
    public  final static String URL_QUERY_PRIVACY = "http://portal.example/gateway/mb-order/order/";

    //---------------------------------------------------------------------------------------------------------------------

    public final static String URL_DONATION_SEND = "https://recycle.example/h5/html/clothesRecycling.html";// 旧衣回收活动跳转页面

    //---------------------------------------------------------------------------------------------------------------------

    public final static String BASE_URL = "https://portal.example/";
    /**
     * Same host and port as HTTP_SERVER_URL, but only the /appserver/ prefix rather than the
     * interface.do endpoint.
     */
    public final static String BASE_API_URL = "http://api.example:31036/appserver/";
    /**
     * The %s takes the mail number; String.format with 123 gives ...waydetail.html?mailno=123.
     */
    public final static String ORDER_DETAIL_H5_URL = "http://portal.example/opserver/pages/waydetail/waydetail.html?mailno=%s";
    /**
     * Ends with an empty data= parameter, so text appended to it becomes that parameter's value.
     */
    public final static String CODE_URL = "http://portal.example/opserver/interface/wechat/sharePage.do?viewKey=V007_1&data=";
    public final static String INTERNATIONAL_URL = "https://intl.example/wechat/app";

    //物通联乘和人脸
    public final static String WUTONG_APPID = "YOUR_WUTONG_APP_ID";
    /**
     * Shares gateway.example:38861 with PLAT_FORM_IP and PLAT_FORM_PORT; the server override
     * rewrites this URL but not those two bare values, so an override leaves them on the original
     * gateway.
     */
    public final static String WUTONG_URL = "https://gateway.example:38861/gateway/";


    public final static String WUTONG_APP_KEY = "YOUR_WUTONG_APP_KEY";

    /**
     * 商品同埋点数据
     */
    public final static String GOODS_BURY_ID = "3";
    public final static String GOODS_BURY_KEY = "YOUR_GOODS_BURY_KEY";

    /**
     * Stored under CONFIG_ENVIRONMENT, so getConfig on that key returns this text once the
     * production table is loaded.
     */
    public final static String ENVIRONMENT = "PRO_ENVIRONMENT";




    // 身份证刷脸 新人脸需要 人脸比对参数
    public final static String PLAT_FORM_IP = "gateway.example";
    public final static String PLAT_FORM_PORT = "38861";

    public final static String POPULARIZE_APP_ID = "YOUR_POPULARIZE_APP_ID";
    public final static String URL_GIFT_TAB = "https://portal.example/mb-ext-channel/index.html#/welfare";

    /**
     * Returns ProConfig.mMap itself, not a copy. Some keys differ in name from their constant,
     * e.g. ORDER_DETAIL_URL holds ORDER_DETAIL_H5_URL and CONFIG_KEY_URL_BATCH_ORDER holds
     * URL_BRANCH_ORDER.
     */
    public static Map<String, String> getProConfig() {

        // These two endpoints sit on different hosts, api.example:31036 and portal.example, yet an
        // override in Config points both at one server.
        mMap.put(Config.CONFIG_KEY_HTTP_SERVER_URL, HTTP_SERVER_URL);
        mMap.put(Config.CONFIG_KEY_HTTP_SERVER_URL1, HTTP_SERVER_URL1);
        mMap.put(Config.CONFIG_KEY_HTTP_SERVER_UPDATE_URL, HTTP_SERVER_UPDATE_URL);

        mMap.put(Config.CONFIG_KEY_ENCRYPT_SERVER_IP_DN, ENCRYPT_SERVER_IP_DN);
        mMap.put(Config.CONFIG_KEY_ENCRYPT_PORT, ENCRYPT_SERVER_PORT);

        // Timeout, sign method and develop mode are stored as text; readers must parse 15000 and
        // false themselves.
        mMap.put(Config.CONFIG_KEY_HTTP_TIMEOUT, HTTP_TIMEOUT);
        mMap.put(Config.CONFIG_KEY_SIGN_METHOD, SIGN_METHOD);
        mMap.put(Config.CONFIG_KEY_DEVELOP_MODE, DEVELOP_MODE);
        mMap.put(Config.CONFIG_KEY_URL_FORBIDDEN_GOOD, URL_FORBIDDEN_GOOD);
        mMap.put(Config.CONFIG_KEY_URL_CUSTOMER_SERVICE, URL_CUSTOMER_SERVICE);
        mMap.put(Config.CONFIG_KEY_URL_CUSTOMER_ONLINE, URL_CUSTOMER_ONLINE);    // 在线客服
        mMap.put(Config.CONFIG_KEY_URL_MEMBER_RULES, URL_MEMBER_RULES);    //会员规则
        mMap.put(Config.CONFIG_KEY_URL_VERSION_INFO, URL_VERSION_INFO);    //版本界面
        mMap.put(Config.CONFIG_KEY_URL_ABOUT_YD, URL_ABOUT_YD);    //关于页面
        mMap.put(Config.CONFIG_KEY_URL_MEMBER_SPECIAL, URL_MEMBER_SPECIAL);    //会员专属
        mMap.put(Config.CONFIG_KEY_URL_MEMBER_EXPERIENCE, URL_MEMBER_EXPERIENCE);    //会员体验
        mMap.put(Config.CONFIG_KEY_URL_CASH_COUPON, URL_CASH_COUPON);    // 代金券
        mMap.put(Config.CONFIG_KEY_URL_CREDIT_CENTER, URL_CREDIT_CENTER);    // credit
        // URL_BRANCH_ORDER keeps its literal :data token; nothing here substitutes it.
        mMap.put(Config.CONFIG_KEY_URL_BATCH_ORDER, URL_BRANCH_ORDER);    // batch order
        mMap.put(Config.CONFIG_KEY_URL_MEMBER_RANK, URL_MEMBER_RANK);    // member rank
        mMap.put(Config.CONFIG_KEY_URL_EXCHANGE_TIPS, URL_EXCHANGE_TIPS);    // 换货提示
        mMap.put(Config.CONFIG_KEY_RETROFIT_BASE_URL, RETROFIT_BASE_URL);    // retrofit 接口公用
        mMap.put(Config.CONFIG_KEY_RETROFIT_GETWAY_BASE_URL, RETROFIT_GETWAY_BASE_URL);
        mMap.put(Config.CONFIG_KEY_RETROFIT_ADDRESS_BASE_URL, RETROFIT_ADDRESS_BASE_URL); //地址
        mMap.put(Config.CONFIG_KEY_URL_MEMBER_CENTER, URL_MEM_CENTER);    // 个人中心
        mMap.put(Config.CONFIG_QUERY_PRIVACY,URL_QUERY_PRIVACY);

        // BASE_URL uses https while most other portal.example entries use http; the override
        // replaces the scheme too, so afterwards all share the property's scheme.
        mMap.put(Config.BASE_URL, BASE_URL);
        mMap.put(Config.BASE_API_URL, BASE_API_URL);
        mMap.put(Config.ORDER_DETAIL_URL, ORDER_DETAIL_H5_URL);

        mMap.put(Config.CONFIG_CODE_URL, CODE_URL);
        mMap.put(Config.CONFIG_INTERNATIONAL_URL, INTERNATIONAL_URL);

        // Only the gateway URL of these three entries starts with a scheme, so it alone is
        // rewritten by the server override.
        mMap.put(Config.CONFIG_WUTONG_APPID, WUTONG_APPID);
        mMap.put(Config.CONFIG_WUTONG_URL, WUTONG_URL);
        mMap.put(Config.CONFIG_WUTONG_APP_KEY, WUTONG_APP_KEY);

        mMap.put(Config.CONFIG_GOODS_BURY_ID, GOODS_BURY_ID);
        mMap.put(Config.CONFIG_GOODS_BURY_KEY, GOODS_BURY_KEY);
        mMap.put(Config.CONFIG_ENVIRONMENT, ENVIRONMENT);
        mMap.put(Config.PLAT_FORM_IP, PLAT_FORM_IP);
        mMap.put(Config.PLAT_FORM_PORT, PLAT_FORM_PORT);
        mMap.put(Config.POPULARIZE_APP_ID, POPULARIZE_APP_ID);

        mMap.put(Config.CONFIG_KEY_URL_GIFT_TAB, URL_GIFT_TAB);
        // 旧衣回收活动跳转链接
        mMap.put(Config.CONFIG_KEY_URL_DONATION_SEND, URL_DONATION_SEND);
        // Because put replaces existing values, a repeated call restores the original constants,
        // undoing any earlier override until Config.setConfigMap applies it again.
        return mMap;
    }
}

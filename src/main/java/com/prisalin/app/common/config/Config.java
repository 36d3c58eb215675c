/*
 * Global configuration: static flags choose between the UAT and production key tables, and
 * getConfig reads from whichever table was loaded. initConfig sets the flags, loads the table via
 * setConfigMap and builds the file provider authority, so it must run before getConfig returns
 * real values. The string constants here are only lookup keys into that table.
 */
package com.prisalin.app.common.config;

import android.content.Context;

import com.prisalin.app.common.utils.StringUtils;

import java.util.Map;

//定义一些公共的服务信息
public class Config {

    /**
     * Channel names that initConfig compares with its channel literal to set isUat and isDebug.
     */
    public static final String APP_DEBUG_CHANNEL = "DEBUG";
    public static final String APP_TEST_CHANNEL = "TEST";   //测试环境

    public static final String APP_YD_CHANNEL = "YD";  // 正式环境

    //公共参数
    public final static String CONFIG_KEY_SIGN_METHOD = "sign_method";
    public final static String CONFIG_KEY_DEVELOP_MODE = "develop_mode";
    public final static String CONFIG_KEY_HTTP_TIMEOUT = "http_timeout";
    public final static String CONFIG_KEY_HTTP_SERVER_URL = "http_server_url";
    public final static String CONFIG_KEY_HTTP_SERVER_URL1 = "http_server_url1";
    public final static String CONFIG_KEY_HTTP_SERVER_UPDATE_URL = "http_server_db_url"; // 数据库更新地址
    public final static String CONFIG_KEY_ENCRYPT_SERVER_IP_DN = "server_ip_dn";
    public final static String CONFIG_KEY_ENCRYPT_PORT = "server_port";

    //url
    public final static String CONFIG_KEY_URL_FORBIDDEN_GOOD = "url_forbidden_good";
    public final static String CONFIG_KEY_URL_CUSTOMER_SERVICE = "url_customer_service";
    public final static String CONFIG_KEY_URL_CUSTOMER_ONLINE = "url_customer_online";
    public final static String CONFIG_KEY_URL_MEMBER_RULES = "url_member_rules";
    public final static String CONFIG_KEY_URL_MEMBER_SPECIAL = "url_member_special";
    public final static String CONFIG_KEY_URL_CASH_COUPON = "url_cash_coupon";
    public final static String CONFIG_KEY_URL_CREDIT_CENTER = "url_credit_center";
    public final static String CONFIG_KEY_URL_MEMBER_EXPERIENCE = "url_member_experience";
    public final static String CONFIG_KEY_URL_VERSION_INFO = "url_version_info";
    public final static String CONFIG_KEY_URL_ABOUT_YD = "url_about_yd";
    public final static String CONFIG_KEY_URL_BATCH_ORDER = "url_batch_order";
    public final static String CONFIG_KEY_URL_MEMBER_RANK = "url_member_rank";
    public final static String CONFIG_KEY_URL_EXCHANGE_TIPS = "url_exchange_tips";
    public final static String CONFIG_KEY_RETROFIT_BASE_URL = "retrofit_base_url";
    public final static String CONFIG_KEY_RETROFIT_GETWAY_BASE_URL = "retrofit_getway_base_url";
    public final static String CONFIG_KEY_RETROFIT_ADDRESS_BASE_URL = "retrofit_address_base_url";
    public final static String CONFIG_KEY_URL_MEMBER_CENTER = "url_member_center";
    public final static String CONFIG_QUERY_PRIVACY = "query_privacy";

    public final static String BASE_URL = "base_url";
    public final static String BASE_API_URL = "base_api_url";
    public final static String ORDER_DETAIL_URL="order_detail_url";
    public final static String CONFIG_CODE_URL ="config_code_url";
    public final static String CONFIG_INTERNATIONAL_URL ="international_url";

    public final static String CONFIG_WUTONG_APPID ="config_wutong_appid";
    public final static String CONFIG_WUTONG_APP_KEY ="config_wutong_app_key";
    public final static String CONFIG_WUTONG_URL ="config_wutong_url";

    public final static String CONFIG_GOODS_BURY_ID ="config_goods_bury_id";
    public final static String CONFIG_GOODS_BURY_KEY ="config_goods_bury_key";
    public final static String CONFIG_ENVIRONMENT ="config_environment";
    public final static String PLAT_FORM_IP ="plat_form_ip";
    public final static String PLAT_FORM_PORT ="plat_form_port";
    public final static String POPULARIZE_APP_ID ="popularize_app_id";

    public final static String CONFIG_KEY_URL_GIFT_TAB ="url_gift_tab";
    public final static String CONFIG_KEY_URL_DONATION_SEND ="url_donation_send";// 旧衣回收

    /**
     * 是否为测试环境
     */
    public static boolean isUat = false;

    /**
     * 是否为内部大网
     */
    public static boolean isInner = true;
    public static boolean isDebug = false;

    /**
     * Null until initConfig runs.
     */
    public static String fileProviderAuthority ;

    /**
     * 配置文件map
     */
    public static Map<String, String> mMap;

    /**
     * 获取配置的参数值，未初始化时返回空串
     */
    public static String getConfig(String key) {
        // Before initConfig the map is null and callers get an empty string; afterwards a key
        // missing from the table yields null, so callers must handle both.
        if (mMap != null) {
            return mMap.get(key);
        }
        return "";
    }

    /**
     * 初始化配置参数
     */
    public static void initConfig(Context context) {
        /**
         * 判断当前环境（当前渠道为 "YD"）
         */
        if (StringUtils.equals("YD", APP_DEBUG_CHANNEL)) {
            // The debug channel sets both flags, the test channel only isUat, and the production
            // channel clears isUat; isDebug is never cleared here.
            isUat = true;
            isDebug = true;
        } else if (StringUtils.equals("YD", APP_TEST_CHANNEL)) {
            isUat = true;
        } else if (StringUtils.equals("YD", APP_YD_CHANNEL)) {
            isUat = false;
        }

        // Must follow the flag setup, since setConfigMap picks the table from isUat and passes
        // isInner to the UAT table.
        setConfigMap();
        // For a package named com.example.app this yields com.example.app.fileProvider.
        fileProviderAuthority = context.getPackageName()  + ".fileProvider";
    }

    /**
     * Public, so the table can be reloaded after changing isUat or isInner; each call replaces
     * mMap.
     */
    public static void setConfigMap() {
        if (isUat) {
            mMap = UatConfig.getUatConfig(isInner);
        } else {
            // mMap becomes ProConfig's own static map, not a copy, so the rewrite below also
            // changes ProConfig.mMap.
            mMap = ProConfig.getProConfig();
        }
        // -Dprisalin.server=http://127.0.0.1:8080 replaces scheme and host of every URL (server stand-in)
        String server = System.getProperty("prisalin.server");
        if (server != null) {
            for (Map.Entry<String, String> entry : mMap.entrySet()) {
                entry.setValue(entry.getValue().replaceFirst("^https?://[^/?#]+", server));
            }
        }
    }
}

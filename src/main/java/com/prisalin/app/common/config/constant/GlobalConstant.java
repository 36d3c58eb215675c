/*
 * Holds app-wide constants as fields of an interface, so every field is implicitly public, static
 * and final. Each one is initialized with a constant expression, which makes it a compile-time
 * constant: the Java compiler inlines the value into every class that reads it, so changing a
 * value requires recompiling those classes. Values are grouped by feature: network settings and
 * identifiers, agreement links, parcel query, login, payment, complaints, addresses, evaluations
 * and maps. Many are short String codes such as "0", "1", "R" and "S" whose meaning depends on
 * their group, so the same literal recurs with different meanings.
 */
package com.prisalin.app.common.config.constant;

/**
 * 全局的常量接口
 */
public interface GlobalConstant {
    /*---------------------全局参数start------------------*/
    /**
     * 成功 code
     */
    int SUCCESS_CODE = 200;

    /**
     * 请求 时间限制
     */
    int CONNECT_TIMEOUT = 15;
    /**
     * write 时间限制
     */
    long WRITE_TIMEOUT = 20;
    /**
     * read 时间限制
     */
    long READ_TIMEOUT = 20;

    /**
     * 操作系统类型
     */
    String OS = "0";
    /**
     * 请求的平台
     */
    String APP_ID = "yundaapp";
    /**
     * 秘钥
     */
    String SECRET = "YOUR_SECRET";

    /*---------------------全局参数end------------------*/
    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*---------------------用户协议begin---------------------*/
    //用途：会员服务协议跳转
    String USER_PROTOCOL_URL = "https://agreements.example"
            + "/opserver/pages/agreements_files/yd_server_agreement.html";

    /*---------------------用户协议end--------------------*/
    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*---------------------隐私政策begin---------------------*/
    //用途：会员隐私政策跳转
    String USER_POLICY_URL = "https://agreements.example/opserver/pages/agreements_files/"
            + "yd_yinsi_agreement.html";
    /**
     * A String, unlike the int GUIDE_VERSION, so comparisons are textual: "10".compareTo("2") is
     * negative.
     */
    String POLICY_VERSION = "1";

    /*---------------------隐私政策end--------------------*/

    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*--------------------快递信息查询begin------------------*/

    int TAB_ONLINE_SERVICE = 0;
    /**
     * With TAB_ONLINE_SERVICE these run 0 to 2 without gaps, so they can serve as zero-based
     * positions among three tabs.
     */
    int TAB_ONLINE_CUSTOMER_SERVICE = 1;
    int TAB_FREIGHT_QUERY = 2;
    int PAGE_SIZE = 10;


    /**
     * "R" and "S" recur in ADDRESS_TYPE_*, EVALUATE_ROLE_* and COMPLAINANT_TYPE_*, so a bare "R"
     * does not show which group it belongs to.
     */
    String TYPE_DISPATCH = "R";
    String TYPE_PACKAGE = "S";
    String TYPE_AD = "ad";
    String TYPE_LOGOUT = "logout";

    /*----------------------首页配置------------------*/
    String HEADER_BG_PATH = "img/bg_home_header.png";

    /*----------------------首页配置end------------------*/
    /**
     * 区/县类型
     */
    String AREA_TYPE_COUNTY = "county";

    /**
     * 校验码类型：注册
     */
    String VERIFY_CODE_REGISTER = "register";
    /**
     * 校验码类型：登录
     */
    String VERIFY_CODE_LOGIN = "bindMem";
    /**
     * 校验码类型：投诉通知
     */
    String VERIFY_CODE_COMPLAIN_MSG = "complain_msg";
    /**
     * 校验码类型：重置密码
     */
    String VERIFY_CODE_RESET_PASSWORD = "find_pwd";

    /**
     * 校验码类型：生成运单号
     */
    String VERIFY_CODE_CREATE_MAIL_NO = "createMailNo";
    /**
     * These and the other page sizes are independent constants, so changing one does not change
     * the others.
     */
    int ADDRESS_PAGE_SIZE = 10;
    int LATEST_PARCEL_SIZE = 1;
    int LATEST_ORDER_SIZE = 5;

    /**
     * 钱包状态：未结算
     */
    String ORDER_STATUS_UNFINISHED = "4";
    /**
     * 钱包状态：已结算
     */
    String ORDER_STATUS_FINISHED = "5";

    /**
     * 地址类型:收件人
     */
    String ADDRESS_TYPE_RECEIVER = "R";
    /**
     * 地址类型:寄件人
     */
    String ADDRESS_TYPE_SENDER = "S";

    /**
     * 地址类型:未登录
     */
    String ADDRESS_TYPE_NOTLOGIN = "N";

    //地图默认缩放级别
    int DEFAULT_ZOOM = 13;
    double MAX_ROUTE_PLAN_DISTANCE = 100;
    /**
     * 4 * 1000 is folded to 4000 at compile time; this is a long while LAUNCH_DURATION is an int.
     */
    long HOME_IMAGE_DURATION = 4 * 1000;
    int LAUNCH_DURATION = 1000;
    int GUIDE_VERSION = 1;
    /**
     * 腾讯推荐广告位ID
     */
    String ADV_ID = "YOUR_ADV_ID";
    String MEDIA_ID = "YOUR_MEDIA_ID";

    String YD_SERVER_PHONE = "00000";
    String CUSTOM_SERVICE_PHONE = "000-00000000";


    /**
     * 快速登录的URL前缀
     */
    String QUICK_LOGIN_URL_PREFIX = "member://quickLogin?key=";

    String LOGIN_FROM = "login_from";

    String LOGIN_FROM_SEND = "login_from_send";
    /*--------------------快递信息查询end------------------*/

    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*--------------------在线客服begin------------------*/
    /**
     * 应用来源
     */
    String APP_SOURCE = "ydapp";
    String APP_UN_INIT = "appUnInit";
    /*-------------------在线客服end----------------*/

    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*--------------------免费寄件begin------------------*/
    /**
     * 扫一扫用途：快递查询
     */
    int SCAN_FLAG_EXPRESS_QUERY = 0;
    /**
     * 扫一扫用途：批量下单
     */
    int SCAN_FLAG_BATCH_ORDER = 1;
    /*--------------------免费寄件end------------------*/

    //---------------------------------------------我是华丽的分割线----------------------------------------------

    /*--------------------寄件状态更新begin------------------*/
    String ORDER_STATUS_SIGNED = "0";
    /**
     * SIGN and UNSIGNED share "1", and CANCELED and ORDERED share "2", so an equals check cannot
     * tell either pair apart, and a String switch cannot list both members of a pair as case
     * labels.
     */
    String ORDER_STATUS_SIGN = "1";
    String ORDER_STATUS_UNSIGNED = "1";
    String ORDER_STATUS_CANCELED = "2";
    String ORDER_STATUS_ORDERED = "2";
    String ORDER_STATUS_COMPLAINED = "3";

    int ORDER_PAGE_SIZE = 10;
    /*--------------------寄件状态更新end------------------*/
    //---------------------------------------------我是华丽的分割线----------------------------------------------

/*--------------------cass支付begin------------------*/
    String AUTHORIZATION_FOR_YDMB = "AUTHORIZATION_FOR_YDMB";
    /**
     * "0" here is the same literal as ORDER_STATUS_SIGNED, but it belongs to a different group.
     */
    String ORDER_STATUS_THROUGH = "0";
    String OTHER_ORDER = "2";

    String MY_JS_OBJECT_NAME = "YDJavascript";

    String PAY_SRC_WX = "ydappwx";
    String PAY_SRC_ALI = "ydappalipay";



    int COUPON_DEFAULT_PAGE_SIZE = 10;

    /**
     * Coupon status codes: "0" for unused, "1" for used.
     */
    String COUPON_STATUS_UNUSED = "0";
    String COUPON_STATUS_USED = "1";
/*--------------------cass支付end------------------*/
    /*--------------------投诉begin------------------*/
    String COMPLAIN_HISTORY = "9";
    String COMPLAIN_PERIOD_MONTH = "month";
    /*--------------------邮编地址区域类型 begin------------------*/
    String AREA_TYPE_PROVINCE = "province";
    String AREA_TYPE_CITY = "city";
    /*----------地址 请求码----------------*/
    int FLAG_ORDER_ID = 0;
    /**
     * FLAG_MAIL_NO and FLAG_PROVINCE are both 1, so an int switch cannot use both as case labels.
     */
    int FLAG_MAIL_NO = 1;
    int FLAG_PROVINCE = 1;
    int FLAG_CITY = 2;
    int FLAG_COUNTY = 3;
    /**
     * Holds the same literal as VERIFY_CODE_CREATE_MAIL_NO, but it is a separate constant, so
     * editing one leaves the other unchanged.
     */
    String NOLOGIN_SENDCODE_TYPE = "createMailNo";
    /*----------地址 请求码----------------*/
    String FLAG_ADD = "flag_add";
    String FLAG_MODIFY = "flag_modify";
    String BIND_WX_APP_ID = "YOUR_WX_APP_ID";
    String PUBLIC_ACCOUNT_BIND_MEM = "PUBLIC_ACCOUNT_BIND_MEM";
    String SCAN_LOGIN_CONFIRM = "confirm";
    String SCAN_LOGIN_CANCEL = "cancel";
    /**
     * Same "1"/"0" literals as YES and NO below.
     */
    String ADDRESS_IS_DEFAULT = "1";
    String ADDRESS_NOT_DEFAULT = "0";


    /** 地址类型：网点自取 */
    String COLLECT_TYPE_BRANCH = "1";
    /** 地址类型：快递员取件 */
    String COLLECT_TYPE_COURIER = "0";
    int COLLECT_PAGE_SIZE = 10;
    /*--------------------地址管理 begin------------------*/
    String FLAG_QUERY = "query";
    int FLAG_CAMERA = 0;
    int FLAG_ALBUM = 1;
    /**
     * These mirror COLLECT_TYPE_BRANCH and COLLECT_TYPE_COURIER in value, but those are Strings,
     * so comparing the two groups needs a conversion: Integer.parseInt("1") == NEAR_TYPE_BRANCH.
     */
    int NEAR_TYPE_BRANCH = 1;
    int NEAR_TYPE_COURIER = 0;

    String EVALUATE_STATUS_SIGN = "signed";

    String EVALUATE_STATUS_GOT = "got";

    int CHOOSE_TYPE_COLLECT = 0;

    int CHOOSE_TYPE_NEAR = 1;
    /**
     * 订单信息、网点、快递员评价状态
     */
    String STATUS_UNEVALUATED = "0";
    /**
     * Evaluation state runs "0", "1", "2" in the order of the Javadoc.
     */
    String STATUS_EVALUATED = "1";
    String STATUS_CANNOT_EVALUATE = "2";

    /**
     * As single-digit strings, these levels sort the same textually and numerically, from "1" to
     * "5".
     */
    String LEVEL_1 = "1";
    String LEVEL_2 = "2";
    String LEVEL_3 = "3";
    String LEVEL_4 = "4";
    String LEVEL_5 = "5";
    String LATEST_MONTH_MAX = "1";

    String STATUS_UN_COLLECT = "0";
    String STATUS_COLLECTED = "1";
    /**
     * 收/寄件人评价角色
     */
    String EVALUATE_ROLE_RECEIVER = "R";
    String EVALUATE_ROLE_SENDER = "S";


    String YES = "1";
    String NO = "0";
    /**
     * 评价网点
     */
    String EVALUATE_TYPE_BRANCH = "1";
    /**
     * 评价快递员
     */
    String EVALUATE_TYPE_COURIER = "0";
    /**
     * 评价来源
     */
    String EVALUATE_SOURCE_APP2 = "ydapp";
    /**
     * EVALUATE_SOURCE_APP2 holds the same literal as APP_SOURCE.
     */
    String EVALUATE_SOURCE_APP = "member";
    /**
     * 投诉状态
     */
    String MAIL_TYPE_SENDER = "0";
    String MAIL_TYPE_RECEIVER = "1";
    String MEM_COMPLAIN_CODE = "MEM_COMPLAIN_CODE";
    /**
     * Complaint progress codes run "0" to "3", separate from the mail-type codes above.
     */
    String START_COMPLAIN = "0";
    String COMPLAINING = "1";
    String COMPLAIN_END = "2";
    String COMPLAIN_EVALUATE = "3";
    /**
     * Adds a third party code "Y" besides the sender "S" and receiver "R".
     */
    String COMPLAINANT_TYPE_S = "S";
    String COMPLAINANT_TYPE_R = "R";
    String COMPLAINANT_TYPE_Y = "Y";
    int COMPLAINT_PAGE_SIZE = 20;
    /**
     * 地图类型
     */
    String MAP_TYPE_BAIDU = "2";
    /**
     * Map type codes "0" to "2"; MAP_POSITION_TYPE_* reuse "1" and "2" with the same pairing.
     */
    String MAP_TYPE_GAODE = "1";
    String MAP_TYPE_ADDRESS = "0";

    int MESSAGE_PAGE_SIZE = 20;


    /**
     * map定位
     */
    String MAP_POSITION_TYPE_GAODE = "1";
    String MAP_POSITION_TYPE_BAIDU = "2";


    String SEX_MAN_TYPE = "1";

    String SEX_WOMAN_TYPE = "0";

    String APP_USER_AGENT_ID = "yundamemberapp";

    /**
     * 错误code，用于外网的key标识
     */
    String ERROR_CODE_TOKEN_OUT_OF_DATE = "NO_3DEX_4_TOKEN";
    /**
     * The $ is literal in a Java string; it only takes on a special meaning if this value is used
     * as a regex or as a replacement string.
     */
    String ERROR_CODE_KEY_OUT_OF_DATE = "NO_PRIVATE_KEY_$_TOKEN";
    String ERROR_CODE_KEY_ACTION_NEED_TOKEN = "ACTION_NEED_TOKEN";
    /**
     * 默认最大重量
     */
    int WEIGHT_DEFUAT_MAX = 60;
    /**
     * Held as a String, so it must be parsed before any arithmetic: Double.parseDouble gives 5.0.
     */
    String NEAR_COURIER_RADIUS = "5";//单位km
}

/*
 * Holds app-wide constants as public static final strings, ints, longs and a double, in one class
 * with no methods. Most are codes exchanged with the backend or passed between screens, so code
 * compares them by value with equals or switch. Several groups reuse the same small values such as
 * "0", "1" and "2" for unrelated meanings. Each is a compile-time constant, so its value is copied
 * into every class that uses it, and those classes must be recompiled when it changes. The
 * FLAG_PROVINCE group drives the level switches in ChooseAreaActivity, and the ADDRESS_TYPE group
 * picks the page in AddressBookActivity.
 */
package com.prisalin.app.common.config.constant;

/**
 * 全局常量池
 */
public class GlobeConstant
{
    public static final String YD_SERVER_PHONE = "95546";
    /**
     * 20 * 1000 is evaluated as the int 20000 and then widened to long; all three timeouts share
     * that value.
     */
    public static final long CONNECT_TIMEOUT = 20 * 1000;
    public static final long READ_TIMEOUT = 20 * 1000;
    public static final long WRITE_TIMEOUT = 20 * 1000;


    public static final String APP_ID = "yundaapp";
    public static final String APP_SOURCE = "ydapp";
    public static final String APP_USER_AGENT_ID = "yundamemberapp";
    public static final String MY_JS_OBJECT_NAME = "YDJavascript";
    // 首页轮播间隔时长
    public static final long HOME_IMAGE_DURATION = 4000;
    // 过渡页动画时长
    public static final int LAUNCH_DURATION = 1500;

    //token过期code
    public static final String ERROR_CODE_TOKEN_OUT_OF_DATE = "NO_3DEX_4_TOKEN";
    //key过期code
    public static final String ERROR_CODE_KEY_OUT_OF_DATE = "NO_PRIVATE_KEY_$_TOKEN";

    //区划类型
    public static final String AREA_TYPE_PROVINCE = "province";
    public static final String AREA_TYPE_CITY = "city";
    public static final String AREA_TYPE_COUNTY = "county";

    /**
     * ChooseAreaActivity stores these in its level field and uses them as switch case labels: 1
     * lists provinces, 2 lists the cities of the chosen province, and 3 lists the counties of the
     * chosen city, where a tap returns the result. Case labels need compile-time constants, which
     * these are, and the three values must stay distinct.
     */
    public static final int FLAG_PROVINCE = 1;
    public static final int FLAG_CITY = 2;
    public static final int FLAG_COUNTY = 3;

    //后台返回的参数性别
    public static final String SEX_MAN_TYPE = "1";
    public static final String SEX_WOMAN_TYPE = "0";

    //扫码方式
    public static final int SCAN_FLAG_EXPRESS_QUERY = 0;
    public static final int SCAN_FLAG_BATCH_ORDER = 1;


    //已签收的状态
    public static final String ORDER_STATUS_SIGNED = "0";
    /**
     * START_COMPLAIN holds the same "0" as ORDER_STATUS_SIGNED, so the string alone cannot tell
     * them apart; only the place where it is used can.
     */
    public static final String START_COMPLAIN = "0";
    public static final String ORDER_STATUS_UNSIGNED = "1";
    public static final String OTHER_ORDER = "2";

    //图片上传标识
    public static final int FLAG_ORDER_ID = 0;
    public static final int FLAG_MAIL_NO = 1;
    /**
     * The camera/album pair reuses 0 and 1 from FLAG_ORDER_ID and FLAG_MAIL_NO; they are separate
     * flags, told apart only by the parameter they are passed to.
     */
    public static final int FLAG_CAMERA = 0;
    public static final int FLAG_ALBUM = 1;

    //登录方式
    public static final String LOGIN_FROM = "login_from";
    public static final String LOGIN_FROM_SEND = "login_from_send";

    //投诉类型
    public static final String COMPLAIN_PERIOD_MONTH = "month";//一月投诉

    //投诉状态
    public static final String COMPLAIN_HISTORY = "9";//历史投诉

    public static final String COMPLAIN_EVALUATE = "3";//已评价
    public static final String COMPLAIN_END = "2";//已结束
    public static final String COMPLAINING = "1";//待处理


    //投诉者角色
    public static final String COMPLAINANT_TYPE_S = "S"; //发件人
    public static final String COMPLAINANT_TYPE_R = "R"; //收件人
    public static final String COMPLAINANT_TYPE_Y = "Y";

    /**
     * AddressBookActivity switches on these to pick its pager page. "S" opens page 0 with the
     * sender tab selected and "R" opens page 1. An AddressInfoEvent whose type matches either
     * value reloads that page.
     */
    public static final String ADDRESS_TYPE_SENDER = "S";//发件人 type
    public static final String ADDRESS_TYPE_RECEIVER = "R";//收件人 type

    /**
     * AddressBookActivity passes FLAG_ADD as the extra_address_operation_flag extra when its add
     * button opens ModifyAddressActivity.
     */
    public static final String FLAG_ADD = "flag_add";
    public static final String FLAG_MODIFY = "flag_modify";
    public static final String FLAG_QUERY = "query";

    public static final String SCAN_LOGIN_CONFIRM = "confirm";
    public static final String SCAN_LOGIN_CANCEL = "cancel";

    //地址薄页面列表数据每页条数
    public static final int ADDRESS_PAGE_SIZE = 10;
    //地址
    public static final String ADDRESS_IS_DEFAULT = "1"; //默认地址
    public static final String ADDRESS_NOT_DEFAULT = "0"; //非默认地址

    public static final String NEAR_COURIER_RADIUS = "5"; //附近网点半径
    public static final int NEAR_TYPE_COURIER = 0; //附近类型：快递员
    public static final int NEAR_TYPE_BRANCH = 1; //附近类型：网点

    //常用发城市
    public static final String LATEST_MONTH_MAX = "1"; //所查询的月数
    public static final int LATEST_PARCEL_SIZE = 1; //最近下单的物品数量
    public static final int LATEST_ORDER_SIZE = 5; //最近联系人的订单

    /**
     * MAP_TYPE adds "0" for a plain address point, while the two provider values "1" and "2" are
     * repeated by the MAP_POSITION_TYPE pair below.
     */
    public static final String MAP_TYPE_ADDRESS = "0"; //地址位置点
    public static final String MAP_TYPE_GAODE = "1"; //高德位置点
    public static final String MAP_TYPE_BAIDU = "2"; //百度位置点

    public static final String MAP_POSITION_TYPE_GAODE = "1"; //高德位置点
    public static final String MAP_POSITION_TYPE_BAIDU = "2"; //百度位置点

    public static final String STATUS_UN_COLLECT = "0"; //未收藏的
    public static final String STATUS_COLLECTED = "1";//已收藏的

    //收藏类型
    public static final String COLLECT_TYPE_COURIER = "0";
    public static final String COLLECT_TYPE_BRANCH = "1";

    //邮件类型
    public static final String MAIL_TYPE_SENDER = "0";
    public static final String MAIL_TYPE_RECEIVER = "1";

    //优惠券类型
    public static final String COUPON_STATUS_USED = "1"; //已使用
    public static final String COUPON_STATUS_UNUSED = "0"; //未使用(未过期)

    public static final String VERIFY_CODE_REGISTER = "register";
    public static final String VERIFY_CODE_RESET_PASSWORD = "find_pwd";
    public static final String VERIFY_CODE_COMPLAIN_MSG = "complain_msg";
    public static final String VERIFY_CODE_CREATE_MAIL_NO = "createMailNo";

    public static final int COLLECT_PAGE_SIZE = 10; //收藏页面列表数据每页条数

    public static final int COUPON_DEFAULT_PAGE_SIZE = 10; //优惠券页面列表默认每页数量

    public static final String STATUS_EVALUATED = "1";//已评价
    public static final String STATUS_UNEVALUATED = "0";//未评价
    public static final String STATUS_CANNOT_EVALUATE = "2";//不可评价

    public static final String EVALUATE_SOURCE_APP = "member"; //评价来源
    public static final String EVALUATE_TYPE_COURIER = "0";//评价网点type,0--网点（快递员），1--营业网点
    public static final String EVALUATE_TYPE_BRANCH = "1";//评价网点type,0--网点（快递员），1--营业网点
    public static final String EVALUATE_STATUS_SIGN = "signed";//签收，已签收
    public static final String EVALUATE_STATUS_GOT = "got";//待自取，待取货
    public static final String EVALUATE_ROLE_SENDER = "S";//角色：S-发件人，R-收件人
    public static final String EVALUATE_ROLE_RECEIVER = "R";//角色：S-发件人，R-收件人

    public static final String LEVEL_1 = "1";
    public static final String LEVEL_2 = "2";
    public static final String LEVEL_3 = "3";
    public static final String LEVEL_4 = "4";
    public static final String LEVEL_5 = "5";

    public static final double MAX_ROUTE_PLAN_DISTANCE = 100.0; //路径规划最大距离（单位：千米）

    public static final int DEFAULT_ZOOM = 13; //默认地图显示比例

    public static final int CHOOSE_TYPE_COLLECT = 0; // 收藏地址修改、新增
    public static final int CHOOSE_TYPE_NEAR = 1; // 附近网点修改、新增


    public static final int ORDER_PAGE_SIZE = 10; //运单记录列表每页条数
    public static final int COMPLAINT_PAGE_SIZE = 20; //投诉记录列表每页条数
    public static final int MESSAGE_PAGE_SIZE = 20; //消息列表每页条数

    /**
     * This order-status set reuses "0" to "2" from ORDER_STATUS_SIGNED, ORDER_STATUS_UNSIGNED and
     * OTHER_ORDER above but gives them its own meanings, so a status string has to be read against
     * one set or the other.
     */
    public static final String ORDER_STATUS_THROUGH = "0";//已签收，也是已申请
    public static final String ORDER_STATUS_SIGN = "1";//待签收
    public static final String ORDER_STATUS_ORDERED = "2";//已下单
    public static final String ORDER_STATUS_CANCELED = "2";//已取消
    public static final String ORDER_STATUS_UNFINISHED = "4";//投诉已签收件 投诉未完成
    public static final String ORDER_STATUS_COMPLAINED = "3"; //已投诉
    public static final String ORDER_STATUS_FINISHED = "5"; //投诉已签收件 投诉已完成

    /** 二维码登录地址前缀 */
    public static final String QUICK_LOGIN_URL_PREFIX = "member://quickLogin?key=";
}

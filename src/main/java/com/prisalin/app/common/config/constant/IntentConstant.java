/*
 * Gathers the keys and codes that screens use when one screen opens another and when results come
 * back. The String constants are names of extras placed in and read from an Intent, so the sender
 * and the receiver must use the same string. The int constants are request codes and, where one
 * exists, the matching result code. Every RESULT_ constant holds the same number as its REQUEST_
 * partner. Some numbers appear under more than one name, for example 11, 12 and 23. All members
 * are compile-time constants, so javac inlines them at each use.
 */
package com.prisalin.app.common.config.constant;

/**
 * Note：
 * Intent跳转相关常量
 * <p>
 * 1.请使用类名+Constant作为Intent跳转时常量声明标准，其中常量的名称只能有一个REQUEST_CODE，RESULT_CODE，EXTRA_NAME，例如：
 * private static final int REQUEST_CHOOSE_GOODS = 21;
 * private static final int RESULT_CHOOSE_GOODS = 22;
 * private static final int EXTRA_TIME = 23;
 * private static final String EXTRA_USER = "user";
 * 2.如果涉及到与服务器交互的数据，请单独定义一个以Net为前缀的类。
 *
 */
public class IntentConstant {
    /**
     * 标记地址是寄件地址还是收件地址
     */
    public static final String EXTRA_ADDRESS_FROM_FLAG = "extra_address_from_flag";
    /**
     * 标记地址是新增还是编辑的地址
     */
    public static final String EXTRA_ADDRESS_OPERATION_FLAG = "extra_address_operation_flag";
    /**
     * 标记地址是客户还是企业
     */
    public static final String EXTRA_ADDRESS_TYPE_FLAG = "extra_address_type_flag";
    /**
     * 批量下单扫描的单号
     */
    public static final String EXTRA_BATCH_ORDER_DATA = "extra_scan_result";
    /**
     * 取件的客户信息
     */
    public static final String EXTRA_COLLECT_FROM = "extra_collect_from";
    /**
     * 地址簿选中的是默认地址
     */
    public static final String DEFAULT_SELECT_INDEX = "default_selecet_index";
    /**
     * 进入地址簿的定位点ID
     */
    public static final String EXTRA_BRANCH_ID = "extra_branch_id";
    /**
     * 进入地址簿的定位点名称
     */
    public static final String EXTRA_BRANCH_NAME = "extra_branch_name";
    /**
     * 进入地址簿的地址信息
     */
    public static final String EXTRA_COUNTY_NAME = "extra_county_name";
    /**
     * 进入地址簿的地址信息
     */
    public static final String EXTRA_COUNTY_CODE = "extra_county_code";
    /**
     * 进入地址簿的地址信息
     */
    public static final String EXTRA_CITY_NAME = "extra_city_name";
    /**
     * 进入地址簿的地址信息
     */
    public static final String EXTRA_CITY_CODE = "extra_city_code";
    /**
     * 取件时间
     */
    public static final String EXTRA_COME_DATE = "extra_come_date";
    /**
     * 取件时间
     */
    public static final String EXTRA_COME_START_TIME = "extra_come_start_time";
    /**
     * 取件时间
     */
    public static final String EXTRA_COME_END_TIME = "extra_come_end_time";
    /** 寄件地址 */
    public static final int REQUEST_SEND_ADDRESS = 41;
    /**
     * Result code 11, the same value as REQUEST_ADDRESS_BOOK, REQUEST_SCAN and RESULT_SCAN, so a
     * comparison against 11 matches any of these names.
     */
    public static final int RESULT_ADDRESS_BOOK = 11;
    /** 地址簿页面带回的值 */
    public static final String DEFAULT_INDEX = "defaultIndex";

    /**
     * 地址操作之编辑地址
     */
    public static final int REQUEST_MODIFY_ADDRESS = 21;
    /**
     * Has the same value as REQUEST_MODIFY_ADDRESS, 21. An equality check on 21 serves for both
     * the request and the result of the edit round trip.
     */
    public static final int RESULT_MODIFY_ADDRESS = 21;

    /**
     * 新增地址
     */
    public static final int REQUEST_ADD_ADDRESS = 22;
    /**
     * Has the same value as REQUEST_ADD_ADDRESS, 22, one above the edit pair.
     */
    public static final int RESULT_ADD_ADDRESS = 22;

    /**
     * 编辑模板信息
     */
    public static final String EXTRA_EDIT_TEMPLATE = "extra_edit_template";


    /**
     * 模版数据
     */
    public static final String EXTRA_TEMPLATE_INFO = "template_info";
    /** region选择 */
    public static final String EXTRA_PROVINCE_NAME = "extra_province_name";
    /**
     * 23 is also the value of REQUEST_CHOOSE_CONTACT, so these two request codes hold equal ints.
     */
    public static final int REQUEST_CHOOSE_AREA = 23;
    public static final int RESULT_CHOOSE_AREA = 23;
    /**
     * 取货时间
     */
    public static final int REQUEST_CHOOSE_COME_TIME = 31;
    /**
     * Has the same value as REQUEST_CHOOSE_COME_TIME, 31. The pickup date and start and end times
     * travel under the EXTRA_COME_ keys above.
     */
    public static final int RESULT_CHOOSE_COME_TIME = 31;

    /** 收件地址 */
    public static final int REQUEST_RECEIVE_ADDRESS = 42;
    /**
     * 选择货物信息
     */
    public static final int REQUEST_CHOOSE_GOODS = 25;
    /**
     * Has the same value as REQUEST_CHOOSE_GOODS, 25. The three keys below carry the chosen goods'
     * type, type code and weight.
     */
    public static final int RESULT_CHOOSE_GOODS = 25;
    public static final String EXTRA_GOODS_TYPE = "extra_goods_type";
    /**
     * The key string ends in upper-case "CODE". Lookups compare the exact string, so any literal
     * written elsewhere must match this case.
     */
    public static final String EXTRA_GOODS_TYPE_CODE = "extra_goods_type_CODE";
    public static final String EXTRA_GOODS_WEIGHT = "extra_goods_weight";

    /**
     * 进入地址簿的定位点列表
     */
    public static final String EXTRA_BRANCH_LIST = "extra_point_list";
    /**
     * 免责申明
     */
    public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";
    /**
     * 跳转到地址簿点击联系人
     */
    public static final int REQUEST_ADDRESS_BOOK = 11;

    /**
     * 扫描
     */
    public static final int REQUEST_SCAN = 11;
    /**
     * Has the same value as REQUEST_SCAN, 11, which is also the value of both address-book codes
     * above.
     */
    public static final int RESULT_SCAN = 11;

    /**
     * 照相与从相册选择
     */
    public static final int REQUEST_PHOTO_ALBUM = 12;
    /**修改昵称**/
    public static final int REQUEST_MODIFY_NAME = 13;

    /**
     * Has the same value as REQUEST_MODIFY_NAME, 13, as in the other request and result pairs.
     */
    public static final int RESULT_MODIFY_NAME = 13;
    /**选择收件人信息**/
    public static final int REQUEST_CHOOSE_CONTACT = 23;
    /**选择游离件信息**/
    public static final int REQUEST_CHOOSE_CONTACT_NO_LOGIN = 24;

    /**登录跳转进入的页面**/
    public static final int REQUEST_LOGIN_FROM = 10;//请求
    /**
     * Both login codes are 10. The send-flow login pair below uses 12 instead.
     */
    public static final int RESULT_LOGIN_FROM = 10;//带回
    /**
     * Key for the extra that tells the login screen where it was opened from.
     */
    public static final String EXTRA_LOGIN_FROM = "extra_login_from";

    /**
     * The constant is named for couriers, but its key string is "extra_member_list". Sender and
     * reader match on the string.
     */
    public static final String EXTRA_COURIER_LIST = "extra_member_list";
    public static final String EXTRA_HEAD_PHOTO_FLAG = "extra_head_photo_flag";
    /**
     * 12 is also the value of REQUEST_PHOTO_ALBUM, and RESULT_LOGIN_FROM_SEND repeats it.
     */
    public static final int REQUEST_LOGIN_FROM_SEND = 12;
    public static final int RESULT_LOGIN_FROM_SEND = 12;


    /**
     * Goes with EXTRA_PROVINCE_NAME, which is declared next to the area-choice codes above.
     */
    public static final String EXTRA_PROVINCE_CODE = "extra_province_code";

    /**
     * Carries only the courier's id. EXTRA_COURIER_INFO below is a separate key for the courier's
     * full details.
     */
    public static final String EXTRA_COURIER_ID = "extra_courier_id";
    public static final String EXTRA_COURIER_INFO = "extra_courier_info";

    /**
     * Flag key passed with collection-related screens.
     */
    public static final String EXTRA_FLAG_COLLECT = "extra_flag_collect";

    /**
     * 寄件人信息界面请求码
     */
    public static final int SENDER_INFO_REQUEST_CODE = 102;
    /**
     * 收件人信息界面请求码
     */

    public static final int RECEIVER_INFO_REQUEST_CODE = 103;

    /**
     * 寄件地址信息
     */
    public static final String EXTRA_SEND_ADDRESS_INFO = "extra_send_address_info";
    /**
     * 收件地址信息
     */
    public static final String EXTRA_RECEIVE_ADDRESS_INFO = "extra_receive_address_info";

    /**
     * 成功订单
     *
     */
    public static final String EXTRA_SUCCESS_ORDER = "extra_success_order";
    /**
     * 失败订单
     *
     */
    public static final String EXTRA_FAIL_ORDER = "extra_fail_order";
    /**
     * 订单
     *
     */
    public static final String EXTRA_ORDER_DETAIL = "extra_order_id";

    /**
     * Key for a flag that says whether the WeChat option is shown. It has no "extra_" prefix.
     */
    public static final String SHOW_WECHAT = "show_wechat";

    /**
     * Longitude and latitude of a point travel as two separate extras under these keys.
     */
    public static final String EXTRA_POINT_LON = "extra_point_lon";
    public static final String EXTRA_POINT_LAT = "extra_point_lat";
    /**
     * Same key string as EXTRA_ORDER_DETAIL, "extra_order_id", so both constants name one extra in
     * an Intent.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Message-screen request codes run 52 to 54, next to the courier codes at 51.
     */
    public static final int REQUEST_MSG_EXPRESS = 52;

    public static final int REQUEST_MSG_SYSTEM =53;

    public static final int REQUEST_MSG_ANNOUNCE = 54;

    /**
     * Courier choice uses 51 in both directions.
     */
    public static final int REQUEST_CHOOSE_COURIER = 51;

    public static final int RESULT_CHOOSE_COURIER = 51;
    /**
     * 从相机获取照片
     */
    public static final int REQUEST_SYSTEM_CAMERA = 61;
    /**
     * 从相册获取照片
     */
    public static final int REQUEST_SYSTEM_ALBUM = 62;
    /**
     * 裁剪照片
     */
    public static final int REQUEST_PHOTO_CUT = 63;

    /**
     * Score and text travel as two separate extras.
     */
    public static final String EXTRA_EVALUATION_SCORE = "extra_evaluation_score";//评价分数
    public static final String EXTRA_EVALUATION = "extra_evaluation";//评价内容
    /**
     * 地址列表
     */
    public static final  String  EXTRA_ADDRESS_INFOS="extra_address_infos";
    /**
     * 单个地址信息
     */
    public static final  String  EXTRA_ADDRESS_INFO="extra_address_info";
    /**
     * This key lacks the "extra_" prefix, so it is a different string from EXTRA_ADDRESS_INFO and
     * names a separate extra.
     */
    public static final String ADDRESS_INFO = "address_info";
    /**
     * 取件点经纬度
     */
    public static final String EXTRA_USER_LON = "extra_user_lon";
    /**
     * Latitude partner of EXTRA_USER_LON.
     */
    public static final String EXTRA_USER_LAT = "extra_user_lat";
    /**
     * 单号
     */
    public static final String EXTRA_MAIL_NO = "extra_mail_no";
    /**
     * 单号类型
     */
    public static final String EXTRA_MAIL_TYPE = "extra_mail_type";
    /**
     * 单号信息
     */
    public static final String EXTRA_MAIL_INFO = "extra_mail_info";
    /**
     * 订单状态
     */
    public static final String EXTRA_ORDER_STATUS = "extra_order_status";
    /**
     * 取消原因
     */
    public static final String EXTRA_ORDER_CANCEL_REASON = "order_cancel_reason";

    /**
     * 选择地址
     */
    public static final int REQUEST_SELECT_ADDRESS = 120;
    /**
     * 开发票临时抬头
     */
    public static final int REQUEST_INVOICE_ADD_TITLE = 110;
    /**
     * 取消订单时，带过去订单id
     * **/
    public static final String EXTRA_PARCEL_OPERATION = "extra_parcel_operation";

    /**
     * 取消原因
     */
    public static final String EXTRA_CANCEL_REASON = "extra_cancel_reason";

    /**
     * PC二维码登录
     */
    public static final String EXTRA_SCAN_LOGIN_KEY = "extra_scan_login_key";

    /**
     * 运单详情入参
     */
    public static final String QUERY_PARCEL_DETAIL = "query_parcel_detail";
    /**
     * 手机号
     */
    public static final String PHONE = "phone";
    /**
     * 是否可以申诉
     */
    public static final String ISCANCOMPLAINT = "is_can_complaint";
    /**
     * 业务员编码
     */
    public static final String YWY_CODE = "ywy_code";

    /**
     * 真实姓名
     */
    public static final String REAL_NAME = "real_name";
    /**
     * 证件号码
     */
    public static final String REAL_NUM = "real_num";

    /**
     * 修改默认标识寄件还是收件
     */
    public static final String EXTRA_MODIFY_ADDRESS_FROM = "EXTRA_MODIFY_ADDRESS_FROM";
    /**
     * 点击底部运营位传递的参数
     */
    public static final String EXTRA_BANNER_URL = "extra_banner_url";
    /**
     * 跳转到积分页 传递的参数
     */
    public static final String EXTRA_MEMBER_URL = "extra_member_url";
    /**
     * Title key sent together with EXTRA_MEMBER_URL.
     */
    public static final String EXTRA_MEMBER_URL_TITLE = "extra_member_url_title";
    /**
     * 完成评价返回订单详情页 是否不显示tab
     */
    public static final String EXTRA_SHOW_NO_TAB = "extra_show_no_tab";
    /**
     * 手机号
     */
    public static final String EXTRA_MOBILE = "extra_user_mobile";
}

/*
 * Holds fixed event id strings, grouped by screen or feature under the Chinese section comments:
 * home page, personal centre, send and receive management, express lists and ad tracking. Fields
 * of an interface are implicitly public, static and final, so each one is a compile-time constant.
 * Callers read it without an instance, and the compiler copies its value into the code that uses
 * it. Two of the ids are format templates with a %s slot rather than finished ids.
 */
package com.prisalin.app.common.config.constant;

/**
 * Declares no methods, so implementing this interface only brings the constant names into scope.
 */
public interface UmEventIdContants {
    //首页
    String HOME_QIANDAO = "home_qiandao";
    String HOME_MEMBER = "home_member";
    String HOME_COURIER = "home_courier";
    String HOME_SEARCH = "home_search";
    String HOME_LUCKY = "home_lucky";
    String HOME_GOLDPARK = "home_goldpark";
    String HOME_PROFIT = "home_profit";
    String HOME_DONATE = "home_donate";
    String HOME_BANNER2 = "home_banner2";
    String HOME_ORDERCARD = "home_ordercard";
    String HOME_EXPRESS = "home_express";
    String HOME_INTERNATIONAL = "home_international";
    String HOME_COLDCHAIN = "home_coldchain";
    String HOME_FASTEN = "home_fasten";
    String HOME_CONTRABAND = "home_contraband";
    String HOME_NETWORK = "home_network";
    String HOME_ONLINE = "home_online";
    String HOME_PREFERENCE = "home_preference";
    String HOME_PAY_WINDOW = "home_pay_window";
    String HOME_MESSAGE = "home_message";
    String HOME_BIG = "home_big";
    String HOME_SCAN = "home_scan";
    String HOME_PILIANG = "home_piliang";
    String HOME_TELEPHONE = "home_telephone";
    String HOME_EXPENSE = "home_expense";
    String HOME_TEMPLATE = "home_template";
    String HOME_COUPON = "home_coupon";
    String HOME_ADRESSBOOK = "home_adressbook";
    String HOME_TOP_ADVERTISE = "home_top_advertise";//首页顶部广告
    //个人中心
    String PERSONAL_QIANDAO = "personal_qiandao";
    String PERSONAL_MEMBER_CENTER = "personal_membercenter";
    String PERSONAL_MEMBER_CENTER_ICON = "personal_membercenter_icon";
    String PERSONAL_MEMBERCARD = "personal_membercard";
    String PERSONAL_GROWTH = "personal_growth";
    String PERSONAL_BILLCENTER = "personal_billcenter";
    String PERSONAL_MORETASK = "personal_moretask";
    String PERSONAL_COURIER = "personal_courier";
    String PERSONAL_GOLDPARK = "personal_goldpark";
    String PERSONAL_CONTRABAND = "personal_contraband";
    String PERSONAL_NETWORK = "personal_network";
    String PERSONAL_ONLINE = "personal_online";
    String PERSONAL_PREFERENCE = "personal_preference";
    String PERSONAL_TELEPHONE = "personal_telephone";
    String PERSONAL_EXPENSE = "personal_expense";
    String PERSONAL_COUPON = "personal_coupon";
    String PERSONAL_ADRESSBOOK = "personal_adressbook";
    String PERSONAL_BANNER1 = "personal_banner1";
    String PERSONAL_BANNER2 = "personal_banner2";
    //各种广告统计用公用事件id
    String HOME_BANNER1 = "home_banner1";
    /**
     * Template for a numbered carousel id: the %s slot takes the banner position, so
     * String.format(BANNER_HOME, 3) yields "banner3_home". If it is used without formatting, the
     * literal "%s" stays in the id.
     */
    String BANNER_HOME = "banner%s_home";//动态轮播图
    //优惠券
    String WELFARE_CLICK = "welfare_click";
    //寄件模板
    String SEND_SINGLE_HOMEPAGE = "send_single_homepage";
    String SEND_BATCH_HOMEPAGE = "send_batch_homepage";
    String SEND_APPOINTMENT = "send_appointment";
    String SEND_QRCODE = "send_qrcode";
    String SEND_EXCLUSIVE = "send_exclusive";
    //寄件管理
    String CANCEL_DETAIL = "cancel_detail";
    String CANCEL_LIST = "cancel_list";
    //查快递管理
    String EXPRESS_COURIER = "express_courier";
    String EXPRESS_EXPRESS = "express_express";
    String EXPRESS_INTERNATIONAL = "express_international";
    String EXPRESS_COLDCHAIN = "express_coldchain";
    String EXPRESS_FASTEN = "express_fasten";
    String EXPRESS_ONLINE = "express_online";
    String EXPRESS_TEMPLATE = "express_template";
    /**
     * Same pattern with the slot at the end: String.format(EXPRESS_BANNER, 1) gives
     * "express_banner1".
     */
    String EXPRESS_BANNER = "express_banner%s";
    String MESSAGE = "message";
    //爱流大咖
    String LIUDAMALL_PERSONALCENTER = "liudamall_Personalcenter";
    //积分商城
    String POINTSMALL_PERSONALCENTER = "pointsmall_Personalcenter";


    //广告统计
    String STRATPAGE_ADVERTISE = "stratpage_advertise";//启动页广告
    /**
     * These ad ids join their parts with a hyphen, as in "banner1-track", so they never equal the
     * underscore ids such as "home_banner1" even when the names look alike.
     */
    String BANNER1_PERSONALCENTER = "banner1-Personalcenter";//个人中心顶部广告
    String BANNER2_ORDERSUCCESS = "banner2-ordersuccess";//寄件成功页中部广告
    String BANNER3_ORDERSUCCESS = "banner3-ordersuccess";//寄件成功页中部广告
    String BANNER1_ORDERSUCCESS = "banner1-ordersuccess";//寄件成功页头部广告
    String BANNER1_TRACK = "banner1-track";//跟踪页头部广告

    //启动页
    String ACTIVITY_IN = "activityin";
    String ACTIVITY_CLOSE = "activityclose";
    //揽件
    String ORDER_SINGLE = "order_single";
    String ORDER_BATCH = "order_batch";
    //首页
    String SEARCH_WEBSITE = "search_website";
    //通讯录/地址簿
    String ADD_ADDRESSEE = "add_addressee";
    //信息搜索-查网点
    String SEARCHBOX = "searchbox";

    //快递管理
    String EXPRESS_PILIANG = "express_piliang";
    String EXPRESS_SCAN = "express_scan";
    String EXPRESS_BIG_PACKAGE = "express_big_package";
    String EXPRESS_CITIAO = "express_citiao";
    String EXPRESS_DONATE = "express_donate";
    String EXPRESS_LARGESIZE = "express_largesize";
    String EXPRESS_ANALYSIS = "express_analysis";
    String EXPRESS_FEE = "express_fee";
    String BATCH_ANALYTICAL = "batch_analytical";
    //收件管理-收件地址簿
    String INPUTMAIL_CONTACTS = "inputmail_contacts";
    String INPUTMAIL_MAP = "inputmail_map";
    String INPUTMAIL_IMAGEDISTINGUIS = "inputmail_imagedistinguis";
    String INPUTMAIL_CONFIRM = "inputmail_confirm";
    String INPUTMAIL_DEFAULTADDRESS = "inputmail_defaultaddress";

    //收件管理-收件地址簿
    String INPUTRECEIVE_CONTACTS = "inputreceive_contacts";
    String INPUTRECEIVE_IMAGEDISTINGUISH = "inputreceive_imagedistinguish";
    String INPUTRECEIVE_CONFIRM = "inputreceive_confirm";


    //寄件管理-寄件列表
    String MAILLIST_MODIFY = "maillist_modify";
    String MAILLIST_REPEAT = "maillist_repeat";
    String MAILLIST_CANCEL = "maillist_cancel";
    String MAILLIST_RESEND = "maillist_resend";
    String MAILLIST_CONTACTCOURIER = "maillist_contactcourier";
    String MAILLIST_RECIPIENT = "maillist_recipient";
    String MAILLIST_EVALUATION = "maillist_evaluation";
    String MAILLIST_DELETE = "maillist_delete";


    //收件管理-收件列表
    String RECEIVELIST_CONTACTCOURIER = "receivelist_contactcourier";
    String RECEIVELIST_FINISHRECEIPT = "receivelist_finishreceipt";
    String RECEIVELIST_RETURN = "receivelist_return";
    String RECEIVELIST_SHARE = "receivelist_share";
    String RECEIVELIST_PREFERENCE = "receivelist_preference";
    String RECEIVELIST_EVALUATION = "receivelist_evaluation";
    String RECEIVELIST_DELETE = "receivelist_delete";
}

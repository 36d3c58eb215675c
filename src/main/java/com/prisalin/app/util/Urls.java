/*
 * Holds process-wide configuration as mutable public static fields: the server host and port,
 * endpoint URLs built from them, and the action names sent to the server interface, grouped by
 * feature. SERVER_ADDRESS and SERVER_DB_ADDRESS are computed once when the class initializes, so
 * later changes to SERVERIPDN or SERVERPORT do not reach them. Token, PublicKey, registrationID,
 * mainHandler and the context fields are shared state that other code assigns at run time.
 */
package com.prisalin.app.util;

import android.content.Context;
import android.os.Handler;

public class Urls {

	public static int checkfrom = 0;// 获取市区的来源，默认是0
	/**
	 * Empty until a caller stores a value; every reader sees the same value across the process.
	 */
	public static String Token = "";
	public static String PublicKey = "";
	public static String tag = "courierapp";
	/**
	 * Null by default, since no initializer is given.
	 */
	public static String registrationID;
	public static String versionCode;
	/**
	 * Null until assigned; readers must check for null before using the handler or the contexts.
	 */
	public static Handler mainHandler = null;
	public static Context context = null;
	public static Context activity = null;
	public static String APP_VERSION = "4.00.01";
	public static String VERSION1 = "V0.9";
	public static String VERSION2 = "V1.0";
	/**
	 * Read once while SERVER_ADDRESS and SERVER_DB_ADDRESS are built, so reassigning it later
	 * changes neither URL.
	 */
	public static String SERVERIPDN = "server.parcel.example";// 服务器地址

	/**
	 * Used only in SERVER_ADDRESS; SERVER_DB_ADDRESS has no port and therefore uses the https
	 * default.
	 */
	public static int SERVERPORT = 12374;// 端口号
	/**
	 * False unless reassigned at run time.
	 */
	public static boolean ENCYPT = false;
	public static String SIGN_METHOD = "yd_md5";
	/**
	 * These four are plain marker strings; since they are not final, any code can reassign them.
	 */
	public static String Timeout = "timeOut";
	public static String IOEXCEPTION = "ioException";
	public static String CLIENTEXCEPTION = "clientException";
	public static String NORESULT = "noResult";
	public static String SERVER_ADDRESS = "http://" + SERVERIPDN + ":"
			+ SERVERPORT + "/appserver/interface.do";

	public static String SERVER_DB_ADDRESS = "https://" + SERVERIPDN
			+ "/appstore/upload";
	public static String UPDATE = "appstore.info";
	/**
	 * Action name used as it stands; DBUPDATE_ACTION below is also described as a database-update
	 * check but holds a different, undotted value.
	 */
	public static String WEIHU = "member.address.provice_service";// 检查数据库是否需要更新
	public static String BUG_ACTION = "appstore.bugreport";// bug提交

	/**
	 * 用户模块
	 */
	public static String ADVERT_ACTION = "member.home.banner";// 获得广告接口
	public static String ATTENTCOURIER_ACTION="clerk.info.attention";//关注快递员
	public static String COURIERPOSITION_ACTION="clerk.location.gps";//获取快递员位置的接口
	public static String COURIERINFO_ACTION="clerk.info.ext";//获取快递员详细信息接口
	
	/**
	 * 评分模块 
	 */
	public static String COURIERITEM_ACTION="clerk.valuatioin.items";//获取评分项目
	public static String COURIERSCORE_ACTION="clerk.valuation.info";//获取快递员分数以及成绩单等明细列表
	public static String GRADECOURIER_ACTION="clerk.valuation.submit";//提交评分信息
	
	
	/**
	 * 网点查询
	 */
	public static String NETDETAIL_ACTION="branch.detail";//按照网点ID查找网点详细信息
	/**
	 * These two branch searches have no comment; by their values they look up branches by name and
	 * by GPS.
	 */
	public static String NETWORK_BY_ADDRESS = "branch.namelist";
	public static String NETWORK_BY_LATLNG = "branch.gpslist";
	
	/**
	 * 登录模块
	 */
	public static String UNLOGIN_GETCODE_ACTION="member.order.msgCode";// 未登录获取验证码
	public static String GETCODE_ACTION1 = "member.account.send_message_register";// 获得验证码接口
	public static String GETCODE_ACTION2 = "member.account.send_message";// 获得验证码接口
	public static String REGISTER_ACTION = "member.account.new_register";// 用户注册接口
	public static String LOGIN_ACTION = "member.account.login";// 登陆接口
	public static String UPDATEPASSWORD_ACTION = "member.account.update_pwd";// 修改密码
	public static String FINDPASSWORD_ACTION = "member.account.find_pwd";// 忘记密码
	public static String UPDATEIMG_ACTION = "member.account.update_face";// 上传头像
	public static String GETIMG_ACTION = "member.account.find_face";// 获得头像
	public static String SUGGEST_ACTION = "member.complain.suggest_complain";// 意见建议接口
	public static String NEWSSWITCH_ACTION = "member.subscriber.mess_open_close";// 消息推送开关接口
	public static String NEWSLIST_ACTION = "member.subscriber.get_sys_message";// 获得推送消息接口

	/**
	 * 寄件模块
	 */
	public static String RECEIVELIST_ACTION = "member.order.get_order_list";// 获得寄件列表
	public static String SENDLIST_ACTION = "member.order.order_ receive_list";// 获得收货列表
	
	public static String CANCLE_ORDER="member.order.cancel";//撤销用户的单
	
	
	
	public static String ORDERDETAIL_BY_ORDERID_ACTION = "member.order.find";// 通过orderId获得订单的详情
	public static String WAYBILLQUERY_ACTION = "member.order.get_mail_info";// 运单查询接口
	public static String CHECKCONCER_ACTION = "member.order.add_concerned_mail";// 多个单号关注接口
	public static String ATTEXPRESS_ACTION = "member.order.add_attentionOrder";// 关注单件接口
	public static String FREIGHT_ACTION = "member.account.query_freight";// 获取收费界面数据
	public static String LOGIN_ORDERINFO_ACTION = "member.order.place_order";// 登录生成订单接口
	public static String UNLOGIN_ORDERINFO_ACTION = "member.order.creareNoNewOrder";// 生成订单接口

	/**
	 * 地址模块
	 */
	public static String ADDRESSLIST_ACTION = "member.address.getList";// 获得地址列表
	public static String DELETE_ACTION = "member.address.delete";// 删除地址接口
	public static String UPDATE_ADDRESS_ACTION = "member.address.update";// 更新地址接口
	public static String SET_DEFAULT_ACTION = "member.address.set_default";// 设置默认地址接口
	public static String GET_DEFAULT_ACTION = "member.address.default_addr";// 获取默认地址
	public static String DBUPDATE_ACTION = "dbUpdate";// 判断数据库是否需要更新接口
	public static String ADDADDRESS_ACTION = "member.address.create";// 添加地址接口

	/**
	 * 投诉模块
	 */
	public static String COMPLAINT_TYPE_ACTION="member.complain.complainType";//获取投诉类型
	public static String COMPLAINT_ACTION="member.complain.login_complain_with_order";//登录用户投诉接口
	public static String UNLOGIN_COMPLAIN_ACTION="member.complain.no_login_complain_mailNo";//未登录用户投诉接口
	public static String VALIDATE_COMPLAINT_ACTION="member.order.mail_info";//验证单号和收件人信息
	/**
	 * Uses the mem prefix, unlike the member prefix of the other complaint actions, so its value
	 * must be kept as written.
	 */
	public static String COMPLAIN_MAILNO_INFO = "mem.complain.complain_mailNo_info";

}

/*
 * Holds the user-facing Chinese message texts that the app shows as toasts and dialog hints. They
 * cover network and server failures, login and verification-code input checks, complaints, order
 * and shipping forms, invoice titles, address editing, and camera or album errors. Every member is
 * a public static final String literal, so Java treats it as a compile-time constant and copies
 * the text into each class that reads it. Editing a text therefore takes effect only after those
 * callers are recompiled. The class keeps no state and has no behavior; callers just read values
 * by name.
 */
package com.prisalin.app.common.config.constant;

/**
 * Toast 提示常量类
 */

public class ToastConstant {

    /**
     * 发送短信相关提示
     */
    public static final String TOAST_SEND_SMS_SUCCESS = "发送短信成功";   // 发送短信成功.

    /**
     * 请求出错
     */
    public static final String TOAST_REQUEST_HTTP_ERROR = "请求出错, 请稍候再试";

    /**
     * 无法连接到服务器
     */
    public static final String TOAST_CAN_NOT_CONNECT_SERVER = "无法连接到服务器, 请检查网络";

    /**
     * Used when positioning fails. The text asks for a retry instead of a network check, which
     * sets it apart from TOAST_CAN_NOT_CONNECT_SERVER.
     */
    public static final String TOAST_LOCATION_FAILED = "定位失败, 请重试";

    /**
     * 服务器繁忙，请稍候再试
     */
    public static final String TOAST_SERVER_IS_BUSY = "服务器繁忙, 请稍候再试";

    /**
     * 服务器响应异常
     */
    public static final String TOAST_SERVER_RESPONSE_EXCEPTION = "服务器响应异常";

    /**
     * 数据异常
     */
    public static final String TOAST_DATA_EXCEPTION = "数据异常";

    public static final String TOAST_SERVER_REMARK_NULL = "";

    /**
     * 请先登录
     */
    public static final String TOAST_PLEASE_LOGIN = "请先登录";

    /**
     * 登录信息已过期，请重新登录
     */
    public static final String TOAST_LOGIN_OUT_DATE = "登录信息已过期，请重新登录";

    /**
     * 您还没有登录
     */
    public static final String TOAST_NOT_LOGIN = "您还没有登录";

    /**
     * 用户上传头像失败
     */
    public static final String TOAST_USER_UPLOAD_HEAD_PHOTO_FAILED = "上传头像失败, 请重试";

    /**
     * 当前选择时间无效, 请重新选择
     */
    public static final String TOAST_COME_TIME_CAN_NOT_CHOOSE = "当前选择时间无效, 请重新选择";

    /**
     * 距离太远, 无法进行规划
     */
    public static final String TOAST_DISTANCE_TOO_FAR = "距离太远，无法进行规划";

    /**
     * 起点未设置
     */
    public static final String TOAST_START_POINT_NULL = "起点未设置";

    /**
     * 终点未设置
     */
    public static final String TOAST_END_POINT_NULL = "终点点未设置";

    /**
     * 请重新登录
     */
    public static final String TOAST_LOGIN_AGAIN = "请重新登录";

    /**
     * 两次输入密码不一致
     */
    public static final String TOAST_PASSWORD_NOT_SAME = "两次输入密码不一致";

    /**
     * 请输入手机号
     */
    public static final String TOAST_LOGIN_PHONE_NOT_NULL = "请输入手机号";

    /**
     * 手机号格式错误
     */
    public static final String TOAST_LOGIN_PHONE_VAILD = "手机号格式错误";

    /**
     * 验证码格式错误
     */
    public static final String TOAST_LOGIN_CODE_NOT_VAILD = "验证码格式错误";

    /**
     * 验证码错误
     */
    public static final String TOAST_LOGIN_CODE_NOT_VAILD2 = "验证码错误";

    /**
     * 名字不能为空
     */
    public static final String TOAST_NAME_NOT_NULL = "名字不能为空";

    /**
     * 身份证号不能为空
     */
    public static final String TOAST_ID_NOT_NULL = "身份证号不能为空";

    /**
     * 请输入密码
     */
    public static final String TOAST_LOGIN_PWD_NOT_NULL = "请输入密码";

    /**
     * 请输入验证码
     */
    public static final String TOAST_LOGIN_CODE_NOT_NULL = "请输入验证码";

    /**
     * 密码不能为空
     */
    public static final String TOAST_PASSWORD_NOT_NULL = "密码不能为空";

    /**
     * 再次输入密码不能为空
     */
    public static final String TOAST_PASSWORD_AGAIN_NOT_NULL = "再次输入密码不能为空";

    /**
     * 昵称不能为空
     */
    public static final String TOAST_NICK_NOT_NULL = "昵称不能为空";

    /**
     * 开发中
     */
    public static final String TOAST_VERSION_DEVELOPMENT = "开发中";

    /**
     * 敬请期待！
     */
    public static final String TOAST_LOGIN_HOLDON = "敬请期待！";

    /**
     * 地址不能为空
     */
    public static final String TOAST_ADDRESS_NO_NULL = "地址不能为空";

    /**
     * 验证码不能为空
     */
    public static final String TOAST_VERIFY_CODE_NOT_NULL = "验证码不能为空";

    /**
     * 登录失败, 请重试
     */
    public static final String TOAST_LOGIN_FAILED = "登录失败, 请重试";

    /**
     * 扫码登录成功
     */
    public static final String TOAST_SCAN_LOGIN_SUCCESS = "扫码登录成功";

    /**
     * 请扫描正确批量寄件的二维码
     */
    public static final String TOAST_SCAN_ORDER_ERROR_MESSAGE = "请扫描正确批量寄件的二维码";

    /**
     * 再按一次退出程序
     */
    public static final String TOAST_EXIT = "再按一次退出程序";

    /**
     * A question for a delete confirmation dialog, ending in an ASCII question mark. It asks the
     * user something instead of reporting a result, unlike most constants here.
     */
    public static final String TOAST_DIALOG_DELETE_HINT = "确定要删除吗?";

    /**
     * 投诉理由不能为空
     */
    public static final String TOAST_CONTENT_NOT_NULL = "投诉理由不能为空";
    /**
     * Shown for a scanned or entered barcode that is judged invalid.
     */
    public static final String TOAST_BARCODE_INVALID = "条码无效";
    /**
     * One of several complaint-form checks, next to TOAST_CONTENT_NOT_NULL and
     * TOAST_PHONE_NOT_NULL.
     */
    public static final String TOAST_COMPLAINT_TYPE_NOT_NULL = "投诉类型不能为空";
    /**
     * Reports that no waybill number is bound yet.
     */
    public static final String TOAST_NO_BIND_MAIL_NO = "还没有绑定运单号";
    /**
     * Despite the name, the text requires both the complainant's name and phone, not the phone
     * alone.
     */
    public static final String TOAST_PHONE_NOT_NULL = "投诉人姓名和电话不能为空";
    /**
     * Success message after the cache is cleared.
     */
    public static final String TOAST_DATA_CLEAN_SUCCESS = "清除缓存成功";
    /**
     * Shown when the record being added already exists.
     */
    public static final String TOAST_RECORD_HAS_EXIST = "该记录已存在";
    /**
     * 发送验证码成功
     */
    public static final String TOAST_SEND_VALID_SMS_SUCCESS = "验证码发送成功";
    /**
     * 发送验证码错误
     */
    public static final String TOAST_SEND_VALID_SMS_FAIL = "验证码发送失败";
    /**
     * 用户信息更新成功
     */
    public static final String TOAST_USER_INFO_UPDATE_SUCCESS = "更新成功";
    /**
     * 无效电话号码
     */
    public static final String TOAST_MOBILE_NOT_VALID = "无效电话号码";
    /**
     * 手机号码不能为空
     */
    public static final String TOAST_MOBILE_NOT_NULL = "手机号不能为空";
    /**
     * 无效邮箱
     */
    public static final String TOAST_EMAIL_NOT_VALID = "无效邮箱";
    /**
     * 邮件不能为空
     */
    public static final String TOAST_EMAIL_NOT_NULL = "邮箱不能为空";
    /**
     * 此运单不可投诉
     */
    public static final String TOAST_MAIL_IS_COMPLAIN = "此运单不可投诉";
    /**
     * 投诉建议为空，不能提交
     */
    public static final String TOAST_COMPLAINT_SUGGEST_NULL = "投诉建议为空，不能提交";
    /**
     * 不能包含表情
     */
    public static final String TOAST_CANNOT_HAVE_EMOJI = "不能包含表情";
    /**
     * 不能输入特殊字符
     */
    public static final String TOAST_CANNOT_HAVE_SPECIALCHAR = "不能输入特殊字符";
    /**
     * 运单号无效
     */
    public static final String TOAST_MAILNO_NOT_VALID = "运单号无效";
    /**
     * 运单号不能为空
     */
    public static final String TOAST_MAILNO_NOT_NULL = "运单号不能为空";

    /* 有关个人收件地址 相关的 Toast 开始 */
    /**
     * 再等等
     */
    public static final String CONFIRM_HINT = "再等等";
    /**
     * 取消订单
     */
    public static final String CANCEL_HINT = "取消订单";
    /**
     * Empty-URL check message. It follows CONFIRM_HINT and CANCEL_HINT, which read as choice
     * labels, not error texts.
     */
    public static final String TOAST_URL_NOT_NULL = "网址不能为空";

    /**
     * Despite the name, the text says the order's payment status has changed, with no mention of a
     * timeout.
     */
    public static final String ORDER_PAY_OUT_TIME = "订单支付状态已改变";  // 订单支付状态异常.
    /**
     * Despite the login name, the text is a server-busy message ending in an ellipsis. It is close
     * to TOAST_SERVER_IS_BUSY but not equal, because it uses a full-width comma.
     */
    public static final String TIP_LOGIN_FAIL = "服务器繁忙，请稍候再试...";  // 服务器繁忙
    /**
     * One message that rejects both emoji and special characters, whereas TOAST_CANNOT_HAVE_EMOJI
     * and TOAST_CANNOT_HAVE_SPECIALCHAR cover each case separately.
     */
    public static final String TIP_EMOJI = "不支持表情符号和特殊字符，请重新录入！";  // 不支持表情符号和特殊字符

    public static final String TOAST_GOODS_TYPE_NOT_NULL = "物品类型不能为空";  // 物品类型不能为空.

    /**
     * Plain weight check. The next constant is for the estimated item weight field.
     */
    public static final String TOAST_WEIGHT_NOT_NULL = "重量不能为空";  // 重量不能为空.

    public static final String TOAST_WEIGHT_TYPE_NOT_NULL = "物品预估重量不能为空";  // 物品预估重量不能为空.

    public static final String TOAST_RECEIVER_NOT_NULL = "收件人不能为空";  // 收件人不能为空.

    public static final String TOAST_SENDER_NOT_NULL = "寄件人不能为空";  // 寄件人不能为空.

    /**
     * Used when either party is missing, as opposed to the sender-only and receiver-only checks.
     */
    public static final String TOAST_SENDER_OR_RECEIVER_NOT_NULL = "收件人或寄件人信息不能为空";  // 收件人或寄件人信息不能为空.

    public static final String TOAST_ORIGINAL_NOT_NULL = "原寄地不能为空";  // 原寄地不能为空.

    public static final String TOAST_DESTINATION_NOT_NULL = "目的地不能为空";  // 目的地不能为空.

    /**
     * Order-flow results, each a short statement with no retry request.
     */
    public static final String TOAST_MAKE_ORDER_SUCCESS = "下单成功";  // 下单成功.

    public static final String TOAST_CANCEL_ORDER_SUCCESS = "取消订单成功";  // 取消订单成功.

    public static final String TOAST_NO_TRANSPORT_INFO = "暂无物流详情信息";  // 暂无物流详情信息.

    public static final String TOAST_EVALUATE_SUCESS = "评价成功";  // 评价成功.

    /**
     * Province, city and county messages follow for the receive and send addresses. Each field has
     * its own constant so the missing part can be named.
     */
    public static final String TOAST_RECEIVE_ADDRESS_PROVINCE_NOT_NULL = "寄件地址省不能为空";  // 寄件地址省市区其中一个为空.

    public static final String TOAST_RECEIVE_ADDRESS_CITY_NOT_NULL = "寄件地址市不能为空";

    public static final String TOAST_RECEIVE_ADDRESS_COUNTRY_NOT_NULL = "寄件地址县不能为空";

    public static final String TOAST_SEND_ADDRESS_PROVINCE_NOT_NULL = "寄件地址省不能为空";  // 寄件地址省市区其中一个为空.

    public static final String TOAST_SEND_ADDRESS_CITY_NOT_NULL = "寄件地址市不能为空";

    /**
     * This text names both county and district, while the other county messages name only the
     * county.
     */
    public static final String TOAST_SEND_ADDRESS_COUNTRY_NOT_NULL = "寄件地址县区不能为空";

    /**
     * Holds the same text as TOAST_ADDRESS_NO_NULL, so either constant shows an identical message.
     */
    public static final String TOAST_ADDRESS_NOT_NULL = "地址不能为空";  // 地址不能为空

    /**
     * Invoice-title add, delete and edit each have a success and failure pair. Every failure text
     * adds a request to try again.
     */
    public static final String TOAST_ADD_INVOICE_TITLE_SUCCESS = "新增发票抬头成功";  // 新增发票抬头成功.

    public static final String TOAST_ADD_INVOICE_TITLE_FAIL = "新增发票抬头失败，请重新再试";  // 新增发票抬头失败.

    public static final String TOAST_DELETE_INVOICE_TITLE_SUCCESS = "删除发票抬头成功";  // 删除发票抬头成功.

    public static final String TOAST_DELETE_INVOICE_TITLE_FAIL = "删除发票抬头失败，请重新再试";  // 删除发票抬头失败.

    public static final String TOAST_UPDATE_INVOICE_TITLE_SUCCESS = "编辑发票抬头成功";  // 编辑发票抬头成功.

    public static final String TOAST_UPDATE_INVOICE_TITLE_FAIL = "编辑发票抬头失败，请重新再试";  // 编辑发票抬头失败.

    /**
     * General submit-failure text with a retry request, for cases without a more specific message.
     */
    public static final String TOAST_SUBMIT_FAIL = "提交失败，请重新再试";  // 提交失败.

    /**
     * The 3 to 50 bounds exist only inside this text, not as numbers here. If the length limit
     * changes, this wording must be edited by hand.
     */
    public static final String TOAST_ADDRESS_LENGTH_NOT_ENOUGH = "详细地址长度要在3~50之间";  // 详细地址长度不在3~50之间.

    public static final String TOAST_ADDRESS_ERROR = "地址信息错误，请重新输入";  // 地址信息错误.

    public static final String TOAST_AREA_NOT_NULL = "区域不能为空";  // 区域不能为空.

    /**
     * Used for a partly filled address, while the next constant covers one that is entirely empty.
     */
    public static final String TOAST_ADDRESS_INFO_NOT_COMPLETE = "地址信息不全，请补全";  // 地址信息不全.

    public static final String TOAST_ADDRESS_INFO_NOT_NULL = "地址信息不能为空";  // 地址信息不能为空.

    public static final String TOAST_SET_DEFAULT_SUCCESS = "设置默认地址成功";  // 设置默认地址成功.

    /**
     * Shown when image recognition of a picture fails.
     */
    public static final String TOAST_OCR_IDENTIFY_IMAGE_FAIL = "图片解析失败";  // 图片解析失败.

    /* 个人收件地址 相关的 Toast 结束 */

    public static final String WEIGHT_INPUT_ERROR = "寄件重量需小于等于60kg";    // 输入的重量错误
    /**
     * The 60 kg weight limit and the 100 cm limit for each of length, width and height are written
     * only into these texts. A change to either limit needs this wording edited as well.
     */
    public static final String SIZE_INPUT_ERROR = "寄件长/宽/高需小于等于100cm";    // 输入的尺寸错误

    /**
     * Generic query failure ending in an ellipsis, like TIP_LOGIN_FAIL.
     */
    public static final String QUERY_FAIL = "查询失败，请稍候再试...";  // 查询的操作失败.
    /**
     * Camera and album texts follow; the failures end with a retry request.
     */
    public static final String CAMERA_JUMP_CAMERA_FAILURE = "拍照跳转失败,请重试";  // 拍照跳转失败.
    public static final String CAMERA_JUMP_ALBUM_FAILURE = "相册跳转失败,请重试";  // 相册跳转失败.
    /**
     * A title-like label with no error meaning, unlike the camera failure messages around it.
     */
    public static final String CAMERA_TAKE_PIC_DEMONSTRATION = "拍摄示范";  // 拍摄示范.
    public static final String CAMERA_TAKE_PIC_ERR = "照片获取错误,请重新拍摄";  // 照片获取错误.
    public static final String CAMERA_ALBUM_GET_PHOTO_ERR = "图片获取失败,请重试";  // 图片选择错误.
    /**
     * Warns that the program hit an error and is about to exit, so it is shown just before
     * shutdown.
     */
    public static final String PROGRAM_ABNORMAL_EXIT = "很抱歉,程序出现异常,即将退出";  // 程序异常退出提示


}

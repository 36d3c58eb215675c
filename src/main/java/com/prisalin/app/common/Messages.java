/*
 * Shared user-facing strings, several under more than one name: each alias is initialised from its
 * base constant, so all names in a group always hold the same text and editing the base changes
 * every alias.
 */
package com.prisalin.app.common;

/**
 * 旧版页面的提示文字；校验通过时校验方法返回 CHECK_OK（与 CHECK_PASSED、okMessage 同值）
 */
public class Messages {

    public static final String CHECK_OK = "OK";
    public static final String CHECK_PASSED = CHECK_OK;
    public static final String okMessage = CHECK_OK;

    public static final String REQUEST_FAILED = "请求失败，请稍后再试";
    public static final String requestFailed = REQUEST_FAILED;
    public static final String requestFailedMessage = REQUEST_FAILED;
    public static final String EMPTY_RESPONSE = "没有查询到数据";
    public static final String NO_RESPONSE = "服务器无响应，请稍后再试";
    public static final String NETWORK_ERROR_TIP = "网络连接失败，请检查网络";
    public static final String networkErrorMessage = NETWORK_ERROR_TIP;
    public static final String LOGIN_REQUIRED = "请先登录";
    public static final String loginRequiredMessage = LOGIN_REQUIRED;
    public static final String SMS_SENT_TIP = "验证码已发送，请注意查收";
    public static final String codeSentMessage = SMS_SENT_TIP;
    public static final String SEND_CODE_SUCCESS = SMS_SENT_TIP;
    public static final String DIALOG_TITLE = "提示";
    public static final String EMPTY_KEYWORD = "请输入关键字";
    public static final String INVALID_MAIL_NO = "请输入正确的运单号";
    public static final String invalidNumberMessage = INVALID_MAIL_NO;
    /**
     * LOADING_TIP and LOAD_PROGRESS repeat this text, while QUERY_PROGRESS is a separate constant
     * with different text.
     */
    public static final String LOADING = "加载中...";
    public static final String LOADING_TIP = LOADING;
    public static final String LOAD_PROGRESS = LOADING;
    public static final String QUERY_PROGRESS = "查询中...";
    public static final String QUERY_FAILED = "查询失败，请稍后再试";
    public static final String SCAN_FAILED = "扫描失败，请重试";
    public static final String wrongResultMessage = "返回结果有误";
    public static final String exitHint = "再按一次退出程序";
    /**
     * The text carries HTML paragraph tags, so it needs a view that renders HTML; set as plain
     * text, the tags show literally.
     */
    public static final String forbidMessage = "<p>禁寄物品：枪支弹药、易燃易爆、毒品、管制刀具、活体动物等国家禁止寄递的物品。</p>";
}

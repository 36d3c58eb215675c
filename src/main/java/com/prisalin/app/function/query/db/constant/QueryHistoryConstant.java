/*
 * Keys for query history fields. QueryHistoryDao puts ACCOUNT or MAIL_NO as the single key of the
 * parameter map it passes to queryByParams.
 */
package com.prisalin.app.function.query.db.constant;

public class QueryHistoryConstant {
    /** 用户账号 */
    public static final String ACCOUNT = "account";
    /** 主键ID*/
    public static final String ID = "id";
    /** 运单号 */
    public static final String MAIL_NO = "mailNo";
    /** 订单号 */
    public static final String ORDER_ID = "orderId";
    /** 发件城市 */
    public static final String START_CITY = "startCity";
    /** 收件城市 */
    public static final String END_CITY = "endCity";
    /** 寄件人姓名 */
    public static final String SENDER_NAME = "senderNname";
    /** 收件人姓名 */
    public static final String RECEIVER_NAME = "receiverName";
    /** 物流公司 */
    public static final String EXPRESS_COMPANY = "expressCompany";
    /**
     * 更新时间
     */
    public static final String UPDATE_TIME = "updateTime";

}

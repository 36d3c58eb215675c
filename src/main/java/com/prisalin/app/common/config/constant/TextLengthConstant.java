package com.prisalin.app.common.config.constant;

/**
 * Note：编辑框输入最大长度管理类
 */
public class TextLengthConstant {

    /**
     * 名字、联系人一行显示
     **/
    public static final int NAME_LIMIT = 10;
    /**
     * 手机号
     **/
    public static final int PHONE_LIMIT = 12;

    /**
     * no limit,max
     **/
    public static final int NO_LIMIT = 65535;

    /**
     * 省市
     **/
    public static final int PROVINCE_CITY_LIMIT = 40;

    /**
     * 详细地址
     **/
    public static final int DETAILED_ADDRESS_LIMIT = 35;

    /**
     * 货物名称
     **/
    public static final int GOOD_NAME_LIMIT = 10;

    /**
     * 异常反馈内容
     **/
    public static final int ABNORMAL_FEEDBACK_LIMIT = 20;

    /**
     * 搜收寄件人姓名最大长度
     **/
    public static final int COLLECT_NAME_NAME_LIMIT = 10;

}

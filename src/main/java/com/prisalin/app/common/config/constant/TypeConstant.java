package com.prisalin.app.common.config.constant;

/**
 * 需要根据后台不同状态返回进行判断操作时需要定义自己的type,
 * 从1开始,
 * 每定义一个type,都需要在对应页面添加注释,标明type所代表的含义.
 * 如果已经有的type满足添加新功能需求,可不添加新type
 */

public interface TypeConstant {
    /**
     * 登录类型.
     */
    int TYPE_LOGIN = 1;
}

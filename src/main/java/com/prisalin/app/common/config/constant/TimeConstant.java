/*
 * Fields of an interface, so each is implicitly public static final. ONE_MINUTE is 60 ×
 * ONE_SECOND.
 */
package com.prisalin.app.common.config.constant;

/**
 * 时间常量，单位毫秒
 */
public interface TimeConstant {

    public long ONE_SECOND = 1000;
    public long TWO_SECOND = 2000;
    public long ONE_MINUTE = 60000;
    public long HALF_MINUTE = 30000;

}

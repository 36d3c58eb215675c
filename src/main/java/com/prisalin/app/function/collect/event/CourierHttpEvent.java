package com.prisalin.app.function.collect.event;

/**
 * 描述：快递员收藏
 */
public class CourierHttpEvent {
}

package com.prisalin.app.function.my.common;

/**
 * @description 优惠券使用状态
 */

public interface CouponStatus {
}

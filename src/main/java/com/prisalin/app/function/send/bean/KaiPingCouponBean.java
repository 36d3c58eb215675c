/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.prisalin.app.function.send.bean;

public class KaiPingCouponBean {
}

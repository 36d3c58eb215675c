package com.prisalin.app.function.send.bean;

/**
 * Gateway reply; nothing reads its body.
 */
public class OuterAdvRes extends BaseVerifyRes<Object> {
}

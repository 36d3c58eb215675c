package com.prisalin.app.function.send.bean;

/**
 * Gateway reply; nothing reads its body.
 */
public class PreferenceDetailRes extends BaseVerifyRes<Object> {
}

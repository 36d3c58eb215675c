package com.prisalin.app.common.net;

/**
 * <p>Description:网络请求action常量类<p>
 */
public interface ActionConstant {
}

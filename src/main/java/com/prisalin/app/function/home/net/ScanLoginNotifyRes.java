package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Legacy reply to ScanLoginNotifyReq; only the outer success flag is read.
 */
public class ScanLoginNotifyRes extends ResponseBean<Object> {
}

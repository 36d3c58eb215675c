package com.prisalin.app.common.scanner;

/**
 * Description：扫码listener
 */
public interface ScanResultListener {
    /**
     * 扫码回调
     * @param isSuccess 成功与否
     * @param data 返回字符串
     */
    void scanResult(boolean isSuccess, String data);
}

package com.prisalin.app.common.scanner;

/**
 * Description：扫码 Listener
 */
public interface ScanFragmentListener {
    /**
     * 处理扫码结果
     * @param data 扫码结果
     */
    void processScanResult(String data);
}

/*
 * Pairs each scan mode with two fixed flags. Only Scan_ToOther_FULL has isCurrent false, and only
 * Scan_InCurrent_HALF has isFull false.
 */
package com.prisalin.app.common.scanner;

/**
 * Description：扫码类型
 */
public enum ZBarScanType {
    Scan_InCurrent_FULL(true, true),
    Scan_ToOther_FULL(false, true),
    Scan_InCurrent_HALF(true, false),
    ;

    /**
     * The constructor always overwrites these false initializers.
     */
    private boolean isCurrent = false;
    private boolean isFull = false;

    ZBarScanType(boolean isCurrent, boolean isFull) {
        this.isCurrent = isCurrent;
        this.isFull = isFull;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isFull() {
        return isFull;
    }
}

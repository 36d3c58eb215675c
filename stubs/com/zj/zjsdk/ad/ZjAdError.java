// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class ad.ZjAdError.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.ad;

public class ZjAdError {
    private final String errorMsg;

    public ZjAdError(int errorCode, String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.DeviceId.DeviceIds.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.DeviceId;

/** The device identifiers the ad config request sends; ZjSdk.init fills mdid. */
public class DeviceIds {
    private static final DeviceIds INSTANCE = new DeviceIds();

    public String mdid;
    public String oaid;
    public String vaid;
    public String aaid;

    public static DeviceIds getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ad.ZjContentAdListener.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.ad;

/** Only the callbacks of ZjAdListener are called (the stand-in reports errors only). */
public interface ZjContentAdListener extends ZjAdListener {
}

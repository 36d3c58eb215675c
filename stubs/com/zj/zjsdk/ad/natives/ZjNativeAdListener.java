// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ad.natives.ZjNativeAdListener.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdListener;

/** Only the callbacks of ZjAdListener are called (the stand-in reports errors only). */
public interface ZjNativeAdListener extends ZjAdListener {
}

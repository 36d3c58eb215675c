// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ad.natives.ZjNativeAdMediaListener.
// Stand-in written from its callers in src/main/java/com/zj: it is only passed on, so it declares nothing.
package com.zj.zjsdk.ad.natives;

public interface ZjNativeAdMediaListener {
}

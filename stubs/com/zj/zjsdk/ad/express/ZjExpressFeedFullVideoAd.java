// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ad.express.ZjExpressFeedFullVideoAd.
// Stand-in written from its callers in src/main/java/com/zj: it is only a list element type, so it declares nothing.
package com.zj.zjsdk.ad.express;

public interface ZjExpressFeedFullVideoAd {
}

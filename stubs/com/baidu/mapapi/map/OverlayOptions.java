// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.OverlayOptions.
// Stand-in written from the app's calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

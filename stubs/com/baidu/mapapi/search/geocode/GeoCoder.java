// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class search.geocode.GeoCoder.
// Stand-in written from the app's calls: the app only declares a field of this type.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
}

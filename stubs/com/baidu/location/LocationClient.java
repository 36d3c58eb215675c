// Stand-in for Baidu Location SDK (com.baidu.location, not served by the registry) class
// LocationClient. Stand-in written from the app's calls: the app never creates one and only
// stops it; this stand-in locates nothing, so there is nothing to stop.
package com.baidu.location;

public class LocationClient {
    public void stop() {
    }
}

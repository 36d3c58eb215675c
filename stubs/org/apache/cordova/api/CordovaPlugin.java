// Stand-in for Apache Cordova 2.x (org.apache.cordova; only 10.x+ is served, without this API)
// class api.CordovaPlugin. Stand-in written from the app's calls. The stand-in host has no
// JavaScript bridge, so nothing creates plugins or sets cordova.
package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;

    /** Returns whether the action was known; this base knows none. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}

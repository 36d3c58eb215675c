// Stand-in for Apache Cordova 2.x (org.apache.cordova; only 10.x+ is served, without this API)
// interface api.CordovaInterface. Stand-in written from the app's calls.
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}

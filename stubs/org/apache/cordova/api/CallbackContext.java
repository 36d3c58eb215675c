// Stand-in for Apache Cordova 2.x (org.apache.cordova; only 10.x+ is served, without this API)
// class api.CallbackContext. Stand-in written from the app's calls: there is no web view to send
// the result to, so the first result is kept and logged, later ones are ignored as in Cordova.
package org.apache.cordova.api;

import android.util.Log;

public class CallbackContext {
    private boolean finished;

    public void success(String message) {
        finish("OK", message);
    }

    public void success() {
        finish("OK", null);
    }

    public void error(String message) {
        finish("ERROR", message);
    }

    private synchronized void finish(String status, String message) {
        if (finished) {
            Log.w("CallbackContext", "Attempted to send a second callback");
            return;
        }
        finished = true;
        Log.d("CallbackContext", status + ": " + message);
    }
}

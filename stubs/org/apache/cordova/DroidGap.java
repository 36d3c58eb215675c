// Stand-in for Apache Cordova 2.x (org.apache.cordova; only 10.x+ is served, without this API)
// class DroidGap, the activity that hosts the app's web pages. Stand-in written from the app's
// calls: loadUrl shows the page in a plain WebView with JavaScript on; there is no splash screen
// and no bridge from the page to plugins.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {
    private WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** As in Cordova 2.x, the properties are kept as intent extras. */
    public void setIntegerProperty(String name, int value) {
        getIntent().putExtra(name, value);
    }

    /** time is how long Cordova 2.x shows its splash screen; the stand-in shows none. */
    public void loadUrl(String url, int time) {
        if (appView == null) {
            appView = new WebView(this);
            appView.getSettings().setJavaScriptEnabled(true);
            appView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    DroidGap.this.onReceivedError(errorCode, description, failingUrl);
                }
            });
            setContentView(appView);
        }
        appView.loadUrl(url);
    }

    /**
     * Does nothing in this stub; in Cordova 2.x it loads the page named by the errorUrl property
     * when one is set, and otherwise shows an error dialog.
     */
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

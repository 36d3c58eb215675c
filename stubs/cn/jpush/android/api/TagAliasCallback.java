// Stand-in for JPush SDK 3.x (cn.jpush.android.api, not served by the registry) interface
// TagAliasCallback. Stand-in written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}

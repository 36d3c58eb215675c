// Stand-in for AndPermission (com.yanzhenjie.permission; no served release has this API) interface
// Action. Stand-in written from the app's calls.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}

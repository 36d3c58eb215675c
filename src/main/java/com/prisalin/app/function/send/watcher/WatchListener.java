/*
 * Callback that receives each edited text from the watchers holding one.
 */
package com.prisalin.app.function.send.watcher;

import android.text.Editable;

public interface WatchListener {
    /**
     * 监听输入框变化
     */
    void onTextChange(Editable s);
}

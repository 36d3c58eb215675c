/*
 * Single-method callback that passes an int position to onDelete.
 */
package com.prisalin.app.function.home;

public interface DeleteMessageListener {
    void onDelete(int position);
}

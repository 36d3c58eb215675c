/*
 * Called after each drag step, once the FloatRootView has its new position.
 */
package com.prisalin.app.common.ui.floatview.listener;

import com.prisalin.app.common.ui.floatview.FloatRootView;

public interface FloatMoveListener {

    void onMove(FloatRootView view);
}

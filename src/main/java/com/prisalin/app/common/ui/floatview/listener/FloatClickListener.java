/*
 * Called when a FloatRootView is tapped without being dragged.
 */
package com.prisalin.app.common.ui.floatview.listener;

import com.prisalin.app.common.ui.floatview.FloatRootView;

public interface FloatClickListener {

    void onClick(FloatRootView view);
}

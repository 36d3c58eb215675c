/*
 * Forwards to AnimationUtils.loadAnimation, which inflates the animation resource with the given
 * id.
 */
package com.prisalin.app.common.ui.widget.dialog.sweetalert;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}

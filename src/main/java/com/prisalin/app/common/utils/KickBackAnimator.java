/*
 * Evaluates an animated float along a back-out easing curve that passes the end value and then
 * settles back on it. setDuration should run before the animation, because evaluate multiplies the
 * fraction by the duration.
 */
package com.prisalin.app.common.utils;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

    private final float overshoot = 1.70158f;
    float duration = 0;

    public Float calculate(float x, float start, float change, float duration) {
        // x becomes t-1 with t in 0..1, so the cubic gives 0 at t=0 and 1 at t=1; at t=0.5 it
        // gives about 1.088, which is the overshoot.
        return (change * ((x = x / duration - 1) * x *
                ((overshoot + 1) * x + overshoot) + 1) + start);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float animTime = duration * fraction;
        return calculate(animTime, startValue, endValue - startValue, duration);
    }
}

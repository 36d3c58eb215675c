/*
 * Pairs each numeric theme code with one ShareTheme instance, created once when its enum constant
 * is initialised, and turns a code back into its constant by scanning all constants.
 */
package com.prisalin.app.function.onekeyshare;

import com.prisalin.app.function.onekeyshare.theme.classic.ClassicTheme;

public enum OnekeyShareTheme {
    CLASSIC(0, new ClassicTheme());

    private final int value;
    private final ShareTheme impl;

    OnekeyShareTheme(int value, ShareTheme impl) {
        this.value = value;
        this.impl = impl;
    }

    public int getValue() {
        return value;
    }

    public ShareTheme getImpl() {
        return impl;
    }

    public static OnekeyShareTheme fromValue(int value) {
        for (OnekeyShareTheme theme : OnekeyShareTheme.values()) {
            if (theme.value == value) {
                return theme;
            }
        }
        // Unknown codes fall back to CLASSIC, so callers never get null.
        return OnekeyShareTheme.CLASSIC;
    }
}

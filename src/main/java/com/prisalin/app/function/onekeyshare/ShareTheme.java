package com.prisalin.app.function.onekeyshare;

/**
 * Base type of the one-key share themes that OnekeyShareTheme holds.
 */
public abstract class ShareTheme {
}

package com.prisalin.app.function.onekeyshare.theme.classic;

import com.prisalin.app.function.onekeyshare.ShareTheme;

/**
 * The classic one-key share theme (OnekeyShareTheme.CLASSIC).
 */
public class ClassicTheme extends ShareTheme {
}

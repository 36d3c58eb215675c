package com.zj.sdkPro;

public final class BuildConfig {
}

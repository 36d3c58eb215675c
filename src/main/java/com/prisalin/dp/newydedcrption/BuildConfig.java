package com.prisalin.dp.newydedcrption;

public final class BuildConfig {
}

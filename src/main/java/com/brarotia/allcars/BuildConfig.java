package com.brarotia.allcars;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

package com.calvidor.sample;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

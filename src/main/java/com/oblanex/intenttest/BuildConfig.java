package com.oblanex.intenttest;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

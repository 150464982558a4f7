package com.jm.creaastuce;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.dalrevio.prison.doorlock.lockscreen.theme;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

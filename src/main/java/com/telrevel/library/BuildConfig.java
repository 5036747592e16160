package com.telrevel.library;

/**
 * The constant that the Android build generates for the share links.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telrevel.library";
}

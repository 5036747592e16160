package com.telrevel.library;

/**
 * Constant values read by the video and key consumers.
 */
public class Config {
    // The YouTube video ID
    public static final String YOUTUBE_VIDEO_CODE = "nl_15bb3O3A&t=13s";

    // The Android Developer Key.
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}

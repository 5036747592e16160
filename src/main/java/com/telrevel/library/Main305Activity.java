package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Electronics and Communication papers year wise.
 */
public class Main305Activity extends Main303Activity {
    public Main305Activity() {
        prefix = "YEC";
    }
}

package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Electrical and Electronics papers year wise.
 */
public class Main304Activity extends Main303Activity {
    public Main304Activity() {
        prefix = "YEE";
    }
}

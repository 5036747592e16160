package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the other branches' papers year wise.
 */
public class Main308Activity extends Main303Activity {
    public Main308Activity() {
        prefix = "YOT";
    }
}

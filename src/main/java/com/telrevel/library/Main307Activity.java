package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Mechanical papers year wise.
 */
public class Main307Activity extends Main303Activity {
    public Main307Activity() {
        prefix = "YME";
    }
}

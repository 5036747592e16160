package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Information Science papers year wise.
 */
public class Main306Activity extends Main303Activity {
    public Main306Activity() {
        prefix = "YIS";
    }
}

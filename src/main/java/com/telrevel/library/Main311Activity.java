package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Computer Science papers subject wise.
 */
public class Main311Activity extends Main303Activity {
    public Main311Activity() {
        prefix = "SCS";
    }
}

package com.telrevel.library;

/**
 * Main303Activity's three semester groups for the Civil papers subject wise.
 */
public class Main310Activity extends Main303Activity {
    public Main310Activity() {
        prefix = "SCV";
    }
}

/*
 * Parses a decimal integer and returns the fallback for null, malformed or out-of-range input.
 */
package com.evnetra.hellobot.utils.custom;

public class SafeInteger {
    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            // Do Nothing
        }
        return fallback;
    }
}

package com.calnotra.poker.debug;

// Logging is disabled in this build; both methods do nothing.
public class DebugTool {

    /**
     * Callers still build the message string before this does nothing.
     */
    public static void loge(String message) {
    }

    public static void printStackTrace(Exception e) {
    }
}

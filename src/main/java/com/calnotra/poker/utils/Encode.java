/*
 * Turns a string into the Base64 text of its UTF-8 bytes on a single line, since NO_WRAP keeps
 * line breaks out; a null value throws on getBytes.
 */
package com.calnotra.poker.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The form in which the poker database stores its strings: Base64 of the UTF-8 bytes.
 */
public class Encode {
    public static String encodeString(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

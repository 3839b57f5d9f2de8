// Stand-in for a Firebase internal type (a child key): only the members unnamed calls.
package com.google.android.gms.internal;

public class zzbos {
    private final String key;

    private zzbos(String key) {
        this.key = key;
    }

    /**
     * The key under which a location keeps its priority.
     */
    public static zzbos zzYY() {
        return new zzbos(".priority");
    }

    public String asString() {
        return key;
    }
}

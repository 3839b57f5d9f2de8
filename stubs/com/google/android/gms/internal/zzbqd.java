// Stand-in for a Firebase internal type (a pair): only the member unnamed calls.
package com.google.android.gms.internal;

public interface zzbqd {
    /**
     * The pair's second value.
     */
    Object zzZZ();
}

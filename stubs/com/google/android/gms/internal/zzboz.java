// Stand-in for a Firebase internal type (an indexed node): only the member unnamed calls.
package com.google.android.gms.internal;

public class zzboz {
    private final zzbpe node;

    private zzboz(zzbpe node) {
        this.node = node;
    }

    public static zzboz zzn(zzbpe node) {
        return new zzboz(node);
    }
}

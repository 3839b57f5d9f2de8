// Stand-in for a Firebase internal type (a named node): only the members unnamed calls.
package com.google.android.gms.internal;

public interface zzbpd {
    zzbos zzZz();

    zzbpe zzUY();
}

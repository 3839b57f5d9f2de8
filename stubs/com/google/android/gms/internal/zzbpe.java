// Stand-in for a Firebase internal type (a node): a type that unnamed names only.
package com.google.android.gms.internal;

public interface zzbpe {
}

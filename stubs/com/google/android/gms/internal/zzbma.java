// Stand-in for a Firebase internal type (a merge of writes): a type that unnamed names only.
package com.google.android.gms.internal;

public interface zzbma {
}

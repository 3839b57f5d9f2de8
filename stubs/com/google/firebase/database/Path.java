// Stand-in for Firebase Realtime Database's path: the keys from the root to one location.
package com.google.firebase.database;

import com.google.android.gms.internal.zzbos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Path {
    final List<String> keys;

    Path(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    Path child(String key) {
        List<String> childKeys = new ArrayList<>(keys);
        childKeys.add(key);
        return new Path(childKeys);
    }

    public Path zza(zzbos key) {
        return child(key.asString());
    }
}

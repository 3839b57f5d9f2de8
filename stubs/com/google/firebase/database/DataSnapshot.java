// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of what one location held.
package com.google.firebase.database;

import com.google.android.gms.internal.zzboz;

import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /**
     * The stand-in's nodes carry no data, so this snapshot reads what is stored at ref.
     */
    public DataSnapshot(DatabaseReference ref, zzboz node) {
        this(ref, ref.zzbXR.getValue(ref.zzVc()));
    }

    public static DatabaseReference a(DataSnapshot snapshot) {
        return snapshot.ref;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String key) {
        Object child = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return new DataSnapshot(ref.child(key), child);
    }

    /**
     * The stored value as the given type, or null when nothing is stored here.
     */
    public <T> T getValue(Class<T> valueType) {
        // A plain cast, so a mismatch throws ClassCastException; the real snapshot converts maps
        // into the requested class.
        return valueType.cast(value);
    }
}

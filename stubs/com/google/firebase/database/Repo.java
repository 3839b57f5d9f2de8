// Stand-in for Firebase Realtime Database's repository: an in-memory tree that starts empty.
package com.google.firebase.database;

import com.google.android.gms.internal.zzbma;
import com.google.android.gms.internal.zzbpe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the tree as nested maps of children, with plain values at the leaves. A null value, or a
 * map left with no children, removes the location, as in the real database.
 */
public class Repo {
    private Object root;

    synchronized void setValue(Path path, Object value) {
        root = put(root, path.keys, 0, copy(value));
    }

    /**
     * A copy of what is stored at the path, or null when nothing is.
     */
    synchronized Object getValue(Path path) {
        Object node = root;
        for (String key : path.keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        Map<String, Object> children = new HashMap<>();
        if (node instanceof Map) {
            children.putAll(castMap(node));
        }
        String key = keys.get(index);
        Object child = put(children.get(key), keys, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> children = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                children.put(String.valueOf(entry.getKey()), child);
            }
        }
        return children.isEmpty() ? null : children;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    /**
     * Writes apply at once, so none are ever outstanding.
     */
    public void purgeOutstandingWrites() {
    }

    /**
     * The calls below take the internal node types that unnamed names; the stand-in's nodes
     * carry no data, so these leave the tree as it is.
     */
    public void zza(Path path, Transaction.Handler handler, boolean fireLocalEvents) {
    }

    public void zza(Path path, zzbpe node, DatabaseReference.CompletionListener listener) {
    }

    public void zza(Path path, zzbma merge, DatabaseReference.CompletionListener listener,
            Map<String, Object> values) {
    }
}

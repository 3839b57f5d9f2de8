// Stand-in for Firebase Realtime Database's DatabaseReference: only the members called here.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

/**
 * One location in the in-memory tree.
 */
public class DatabaseReference {
    public final Repo zzbXR;
    private final Path path;

    public interface CompletionListener {
    }

    DatabaseReference(Repo repo, Path path) {
        this.zzbXR = repo;
        this.path = path;
    }

    public Path zzVc() {
        return path;
    }

    /**
     * The key stays one segment even with slashes; the real child splits a slash path into
     * segments.
     */
    public DatabaseReference child(String key) {
        return new DatabaseReference(zzbXR, path.child(key));
    }

    /**
     * Stores the value here: a map's entries become children; null removes what is here.
     */
    public void setValue(Object value) {
        // Stores other objects unconverted, unlike the real reference.
        zzbXR.setValue(path, value);
    }

    /**
     * Like the real database, answers later on the main thread, with what is stored here then.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(DatabaseReference.this, zzbXR.getValue(path)));
            }
        });
    }
}

// Stand-in for Firebase Realtime Database: one in-memory database for the whole process.
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    /**
     * Needs no initialized Firebase app, which the real getInstance requires.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static Repo a(FirebaseDatabase database) {
        return database.repo;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, new Path(new ArrayList<String>()));
    }
}

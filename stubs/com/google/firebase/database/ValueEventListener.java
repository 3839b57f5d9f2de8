// Stand-in for Firebase Realtime Database's ValueEventListener: the callback this project uses.
package com.google.firebase.database;

/**
 * Has no onCancelled, which the real interface also requires.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);
}

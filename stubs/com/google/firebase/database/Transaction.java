// Stand-in for Firebase Realtime Database's Transaction: a type that unnamed names only.
package com.google.firebase.database;

public class Transaction {
    public interface Handler {
    }
}

// Stand-in for Firebase Realtime Database's MutableData: a type that unnamed names only.
package com.google.firebase.database;

public class MutableData {
}

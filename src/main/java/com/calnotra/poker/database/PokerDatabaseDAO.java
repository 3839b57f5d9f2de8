package com.calnotra.poker.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for a prebuilt database shipped in the assets. onCreate stays empty because the schema
 * arrives with the copied file.
 */
public class PokerDatabaseDAO extends SQLiteOpenHelper {

    private Context context;

    private final static String DATABASE_NAME = "poker_db.sqlite";

    private static PokerDatabaseDAO instance;
    private static final Object instanceLock = new Object();

    public static synchronized PokerDatabaseDAO getInstance(Context appContext) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PokerDatabaseDAO(appContext);
                }
            }
        }
        return instance;
    }

    private final static int DATABASE_VERSION = 1;

    public PokerDatabaseDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Copies the prebuilt database from the assets when it is not present yet
    public void createDatabase() throws IOException {
        if (!databaseFileExists()) {
            // Opening first makes the helper create the databases directory and a file, which the
            // copy then overwrites. Closing before the copy lets the next open read the copied
            // tables rather than the empty file's connection and journal. A failed copy removes
            // the file, so the next call copies again.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                new File(getDatabasePath()).delete();
                throw e;
            }
        }
    }

    /**
     * Streams the asset in 1024-byte chunks over whatever is at the path; a read of 0 or -1 ends
     * the loop.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream input = context.getAssets().open(DATABASE_NAME);
        String path = getDatabasePath();
        OutputStream output = new FileOutputStream(path);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }

    private boolean databaseFileExists() {
        File dbFile = new File(getDatabasePath());
        return dbFile.exists();
    }

    /**
     * The existence check and the copy both target the file that the helper opens.
     */
    private String getDatabasePath() {
        return context.getDatabasePath(DATABASE_NAME).getPath();
    }

    private SQLiteDatabase database;

    // Number of callers currently holding the shared database open
    private int openCount;

    /**
     * Reference-counted like closeDatabase: the first caller opens, later callers share, and
     * getInstance must have run first.
     */
    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        if (openCount == 1) {
            database = instance.getWritableDatabase();
        }
        return database;
    }

    /**
     * Closes only when the last holder releases; calls must match openDatabase one for one.
     */
    public synchronized void closeDatabase() {
        openCount--;
        if (openCount == 0) {
            database.close();
        }
    }

    /**
     * Needs a prior openDatabase. Returns null once the shared handle is closed; the caller must
     * close the cursor.
     */
    public Cursor getData(String query) {
        if (database.isOpen()) {
            return database.rawQuery(query, null);
        } else
            return null;

    }

}

/*
 * Keeps the app's local SQLite database as one shared helper. getInstance hands out a single
 * object, and onCreate builds the user, history, pre-flop and opponents tables when the file is
 * first made. Callers pair openDatabase with closeDatabase, and the open count lets them share one
 * connection that closes only when the last of them releases it.
 */
package com.calnotra.poker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnotra.poker.model.HistoryTable;
import com.calnotra.poker.model.OpponentsTable;
import com.calnotra.poker.model.PreFlopTable;
import com.calnotra.poker.model.UserTable;

public class DatabaseDAO extends SQLiteOpenHelper {

    private static DatabaseDAO instance;
    private static final Object instanceLock = new Object();

    /**
     * Creates the helper on the first call and returns that same object afterwards; openDatabase
     * reads this static field, so getInstance must have run first.
     */
    public static synchronized DatabaseDAO getInstance(Context appContext) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DatabaseDAO(appContext);
                }
            }
        }
        return instance;
    }

    private final static String DATABASE_NAME = "poker.db";
    private final static int DATABASE_VERSION = 1;

    public DatabaseDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserTable.createTable(db);
        HistoryTable.createTable(db);
        PreFlopTable.createTable(db);
        OpponentsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private SQLiteDatabase database;

    // Number of callers currently holding the shared database open
    private int openCount;

    /**
     * The first open fetches the writable database and later opens reuse it; for example, two
     * opens then one close leave the count at 1 and the connection open.
     */
    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        if (openCount == 1) {
            database = instance.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCount--;
        if (openCount == 0) {
            database.close();
        }
    }

    /**
     * Runs raw SQL on the connection from openDatabase, and returns null instead of a cursor once
     * that connection has been closed.
     */
    public Cursor getData(String query) {
        if (database.isOpen()) {
            return database.rawQuery(query, null);
        } else
            return null;

    }


    public int updateRow(String table, ContentValues item, String whereClause) {
        database = getWritableDatabase();
        return database.update(table, item, whereClause, null);
    }

    public int deleteRow(String table, String whereClause) {
        database = getWritableDatabase();
        return database.delete(table, whereClause, null);
    }

    public void deleteTable(String table) {
        database = getWritableDatabase();
        database.delete(table, "", null);
    }

}

/*
 * Static helpers for the level table, which pairs a required name with an experience value that
 * defaults to 0: schema creation and removal, plus insertion of one level inside a transaction.
 */
package com.calnotra.poker.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.poker.database.DatabaseDAO;

public class LevelTable extends BaseTable{
	
	public static final String TABLE_NAME = "level";
	
	private static final String COL_NAME = "name";
	private static final String COL_EXP = "experience";
	
	public static final String[] LEVEL_COLUMNS = {COL_ID, COL_NAME, COL_EXP};
	
	
	public static void createTable(SQLiteDatabase database) {
		
		
		database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ COL_NAME + " TEXT NOT NULL, "
				+ COL_EXP + " INTEGER NOT NULL DEFAULT 0 "
				+ ")");
	}
	
	public static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	/**
	 * A null name makes bindString throw, and exp is stored as a 64-bit integer.
	 */
	public static void insertLevel(DatabaseDAO db, String name, long exp) {
		SQLiteDatabase database = db.getReadableDatabase();
		
		SQLiteStatement statementLevel = database.compileStatement("INSERT INTO " + TABLE_NAME + " (" + COL_NAME + ", " + COL_EXP + ") VALUES (?, ?)");
		try {
			database.beginTransaction();
			
			statementLevel.clearBindings();
			statementLevel.bindString(1, name);
			statementLevel.bindLong(2, exp);
			
			statementLevel.execute();
			
			database.setTransactionSuccessful();
		} catch (Exception e) {	
			throw e;
		}
		
		finally {
			// The transaction rolls back unless setTransactionSuccessful was reached, and any
			// exception is rethrown after cleanup.
			database.endTransaction();
			statementLevel.close();
		}
	}
}

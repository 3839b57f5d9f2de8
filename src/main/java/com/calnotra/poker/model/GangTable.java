/*
 * Static helpers for the gang table, which stores only an autoincrement id and a required name:
 * schema creation, removal and single-row insertion inside a transaction.
 */
package com.calnotra.poker.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.poker.database.DatabaseDAO;

public class GangTable extends BaseTable {
	
	public static final String TABLE_NAME = "gang";
	
	private static final String COL_NAME = "name";	

/* List of the table columns */
	public static final String[] GANG_COLUMNS = {COL_ID, COL_NAME};
	
	public GangTable() {
	}
	
	public static void createTable(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ COL_NAME + " TEXT NOT NULL)");
	}
	
	public static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
		
	public static void insertGang(DatabaseDAO db, String nameGang) {
		SQLiteDatabase database = db.getReadableDatabase();
		
		SQLiteStatement statementResult = database.compileStatement("INSERT INTO " + TABLE_NAME + " (" + COL_NAME + ") VALUES (?)");
		
		try {
			database.beginTransaction();
			
			statementResult.clearBindings();
			// A null name makes bindString throw before execute. The finally block still ends the
			// transaction and closes the statement.
			statementResult.bindString(1, nameGang);
			
			statementResult.execute();
			
			database.setTransactionSuccessful();
		} catch (Exception e) {	
			throw e;
		}
		
		finally {
			// Without setTransactionSuccessful the insert is rolled back, and the rethrown
			// exception propagates.
			database.endTransaction();
			statementResult.close();
		}
	}
}

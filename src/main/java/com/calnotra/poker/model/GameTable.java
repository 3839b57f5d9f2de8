/*
 * Static helpers for the game table: they create and drop its schema, insert a named game with an
 * optional law text, look up a game's id by name and reset its autoincrement counter. Each helper
 * opens the database through the DatabaseDAO passed to it.
 */
package com.calnotra.poker.model;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.poker.database.DatabaseDAO;

public class GameTable extends BaseTable {
	public static final String TABLE_NAME = "game";

	public static final String COL_NAME = "name";
	public static final String COL_LAW = "law";

	public static final String[] GAME_COLUMNS = { COL_ID, COL_NAME, COL_LAW };

	public static void createTable(SQLiteDatabase db) {

		// Law has no NOT NULL, so it may hold SQL NULL. AUTOINCREMENT keeps ids from being reused
		// while the table's sqlite_sequence row exists.
		db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL , "
				+ COL_NAME + " TEXT NOT NULL, "
				+ COL_LAW + " TEXT)");
	}

	public static void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	/**
	 * Removing this table's sqlite_sequence row makes SQLite derive the next id from the largest
	 * id still in the table, so an empty table starts again at 1.
	 */
	public static void deleteSequence(DatabaseDAO db) {
		SQLiteDatabase database = db.getReadableDatabase();
		database.delete("sqlite_sequence", "name = '" + GameTable.TABLE_NAME + "'", null);
	}
	
	public static void insertGame(DatabaseDAO db, String nameGame, String law) {
		SQLiteDatabase database = db.getReadableDatabase();

		SQLiteStatement statementGame = database.compileStatement("INSERT INTO " + GameTable.TABLE_NAME + " (" + GameTable.COL_NAME + ", " + GameTable.COL_LAW + ") VALUES (?, ?)");
		
		try {
			database.beginTransaction();
			
			statementGame.clearBindings();
			statementGame.bindString(1, nameGame);
			// bindObjectToProgram binds a null law as SQL NULL, whereas bindString would throw on
			// null.
			DatabaseUtils.bindObjectToProgram(statementGame, 2, law);
			statementGame.execute();
			
			database.setTransactionSuccessful();
		} catch (Exception e) {	
			throw e;
		}
		
		finally {
			// endTransaction commits only if setTransactionSuccessful ran. Otherwise it rolls
			// back, and the rethrown exception reaches the caller.
			database.endTransaction();
			statementGame.close();
		}
	}
	
	public static long getIDGame(DatabaseDAO db, String name) {
		SQLiteDatabase database = db.getReadableDatabase();
		// longForQuery returns the first column of the first row and throws SQLiteDoneException
		// when no game has that name.
		return DatabaseUtils.longForQuery(database, "SELECT " + GameTable.COL_ID + " FROM " + GameTable.TABLE_NAME + " WHERE " + GameTable.COL_NAME + " = ?", new String[] {name});
	}
}

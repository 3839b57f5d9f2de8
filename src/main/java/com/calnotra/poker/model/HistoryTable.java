/*
 * Persists per-user, per-game statistics: accumulated time, balance, win and lose counts and a
 * name, tied to user and game ids by foreign keys. insertHistory creates a row and returns its id.
 * updateHistory adds to the time and counters of the row matching a game and user. getHistory
 * reads all rows, newest id first, into History objects through readHistories, and hasNoHistory
 * reports whether a game has any row.
 */
package com.calnotra.poker.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.History;

import java.util.ArrayList;
import java.util.List;

public class HistoryTable extends BaseTable {
	
	public static final String TABLE_NAME = "history";

	private static final String COL_TIME = "total_time";
	private static final String COL_BALANCE = "balance";
	private static final String COL_WIN = "win";
	private static final String COL_LOSE = "lose";
	private static final String COL_NAME = "name";
	
	private static final String COL_FK_USER = "user_id";
	private static final String COL_FK_GAME = "game_id";
	
	/**
	 * readHistories looks each of these columns up by name, so their order here does not affect
	 * parsing.
	 */
	private static final String[] HISTORY_COLUMNS = {COL_ID, COL_TIME, COL_BALANCE, COL_WIN, COL_LOSE, COL_NAME, COL_FK_USER, COL_FK_GAME};

	
	public static void createTable(SQLiteDatabase database) {
		// Time is required with no default, while balance, win and lose start at 0 when an insert
		// omits them.
		database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ COL_TIME + " INTEGER NOT NULL, "
				+ COL_BALANCE + " INTEGER DEFAULT 0, "
				+ COL_WIN + " INTEGER DEFAULT 0, "
				+ COL_LOSE + " INTEGER DEFAULT 0, "
				+ COL_NAME + " TEXT, "
				+ COL_FK_USER + " INTEGER, "
				+ COL_FK_GAME + " INTEGER, "
				+ "FOREIGN KEY(" + COL_FK_USER + ") REFERENCES user(" + COL_ID + ")" + ", "
				+ "FOREIGN KEY(" + COL_FK_GAME + ") REFERENCES " + GameTable.TABLE_NAME +"(" + COL_ID + ")"
				+ ")");
	}
	
	public static void	dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	public static long insertHistory(DatabaseDAO dao, long time, long balance, int win, int lose, String name, long userId, long gameId) {
		SQLiteDatabase database = dao.getWritableDatabase();
		// The id stays -1 if anything fails, because the catch below swallows the exception;
		// callers detect failure only through this value.
		long id = -1;
		
		SQLiteStatement statementHistory = database.compileStatement("INSERT INTO " + TABLE_NAME + " (" + COL_TIME + ", " + COL_BALANCE + ", " + COL_WIN + "," + COL_LOSE + "," + COL_NAME + ", " + COL_FK_USER + ", " + COL_FK_GAME + ") VALUES (?, ?, ?, ?, ?, ?, ?)");
		try {
			database.beginTransaction();
			statementHistory.clearBindings();
			
			statementHistory.bindLong(1, time);
			statementHistory.bindLong(2, balance);
			statementHistory.bindLong(3, win);
			statementHistory.bindLong(4, lose);
			statementHistory.bindString(5, name);
			statementHistory.bindLong(6, userId);
			statementHistory.bindLong(7, gameId);
			// executeInsert returns the row id of the new row.
			id = statementHistory.executeInsert();
			
			database.setTransactionSuccessful();
		} catch (Exception e) {
		}
		finally {
			database.endTransaction();
			statementHistory.close();
		}
		return id;
	}
	
	/**
	 * Time and the win or lose counter accumulate, while balance is overwritten. For example, a
	 * stored time of 120 with win 3 and lose 1, updated with time 30 and isWin false, becomes time
	 * 150, win 3, lose 2. When no row matches the game and user, nothing is changed and no row is
	 * created.
	 */
	public static void updateHistory(DatabaseDAO dao, long gameId, long userId, long time, long balance, boolean isWin, String name) {
		SQLiteDatabase database = dao.getWritableDatabase();
		
		DebugTool.loge("GAME " + gameId);

		// The name is bound as an argument rather than concatenated into the SQL
		database.execSQL("UPDATE " + HistoryTable.TABLE_NAME + 
				" SET " + COL_TIME + " = " + COL_TIME + " + " + time + ", " + 
				COL_BALANCE + " = " + balance + ", " +
				COL_WIN + " = " + COL_WIN + " + " + (isWin ? 1 : 0) + ", " +
				COL_LOSE + " = " + COL_LOSE + " + " + (!isWin ? 1 : 0) + ", " +
				COL_NAME + " = ? " + 
				" WHERE " + COL_FK_GAME + " = " + gameId + " AND " + COL_FK_USER + " = " + userId, new Object[] { name });	
	}
	
	public static List<History> getHistory(DatabaseDAO dao) {
		SQLiteDatabase database = dao.getWritableDatabase();
		// Sorting by id descending returns the most recently inserted rows first.
		Cursor curs = database.query(HistoryTable.TABLE_NAME, HistoryTable.HISTORY_COLUMNS, null, null, null, null, COL_ID + " DESC");
        return readHistories(curs);
	}
	
	/**
	 * A null cursor yields an empty list. Otherwise each row becomes one History in cursor order,
	 * and the cursor is closed before returning.
	 */
	private static List<History> readHistories(Cursor curs) {
        List<History> list = new ArrayList<History>();

        if (curs != null) {
            if (curs.moveToFirst()) {
                do {
                	History history = new History(curs.getLong(curs.getColumnIndex(COL_ID)), curs.getLong(curs.getColumnIndex(COL_TIME)), curs.getLong(curs.getColumnIndex(COL_BALANCE)), curs.getLong(curs.getColumnIndex(COL_WIN)), curs.getLong(curs.getColumnIndex(COL_LOSE)), curs.getString(curs.getColumnIndex(COL_NAME)), curs.getLong(curs.getColumnIndex(COL_FK_USER)), curs.getLong(curs.getColumnIndex(COL_FK_GAME)));
                	list.add(history);
                } while (curs.moveToNext());
            }
            if (!curs.isClosed()) {
                curs.close();
            }
        }
        return list;
    }
	
	/**
	 * Returns true when no history row references gameId, and false when at least one does.
	 */
	public static boolean hasNoHistory(DatabaseDAO dao, long gameId) {
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM " + HistoryTable.TABLE_NAME + 
							" WHERE " + HistoryTable.COL_FK_GAME + " = " + gameId, null);
		 // getCount walks the whole result set only to compare it with zero. The cursor is closed
		 // on both branches.
		 if (cursor.getCount() <= 0) {
			 cursor.close();
			 return true;
		 }
		 else {
			 cursor.close();
			 return false;
		 }
	}
}

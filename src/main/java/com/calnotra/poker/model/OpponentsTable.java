/*
 * Looks up stored opponent statistics (hand strength, deviation and occurrence count) for a
 * betting context. A ContextAction supplies six keys, the player id plus five context values in
 * their toString form, and each is matched against one column; the first matching row becomes a
 * ModelResult. retrieve works through the DatabaseDAO held by an instance and returns null on no
 * match, getRetrieve is a static variant that returns zeros instead, and clear empties the table.
 */
package com.calnotra.poker.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.poker.ContextAction;
import com.calnotra.poker.poker.ModelResult;

public class OpponentsTable extends BaseTable {
	
	public static final String TABLE_NAME = "Opponents";

	private static final String PLAYER = "player";
	private static final String DECISION = "decision";
	private static final String ROUND = "roundname";
	private static final String RAISES = "raises";
	private static final String PLAYERS = "playercount";
	private static final String POTODDS = "potodds";
	private static final String OCCURENCES = "occurences";
	private static final String HANDSTRENGTH = "handstrength";
	private static final String DEVIATION = "deviation";
	
	private static final String[] OPPONENTS_COLUMNS = { COL_ID, PLAYER, DECISION, ROUND, RAISES, PLAYERS, POTODDS, OCCURENCES, HANDSTRENGTH, DEVIATION }; 

	private final DatabaseDAO dao;
	
	public static void createTable(SQLiteDatabase db) {
		// The id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite fills in the
		// largest id plus one when none is given. The context columns are TEXT and are matched
		// against toString output.
		db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  NOT NULL , "
				+ PLAYER + " INTEGER, "
				+ DECISION + " TEXT, "
				+ ROUND + " TEXT, "
				+ RAISES + " TEXT, "
				+ PLAYERS + " TEXT, "
				+ POTODDS + " TEXT, "
				+ OCCURENCES + " INTEGER, "
				+ HANDSTRENGTH + " DOUBLE, "
				+ DEVIATION + " DOUBLE)");
	}
	
	public OpponentsTable(DatabaseDAO dao)
	{
		this.dao = dao;
	}
	
	public ModelResult retrieve(ContextAction action) {
		SQLiteDatabase db = dao.getReadableDatabase();
		
		// Every key is bound as a string, with the player id passed through String.valueOf. A null
		// getter result throws NullPointerException before any query runs.
		Cursor curs = db.query(TABLE_NAME, OPPONENTS_COLUMNS, PLAYER + " = ? AND " + DECISION + " = ? AND " + ROUND + " = ? AND " + RAISES + " = ? AND " + PLAYERS + " = ? AND " + POTODDS + " = ?", new String[]{	String.valueOf(action.getPlayer().getId()),
						action.getBettingDecision().toString(),
						action.getBettingRoundName().toString(),
						action.getContextRaises().toString(),
						action.getContextPlayers().toString(),
						action.getContextPotOdds().toString()}, null, null, null, null);
		
		ModelResult result = null;
		
		if (curs != null) {			
			// Only the first matching row is read. Without an ORDER BY, the row chosen among
			// duplicates with the same six keys is not fixed.
			if (curs.moveToFirst())
			{
				result = new ModelResult(curs.getDouble(curs.getColumnIndex(HANDSTRENGTH)), curs.getDouble(curs.getColumnIndex(DEVIATION)), curs.getInt(curs.getColumnIndex(OCCURENCES)));
			}
			
			if (!curs.isClosed()) {
				curs.close();
			}
		}
		
		// The result is null when the cursor is null or nothing matches, so callers must check for
		// it.
		return result;
	}
	
	public static ModelResult getRetrieve(ContextAction action, PokerDatabaseDAO dao) {
		SQLiteDatabase db = dao.getReadableDatabase();
		
		Cursor curs = db.query(TABLE_NAME, OPPONENTS_COLUMNS, PLAYER + " = ? AND " + DECISION + " = ? AND " + ROUND + " = ? AND " + RAISES + " = ? AND " + PLAYERS + " = ? AND " + POTODDS + " = ?", new String[]{	String.valueOf(action.getPlayer().getId()),
						action.getBettingDecision().toString(),
						action.getBettingRoundName().toString(),
						action.getContextRaises().toString(),
						action.getContextPlayers().toString(),
						action.getContextPotOdds().toString()}, null, null, null, null);
		
		ModelResult result = null;
		
		if (curs != null) {			
			if (curs.moveToFirst())
			{
				result = new ModelResult(curs.getDouble(curs.getColumnIndex(HANDSTRENGTH)),
						curs.getDouble(curs.getColumnIndex(DEVIATION)),
						curs.getInt(curs.getColumnIndex(OCCURENCES)));
			}
			else {
				// A miss yields a hand strength of 0, a deviation of 0 and 0 occurrences, so
				// callers get a non-null result unless the cursor itself is null.
				result = new ModelResult(0D, 0D, 0);
			}
			if (!curs.isClosed()) {
				curs.close();
			}
		}
		
		return result;
	}
	
	public void clear() {
		SQLiteDatabase db = dao.getReadableDatabase();
		// DELETE without WHERE removes every row but keeps the table and its schema.
		db.execSQL("DELETE FROM " + TABLE_NAME);
	}
}

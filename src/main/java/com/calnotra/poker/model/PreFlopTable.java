/*
 * Reads pre-flop win values from the Equivalences table, keyed by player count, two card numbers
 * and a type. checkWin encodes the three text keys with Encode.encodeString, matches the two
 * numbers in either order, and returns the wins value of the first match, or 0 when there is none.
 * print writes every row to the debug log through the instance's DatabaseDAO.
 */
package com.calnotra.poker.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.utils.Encode;

public class PreFlopTable extends BaseTable {
	
	public static final String TABLE_NAME = "Equivalences";
	
	private static final String PLAYERS = "players";
	private static final String NUMBER1 = "number1";
	private static final String NUMBER2 = "number2";
	private static final String TYPE = "type";
	private static final String WINS = "wins";
	
	private static final String[] EQUIVALENCE_COLUMNS = { COL_ID, PLAYERS, NUMBER1, NUMBER2, TYPE, WINS }; 

	private final DatabaseDAO dao;
	
	public static void createTable(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  NOT NULL , "
				+ PLAYERS + " INTEGER, "
				+ NUMBER1 + " TEXT, "
				+ NUMBER2 + " TEXT, "
				+ TYPE + " TEXT, "
				+ WINS + " DOUBLE)");
	}
	
	public PreFlopTable(DatabaseDAO dao)
	{
		this.dao = dao;
	}
	
	/**
	 * A result of 0 means either no matching row or a stored 0; the two cases can't be told apart.
	 */
	public static double checkWin(int players, String number1, String number2, String type, PokerDatabaseDAO dao) {
		double wins = 0;
		
		// The query arguments are the encoded forms, not the raw strings, while players is
		// compared as its decimal text.
		String number1Encoded = Encode.encodeString(number1);
		String number2Encoded = Encode.encodeString(number2);
		String typeEncoded = Encode.encodeString(type);
				
		SQLiteDatabase db = dao.getReadableDatabase();
		
		// Both orderings are accepted, so numbers "a" and "b" match a row stored as ("a","b") or
		// as ("b","a") with the same players and type.
		Cursor curs = db.query(PreFlopTable.TABLE_NAME, 	PreFlopTable.EQUIVALENCE_COLUMNS,
														PLAYERS + " = ? AND " +
														TYPE + " = ? AND " +
														"((" + NUMBER1 + " = ? AND " + NUMBER2 + " = ?) OR (" + NUMBER1 + " = ? AND " + NUMBER2 + " = ?))", new String[] { String.valueOf(players), typeEncoded, number1Encoded, number2Encoded, number2Encoded, number1Encoded }, null, null, null, null);
		
		if (curs != null) {
			if (curs.moveToFirst()) {
				// Only the first matching row's wins value is used.
				wins = curs.getDouble(curs.getColumnIndex(PreFlopTable.WINS));
				DebugTool.loge("WINS = " + wins);
			}

			if (!curs.isClosed()) {
				curs.close();
			}
		}
		
		// This logs the returned value, including the 0 default when nothing matched.
		DebugTool.loge("WINS2 = " + wins);
		return wins;
	}
	
	public void print() {
		SQLiteDatabase db = dao.getReadableDatabase();
		
		Cursor curs = db.rawQuery("SELECT * FROM " + PreFlopTable.TABLE_NAME, null);
		
		if (curs != null) { 
			if (curs.moveToFirst()) {
				do {
					// Each row is logged tab-separated, with its strings as stored rather than
					// passed back through Encode.
					DebugTool.loge(
							curs.getInt(curs.getColumnIndex(PreFlopTable.PLAYERS)) + "\t" +
							curs.getString(curs.getColumnIndex(PreFlopTable.NUMBER1)) + "\t" + 
							curs.getString(curs.getColumnIndex(PreFlopTable.NUMBER2)) + "\t" +
							curs.getString(curs.getColumnIndex(PreFlopTable.TYPE)) + "\t" +
							curs.getDouble(curs.getColumnIndex(PreFlopTable.WINS)));
					} while (curs.moveToNext());
			}
			if (!curs.isClosed()) {
				curs.close();
			}
		}
	}
}

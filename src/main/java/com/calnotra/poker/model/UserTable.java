/*
 * Creates and queries the user table through the DAO's readable and writable databases. Each
 * insert runs through a compiled statement in a transaction of its own. Reads go through
 * readUsers, which turns each cursor row into a User and closes the cursor. The money updates
 * overwrite stored values and change no User object already in memory.
 */
package com.calnotra.poker.model;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.object.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The players: the local user (is_local 1) and the bots that fill the other seats.
 */
public class UserTable extends BaseTable {

	public static final String TABLE_NAME = "user";

	private static final String COL_NAME = "name";
	private static final String COL_BALANCE = "balance";
	private static final String COL_AVATAR = "avatar";
	private static final String COL_EXP = "experience";
	private static final String COL_LOCAL = "is_local";

	/**
	 * readUsers finds columns by name, so their order here does not matter, but every column it
	 * reads must be listed. is_local is selected but not read into User.
	 */
	public static final String[] USER_COLUMNS = {COL_ID, COL_NAME, COL_BALANCE, COL_AVATAR, COL_EXP, COL_LOCAL};

	/**
	 * insertUser sets no experience, so new rows start at experience 0 by the column default.
	 */
	public static void createTable(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
				+ COL_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ COL_NAME + " TEXT NOT NULL, "
				+ COL_BALANCE + " INTEGER DEFAULT 0, "
				+ COL_AVATAR + " TEXT, "
				+ COL_EXP + " INTEGER DEFAULT 0, "
				+ COL_LOCAL + " INTEGER DEFAULT 0"
				+ ")");
	}

	/**
	 * Returns the new row id, or -1 when the insert does not complete.
	 */
	public static long insertUser(DatabaseDAO dao, String name, long balance, String avatar, boolean isLocal) {
		SQLiteDatabase database = dao.getWritableDatabase();
		long id = -1;

		SQLiteStatement statementUser = database.compileStatement("INSERT INTO " + TABLE_NAME + " (" + COL_NAME + ", " + COL_BALANCE + ", " + COL_AVATAR + ", " + COL_LOCAL + ") VALUES (?, ?, ?, ?)");
		try {
			// setTransactionSuccessful is reached only after executeInsert returns. An exception
			// skips it, so endTransaction rolls the insert back and id stays -1.
			database.beginTransaction();
			statementUser.clearBindings();
			statementUser.bindString(1, name);
			statementUser.bindLong(2, balance);
			statementUser.bindString(3, avatar);
			// Stored as 1 or 0, which is what the is_local = 1 filter in getUserIDLocal matches.
			statementUser.bindLong(4, isLocal ? 1 : 0);
			id = statementUser.executeInsert();

			database.setTransactionSuccessful();
		} catch (Exception e) {
		}
		finally {
			database.endTransaction();
			statementUser.close();
		}
		return id;
	}

	/**
	 * The id of the local user with this name. longForQuery throws when there is none.
	 */
	public static long getUserIDLocal(DatabaseDAO dao, String name) {
		SQLiteDatabase database = dao.getReadableDatabase();
		// If several local users share this name, the first row the query returns is used.
		return DatabaseUtils.longForQuery(database, "SELECT " + COL_ID + " FROM " + TABLE_NAME + " WHERE " + COL_NAME + " = ? AND " + COL_LOCAL + " = 1", new String[] {name});
	}

	/**
	 * Returns null when no row has this id.
	 */
	public static User getOneUser(DatabaseDAO dao, long id) {
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor curs = database.query(TABLE_NAME, USER_COLUMNS, COL_ID + " = ?", new String[] {String.valueOf(id)}, null, null, null);
		List<User> users = readUsers(curs);
		return users.isEmpty() ? null : users.get(0);
	}

	/**
	 * Up to count players other than the given user, in id order.
	 */
	public static List<User> getPlayer(DatabaseDAO dao, int count, long exceptId) {
		SQLiteDatabase database = dao.getReadableDatabase();
		// Excludes one id, orders by id and returns at most count rows. E.g. with ids 1 to 9,
		// exceptId 1 and count 3, the result is ids 2, 3 and 4; count 0 gives an empty list.
		Cursor curs = database.query(TABLE_NAME, USER_COLUMNS, COL_ID + " != ?", new String[] {String.valueOf(exceptId)}, null, null, COL_ID, String.valueOf(count));
		return readUsers(curs);
	}

	/**
	 * Sets the balance to money; it does not add to it.
	 */
	public static void updateMoney(DatabaseDAO dao, long money, long id) {
		SQLiteDatabase database = dao.getWritableDatabase();
		// An id with no row changes nothing and raises no error.
		database.execSQL("UPDATE " + TABLE_NAME + " SET " + COL_BALANCE + " = ? WHERE " + COL_ID + " = ?", new Object[] {money, id});
	}

	public static void updateMoneyExperience(DatabaseDAO dao, long id, long money, long experience) {
		SQLiteDatabase database = dao.getWritableDatabase();
		// Both columns change in one statement, so one is never updated without the other.
		database.execSQL("UPDATE " + TABLE_NAME + " SET " + COL_BALANCE + " = ?, " + COL_EXP + " = ? WHERE " + COL_ID + " = ?", new Object[] {money, experience, id});
	}

	/**
	 * Always returns a list and closes the cursor.
	 */
	private static List<User> readUsers(Cursor curs) {
		List<User> list = new ArrayList<User>();
		if (curs.moveToFirst()) {
			do {
				// Each column is looked up by name, and all of them are in USER_COLUMNS, so none
				// is missing.
				list.add(new User(curs.getLong(curs.getColumnIndex(COL_ID)), curs.getString(curs.getColumnIndex(COL_NAME)), curs.getLong(curs.getColumnIndex(COL_BALANCE)), curs.getString(curs.getColumnIndex(COL_AVATAR)), curs.getLong(curs.getColumnIndex(COL_EXP))));
			} while (curs.moveToNext());
		}
		curs.close();
		return list;
	}
}

/*
 * Fills a new database: one local user with START_MONEY and avatar_0, then eight bots. Each bot's
 * money and avatar, avatar_1 to avatar_8, follow the order of the names.
 */
package com.calnotra.poker.data;

import android.content.Context;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.model.UserTable;

/**
 * The first data of a new install: the local user and the bots that fill the other eight seats
 * of a nine-seat table. Avatars are drawable names.
 */
public class Data {
	public static final long START_MONEY = 50000;

	private static final String[] BOT_NAMES = {"Alice", "Bob", "Carol", "Dave", "Erin", "Frank", "Grace", "Heidi"};
	/**
	 * BOT_MONEY[i] belongs to BOT_NAMES[i], and the loop runs over the names, so the two arrays
	 * must stay the same length.
	 */
	private static final long[] BOT_MONEY = {80000, 120000, 60000, 150000, 90000, 70000, 200000, 100000};

	public static void createDatabase(Context context, DatabaseDAO dao) {
		UserTable.insertUser(dao, MyPreference.getUserName(context), START_MONEY, "avatar_0", true);
		for (int i = 0; i < BOT_NAMES.length; i++) {
			UserTable.insertUser(dao, BOT_NAMES[i], BOT_MONEY[i], "avatar_" + (i + 1), false);
		}
	}
}

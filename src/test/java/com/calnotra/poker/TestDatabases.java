/*
 * Test helpers that close and clear the app's two static database helpers by reflection, then
 * rebuild the first user data, so a test's next getInstance call doesn't hand back a helper left
 * from an earlier test. seed calls reset itself, so a test calls one or the other before it
 * touches a DAO.
 */
package com.calnotra.poker;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnotra.poker.data.Data;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.UserTable;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The app keeps its two database helpers in static singletons, which outlive a Robolectric test
 * and its data folder: each test starts them afresh.
 */
public class TestDatabases {
    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[] {DatabaseDAO.class, PokerDatabaseDAO.class}) {
            // Reflection reads the private static field named instance; if either DAO renames it,
            // getDeclaredField throws NoSuchFieldException and every test using this helper fails.
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            SQLiteOpenHelper helper = (SQLiteOpenHelper) field.get(null);
            if (helper != null) {
                // The old helper is closed before the field is cleared, so its connection is not
                // dropped while still open.
                helper.close();
            }
            field.set(null, null);
        }
    }

    /** Starts afresh and writes the first data as ActivityLoading does; returns the user's id. */
    public static long seed() throws Exception {
        reset();
        Context context = RuntimeEnvironment.getApplication();
        DatabaseDAO dao = DatabaseDAO.getInstance(context);
        Data.createDatabase(context, dao);
        long userId = UserTable.getUserIDLocal(dao, MyPreference.getUserName(context));
        // The id goes into preferences so code that reads the current user from MyPreference finds
        // the seeded row.
        MyPreference.setUserID(context, userId);
        return userId;
    }
}

package com.calnotra.poker;

import android.database.sqlite.SQLiteOpenHelper;

import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;

import java.lang.reflect.Field;

/**
 * The app keeps its two database helpers in static singletons, which outlive a Robolectric test
 * and its data folder: each test starts them afresh.
 */
public class TestDatabases {
    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[] {DatabaseDAO.class, PokerDatabaseDAO.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            SQLiteOpenHelper helper = (SQLiteOpenHelper) field.get(null);
            if (helper != null) {
                helper.close();
            }
            field.set(null, null);
        }
    }
}

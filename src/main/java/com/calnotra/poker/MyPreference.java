/*
 * Reads and writes the app's settings through static methods, each going through get(context) to
 * the one private preferences file under its own key. Every getter supplies a default that stands
 * until its key is written. Every setter stores a single value with apply(), which updates the
 * in-memory copy at once and writes the file in the background. The user name, language and money
 * have getters but no setter here.
 */
package com.calnotra.poker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and flags in one SharedPreferences file.
 */
public class MyPreference {
    private static final String PREF_NAME = "poker_preference";

    /**
     * These strings are the keys in the stored file. Renaming one leaves the old value behind, and
     * its getter falls back to the default.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String CREATE_DB = "create_db";
    private static final String COPY_DB = "copy_db";
    private static final String LANGUAGE = "language";
    private static final String TIMES_USE = "times_use";
    private static final String NOT_NOW = "not_now";
    private static final String RATE_NOW = "rate_now";
    private static final String IS_ON = "is_on";
    private static final String LINK_BANNER = "link_banner";
    private static final String IMAGE_BANNER = "image_banner";
    private static final String TITLE_POPUP = "title_popup";
    private static final String LINK_POPUP = "link_popup";
    private static final String IMAGE_POPUP = "image_popup";
    private static final String MY_MONEY = "my_money";
    private static final String NUMBER_PLAYERS = "number_players";
    private static final String AMOUNT = "amount";

    /**
     * Android keeps one SharedPreferences object per file name in the process, so each call gets
     * that same object back.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getUserID(Context context) {
        // 0 means no user id has been saved.
        return get(context).getLong(USER_ID, 0);
    }

    public static void setUserID(Context context, long id) {
        get(context).edit().putLong(USER_ID, id).apply();
    }

    public static String getUserName(Context context) {
        // Data.createDatabase inserts the local user under this name, so a lookup of that user by
        // name must use the same value.
        return get(context).getString(USER_NAME, "Guest");
    }

    /**
     * True until the first data has been written.
     */
    public static boolean getCreateDB(Context context) {
        return get(context).getBoolean(CREATE_DB, true);
    }

    public static void setCreateDB(Context context, boolean create) {
        get(context).edit().putBoolean(CREATE_DB, create).apply();
    }

    /**
     * True once the prebuilt poker database has been copied from the assets.
     */
    public static boolean getCopyDB(Context context) {
        return get(context).getBoolean(COPY_DB, false);
    }

    public static void setCopyDB(Context context, boolean copied) {
        get(context).edit().putBoolean(COPY_DB, copied).apply();
    }

    public static String getLanguage(Context context) {
        return get(context).getString(LANGUAGE, "en");
    }

    public static int getTimesUse(Context context) {
        // Nothing here increments the count; a caller must read it, change it and write it back
        // with setTimesUse.
        return get(context).getInt(TIMES_USE, 0);
    }

    public static void setTimesUse(Context context, int times) {
        get(context).edit().putInt(TIMES_USE, times).apply();
    }

    public static boolean getNotNow(Context context) {
        return get(context).getBoolean(NOT_NOW, false);
    }

    /**
     * Uses the same not_now key as getNotNow, despite the different method name.
     */
    public static void setPrefNotNow(Context context, boolean notNow) {
        get(context).edit().putBoolean(NOT_NOW, notNow).apply();
    }

    public static boolean getRateNow(Context context) {
        return get(context).getBoolean(RATE_NOW, false);
    }

    public static void setRateNow(Context context, boolean rateNow) {
        get(context).edit().putBoolean(RATE_NOW, rateNow).apply();
    }

    public static boolean getIsOn(Context context) {
        return get(context).getBoolean(IS_ON, false);
    }

    public static void setIsOn(Context context, boolean isOn) {
        get(context).edit().putBoolean(IS_ON, isOn).apply();
    }

    public static String getLinkBanner(Context context) {
        // An empty string means no banner link has been stored. The banner image and the popup's
        // title, link and image use the same default.
        return get(context).getString(LINK_BANNER, "");
    }

    public static void setLinkBanner(Context context, String link) {
        get(context).edit().putString(LINK_BANNER, link).apply();
    }

    public static String getImageBanner(Context context) {
        return get(context).getString(IMAGE_BANNER, "");
    }

    public static void setImageBanner(Context context, String image) {
        get(context).edit().putString(IMAGE_BANNER, image).apply();
    }

    public static String getTitlePopup(Context context) {
        return get(context).getString(TITLE_POPUP, "");
    }

    public static void setTitlePopup(Context context, String title) {
        get(context).edit().putString(TITLE_POPUP, title).apply();
    }

    public static String getLinkPopup(Context context) {
        return get(context).getString(LINK_POPUP, "");
    }

    public static void setLinkPopup(Context context, String link) {
        get(context).edit().putString(LINK_POPUP, link).apply();
    }

    public static String getImagePopup(Context context) {
        return get(context).getString(IMAGE_POPUP, "");
    }

    public static void setImagePopup(Context context, String image) {
        get(context).edit().putString(IMAGE_POPUP, image).apply();
    }

    public static long getMyMoney(Context context) {
        // Stays 0 until something writes my_money; this class has no setter for it.
        return get(context).getLong(MY_MONEY, 0);
    }

    /**
     * Seats at the table, 4 to 9.
     */
    public static int getNumberPlayers(Context context) {
        // 4 is the default, and setNumberPlayers stores any int without checking it against the 4
        // to 9 range.
        return get(context).getInt(NUMBER_PLAYERS, 4);
    }

    public static void setNumberPlayers(Context context, int number) {
        get(context).edit().putInt(NUMBER_PLAYERS, number).apply();
    }

    /**
     * The stake: the small blind, half the big blind.
     */
    public static long getAmount(Context context) {
        // With the default 1000, the big blind is 2000 by the rule above. setAmount stores any
        // long without checking it.
        return get(context).getLong(AMOUNT, 1000);
    }

    public static void setAmount(Context context, long amount) {
        get(context).edit().putLong(AMOUNT, amount).apply();
    }
}

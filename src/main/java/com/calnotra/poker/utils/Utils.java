/*
 * Static helpers shared by the screens: money and score text, hand names, resource lookup, a
 * network check, toasts and opening links.
 */
package com.calnotra.poker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.calnotra.poker.R;

import java.text.NumberFormat;
import java.util.Locale;

public class Utils {

    /**
     * Groups the digits: 50000 gives "50,000".
     */
    public static String formatMoneyNormal(long money) {
        // Locale.US is fixed so the separator is always a comma, whatever the device language;
        // negatives keep their minus, so -1000 gives "-1,000".
        return NumberFormat.getIntegerInstance(Locale.US).format(money);
    }

    /**
     * Like formatMoneyNormal with a sign, for wins and losses: "+1,000" or "-1,000".
     */
    public static String formatMoney(long money) {
        // Zero gets no sign and gives "0"; the minus of a loss comes from formatMoneyNormal, not
        // from here.
        return (money > 0 ? "+" : "") + formatMoneyNormal(money);
    }

    public static String formatScore(Context context, int score) {
        // txt_score must hold one format specifier that takes an int.
        return String.format(context.getString(R.string.txt_score), score);
    }

    /**
     * The name of a hand level as PokerUtils.rank gives it, 6 (high card) to 14 (straight flush).
     */
    public static String getNameWin(Context context, int level) {
        // The index is level - 6, so level 6 reads entry 0 and level 14 reads entry 8. The array
        // needs nine names, and a level outside 6..14 throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.hand_names)[level - 6];
    }

    /**
     * The drawable with this name, 0 when there is none.
     */
    public static int getResourceFromName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as offline; the
        // call needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the link in whatever app views it: the browser, or the store for a market link.
     */
    public static void viewApp(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. With no
        // app to handle the link, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

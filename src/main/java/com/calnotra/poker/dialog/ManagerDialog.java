/*
 * Shows alert dialogs straight from an activity rather than through a fragment: one confirms
 * quitting and one asks for a rating, while quitGame just finishes the activity.
 */
package com.calnotra.poker.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

import com.calnotra.poker.R;

import unnamed.ManagerExitCancelListener;
import unnamed.ManagerExitConfirmListener;
import unnamed.RateGameCancelListener;
import unnamed.RateGameConfirmListener;

public class ManagerDialog {
    public static void exitGame(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.quit_game));
        builder.setMessage(activity.getString(R.string.msg_quit_game));

        // The confirm listener is given the activity, while the cancel listener needs nothing.
        builder.setPositiveButton(activity.getString(R.string.button_ok), new ManagerExitConfirmListener(activity));
        builder.setNegativeButton(activity.getString(R.string.button_cancel), new ManagerExitCancelListener());
        AppCompatDialog dialog = builder.create();
        // Because it is not cancelable, the dialog ignores back presses and outside touches and
        // closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void rateGame(Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.title_dialog_rate));
        // The rating prompt text comes from the caller, while the title and button labels come
        // from resources; both listeners are given the activity.
        builder.setMessage(message);

        builder.setPositiveButton(activity.getString(R.string.btn_rate_now), new RateGameConfirmListener(activity));
        builder.setNegativeButton(activity.getString(R.string.btn_not_now), new RateGameCancelListener(activity));
        AppCompatDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void quitGame(Activity activity) {
        activity.finish();
    }

}

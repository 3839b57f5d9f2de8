/*
 * Builds the quit-game confirmation as a dialog fragment, with its title, message and OK and
 * Cancel labels taken from string resources.
 */
package com.calnotra.poker.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

import com.calnotra.poker.R;

import unnamed.ExitGameCancelListener;
import unnamed.ExitGameConfirmListener;

public class ExitGameDialog extends DialogFragment {

    public static ExitGameDialog getInstance() {
        return new ExitGameDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.quit_game));
        builder.setMessage(getString(R.string.msg_quit_game));

        // Each button listener is given this fragment, so what a tap does is handled outside this
        // class.
        builder.setPositiveButton(getString(R.string.button_ok), new ExitGameConfirmListener(this));
        builder.setNegativeButton(getString(R.string.button_cancel), new ExitGameCancelListener(this));
        AppCompatDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Declares the onQuit callback for whatever receives the quit choice.
     */
    public interface ExitGameListener {
        public void onQuit();
    }
}

/*
 * Asks for a new table's player count and bet through two number pickers in an OK/Cancel dialog.
 * getInstance stores the game id and the highest allowed bet in the fragment's arguments, and
 * onCreateDialog reads them back, so the values survive when the system recreates the fragment. On
 * OK, the confirm listener is given both pickers and reads their values itself.
 */
package com.calnotra.poker.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.interfaces.DefinePlayer;

import unnamed.SettingGameCancelListener;
import unnamed.SettingGameConfirmListener;

public class SettingGameDialog extends DialogFragment {

    private static final String BUNDLE_GAME_ID = "BUNDLE_GAME_ID";
    private static final String BUNDLE_MAX_BET = "BUNDLE_MAX_BET";

    public static SettingGameDialog getInstance(long gameId, int maxPossibleBet) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_GAME_ID, gameId);
        bundle.putInt(BUNDLE_MAX_BET, maxPossibleBet);

        SettingGameDialog dialog = new SettingGameDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        long gameId = bundle.getLong(BUNDLE_GAME_ID);
        int maxPossibleBet = bundle.getInt(BUNDLE_MAX_BET);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.title_popup_create_table));

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_setting_game, null);
        builder.setView(view);

        final NumberPicker playerPicker = view.findViewById(R.id.number_picker_player);
        // DebugTool.loge has an empty body, so these two lines log nothing.
        DebugTool.loge("NUM: " + MyPreference.getNumberPlayers(getActivity()));
        DebugTool.loge("getAmount: " + MyPreference.getAmount(getActivity()));
        // No value is set on either picker, so each starts at its minimum rather than at the
        // player count or amount stored in preferences.
        playerPicker.setMinValue(DefinePlayer.FOUR_PLAYER);
        playerPicker.setMaxValue(DefinePlayer.NINE_PLAYER);
        playerPicker.setWrapSelectorWheel(true);

        final NumberPicker betPicker = view.findViewById(R.id.number_picker_bet);
        betPicker.setMinValue(1);
        // The bet range runs from 1 to the passed maximum, for example 1 to 50 when getInstance
        // got 50; wrapping lets the wheel go from the top value straight back to 1.
        betPicker.setMaxValue(maxPossibleBet);
        betPicker.setWrapSelectorWheel(true);

        builder.setPositiveButton(getString(R.string.button_ok),
                new SettingGameConfirmListener(this, playerPicker, betPicker));
        builder.setNegativeButton(getString(R.string.button_cancel), new SettingGameCancelListener(this));

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public interface SettingGameListener {
        void onSettingGameResult();
    }
}

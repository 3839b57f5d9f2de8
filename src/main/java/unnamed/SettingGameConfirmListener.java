/*
 * A confirm-button handler for the game settings dialog: it reads the two pickers given at
 * construction, writes both values to preferences through the dialog's activity, then dismisses
 * the dialog and calls the activity back.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.dialog.SettingGameDialog;

/**
 * Saves the picked player count and the stake (bet level × 1000, so level 1 is 1000), closes the
 * dialog and tells the host activity through onSettingGameResult.
 */
public class SettingGameConfirmListener implements DialogInterface.OnClickListener
{
	final SettingGameDialog dialog;
	final NumberPicker playerPicker;
	final NumberPicker betPicker;
	public SettingGameConfirmListener(SettingGameDialog settingGameDialog, NumberPicker playerPicker, NumberPicker betPicker)
	{
		dialog = settingGameDialog;
		this.playerPicker = playerPicker;
		this.betPicker = betPicker;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		Activity activity = dialog.getActivity();
		MyPreference.setNumberPlayers(activity, playerPicker.getValue());
		// The product is computed in long, since int times long promotes to long, so a picked
		// level of 5 is stored as 5000.
		MyPreference.setAmount(activity, betPicker.getValue() * 1000L);
		// Both preferences are written before the dismiss and the callback, so they are already
		// stored when the callback runs; the host activity must implement SettingGameListener or
		// the cast below throws ClassCastException.
		dialog.dismiss();
		((SettingGameDialog.SettingGameListener) activity).onSettingGameResult();
	}
}

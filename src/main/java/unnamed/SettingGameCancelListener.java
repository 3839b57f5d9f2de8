/*
 * Click handler for the settings dialog's cancel button; it holds the dialog fragment and only
 * dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.poker.dialog.SettingGameDialog;

/**
 * Closes the settings dialog without saving anything.
 */
public class SettingGameCancelListener implements DialogInterface.OnClickListener
{
	final SettingGameDialog dialog;
	public SettingGameCancelListener(SettingGameDialog settingGameDialog)
	{
		dialog = settingGameDialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialog.dismiss();
	}
}

/*
 * Click handler that passes the activity it was built with to ManagerDialog.quitGame, so that
 * activity must be the one meant to close.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnotra.poker.dialog.ManagerDialog;

/**
 * OK of ManagerDialog.exitGame: finishes the activity.
 */
public class ManagerExitConfirmListener implements DialogInterface.OnClickListener
{
	final Activity activity;
	public ManagerExitConfirmListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		ManagerDialog.quitGame(activity);
	}
}

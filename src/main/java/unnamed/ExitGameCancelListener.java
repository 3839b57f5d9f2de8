/*
 * Click handler for the cancel button of an ExitGameDialog; it holds the dialog only so it can
 * dismiss it.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.poker.dialog.ExitGameDialog;

/**
 * Cancel of the exit dialog: only closes it, and the game goes on.
 */
public class ExitGameCancelListener implements DialogInterface.OnClickListener
{
	final ExitGameDialog dialog;
	public ExitGameCancelListener(ExitGameDialog exitGameDialog)
	{
		dialog = exitGameDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialog.dismiss();
	}
}

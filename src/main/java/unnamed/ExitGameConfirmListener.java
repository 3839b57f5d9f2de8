/*
 * Click handler for the exit dialog's OK button. It does not dismiss the dialog itself, and the
 * host activity must implement ExitGameListener or the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnotra.poker.dialog.ExitGameDialog;

/**
 * OK of the exit dialog: tells the hosting activity, an ExitGameListener, that the player quits.
 */
public class ExitGameConfirmListener implements DialogInterface.OnClickListener
{
	final ExitGameDialog dialog;
	public ExitGameConfirmListener(ExitGameDialog exitGameDialog)
	{
		dialog = exitGameDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		((ExitGameDialog.ExitGameListener) dialog.getActivity()).onQuit();
	}
}

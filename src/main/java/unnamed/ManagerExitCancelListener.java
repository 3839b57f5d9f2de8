/*
 * Dismisses whichever dialog delivered the click, so it needs no reference of its own.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the activity stays.
 */
public class ManagerExitCancelListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}

/*
 * Click handler for the quit button; it takes the activity before dismissing the dialog, then
 * hands it to ManagerDialog.quitGame.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.calnotra.poker.dialog.ManagerDialog;
import com.calnotra.poker.dialog.QuitGameDialog;

/**
 * Quit of the quit popup: closes it and finishes the lobby, which leaves the app.
 */
public class QuitPopupQuitListener implements View.OnClickListener
{
	final QuitGameDialog dialog;
	public QuitPopupQuitListener(QuitGameDialog quitGameDialog)
	{
		dialog = quitGameDialog;
	}

	@Override
	public void onClick(View v)
	{
		Activity activity = dialog.getActivity();
		dialog.dismiss();
		ManagerDialog.quitGame(activity);
	}
}

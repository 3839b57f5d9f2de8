/*
 * Click handler for the quit popup's download button. isOn is fixed when the listener is built,
 * while the link is read from the preferences at click time. The activity is fetched before
 * dismiss is called.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.dialog.QuitGameDialog;
import com.calnotra.poker.utils.Utils;

/**
 * Download of the quit popup: opens the popup link when the house ads are on and the network is
 * up; either way the popup closes.
 */
public class QuitPopupDownloadListener implements View.OnClickListener
{
	final QuitGameDialog dialog;
	final boolean isOn;
	public QuitPopupDownloadListener(QuitGameDialog quitGameDialog, boolean isOn)
	{
		dialog = quitGameDialog;
		this.isOn = isOn;
	}

	@Override
	public void onClick(View v)
	{
		Activity activity = dialog.getActivity();
		if(isOn && Utils.isInternetAvailable(activity))
			Utils.viewApp(activity, MyPreference.getLinkPopup(activity));
		dialog.dismiss();
	}
}

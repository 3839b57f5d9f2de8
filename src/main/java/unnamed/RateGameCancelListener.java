/*
 * Click handler for the rate prompt's not-now button; it only stores a flag in the preferences and
 * does not close the dialog itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnotra.poker.MyPreference;

/**
 * Not now: remembers it until the lobby clears it again.
 */
public class RateGameCancelListener implements DialogInterface.OnClickListener
{
	final Activity activity;
	public RateGameCancelListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		MyPreference.setPrefNotNow(activity, true);
	}
}

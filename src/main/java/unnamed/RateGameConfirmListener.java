package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.utils.Utils;

/**
 * Rate now: remembers it, so the prompt is not shown again, and opens the app's store page.
 */
public class RateGameConfirmListener implements DialogInterface.OnClickListener
{
	final Activity activity;
	public RateGameConfirmListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		MyPreference.setRateNow(activity, true);
		Utils.viewApp(activity, "market://details?id=" + activity.getPackageName());
	}
}

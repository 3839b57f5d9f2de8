/*
 * Ad listener that finishes the poker activity when the ad is closed. Other ad events keep
 * AdListener's default behavior.
 */
package unnamed;

import com.calnotra.poker.presentation.play.ActivityPoker;
import com.google.android.gms.ads.AdListener;

public class PokerAdCloseListener extends AdListener 
{
	final ActivityPoker activity;
	public PokerAdCloseListener(ActivityPoker activityPoker)
	{
		super();
		activity = activityPoker;
	}
	@Override
	public void onAdClosed()
	{
		activity.finish();
	}
}

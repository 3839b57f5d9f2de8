package unnamed;

import com.calnotra.poker.presentation.lobby.LobbyActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Requests a fresh interstitial each time one closes, then posts message 99 to the lobby handler.
 */
public class LobbyAdCloseListener extends AdListener
{
	final LobbyActivity activity;
	public LobbyAdCloseListener(LobbyActivity a)
	{
		activity = a;
	}
	@Override
	public void onAdClosed()
	{
		activity.requestNewInterstitial();
		LobbyActivity.getHandler(activity).sendEmptyMessage(99);
	}
}

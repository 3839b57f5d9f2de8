package unnamed;

import com.calnotra.poker.presentation.lobby.LobbyActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Requests a fresh interstitial each time one closes, then posts TIMER to the lobby handler.
 */
public class LobbyAdCloseListener extends AdListener
{
	final LobbyActivity activity;
	public LobbyAdCloseListener(LobbyActivity lobbyActivity)
	{
		activity = lobbyActivity;
	}
	@Override
	public void onAdClosed()
	{
		activity.requestNewInterstitial();
		LobbyActivity.getHandler(activity).sendEmptyMessage(LobbyActivity.TIMER);
	}
}

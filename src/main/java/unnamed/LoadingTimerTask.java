/*
 * Timer task that leaves the loading screen for the lobby; a Timer runs it on its own background
 * thread, not the main thread. finish() removes the loading screen, so Back from the lobby does
 * not return to it.
 */
package unnamed;

import android.content.Intent;

import com.calnotra.poker.presentation.loading.ActivityLoading;
import com.calnotra.poker.presentation.lobby.LobbyActivity;

import java.util.TimerTask;

/**
 * On a launch after setup, opens the lobby and closes the loading screen.
 */
public class LoadingTimerTask extends TimerTask
{
	final ActivityLoading activity;
	public LoadingTimerTask(ActivityLoading activityLoading)
	{
		activity = activityLoading;
	}

	@Override
	public void run()
	{
		activity.startActivity(new Intent(activity, LobbyActivity.class));
		activity.finish();
	}
}

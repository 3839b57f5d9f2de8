/*
 * Runnable that starts a new game on the poker activity, passing true, and then sends empty
 * message 5 to its handler.
 */
package unnamed;

import com.calnotra.poker.presentation.play.ActivityPoker;

public class NewGameRunnable implements Runnable
{
	final ActivityPoker activity;
	public NewGameRunnable(ActivityPoker activityPoker) 
	{
		activity = activityPoker;
	}

	@Override
	public void run() 
	{
		activity.startNewGame(true);
		ActivityPoker.getPokerHandler(activity).sendEmptyMessage(5);
	}
}

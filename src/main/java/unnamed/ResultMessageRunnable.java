/*
 * Runnable that sends empty message 21 to the poker activity's handler when run, and does nothing
 * else.
 */
package unnamed;

import com.calnotra.poker.presentation.play.ActivityPoker;

public class ResultMessageRunnable implements Runnable
{
	final ActivityPoker activity;
	public ResultMessageRunnable(ActivityPoker activityPoker) 
	{
		activity = activityPoker;
	}

	@Override public void run() 
	{
		ActivityPoker.getPokerHandler(activity).sendEmptyMessage(21);
	}
}

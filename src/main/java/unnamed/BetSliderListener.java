/*
 * Turns movement of the vertical raise slider into a raise amount on the poker activity, then
 * shows that amount as the slider's hint text.
 */
package unnamed;

import com.calnotra.poker.R;
import com.calnotra.poker.presentation.play.ActivityPoker;
import com.calnotra.poker.utils.Utils;
import com.calnotra.poker.widget.VerticalProgressSeekBar;

public class BetSliderListener implements VerticalProgressSeekBar.VerticalProgressSeekBarListener
{
	final ActivityPoker activity;
	public BetSliderListener(ActivityPoker activityPoker) 
	{
		activity = activityPoker;
	}

	/**
	 * Progress maps linearly from the floor (amount plus highest bet) up to the first user's
	 * balance. For example, balance 1000, amount 50 and highest bet 100 give a floor of 150, and
	 * progress 50 gives 850*50/100+150 = 575.
	 */
	@Override
	public void onProgressChanged(int progress) 
	{
		// Scale between the minimum raise and the whole balance
		ActivityPoker.setRaiseAmount(activity,
				(activity.users[0].getBalance() - (activity.amount + ActivityPoker.getHighestBetOf(activity))) * progress / 100L
				+ (activity.amount + ActivityPoker.getHighestBetOf(activity)));
		ActivityPoker.getRaiseSeekBar(activity).setHintText(Utils.formatMoneyNormal(ActivityPoker.getRaiseAmount(activity)) + "$");
		
		// The max hint is set to the all-in label only at exactly 100. Lower values leave it
		// unchanged.
		if(progress == 100){
			
			ActivityPoker.getRaiseSeekBar(activity).setMaxHintText(activity.getString(R.string.btn_all_in));
		}
	}
}

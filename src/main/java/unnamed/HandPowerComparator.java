/*
 * Comparator for HandPower that delegates to HandPower's own compareTo, so that method defines the
 * order. The held activity plays no part in the comparison.
 */
package unnamed;

import com.calnotra.poker.poker.HandPower;
import com.calnotra.poker.presentation.play.ActivityPoker;

import java.util.Comparator;

public class HandPowerComparator implements Comparator<HandPower>
{
	final ActivityPoker activity;
	
	public HandPowerComparator(ActivityPoker activity)
	{
		this.activity = activity;
	}
	
	@Override
	public int compare(HandPower lhs, HandPower rhs) 
	{
		return comparePowers(lhs, rhs);
	}

	public int comparePowers(HandPower lhs, HandPower rhs) 
	{
		return lhs.compareTo(rhs);
	}
}

/*
 * Update listener that drives the drawable's end progress from 1 down to 0 as the eased fraction
 * goes from 0 to 1.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.poker.view.progress.CircularProgressBarUtils;
import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final CircularProgressDrawable drawable;
	public CircularProgressFadeListener(CircularProgressDrawable drawable)
	{
		this.drawable = drawable;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) 
	{
		final float fraction = CircularProgressBarUtils.getAnimatedFraction(animation);
		// For example, fraction 0.3 sets the end progress to 0.7.
		CircularProgressDrawable.setEndProgress(drawable, 1f - fraction);
	}
}

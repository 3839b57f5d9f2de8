/*
 * Update listener that turns the eased fraction into a global rotation angle between 0 and 360
 * degrees and stores it on the drawable on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.poker.view.progress.CircularProgressBarUtils;
import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final CircularProgressDrawable drawable;
	public CircularProgressUpdateListener(CircularProgressDrawable drawable)
	{
		this.drawable = drawable;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animation) 
	{
		final float animationProgress = CircularProgressBarUtils.getAnimatedFraction(animation);
        // For example, fraction 0.25 gives 90 degrees. At fraction 1 the angle reaches 360, the
        // same position as 0.
        final float currentGlobalAngle = animationProgress * 360;
        CircularProgressDrawable.setCurrentGlobalAngle(drawable, currentGlobalAngle);
	}
}

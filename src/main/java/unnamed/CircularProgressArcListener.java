/*
 * Per-frame update for the growing arc of a CircularProgressDrawable. It reads the eased fraction
 * from CircularProgressBarUtils, turns it into a sweep angle and stores that angle on the
 * drawable.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.poker.view.progress.CircularProgressBarUtils;
import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressArcListener implements ValueAnimator.AnimatorUpdateListener
{
	final CircularProgressDrawable drawable;
	public CircularProgressArcListener(CircularProgressDrawable drawable)
	{
		this.drawable = drawable;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animation) 
	{
		final float animationValue = CircularProgressBarUtils.getAnimatedFraction(animation);
		final float currentSweepAngle;
		if (CircularProgressDrawable.isFirstSweep(drawable)) 
		{
           // On the first grow, the sweep runs from 0 to the max angle.
           currentSweepAngle = animationValue * CircularProgressDrawable.getMaxSweepAngle(drawable);
        } 
		else 
		{
           final float minSweepAngle = CircularProgressDrawable.getMinSweepAngle(drawable);
           
           // Later grows run from min to max; e.g. min 20, max 300, fraction 0.5 gives 160.
           currentSweepAngle = (animationValue * (CircularProgressDrawable.getMaxSweepAngle(drawable) - CircularProgressDrawable.getMinSweepAngle(drawable))) + minSweepAngle;
        }
        // The angle is written back on every frame. At fraction 1 both branches give the max sweep
        // angle: max on the first sweep, and (max-min)+min on later ones.
        CircularProgressDrawable.setCurrentSweepAngle(drawable, currentSweepAngle);
	}
}

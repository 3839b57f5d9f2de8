/*
 * Per-frame update for the shrinking arc. The sweep angle falls from the max toward the min as the
 * eased fraction rises, and near the end the paint color blends toward the next color in the
 * drawable's list.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calnotra.poker.view.progress.CircularProgressBarUtils;
import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressColorListener implements ValueAnimator.AnimatorUpdateListener
{
	final CircularProgressDrawable drawable;
	public CircularProgressColorListener(CircularProgressDrawable drawable)
	{
		this.drawable = drawable;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) 
	{
		final float animationValue = CircularProgressBarUtils.getAnimatedFraction(animation);
	    // Fraction 0 gives the max angle and fraction 1 gives the min. For example, max 300, min
	    // 20 and fraction 0.25 give 300 - 70 = 230.
	    CircularProgressDrawable.setCurrentSweepAngle(drawable, CircularProgressDrawable.getMaxSweepAngle(drawable)
	    		- (animationValue * (CircularProgressDrawable.getMaxSweepAngle(drawable) - CircularProgressDrawable.getMinSweepAngle(drawable))));
	    // the color fades to the next one during the last 30% of the animation
        final long playTime = animation.getDuration();
        // This uses raw play time over duration rather than the eased fraction, so the color
        // timing is linear in time.
        final float fraction = animation.getCurrentPlayTime() / (float) playTime;
        // With a single color there is nothing to blend, so the paint is left unchanged.
        if (CircularProgressDrawable.getColors(drawable).length > 1 && fraction > .7f) 
        {
           final int currentColor = CircularProgressDrawable.getCurrentColor(drawable);
           // The index wraps with modulo, so the last color blends into the first.
           final int nextColor = CircularProgressDrawable.getColors(drawable)[(CircularProgressDrawable.getCurrentColorIndex(drawable) + 1) % CircularProgressDrawable.getColors(drawable).length];
           // Rescales 0.7–1.0 to 0–1. For example, fraction 0.85 gives 0.5.
           final float colorFraction = (fraction - .7f) / .3f;
           final int color = (Integer) CircularProgressDrawable.getColorEvaluator().evaluate(colorFraction, currentColor, nextColor);
           CircularProgressDrawable.getPaint(drawable).setColor(color);
        }
	}
}

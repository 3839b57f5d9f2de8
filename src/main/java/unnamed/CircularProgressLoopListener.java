/*
 * Marks the arc as growing when the animation starts. On an uncancelled end it clears the
 * first-sweep flag, rotates the sweep angle and starts the sweep-shrink animator.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressLoopListener implements Animator.AnimatorListener
{
	final CircularProgressDrawable drawable;
	/**
	 * Set by onAnimationCancel. Animator calls onAnimationEnd after a cancel, so this flag is what
	 * keeps the shrink from starting.
	 */
	boolean cancelled;
	public CircularProgressLoopListener(CircularProgressDrawable drawable)
	{
		this.drawable = drawable;
		cancelled = false;
	}
	
	public void onAnimationStart(Animator animator) 
	{
        // Reset on every start so that an earlier cancel does not block later runs.
        cancelled = false;
        CircularProgressDrawable.setArcGrowing(drawable, true);
	}
	
	@Override
	public void onAnimationEnd(final Animator animator) 
	{
        if (!cancelled) 
        {
           // arc phase is finished
            CircularProgressDrawable.setFirstSweep(drawable, false);
            CircularProgressDrawable.rotateSweepAngle(drawable);
            CircularProgressDrawable.getSweepShrinkAnimator(drawable).start();
        }
	}
	
	@Override public void onAnimationRepeat(Animator animator) {}
	@Override public void onAnimationCancel(Animator animator) { cancelled = true; }
}

/*
 * After an uncancelled end, rotates the drawable back to its start, moves to the next color and
 * starts the sweep-grow animator, so each new cycle draws in a new color.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressRestartListener implements Animator.AnimatorListener 
{
	final CircularProgressDrawable drawable;
	/**
	 * Not set in the constructor, so it stays false until a cancel. onAnimationStart clears it
	 * again on each run.
	 */
	boolean cancelled;
	public CircularProgressRestartListener(CircularProgressDrawable drawable) 
	{
		this.drawable = drawable;
	}
	
	@Override public void onAnimationStart(Animator animation) { cancelled = false; }
	
	@Override
	public void onAnimationEnd(Animator animation) 
    {
        if(!cancelled)
        {
          CircularProgressDrawable.rotateToStart(drawable);
          // The index wraps by modulo, so with three colors index 2 becomes 0. The color array
          // needs at least one entry, because the modulo divides by its length.
          CircularProgressDrawable.setCurrentColorIndex(drawable, (CircularProgressDrawable.getCurrentColorIndex(drawable) + 1) % CircularProgressDrawable.getColors(drawable).length);
          CircularProgressDrawable.setCurrentColor(drawable, CircularProgressDrawable.getColors(drawable)[CircularProgressDrawable.getCurrentColorIndex(drawable)]);
          // The paint is updated along with the stored current color, so the new color is in use
          // before growing starts.
          CircularProgressDrawable.getPaint(drawable).setColor(CircularProgressDrawable.getCurrentColor(drawable));
          CircularProgressDrawable.getSweepGrowAnimator(drawable).start();
        }
    }

	@Override public void onAnimationCancel(Animator animation) { cancelled = true; }
    @Override public void onAnimationRepeat(Animator animation) {}
}

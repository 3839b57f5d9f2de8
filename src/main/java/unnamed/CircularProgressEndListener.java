/*
 * Listener for the drawable's end animator. When that animator ends, the listener detaches itself
 * and, if an end callback is set, passes the drawable to it.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressEndListener implements Animator.AnimatorListener 
{
	final CircularProgressDrawable drawable;
	
	public CircularProgressEndListener(CircularProgressDrawable drawable) 
	{
		this.drawable = drawable;
	}

	@Override public void onAnimationStart(final Animator animation) {}
	@Override public void onAnimationRepeat(final Animator animation) {}
	/**
	 * Cancellation is not tracked, and Animator also reports an end after a cancel, so the
	 * callback fires in that case too.
	 */
	@Override public void onAnimationCancel(final Animator animation) {}
	
	@Override
	public void onAnimationEnd(final Animator animation) 
	{
		// Removing itself first means a later run of the same animator does not call back again
		// unless the listener is added anew.
		CircularProgressDrawable.getEndAnimator(drawable).removeListener(this);
		if (CircularProgressDrawable.getOnEndListener(drawable) != null)
			CircularProgressDrawable.getOnEndListener(drawable).onEnd(drawable);
	}
}

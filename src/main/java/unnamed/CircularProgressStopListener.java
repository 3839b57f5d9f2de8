/*
 * Listener that, when its animation ends, resets the drawable's end progress to 0 and, unless the
 * animation was cancelled, stops the drawable.
 */
package unnamed;

import android.animation.Animator;

import com.calnotra.poker.view.progress.CircularProgressDrawable;

public class CircularProgressStopListener implements Animator.AnimatorListener 
{
  final CircularProgressDrawable drawable;
  
  /**
   * Cleared on each start and set on cancel.
   */
  private boolean cancelled;

  public CircularProgressStopListener(CircularProgressDrawable drawable) 
  {
	this.drawable = drawable;
  }
  @Override public void onAnimationStart(Animator animation) { cancelled = false; }
  
  @Override
  public void onAnimationEnd(Animator animation) 
  {
    // This runs before the cancel check, so the end progress is reset to 0 even after a cancel.
    CircularProgressDrawable.setEndProgress(drawable, 0f);
    if (!cancelled) 
    {
      drawable.stop();
    }
  }
  
  
  
  @Override public void onAnimationRepeat(Animator animation) {}
  @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
}

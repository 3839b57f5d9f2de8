/*
 * Animation listener that, when the animation ends, clears the activity's from-middle animation
 * reference and then the animation on the given card view.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.calnotra.poker.presentation.play.ActivityPoker;

public class PokerAnimationEndListener implements Animation.AnimationListener {

	final ActivityPoker activity;
	final ImageView view;
	public PokerAnimationEndListener(ActivityPoker activityPoker, ImageView cardView) 
	{
		super();
		activity = activityPoker;
		view = cardView;
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// The reference is nulled first, then the view's animation is cleared. Start and repeat
		// events do nothing.
		ActivityPoker.setFromMiddleAnimation(activity, null);
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}

package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.calnotra.poker.presentation.play.ActivityPoker;

public class PokerAnimationEndListener implements Animation.AnimationListener {

	final ActivityPoker activity;
	final ImageView view;
	public PokerAnimationEndListener(ActivityPoker poker_activity, ImageView view_to_clean) 
	{
		super();
		activity = poker_activity;
		view = view_to_clean;
	}

	@Override
	public void onAnimationEnd(Animation arg0) 
	{
		// After the animation ends, both the activity's from-middle reference and the view's
		// animation are cleared.
		ActivityPoker.setFromMiddleAnimation(activity, null);
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {}
	@Override
	public void onAnimationStart(Animation arg0) {}
}

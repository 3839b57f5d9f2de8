/*
 * Animation listener that sets the CardsView's show animation to null once its animation ends.
 * Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.poker.view.CardsView;

public class CardsViewClearAnimListener implements Animation.AnimationListener
{
	final CardsView view;
	public CardsViewClearAnimListener(CardsView v)
	{
		view = v;
	}
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		CardsView.setShowAnimation(view, null);
	}

	@Override public void onAnimationRepeat(Animation animation) {}
	@Override public void onAnimationStart(Animation animation) {}
}

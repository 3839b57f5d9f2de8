/*
 * Animation listener that sets the CardsView's hide animation to null when its animation ends.
 * Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.poker.view.CardsView;

public class CardsViewResetAnimListener implements Animation.AnimationListener
{
	final CardsView v;
	public CardsViewResetAnimListener(CardsView v)
	{
		this.v = v;
	}
	@Override public void onAnimationStart(Animation animation) {}
	@Override public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		CardsView.setHideAnimation(v, null);
	}
}

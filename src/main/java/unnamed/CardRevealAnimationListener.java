package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.calnotra.poker.presentation.play.ActivityPoker;
import com.calnotra.poker.utils.Cards;

public class CardRevealAnimationListener implements Animation.AnimationListener
{
	final ActivityPoker activity;
	final ImageView cardView;
	final Integer cardIndex;
	
	public CardRevealAnimationListener(ActivityPoker activityPoker, ImageView view, Integer index) 
	{
		activity = activityPoker;
		cardView = view;
		cardIndex = index;
	}
	
	public void onAnimationStart(Animation animation) {}
	public void onAnimationRepeat(Animation animation) {}
	/**
	 * When the to-middle half ends, the from-middle animation is started, the face at cardIndex
	 * is shown, and the to-middle reference is cleared.
	 */
	public void onAnimationEnd(Animation animation) 
	{
		cardView.clearAnimation();
		cardView.setAnimation(ActivityPoker.getFromMiddleAnimation(activity));
		cardView.startAnimation(ActivityPoker.getFromMiddleAnimation(activity));
		// cardIndex must be a valid index into Cards.cards_mb; a null Integer throws on unboxing.
		cardView.setImageResource(Cards.cards_mb[cardIndex]);
		ActivityPoker.setToMiddleAnimation(activity, null);
	}
}

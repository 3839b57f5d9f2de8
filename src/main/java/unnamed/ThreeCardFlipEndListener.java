/*
 * When the to-middle half of a flip ends, starts the card's from-middle animation, sets its
 * background to the card resource at its card index, and nulls the to-middle reference.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.poker.view.threecard.ThreeCard;

public class ThreeCardFlipEndListener implements Animation.AnimationListener 
{
	final ThreeCard card;
	
	public ThreeCardFlipEndListener(ThreeCard card) 
	{
		this.card = card;
	}
	
	public void onAnimationStart(Animation animation) {}
	
	public void onAnimationRepeat(Animation animation) {}
	
	public void onAnimationEnd(Animation animation) 
	{
		card.clearAnimation();
		card.setAnimation(ThreeCard.getFromMiddleAnimation(card));
		card.startAnimation(ThreeCard.getFromMiddleAnimation(card));
		// The face changes just as the from-middle half begins.
		card.setBackgroundResource(ThreeCard.getCardResources(card)[ThreeCard.getCardIndex(card)]);
		ThreeCard.setToMiddleAnimation(card, null);
	}
}

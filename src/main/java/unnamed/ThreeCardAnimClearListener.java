/*
 * Animation listener that, at the end, nulls the card's from-middle animation and then clears the
 * card's animation. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.poker.view.threecard.ThreeCard;

public class ThreeCardAnimClearListener implements Animation.AnimationListener 
{
	final ThreeCard card;
	
	public ThreeCardAnimClearListener(ThreeCard card) 
	{
		this.card = card;
	}
	
	public void onAnimationStart(Animation animation) {}
	
	public void onAnimationRepeat(Animation animation) {}
	
	public void onAnimationEnd(Animation animation) 
	{
		ThreeCard.setFromMiddleAnimation(card, null);
		card.clearAnimation();
	}
}

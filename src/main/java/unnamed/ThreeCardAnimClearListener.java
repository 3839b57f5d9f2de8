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
	
	public void onAnimationStart(Animation arg0) {}
	
	public void onAnimationRepeat(Animation arg0) {}
	
	public void onAnimationEnd(Animation arg0) 
	{
		// Clears the from-middle reference and the card's animation once the flip ends.
		ThreeCard.setFromMiddleAnimation(card, null);
		card.clearAnimation();
	}
}

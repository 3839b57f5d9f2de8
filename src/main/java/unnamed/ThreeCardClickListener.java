/*
 * Click listener that flips the card only when shouldFlip is true and the card currently allows
 * flipping.
 */
package unnamed;

import android.view.View;

import com.calnotra.poker.view.threecard.ThreeCard;

public class ThreeCardClickListener implements View.OnClickListener
{
	final boolean shouldFlip;
	final ThreeCard card;
	
	public ThreeCardClickListener(ThreeCard c, boolean shouldFlip) 
	{
		card = c;
		this.shouldFlip = shouldFlip;
	}
	
	@Override
	public void onClick(View view) 
	{
		if(ThreeCard.isFlipEnabled(card) && shouldFlip)
		{
			card.flipCard();
			// Disabling flipping right after the flip makes further taps do nothing until the flag
			// is set back to true.
			ThreeCard.setFlipEnabled(card, false);
		}
	}
}

/*
 * Lays out one seat's cards in a horizontal row, drawing each card from the pool and returning
 * them all on clear. The face-down flag affects only cards added after it is set.
 */
package com.calnotra.poker.view.threecard;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A seat's cards side by side, taken from the seat's pool. With the dropped card type set, cards
 * land face down and showCard turns them up.
 */
public class ThreeCardGroup extends LinearLayout {
	private static final int CARD_WIDTH_DP = 30, CARD_HEIGHT_DP = 42;
	private final ThreeCardPool pool;
	/**
	 * False until setDroppedCardType(true) is called, so cards land face up by default.
	 */
	private boolean faceDown;

	public ThreeCardGroup(Context context, ThreeCardPool pool) {
		super(context);
		this.pool = pool;
		setOrientation(HORIZONTAL);
	}

	public void setDroppedCardType(boolean faceDown) {
		this.faceDown = faceDown;
	}

	/**
	 * Lays down the card with this index into the face images.
	 */
	public void addCard(int cardIndex) {
		ThreeCard card = pool.obtain();
		card.setCard(cardIndex, faceDown);
		float density = getResources().getDisplayMetrics().density;
		// 30 by 42 dp turned into pixels; at density 2 a card is 60 by 84 px.
		addView(card, new LayoutParams((int) (CARD_WIDTH_DP * density), (int) (CARD_HEIGHT_DP * density)));
	}

	/**
	 * Turns up every card still face down.
	 */
	public void showCard() {
		for (int i = 0; i < getChildCount(); i++) {
			ThreeCard card = (ThreeCard) getChildAt(i);
			if (ThreeCard.isFlipEnabled(card)) {
				// The flag is cleared before the flip starts, so a second showCard leaves this
				// card alone.
				ThreeCard.setFlipEnabled(card, false);
				card.flipCard();
			}
		}
	}

	/**
	 * Takes every card off and gives it back to the pool.
	 */
	public void clearAllCard() {
		// Views are removed only after the loop, so the indices stay valid while each card is
		// released.
		for (int i = 0; i < getChildCount(); i++) {
			ThreeCard card = (ThreeCard) getChildAt(i);
			card.clearAnimation();
			pool.release(card);
		}
		removeAllViews();
	}
}

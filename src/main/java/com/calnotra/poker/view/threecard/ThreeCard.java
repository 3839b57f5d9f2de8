/*
 * An ImageView showing one playing card, either its back or its face from cardResources. setCard
 * stores the index and picks the picture. flipCard loads the two half-turn animations afresh,
 * attaches listeners from another package and starts the first half. Those listeners read and
 * replace the card's private state only through the static accessors, which take the card as their
 * first argument.
 */
package com.calnotra.poker.view.threecard;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calnotra.poker.R;

import unnamed.ThreeCardAnimClearListener;
import unnamed.ThreeCardFlipEndListener;

/**
 * One card of a seat. Its value is an index into the face images. flipCard turns it in two
 * halves: to_middle narrows it to its middle, the face is put on, and from_middle widens it
 * again.
 */
public class ThreeCard extends ImageView {
	private final Integer[] cardResources;
	private int cardIndex;
	/**
	 * True while the card lies face down and may still be turned up.
	 */
	private boolean flipEnabled;
	private Animation toMiddleAnimation, fromMiddleAnimation;

	public ThreeCard(Context context, Integer[] cardResources) {
		super(context);
		// The array is kept by reference, so every card from one factory shares the same one.
		this.cardResources = cardResources;
	}

	/**
	 * Gives the card its value and lays it face down (the card back) or face up.
	 */
	public void setCard(int index, boolean faceDown) {
		cardIndex = index;
		// Only a face-down card is marked flippable; a face-up card has nothing to turn.
		flipEnabled = faceDown;
		setBackgroundResource(faceDown ? R.drawable.cardback : cardResources[index]);
	}

	public void flipCard() {
		toMiddleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_middle);
		// Both animations are loaded again on each flip, so every flip gets its own objects and
		// listeners.
		fromMiddleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.from_middle);
		// The to-middle listener puts the face on and starts the from-middle half.
		toMiddleAnimation.setAnimationListener(new ThreeCardFlipEndListener(this));
		fromMiddleAnimation.setAnimationListener(new ThreeCardAnimClearListener(this));
		// clearAnimation drops any animation still running on the card before the new flip starts.
		clearAnimation();
		startAnimation(toMiddleAnimation);
	}

	// Accessors used by the listeners that live outside this class
	public static Animation setToMiddleAnimation(ThreeCard card, Animation animation) {
		card.toMiddleAnimation = animation;
		return animation;
	}

	public static Animation getFromMiddleAnimation(ThreeCard card) {
		return card.fromMiddleAnimation;
	}

	public static Animation setFromMiddleAnimation(ThreeCard card, Animation animation) {
		card.fromMiddleAnimation = animation;
		return animation;
	}

	public static boolean isFlipEnabled(ThreeCard card) {
		return card.flipEnabled;
	}

	public static boolean setFlipEnabled(ThreeCard card, boolean enabled) {
		card.flipEnabled = enabled;
		return enabled;
	}

	public static Integer[] getCardResources(ThreeCard card) {
		return card.cardResources;
	}

	public static int getCardIndex(ThreeCard card) {
		return card.cardIndex;
	}
}

/*
 * A plain View holding a show and a hide Animation. The static setters store an animation on a
 * given view and return it, so a listener in another class can set and use it in one expression.
 */
package com.calnotra.poker.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * A view of cards with a show and a hide animation, each dropped by its listener once it ends.
 */
public class CardsView extends View {
	private Animation showAnimation, hideAnimation;

	public CardsView(Context context) {
		super(context);
	}

	// Accessors used by the listeners that live outside this class
	public static Animation setShowAnimation(CardsView view, Animation animation) {
		view.showAnimation = animation;
		return animation;
	}

	public static Animation setHideAnimation(CardsView view, Animation animation) {
		view.hideAnimation = animation;
		return animation;
	}
}

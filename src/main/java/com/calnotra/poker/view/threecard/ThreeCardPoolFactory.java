/*
 * Creates ThreeCard views that all share one Context and one face array, so every card of a pool
 * draws from the same faces.
 */
package com.calnotra.poker.view.threecard;

import android.content.Context;

/**
 * Makes the cards of a pool, each showing its face from cardResources.
 */
public class ThreeCardPoolFactory {
	private final Context context;
	private final Integer[] cardResources;

	public ThreeCardPoolFactory(Context context, Integer[] cardResources) {
		this.context = context;
		this.cardResources = cardResources;
	}

	public ThreeCard createCard() {
		return new ThreeCard(context, cardResources);
	}
}

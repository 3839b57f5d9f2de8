/*
 * Recycles the card views of one seat. obtain pops the most recently released card (last in, first
 * out) or makes a new one, so it never returns null; a size of 0 starts empty.
 */
package com.calnotra.poker.view.threecard;

import java.util.ArrayDeque;

/**
 * The cards one seat reuses from hand to hand. It starts with size cards; when all are out, the
 * factory makes another.
 */
public class ThreeCardPool {
	private final ThreeCardPoolFactory factory;
	private final ArrayDeque<ThreeCard> freeCards = new ArrayDeque<>();

	public ThreeCardPool(ThreeCardPoolFactory factory, int size) {
		this.factory = factory;
		for (int i = 0; i < size; i++) {
			freeCards.push(factory.createCard());
		}
	}

	public ThreeCard obtain() {
		return freeCards.isEmpty() ? factory.createCard() : freeCards.pop();
	}

	public void release(ThreeCard card) {
		// There is no check for a card already here; a card released twice sits in the pool twice.
		freeCards.push(card);
	}
}

/*
 * Betting actions; getRandom picks one uniformly, and its index always falls within 0 to length-1.
 */
package com.calnotra.poker.poker;

public enum PokerState {
	FOLD, CHECK, CALL, RAISE;
	
	public static PokerState getRandom() {
		return values()[(int) (Math.random() * values().length)];
	}
}

/*
 * Raise sizes; getRandom picks one uniformly, and its index always falls within 0 to length-1.
 */
package com.calnotra.poker.poker;

public enum PokerRaise {
	POT, POT_1_2;
	
	public static PokerRaise getRandom() {
		return values()[(int) (Math.random() * values().length)];
	}
}

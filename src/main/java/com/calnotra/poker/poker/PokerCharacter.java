/*
 * Character types; getRandom picks one uniformly, and its index always falls within 0 to length-1.
 */
package com.calnotra.poker.poker;

public enum PokerCharacter {
	FISH, NORMAL, AGGRESSIVE, BLUFF, SHARK;
	
	public static PokerCharacter getRandom() {
		return values()[(int) (Math.random() * values().length)];
	}
}

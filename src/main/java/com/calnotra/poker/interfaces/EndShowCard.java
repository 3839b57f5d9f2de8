/*
 * Callback interface with two methods: one takes the isPlay flag, the other an int bet.
 */
package com.calnotra.poker.interfaces;

public interface EndShowCard {

	public void endShowCard(boolean isPlay);
	public void showBet(int bet);
}

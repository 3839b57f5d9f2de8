/*
 * Callback interface with one method, startGame, taking a boolean isPlay flag.
 */
package com.calnotra.poker.interfaces;

public interface StartGameListener {

	public void startGame(boolean isPlay);
}

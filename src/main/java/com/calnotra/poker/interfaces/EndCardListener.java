/*
 * Callback interface with one method that takes a boolean isPlay flag.
 */
package com.calnotra.poker.interfaces;

public interface EndCardListener {

	public void endCard(boolean isPlay);
}

/*
 * Callback interface with a single no-argument method, compareDone.
 */
package com.calnotra.poker.interfaces;

public interface OnCompareDoneListener {

	public void compareDone();
}

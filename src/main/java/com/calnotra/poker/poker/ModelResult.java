/*
 * Immutable: getHandStrength returns the constructor's first argument unchanged.
 */
package com.calnotra.poker.poker;

/**
 * One Opponents row as the strategies read it: the mean hand strength a player showed in a
 * context. The row's deviation and occurrence count are passed in but not kept, since nothing
 * reads them.
 */
public class ModelResult {
	private final double handStrength;

	public ModelResult(double handStrength, double deviation, int occurences) {
		this.handStrength = handStrength;
	}

	public double getHandStrength() {
		return handStrength;
	}
}

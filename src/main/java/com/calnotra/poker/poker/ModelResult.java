package com.calnotra.poker.poker;

/**
 * One Opponents row: the mean hand strength a player showed in a context, its deviation and how
 * often the context occurred.
 */
public class ModelResult {
	private final double handStrength;
	private final double deviation;
	private final int occurences;

	public ModelResult(double handStrength, double deviation, int occurences) {
		this.handStrength = handStrength;
		this.deviation = deviation;
		this.occurences = occurences;
	}

	public double getHandStrength() {
		return handStrength;
	}
}

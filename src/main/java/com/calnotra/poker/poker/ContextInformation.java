/*
 * Pairs a context action with a hand strength; both fields are final and are set only in the
 * constructor.
 */
package com.calnotra.poker.poker;

public class ContextInformation {
	private final ContextAction action;
	private final double handStrength;
	
	public ContextInformation(ContextAction action, double handStrength) {
		this.action = action;
		this.handStrength = handStrength;
	}
	
	public ContextAction getContextAction() {
		return action;
	}
	public double getHandStrength() {
		return handStrength;
	}
}

/*
 * Keeps the street's decisions in one list, in call order. getContextInformations returns that
 * list itself, so readers such as PlayerPhaseIII see later decisions and any clearRound.
 */
package com.calnotra.poker.poker;

import java.util.ArrayList;
import java.util.List;

/**
 * The decisions taken on the current street, in order, each with the hand strength of the player
 * who took it. clearRound empties it when a new street starts.
 */
public class BettingRound {
	private final List<ContextInformation> contextInformations = new ArrayList<>();

	public void applyDecision(ContextInformation information) {
		contextInformations.add(information);
	}

	public List<ContextInformation> getContextInformations() {
		return contextInformations;
	}

	public void clearRound() {
		contextInformations.clear();
	}
}

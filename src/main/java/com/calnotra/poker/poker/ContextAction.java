/*
 * Captures one decision when built and never changes. The raw raises, player count and pot odds
 * are turned into context values once, by valueFor, and the raw numbers are not kept. The player
 * is kept as the User object itself, which PlayerPhaseIII compares by identity.
 */
package com.calnotra.poker.poker;

import com.calnotra.poker.object.User;

/**
 * One decision with the context it was taken in. The raises and players counts and the pot odds
 * are kept as the context values that OpponentsTable matches on.
 */
public class ContextAction {
	private final User player;
	private final PokerState bettingDecision;
	private final BettingRoundName bettingRoundName;
	private final ContextRaises contextRaises;
	private final ContextPlayers contextPlayers;
	private final ContextPotOdds contextPotOdds;

	public ContextAction(User player, PokerState bettingDecision, BettingRoundName bettingRoundName,
						 int raises, int players, double potOdds) {
		this.player = player;
		this.bettingDecision = bettingDecision;
		this.bettingRoundName = bettingRoundName;
		this.contextRaises = ContextRaises.valueFor(raises);
		this.contextPlayers = ContextPlayers.valueFor(players);
		this.contextPotOdds = ContextPotOdds.valueFor(potOdds);
	}

	public User getPlayer() {
		return player;
	}

	public PokerState getBettingDecision() {
		return bettingDecision;
	}

	public BettingRoundName getBettingRoundName() {
		return bettingRoundName;
	}

	public ContextRaises getContextRaises() {
		return contextRaises;
	}

	public ContextPlayers getContextPlayers() {
		return contextPlayers;
	}

	public ContextPotOdds getContextPotOdds() {
		return contextPotOdds;
	}
}

/*
 * Groups three public fields that callers read and write directly; each is null until set.
 */
package com.calnotra.poker.android;

import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerCharacter;
import com.calnotra.poker.poker.PokerState;

/**
 * A bot seat: its character, the strategy that decides for it this hand and its last decision.
 */
public class RobotPoker {
	public PokerCharacter pokerCharacter;
	public PlayerControll playerControll;
	public PokerState pokerState;
}

/*
 * Maps a one-based betting round number to its name.
 */
package com.calnotra.poker.poker;

public enum BettingRoundName {
	PRE_FLOP, POST_FLOP, POST_TURN, POST_RIVER;
	
    public static BettingRoundName fromRoundNumber(int i) {
    	// This default stays for numbers outside 1 to 4, so 0 or 5 give PRE_FLOP.
    	BettingRoundName rn = PRE_FLOP;
    	switch (i) {
		case 1:
			rn = PRE_FLOP;
			break;
		case 2:
			rn = POST_FLOP;
			break;
		case 3:
			rn = POST_TURN;
			break;
		case 4:
			rn = POST_RIVER;
			break;
		}
    	return rn;
    }
}

package com.calnotra.poker.poker;

import com.calnotra.poker.object.User;

import java.util.List;
import java.util.Vector;

public abstract class PlayerControll {
	/**
	 * Joins holeCards with bot.getCards(). Exactly two cards in total goes to decidePreFlop, any
	 * other count to decideAfterFlop, which adds the bot's cards to holeCards itself. round, pub
	 * and pot only reach the post-flop path.
	 */
	public PokerState decide(User bot, Vector<Integer> holeCards, BettingRoundName round, Vector<Integer> pub, int pot, int betToCall, BettingRound roundBet, List<User> players, boolean potOdds, HandStrengthEvaluator handStrengthEvaluator) {
		Vector<Integer> cards = new Vector<Integer>();
		
		cards.addAll(holeCards);
		cards.addAll(bot.getCards());
		
		PokerState decision = null;
				
		if (cards.size() == 2){
			//pre-flop
			decision = decidePreFlop(bot, cards, betToCall, potOdds);
		}else{
			decision = decideAfterFlop(bot, holeCards, round, pub, pot, betToCall, roundBet, players, potOdds, handStrengthEvaluator);
		}
		return decision; 	
	}

	public abstract PokerState decideAfterFlop(User bot, Vector<Integer> allCards, BettingRoundName round, Vector<Integer> pub,
									   int pot, int betToCall, BettingRound roundBet, List<User> players,
									   boolean potOdds, HandStrengthEvaluator handStrengthEvaluator);

	public abstract PokerState decidePreFlop(User bot, Vector<Integer> holeCards, int betToCall, boolean potOdds);

}

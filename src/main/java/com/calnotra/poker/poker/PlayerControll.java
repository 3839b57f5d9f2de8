package com.calnotra.poker.poker;

import com.calnotra.poker.object.User;

import java.util.List;
import java.util.Vector;

public abstract class PlayerControll {
	/**
	 * Joins communityCards with bot.getCards(). Exactly two cards in total goes to decidePreFlop,
	 * any other count to decideAfterFlop, which adds the bot's cards to communityCards itself.
	 * round, deck and raises only reach the post-flop path.
	 */
	public PokerState decide(User bot, Vector<Integer> communityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator handStrengthEvaluator) {
		Vector<Integer> cards = new Vector<Integer>();
		
		cards.addAll(communityCards);
		cards.addAll(bot.getCards());
		
		PokerState decision = null;
				
		if (cards.size() == 2){
			//pre-flop
			decision = decidePreFlop(bot, cards, playerCount, canCheck);
		}else{
			decision = decideAfterFlop(bot, communityCards, round, deck, raises, playerCount, bettingRound, players, canCheck, handStrengthEvaluator);
		}
		return decision; 	
	}

	public abstract PokerState decideAfterFlop(User bot, Vector<Integer> communityCards, BettingRoundName round, Vector<Integer> deck,
									   int raises, int playerCount, BettingRound bettingRound, List<User> players,
									   boolean canCheck, HandStrengthEvaluator handStrengthEvaluator);

	public abstract PokerState decidePreFlop(User bot, Vector<Integer> holeCards, int playerCount, boolean canCheck);

}

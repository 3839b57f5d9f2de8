package com.calnotra.poker.poker;

import java.util.Vector;

/**
 * Scores a hand by ranking it against every two-card holding drawn from the deck given to init,
 * less the cards in play.
 */
public class HandStrengthEvaluator {
	private Vector<Integer> deck;
	private Vector<Vector<Integer>> couplesOfCards;
	
	/**
	 * Must run before evaluate; keeps the caller's vector itself, so removals in evaluate change
	 * it.
	 */
	public void init(Vector<Integer> remainingCards) {
		deck = remainingCards;
		fromDeckToCouplesOfCard(deck);
	}
	
	/**
	 * @param cards Cards of the hand being evaluated.
	 * @param communityCards Community cards on the table.
	 * @param opponents Number of opponents.
	 * @return Estimated chance to win against all opponents, or 0 without community cards.
	 */
	public double evaluate(Vector<Integer> cards, Vector<Integer> communityCards, int opponents) {
		double power;
		if (communityCards == null || communityCards.isEmpty()) {
			power = 0;
		} else {
			deck.removeAll(cards);
			deck.removeAll(communityCards);
			fromDeckToCouplesOfCard(deck);

			int win = 0;
			int lost = 0;
			int draw = 0;

			Vector<Integer> handCards = new Vector<>();
			handCards.addAll(cards);
			handCards.addAll(communityCards);

			// Own hole cards plus the board, ranked the same way as each opponent holding below.
			int rankMine = PokerUtils.rank(handCards);

			for (Vector<Integer> couple : couplesOfCards) {

				handCards.clear();
				handCards.addAll(couple);
				handCards.addAll(communityCards);

				int rankOpponent = PokerUtils.rank(handCards);

				if (rankMine > rankOpponent) {
					win++;
				} else if (rankMine < rankOpponent) {
					lost++;
				} else {
					draw++;
				}
			}
			power = computeWinChance(win, draw, lost, opponents);
		}
		return power;
	}

	private double computeWinChance(int win, int draw, int lost, int opponent) {
		// Draws count half. For example, 60 wins, 20 draws and 20 losses give 0.7, and two
		// opponents give 0.49. With no holdings the division is 0/0 and yields NaN.
		double prob = (win+0.5*draw) / (win+lost + draw);
		return Math.pow(prob, opponent);
	}
	
	/**
	 * Builds all unordered pairs, n*(n-1)/2 of them; 47 cards give 1081.
	 */
	public void fromDeckToCouplesOfCard(Vector<Integer> deck){
			if(couplesOfCards == null) {
				couplesOfCards = new Vector<>();
			} else {
				if(!couplesOfCards.isEmpty()){
					couplesOfCards.clear();
				}
			}

			for(int i=0;i<deck.size();i++){

				for(int j= i+1;j<deck.size();j++){
					Vector<Integer> cards = new Vector<>();
					cards.add(deck.get(i));
					cards.add(deck.get(j));
					couplesOfCards.add(cards);
				}
			}
	}

}

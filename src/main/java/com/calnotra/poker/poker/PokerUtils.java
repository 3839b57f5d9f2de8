package com.calnotra.poker.poker;

import com.calnotra.poker.utils.CardsCheck;
import com.calnotra.poker.utils.CardsSort;

import java.util.Vector;

public class PokerUtils {
	/**
	 * Returns 6 (high card) up to 14 (straight flush). Checks run strongest first, so the first
	 * match wins.
	 */
	public static int rank(final Vector<Integer> cards) {
		// check straight flush
		if (CardsCheck.haveStraightFlush(cards, 5))
			return 14;// "STRAIGHT_FLUSH";

		// check four kind
		if (CardsCheck.checkFourKind(cards))
			return 13;// "FOUR_KIND";

		// check full house
		if (CardsCheck.checkFullHouse(cards))
			return 12;// "FULL_HOUSE";

		// check flush
		if (CardsCheck.checkFlushPoker(cards, 5))
			return 11;// "FLUSH";

		// check straight
		if (CardsCheck.haveStraight(cards, 5))
			return 10;// "STRAIGHT";

		// check three kind
		if (CardsCheck.checkThreeKind(cards))
			return 9;// "THREE_KIND";

		// check two pairs
		if (CardsCheck.checkTwoPairsPoker(cards))
			return 8;// "TWO_PAIRS";

		// check pair
		if (CardsCheck.checkPair(cards))
			return 7;// "PAIR";
		return 6;// "HIGH_CARD";
	}

	/**
	 * Expects a value from rank(); any value outside 6 to 14 returns null.
	 */
	public static Vector<Integer> getHandCards(int rank, Vector<Integer> cards) {
		Vector<Integer> handCards = null;
		switch (rank) {
			case 14:
				handCards = CardsCheck.getStraightFlush(cards, 5);
				break;
			case 13:
				handCards = CardsCheck.getFourKind(cards);
				break;
			case 12:
				handCards = CardsCheck.getFullHouseChi(cards);
				break;
			case 11:
				handCards = CardsCheck.getFlushChi(cards, 5);
				break;
			case 10:
				handCards = CardsCheck.getStraightChi(cards, 5);
				break;
			case 9:
				handCards = CardsCheck.getThreeKind(cards);
				break;
			case 8:
				handCards = CardsCheck.getTwoPairsChi(cards);
				break;
			case 7:
				handCards = CardsCheck.getPair(cards);
				break;
			case 6:
				handCards = CardsSort.sortCardSuit(cards);
				break;
		}
		return handCards;
	}

	/**
	 * 11 to 14 become face letters; every other value becomes its plain number.
	 */
	public static String convertCard(int value) {
		String card;
		if (value == 11) {
			card = "J";
		}else if (value == 12) {
			card = "Q";
		}else if (value == 13) {
			card = "K";
		}else if (value == 14) {
			card = "A";
		}else{
			card = String.valueOf(value);
		}
		return card;
	}

	/**
	 * Cards 0 to 51 fall in four blocks of 13; two cards in the same block are SUITED.
	 */
	public static String checkType(Integer first, Integer second) {
		String suitable;
		if (first >= 0 && first <= 12 && second >= 0 && second <= 12) {
			suitable = "SUITED";
		}else if (first >= 13 && first <= 25 && second >= 13 && second <= 25) {
			suitable = "SUITED";
		}else if (first >= 26 && first <= 38 && second >= 26 && second <= 38) {
			suitable = "SUITED";
		}else if (first >= 39 && first <= 51	&& second >= 39	&& second <= 51) {
			suitable = "SUITED";
		}else{
			suitable = "UNSUITED";
		}
		return suitable;
	}

	public static double calculatePotOdds(long highestBet, long pot, Long playerContribution) {
		// The pot odds as the fraction of the resulting pot that has to be paid to call.
		long amountToCall = highestBet - (playerContribution == null ? 0L : playerContribution);
		// A null contribution counts as zero. For example, highestBet 50, contribution 10 and pot 120
		// give 40 / 160 = 0.25.
		return amountToCall / (double)(amountToCall + pot);
		}
}

/*
 * Orders a hand for display by rank first and suit second, using an insertion sort on one combined
 * key.
 */
package com.calnotra.poker.utils;

import java.util.Vector;

public class CardsSort {
    /**
     * Sorts the cards in place by rank (card % 13), then by suit (card / 13), and returns the same
     * vector.
     */
    public static Vector<Integer> sortCardSuit(Vector<Integer> cards) {
        // Insertion sort is stable, so cards with equal keys keep their order; empty and one-card
        // vectors come back untouched.
        for (int i = 1; i < cards.size(); i++) {
            Integer card = cards.get(i);
            int j = i - 1;
            while (j >= 0 && sortKey(cards.get(j)) > sortKey(card)) {
                cards.set(j + 1, cards.get(j));
                j--;
            }
            cards.set(j + 1, card);
        }
        return cards;
    }

    private static int sortKey(int card) {
        // Key = rank * 4 + suit, which runs 0..51 for cards 0..51. Card 40 (rank 1, suit 3) gets 7
        // and sorts after card 14 (rank 1, suit 1), which gets 5.
        return card % 13 * 4 + card / 13;
    }
}

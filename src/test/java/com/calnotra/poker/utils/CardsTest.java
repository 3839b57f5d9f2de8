/*
 * Checks that a shuffle holds each card number from 0 to 51 exactly once, and that shareCardBaCay
 * cuts the whole deck into two-card hands in deck order.
 */
package com.calnotra.poker.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class CardsTest {
    @Test
    public void dealGivesTwoCardHandsFromAShuffledDeck() {
        Vector<Integer> deck = CardsUtils.shuffleCard();
        HashSet<Integer> distinct = new HashSet<>(deck);
        assertEquals(52, distinct.size());
        assertEquals(0, (int) Collections.min(distinct));
        assertEquals(51, (int) Collections.max(distinct));

        // the table takes its seats' hands from the front and leaves the deck for the board
        List<Vector<Integer>> hands = CardsWin.shareCardBaCay(deck, 2);
        assertEquals(26, hands.size());
        assertEquals(Arrays.asList(deck.get(0), deck.get(1)), hands.get(0));
        assertEquals(Arrays.asList(deck.get(50), deck.get(51)), hands.get(25));
        // The deck still holds all 52 cards, so sharing copied the hands from it and did not take
        // cards off.
        assertEquals(52, deck.size());
    }
}

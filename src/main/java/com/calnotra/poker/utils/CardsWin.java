/*
 * Splits a deck into equal hands taken from its front, copying each into its own Vector so later
 * changes to a hand leave the deck alone.
 */
package com.calnotra.poker.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CardsWin {
    /**
     * Deals the deck, in its order, into hands of number cards each; cards too few to fill a last
     * hand are left out. The deck itself is not changed.
     */
    public static List<Vector<Integer>> shareCardBaCay(Vector<Integer> deck, int number) {
        List<Vector<Integer>> hands = new ArrayList<>();
        // With 52 cards and number 3 this makes 17 hands and drops card 51; number must be at
        // least 1 for i to advance.
        for (int i = 0; i + number <= deck.size(); i += number) {
            hands.add(new Vector<>(deck.subList(i, i + number)));
        }
        return hands;
    }
}

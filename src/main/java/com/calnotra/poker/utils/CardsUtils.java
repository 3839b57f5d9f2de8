/*
 * Builds a full deck of card numbers 0..51 and shuffles it with Collections.shuffle's default
 * random source.
 */
package com.calnotra.poker.utils;

import java.util.Collections;
import java.util.Vector;

public class CardsUtils {
    /**
     * A new deck of the 52 cards 0..51 in random order.
     */
    public static Vector<Integer> shuffleCard() {
        Vector<Integer> deck = new Vector<>();
        for (int i = 0; i < 52; i++) {
            deck.add(i);
        }
        Collections.shuffle(deck);
        return deck;
    }
}

/*
 * Tests of the hand rules in PokerUtils, CardsCheck, HandPower and HandPowerComparator. c builds
 * each card as an int from rank and suit. rank finds the hand level of a set of cards, and
 * getHandCards picks the cards that make it. hand builds a HandPower the same way for every seat,
 * so showdown order can be checked through compareTo and the comparator. The last test covers
 * CardsCheck's run checks for the other games.
 */
package com.calnotra.poker.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.calnotra.poker.utils.CardsCheck;

import unnamed.HandPowerComparator;

public class PokerRulesTest {
    /** Card of rank 0 (two) .. 12 (ace) in suit 0 clubs, 1 diamonds, 2 hearts, 3 spades. */
    static int c(int rank, int suit) {
        // Suits take blocks of 13: c(12, 3) is 51, the ace of spades, c(0, 0) is 0, the two of
        // clubs, and every card lies in 0..51.
        return suit * 13 + rank;
    }

    static Vector<Integer> cards(Integer... values) {
        return new Vector<>(Arrays.asList(values));
    }

    @Test
    public void rankNamesEachHandClass() {
        // one hand of each class, the wheel among the straights
        assertEquals(14, PokerUtils.rank(cards(c(3, 2), c(4, 2), c(5, 2), c(6, 2), c(7, 2), c(9, 0), c(11, 1))));
        // Levels run from 14 for the straight flush above (five to nine of hearts) down to 6 for a
        // high card. Level 10 counts both a six-to-ten straight and the ace-to-five wheel.
        assertEquals(13, PokerUtils.rank(cards(c(7, 0), c(7, 1), c(7, 2), c(7, 3), c(12, 0), c(2, 1), c(5, 3))));
        assertEquals(12, PokerUtils.rank(cards(c(11, 0), c(11, 1), c(11, 2), c(0, 3), c(0, 0), c(5, 1), c(8, 3))));
        assertEquals(11, PokerUtils.rank(cards(c(0, 1), c(3, 1), c(6, 1), c(9, 1), c(11, 1), c(5, 0), c(8, 3))));
        assertEquals(10, PokerUtils.rank(cards(c(4, 0), c(5, 1), c(6, 2), c(7, 3), c(8, 0), c(11, 1), c(12, 2))));
        assertEquals(10, PokerUtils.rank(cards(c(12, 3), c(0, 1), c(1, 2), c(2, 0), c(3, 1), c(8, 2), c(10, 3))));
        assertEquals(9, PokerUtils.rank(cards(c(4, 0), c(4, 2), c(4, 3), c(12, 1), c(9, 0), c(1, 2), c(7, 3))));
        assertEquals(8, PokerUtils.rank(cards(c(4, 0), c(4, 2), c(9, 3), c(9, 1), c(12, 0), c(1, 2), c(7, 3))));
        assertEquals(7, PokerUtils.rank(cards(c(4, 0), c(4, 2), c(9, 3), c(11, 1), c(12, 0), c(1, 2), c(7, 3))));
        assertEquals(6, PokerUtils.rank(cards(c(0, 0), c(3, 2), c(5, 3), c(9, 1), c(11, 0), c(7, 2), c(12, 3))));
    }

    /** A seat's HandPower as the table builds it from the board and the seat's two cards. */
    static HandPower hand(long id, Vector<Integer> board, Integer first, Integer second) {
        Vector<Integer> all = new Vector<>(board);
        Vector<Integer> hole = cards(first, second);
        all.addAll(hole);
        int level = PokerUtils.rank(all);
        // Hole cards and hand cards are kept apart, since ordering goes by level, then the tie
        // cards, then the hole cards.
        return new HandPower(id, level, hole, PokerUtils.getHandCards(level, all));
    }

    @Test
    public void showdownOrdersByLevelThenTieCardsThenHoleCards() {
        // Board: king of clubs, seven of diamonds, four of hearts, nine of spades, two of clubs.
        Vector<Integer> board = cards(c(11, 0), c(5, 1), c(2, 2), c(7, 3), c(0, 0));
        HandPower acesPair = hand(1, board, c(12, 3), c(12, 1));
        HandPower kingsQueen = hand(2, board, c(11, 1), c(10, 2));
        HandPower kingsJack = hand(3, board, c(11, 2), c(9, 3));
        // The nine and seven each pair the board, making two pair, which outranks the aces despite
        // the lower ranks.
        HandPower twoPairs = hand(4, board, c(7, 1), c(5, 0));

        List<HandPower> hands = new ArrayList<>(Arrays.asList(kingsJack, acesPair, twoPairs, kingsQueen));
        // settlePots sorts with this comparator and reverses, strongest first
        Collections.sort(hands, new HandPowerComparator(null));
        Collections.reverse(hands);
        long[] order = new long[hands.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = hands.get(i).getId();
        }
        // Strongest first: two pair (4), then the pair of aces (1), then kings with a queen (2),
        // then kings with a jack (3); the kicker splits the two pairs of kings.
        assertEquals("[4, 1, 2, 3]", Arrays.toString(order));
        // The same ranks in other suits compare equal, so suits don't break this tie.
        assertEquals(0, kingsQueen.compareTo(hand(5, board, c(11, 3), c(10, 0))));

        // two triples make a full house, which beats one triple
        Vector<Integer> tripleBoard = cards(c(2, 0), c(2, 1), c(2, 2), c(7, 0), c(11, 1));
        // The board's fours and the hole nines give two triples, ranked as a full house; ace-two
        // keeps only the board's triple.
        HandPower twoTriples = hand(6, tripleBoard, c(7, 1), c(7, 2));
        HandPower oneTriple = hand(7, tripleBoard, c(12, 3), c(0, 1));
        assertTrue(twoTriples.compareTo(oneTriple) > 0);
        // Both directions are checked, so the order holds whichever hand the sort compares first.
        assertTrue(oneTriple.compareTo(twoTriples) < 0);
    }

    @Test
    public void straightsAreFoundWhereverTheyStart() {
        // a lower card of another suit beside a straight flush that starts above it
        assertEquals(14, PokerUtils.rank(cards(c(1, 0), c(1, 2), c(2, 2), c(3, 2), c(4, 2), c(5, 2), c(11, 1))));
        // Two, four to eight, and a king: the straight from four to eight starts at the second
        // card, past the gap after the two.
        assertEquals(10, PokerUtils.rank(cards(c(0, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0), c(6, 1), c(11, 2))));
        // the straight flush in the highest five of a seven-card run, and one of exactly five
        assertEquals(5, PokerUtils.getHandCards(14, cards(c(0, 0), c(1, 1), c(2, 2), c(3, 2), c(4, 2), c(5, 2), c(6, 2))).size());
        assertEquals(5, CardsCheck.getStraightFlush(cards(c(3, 1), c(4, 1), c(5, 1), c(6, 1), c(7, 1)), 5).size());
        // a suited two to five with the ace of another suit is a wheel straight, not a straight flush
        assertEquals(10, PokerUtils.rank(cards(c(12, 3), c(0, 0), c(1, 0), c(2, 0), c(3, 0), c(9, 1), c(7, 2))));
        // Three threes and three sevens with a king make a full house, level 12.
        assertEquals(12, PokerUtils.rank(cards(c(1, 0), c(1, 1), c(5, 0), c(5, 1), c(11, 3), c(1, 2), c(5, 2))));
        // From four fours, getThreeKind returns three cards, not four.
        assertEquals(3, CardsCheck.getThreeKind(cards(c(2, 1), c(2, 0), c(2, 2), c(2, 3))).size());

        // a king on the board above both straights: the eight-high straight beats the seven-high
        Vector<Integer> board = cards(c(1, 0), c(2, 1), c(3, 2), c(4, 3), c(11, 0));
        HandPower eightHigh = hand(1, board, c(5, 1), c(6, 2));
        // This side holds an ace, but with no two the ace can't close a wheel, so its straight
        // runs three to seven.
        HandPower sevenHigh = hand(2, board, c(5, 0), c(12, 1));
        assertEquals(10, eightHigh.getLevel());
        // Both hands are straights at level 10, so the king on the board must not decide between
        // them; the higher top card does.
        assertTrue(eightHigh.compareTo(sevenHigh) > 0);
    }

    @Test
    public void runsOfOtherGamesNeedEveryCardInLine() {
        // Five, six, six and seven: the repeated six keeps these from counting as a run in either
        // check.
        Vector<Integer> repeated = cards(c(3, 0), c(4, 0), c(4, 1), c(5, 0));
        assertFalse(CardsCheck.checkStraightTLMN(repeated));
        assertFalse(CardsCheck.checkStraightNormal(repeated));
        // Pairs of fives and sevens around a single six: every rank in a pair run must appear
        // twice.
        assertFalse(CardsCheck.checkPairStraight(cards(c(3, 0), c(3, 1), c(4, 0), c(5, 0), c(5, 1), c(6, 0))));
        // The pairs of five, six and seven give six cards; the pairs of nine and ten lie past a
        // gap and are left out.
        assertEquals(6, CardsCheck.getPairStraight(cards(c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1),
                c(7, 0), c(7, 1), c(8, 0), c(8, 1))).size());
        Vector<Integer> lowApart = cards(c(1, 0), c(4, 0), c(5, 1), c(6, 2));
        // A three, then six to eight: both methods return the three cards in line and drop the
        // three that stands apart.
        assertEquals(3, CardsCheck.getStraightTLMN(lowApart).size());
        assertEquals(3, CardsCheck.getStraightSam(lowApart).size());
    }
}

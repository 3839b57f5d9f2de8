package com.calnotra.poker.poker;

import static com.calnotra.poker.poker.PokerRulesTest.c;
import static com.calnotra.poker.poker.PokerRulesTest.cards;
import static org.junit.Assert.assertEquals;

import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.phase1.PlayerPhaseIBluff;
import com.calnotra.poker.poker.phase1.PlayerPhaseINormal;
import com.calnotra.poker.poker.phase2.PlayerPhaseIIBluff;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

import org.junit.Test;

/** The strategies' thresholds, each through the strategy's own decision code. */
public class StrategiesTest {
    /**
     * Ace of diamonds, king of clubs, seven of hearts.
     */
    static final Vector<Integer> BOARD = cards(c(12, 1), c(11, 0), c(5, 2));
    // Against a one-holding deck these hole cards win (three aces), lose, or draw (high cards).
    static final Vector<Integer> ACES = cards(c(12, 3), c(12, 2));
    /**
     * LOW is two and three, OTHER_LOW four and five: neither pairs the board, so both make only
     * high-card hands.
     */
    static final Vector<Integer> LOW = cards(c(0, 0), c(1, 1));
    static final Vector<Integer> OTHER_LOW = cards(c(2, 3), c(3, 3));

    static User bot(Vector<Integer> hole) {
        User user = new User(1, "bot", 100000, null, 0);
        // A copy is set, so the shared constants are not handed to the player.
        user.setCards(new Vector<>(hole));
        return user;
    }

    /** Pre-flop as the table asks: no board cards yet, so decide takes the pre-flop path. */
    static PokerState preFlop(PlayerControll player, int players, boolean canCheck, Integer... hole) {
        // Beyond the empty board, the raise count is 0 and the evaluator is fresh and never
        // initialised, and the pre-flop path works with that.
        return player.decide(bot(cards(hole)), new Vector<Integer>(), BettingRoundName.PRE_FLOP,
                null, 0, players, new BettingRound(), null, canCheck, new HandStrengthEvaluator());
    }

    /** After the flop as the table asks, with the strength measured against one opponent holding. */
    static PokerState afterFlop(PlayerControll player, Vector<Integer> hole, Vector<Integer> opponent,
                                BettingRoundName round, int raises, int players, boolean canCheck) {
        HandStrengthEvaluator evaluator = new HandStrengthEvaluator();
        // init loads the opponent's cards as the deck, so every strength is measured against that
        // one holding.
        evaluator.init(new Vector<>(opponent));
        return player.decide(bot(hole), new Vector<>(BOARD), round, null, raises, players,
                new BettingRound(), null, canCheck, evaluator);
    }

    @Test
    public void phaseIPreFlopReadsPairsAndRankSums() {
        PlayerControll normal = new PlayerPhaseINormal();
        // Sevens make a pair and raise. Two-nine folds, unless a check is allowed, when decide
        // answers CALL rather than CHECK. King-queen calls.
        assertEquals(PokerState.RAISE, preFlop(normal, 4, false, c(5, 0), c(5, 1)));
        assertEquals(PokerState.FOLD, preFlop(normal, 4, false, c(0, 0), c(7, 1)));
        assertEquals(PokerState.CALL, preFlop(normal, 4, true, c(0, 0), c(7, 1)));
        assertEquals(PokerState.CALL, preFlop(normal, 4, false, c(11, 0), c(10, 1)));

        PlayerControll bluff = new PlayerPhaseIBluff();
        // The bluffing player raises two-four and folds two-nine, and calls king-queen like the
        // normal player.
        assertEquals(PokerState.RAISE, preFlop(bluff, 4, false, c(0, 0), c(2, 1)));
        assertEquals(PokerState.FOLD, preFlop(bluff, 4, false, c(0, 0), c(7, 1)));
        assertEquals(PokerState.CALL, preFlop(bluff, 4, false, c(11, 0), c(10, 1)));
    }

    @Test
    public void phaseIAfterFlopReadsTheHandClass() {
        PlayerControll normal = new PlayerPhaseINormal();
        PlayerControll bluff = new PlayerPhaseIBluff();
        Vector<Integer> pair = cards(c(11, 1), c(3, 0));
        BettingRoundName flop = BettingRoundName.POST_FLOP;
        // On this board two-three is only a high card: the normal player folds, or checks when it
        // can, and the bluffing player raises.
        assertEquals(PokerState.FOLD, afterFlop(normal, LOW, OTHER_LOW, flop, 0, 2, false));
        assertEquals(PokerState.CHECK, afterFlop(normal, LOW, OTHER_LOW, flop, 0, 2, true));
        assertEquals(PokerState.RAISE, afterFlop(bluff, LOW, OTHER_LOW, flop, 0, 2, false));
        // King-five pairs the board's king: the normal player calls while the bluffing player
        // folds.
        assertEquals(PokerState.CALL, afterFlop(normal, pair, OTHER_LOW, flop, 0, 2, false));
        assertEquals(PokerState.FOLD, afterFlop(bluff, pair, OTHER_LOW, flop, 0, 2, false));
        // eight to queen
        assertEquals(PokerState.RAISE, normal.decide(bot(cards(c(9, 2), c(10, 3))),
                cards(c(6, 0), c(7, 1), c(8, 2)), flop, null, 0, 2, null, null, false, null));
    }

    @Test
    public void strengthLeavesOutTheCardsInPlay() {
        // the deck as the table gives it still holds the board; only LOW is left to hold
        Vector<Integer> deck = new Vector<>(LOW);
        deck.addAll(ACES);
        deck.addAll(BOARD);
        HandStrengthEvaluator evaluator = new HandStrengthEvaluator();
        // The deck holds seven cards; with the five in play skipped, only LOW is left, and three
        // aces beat it every time, giving exactly 1.
        evaluator.init(deck);
        assertEquals(1, evaluator.evaluate(ACES, BOARD, 1), 0);
    }

    @Test
    public void phaseIIAfterFlopReadsTheCoefficient() {
        // The dao is null, so these after-flop decisions don't reach the database.
        PlayerControll bluff = new PlayerPhaseIIBluff(null);
        BettingRoundName flop = BettingRoundName.POST_FLOP;
        BettingRoundName turn = BettingRoundName.POST_TURN;
        // strength 1, 0 or 0.5, raised to the number of players
        assertEquals(PokerState.RAISE, afterFlop(bluff, ACES, LOW, flop, 0, 2, false));
        // Strength 0 stays 0 at any power, yet the bluffing player raises on the flop and folds on
        // the turn.
        assertEquals(PokerState.RAISE, afterFlop(bluff, LOW, ACES, flop, 0, 3, false));
        assertEquals(PokerState.FOLD, afterFlop(bluff, LOW, ACES, turn, 0, 3, false));
        // Only a strength between 0 and 1 shrinks as players rise, so the draw checks alone and
        // folds against two.
        assertEquals(PokerState.CHECK, afterFlop(bluff, LOW, OTHER_LOW, flop, 0, 1, false));
        // Next, three raises bring the aces' strength of 1 down to 0.7, which checks instead of
        // raising.
        assertEquals(PokerState.FOLD, afterFlop(bluff, LOW, OTHER_LOW, flop, 0, 2, false));
        // three raises take 0.3 off
        assertEquals(PokerState.CHECK, afterFlop(bluff, ACES, LOW, flop, 3, 2, false));

        PlayerControll normal = new PlayerPhaseIINormal(null);
        assertEquals(PokerState.RAISE, afterFlop(normal, ACES, LOW, flop, 0, 2, false));
        // Without bluffing, a strength of 0 folds.
        assertEquals(PokerState.FOLD, afterFlop(normal, LOW, ACES, flop, 0, 3, false));
        // Alone, the draw calls, or checks when allowed; against two it folds, unless the river's
        // bonus lifts it to a call.
        assertEquals(PokerState.CALL, afterFlop(normal, LOW, OTHER_LOW, flop, 0, 1, false));
        assertEquals(PokerState.CHECK, afterFlop(normal, LOW, OTHER_LOW, flop, 0, 1, true));
        assertEquals(PokerState.FOLD, afterFlop(normal, LOW, OTHER_LOW, flop, 0, 2, false));
        // the river adds 0.3
        assertEquals(PokerState.CALL, afterFlop(normal, LOW, OTHER_LOW, BettingRoundName.POST_RIVER, 0, 2, false));
    }
}

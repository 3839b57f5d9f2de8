/*
 * Robolectric tests of the strategies that consult the poker database. They cover the pre-flop win
 * table behind PreFlopTable.checkWin and the phase II players, and the phase III players, which
 * wrap a phase II player and look up an opponent's recorded hands. Each test resets the singleton
 * helpers, creates the poker database, and feeds fixed hands through decide. Cards and helpers
 * come from StrategiesTest.
 */
package com.calnotra.poker.poker;

import static com.calnotra.poker.poker.PokerRulesTest.c;
import static com.calnotra.poker.poker.StrategiesTest.ACES;
import static com.calnotra.poker.poker.StrategiesTest.BOARD;
import static com.calnotra.poker.poker.StrategiesTest.LOW;
import static com.calnotra.poker.poker.StrategiesTest.bot;
import static com.calnotra.poker.poker.StrategiesTest.preFlop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.PreFlopTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.phase2.PlayerPhaseIIBluff;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;
import com.calnotra.poker.poker.phase3.PlayerPhaseIIIAgressive;
import com.calnotra.poker.poker.phase3.PlayerPhaseIIIConservative;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The strategies that read the shipped poker database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseStrategiesTest {
    private PokerDatabaseDAO dao;

    @Before
    public void setUp() throws Exception {
        TestDatabases.reset();
        dao = PokerDatabaseDAO.getInstance(RuntimeEnvironment.getApplication());
        // createDatabase must run before the first read through dao.
        dao.createDatabase();
    }

    @Test
    public void preFlopReadsTheShippedTable() {
        // keyed by players, the two ranks in either order and the suit type
        double aces = PreFlopTable.checkWin(2, "A", "A", "UNSUITED", dao);
        assertTrue(aces > 0.6);
        // The same hand reads a lower chance with more players, so aces at nine seats come out
        // below aces at two.
        assertTrue(PreFlopTable.checkWin(9, "A", "A", "UNSUITED", dao) < aces);
        assertEquals(PreFlopTable.checkWin(2, "7", "2", "UNSUITED", dao),
                PreFlopTable.checkWin(2, "2", "7", "UNSUITED", dao), 0);
        // A pair can never be suited, and the lookup answers 0 for that key.
        assertEquals(0, PreFlopTable.checkWin(2, "A", "A", "SUITED", dao), 0);

        PlayerControll normal = new PlayerPhaseIINormal(dao);
        PlayerControll bluff = new PlayerPhaseIIBluff(dao);
        // By rank index: 12 with 12 is a pair of aces, 11 with 0 is king-two, and 5 with 0 is
        // seven-two.
        assertEquals(PokerState.RAISE, preFlop(normal, 2, false, c(12, 0), c(12, 1)));
        assertEquals(PokerState.CALL, preFlop(normal, 2, false, c(11, 0), c(0, 1)));
        assertEquals(PokerState.FOLD, preFlop(normal, 2, false, c(5, 0), c(0, 1)));
        assertEquals(PokerState.FOLD, preFlop(normal, 9, false, c(5, 0), c(0, 1)));
        // Like the normal player, the bluffing player folds seven-two at two seats; it raises only
        // at nine seats, where the table's chance is smaller.
        assertEquals(PokerState.FOLD, preFlop(bluff, 2, false, c(5, 0), c(0, 1)));
        // below 0.1 the bluffing player raises
        assertEquals(PokerState.RAISE, preFlop(bluff, 9, false, c(5, 0), c(0, 1)));
    }

    private PokerState afterFlop(PlayerControll player, BettingRound round, int raises) {
        HandStrengthEvaluator evaluator = new HandStrengthEvaluator();
        // The evaluator's deck holds only LOW, so the bot's three aces are measured against that
        // one holding.
        evaluator.init(new Vector<>(LOW));
        // Two players, no check allowed; the raise count and the round with its opponent context
        // come from the caller.
        return player.decideAfterFlop(bot(ACES), new Vector<>(BOARD), BettingRoundName.POST_FLOP, null,
                raises, 2, round, null, false, evaluator);
    }

    @Test
    public void phaseIIIBetsOnlyWhenAheadOfTheOpponentsEstimate() {
        // Opponent id 2 is the player key of the Opponents row inserted below, which ties the
        // lookup to this opponent.
        User opponent = new User(2, "rival", 100000, null, 0);
        BettingRound round = new BettingRound();
        round.applyDecision(new ContextInformation(
                new ContextAction(opponent, PokerState.RAISE, BettingRoundName.POST_FLOP, 1, 2, 0.3), 0.9));
        PlayerPhaseIINormal normal = new PlayerPhaseIINormal(dao);
        // The phase III players take a phase II player to hand the decision to, and they share its
        // dao.
        PlayerControll conservative = new PlayerPhaseIIIConservative(normal, dao);

        // Nothing is known of the opponent, so the winning hand is ahead: decideBet folds into a
        // raised pot, and the aggressive player raises at two raises for two players.
        assertEquals(PokerState.FOLD, afterFlop(conservative, round, 1));
        assertEquals(PokerState.RAISE, afterFlop(new PlayerPhaseIIIAgressive(normal, dao), round, 2));

        // Once that context is known to come with the strongest hands, the normal player decides.
        ContentValues row = new ContentValues();
        row.put("player", 2);
        row.put("decision", "RAISE");
        row.put("roundname", "POST_FLOP");
        row.put("raises", "FEW");
        row.put("playercount", "FEW");
        row.put("potodds", "HIGH");
        row.put("occurences", 10);
        row.put("handstrength", 1.0);
        row.put("deviation", 0.0);
        // A handstrength of 1.0 with no deviation over 10 occurrences marks this context as coming
        // with the strongest hands; the decision and round name match the raise recorded above.
        dao.getWritableDatabase().insert("Opponents", null, row);
        // With the opponent estimated at full strength the bot is no longer ahead, so the choice
        // passes to the normal player, which raises with three aces.
        assertEquals(PokerState.RAISE, afterFlop(conservative, round, 1));
    }
}

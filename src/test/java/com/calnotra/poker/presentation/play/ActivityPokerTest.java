/*
 * Plays hands at the poker table under Robolectric. Each test seeds the user rows, builds the
 * prebuilt poker database and opens a four-seat table with the local user at seat 0. Time moves
 * only when run() advances the main looper's clock, so bot moves and deal delays happen inside
 * those calls. untilMyTurn reads an enabled Fold button as the sign that seat 0 must act, and
 * paidOut reads a hand name in a seat's animation text as the sign of a payout; together they step
 * a hand to its end. Plays replaces the bots' deciders through reflection to fix a hand's course,
 * and private pot state is set or read the same way.
 */
package com.calnotra.poker.presentation.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.android.RobotPoker;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.ContextInformation;
import com.calnotra.poker.poker.HandPower;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.utils.Cards;
import com.calnotra.poker.utils.Utils;
import com.calnotra.poker.view.threecard.ThreeCard;
import com.calnotra.poker.widget.VerticalProgressSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class ActivityPokerTest {
    private DatabaseDAO dao;
    private ActivityPoker table;

    @Before
    public void openTable() throws Exception {
        TestDatabases.seed();
        Context ctx = RuntimeEnvironment.getApplication();
        dao = DatabaseDAO.getInstance(ctx);
        // The prebuilt poker rows are in place before the table is opened.
        PokerDatabaseDAO.getInstance(ctx).createDatabase();
        table = Robolectric.buildActivity(ActivityPoker.class).setup().get();
    }

    private static void run(long millis) {
        // idleFor moves the looper's fake clock forward and runs the delayed posts that fall due
        // in that span, not only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Button button(int id) {
        return (Button) table.findViewById(id);
    }

    /** Runs the table until seat 0's buttons are on; false when the hand is paid out first. */
    private boolean untilMyTurn() {
        // At most 600 steps of 100 ms, a minute of looper time. The payout is checked first, so a
        // hand that ends while seat 0 waits returns false.
        for (int i = 0; i < 600 && !paidOut(); i++) {
            // Seat 0's action buttons are enabled while it must act, so Fold stands for all of
            // them.
            if (button(R.id.btnFold).isEnabled()) {
                return true;
            }
            run(100);
        }
        return false;
    }

    /** A hand's name is put at a seat only in the payout. */
    private boolean paidOut() {
        List<String> names = Arrays.asList(table.getResources().getStringArray(R.array.hand_names));
        for (TextView text : table.animationTexts) {
            if (names.contains(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private void dealAndWaitForMyTurn() {
        table.findViewById(R.id.btPlayGame).performClick();
        // Two seconds cover the deal and the blinds; with four seats seat 0 acts first, so its
        // turn has come by then.
        run(2000);
        assertTrue(button(R.id.btnFold).isEnabled());
    }

    /** Checks or calls at each of seat 0's turns; a hand that does not end in 12 of them fails. */
    private void checkOrCallToThePayout() {
        // The Check button also calls when a bet is open, as the CALL recorded in a later test
        // shows; the 12-turn cap stops a hand that never ends.
        for (int turns = 0; turns < 12 && untilMyTurn(); turns++) {
            button(R.id.btnCheck).performClick();
            run(100);
        }
        // Fails when a cap ran out before the payout.
        assertTrue(paidOut());
    }

    @Test
    public void playsAHandToThePayoutAndTheNextDeal() {
        User[] users = table.users;
        assertEquals(4, users.length);
        assertEquals(MyPreference.getUserID(table), users[0].getId());
        int dealer = table.dealerSeat;
        // The dealer's label shows the dealer text in place of a name.
        assertEquals(table.getString(R.string.txt_dealer), table.userNames[dealer].getText().toString());
        // Enough that calling every bet leaves seat 0 the ten stakes the next deal needs.
        users[0].setBalance(1000000);
        long[] before = new long[4];
        for (int i = 0; i < 4; i++) {
            before[i] = users[i].getBalance();
        }

        // With 4 seats the dealer is seat 3, the blinds seats 2 and 1, so seat 0 speaks first.
        dealAndWaitForMyTurn();
        // With a stake of 1000, the deal takes 1000 from the small blind and 2000 from the big
        // blind.
        assertEquals(before[table.smallBlindSeat] - 1000, users[table.smallBlindSeat].getBalance());
        assertEquals(before[table.bigBlindSeat] - 2000, users[table.bigBlindSeat].getBalance());
        for (int i = 0; i < 4; i++) {
            assertEquals(2, table.cardGroups[i].getChildCount());
        }
        ThreeCard mine = (ThreeCard) table.cardGroups[0].getChildAt(0);
        // Seat 0's first card view shows the face image that cards_mb maps its card number to.
        assertEquals((int) Cards.cards_mb[users[0].getCards().get(0)],
                shadowOf(mine.getBackground()).getCreatedFromResId());

        checkOrCallToThePayout();
        long won = 0;
        for (int i = 0; i < 4; i++) {
            // Each balance in memory matches its stored row, so the payout was saved.
            assertEquals(users[i].getBalance(), UserTable.getOneUser(dao, users[i].getId()).getBalance());
            won = Math.max(won, users[i].getBalance() - before[i]);
        }
        assertTrue(won > 0);

        run(5000);
        // After the five-second pause the dealer moves down one seat index, the Play button is
        // back and the cards are cleared.
        assertEquals(dealer - 1, table.dealerSeat);
        assertEquals(View.VISIBLE, table.playButton.getVisibility());
        assertEquals(0, table.cardGroups[1].getChildCount());
    }

    @Test
    public void foldLeavesTheHandToTheOthers() {
        dealAndWaitForMyTurn();
        long balance = table.users[0].getBalance();
        button(R.id.btnFold).performClick();
        // Folding marks the seat skipped at once, removes its cards and writes the fold text on
        // its label.
        assertTrue(table.users[0].isSkip());
        assertEquals(0, table.cardGroups[0].getChildCount());
        assertEquals(table.getString(R.string.btn_fold), table.userNames[0].getText().toString());
        assertFalse(untilMyTurn());
        assertTrue(paidOut());
        // Seat 0 posts no blind and acts first, so folding costs it nothing.
        assertEquals(balance, table.users[0].getBalance());
        // A folded seat gets no hand name in the payout.
        assertEquals("", table.animationTexts[0].getText().toString());
    }

    /** Gives one answer before the flop and another after it. */
    public static class Plays extends PlayerControll {
        final PokerState preFlop, afterFlop;

        Plays(PokerState preFlop, PokerState afterFlop) {
            this.preFlop = preFlop;
            this.afterFlop = afterFlop;
        }

        @Override
        public PokerState decidePreFlop(User bot, Vector<Integer> holeCards, int playerCount, boolean canCheck) {
            return preFlop;
        }

        @Override
        public PokerState decideAfterFlop(User bot, Vector<Integer> communityCards, BettingRoundName round,
                Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players,
                boolean canCheck, HandStrengthEvaluator evaluator) {
            return afterFlop;
        }
    }

    private RobotPoker[] bots() {
        // The private bots array is indexed by seat, as these tests use it; setting playerControll
        // on a bot changes how that bot decides.
        return ReflectionHelpers.getField(table, "bots");
    }

    /**
     * Seat 0 calls the big blind, seats 3 and 2 (the small blind) fold; the big blind, who does
     * not act before the flop, checks once on each later street and seat 0 after it. The small
     * blind pays its 1000 once, and the 5000 pot stays at the table.
     */
    @Test
    public void eachSeatActsOnceAStreetAndThePotKeepsTheMoney() {
        for (RobotPoker bot : bots()) {
            // Every bot folds before the flop and checks after it, so only the big blind reaches
            // the flop with seat 0.
            bot.playerControll = new Plays(PokerState.FOLD, PokerState.CHECK);
        }
        User[] users = table.users;
        long total = 0;
        for (User user : users) {
            total += user.getBalance();
        }
        // With four seats, seat 2 is the small blind.
        long smallBlind = users[2].getBalance();
        dealAndWaitForMyTurn();
        checkOrCallToThePayout();

        assertEquals(smallBlind - 1000, users[2].getBalance());
        assertEquals(Arrays.asList(PokerState.CALL, PokerState.CHECK, PokerState.CHECK, PokerState.CHECK),
                users[0].getListStates());
        assertEquals(Arrays.asList(PokerState.CHECK, PokerState.CHECK, PokerState.CHECK), users[1].getListStates());
        for (User user : users) {
            total -= user.getBalance();
        }
        // The balances still add up to the starting total, so the pot was paid back out in full.
        assertEquals(0, total);
    }

    /**
     * The bots call before the flop and check after it, but the small blind (seat 2) raises and
     * then folds first on the flop. Each street bet is what its seat paid on the street: the big
     * blind pays only what it lacks of the raise, and seat 0's raise adds to its call. The flop
     * closes without the folded seat, each decision is the seat's own, and no money is lost.
     */
    @Test
    public void streetBetsAddUpAndAFoldedOpenerClosesTheStreet() {
        for (RobotPoker bot : bots()) {
            bot.playerControll = new Plays(PokerState.CALL, PokerState.CHECK);
        }
        // Seat 2 gets its own decider: raise before the flop, fold after it.
        bots()[2].playerControll = new Plays(PokerState.RAISE, PokerState.FOLD);
        User[] users = table.users;
        users[0].setBalance(1000000);
        long[] before = new long[4];
        long total = 0;
        for (int i = 0; i < 4; i++) {
            before[i] = users[i].getBalance();
            total += before[i];
        }
        // The round's decision list is taken before the deal, and the check below reads entries
        // added later, so it relies on this being the list the round keeps filling.
        List<ContextInformation> decisions =
                ((BettingRound) ReflectionHelpers.getField(table, "currentStep")).getContextInformations();
        dealAndWaitForMyTurn();
        button(R.id.btnCheck).performClick();
        // The newest decision is seat 0's own, not a bot's.
        assertEquals(users[0], decisions.get(decisions.size() - 1).getContextAction().getPlayer());
        // This is seat 0's second turn before the flop, now facing seat 2's raise.
        assertTrue(untilMyTurn());
        for (int i = 0; i < 4; i++) {
            // money holds what each seat has put in on the current street, which before the flop
            // is everything it has paid.
            assertEquals(before[i] - users[i].getBalance(), table.money[i]);
        }
        assertEquals(table.money[2], table.money[1]);

        // The first tap opens the raise slider, and the second bets the amount it shows.
        button(R.id.btnRaise).performClick();
        button(R.id.btnRaise).performClick();
        // The street bet equals the slider's amount, which already counts the call made earlier.
        assertEquals(ActivityPoker.getRaiseAmount(table), table.money[0]);
        assertEquals(before[0] - users[0].getBalance(), table.money[0]);
        checkOrCallToThePayout();
        for (User user : users) {
            total -= user.getBalance();
        }
        assertEquals(0, total);
    }

    /** With two players, the dealer moving to seat 0 puts the big blind there, not on seat 1. */
    @Test
    public void twoPlayersPostOneBlindEach() {
        // The player count is set and a new table built, because the one from openTable already
        // has four seats.
        MyPreference.setNumberPlayers(RuntimeEnvironment.getApplication(), 2);
        table = Robolectric.buildActivity(ActivityPoker.class).setup().get();
        table.setDealer();
        assertEquals(0, table.dealerSeat);
        assertEquals(1, table.smallBlindSeat);
        assertEquals(0, table.bigBlindSeat);
    }

    /**
     * Raise opens the slider at one stake over the highest bet (the big blind, 2000); the slider
     * runs from there to the whole balance, and a second tap bets it.
     */
    @Test
    public void raiseSliderRunsFromOneStakeOverTheHighestBetToAllIn() {
        dealAndWaitForMyTurn();
        long balance = table.users[0].getBalance();
        VerticalProgressSeekBar slider = table.findViewById(R.id.raiseMoney);
        button(R.id.btnRaise).performClick();
        run(100);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // 2000 for the big blind plus one 1000 stake.
        assertEquals(3000, ActivityPoker.getRaiseAmount(table));
        assertEquals(table.getString(R.string.btn_confirm), button(R.id.btnRaise).getText().toString());

        // Touching halfway up gives the midpoint between 3000 and the balance, with the half of
        // the span rounded down by long division.
        touch(slider, slider.getHeight() / 2f);
        assertEquals(3000 + (balance - 3000) / 2, ActivityPoker.getRaiseAmount(table));
        // The top edge, y 0, gives the whole balance.
        touch(slider, 0);
        assertEquals(balance, ActivityPoker.getRaiseAmount(table));
        assertEquals(table.getString(R.string.btn_all_in), ReflectionHelpers.getField(slider, "maxHintText"));

        button(R.id.btnRaise).performClick();
        assertEquals(View.GONE, slider.getVisibility());
        // The second tap puts the whole balance in, and the seat's money label then shows that
        // bet.
        assertEquals(0, table.users[0].getBalance());
        assertEquals(table.getString(R.string.btn_all_in), table.userNames[0].getText().toString());
        assertEquals(Utils.formatMoneyNormal(balance), table.textMoney[0].getText().toString());
    }

    /**
     * Only a down event is sent, at mid-width, and the slider takes its value from that alone.
     */
    private static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
    }

    /**
     * The payout that settlePots' comment works through: stakes A 100 (best hand), B 300, C 300.
     * A takes 100 from each, 300; B takes the 200 left of each of its own and C's, 400; C none.
     */
    @Test
    public void sidePotsPayEachHandAtMostItsStakeFromEveryStake() {
        User a = table.users[1], b = table.users[2], c = table.users[3];
        long[] before = {a.getBalance(), b.getBalance(), c.getBalance()};
        // playerTotalBets maps each user to its stake in the hand; the three stakes are put in
        // directly, with no betting.
        Map<User, Long> stakes = ReflectionHelpers.getField(table, "playerTotalBets");
        stakes.put(a, 100L);
        stakes.put(b, 300L);
        stakes.put(c, 300L);
        List<HandPower> hands = ReflectionHelpers.getField(table, "sortedHands");
        // Hands are added out of rank order. The second argument is the hand's strength, and A's 9
        // beats B's 8 and C's 7.
        hands.add(new HandPower(b.getId(), 8, new Vector<Integer>(), null));
        hands.add(new HandPower(c.getId(), 7, new Vector<Integer>(), null));
        hands.add(new HandPower(a.getId(), 9, new Vector<Integer>(), null));

        // settlePots is private, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(table, "settlePots");
        assertEquals(before[0] + 300, a.getBalance());
        assertEquals(before[1] + 400, b.getBalance());
        // C has the weakest hand and gets nothing back.
        assertEquals(before[2], c.getBalance());
        // Each winner's animation label shows the name of its hand's strength.
        assertEquals(Utils.getNameWin(table, 9), table.animationTexts[1].getText().toString());
        assertEquals(Utils.getNameWin(table, 8), table.animationTexts[2].getText().toString());
    }

    /** The next deal needs ten stakes: 9999 shows the empty money toast and no Play button. */
    @Test
    public void nextDealNeedsTenStakes() {
        // 9999 is one short of ten stakes of 1000.
        table.users[0].setBalance(9999);
        table.startNewGame(true);
        assertEquals(table.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, table.playButton.getVisibility());

        // Exactly 10000 is enough for the Play button to show.
        table.users[0].setBalance(10000);
        table.startNewGame(true);
        assertEquals(View.VISIBLE, table.playButton.getVisibility());
    }
}

/*
 * Robolectric tests of the slot machine dialog reached from the lobby. spin scripts the reels by
 * swapping the static JackpotDialog.random for a Random that returns the given values in order. It
 * then sets the stored balance, opens the dialog and presses spin. Tests read the balance from the
 * database and the lobby's money text. The static random is put back after each test so a script
 * never leaks into the next.
 */
package com.calnotra.poker.presentation.jackpot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.R;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.presentation.lobby.LobbyActivity;
import com.calnotra.poker.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class JackpotDialogTest {
    private DatabaseDAO dao;
    private long userId;

    @Before
    public void seed() throws Exception {
        userId = TestDatabases.seed();
        dao = DatabaseDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreRandom() {
        JackpotDialog.random = new Random();
    }

    /** Opens the lobby, taps the slot machine (the interstitial shows and closes) and spins. */
    private LobbyActivity spin(long balance, final int... reels) {
        // nextInt ignores its bound and hands out the scripted values in call order; drawing past
        // the script throws ArrayIndexOutOfBoundsException, so the empty script in the below-stake
        // test fails if any reel is drawn.
        JackpotDialog.random = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return reels[next++];
            }
        };
        // The balance is written to the database before any activity exists.
        UserTable.updateMoney(dao, balance, userId);
        LobbyActivity activity = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        activity.findViewById(R.id.image_slot_machine).performClick();
        // Idling lets the interstitial show and close so the dialog fragment is in place when it
        // is found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((JackpotDialog) activity.getFragmentManager().findFragmentByTag("JackpotDialog"))
                .getDialog().findViewById(R.id.button_spin).performClick();
        return activity;
    }

    private long balance() {
        return UserTable.getOneUser(dao, userId).getBalance();
    }

    private static String shownMoney(LobbyActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_money)).getText().toString();
    }

    @Test
    public void threeBellsPayAndLobbyShowsNewBalance() {
        // Value 2 is the bell: three of them pay 10000 after the 1000 stake, so 5000 minus 1000
        // plus 10000 gives 14000.
        LobbyActivity activity = spin(5000, 2, 2, 2);
        assertEquals(5000 - 1000 + 10000, balance());
        assertEquals(Utils.formatMoneyNormal(14000), shownMoney(activity));
        ImageView reel = (ImageView) ((JackpotDialog) activity.getFragmentManager()
                .findFragmentByTag("JackpotDialog")).getDialog().findViewById(R.id.image_reel_3);
        // The third reel's image was created from slot_bell, so value 2 draws that picture.
        assertEquals(R.drawable.slot_bell, shadowOf(reel.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noMatchLosesTheStake() {
        // 0, 1, 2 match nothing, so only the 1000 stake is taken, leaving 4000.
        LobbyActivity activity = spin(5000, 0, 1, 2);
        assertEquals(4000, balance());
        assertEquals(Utils.formatMoneyNormal(4000), shownMoney(activity));
    }

    @Test
    public void spinBelowStakeShowsEmptyMoneyAndKeepsBalance() {
        // 999 is one short of the 1000 stake; the spin stops before any reel is drawn and the
        // balance stays.
        LobbyActivity activity = spin(999);
        assertEquals(999, balance());
        assertEquals(activity.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payoutTable() {
        // Three of value 0 pay 2000 and three of value 4 pay 50000. Two of value 3 pay 1000
        // whichever reels hold them, and no match pays 0.
        assertEquals(2000, JackpotDialog.getPayout(new int[]{0, 0, 0}));
        assertEquals(50000, JackpotDialog.getPayout(new int[]{4, 4, 4}));
        assertEquals(1000, JackpotDialog.getPayout(new int[]{3, 3, 1}));
        assertEquals(1000, JackpotDialog.getPayout(new int[]{1, 3, 3}));
        assertEquals(1000, JackpotDialog.getPayout(new int[]{3, 1, 3}));
        assertEquals(0, JackpotDialog.getPayout(new int[]{0, 1, 2}));
    }
}

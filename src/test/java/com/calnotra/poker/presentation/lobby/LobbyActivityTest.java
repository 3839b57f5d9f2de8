/*
 * Checks the lobby under Robolectric against a user row that TestDatabases.seed writes before each
 * test. lobby() sets that row's balance and then builds the activity, so each test fixes the money
 * the lobby sees. openSettings clicks the settings button, runs the main looper so the dialog
 * fragment is shown, and returns its AlertDialog. The tests cover the 1000 play-now threshold,
 * what the settings dialog stores on OK and on Cancel, the range of its stake picker, and the
 * rewarded-video top-up.
 */
package com.calnotra.poker.presentation.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.presentation.play.ActivityPoker;
import com.calnotra.poker.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {
    private DatabaseDAO dao;
    private long userId;

    @Before
    public void seed() throws Exception {
        userId = TestDatabases.seed();
        dao = DatabaseDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    private ActivityController<LobbyActivity> lobby(long balance) {
        // The balance goes into the row before the activity exists, so every read the lobby makes
        // sees it.
        UserTable.updateMoney(dao, balance, userId);
        return Robolectric.buildActivity(LobbyActivity.class).setup();
    }

    private static void idle() {
        // Runs what the main looper has queued, such as the fragment transaction that shows the
        // settings dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog openSettings(LobbyActivity activity) {
        activity.findViewById(R.id.button_setting).performClick();
        idle();
        // The fragment is found by the tag it was shown with; its dialog exists only after the
        // idle above.
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("SettingGameDialog")).getDialog();
    }

    @Test
    public void playNowAboveOneThousandOpensTable() {
        // 1001 is the smallest balance that passes the check, while the 1000 in the next test does
        // not.
        LobbyActivity activity = lobby(1001).get();
        activity.findViewById(R.id.button_play_now).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPoker.class.getName(), intent.getComponent().getClassName());
        // The table learns which game to run from the "type game" extra.
        assertEquals(activity.getString(R.string.game_poker), intent.getStringExtra("type game"));
    }

    @Test
    public void playNowAtOneThousandShowsEmptyMoney() {
        LobbyActivity activity = lobby(1000).get();
        activity.findViewById(R.id.button_play_now).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOkStoresPlayersAndStakeAndOpensTable() {
        LobbyActivity activity = lobby(50000).get();
        AlertDialog dialog = openSettings(activity);
        ((NumberPicker) dialog.findViewById(R.id.number_picker_player)).setValue(6);
        ((NumberPicker) dialog.findViewById(R.id.number_picker_bet)).setValue(3);
        // OK saves the chosen player count and stake level and opens the table at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(6, MyPreference.getNumberPlayers(activity));
        // Stake level 3 is stored as 3000, a thousand per level.
        assertEquals(3000L, MyPreference.getAmount(activity));
        assertEquals(ActivityPoker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsCancelOnlyCloses() {
        LobbyActivity activity = lobby(50000).get();
        AlertDialog dialog = openSettings(activity);
        ((NumberPicker) dialog.findViewById(R.id.number_picker_player)).setValue(6);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel leaves the stored 4 players and 1000 stake as they were, even though the picker
        // was moved to 6.
        assertEquals(4, MyPreference.getNumberPlayers(activity));
        assertEquals(1000L, MyPreference.getAmount(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** playLevel is twice the balance in thousands, truncated: 1500 gives levels 1..3. */
    @Test
    public void betLevelsRunFromOneToPlayLevel() {
        NumberPicker bet = (NumberPicker) openSettings(lobby(1500).get()).findViewById(R.id.number_picker_bet);
        // The lowest level is 1 whatever the balance.
        assertEquals(1, bet.getMinValue());
        assertEquals(3, bet.getMaxValue());
    }

    @Test
    public void rewardedVideoWritesFiftyThousandShownOnResume() {
        ActivityController<LobbyActivity> controller = lobby(1000);
        LobbyActivity activity = controller.get();
        activity.findViewById(R.id.image_reward).performClick();
        // The reward is written to the database at once, turning the 1000 into 50000.
        assertEquals(50000L, UserTable.getOneUser(dao, userId).getBalance());
        // The money label is read only after a pause and resume, where the lobby shows the new
        // balance.
        controller.pause().resume();
        assertEquals(Utils.formatMoneyNormal(50000L),
                ((TextView) activity.findViewById(R.id.text_money)).getText().toString());
    }
}

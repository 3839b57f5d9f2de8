/*
 * Robolectric tests of two lobby prompts: the exit confirmation, and the review prompt shown on
 * the way back from a game. The review prompt is driven by the use counter in MyPreference and by
 * the rate-now and not-now flags. Each test seeds the databases. backFromTable simulates one round
 * trip to the table and returns whatever dialog appeared, so tests count lobby openings to land on
 * the use count they need.
 */
package com.calnotra.poker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.presentation.lobby.LobbyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManagerDialogTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void seed() throws Exception {
        TestDatabases.seed();
    }

    private static LobbyActivity lobby() {
        return Robolectric.buildActivity(LobbyActivity.class).setup().get();
    }

    /** Plays Now and comes back from the table; returns the review prompt, or null if none. */
    private static AlertDialog backFromTable(LobbyActivity lobby) {
        // The shadow's record is cleared first, so a null return proves that no dialog opened on
        // this return, rather than showing an older one.
        ShadowDialog.reset();
        lobby.findViewById(R.id.button_play_now).performClick();
        // The started table never runs; its RESULT_OK is fed straight back to the lobby as if the
        // player had left the table.
        shadowOf(lobby).receiveResult(shadowOf(lobby).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each lobby opening counts a use: the ninth asks nothing, the tenth asks. */
    @Test
    public void reviewAsksFromTenUses() {
        // Trace: 8 is stored, the first lobby counts 9 and returns with no prompt, and the second
        // counts 10 and shows the rate-now message.
        MyPreference.setTimesUse(ctx, 8);
        assertNull(backFromTable(lobby()));
        AlertDialog dialog = backFromTable(lobby());
        assertEquals(ctx.getString(R.string.title_rate_now),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void rateNowStoresItAndOpensStorePage() {
        MyPreference.setTimesUse(ctx, 9);
        LobbyActivity lobby = lobby();
        click(backFromTable(lobby), DialogInterface.BUTTON_POSITIVE);
        assertTrue(MyPreference.getRateNow(ctx));
        // The positive button opens the store page built from this package's name, and once
        // rate-now is stored, a later return from the same lobby asks nothing.
        assertEquals(Uri.parse("market://details?id=" + ctx.getPackageName()),
                shadowOf(lobby).getNextStartedActivity().getData());
        assertNull(backFromTable(lobby));
    }

    @Test
    public void notNowStoresItUntilTheLobbyClearsItOnAnEvenOpening() {
        // Counts: 9 is stored and this lobby counts 10 and asks. The two later openings count 11,
        // which keeps the not-now flag, and 12, which clears it.
        MyPreference.setTimesUse(ctx, 9);
        LobbyActivity lobby = lobby();
        click(backFromTable(lobby), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(MyPreference.getNotNow(ctx));
        // While not-now is set, the same lobby returning again stays silent.
        assertNull(backFromTable(lobby));
        lobby();
        assertTrue(MyPreference.getNotNow(ctx));
        lobby();
        assertFalse(MyPreference.getNotNow(ctx));
    }

    @Test
    public void exitGameOkFinishesCancelOnlyCloses() {
        LobbyActivity lobby = lobby();
        ManagerDialog.exitGame(lobby);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative only dismisses; the lobby keeps running.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(lobby.isFinishing());

        ManagerDialog.exitGame(lobby);
        // Each exitGame call builds a new dialog, so the latest one is fetched again before the
        // second press.
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        click(again, DialogInterface.BUTTON_POSITIVE);
        assertTrue(lobby.isFinishing());
    }
}

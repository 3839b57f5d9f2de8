/*
 * Robolectric tests of the exit confirmation at the poker table. Each test seeds the databases,
 * opens ActivityPoker for the poker game, opens the dialog from the menu button or the Back key,
 * and presses one button through click. click runs the main looper on both sides of the press.
 */
package com.calnotra.poker.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.calnotra.poker.R;
import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.presentation.play.ActivityPoker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitGameDialogTest {
    private ActivityPoker table;

    @Before
    public void openTable() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestDatabases.seed();
        Intent intent = new Intent(ctx, ActivityPoker.class).putExtra("type game", ctx.getString(R.string.game_poker));
        // setup drives the activity through create, start and resume, so the table's views and its
        // interstitial exist before a test runs.
        table = Robolectric.buildActivity(ActivityPoker.class, intent).setup().get();
    }

    private static AlertDialog click(int which) {
        // Idling first lets a queued show of the dialog run so getLatestDialog returns it; idling
        // after the press lets the dismiss and any finish run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The interstitial loaded with the table: OK shows it, and its close finishes the table. */
    @Test
    public void menuExitOkShowsInterstitialAndFinishes() {
        table.findViewById(R.id.btMenuExit).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(table.mInterstitialAd.isLoaded());
        assertTrue(table.isFinishing());
    }

    @Test
    public void backThenCancelOnlyCloses() {
        // Back reaches the dialog through onKeyDown with a KEYCODE_BACK down event, not through
        // onBackPressed.
        table.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancel must only dismiss: the dialog stops showing while the table keeps running.
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(table.isFinishing());
    }
}

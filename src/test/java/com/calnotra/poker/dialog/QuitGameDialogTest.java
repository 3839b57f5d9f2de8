/*
 * Robolectric tests of the dialog the lobby opens on Back. With the ads flag on, it shows the
 * stored popup title and its download button opens the popup link. With the flag off, it shows the
 * quit message and the same button only cancels. Its quit button leaves the lobby. Setup seeds the
 * databases and stores the popup's title, link and image, so only the flag differs between tests.
 */
package com.calnotra.poker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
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
public class QuitGameDialogTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private LobbyActivity lobby;

    @Before
    public void seed() throws Exception {
        TestDatabases.seed();
        MyPreference.setTitlePopup(ctx, "Popup");
        MyPreference.setLinkPopup(ctx, "http://ads.test/popup");
        MyPreference.setImagePopup(ctx, "http://ads.test/popup.png");
    }

    /** Opens the lobby and presses Back there. */
    private Dialog quitPopup() {
        // quitPopup stores the lobby in the field that later checks read, so it must run before
        // any assertion on lobby.
        lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        lobby.onBackPressed();
        // Idling runs whatever the Back press queued on the main looper before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadOpensPopupLinkWhenOn() {
        MyPreference.setIsOn(ctx, true);
        Dialog dialog = quitPopup();
        assertEquals("Popup", ((TextView) dialog.findViewById(R.id.text_title_popup)).getText().toString());
        click(dialog, R.id.button_download);
        // The started intent carries the stored popup link as its data; the dialog closes and the
        // lobby stays.
        assertEquals(Uri.parse("http://ads.test/popup"), shadowOf(lobby).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
        assertFalse(lobby.isFinishing());
    }

    @Test
    public void downloadReadsCancelAndOnlyClosesWhenOff() {
        // No setIsOn call here, so the flag is off and the stored popup title and link go unused.
        Dialog dialog = quitPopup();
        assertEquals(lobby.getString(R.string.msg_quit_game),
                ((TextView) dialog.findViewById(R.id.text_title_popup)).getText().toString());
        Button download = dialog.findViewById(R.id.button_download);
        assertEquals(lobby.getString(R.string.button_cancel), download.getText().toString());
        click(dialog, R.id.button_download);
        // Nothing is started, so the stored link is not followed.
        assertNull(shadowOf(lobby).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertFalse(lobby.isFinishing());
    }

    @Test
    public void quitLeavesTheLobby() {
        // With the flag off, the quit button leaves by finishing the lobby.
        click(quitPopup(), R.id.button_quit);
        assertTrue(lobby.isFinishing());
    }
}

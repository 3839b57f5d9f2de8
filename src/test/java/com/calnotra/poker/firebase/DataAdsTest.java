/*
 * Robolectric tests of DataAds, which reads an ads record under poker/ads in the Firebase Realtime
 * Database and copies it into MyPreference. One test writes a full record and checks that it
 * reaches the lobby banner and the quit popup. The other writes nothing and checks that the stored
 * preferences survive a read. The shared reference is cleared after each test.
 */
package com.calnotra.poker.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.presentation.lobby.LobbyActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DataAdsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Tests write through this child, and the lobby and getDataAds then pick the record up, so the
     * path must match the one DataAds reads.
     */
    private final DatabaseReference ads = FirebaseDatabase.getInstance().getReference().child("poker").child("ads");

    /** The stand-in database lives as long as the process: later tests find it empty again. */
    @After
    public void clear() {
        ads.setValue(null);
    }

    @Test
    public void storedRecordReachesBannerAndQuitPopup() throws Exception {
        TestDatabases.seed();
        // The record holds the on flag, then the banner's title, link and image, then the popup's,
        // written through toMap.
        ads.setValue(new DataAds(true, "Banner", "http://ads.test/banner", "http://ads.test/banner.png",
                "Popup", "http://ads.test/popup", "http://ads.test/popup.png").toMap());

        LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        // Idling lets the database read started with the lobby deliver its value into preferences
        // before the banner is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        lobby.findViewById(R.id.image_ads).performClick();
        assertEquals(Uri.parse("http://ads.test/banner"), shadowOf(lobby).getNextStartedActivity().getData());

        lobby.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title_popup);
        // The popup title appears only because the record's on flag reached preferences along with
        // the popup fields.
        assertEquals("Popup", title.getText().toString());
    }

    @Test
    public void nothingStoredLeavesPreferencesAsTheyAre() {
        MyPreference.setIsOn(ctx, true);
        MyPreference.setLinkBanner(ctx, "http://ads.test/old");
        DataAds.getDataAds(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing stored under the path, the read leaves both the flag and the old banner
        // link as they were.
        assertTrue(MyPreference.getIsOn(ctx));
        assertEquals("http://ads.test/old", MyPreference.getLinkBanner(ctx));
    }
}

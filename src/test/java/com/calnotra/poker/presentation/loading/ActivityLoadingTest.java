/*
 * Runs the loading screen under Robolectric and checks what each start-up path leaves behind. On a
 * first launch it writes the guest user and its bots, copies the prebuilt poker database from the
 * assets and opens the lobby. The createDB and copyDB preferences decide which of these steps a
 * later launch repeats, and a failed copy leaves copyDB false so the next launch tries again. The
 * last two tests call the GameTable and UserTable helpers directly. nextStarted pumps the main
 * looper because the lobby starts only after work the test has to wait for.
 */
package com.calnotra.poker.presentation.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.TestDatabases;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.GameTable;
import com.calnotra.poker.model.PreFlopTable;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.presentation.lobby.LobbyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoadingTest {
    /**
     * The application context is the one the activities get, so the preferences and DAO singletons
     * read here are the ones they used.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestDatabases.reset();
    }

    /** Runs the main looper until the activity has started another one, for up to five seconds. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // Each round first looks for a started intent, then sleeps 50 ms so work off the main
        // thread can progress, then runs what the main looper has queued.
        for (int i = 0; i < 100 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when nothing started in time; a caller that reads its component then fails with a
        // NullPointerException instead of an assertion message.
        return next;
    }

    @Test
    public void firstLaunchWritesTheDataCopiesTheAssetAndOpensTheLobby() throws Exception {
        Activity loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        Intent next = nextStarted(loading);
        assertEquals(LobbyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        DatabaseDAO dao = DatabaseDAO.getInstance(context);
        long userId = MyPreference.getUserID(context);
        assertEquals(UserTable.getUserIDLocal(dao, "Guest"), userId);
        // getPlayer returns up to the given count of users other than the given id, so 8 means at
        // least eight bots were written besides the guest.
        assertEquals(8, UserTable.getPlayer(dao, 8, userId).size());
        assertFalse(MyPreference.getCreateDB(context));
        // With createDB cleared and copyDB set, both first-launch tasks are marked done, which is
        // the state the next test sets by hand.
        assertTrue(MyPreference.getCopyDB(context));
        // Pocket aces head-up win most pots.
        assertTrue(PreFlopTable.checkWin(2, "A", "A", "UNSUITED", PokerDatabaseDAO.getInstance(context)) > 0.8);

        Activity lobby = Robolectric.buildActivity(LobbyActivity.class, next).setup().get();
        assertEquals("Guest", ((TextView) lobby.findViewById(R.id.text_username)).getText().toString());
        assertEquals("50,000", ((TextView) lobby.findViewById(R.id.text_money)).getText().toString());
    }

    @Test
    public void laterLaunchOpensTheLobbyAfterTheTimer() throws Exception {
        MyPreference.setCreateDB(context, false);
        MyPreference.setCopyDB(context, true);
        Activity loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        Intent next = nextStarted(loading);
        assertEquals(LobbyActivity.class.getName(), next.getComponent().getClassName());
        // The timer path writes nothing.
        assertTrue(UserTable.getPlayer(DatabaseDAO.getInstance(context), 9, 0).isEmpty());
    }

    @Test
    public void aLaunchWithTheDataWrittenOnlyCopiesTheAsset() throws Exception {
        // Only the create flag says done, so the launch skips writing users but still copies the
        // asset.
        MyPreference.setCreateDB(context, false);
        nextStarted(Robolectric.buildActivity(ActivityLoading.class).setup().get());
        // With 0 as the excluded id, an empty list means no user row exists at all.
        assertTrue(UserTable.getPlayer(DatabaseDAO.getInstance(context), 9, 0).isEmpty());
        assertTrue(MyPreference.getCopyDB(context));
        assertTrue(PreFlopTable.checkWin(9, "2", "7", "UNSUITED", PokerDatabaseDAO.getInstance(context)) > 0);
    }

    @Test
    public void theCopyRunsOnceAndKeepsWhatTheDatabaseHolds() throws Exception {
        PokerDatabaseDAO poker = PokerDatabaseDAO.getInstance(context);
        poker.createDatabase();
        // Emptying the table makes a second copy visible: had it run, pocket aces would be found
        // again.
        poker.getWritableDatabase().execSQL("DELETE FROM " + PreFlopTable.TABLE_NAME);
        poker.close();
        poker.createDatabase();
        // A hand with no row gives a win chance of 0.0, so the emptied table was kept.
        assertEquals(0.0, PreFlopTable.checkWin(2, "A", "A", "UNSUITED", poker), 0);
    }

    @Test
    public void aFailedCopyIsNotMarkedDoneAndRunsAgainOnTheNextLaunch() throws Exception {
        // The helper's assets lack the prebuilt file, so the copy throws.
        Field instance = PokerDatabaseDAO.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The wrapper passes everything to the application context except the assets, which come
        // from the system resources.
        instance.set(null, new PokerDatabaseDAO(new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        }));
        MyPreference.setCreateDB(context, false);
        nextStarted(Robolectric.buildActivity(ActivityLoading.class).setup().get());
        // The copy threw, so it is not marked done.
        assertFalse(MyPreference.getCopyDB(context));

        // Resetting before the second launch gives it a helper that can read the prebuilt file, so
        // this time it copies and marks the copy done.
        TestDatabases.reset();
        nextStarted(Robolectric.buildActivity(ActivityLoading.class).setup().get());
        assertTrue(MyPreference.getCopyDB(context));
        assertTrue(PreFlopTable.checkWin(2, "A", "A", "UNSUITED", PokerDatabaseDAO.getInstance(context)) > 0.8);
    }

    @Test
    public void aGameInsertStoresANullLawAndReportsAFailure() {
        DatabaseDAO dao = DatabaseDAO.getInstance(context);
        GameTable.createTable(dao.getWritableDatabase());
        GameTable.insertGame(dao, "Hold'em", null);
        // An id of 1 is the first row, so the insert with a null law was stored.
        assertEquals(1, GameTable.getIDGame(dao, "Hold'em"));
        // The name column is NOT NULL.
        assertThrows(IllegalArgumentException.class, () -> GameTable.insertGame(dao, null, "law"));
    }

    @Test
    public void userLookups() {
        DatabaseDAO dao = DatabaseDAO.getInstance(context);
        // This non-local user shares the guest's name and is inserted first, so the name lookup
        // below has to skip it.
        UserTable.insertUser(dao, "Guest", 10, "avatar_1", false);
        long bot = UserTable.getPlayer(dao, 1, 0).get(0).getId();
        long local = UserTable.insertUser(dao, "Guest", 50000, "avatar_0", true);
        UserTable.insertUser(dao, "Bob", 20, "avatar_2", false);

        // Only the local user answers to the name.
        assertEquals(local, UserTable.getUserIDLocal(dao, "Guest"));
        assertNull(UserTable.getOneUser(dao, 99));

        List<User> others = UserTable.getPlayer(dao, 1, local);
        assertEquals(1, others.size());
        // A limit of 1 yields the bot inserted first, not Bob.
        assertEquals(bot, others.get(0).getId());
        assertEquals(2, UserTable.getPlayer(dao, 5, local).size());

        UserTable.updateMoney(dao, 700, local);
        // updateMoney replaces the balance with 700; it does not add to 50000.
        assertEquals(700, UserTable.getOneUser(dao, local).getBalance());
    }
}

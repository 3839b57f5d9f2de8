/*
 * Base activity for the game screens. On create it stores the screen height in a static field,
 * applies the saved language to the resources, loads the database handle and the saved user, sets
 * up analytics and requests an interstitial ad. Subclasses share showReview, addBonusToUsers and
 * two analytics helpers. Subclasses call super.onCreate before setContentView, so their layouts
 * load strings in the chosen language.
 */
package com.calnotra.poker.presentation.play;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.dialog.ManagerDialog;
import com.calnotra.poker.interfaces.DefinePlayer;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class BaseGame extends AppCompatActivity implements DefinePlayer {
    /**
     * Static, so the value is shared by every screen and is overwritten each time any game
     * activity is created.
     */
    public static int height;
    DatabaseDAO database;
    long userId = 0;
    String userName = "Guest";
    private FirebaseAnalytics analytics;
    public InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        height = displayMetrics.heightPixels;

        String lang = MyPreference.getLanguage(getApplicationContext());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Changes the base context's resources and the default locale for the whole process, not
        // only this activity.
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        database = DatabaseDAO.getInstance(getApplicationContext());
        // Subclasses that declare their own userId and userName fields hide these, and
        // addBonusToUsers compares against this userId.
        userId = MyPreference.getUserID(getApplicationContext());
        userName = MyPreference.getUserName(getApplicationContext());

        analytics = FirebaseAnalytics.getInstance(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.popup_id));
        // A request starts at creation, so subclasses can check isLoaded later without loading
        // first.
        requestNewInterstitial();
    }
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void showReview() {
        // Prompts only when neither rate-now nor not-now is set and the use count is at least 10.
        // For example, a count of 12 gets the plain title, and a count of 15 or more gets the like
        // title with the count filled in.
        if( !MyPreference.getRateNow(getApplicationContext()) && !MyPreference.getNotNow(getApplicationContext())
                && (MyPreference.getTimesUse(getApplicationContext()) >= 10) ) {
            String mess = getString(R.string.title_rate_now);
            if(MyPreference.getTimesUse(getApplicationContext()) >= 15 ) {
                mess = String.format(getString(R.string.title_rate_like), MyPreference.getTimesUse(getApplicationContext()));
            }
            ManagerDialog.rateGame(BaseGame.this, mess);
        }
    }

    void addBonusToUsers(User[] users) {
        //top up other players who are running low on money
        for (User user : users) {
            // The acting user is never topped up. For example, with a stored amount of 100, a
            // balance of 900 is below 1000, so it rises by 10000 to 10900 and that total is saved.
            if (user.getBalance() < MyPreference.getAmount(getApplicationContext()) * 10 && user.getId() != userId) {
                user.setBalance(user.getBalance() + MyPreference.getAmount(getApplicationContext()) * 100);
                UserTable.updateMoney(database, user.getBalance(), user.getId());
            }
        }
    }
    // Track view firebase analytics
    public void trackView(String view) {
        analytics.setCurrentScreen(this, view, null);
    }
    // Track event firebase analytics
    public void trackEvent(String category, String event) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, category);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, event);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    }
}

/*
 * Implements the lobby view: it creates its LobbyPresenter on create and reloads the player's name
 * and balance on each resume. It routes taps to play, settings, a slot-machine dialog, a rewarded
 * video and a promo banner. Play needs a balance over 1000, checked on both the play-now button
 * and the settings result. The rewarded video is requested on create and again after each close,
 * and a reward passes 50000 to UserTable.updateMoney. The slot machine shows the inherited
 * interstitial first when one is loaded, and a TIMER message to LobbyHandler opens the dialog
 * directly.
 */
package com.calnotra.poker.presentation.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.dialog.QuitGameDialog;
import com.calnotra.poker.dialog.SettingGameDialog;
import com.calnotra.poker.firebase.DataAds;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.presentation.jackpot.JackpotDialog;
import com.calnotra.poker.presentation.play.ActivityPoker;
import com.calnotra.poker.presentation.play.BaseGame;
import com.calnotra.poker.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import unnamed.LobbyAdCloseListener;

public class LobbyActivity extends BaseGame implements View.OnClickListener, SettingGameDialog.SettingGameListener,
        JackpotDialog.SlotMachineListener, LobbyContract.View, RewardedVideoAdListener {

    private LobbyContract.Presenter presenter;

    private TextView textUsername, textLevel;
    private TextView textMoney;
    private User currentUser;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Passed to SettingGameDialog. It is set from the stored balance in onCreate, so later balance
     * changes do not update it while this activity lives.
     */
    private int playLevel = 10;

    public static final int TIMER = 99;
    /**
     * Created with the field, so getHandler never returns null for a constructed activity.
     */
    private final LobbyHandler handler = new LobbyHandler(this);

    public static LobbyHandler getHandler(LobbyActivity activity) {
        return activity.handler;
    }

    /**
     * Keeps only a weak reference, so a message delivered after the activity is collected is
     * dropped. Only TIMER is acted on, and any other what value is ignored.
     */
    public static class LobbyHandler extends Handler {
        private final WeakReference<LobbyActivity> activityRef;

        public LobbyHandler(LobbyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LobbyActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case TIMER:
                        activity.showSlotmachine();
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor calls setPresenter on this view, so presenter is set before onResume
        // uses it.
        new LobbyPresenter(this);
        setContentView(R.layout.activity_lobby);

        initViews();

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadVideoAd();

        // Counts lobby openings. On every even count the not-now flag is cleared, so showReview in
        // BaseGame can ask for a rating again.
        MyPreference.setTimesUse(LobbyActivity.this, MyPreference.getTimesUse(LobbyActivity.this) + 1);
        if(MyPreference.getTimesUse(LobbyActivity.this) % 2 == 0 ) {
            MyPreference.setPrefNotNow(LobbyActivity.this, false);
        }
        User user = UserTable.getOneUser(DatabaseDAO.getInstance(getApplicationContext()), MyPreference.getUserID(getApplicationContext()));
        // Worked out in long and cast after. For example, a balance of 50000 gives
        // 50000 * 2 / 1000 = 100.
        playLevel = (int) (user.getBalance() * 2 / 1000);
        DataAds.getDataAds(getApplicationContext());
        ImageView ivBanner = findViewById(R.id.image_ads);
        ivBanner.setOnClickListener(this);
        // The banner image loads only when the flag is on, the network is available and a banner
        // URL is stored. Otherwise nothing is loaded into the view.
        if (MyPreference.getIsOn(getApplicationContext()) && Utils.isInternetAvailable(getApplicationContext())) {
            if (!TextUtils.isEmpty(MyPreference.getImageBanner(getApplicationContext()))) {
                Picasso.with(getApplicationContext()).load(MyPreference.getImageBanner(getApplicationContext())).into(ivBanner);
            }
        }
        trackView(getString(R.string.ga_lobby));
        // mInterstitialAd was created and requested in BaseGame.onCreate, so it exists here.
        mInterstitialAd.setAdListener(new LobbyAdCloseListener(this));
    }

    private void initViews() {
        textUsername = findViewById(R.id.text_username);
        textLevel = findViewById(R.id.text_level);
        textLevel.setVisibility(View.GONE);

        textMoney = findViewById(R.id.text_money);

        findViewById(R.id.image_slot_machine).setOnClickListener(this);
        findViewById(R.id.image_reward).setOnClickListener(this);
        findViewById(R.id.button_play_now).setOnClickListener(this);

        findViewById(R.id.button_setting).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserOwner(getApplicationContext());
        rewardedVideoAd.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        rewardedVideoAd.pause(this);
    }

    private void loadVideoAd() {
        // Skips a new request while one is already loaded, so reloading after a close does not
        // stack requests.
        if (!rewardedVideoAd.isLoaded()) {
            DebugTool.loge("LOAD VIDEO");
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("1F0EC3FD7852E0E35113388C33919E67").build();
            rewardedVideoAd.loadAd(getString(R.string.video_id), adRequest);
        }
    }

    private void showVideoAd() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_play_now:
                // The balance must be strictly above 1000, so exactly 1000 shows the out-of-money
                // toast. currentUser comes from the last showInfoUserOwner call.
                if (currentUser.getBalance() > 1000L) {
                    presenter.onPlayNow();
                } else {
                    showOutOfMoney();
                }
                break;

            case R.id.button_setting:
                showSettingGameDialog();
                break;

            case R.id.image_ads:
                Utils.viewApp(LobbyActivity.this, MyPreference.getLinkBanner(getApplicationContext()));
                break;

            case R.id.image_slot_machine:
                // When no interstitial is loaded, the dialog opens at once instead of waiting for
                // an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showSlotmachine();
                }
                break;
            case R.id.image_reward:
                // If no video has loaded yet, the tap does nothing.
                showVideoAd();
                break;
        }
    }

    public void showSlotmachine() {
        JackpotDialog jackpotDialog = JackpotDialog.getInstance();
        jackpotDialog.show(getFragmentManager(), JackpotDialog.class.getSimpleName());
    }

    @Override
    public void showSettingGameDialog() {
        // The first argument is fixed at 2, and the second is playLevel worked out from the stored
        // balance.
        SettingGameDialog dialog = SettingGameDialog.getInstance(2L, playLevel);
        dialog.show(getFragmentManager(), SettingGameDialog.class.getSimpleName());
    }

    @Override
    public void showScreenPlayGame() {
        Intent intent = new Intent(LobbyActivity.this, ActivityPoker.class);
        intent.putExtra("type game", getString(R.string.game_poker));
        // onActivityResult does not check this code or the result, so any return shows the review
        // prompt check.
        startActivityForResult(intent, 3689);
    }

    @Override
    public void showInfoUserOwner(User user) {
        // Kept for the balance checks in onClick and onSettingGameResult. When the user is null,
        // the name and money shown come from preferences instead.
        currentUser = user;
        if (user != null) {
            textUsername.setText(user.getUsername());
            textMoney.setText(Utils.formatMoneyNormal(user.getBalance()));
        } else {
            textUsername.setText(MyPreference.getUserName(getApplicationContext()));
            textMoney.setText(Utils.formatMoneyNormal(MyPreference.getMyMoney(getApplicationContext())));
        }

    }

    @Override
    public void showOutOfMoney() {
        Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
    }

    @Override
    public void setPresenter(LobbyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs showReview for any returning activity, whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        showReview();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video as soon as one closes, so the reward button is ready again.
        loadVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The same 50000 goes into the toast and the update. The balance on screen refreshes on
        // the next loadUserOwner, for example at onResume.
        Utils.showToast(getApplicationContext(), String.format(getString(R.string.money_receiver), 50000L));
        UserTable.updateMoney(DatabaseDAO.getInstance(getApplicationContext()), 50000L, MyPreference.getUserID(getApplicationContext()));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onSettingGameResult() {
        // Uses the same over-1000 rule as the play-now button, so the settings route cannot bypass
        // it.
        if (currentUser.getBalance() > 1000L) {
            showScreenPlayGame();
        } else {
            showOutOfMoney();
        }
    }

    @Override
    public void onShowAds() {
    }

    @Override
    public void onLoadMoney() {
        // Reloads the user from the database, so the balance shown reflects what the jackpot
        // dialog reported.
        presenter.loadUserOwner(getApplicationContext());
    }

    @Override
    public void onEventPlaySlot() {
        trackEvent(getString(R.string.ga_category_slot_machine), getString(R.string.ga_event_slot_machine));
    }

    @Override
    public void onBackPressed() {
        QuitGameDialog dialog = QuitGameDialog.getInstance();
        dialog.show(getFragmentManager(), QuitGameDialog.class.getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}

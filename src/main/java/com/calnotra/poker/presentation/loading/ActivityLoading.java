/*
 * Shows the loading layout and reads the saved user id and name, then picks one of two paths. If
 * the first-run data already exists and the poker database is already copied, it schedules a
 * LoadingTimerTask to run once after one second. Otherwise it starts a background thread running
 * LoadingTask. LoadingTask creates any missing data, then opens the lobby and finishes this
 * screen. Preference flags record each finished step, so later launches skip it.
 */
package com.calnotra.poker.presentation.loading;

import android.content.Intent;
import android.os.Bundle;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.data.Data;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.presentation.lobby.LobbyActivity;
import com.calnotra.poker.presentation.play.BaseGame;

import java.lang.ref.WeakReference;
import java.util.Timer;

import unnamed.LoadingTimerTask;

public class ActivityLoading extends BaseGame {
    private long userId = 0;
    private String userName = "Guest";
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        userId = MyPreference.getUserID(getApplicationContext());
        userName = MyPreference.getUserName(getApplicationContext());
        // Both steps already done means there is nothing to build, so only the timed handoff is
        // needed. If either flag is unset, LoadingTask does the work.
        if (!MyPreference.getCreateDB(getApplicationContext()) && MyPreference.getCopyDB(getApplicationContext())) {
            timer = new Timer();
            timer.schedule(new LoadingTimerTask(this), 1000);
        } else {
            new Thread(new LoadingTask(this)).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread, which would otherwise outlive its single task.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Holds the activity weakly so the thread does not keep a destroyed screen alive. If the
     * activity is already gone, run does nothing and the lobby is not opened.
     */
    static class LoadingTask implements Runnable {
        private final WeakReference<ActivityLoading> activityRef;

        public LoadingTask(ActivityLoading activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ActivityLoading activity = activityRef.get();
            if (activity != null) {

                if (MyPreference.getCreateDB(activity.getApplicationContext())) {
                    //lần đầu mở game sẽ tạo dữ liệu ban đầu gồm bàn chơi và user
                    Data.createDatabase(activity.getApplicationContext(), DatabaseDAO.getInstance(activity));
                    // The id is looked up by name after createDatabase, so the local user must
                    // exist by now. It is stored on the activity and then saved to preferences.
                    activity.userId = UserTable.getUserIDLocal(DatabaseDAO.getInstance(activity), activity.userName);

                    //lưu ID người chơi
                    MyPreference.setUserID(activity.getApplicationContext(), activity.userId);
                    // Cleared only after the id is saved, so the first-run data is built once per
                    // install.
                    MyPreference.setCreateDB(activity.getApplicationContext(), false);
                }

                if (!MyPreference.getCopyDB(activity.getApplicationContext())) {
                    PokerDatabaseDAO myDbHelper = PokerDatabaseDAO.getInstance(activity);

                    try {
                        myDbHelper.createDatabase();
                        // Set only when createDatabase returns, so a failed copy runs again on the
                        // next launch.
                        MyPreference.setCopyDB(activity.getApplicationContext(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached whether or not the copy above threw, so the lobby opens even after a
                // failed copy.
                activity.startActivity(new Intent(activity, LobbyActivity.class));
                activity.finish();
            }
        }
    }
}

/*
 * Drives the lobby view. It registers itself with the view in its constructor, sends play-now
 * straight to the play screen, and reads the saved user from the database for display.
 */
package com.calnotra.poker.presentation.lobby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;

public class LobbyPresenter implements LobbyContract.Presenter {

    private final LobbyContract.View view;

    public LobbyPresenter(@NonNull LobbyContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void onPlayNow() {
        view.showScreenPlayGame();
    }

    @Override
    public void loadUserOwner(Context context) {
        DatabaseDAO databaseDAO = DatabaseDAO.getInstance(context);
        User user = UserTable.getOneUser(databaseDAO, MyPreference.getUserID(context));
        view.showInfoUserOwner(user);
    }
}

/*
 * Pairs the lobby view with its presenter. The presenter loads the saved user for display and
 * turns play requests into the play screen, and the view is handed its presenter through
 * setPresenter.
 */
package com.calnotra.poker.presentation.lobby;

import android.content.Context;

import com.calnotra.poker.object.User;
import com.calnotra.poker.presentation.BasePresenter;
import com.calnotra.poker.presentation.BaseView;

public interface LobbyContract {
    interface View extends BaseView<Presenter> {
        void showSettingGameDialog();
        void showScreenPlayGame();
        void showInfoUserOwner(User user);
        void showOutOfMoney();
    }

    interface Presenter extends BasePresenter {
        void onPlayNow();
        void loadUserOwner(Context context);
    }
}

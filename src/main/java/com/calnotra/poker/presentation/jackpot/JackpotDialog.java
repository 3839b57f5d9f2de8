/*
 * Runs a three-reel slot machine inside a dialog. The spin button reads the player's row from the
 * database and refuses the spin when the balance is under STAKE. Otherwise it draws a random index
 * for each reel, shows the matching symbol and writes the balance minus STAKE plus getPayout.
 * After that write, the host activity (which must implement SlotMachineListener) is told to log
 * the play and reload the money. The close button dismisses the dialog and asks the host for an
 * ad.
 */
package com.calnotra.poker.presentation.jackpot;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.database.DatabaseDAO;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.utils.Utils;

import java.util.Random;

/**
 * Slot machine. A spin costs a fixed stake from the stored balance, turns three reels and pays by
 * the symbols that come up; the new balance is written and the host activity is told.
 */
public class JackpotDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Cost of one spin.
     */
    static final long STAKE = 1000L;

    /**
     * Reel symbols, from the lowest paying to the highest.
     */
    static final int[] SYMBOLS = {R.drawable.slot_cherry, R.drawable.slot_lemon, R.drawable.slot_bell,
            R.drawable.slot_bar, R.drawable.slot_seven};

    /**
     * Stakes paid for three of a symbol, by its index in SYMBOLS.
     */
    static final long[] PAY_THREE = {2, 5, 10, 20, 50};

    /**
     * Stakes paid when exactly two reels match, so the spin costs nothing.
     */
    static final long PAY_TWO = 1;

    /**
     * Picks the reels; a test may replace it to get known reels.
     */
    static Random random = new Random();

    /**
     * One image per reel; this length of 3 is how many indices spin draws and how many getPayout
     * reads.
     */
    private final ImageView[] reels = new ImageView[3];

    public static JackpotDialog getInstance() {
        return new JackpotDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.title_slot_machine));

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_jackpot, null);
        builder.setView(view);

        // The reels are filled here, so spin may only run after onCreateDialog has built the view.
        reels[0] = view.findViewById(R.id.image_reel_1);
        reels[1] = view.findViewById(R.id.image_reel_2);
        reels[2] = view.findViewById(R.id.image_reel_3);
        view.findViewById(R.id.button_spin).setOnClickListener(this);
        view.findViewById(R.id.button_close).setOnClickListener(this);

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_spin:
                spin();
                break;

            // Dismisses before calling the host; the cast throws ClassCastException when the
            // activity does not implement SlotMachineListener.
            case R.id.button_close:
                dismiss();
                ((SlotMachineListener) getActivity()).onShowAds();
                break;
        }
    }

    private void spin() {
        // The balance is read fresh from the database on each spin, so a change stored since the
        // last spin is seen.
        Context context = getActivity().getApplicationContext();
        DatabaseDAO databaseDAO = DatabaseDAO.getInstance(context);
        long userId = MyPreference.getUserID(context);
        User user = UserTable.getOneUser(databaseDAO, userId);
        // A refused spin returns before the reels turn, so they keep their last symbols and
        // nothing is written.
        if (user.getBalance() < STAKE) {
            Utils.showToast(context, getString(R.string.empty_money));
            return;
        }

        int[] symbols = new int[reels.length];
        for (int i = 0; i < reels.length; i++) {
            // nextInt gives 0 to 4, and that index is used for both SYMBOLS and PAY_THREE, so the
            // two arrays must stay the same length.
            symbols[i] = random.nextInt(SYMBOLS.length);
            reels[i].setImageResource(SYMBOLS[symbols[i]]);
        }
        // Stake and prize go in one write. For example, a balance of 5000 with three sevens gives
        // 5000 - 1000 + 50 * 1000 = 54000; a pair gives 5000 and no match gives 4000.
        UserTable.updateMoney(databaseDAO, user.getBalance() - STAKE + getPayout(symbols), userId);

        // The host is told only after the write, so the new balance is already stored when it is
        // called.
        SlotMachineListener listener = (SlotMachineListener) getActivity();
        listener.onEventPlaySlot();
        listener.onLoadMoney();
    }

    /**
     * Three of a symbol pay its PAY_THREE stakes, two matching pay PAY_TWO stakes, else nothing.
     * For example, three bells pay 10000 and bell, bell, seven pays 1000.
     */
    static long getPayout(int[] symbols) {
        // Reads exactly indices 0 to 2, so the array needs at least three entries, each a valid
        // index into PAY_THREE.
        if (symbols[0] == symbols[1] && symbols[1] == symbols[2]) {
            return PAY_THREE[symbols[0]] * STAKE;
        }
        // Reached only without a triple, so any one matching pair pays the same; cherry, lemon,
        // cherry pays as much as seven, seven, bar.
        if (symbols[0] == symbols[1] || symbols[1] == symbols[2] || symbols[0] == symbols[2]) {
            return PAY_TWO * STAKE;
        }
        return 0;
    }

    /**
     * Implemented by the host activity: a spin logs an event and reloads the balance, closing
     * offers an ad.
     */
    public interface SlotMachineListener {
        void onShowAds();

        void onLoadMoney();

        void onEventPlaySlot();
    }
}

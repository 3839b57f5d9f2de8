/*
 * Builds the quit popup from a custom layout. When the stored promotion flag is on and a popup
 * image is saved, it shows the saved title and loads that image; otherwise the layout's own title
 * and image stay. The download button is relabelled Cancel when the flag is off or there is no
 * internet, and its listener is given the flag as well.
 */
package com.calnotra.poker.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.utils.Utils;
import com.squareup.picasso.Picasso;

import unnamed.QuitPopupDownloadListener;
import unnamed.QuitPopupQuitListener;

public class QuitGameDialog extends DialogFragment {

    public static QuitGameDialog getInstance() {
        return new QuitGameDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_quit_game, null);
        builder.setView(view);

        TextView textTitle = view.findViewById(R.id.text_title_popup);
        boolean isOn = MyPreference.getIsOn(getActivity());
        ImageView imagePopup = view.findViewById(R.id.image_popup);
        // TextUtils.isEmpty covers both a null and an empty saved image, so Picasso is never asked
        // to load either.
        if (isOn && !TextUtils.isEmpty(MyPreference.getImagePopup(getActivity()))) {
            textTitle.setText(MyPreference.getTitlePopup(getActivity()));
            Picasso.with(getActivity()).load(MyPreference.getImagePopup(getActivity())).into(imagePopup);
        }

        Button buttonDownload = view.findViewById(R.id.button_download);
        // The flag and the connection are checked separately: with the flag on but no internet,
        // the label still becomes Cancel.
        if (!isOn || !Utils.isInternetAvailable(getActivity())) {
            buttonDownload.setText(getString(R.string.button_cancel));
        }
        buttonDownload.setOnClickListener(new QuitPopupDownloadListener(this, isOn));

        Button buttonQuit = view.findViewById(R.id.button_quit);
        buttonQuit.setOnClickListener(new QuitPopupQuitListener(this));

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

}

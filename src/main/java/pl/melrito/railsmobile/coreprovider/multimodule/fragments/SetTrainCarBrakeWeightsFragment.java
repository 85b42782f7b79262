/*
 * Shows a dialog where the user enters a train car's empty and loaded brake weights, prefilled
 * from values given before it is shown, and passes both to a listener once they are valid. The
 * setters and setListener are meant to be called before the dialog appears, and the listener must
 * be set before OK is pressed. onCreateDialog builds the layout and fills the fields. onStart then
 * gives the OK button its own click handler, so invalid input shows a toast and leaves the dialog
 * open instead of closing it.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;

/**
 *
 * Klasa umożliwiająca ustawienie wag hamowania pustego i załadowanego
 *
 */
public class SetTrainCarBrakeWeightsFragment extends DialogFragment {

    EditText emptyWeightInput, fullWeightInput;
    SetTrainCarBrakeWeightListener listener;

    /**
     * If no setter is called, the field shows "0.0". Validation rejects zero, so the user must
     * type a nonzero value.
     */
    double emptyWeight = 0;
    double fullWeight = 0;

    /**
     * A null argument keeps the previous value instead of resetting it to 0.
     */
    public void setEmptyWeight(Double emptyWeight) {
        if (emptyWeight != null)
            this.emptyWeight = emptyWeight;
    }

    public void setFullWeight(Double fullWeight) {
        if (fullWeight != null)
            this.fullWeight = fullWeight;
    }

    public void setListener(SetTrainCarBrakeWeightListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_set_traincar_brake_weights, null);
        emptyWeightInput    = layout.findViewById(R.id.input_brake_weight_empty);
        fullWeightInput     = layout.findViewById(R.id.input_brake_weight_full);

        emptyWeightInput.setText(String.valueOf(emptyWeight));
        fullWeightInput.setText(String.valueOf(fullWeight));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.traincar_set_brake_weights)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.print_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                    }
                });

        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onStart() {

        super.onStart();

        // Override positive button listener
        final AlertDialog dlg = (AlertDialog) getDialog();
        // getButton returns the button only once the dialog has been shown. super.onStart does
        // that, so this code has to follow it.
        if (dlg != null) {
            Button positiveButton = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String emptyWeightVal = emptyWeightInput.getText().toString();
                    // The empty weight is checked first, so only its message shows when both
                    // fields are missing, zero or not a number.
                    if (isMissing(emptyWeightVal)) {
                        ToastHelper.showMessage(getString(R.string.traincar_set_brake_weights_empty_required));
                        return;
                    }

                    String fullWeightVal = fullWeightInput.getText().toString();
                    if (isMissing(fullWeightVal)) {
                        ToastHelper.showMessage(getString(R.string.traincar_set_brake_weights_full_required));
                        return;
                    }

                    // These parses cannot throw, because isMissing has already parsed the same
                    // strings without error.
                    emptyWeight = Double.parseDouble(emptyWeightVal);
                    fullWeight  = Double.parseDouble(fullWeightVal);

                    // Notify listener
                    listener.onWeightsSet(emptyWeight, fullWeight);
                    // The dialog closes only after the listener has returned.
                    dlg.dismiss();
                }
            });
        }
    }

    /**
     * An empty value, 0, or text that is not a number, such as a lone decimal point.
     */
    private static boolean isMissing(String value) {
        try {
            // For example, "0.00" parses to 0 and counts as missing. Negative values such as "-3"
            // pass.
            return TextUtils.isEmpty(value) || Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}

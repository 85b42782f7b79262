/*
 * Works like the PanelStation listener but for a general dictionary Station: the chosen station's
 * SLK code becomes endStationId and its name fills the text field.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;

class MainActivity$28 implements ChooseDictionaryDialogFragment.ChooseDictionaryDialogListener {
    final MainActivity activity;
    final EditText text;
    
    MainActivity$28(final MainActivity activity, final EditText text) {
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public void onItemChosen(final ChooseDictionaryDialogFragment chooseDictionaryDialogFragment, final int requestCode, final boolean accepted) {
        final Station station = (Station)chooseDictionaryDialogFragment.getSelectedItem();
        // A null selection returns early, so any earlier end station choice is kept.
        if (station == null) {
            return;
        }
        // This writes the same field the run-end confirmation checks, so either station listener
        // can satisfy it.
        this.activity.endStationId = station.getSlkCode();
        this.text.setText(station.getName());
    }
}

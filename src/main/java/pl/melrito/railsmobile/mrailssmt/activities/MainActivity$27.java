/*
 * Receives a PanelStation chosen in the dictionary dialog. It stores the station's SLK code as the
 * activity's end station and shows the station's name in the given text field.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment.ChooseDictionaryDialogListener;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;

class MainActivity$27 implements ChooseDictionaryDialogListener {
    final MainActivity activity;
    final EditText text;
    
    MainActivity$27(final MainActivity activity, final EditText text) {
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public void onItemChosen(final ChooseDictionaryDialogFragment chooseDictionaryDialogFragment, final int requestCode, final boolean accepted) {
        final PanelStation panelStation = (PanelStation) chooseDictionaryDialogFragment.getSelectedItem();
        // With no selection, both endStationId and the field are left unchanged.
        if (panelStation == null) {
            return;
        }
        // The SLK code, not the name, is what the run-end confirmation later passes to
        // endDocument.
        this.activity.endStationId = panelStation.getSlkCode();
        this.text.setText(panelStation.getName());
    }
}

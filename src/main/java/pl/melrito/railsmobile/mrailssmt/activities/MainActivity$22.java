/*
 * Receives the user's pick from the KPDT choice dialog and stores the selected FoundKPDTData as
 * JSON under currentKpdt. It then opens the locomotive take-over for the station and locomotive
 * captured when this listener was built. This is where the branch that found several documents
 * ends up.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTData;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.ChooseDictionaryKPDTDialogFragment;

class MainActivity$22 implements ChooseDictionaryKPDTDialogFragment.ChooseDictionaryDialogListener {
    final String stationId;
    final MainActivity activity;
    final Locomotive locomotive;
    
    MainActivity$22(final MainActivity activity, final String stationId, final Locomotive locomotive) {
        this.activity = activity;
        this.stationId = stationId;
        this.locomotive = locomotive;
    }
    
    /**
     * dialogId, accepted and value are not consulted; the chosen item is read from the dialog
     * fragment itself.
     */
    @Override
    public void onItemChosen(final ChooseDictionaryKPDTDialogFragment chooseDictionaryKPDTDialogFragment, final int dialogId, final boolean accepted, final String value) {
        // There is no null check, so whatever is selected is saved.
        final FoundKPDTData foundKPDTData = chooseDictionaryKPDTDialogFragment.getSelectedItem();
        SettingsManager.saveSetting("currentKpdt", GsonHelper.getGson().toJson(foundKPDTData));
        // Saving comes first, so the take-over starts only after currentKpdt holds the new choice.
        this.activity.openLocomotiveTakeOver(this.stationId, this.locomotive);
    }
}

package pl.melrito.railsmobile.coreprovider.multimodule.interfaces;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTData;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.ChooseDictionaryKPDTDialogFragment;

/**
 * Result of the KPDT search dialog: whether a KPDT was picked, the picked one and all found.
 */
public interface KPDTDialogListener extends ChooseDictionaryKPDTDialogFragment.ChooseDictionaryDialogListener {

    void onFoundDocumentsDialogResult(boolean isPositive, FoundKPDTData selectedKPDTData, FoundKPDTData[] foundKPDT);
}

package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTDataResult;

/**
 * Callback for the KPDT document search that runs before the locomotive takeover form opens.
 */
class MainActivity$21 extends RailsGenericInfoWithProgressDialogCallback {
    final String panelId;
    final MainActivity activity;
    final Locomotive locomotive;
    final int scanMode;
    
    MainActivity$21(final MainActivity activity, final Class clazz, final String panelId, final Locomotive locomotive, final int scanMode) {
        super(clazz);
        this.activity = activity;
        this.panelId = panelId;
        this.locomotive = locomotive;
        this.scanMode = scanMode;
    }
    
    @Override
    public void onInfo(final Object o) {
        this.onKpdtResult((FoundKPDTDataResult) o);
    }
    
    /**
     * A generic response still opens the takeover form, leaving "currentKpdt" as it was.
     */
    @Override
    public void onGenericResult(final GenericResponse genericResponse) {
        this.activity.openLocomotiveTakeOver(this.panelId, this.locomotive);
    }
    
    public void onKpdtResult(final FoundKPDTDataResult foundKPDTDataResult) {
        // With no result or no documents, takeover opens without touching "currentKpdt".
        if (foundKPDTDataResult == null || foundKPDTDataResult.kpdtDocuments.length == 0) {
            this.activity.openLocomotiveTakeOver(this.panelId, this.locomotive);
        }
        else if (foundKPDTDataResult.kpdtDocuments.length == 1) {
            SettingsManager.saveSetting("currentKpdt", GsonHelper.getGson().toJson(foundKPDTDataResult.kpdtDocuments[0]));
            this.activity.openLocomotiveTakeOver(this.panelId, this.locomotive);
        }
        else {
            this.activity.findLocomotiveDocuments(this.panelId, this.locomotive, this.scanMode);
        }
    }
}

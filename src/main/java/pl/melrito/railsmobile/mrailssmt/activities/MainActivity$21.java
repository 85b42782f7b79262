/*
 * Handles the result of a KPDT document search made for a locomotive take-over, and decides
 * whether the user has to pick a document. A null result, zero documents or a generic reply go
 * straight to openLocomotiveTakeOver. Exactly one document is first stored as currentKpdt. More
 * than one hands control to findLocomotiveDocuments with the same station, locomotive and
 * daysBack, so that a choice can be made.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTDataResult;

class MainActivity$21 extends RailsGenericInfoWithProgressDialogCallback {
    final String stationId;
    final MainActivity activity;
    final Locomotive locomotive;
    /**
     * Look-back window passed on to findLocomotiveDocuments when the search returns several
     * documents.
     */
    final int daysBack;
    
    MainActivity$21(final MainActivity activity, final Class clazz, final String stationId, final Locomotive locomotive, final int daysBack) {
        super(clazz);
        this.activity = activity;
        this.stationId = stationId;
        this.locomotive = locomotive;
        this.daysBack = daysBack;
    }
    
    @Override
    public void onInfo(final Object data) {
        this.onKpdtResult((FoundKPDTDataResult) data);
    }
    
    @Override
    public void onGenericResult(final GenericResponse genericResponse) {
        // A generic reply, such as an error, does not block the take-over; it goes ahead without
        // saving a KPDT here.
        this.activity.openLocomotiveTakeOver(this.stationId, this.locomotive);
    }
    
    public void onKpdtResult(final FoundKPDTDataResult foundKPDTDataResult) {
        if (foundKPDTDataResult == null || foundKPDTDataResult.kpdtDocuments.length == 0) {
            this.activity.openLocomotiveTakeOver(this.stationId, this.locomotive);
        }
        else if (foundKPDTDataResult.kpdtDocuments.length == 1) {
            // With exactly one match there is nothing to choose, so it is saved as the current
            // KPDT before the take-over opens.
            SettingsManager.saveSetting("currentKpdt", GsonHelper.getGson().toJson(foundKPDTDataResult.kpdtDocuments[0]));
            this.activity.openLocomotiveTakeOver(this.stationId, this.locomotive);
        }
        else {
            this.activity.findLocomotiveDocuments(this.stationId, this.locomotive, this.daysBack);
        }
    }
}

/*
 * Click handler for the station field of an R7 document; it chooses between a panel-specific
 * station list and a general station picker. It finds a panel id, first from the currentPanel
 * setting and otherwise from the details stored with the local document. If one is found, it asks
 * the DOC FindStationsForPanel info call for that panel's stations. A schedule with at least one
 * station leads to chooseStation. Having no panel id, no schedule, an empty list or a generic
 * reply all fall back to pickStation with the document's train number and date, and either path
 * fills textStations.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FindStationsForPanelResult;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7DocumentBase;

class MainActivity$24 implements View.OnClickListener {
    final MainActivity activity;
    final EditText textStations;
    final R7DocumentBase doc;
    final String localDocumentId;
    
    MainActivity$24(final MainActivity activity, final String localDocumentId, final EditText textStations, final R7DocumentBase doc) {
        this.activity = activity;
        this.localDocumentId = localDocumentId;
        this.textStations = textStations;
        this.doc = doc;
    }
    
    @Override
    public void onClick(final View view) {
        // If the setting yields no panel, currentPanelId becomes empty and the document is
        // consulted below.
        final Panel panel = GsonHelper.getGson().fromJson(SettingsManager.getSettingValue("currentPanel"), Panel.class);
        String currentPanelId;
        if (panel != null) {
            currentPanelId = String.valueOf(panel.getId());
        }
        else {
            currentPanelId = "";
        }
        // panelId keeps the setting's id and is replaced only when that id is empty.
        String panelId = currentPanelId;
        if (TextUtils.isEmpty(currentPanelId)) {
            // no current panel: take the panel id stored in the document details
            final Document document = DocumentManager.findByLocalId(this.localDocumentId);
            // Objects.toString turns a null panel id into an empty string, so the check below
            // treats it as absent.
            panelId = Objects.toString(GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class).getPanelId(), "");
        }
        // Both null and empty mean no panel is known; for example, a document stored without a
        // panel id skips the network lookup entirely.
        if (panelId != null && !panelId.equals("")) {
            InfoManager.getInfo("DOC", "FindStationsForPanel", panelId, new RailsGenericInfoWithProgressDialogCallback(FindStationsForPanelResult.class) {
                @Override
                public void onInfo(final Object data) {
                    this.onStationsFound((FindStationsForPanelResult)data);
                }
                
                @Override
                public void onGenericResult(final GenericResponse genericResponse) {
                    // A failed or generic reply still lets the user pick from the general station
                    // list.
                    activity.pickStation(textStations, doc.getTrainNo(), doc.getTrainDate());
                }
                
                public void onStationsFound(final FindStationsForPanelResult findStationsForPanelResult) {
                    // Both conditions must hold: a reply whose getHasSchedule is true but whose
                    // station list is empty still goes to pickStation.
                    if (findStationsForPanelResult.getHasSchedule() && !findStationsForPanelResult.getStations().isEmpty()) {
                        activity.chooseStation(textStations, findStationsForPanelResult.getStations());
                    }
                    else {
                        activity.pickStation(textStations, doc.getTrainNo(), doc.getTrainDate());
                    }
                }
            });
        }
        else {
            this.activity.pickStation(this.textStations, this.doc.getTrainNo(), this.doc.getTrainDate());
        }
    }
}

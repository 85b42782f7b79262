/*
 * Handles the reply to a panel-details request, which arrives as a PanelDetails array. onInfo
 * passes the array to showPanelDetails, while onGenericResult only shows the reply's message.
 * showPanelDetails picks one details entry and looks up its first locomotive and its junction
 * station through DictionaryManager. It then asks the activity to check KPDT documents and take
 * over the locomotive, and stores both the chosen details and the panel as JSON settings. The
 * panel is still saved and its id shown when the array is null or empty; in that case a fixed
 * message appears and no take-over starts.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.TrainScheduleManager;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;

class MainActivity$20 extends RailsGenericInfoWithProgressDialogCallback<PanelDetails[]> {
    /**
     * The panel whose details were requested; it receives the fetched array and is the object
     * saved under currentPanel.
     */
    final Panel panel;
    final MainActivity activity;
    
    MainActivity$20(final MainActivity activity, final Class clazz, final Context context, final Panel panel) {
        super(clazz, context);
        this.activity = activity;
        this.panel = panel;
    }
    
    @Override
    public void onInfo(final PanelDetails[] data) {
        this.showPanelDetails(data);
    }
    
    @Override
    public void onGenericResult(final GenericResponse<Object> genericResponse) {
        ToastHelper.showMessage(genericResponse.getMessage());
    }
    
    public void showPanelDetails(final PanelDetails[] allDetails) {
        try {
            if (allDetails != null && allDetails.length != 0) {
                // prefer the details assigned to the logged-in user, fall back to the first entry
                PanelDetails panelDetails = TrainScheduleManager.findPanelForPerson(allDetails, UserContext.getCurrentUser().getLogin());
                // No entry matched the logged-in user, so the first one is used; the array is
                // known to be non-empty in this branch.
                if (panelDetails == null) {
                    panelDetails = allDetails[0];
                }
                Locomotive locomotive = null;
                // Only the first locomotive id is looked up; if none are listed, locomotive stays
                // null and is passed on as null.
                if (panelDetails.getLocomotives().length > 0) {
                    locomotive = DictionaryManager.findLocomotive(panelDetails.getLocomotives()[0]);
                }
                // The junction station id is matched by SLK code; an unmatched code gives a null
                // station id rather than an error.
                final Station stationByCode = DictionaryManager.findStationByCode(DictionaryManager.StationCode.SlkCode, panelDetails.getJunctionStationId());
                String id;
                if (stationByCode != null) {
                    id = stationByCode.getId();
                }
                else {
                    id = null;
                }
                // Either the station id or the locomotive may be null here; the panel id always
                // comes from the captured panel.
                this.activity.checkKpdtAndTakeOver(id, locomotive, this.panel.getId());
                // Only the chosen entry is stored under currentPanelDetails, not the whole array.
                SettingsManager.saveSetting("currentPanelDetails", GsonHelper.getGson().toJson(panelDetails));
            }
            else {
                ToastHelper.showMessage("Nie udało się pobrać szczegółów panelu");
            }
            // This runs after both branches, so a null or empty array also replaces the panel's
            // details and is saved with it.
            this.panel.setPanelDetails(allDetails);
            SettingsManager.saveSetting("currentPanel", GsonHelper.getGson().toJson(this.panel));
            this.activity.panelIdView.setText(String.valueOf(this.panel.getId()));
        }
        catch (Exception ex) {
            // Any exception from the lookups, the JSON conversion or the view update becomes an
            // error toast; settings already written before it stay written.
            ToastHelper.showError(ex.getMessage());
            ex.printStackTrace();
        }
    }
}

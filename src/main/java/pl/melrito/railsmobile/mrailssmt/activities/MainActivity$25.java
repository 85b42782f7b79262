/*
 * Confirms the end of an R7 run. When an end station has been chosen in the activity, it ends the
 * document with the current time and that station. It opens a KPH document if the run ended
 * somewhere other than the document's destination, shows a run-end message and clears the chosen
 * station. If worktime codes exist, it also sends the R7 end worktime code. Without an end station
 * it only asks the user to pick one.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.config.WCPWorktimeTypeCodesForActions;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.R7CSDocumentManager;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7DocumentBase;
import pl.melrito.railsmobile.mrailssmt.R;

class MainActivity$25 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final R7DocumentBase doc;
    final WCPWorktimeTypeCodesForActions actions;
    final String documentId;
    final String trainNo;
    
    MainActivity$25(final MainActivity activity, final String documentId, final String trainNo, final R7DocumentBase doc, final WCPWorktimeTypeCodesForActions actions) {
        this.activity = activity;
        this.documentId = documentId;
        this.trainNo = trainNo;
        this.doc = doc;
        this.actions = actions;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // endStationId is set by the station choice listeners; null or empty means no station has
        // been chosen yet.
        if (this.activity.endStationId != null && !this.activity.endStationId.equals("")) {
            R7CSDocumentManager.endDocument(this.documentId, this.trainNo, new Date(System.currentTimeMillis()), this.activity.endStationId);
            // Example: a document bound for station A but ended at station B opens a KPH document
            // with B.
            if (!this.doc.getToStationId().equals(this.activity.endStationId)) {
                this.activity.openKphDocument(this.documentId, this.activity.endStationId);
            }
            ToastHelper.showMessage(this.activity.getString(R.string.r7_listActivity_msg_runEnd));
            // After clearing, a second confirm without a new station choice shows the pick-station
            // prompt instead.
            this.activity.endStationId = null;
            if (this.actions != null) {
                this.activity.sendWcpWorktime(this.actions.getR7EndWCPWorkTimeCode(), this.actions.getR7EndWCPWorkTimeInBackground(), true);
            }
        }
        else {
            ToastHelper.showMessage(this.activity.getString(R.string.r7_pickEndStation));
        }
    }
}

/*
 * Dialog confirmation that saves a document and, when an R7 document is present, fetches schedules
 * for its panel's route. The saved document is then handed to updateR7Document.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.TrainScheduleManager;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7DocumentBase;

class MainActivity$5 implements DialogInterface.OnClickListener {
    final R7DocumentBase doc;
    final Document document;
    final MainActivity activity;
    
    MainActivity$5(final MainActivity activity, final Document document, final R7DocumentBase doc) {
        this.activity = activity;
        this.document = document;
        this.doc = doc;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        DocumentManager.save(this.document);
        // doc may be null; the document is still saved and passed on, and only the schedule fetch
        // is skipped.
        if (this.doc != null) {
            TrainScheduleManager.fetchSchedulesForRoute(this.doc.getPanelId());
        }
        this.activity.updateR7Document(this.document, false);
    }
}

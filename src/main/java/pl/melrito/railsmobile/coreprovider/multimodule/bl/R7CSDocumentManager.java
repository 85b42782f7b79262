/*
 * Records the start and end of an R7CS document. Each call builds an R7CSDocument for the current
 * user and wraps its JSON in a generic Document of type "R7CS" with status 0. It sends that
 * Document through DocumentManager, updates the local document's status and stores the station
 * name in settings. The end call also copies the currentR7Id and currentR7LocalDocumentId settings
 * to their last-R7 keys and then deletes them. Both calls need a current user in UserContext,
 * since its login is read twice.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.bl;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.R7ChangeStatusTypes;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7CSDocument;

public class R7CSDocumentManager {


    public static void startDocument(String localDocumentId, String documentR7Id, Date actionDate, String trainCarsFromR8, String tractionVehiclesFromR8, String remarks, String startStationName) {
        // A null actionDate falls back to the current time. The boolean argument is true here and
        // false in endDocument; it is the only flag that tells the two records apart.
        R7CSDocument document = new R7CSDocument(documentR7Id, localDocumentId, actionDate != null ? actionDate : new Date(System.currentTimeMillis()), UserContext.getCurrentUser().getLogin(), true, trainCarsFromR8, tractionVehiclesFromR8, remarks, startStationName);

        Document doc = new Document();
        doc.setDetailsContent(GsonHelper.getGson().toJson(document));
        doc.setId("");
        doc.setNo("");
        doc.setType("R7CS");
        doc.setStatus(0);
        doc.setCreateBy(UserContext.getCurrentUser().getLogin());
        doc.setCreateDate(new Date(System.currentTimeMillis()));

        DocumentManager.send(doc);

        // Start and end calls on the same local id move its status from StartStatus to EndStatus,
        // in that order.
        DocumentManager.updateStatus(localDocumentId, R7ChangeStatusTypes.StartStatus.getValue());

        SettingsManager.saveSetting("R7StartStation", startStationName);


    }

    public static void endDocument(String localDocumentId, String documentR7Id, Date actionDate)
    {
        // Passes null as the end station, and that null is also what gets saved under
        // R7EndStation.
        endDocument(localDocumentId, documentR7Id, actionDate, null);
    }

    public static void endDocument(String localDocumentId, String documentR7Id, Date actionDate, String endStationName) {
        // Unlike startDocument, this record carries no train cars, traction vehicles or remarks,
        // only the end station.
        R7CSDocument document = new R7CSDocument(documentR7Id, localDocumentId, actionDate == null ? new Date(System.currentTimeMillis()) : actionDate, UserContext.getCurrentUser().getLogin(), false, endStationName);

        Document doc = new Document();
        doc.setDetailsContent(GsonHelper.getGson().toJson(document));
        doc.setId("");
        doc.setNo("");
        doc.setType("R7CS");
        doc.setStatus(0);
        doc.setCreateBy(UserContext.getCurrentUser().getLogin());
        doc.setCreateDate(new Date(System.currentTimeMillis()));

        DocumentManager.send(doc);

        DocumentManager.updateStatus(localDocumentId, R7ChangeStatusTypes.EndStatus.getValue());

        SettingsManager.saveSetting("R7EndStation", endStationName);

        // These copies must run before the deletes below; otherwise the last-R7 keys would receive
        // whatever getSettingValue returns for a missing key.
        SettingsManager.saveSetting("lastR7Id", SettingsManager.getSettingValue("currentR7Id"));
        SettingsManager.saveSetting("lastR7LocalDocumentId", SettingsManager.getSettingValue("currentR7LocalDocumentId"));

        SettingsManager.deleteSetting("currentR7LocalDocumentId");
        SettingsManager.deleteSetting("currentR7Id");
    }
}

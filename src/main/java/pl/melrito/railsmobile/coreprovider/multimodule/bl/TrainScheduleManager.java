/*
 * Downloads and stores train schedules for panels. scheduleForPanels sends one info API request
 * per usable panel, and fetchSchedulesForRoute sends one request for a whole panel id. Every
 * schedule received goes through saveSchedule, which clears the day's stored routes, saves the new
 * routes, stamps a download date, saves the schedule and starts the PDF download. Requests are
 * asynchronous, so saving happens in callbacks after the public method has returned.
 * findPanelForPerson works apart from the rest: it picks the single panel on which a person
 * appears as driver, auditor or manager.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.bl;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.api.providers.BusinessApiProvider;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.bl.FileManager;
import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.enums.DownloadDocumentType;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;

public class TrainScheduleManager {

    /**
     * Panels that are null or lack a day id or train number are skipped. The array itself must not
     * be null, because the for-each loop would throw.
     */
    public static void scheduleForPanels(PanelDetails[] panels) {
        for (PanelDetails p : panels) {
            if (p == null || p.getTrainScheduleDayId() == null || p.getTrainNo() == null)
                continue;

            // Each panel starts its own request, so two panels with the same day id fetch and save
            // that day twice.
            requestSchedule(p.getTrainScheduleDayId());
        }
    }

    private static void requestSchedule(final int trainScheduleDayId) {
        // The day id is sent as JSON, so for 123 Gson produces the text "123".
        BusinessApiProvider.getInstance().getInfoApi().GetInfo("RUT", "TrainScheduleWithTrainRoute", GsonHelper.getGson().toJson(trainScheduleDayId))
                .enqueue(new RailsGenericInfoCallback<TrainSchedule>(TrainSchedule.class) {
                    @Override
                    public void onData(TrainSchedule item) {
                        // The day id captured from the request, not the one in the response,
                        // becomes the PDF request parameter in saveSchedule.
                        saveSchedule(item, trainScheduleDayId);
                    }

                    @Override
                    public void onGenericResult(GenericResponse<Object> response) {
                        // A non-data result shows a fixed message rather than the response text,
                        // unlike fetchSchedulesForRoute.
                        ToastHelper.showMessage("Błąd pobierania rozkładu pociągu");
                    }
                });
    }

    static void saveSchedule(TrainSchedule schedule, int trainScheduleDayId) {
        // A null schedule is ignored, with no message.
        if (schedule == null) return;

        // Both removal calls use the schedule's own day id and run before saveTrainRoutes, so old
        // routes of that day are gone before the new ones are written.
        DictionaryManager.removeTrainRoutesByDay(schedule.getTrainScheduleDayId());

        DictionaryManager.deleteTrainRoutesByDay(schedule.getTrainScheduleDayId());
        DictionaryManager.saveTrainRoutes(schedule.getTrainRoutes());

        // The download date is set to the current time just before saving, so the stored schedule
        // carries it.
        schedule.setDownloadDate(Calendar.getInstance().getTime());

        DictionaryManager.saveTrainSchedule(schedule);

        // The day id argument is sent as the request parameter. The next id uses skrjId when it is
        // set and falls back to the schedule id otherwise.
        FileManager.downloadFileToContext("RUT", "TrainSchedulePdf", String.valueOf(trainScheduleDayId), DownloadDocumentType.TrainSchedule, schedule.getFileName(), ContextHelper.getRailsAppContext(), String.valueOf(schedule.getSkrjId() != null ? schedule.getSkrjId() : schedule.getId()), schedule.getTrainString());
    }

    public static void fetchSchedulesForRoute(Integer panelId) {
        // A null panel id sends nothing.
        if (panelId == null) return;

        // The progress dialog callback is built on the application context taken from
        // ContextHelper.
        RailsGenericInfoWithProgressDialogCallback<TrainSchedule[]> callback = new RailsGenericInfoWithProgressDialogCallback<TrainSchedule[]>(TrainSchedule[].class, ContextHelper.getRailsAppContext()) {
            @Override
            public void onData(TrainSchedule[] schedules) {
                try {
                    // A null or empty array returns without any message.
                    if (schedules == null || schedules.length == 0)
                        return;

                    for (TrainSchedule schedule : schedules) {
                        // Here the day id comes from each schedule itself, since the response is
                        // an array and no single day id was requested.
                        saveSchedule(schedule, schedule.getTrainScheduleDayId());
                    }

                } catch (Exception ex) {
                    // An exception from any schedule ends the loop, so later schedules in the
                    // array are not saved. The exception message is shown and the stack trace is
                    // printed.
                    ToastHelper.showError(ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGenericResult(GenericResponse<Object> response) {
                // The response's own message is shown as is.
                ToastHelper.showMessage(response.getMessage());
            }
        };

        InfoManager.getInfo("RUT", "TrainSchedulesWithTrainRouteForPanel", GsonHelper.getGson().toJson(panelId), callback);
    }

    /**
     * Returns the only panel on which personId is listed as a driver, auditor or manager. It
     * returns null at once when a second match appears, and also returns null when nothing
     * matches. Each role group is checked on its own, so a person who is both driver1 and auditor1
     * of the same panel matches twice: the driver check stores that panel, and the auditor check
     * then returns null. The panels array and its elements must not be null.
     */
    public static PanelDetails findPanelForPerson(PanelDetails[] panels, String personId) {
        PanelDetails foundPanel = null;

        List<String> drivers = new ArrayList<>();
        List<String> auditors = new ArrayList<>();
        List<String> managers = new ArrayList<>();

        for (PanelDetails detail : panels) {
            // The lists are reused across panels and cleared each time, so names from one panel
            // never carry into the next.
            drivers.clear();

            // TextUtils.isEmpty skips null and empty names, and the contains check keeps a
            // repeated name from being added twice.
            if (!TextUtils.isEmpty(detail.getDriver1()) && !drivers.contains(detail.getDriver1()))
                drivers.add(detail.getDriver1());

            if (!TextUtils.isEmpty(detail.getDriver2()) && !drivers.contains(detail.getDriver2()))
                drivers.add(detail.getDriver2());

            if (!TextUtils.isEmpty(detail.getDriver3()) && !drivers.contains(detail.getDriver3()))
                drivers.add(detail.getDriver3());

            if (!TextUtils.isEmpty(detail.getDriver4()) && !drivers.contains(detail.getDriver4()))
                drivers.add(detail.getDriver4());

            if (!drivers.isEmpty() && drivers.contains(personId)) {
                if (foundPanel != null) return null;

                foundPanel = detail;
            }

            auditors.clear();

            if (!TextUtils.isEmpty(detail.getAuditor1()) && !auditors.contains(detail.getAuditor1()))
                auditors.add(detail.getAuditor1());

            if (!TextUtils.isEmpty(detail.getAuditor2()) && !auditors.contains(detail.getAuditor2()))
                auditors.add(detail.getAuditor2());


            if (!auditors.isEmpty() && auditors.contains(personId)) {
                if (foundPanel != null) return null;

                foundPanel = detail;
            }


            managers.clear();

            if (!TextUtils.isEmpty(detail.getManager1()) && !managers.contains(detail.getManager1()))
                managers.add(detail.getManager1());


            // A single manager slot is checked, in the same way as the driver and auditor groups
            // above.
            if (!managers.isEmpty() && managers.contains(personId)) {
                if (foundPanel != null) return null;

                foundPanel = detail;
            }

        }

        return foundPanel;
    }
}

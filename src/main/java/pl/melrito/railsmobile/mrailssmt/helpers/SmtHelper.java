/*
 * Supplies the SMT status catalogue and the flow for stamping and sending a status update.
 * loadStatusMap reads stored dictionary JSON or falls back to a built-in list, links each child
 * status to its parent, and reorders the map so each group's children come just before their
 * parent. getStatus and getStatusesForType rebuild that map on every call, and getStatusesForType
 * flattens it into a selectable list filtered by object type. showDateTimePicker chains a date
 * dialog into a time dialog, writes the chosen moment onto a QmcUpdateStatuses, and can pass it to
 * saveStatusesDocument, which wraps it in an SMT document for DocumentManager.
 */
package pl.melrito.railsmobile.mrailssmt.helpers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;
import pl.melrito.railsmobile.mrailssmt.dto.SmtDocumentContent;
import pl.melrito.railsmobile.mrailssmt.dto.SmtStatus;
import pl.melrito.railsmobile.mrailssmt.enums.SmtObjectType;

public class SmtHelper {

    /**
     * Builds the fallback catalogue as new objects on every call, so callers may mutate them. Each
     * entry takes an id, a name, four flags and a parent id. A null parent id marks a top-level
     * status, and a non-null one points at another id in this list, such as 9 and 10 under 2, or
     * 32 to 42 under 11.
     */
    private static SmtStatus[] defaultStatuses() {
        List<SmtStatus> result = new ArrayList<SmtStatus>();

        result.add(new SmtStatus(1, "JAZDA ŁADOWNY", true, true, true, true, null));
        result.add(new SmtStatus(2, "JAZDA PRÓŻNY", true, true, true, true, null));

        result.add(new SmtStatus(9, "DOJAZD", true, true, true, true, 2));
        result.add(new SmtStatus(10, "POWRÓT", true, true, true, true, 2));

        result.add(new SmtStatus(3, "JAZDA LUZEM", true, true, true, false, null));

        result.add(new SmtStatus(30, "DOJAZD", true, true, true, false, 3));
        result.add(new SmtStatus(31, "POWRÓT", true, true, true, false, 3));

        result.add(new SmtStatus(4, "PRACA MANEWROWA", true, true, false, false, null));

        result.add(new SmtStatus(5, "ZWYKŁA", true, true, false, false, 4));
        result.add(new SmtStatus(6, "ZDALNA", true, true, false, false, 4));

        result.add(new SmtStatus(7, "ZAŁADUNEK", true, true, true, true, null));
        result.add(new SmtStatus(8, "ROZŁADUNEK", true, true, true, true, null));

        result.add(new SmtStatus(11, "POSTÓJ PLANOWANY", true, true, true, true, null));

        result.add(new SmtStatus(32, "OCZEKIWANIE NA PRACĘ", true, true, false, false, 11));
        result.add(new SmtStatus(33, "PRZYGOTOWANIE DO JAZDY", true, true, true, true, 11));
        result.add(new SmtStatus(34, "GOTOWOŚĆ DO JAZDY", true, true, true, true, 11));
        result.add(new SmtStatus(35, "GRZANIE", true, true, false, false, 11));
        result.add(new SmtStatus(36, "TANKOWANIE", true, true, false, false, 11));
        result.add(new SmtStatus(37, "POGOTOWIE", true, true, false, false, 11));
        result.add(new SmtStatus(38, "OCZEKIWANIE NA ZAŁADUNEK", true, true, true, true, 11));
        result.add(new SmtStatus(39, "OCZEKIWANIE NA ROZŁADUNEK", true, true, true, true, 11));
        result.add(new SmtStatus(40, "PODMIANA DRUŻYNY TRAKCYJNEJ", true, true, true, true, 11));
        result.add(new SmtStatus(41, "BRAK PRZEPUSTOWOŚCI PKP PLK", true, true, true, true, 11));
        result.add(new SmtStatus(42, "INNY", true, true, true, true, 11));

        result.add(new SmtStatus(12, "POSTÓJ NIEPLANOWANY", true, true, true, true, null));

        result.add(new SmtStatus(13, "OCZEKIWANIE NA ZAŁADUNEK", true, true, true, true, 12));
        result.add(new SmtStatus(14, "OCZEKIWANIE NA ROZŁADUNEK", true, true, true, true, 12));
        result.add(new SmtStatus(15, "PODMIANA DRUŻYNY TRAKCYJNEJ", true, true, true, true, 12));
        result.add(new SmtStatus(16, "BRAK PRZEPUSTOWOŚCI PKP PLK", true, true, true, true, 12));
        result.add(new SmtStatus(17, "AWARIA INFRASTRUKTURY", true, true, true, true, 12));
        result.add(new SmtStatus(43, "AWARIA SKŁADU", false, false, true, false, 12));
        result.add(new SmtStatus(44, "INNY", true, true, true, true, 12));

        result.add(new SmtStatus(18, "JAZDA Z DOMU DO PRACY", false, true, false, false, null));
        result.add(new SmtStatus(19, "JAZDA Z HOTELU DO PRACY", false, true, false, false, null));
        result.add(new SmtStatus(20, "JAZDA Z PRACY DO DOMU", false, true, false, false, null));
        result.add(new SmtStatus(21, "JAZDA Z PRACY DO HOTELU", false, true, false, false, null));
        result.add(new SmtStatus(22, "SZKOLENIE", false, true, false, false, null));
        result.add(new SmtStatus(23, "EGZAMIN", false, true, false, false, null));
        result.add(new SmtStatus(24, "POUCZENIE", false, true, false, false, null));
        result.add(new SmtStatus(25, "POGOTOWIE", false, true, false, false, null));
        result.add(new SmtStatus(26, "OCZEKIWANIE NA POCIĄG", false, true, false, false, null));
        result.add(new SmtStatus(27, "OCZEKIWANIE NA TAKSÓWKĘ", false, true, false, false, null));

        // The list order becomes the map's initial insertion order.
        return result.toArray(new SmtStatus[result.size()]);
    }

    /**
     * Declared as HashMap but built as a LinkedHashMap, so iteration follows insertion order, and
     * getStatusesForType shows statuses in that order. Each call re-reads and re-parses the
     * source, so it returns new status objects.
     */
    public static HashMap<Integer, SmtStatus> loadStatusMap() {
        HashMap<Integer, SmtStatus> result = new LinkedHashMap<Integer, SmtStatus>();

        try {
            // Falls back to the built-in list when no dictionary content is stored
            String content = DictionaryManager.getMdSmtContent();
            // Any non-null content is parsed as a JSON array of statuses. If parsing yields null,
            // the check below leaves the map empty.
            SmtStatus[] statuses = content != null
                    ? GsonHelper.getGson().fromJson(content, SmtStatus[].class)
                    : defaultStatuses();

            if (statuses != null) {
                List<SmtStatus> children = new ArrayList<SmtStatus>();
                // The first pass indexes every status by id. A repeated id replaces the earlier
                // object but keeps the earlier position, because a put on an existing key does not
                // change LinkedHashMap order.
                for (SmtStatus status : statuses) {

                    if (status.getParentId() != null)
                        children.add(status);

                    result.put(status.getId(), status);

                }

                // Moving the child and then the parent to the end groups each family as its
                // children followed by the parent. With the defaults, child 9 gives ...,9,2, and
                // child 10 then gives ...,9,10,2. The final order starts with the unparented
                // 1,7,8,18–27, followed by 9,10,2,30,31,3,5,6,4 and so on.
                for (SmtStatus child : children) {

                    SmtStatus father = result.get(child.getParentId());
                    // A child whose parent id is absent keeps its place and gets no parent link.
                    if (father != null) {
                        father.setIsParent(true);
                        child.setParent(father);

                        // Re-insert to move child, then parent, to the end of the insertion order
                        result.remove(child.getId());
                        result.put(child.getId(), child);

                        result.remove(father.getId());
                        result.put(father.getId(), father);
                    }

                }
            }
        } catch (Exception ignored) {
        }
        // Any exception while reading, parsing or linking is swallowed, so the caller gets
        // whatever was filled in so far, possibly an empty map.
        return result;
    }

    /**
     * Id 0 returns an empty status without loading the catalogue. Any other id reloads the whole
     * map and yields null when no status has that id.
     */
    public static SmtStatus getStatus(int id) {

        if (id == 0)
            return new SmtStatus();

        return loadStatusMap().get(id);
    }

    public static SmtStatus[] getStatusesForType(SmtObjectType smtObjectType) {
        // A freshly loaded map is needed because the loop rewrites names in place. Reused objects
        // would get the parent prefix added again on each call.
        HashMap<Integer, SmtStatus> statuses = loadStatusMap();
        SmtStatus[] smtStatuses = statuses.values().toArray(new SmtStatus[statuses.size()]);

        List<SmtStatus> statusesForType = new ArrayList<SmtStatus>();
        // The placeholder with id -1 always comes first, whatever the type.
        statusesForType.add(new SmtStatus(-1, "BRAK", true, true, true, true, null));
        for (SmtStatus smtStatus : smtStatuses) {

            // Parents act only as group headers and are never offered; their children appear in
            // their place.
            if (!smtStatus.getIsParent()) {
                if (smtStatus.getParentId() != null) {
                    // Child names become "parent - child", for example status 9 under 2 reads
                    // "JAZDA PRÓŻNY - DOJAZD".
                    String concatName = smtStatus.getParent().getName() + " - " + smtStatus.getName();
                    smtStatus.setName(concatName);
                }

                // Each branch tests only the flag for the requested type, so a status with that
                // flag false is left out.
                switch (smtObjectType) {
                    case Locomotive:
                        if (smtStatus.getIsForLocomotive())
                            statusesForType.add(smtStatus);
                        break;
                    case Traincar:
                        if (smtStatus.getIsForTraincar())
                            statusesForType.add(smtStatus);
                        break;
                    case Worker:
                        if (smtStatus.getIsForWorker())
                            statusesForType.add(smtStatus);
                        break;
                    case Document:
                        if (smtStatus.getIsForDocument())
                            statusesForType.add(smtStatus);
                        break;
                }
            }

        }
        return statusesForType.toArray(new SmtStatus[statusesForType.size()]);
    }

    /**
     * Both dialogs start at the current moment. Only when both are confirmed is the date stored,
     * optionally sent, and afterRunnable run. Cancelling either dialog leaves smtStatuses
     * untouched.
     */
    public static void showDateTimePicker(final Context context, final QmcUpdateStatuses smtStatuses, final boolean sendStatusesDocument, final Runnable afterRunnable) {
        // Both listeners share one calendar, so the time step builds on the date picked first.
        // Seconds and milliseconds stay those of the moment this method was called.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateDialogListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                // A single-element array lets the anonymous listener reassign the date. Its
                // initial value is replaced straight away.
                final Date[] qmcDate = {new Date()};

                qmcDate[0] = myCalendar.getTime();
                TimePickerDialog.OnTimeSetListener timeDialogListener = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        myCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        myCalendar.set(Calendar.MINUTE, minute);
                        qmcDate[0] = myCalendar.getTime();

                        // The date is set before sending so the serialized document carries the
                        // chosen time.
                        smtStatuses.setStatusDate(qmcDate[0]);
                        if (sendStatusesDocument) {
                            saveStatusesDocument(smtStatuses);
                            ToastHelper.showMessage("Trwa wysyłanie na serwer");
                        }

                        // This runs after saveStatusesDocument returns, whether or not a document
                        // was sent.
                        if (afterRunnable != null)
                            afterRunnable.run();
                    }
                };
                // The final true shows the time picker in 24-hour format, preset to the current
                // hour and minute.
                new TimePickerDialog(context, timeDialogListener, myCalendar
                        .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true)
                        .show();
            }
        };
        new DatePickerDialog(context, dateDialogListener, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Wraps the statuses in two layers of JSON. The statuses become the content string of an
     * SmtDocumentContent, and that object is serialized again into the document details, so
     * readers must decode twice.
     */
    static void saveStatusesDocument(QmcUpdateStatuses smtStatuses) {
        SmtDocumentContent smtDocumentContent = new SmtDocumentContent();
        smtDocumentContent.setTypeId(3);
        smtDocumentContent.setContent(GsonHelper.getGson().toJson(smtStatuses, QmcUpdateStatuses.class));
        // Needs a current user; the same login is recorded as creator on both layers.
        smtDocumentContent.setCreatedBy(UserContext.getCurrentUser().getLogin());

        Document smtDocument = new Document();
        smtDocument.setDetailsContent(GsonHelper.getGson().toJson(smtDocumentContent, SmtDocumentContent.class));
        smtDocument.setType("SMT");
        smtDocument.setNo("");
        smtDocument.setStatus(0);
        smtDocument.setCreateBy(UserContext.getCurrentUser().getLogin());
        // The create date is the send time, not the status date chosen in the picker.
        smtDocument.setCreateDate(Calendar.getInstance().getTime());

        DocumentManager.send(smtDocument);
    }


}

/*
 * Reads and writes the app's entities through its content provider, using only static methods.
 * Each find method takes an entity URI from MRailsEntityTypes and queries it through the
 * application context's ContentResolver. It turns the cursor rows into DTOs built from the cursor,
 * or into plain strings, and closes the cursor before returning a list, a map or a single object.
 * The write methods take ContentValues from the DTOs, or build them, and send them to the same
 * URIs with insert, bulkInsert, update or delete. MRailsEntityTypes holds the numeric code and
 * path of each URI under one authority, and its static code map is the only shared state.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.DownloadFile;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Setting;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainRoute;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * Selection strings and arguments are passed to the provider unchanged, with each ? filled from
 * selectionArgs in order. When the cursor is null, a finder returns an empty result, a blank
 * Locomotive or null rather than throwing.
 */
public class ContentResolverHelper {

    /**
     * Index of a column that is present and not NULL in the cursor's current row, else -1. The
     * dictionary rows read their columns by name through it.
     */
    public static int findColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    /**
     * Returns all matching stations with every column, ordered by Name. The cursor stays on each
     * row while the Station constructor reads it, which is why moveToNext comes after the add.
     */
    public static List<Station> findStations(String selection, String[] selectionArgs) {

        List<Station> stations = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.StationsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                "Name");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list comes back.
            while (!query.isAfterLast()) {
                Station entity = new Station(query);
                stations.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return stations;
    }

    /**
     * Same walk as findStations but with no sort order, so rows arrive in whatever order the
     * provider returns them.
     */
    public static List<Worker> findWorkers(String selection, String[] selectionArgs) {

        List<Worker> entities = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.WorkersCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                null);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Worker entity = new Worker(query);
                entities.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    public static List<Locomotive> findLocomotives(String selection, String[] selectionArgs) {

        List<Locomotive> entities = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.LocomotivesCode.getUri();
        // The projection names the table aliases l and ls, so the query behind the locomotive URI
        // has to define them. The single string yields every l column plus the Value column of ls,
        // and rows are ordered by No.
        Cursor query = cr.query(
                uri,
                new String[] { "l.*,ls.Value" },
                selection,
                selectionArgs,
                "No");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Locomotive entity = new Locomotive(query);
                entities.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    /**
     * Looks up one locomotive by number. When nothing matches, or the cursor is null, it returns a
     * blank Locomotive from the no-argument constructor instead of null. With several matches only
     * the first row is read.
     */
    public static Locomotive findLocomotiveByNo(String locoNo) {

        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.LocomotivesCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                "No = ?",
                new String[] { locoNo },
                null);

        Locomotive entity = new Locomotive();
        if (query != null) {
            if (query.moveToFirst()) {
                entity = new Locomotive(query);
            }
            query.close();
        }
        return entity;
    }

    /**
     * Train cars ordered by Id.
     */
    public static List<TrainCar> findTrainCars(String selection, String[] selectionArgs) {

        List<TrainCar> entities = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.TrainCarsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                "Id");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                TrainCar entity = new TrainCar(query);
                entities.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    /**
     * Dictionary rows ordered by their Value column.
     */
    public static List<Dictionary> findDictionaries(String selection, String[] selectionArgs) {

        List<Dictionary> dictionaries = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DictionariesCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                "Value");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Dictionary dictionary = new Dictionary(query);
                dictionaries.add(dictionary);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return dictionaries;
    }

    public static List<Defect> findDefects(String selection, String[] selectionArgs) {

        List<Defect> defects = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DefectsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                null);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Defect entity = new Defect(query);
                defects.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return defects;
    }

    /**
     * Collects the distinct location names of the defects that match the selection, one string per
     * group.
     */
    public static List<String> findDefectLocations(String selection, String[] selectionArgs) {

        List<String> locations = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DefectsCode.getUri();
        Cursor query = cr.query(
                uri,
                new String[] {"DISTINCT LocationName"},
                selection + ") GROUP BY (LocationName", //ostatnia kolumna jest cześcią zapytania
                selectionArgs,
                null);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                // Only one column is requested, so index 0 is the location name.
                locations.add(query.getString(0));
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return locations;
    }

    public static List<Product> findProducts(String selection, String[] selectionArgs) {

        List<Product> products = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.ProductsCode.getUri();
        // The * projection requests every column, as a null projection would, and rows come back
        // ordered by Name.
        Cursor query = cr.query(
                uri,
                new String[] {"*"},
                selection,
                selectionArgs,
                "Name");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Product entity = new Product(query);
                products.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return products;
    }

    /**
     * Saves a document, choosing between update and insert from its creation stamp. Example:
     * LocalId A1 with no create date updates the row whose LocalId is A1. No create date and no
     * LocalId gets a new id and is inserted. A set create date and creator is inserted as is. The
     * method returns the Integer row count from update, or the Uri (possibly null) from insert, so
     * callers must check the type.
     */
    public static Object saveDocument(Document doc) {

        // A null document or an empty type stops the save before anything reaches the provider.
        if(doc == null) {
            throw new NullPointerException("saveDocument(doc) doc is null");
        }

        if(doc.getType() == null || doc.getType().equals(""))
            throw new IllegalArgumentException("Doc not have type ! ");

        boolean isUpdate;

        // A create date that is null or under 10 ms past the epoch, or a missing creator, marks a
        // document whose stamp has not been set yet.
        if(doc.getCreateDate() == null || (doc.getCreateDate().getTime() < 10) || (doc.getCreateBy() == null)) {
            // Only such unstamped documents can take the update path, and only when they already
            // carry a LocalId.
            if ((doc.getLocalId() != null) && !(doc.getLocalId().equals(""))) {
                isUpdate = true;
            } else {
                isUpdate = false;
                doc.setLocalId(Document.CreateNewDocumentID());
            }
            // The stamp is written on both paths, so an update also replaces the stored create
            // date with the current time. The creator stays null when no user is logged in.
            doc.setCreateDate(new Date(System.currentTimeMillis()));
            if (UserContext.getCurrentUser() != null)
                doc.setCreateBy(UserContext.getCurrentUser().getLogin());

        } else {
            // A document that already has both a create date and a creator is always inserted,
            // even when it has a LocalId.
            isUpdate = false;
        }

        PsLog.debug("saveDocument","Start insert");
        if(isUpdate) {
            return ContextHelper.getAppContext().getContentResolver().update(
                    MRailsEntityTypes.DocumentsCode.getUri(),
                    doc.getContentValues(),
                    "LocalId=?" ,
                    new String[]{Objects.toString(doc.getLocalId())});
        } else {
            Uri insertedUri = ContextHelper.getAppContext().getContentResolver().insert(MRailsEntityTypes.DocumentsCode.getUri(), doc.getContentValues());
            // A null Uri is only logged and is still returned to the caller rather than raised as
            // an error.
            if(insertedUri == null) {
                PsLog.debug("saveDocument","Inserted uri is null");
            }
            else {
                PsLog.debug("saveDocument","Inserted uri:" + insertedUri);
            }
            return insertedUri;
        }
    }

    /**
     * Returns the first document whose LocalId matches, or null when none does or the cursor is
     * null.
     */
    public static Document findDocumentByLocalId(String LocalId) {
        Document retDoc = null;

        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DocumentsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                "LocalId = ?",
                new String[] { LocalId },
                null);

        if (query != null) {
            if (query.moveToFirst()) {
                retDoc = new Document(query);
            }
            query.close();
        }

        return retDoc;
    }

    /**
     * Passes columns, selection and sortOrder straight to the query. Null columns request every
     * column, and a null sortOrder leaves the order to the provider.
     */
    public static List<Document> findDocuments(String selection, String[] selectionArgs, String sortOrder, String[] columns) {

        List<Document> docs = new ArrayList<>();

        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DocumentsCode.getUri();

        Cursor query = cr.query(
                uri,
                columns,
                selection,
                selectionArgs,
                sortOrder);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                Document doc = new Document(query);
                docs.add(doc);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return docs;
    }

    /**
     * Applies the raw values to every document row matching the selection; the affected row count
     * is discarded.
     */
    public static void updateDocuments(ContentValues entity, String selection, String[] selectionArgs) {

        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.DocumentsCode.getUri();

        cr.update(uri, entity, selection, selectionArgs);
    }

    /**
     * Reads settings into a key/value map from columns 0 and 1 by position, because the projection
     * is null, so the table's first two columns must be the key and the value. Rows with a NULL in
     * either column are skipped. With duplicate keys, the later row in Id order wins.
     */
    public static Map<String, String> findSettings(String selection, String[] selectionArgs) {

        Map<String, String> entities = new HashMap<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.SettingsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                "Id");

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                if(!query.isNull(0) && !query.isNull(1))
                    entities.put(query.getString(0), query.getString(1));
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    /**
     * Returns the setting with that Id, or null when there is none.
     */
    public static Setting findSettingById(String Id) {

        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.SettingsCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                "Id = ?",
                new String[] { Id },
                null);

        Setting entity = null;
        if (query != null) {
            if (query.moveToFirst()) {
                entity = new Setting(query);
            }
            query.close();
        }
        return entity;
    }

    /**
     * Always calls insert, never update, with Id, Value and ModifyDate as epoch milliseconds. What
     * happens to an existing row with the same Id is left to the provider.
     */
    public static void saveSetting(String id, String value) {
        ContentValues values = new ContentValues(3);

        values.put("Id", id);
        values.put("Value", value);
        values.put("ModifyDate", DateHelpers.now().getTime());

        ContextHelper.getAppContext().getContentResolver().insert(MRailsEntityTypes.SettingsCode.getUri(), values);
    }

    public static List<TrainSchedule> findTrainSchedules(String selection, String[] selectionArgs) {

        List<TrainSchedule> entities = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.TrainScheduleCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                null);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                TrainSchedule entity = new TrainSchedule(query);
                entities.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    public static List<TrainRoute> findTrainRoutes(String selection, String[] selectionArgs) {

        List<TrainRoute> entities = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

        Uri uri = MRailsEntityTypes.TrainRouteCode.getUri();
        Cursor query = cr.query(
                uri,
                null,
                selection,
                selectionArgs,
                null);

        if (query != null) {
            // Move to the first row
            query.moveToFirst();
            while (!query.isAfterLast()) {
                TrainRoute entity = new TrainRoute(query);
                entities.add(entity);
                query.moveToNext();
            }
            // Close cursor
            query.close();
        }
        return entities;
    }

    /**
     * Returns the inserted row's Uri, or null, typed as Object. A null schedule throws when its
     * values are read.
     */
    public static Object insertTrainSchedule(TrainSchedule trainSchedule) {

        return ContextHelper.getAppContext().getContentResolver().insert(
                MRailsEntityTypes.TrainScheduleCode.getUri(),
                trainSchedule.getContentValues());
    }

    /**
     * Returns the number of deleted rows.
     */
    public static int deleteTrainSchedules(String selection, String[] selectionArgs) {

        return ContextHelper.getAppContext().getContentResolver().delete(
                MRailsEntityTypes.TrainScheduleCode.getUri(),
                selection,
                selectionArgs);
    }

    /**
     * All routes are converted before a single bulkInsert call, so a null element throws before
     * any row is sent. An empty array sends an empty batch, and the inserted count is discarded.
     */
    public static void insertTrainRoutes(TrainRoute[] trainRoutes) {

        if(trainRoutes == null) {
            throw new NullPointerException("trainRoute is null");
        }

        ContentValues[] cv = new ContentValues[trainRoutes.length];
        for(int i = 0; i < trainRoutes.length; i++) {
            cv[i] = trainRoutes[i].getContentValues();
        }
        ContextHelper.getAppContext().getContentResolver().bulkInsert(MRailsEntityTypes.TrainRouteCode.getUri(), cv);

    }

    public static int deleteTrainRoutes(String selection, String[] selectionArgs) {

        return ContextHelper.getAppContext().getContentResolver().delete(
                MRailsEntityTypes.TrainRouteCode.getUri(),
                selection,
                selectionArgs);
    }

    /**
     * Download files ordered by DownloadDate. Any exception is printed and the rows read up to
     * that point are returned, so a failure yields a partial or empty list rather than an error.
     */
    public static List<DownloadFile> findDownloadFiles(String selection, String[] selectionArgs) {

        List<DownloadFile> downloadFiles = new ArrayList<>();
        try {
            ContentResolver cr = ContextHelper.getAppContext().getContentResolver();

            Uri uri = MRailsEntityTypes.DownloadFileCode.getUri();
            Cursor query = cr.query(
                    uri,
                    null,
                    selection,
                    selectionArgs,
                    "DownloadDate");

            if (query != null) {
                // Move to the first row
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    DownloadFile downloadFile = new DownloadFile(query);
                    downloadFiles.add(downloadFile);
                    query.moveToNext();
                }
                // Close cursor
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadFiles;
    }

    /**
     * Matches the row by Id, converted to its string form for the ? argument.
     */
    public static void updateDownloadFile(DownloadFile downloadFile) {

        ContextHelper.getAppContext().getContentResolver().update(
                MRailsEntityTypes.DownloadFileCode.getUri(),
                downloadFile.getContentValues(),
                "Id = ?",
                new String[] {String.valueOf(downloadFile.getId())});
    }

    /**
     * Returns the inserted row's Uri, or null, typed as Object.
     */
    public static Object insertDownloadFile(DownloadFile downloadFile) {

        return ContextHelper.getAppContext().getContentResolver().insert(
                MRailsEntityTypes.DownloadFileCode.getUri(),
                downloadFile.getContentValues());
    }

    /**
     * Each constant pairs a unique code with a label. The code range decides the path shape in
     * getUriPath, and the label supplies the path text.
     */
    public enum MRailsEntityTypes {
        DocumentsCode(1, "Document"),
        StationsCode(4,"Station"),
        WorkersCode(5,"Worker"),
        LocomotivesCode(6, "Locomotive"),
        DictionariesCode(7, "Dictionary"),
        TrainCarsCode(8, "TrainCar"),
        DefectsCode(9, "Defect"),
        TracksCode(10, "Track"),
        ProductsCode(11, "Product"),
        WorkDevicesCode(12, "WorkDevice"),

        TrainScheduleCode(13, "TrainSchedule"),
        TrainRouteCode(14,"TrainRoute"),
        WosDocumentCode(15, "WosDocument"),
        SidingsDocumentCode(16, "SidingDocument"),
        SidingDocumentAttachmentsCode(17,"SidingDocumentAttachments"),
        NewsletterDocumentCode(18, "NewsletterDocument"),
        NewsletterDocumentAttachmentsCode(19, "NewsletterDocumentAttachments"),
        DownloadFileCode(20, "DownloadFile"),

        CompositionsCode(30, "Composition"),
        CompositionItemsCode(31, "CompositionItem"),

        SettingsCode(99, "Settings"),

        /**
         * uri: MRailsEntityTypes.MRailsEntityTypes.DocumentsCode/ID
        */
        DocumentIdCode(101, "Document"),
        StationIdCode(104, "Station"),
        WorkerIdCode(105, "Worker"),
        LocomotiveIdCode(106, "Locomotive"),
        DictionaryIdCode(107, "Dictionary"),

        DocumentsByTypeCode(201, "Document"),
        SynchronizeAll(301, "SynchronizeAll");

        // Static map.
        private static Map<Integer, MRailsEntityTypes> typesByCode = new HashMap<Integer, MRailsEntityTypes>();

        // Populate the map.
        static {
            // Enum constants exist before this static block runs, so values() is complete here.
            // Because the codes are unique, no map entry is overwritten.
            for (ContentResolverHelper.MRailsEntityTypes type : ContentResolverHelper.MRailsEntityTypes.values()) {
                ContentResolverHelper.MRailsEntityTypes.typesByCode.put(type.getCode(), type);
            }
        }

        private final int code;
        private String label;

        MRailsEntityTypes(int code, String label) {
            this.label = label;
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Lower-cases the label and adds a suffix by code range. DocumentsByTypeCode 201 gives
         * document/type/#, StationIdCode 104 gives station/#, and SettingsCode 99 gives settings.
         * The # stays in the path literally.
         */
        public String getUriPath() {
            if (code > 200)
                return label.toLowerCase() + "/type/#";
            else if (code > 100)
                return label.toLowerCase() + "/#";
            else
                return label.toLowerCase();
        }

        /**
         * Every entity shares the pl.melrito.railsmobile.provider authority; only the path
         * differs.
         */
        public Uri getUri() {
            return Uri.parse("content://pl.melrito.railsmobile.provider/" + getUriPath());
        }

        /**
         * Returns the label, not the constant name, so DocumentsCode, DocumentIdCode and
         * DocumentsByTypeCode all print Document.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}

/*
 * Keeps the local document store behind a set of static queries and updates, each passed to
 * ContentResolverHelper as a selection string with "?" placeholders and a matching array of bound
 * values. Most single-type queries also filter on CreateBy = the current user's login from
 * UserContext; the "AllUsers" variant, findByTypesAndStatuses, findByTypesAndSendStatuses and
 * findLatestOfType do not. Sending is a two-step hand-off: the document is marked and saved
 * locally, then a service in the main app is started with the document's local id.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;

public class DocumentManager {


    /**
     * The send status is set before saving so the stored row already reads ToSend when the service
     * started by sendByLocalId looks it up by local id.
     */
    public static void send(Document document) {
        document.setSendStatus(Document.DocumentSendStatus.ToSend);
        ContentResolverHelper.saveDocument(document);
        sendByLocalId(document.getLocalId());
    }

    public static List<Document> findByTypeAndStatus(String documentType, int status) {
        return findByTypeAndStatusSorted(documentType, status, null);
    }

    /**
     * The sort string is handed through unchanged as the ordering argument, so a null sort adds no
     * ordering of its own.
     */
    public static List<Document> findByTypeAndStatusSorted(String documentType, int status, String sort) {
        return ContentResolverHelper.findDocuments(
                "Type = ? and  Status =? and CreateBy = ?",
                new String[]{documentType, String.valueOf(status), UserContext.getCurrentUser().getLogin()},
                sort,
                null
        );
    }

    /**
     * Same filter as findByTypeAndStatusSorted without the CreateBy condition, so documents
     * created by any user match.
     */
    public static List<Document> findByTypeAndStatusAllUsers(String documentType, int status, String sort) {
        return ContentResolverHelper.findDocuments("Type = ? and  Status =? ", new String[]{documentType, String.valueOf(status)}, sort, null);
    }


    public static List<Document> findByTypesAndStatuses(String[] documentType, Integer[] status) {
        return findByTypesAndStatusesSorted(documentType, status, null);
    }

    /**
     * Matches on SendStatus rather than Status and passes no sort.
     */
    public static List<Document> findByTypesAndSendStatuses(String[] documentType, Integer[] status) {
        return ContentResolverHelper.findDocuments("Type in (" + placeholders(documentType.length) + ") and  SendStatus in (" + placeholders(status.length) + ")", inArgs(documentType, status), null, null);
    }

    /**
     * For types {"A","B"} and statuses {1,2} the selection becomes "Type in (?,?) and  Status in
     * (?,?)" with bound values A, B, 1, 2; an empty array yields an empty "in ()" list.
     */
    public static List<Document> findByTypesAndStatusesSorted(String[] documentType, Integer[] status, String sort) {
        return ContentResolverHelper.findDocuments("Type in (" + placeholders(documentType.length) + ") and  Status in (" + placeholders(status.length) + ")", inArgs(documentType, status), sort, null);
    }

    // Bound values for the "in" lists: types first, then statuses
    private static String[] inArgs(String[] documentType, Integer[] status) {
        // The order of the values must follow the order of the placeholders in the selection
        // string, which puts the type list before the status list.
        String[] args = new String[documentType.length + status.length];
        for (int i = 0; i < documentType.length; i++)
            args[i] = String.valueOf(documentType[i]);
        for (int i = 0; i < status.length; i++)
            args[documentType.length + i] = String.valueOf(status[i]);
        return args;
    }

    /**
     * Builds a comma-joined run of "?" marks, for example count 3 gives "?,?,?" and count 0 gives
     * an empty string.
     */
    private static String placeholders(int count) {
        String[] marks = new String[count];
        Arrays.fill(marks, "?");
        return TextUtils.join(",", marks);
    }


    /**
     * No status filter, so every document of this type created by the current user is returned.
     */
    public static List<Document> findByTypeForUser(String documentType, String sort) {
        return ContentResolverHelper.findDocuments("Type = ? and CreateBy = ?", new String[]{documentType, UserContext.getCurrentUser().getLogin()}, sort, null);
    }

    public static List<Document> findByTypeCreatedAfter(String documentType, Date date) {
        return findByTypeCreatedAfterSorted(documentType, date, null, false);
    }

    /**
     * The date is bound as its epoch milliseconds, so CreateDate is compared as a millisecond
     * value; with statusNotInNew true only rows whose SendStatus is 1 or more are kept.
     */
    public static List<Document> findByTypeCreatedAfterSorted(String documentType, Date date, String sort, boolean statusNotInNew) {
        if (statusNotInNew) {
            return ContentResolverHelper.findDocuments("Type = ? and  CreateDate > ? and CreateBy = ? and SendStatus >=1", new String[]{documentType, String.valueOf(date.getTime()), UserContext.getCurrentUser().getLogin()}, sort, null);
        } else
            return ContentResolverHelper.findDocuments("Type = ? and  CreateDate > ? and CreateBy = ?", new String[]{documentType, String.valueOf(date.getTime()), UserContext.getCurrentUser().getLogin()}, sort, null);
    }

    public static Document findByLocalId(String localId) {
        return ContentResolverHelper.findDocumentByLocalId(localId);
    }

    /**
     * Only the Status column is written, on every row whose LocalId matches.
     */
    public static void updateStatus(String localId, int status) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("Status", status);
        ContentResolverHelper.updateDocuments(contentValues, "LocalId = ?", new String[]{localId});
    }


    public static void save(Document document) {
        ContentResolverHelper.saveDocument(document);
    }

    public static void sendByLocalId(String localId) {
        startSendService(localId, false);
    }

    /**
     * The intent names the service class in the main app package explicitly and is started from
     * the main app's context; the LocalId extra is added only for a non-null id and withFails only
     * when true, so a null id starts the service with no document named.
     */
    public static void startSendService(String localId, boolean withFails) {
        Intent intent = new Intent();
        intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.services.DocumentService");
        if (localId != null)
            intent.putExtra("LocalId", localId);
        if (withFails)
            intent.putExtra("withFails", true);
        ContextHelper.getRailsAppContext().startService(intent);
        PsLog.debug("DocumentManager", "Send start service");
    }

    /**
     * "LIMIT 1" rides on the sort clause to keep just the newest document by CreateDate, across
     * all users; an empty result is turned into null, so callers get either null or a one-element
     * list.
     */
    public static List<Document> findLatestOfType(String documentTypeName) {
        List<Document> resultDocuments = ContentResolverHelper.findDocuments("Type = ?", new String[]{documentTypeName}, "CreateDate DESC LIMIT 1", null);
        if (resultDocuments.size() == 0)
            resultDocuments = null;
        return resultDocuments;
    }
}

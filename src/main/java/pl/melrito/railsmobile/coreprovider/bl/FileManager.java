/*
 * Fetches server files into per-type folders under the main app's external files directory and
 * opens them in a viewer. startDownload builds the request URL from the configured service URL,
 * registers a broadcast receiver for DownloadManager's completion action, and then starts a
 * download service in the main app with the file name, folder name, URL and calling package. When
 * the completion broadcast arrives, the receiver records the file through DictionaryManager and,
 * if asked, opens it through a FileProvider content URI. downloadWithCallback and downloadFile use
 * the application context and open after download; downloadFileToContext uses the caller's context
 * and only saves. getFolderName maps each DownloadDocumentType to its folder name, and the same
 * name is used both when the service is told where to save and when the finished file is looked
 * up.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.DownloadFile;
import pl.melrito.railsmobile.coreprovider.enums.DownloadDocumentType;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;

public class FileManager {
    /**
     * Intent action and extra keys read by the download service; they must match what that service
     * expects.
     */
    public static String downloadAction = "pl.melrito.railsmobile.FileDownload";
    public static String dictionaryKey = "Dictionary";
    public static String fileNameKey = "FileName";
    public static String urlKey = "URL";
    public static String packageKey = "Package";
    private static String wosFolder = "Wos_Document";
    private static String sidingFolder = "Siding_Document";
    private static String incidentFolder = "Siding_Incident";
    private static String trainSchedulesFolder = "Train_Schedules";
    private static String newsletterFolder = "Newsletter_Document";
    private static String railsFolder = "MRails";
    private static String kphFolder = "Kph_Document";
    private static String r7Folder = "R7_Documents";
    private static String faultAttachmentsFolder = "Fault_Attachmets";


    public static void downloadWithCallback(String module, String infoTypeCode, String parameters, String fileName, final DownloadDocumentType type, String parentId, String kind) {
        downloadFile(module, infoTypeCode, parameters, type, fileName, parentId, kind);
    }

    public static void downloadFile(String module, String infoTypeCode, String parameters, final DownloadDocumentType type, String fileName, String parentId, String kind) {
        startDownload(module, infoTypeCode, parameters, type, fileName, ContextHelper.getAppContext(), true, parentId, kind);
    }

    /**
     * Resolves the file in the type's download folder, wraps it in a content URI and asks the
     * system for an app to view it.
     */
    public static void openFile(Context context, DownloadDocumentType type, String fileName, boolean newTask) {
        File file = new File(getDownloadDir(type), fileName);
        Intent target = new Intent();
        target.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(ContextHelper.getAppContext(), "pl.melrito.railsmobile.fileprovider", file);
        // The read-permission flag lets the receiving viewer app read the content URI it is
        // handed.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.setDataAndType(uri, getMimeType(file));
        // A new-task flag is needed when the context is not an activity; the completion receiver
        // always passes true because it opens the file from a callback.
        if (newTask)
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PsLog.debug("FileManager", "Start Open file: " + uri.toString());
        context.startActivity(target);
    }

    // Files without an extension are treated as PDF
    private static String getMimeType(File file) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // The extension is everything after the last dot, so "a.tar.gz" gives "gz". A name
        // with no dot gives the whole name back. An extension MimeTypeMap does not know yields
        // null.
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // For example "report" has no dot, so ext equals the whole name and "pdf" is used instead.
        if (ext.equals(file.getName()))
            ext = "pdf";
        return map.getMimeTypeFromExtension(ext);
    }

    public static void downloadFileToContext(String module, String infoTypeCode, String parameters, final DownloadDocumentType type, String fileName, Context context, String parentId, String kind) {
        startDownload(module, infoTypeCode, parameters, type, fileName, context, false, parentId, kind);
    }

    public static void startDownload(final String module, final String infoTypeCode, final String parameters, final DownloadDocumentType type, final String fileName, final Context context, final boolean openAfterDownload, final String parentId, final String kind) {

        // Module, info type and parameters are concatenated into the query string as given.
        final String url = ConfigHelper.getConfig().getServiceUrl() + "File?module=" + module + "&infoType=" + infoTypeCode + "&parameters=" + parameters;
        // The receiver is registered before the service is started so a completion broadcast sent
        // right after the download cannot be missed.
        context.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // The receiver unregisters itself on the first completion broadcast it sees,
                    // so each call to startDownload handles a single completion.
                    receiverContext.unregisterReceiver(this);
                    File file = new File(getDownloadDir(type), fileName);
                    // The saved record takes the file path and MIME type from the local folder for
                    // this type, with the current time as its date, together with the URL, kind
                    // and parent id passed to startDownload.
                    DictionaryManager.saveDownloadFile(new DownloadFile(module, type.getType(), Calendar.getInstance().getTime(), fileName, getMimeType(file), file.getAbsolutePath(), url, kind, parentId));
                    if (openAfterDownload)
                        openFile(context, type, fileName, true);
                } else
                    ToastHelper.showError("Błąd pobierania pliku");
            }
        },
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // FLAG_INCLUDE_STOPPED_PACKAGES together with an explicit component lets the intent reach
        // the download service in the main app by name.
        context.startService(new Intent()
                .setAction(downloadAction)
                .putExtra(fileNameKey, fileName)
                .putExtra(dictionaryKey, getFolderName(type))
                .putExtra(urlKey, url)
                .putExtra(packageKey, context.getPackageName())
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                .setComponent(new ComponentName(
                        "pl.melrito.railsmobile",
                        "pl.melrito.railsmobile.files.PsFileDownloadService")));
    }

    /**
     * The folder name is passed to the main app context's getExternalFilesDir, so files land under
     * that app's external storage area rather than the calling app's.
     */
    public static File getDownloadDir(DownloadDocumentType documentType) {
        return ContextHelper.getRailsAppContext().getExternalFilesDir(getFolderName(documentType));
    }

    private static String getFolderName(DownloadDocumentType documentType) {
        String folderName = FileManager.railsFolder;
        // Types without a case of their own fall back to the "MRails" folder; for example WOS maps
        // to "Wos_Document".
        switch (documentType) {
            case WOS:
                folderName = wosFolder;
                break;
            case SidingDocument:
                folderName = sidingFolder;
                break;
            case KPH:
                folderName = kphFolder;
                break;
            case R7:
                folderName = r7Folder;
                break;
            case ReviewIncidentsAttachment:
                folderName = incidentFolder;
                break;
            case TrainSchedule:
                folderName = trainSchedulesFolder;
                break;
            case NewsletterDocumentAttachment:
                folderName = newsletterFolder;
                break;
            case InspectionTrainCargoAttachment:
                folderName = faultAttachmentsFolder;
                break;
            default:
                folderName = FileManager.railsFolder;
        }
        File file = new File(folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return folderName;
    }
}

/*
 * Follows one download from request to viewer. FileManager.downloadFile starts the main app's
 * download service, and a simulated completion broadcast makes the registered receiver record the
 * file and open it. MainAppFileProvider is installed before the download so the view intent can
 * carry a content URI with its authority. The main looper is idled after each broadcast because
 * the receiver runs there.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.DownloadFile;
import pl.melrito.railsmobile.coreprovider.enums.DownloadDocumentType;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.standin.MainAppFileProvider;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Test
    public void completedDownloadIsRecordedAndOpenedThroughTheMainAppsFileProvider() {
        Application app = RuntimeEnvironment.getApplication();
        MainAppFileProvider.install(app);
        // The module, info type and parameters arguments become the File query of the configured
        // service URL. The R7 type selects both the dictionary key and the download directory.
        FileManager.downloadFile("DOC", "R7Pdf", "4242", DownloadDocumentType.R7, "r7-4242.pdf", "4242", "R7/0042/2026");

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName("pl.melrito.railsmobile", "pl.melrito.railsmobile.files.PsFileDownloadService"), download.getComponent());
        assertEquals("R7_Documents", download.getStringExtra(FileManager.dictionaryKey));
        assertEquals(ConfigHelper.getConfig().getServiceUrl() + "File?module=DOC&infoType=R7Pdf&parameters=4242", download.getStringExtra(FileManager.urlKey));

        // The main app's download service reports the finished download
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        // Null filters list every recorded download, so exactly one row means the completion was
        // stored once.
        List<DownloadFile> files = ContentResolverHelper.findDownloadFiles(null, null);
        assertEquals(1, files.size());
        File file = new File(FileManager.getDownloadDir(DownloadDocumentType.R7), "r7-4242.pdf");
        assertEquals(file.getAbsolutePath(), files.get(0).getFilePath());
        // Name, id and MIME type are joined into one string so a single assertion checks all
        // three, with the type matching the .pdf file name.
        assertEquals("R7/0042/2026 4242 application/pdf", files.get(0).getDocumentName() + " " + files.get(0).getDocumentId() + " " + files.get(0).getFileType());

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(MainAppFileProvider.AUTHORITY, view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(file.getAbsolutePath()));
        // The viewer can read the provider URI only because the intent grants read permission.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The receiver ended with the first completion
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

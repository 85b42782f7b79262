/*
 * Sends an ACRA crash report through the sender made by CrashReportSenderFactory. It checks that
 * the report is stored as a CrashReport document marked ToSend whose details hold the stack trace.
 * It then checks that a start of the main app's DocumentService is requested for that document.
 * Robolectric's shadow application records the started service intent instead of running it.
 */
package pl.melrito.railsmobile.coreprovider.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.acra.ReportField;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.CrashReportData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSenderFactoryTest {

    @Test
    public void crashReportIsQueuedAsADocumentForTheMainApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        CrashReportData report = new CrashReportData();
        report.put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: test");

        new CrashReportSenderFactory().create(application, new CoreConfigurationBuilder(application).build()).send(application, report);

        // Exactly one document is expected, so a single send must store one document per report.
        List<Document> reports = DocumentManager.findByTypeForUser("CrashReport", null);
        assertEquals(1, reports.size());
        assertEquals(Document.DocumentSendStatus.ToSend, reports.get(0).getSendStatus());
        assertEquals(true, reports.get(0).getDetailsContent().contains("IllegalStateException: test"));
        Intent service = shadowOf(application).getNextStartedService();
        // The service is named by class, and its LocalId extra must match the stored document's
        // local id; this is how the service learns which document to send.
        assertEquals("pl.melrito.railsmobile.services.DocumentService", service.getComponent().getClassName());
        assertEquals(reports.get(0).getLocalId(), service.getStringExtra("LocalId"));
    }
}

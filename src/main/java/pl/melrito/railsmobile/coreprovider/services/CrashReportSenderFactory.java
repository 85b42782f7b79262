package pl.melrito.railsmobile.coreprovider.services;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.acra.sender.ReportSenderFactory;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * ACRA's sender: a crash report becomes a "CrashReport" document in the main app's queue, which
 * sends it to the server like any other document.
 */
public class CrashReportSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new ReportSender() {
            @Override
            public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
                try {
                    Document document = new Document();
                    document.setType("CrashReport");
                    document.setDetailsContent(errorContent.toJSON());
                    // With a creation date and creator the document is inserted, not matched by
                    // LocalId for an update.
                    document.setCreateDate(new Date());
                    document.setCreateBy(UserContext.getCurrentUser() != null ? UserContext.getCurrentUser().getLogin() : "");
                    DocumentManager.send(document);
                } catch (Exception e) {
                    throw new ReportSenderException("Crash report not queued", e);
                }
            }
        };
    }
}

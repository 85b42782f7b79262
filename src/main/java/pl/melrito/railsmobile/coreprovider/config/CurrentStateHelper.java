package pl.melrito.railsmobile.coreprovider.config;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;

/**
 * The state of the local document queue as it stands now.
 */
public class CurrentStateHelper {
    public static CurrentStateHelper getState() {
        return new CurrentStateHelper();
    }

    /**
     * True while some document waits in the queue after a failed send.
     */
    public boolean isAnySendDocumentError() {
        return ContentResolverHelper.findDocuments("SendStatus = ?",
                new String[]{String.valueOf(Document.DocumentSendStatus.SendFail.getValue())}, null, null).size() > 0;
    }
}

/*
 * Exercises DocumentManager's finders, status update and send calls against documents that the
 * store helper saves under Robolectric. Each test builds its own documents, with creation dates
 * set relative to now, then checks which local ids each finder returns. Filters by type, status,
 * send status, creator and date are therefore compared as lists of ids. The last test reads the
 * services that sending starts from the shadow application, in the order they were started.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.DateHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentManagerTest {

    /**
     * Fills only the fields the finders filter on, then saves through DocumentManager.save. The
     * number is built from the type and whatever local id the new document holds before it is
     * saved, e.g. HOL/<localId>.
     */
    private static Document store(String type, int status, Document.DocumentSendStatus sendStatus, String createBy, Date createDate) {
        Document document = new Document();
        document.setType(type);
        document.setNo(type + "/" + document.getLocalId());
        document.setStatus(status);
        document.setSendStatus(sendStatus);
        document.setCreateBy(createBy);
        document.setCreateDate(createDate);
        DocumentManager.save(document);
        return document;
    }

    /**
     * Maps documents to their local ids, so results loaded back from storage can be compared with
     * the stored documents by id and order.
     */
    private static List<String> localIds(List<Document> documents) {
        List<String> ids = new ArrayList<>();
        for (Document document : documents) {
            ids.add(document.getLocalId());
        }
        return ids;
    }

    @Test
    public void findersFilterByTypeStatusAndTheLoggedInUser() {
        Date hourAgo = DateHelpers.addHours(DateHelpers.now(), -1);
        Document mine = store("HOL", 0, Document.DocumentSendStatus.Work, "jkowalski", hourAgo);
        store("HOL", 0, Document.DocumentSendStatus.Work, "anowak", hourAgo);
        store("HOL", 1, Document.DocumentSendStatus.Work, "jkowalski", hourAgo);

        // Only the first document matches type, status 0 and creator, so the per-user finder
        // returns it alone. The all-users finder also counts the other user's status-0 document,
        // giving 2. findByTypeForUser has no status filter, so it counts both HOL documents of the
        // first creator.
        assertEquals(localIds(List.of(mine)), localIds(DocumentManager.findByTypeAndStatus("HOL", 0)));
        assertEquals(2, DocumentManager.findByTypeAndStatusAllUsers("HOL", 0, null).size());
        assertEquals(2, DocumentManager.findByTypeForUser("HOL", "CreateDate DESC").size());
        assertEquals(mine.getNo(), DocumentManager.findByLocalId(mine.getLocalId()).getNo());
    }

    @Test
    public void inListsBindEachTypeAndStatusInOrder() {
        Date hourAgo = DateHelpers.addHours(DateHelpers.now(), -1);
        Document wcpWork = store("WCP", 0, Document.DocumentSendStatus.Work, "jkowalski", hourAgo);
        Document wcpFail = store("WCP", 0, Document.DocumentSendStatus.SendFail, "jkowalski", hourAgo);
        store("WCP", 0, Document.DocumentSendStatus.ToSend, "jkowalski", hourAgo);
        Document r7pe = store("R7PE", 2, Document.DocumentSendStatus.Work, "jkowalski", hourAgo);

        // Send statuses are passed as their integer values. The ToSend document is excluded,
        // leaving Work and SendFail, which are checked by membership because their order is not
        // asserted.
        List<String> wcp = localIds(DocumentManager.findByTypesAndSendStatuses(new String[]{"WCP"},
                new Integer[]{Document.DocumentSendStatus.Work.getValue(), Document.DocumentSendStatus.SendFail.getValue()}));
        assertEquals(2, wcp.size());
        assertEquals(true, wcp.contains(wcpWork.getLocalId()) && wcp.contains(wcpFail.getLocalId()));

        // The sample holds the R7 r7-0042 in status 2 (accepted).
        List<String> r7 = localIds(DocumentManager.findByTypesAndStatuses(new String[]{"R7", "R7PE"}, new Integer[]{0, 1, 2}));
        // Exact list equality means the sample's R7 record comes before the R7PE document stored
        // here, and no other document of either type with status 0 to 2 is returned.
        assertEquals(List.of("r7-0042", r7pe.getLocalId()), r7);
    }

    @Test
    public void latestOfTypeIsTheNewestOfAnyUserOrNull() {
        store("HOL", 0, Document.DocumentSendStatus.Work, "jkowalski", DateHelpers.addHours(DateHelpers.now(), -3));
        Document newest = store("HOL", 0, Document.DocumentSendStatus.Work, "anowak", DateHelpers.addHours(DateHelpers.now(), -1));

        // The newest document belongs to a different creator than the older one, so the latest is
        // chosen across users by creation date. A type with no documents yields null, not an empty
        // list.
        assertEquals(localIds(List.of(newest)), localIds(DocumentManager.findLatestOfType("HOL")));
        assertNull(DocumentManager.findLatestOfType("BTC"));
    }

    @Test
    public void createdAfterKeepsOnlyTheUsersDocumentsAfterTheDate() {
        Document recent = store("R7CS", 0, Document.DocumentSendStatus.ToSend, "jkowalski", DateHelpers.addDays(DateHelpers.now(), -1));
        store("R7CS", 0, Document.DocumentSendStatus.ToSend, "jkowalski", DateHelpers.addDays(DateHelpers.now(), -6));
        store("R7CS", 0, Document.DocumentSendStatus.ToSend, "anowak", DateHelpers.addDays(DateHelpers.now(), -1));

        // With the cutoff five days back, the six-day-old document falls before it and the other
        // user's one-day-old document is dropped by the user filter, leaving one.
        assertEquals(localIds(List.of(recent)), localIds(DocumentManager.findByTypeCreatedAfter("R7CS", DateHelpers.addDays(DateHelpers.now(), -5))));
    }

    @Test
    public void statusIsUpdatedAndTheMainAppsServiceSendsOneDocumentOrRetriesTheFailed() {
        Document r7cs = store("R7CS", 0, Document.DocumentSendStatus.ToSend, "jkowalski", DateHelpers.addHours(DateHelpers.now(), -1));
        // Status 4 is written without touching the send status, which is read back as ToSend.
        DocumentManager.updateStatus(r7cs.getLocalId(), 4);
        Document updated = DocumentManager.findByLocalId(r7cs.getLocalId());
        assertEquals(4, updated.getStatus().intValue());
        assertEquals(Document.DocumentSendStatus.ToSend, updated.getSendStatus());

        // Sending one document starts the main app's DocumentService by explicit component, with
        // the LocalId extra and no withFails extra.
        DocumentManager.sendByLocalId(r7cs.getLocalId());
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(new ComponentName("pl.melrito.railsmobile", "pl.melrito.railsmobile.services.DocumentService"), send.getComponent());
        assertEquals(r7cs.getLocalId(), send.getStringExtra("LocalId"));
        assertFalse(send.hasExtra("withFails"));

        // A null local id with the retry flag gives the opposite intent: no LocalId, and withFails
        // set to true.
        DocumentManager.startSendService(null, true);
        Intent retry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertFalse(retry.hasExtra("LocalId"));
        assertTrue(retry.getBooleanExtra("withFails", false));
    }
}

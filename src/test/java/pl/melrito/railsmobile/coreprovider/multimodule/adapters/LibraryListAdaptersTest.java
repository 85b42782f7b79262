/*
 * Exercises two list adapters under Robolectric by binding Gson-parsed DTOs to real list widgets
 * and reading the row views back. Incident rows go through a ListView adapter: first built
 * directly with getView, then produced by layout and scrolling so that rows get recycled. Document
 * rows go through a RecyclerView with a LinearLayoutManager, which creates children only once
 * measured and laid out. The incident tests first save a current configuration whose resources the
 * rows are expected to honour. The layOut helper gives each screen a fixed 480 by 800 pixel size,
 * so the number of visible rows is known.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

/**
 * The library's list adapters that no screen of the project uses yet, each shown on a list.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryListAdaptersTest {

    /**
     * Returns a child view's text by id; a missing id or a view that is not a TextView throws,
     * which fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void incidentVehiclesAreListedWithTheConfirmButtonAndTheDsatLabel() {
        // The checks on the confirm button and the dSAT label below rely on these two resources
        // being in the current configuration.
        SettingsManager.saveSetting("currentConfig", "{\"Name\": \"SMT\", \"Resources\": [\"TOLIncidentVehicleConfirm\", \"DSATIncidentsVisible\"]}");
        // The second incident has no CreateDate, CreatedByWorkerId or FromDSAT, so the adapter's
        // handling of absent fields is covered: an empty date and a hidden dSAT label.
        List<IncidentVehicle> incidents = GsonHelper.getGson().fromJson("[{\"Id\": 1, \"CreateDate\": \"2026-03-02T12:15:00.000+0000\","
                + " \"CreatedByWorkerId\": \"jkowalski\", \"Description\": \"Pęknięta resora\", \"FromDSAT\": true},"
                + " {\"Id\": 2, \"Description\": \"Brak tabliczki\"}]", new TypeToken<List<IncidentVehicle>>() {}.getType());
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new IncidentVehicleListAdapter(RuntimeEnvironment.getApplication(), incidents));

        // A null convertView makes the adapter inflate a new row, so this checks fresh binding,
        // not a reused view.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("jkowalski", text(first, R.id.incident_CreatedByWorkerId));
        assertEquals("Pęknięta resora", text(first, R.id.incident_Description));
        // Only the date followed by a space is pinned; the time after it is left unchecked because
        // it may be shown in the device's time zone.
        assertTrue(text(first, R.id.incident_CreateDate).startsWith("2026-03-02 "));
        assertEquals(View.VISIBLE, first.findViewById(R.id.action_button).getVisibility());
        assertEquals("Usterka DSAT", text(first, R.id.incident_dSAT));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("", text(second, R.id.incident_CreateDate));
        assertEquals("Brak tabliczki", text(second, R.id.incident_Description));
        assertEquals(View.GONE, second.findViewById(R.id.incident_dSAT).getVisibility());
    }

    @Test
    public void aReusedIncidentRowShowsItsOwnDsatLabelAndConfirmsItsOwnPosition() {
        SettingsManager.saveSetting("currentConfig", "{\"Name\": \"SMT\", \"Resources\": [\"TOLIncidentVehicleConfirm\", \"DSATIncidentsVisible\"]}");
        // Thirty vehicles, the first fifteen entered by hand and the rest from dSAT
        List<IncidentVehicle> incidents = new ArrayList<>();
        // Vehicles 15 to 29 get FromDSAT true, so a row first bound to a hand-entered vehicle
        // (label hidden) must show the label once rebound to one of the later ones.
        for (int i = 0; i < 30; i++)
            incidents.add(GsonHelper.getGson().fromJson("{\"Id\": " + i + ", \"Description\": \"Usterka " + i + "\", \"FromDSAT\": " + (i >= 15) + "}", IncidentVehicle.class));
        List<Integer> confirmed = new ArrayList<>();
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // The anonymous subclass records the position passed to the click hook, so the test can
        // see which position a reused row reports.
        list.setAdapter(new IncidentVehicleListAdapter(RuntimeEnvironment.getApplication(), incidents) {
            @Override
            protected void onActionButtonClick(View button, int position) {
                confirmed.add(position);
            }
        });
        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        screen.addView(list);
        // Layout creates only the rows that fit in 800 pixels; those first views are kept so that
        // reuse can be recognised after scrolling.
        layOut(screen);
        List<View> firstRows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            firstRows.add(list.getChildAt(i));
        // Fewer than fifteen visible rows means each kept row was first bound to a hand-entered
        // vehicle.
        assertTrue(list.getChildCount() < 15);

        // Twenty scrolls of 400 pixels, 8000 in all, carry the list to its end; the ListView
        // recycles rows that leave the screen, so the last row shown should be one of the kept
        // views.
        for (int i = 0; i < 20; i++)
            list.scrollListBy(400);
        View last = list.getChildAt(list.getChildCount() - 1);
        // The last row being a kept view makes the next checks about rebinding: the label must be
        // turned back on, and the click must report position 29, not the position the view was
        // made for.
        assertTrue(firstRows.contains(last));
        assertEquals("Usterka 29", text(last, R.id.incident_Description));
        assertEquals(View.VISIBLE, last.findViewById(R.id.incident_dSAT).getVisibility());
        last.findViewById(R.id.action_button).performClick();
        // Exactly one click is recorded, carrying the row's current position.
        assertEquals(List.of(29), confirmed);
    }

    /**
     * Measures with EXACTLY specs and lays out at 480 by 800, so the lists create their children
     * without being attached to a window.
     */
    private static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
    }

    @Test
    public void vehicleDocumentsAreListedWithTheirValidityAndDownload() {
        // The second document has only a TypeName, which covers a missing number, missing dates
        // and no attachment.
        List<VehicleDocument> documents = GsonHelper.getGson().fromJson("[{\"TypeName\": \"Świadectwo\", \"Number\": \"S/1\","
                + " \"DateFrom\": \"2026-01-01T12:00:00.000+0100\", \"DateTo\": \"2026-12-31T12:00:00.000+0100\", \"AttachmentId\": 5},"
                + " {\"TypeName\": \"Książka pojazdu\"}]", new TypeToken<List<VehicleDocument>>() {}.getType());
        VehicleDocumentAdapter adapter = new VehicleDocumentAdapter(RuntimeEnvironment.getApplication(), documents);
        List<VehicleDocument> downloaded = new ArrayList<>();
        // The adapter calls downloadItem on a download click; pointing it at the list's add
        // records which document was passed.
        adapter.downloadItem = downloaded::add;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        screen.addView(list);
        layOut(screen);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // The title is the position plus one, a period, the type name, a space and the number;
        // with no number the trailing space stays, as the second row shows.
        assertEquals("1. Świadectwo S/1", text(first, R.id.title));
        assertEquals("ważny od 2026-01-01 do 2026-12-31", text(first, R.id.subtitle1));
        first.findViewById(R.id.download_button).performClick();
        assertEquals(documents.get(0), downloaded.get(0));
        View second = list.getChildAt(1);
        assertEquals("2. Książka pojazdu ", text(second, R.id.title));
        // Missing dates are shown as "b.d." in both slots.
        assertEquals("ważny od b.d. do b.d.", text(second, R.id.subtitle1));
        // The document with no AttachmentId must have its download button hidden.
        assertEquals(View.GONE, second.findViewById(R.id.download_button).getVisibility());
    }
}

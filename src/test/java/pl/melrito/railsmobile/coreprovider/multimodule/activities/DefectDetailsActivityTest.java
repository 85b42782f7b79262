/*
 * Checks how DefectDetailsActivity fills its screen from the VEHICLE_DEFECT JSON, the vehicle
 * number and the VehicleKind extras. For a train car, the series is looked up by number in the
 * TrainCars provider table that the test fills. For a locomotive, it comes from data the test does
 * not insert. Absent fields show a placeholder, and an absent defect list leaves the detail list
 * without an adapter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.MRailsEntityTypes;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.VehicleKind;

@RunWith(RobolectricTestRunner.class)
public class DefectDetailsActivityTest {

    private static DefectDetailsActivity start(String defect, String vehicleNo, VehicleKind kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefectDetailsActivity.class)
                .putExtra("VEHICLE_DEFECT", defect).putExtra("VEHICLE_NO", vehicleNo).putExtra("VEHICLE_KIND", kind);
        return Robolectric.buildActivity(DefectDetailsActivity.class, intent).setup().get();
    }

    private static String text(DefectDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTrainCarDefectShowsTheCarItsSeriesTheDefectAndItsDetails() {
        // The car row must exist before the activity starts, because its series is read while the
        // screen is filled.
        ContentValues car = new ContentValues();
        car.put("Id", "801");
        car.put("No", "31 51 5358 001-1");
        car.put("Series", "Eaos");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MRailsEntityTypes.TrainCarsCode.getUri(), car);

        DefectDetailsActivity activity = start("{\"RequestNo\": \"ZG/15/2026\", \"Date\": \"2026-03-02T12:00:00.000+0100\","
                + " \"TypeName\": \"Usterka hamulca\", \"Defects\": [{\"Description\": \"Zużyte klocki\"}, {\"Description\": \"Nieszczelny przewód\"}],"
                + " \"WorkshopTypeName\": \"Warsztat stały\", \"WorkshopName\": \"ZNTK Gdynia\"}", "31 51 5358 001-1", VehicleKind.TrainCar);

        assertEquals("31 51 5358 001-1", text(activity, R.id.evn));
        assertEquals("Eaos", text(activity, R.id.type));
        assertEquals("ZG/15/2026", text(activity, R.id.requestNo));
        // Only the date part of the timestamp is shown.
        assertEquals("2026-03-02", text(activity, R.id.date));
        assertEquals("Usterka hamulca", text(activity, R.id.defectType));
        ListView details = activity.findViewById(R.id.defectTypeDetail);
        ListAdapter adapter = details.getAdapter();
        assertEquals(2, adapter.getCount());
        // Each Defects entry becomes one row, so the second row holds the second description.
        assertEquals("Nieszczelny przewód", ((TextView) adapter.getView(1, null, details).findViewById(R.id.description_row)).getText().toString());
        assertEquals("Warsztat stały", text(activity, R.id.workshopType));
        assertEquals("ZNTK Gdynia", text(activity, R.id.workshopName));
    }

    @Test
    public void aLocomotiveDefectWithoutDetailsTakesTheLocomotiveSeriesAndLeavesTheRestUnknown() {
        DefectDetailsActivity activity = start("{\"TypeName\": \"Uszkodzony pantograf\"}", "91 51 3 160 001-1", VehicleKind.Locomotive);

        assertEquals("ET22", text(activity, R.id.type));
        assertEquals("Uszkodzony pantograf", text(activity, R.id.defectType));
        // A missing RequestNo shows b.d. With no Defects, the detail heading is empty and the list
        // gets no adapter.
        assertEquals("b.d.", text(activity, R.id.requestNo));
        assertEquals("", text(activity, R.id.defectTypeDetailTextView));
        assertEquals(null, ((ListView) activity.findViewById(R.id.defectTypeDetail)).getAdapter());
    }
}

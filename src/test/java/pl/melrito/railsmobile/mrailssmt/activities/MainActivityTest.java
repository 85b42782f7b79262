package pl.melrito.railsmobile.mrailssmt.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads a view's text as a plain String; the cast fails if the id is not a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsWorkerLocomotiveR7AndServerStatuses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() alone does not leave the fields filled, so the test waits through
        // Screens.idleUntil until the train-car status view turns visible before reading any text.
        Screens.idleUntil(() -> activity.findViewById(R.id.txtTraincarsStatus).getVisibility() == View.VISIBLE);

        assertEquals("Jan Kowalski", text(activity, R.id.txtWorkerStatusName));
        assertEquals("91 51 3 160 001-1", text(activity, R.id.txtLocomotiveStatusName));
        assertEquals("R7/0042/2026", text(activity, R.id.txtDocumentNo));
        // The route is three lines: the start station, the train number between dashes, and the
        // end station.
        assertEquals("Gdynia Port\n- 64123 -\nKatowice Ligota", text(activity, R.id.txtRoute));
        // The adapter's count of 3 is the same number the label at the next line shows in
        // brackets.
        assertEquals(3, ((ListView) activity.findViewById(R.id.traincarsList)).getAdapter().getCount());
        assertEquals("Wagony (3)", text(activity, R.id.traincarsLabelTV));
        assertEquals("POSTÓJ PLANOWANY \n- PRZYGOTOWANIE DO JAZDY", text(activity, R.id.txtWorkerStatus));
        assertEquals("POSTÓJ PLANOWANY \n- GOTOWOŚĆ DO JAZDY", text(activity, R.id.txtLocomotiveStatus));
        assertEquals("ZAŁADUNEK", text(activity, R.id.txtDocumentStatus));
        assertEquals("POSTÓJ PLANOWANY \n- OCZEKIWANIE NA ZAŁADUNEK", text(activity, R.id.txtTraincarsStatus));
    }
}

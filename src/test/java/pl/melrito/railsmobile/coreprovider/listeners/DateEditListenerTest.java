/*
 * Drives DateEditListener through a click on its field. The date dialog opens on the field's
 * current date, and confirming it rewrites the date part and opens a time dialog. Confirming the
 * time dialog rewrites the time and reports the resulting calendar to the callback. The listener
 * is attached as both text watcher and click listener, and the looper is idled after each button
 * so the dialog chain moves on.
 */
package pl.melrito.railsmobile.coreprovider.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateEditListenerTest {

    @Test
    public void datePickerThenTimePickerFillTheFieldAndTellTheWatcher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        field.setText("2026-03-10 06:30");
        List<String> watched = new ArrayList<>();
        // The callback records day, hour and minute of each calendar it receives. Only the last
        // entry is checked, so earlier calls are allowed.
        DateEditListener listener = new DateEditListener(activity, field, true,
                calendar -> watched.add(calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE)));
        field.addTextChangedListener(listener);
        field.setOnClickListener(listener);

        field.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, datePicker.getDatePicker().getDayOfMonth());
        datePicker.updateDate(2026, Calendar.MARCH, 14);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the date part changes; 06:30 is kept until the time dialog is confirmed.
        assertEquals("2026-03-14 06:30", field.getText().toString());

        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(7, 45);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-03-14 07:45", field.getText().toString());
        // The last reported calendar holds both picks, day 14 at 7:45.
        assertEquals("14 7:45", watched.get(watched.size() - 1));
    }
}

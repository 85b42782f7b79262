/*
 * Connects an EditText to a date picker and, optionally, a time picker, and reports parsed dates
 * to an IDateWatcher. A click opens a DatePickerDialog seeded from the field's text, or from the
 * shared calendar if the text does not parse. Choosing a day writes the formatted date back into
 * the field and, when time is enabled, opens a TimePickerDialog next. The calendar field is shared
 * by every callback and holds the last value written or parsed. When this object is also
 * registered as the field's TextWatcher, each setText from a dialog reaches the watcher as well.
 */
package pl.melrito.railsmobile.coreprovider.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.helpers.DateFormatProvider;
import pl.melrito.railsmobile.coreprovider.interfaces.IDateWatcher;

/** Listener otwierający dialog wyboru daty i godziny */
public class DateEditListener implements TextWatcher,
        android.view.View.OnClickListener {

    Context context;

    EditText editText;

    /**
     * Shared working value, starting at the moment of construction: updated by the pickers and by
     * onTextChanged, and used as the fallback seed when the text cannot be parsed.
     */
    Calendar calendar;

    boolean withTime;

    private IDateWatcher watcher;

    /**
     * Chosen once in the constructor: the date-time format when withTime is set, otherwise the
     * date-only format; used both to parse the field and to write it.
     */
    SimpleDateFormat dateFormat;


    /**
     * Optional bounds for the date picker; onClick moves minDate to 00:00 and maxDate to 23:59 of
     * their own days before applying them, so both end days stay selectable.
     */
    private Calendar minDate;
    private Calendar maxDate;

    public DateEditListener(Context context, EditText editText,
                            boolean withTime, IDateWatcher watcher) {
        super();
        this.context = context;
        this.editText = editText;
        this.calendar = Calendar.getInstance();
        this.watcher = watcher;
        this.withTime = withTime;
        if(withTime) this.dateFormat = DateFormatProvider.DATE_TIME_FORMAT;
        else this.dateFormat= DateFormatProvider.DATE_FORMAT;
    }

    @Override
    public void onClick(View v) {
        try {
            // Nothing opens when the field has no Editable.
            if(editText.getText() == null)
                return;
            // Seeds the dialog from the text; an empty or malformed value throws ParseException
            // and falls to the branch below. The local calendar here is separate from the shared
            // field, so opening the dialog changes no state yet.
            Date date = dateFormat.parse(editText.getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final DatePickerDialog picker = new DatePickerDialog(context,
                    dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if(minDate != null){
                minDate.set(Calendar.HOUR_OF_DAY, 0);
                minDate.set(Calendar.MINUTE, 0);
                picker.getDatePicker().setMinDate(minDate.getTimeInMillis());
            }
            if(maxDate != null){
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                maxDate.set(Calendar.MINUTE, 59);
                picker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
            picker.show();
        } catch (ParseException e) {
            // Same dialog and bounds, but seeded from the shared calendar, i.e. the last value set
            // or parsed, or the time of construction.
            final DatePickerDialog picker = new DatePickerDialog(context,
                    dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if(minDate != null){
                minDate.set(Calendar.HOUR_OF_DAY, 0);
                minDate.set(Calendar.MINUTE, 0);
                picker.getDatePicker().setMinDate(minDate.getTimeInMillis());
            }
            if(maxDate != null){
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                maxDate.set(Calendar.MINUTE, 59);
                picker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
            picker.show();
        }
    }

    /**
     * Receives a 0-based month, the same numbering Calendar.MONTH uses, so the value is set
     * without adjustment.
     */
    final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker dview, int year, int month, int day) {
            // Rebuilds the shared calendar from the chosen day. With parseable text, hour and
            // minute are taken from it, so a field showing 14:30 keeps 14:30 on the new day; with
            // empty or unparseable text the calendar keeps its own time of day.
            String nValue = editText.getText().toString();
            if (nValue.isEmpty()) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                editText.setText(dateFormat.format(calendar.getTime()));
            }
            else {
                try {
                    Calendar temp = Calendar.getInstance();
                    temp.setTime(dateFormat.parse(nValue));
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));
                    editText.setText(dateFormat.format(calendar.getTime()));
                } catch (ParseException nEx) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    editText.setText(dateFormat.format(calendar.getTime()));
                }
            }


            // The time dialog is seeded from the text just written, which was produced by the same
            // format; the catch falls back to the shared calendar's hour and minute. Both branches
            // write the chosen time into the shared calendar and re-format the field, in 24-hour
            // mode.
            if (withTime) {
                try {
                    Date date = dateFormat.parse(editText.getText()
                            .toString());
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    TimePickerDialog tpd = new TimePickerDialog(context,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view,
                                                      int hour, int minute) {
                                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                                    calendar.set(Calendar.MINUTE, minute);
                                    editText.setText(dateFormat.format(calendar.getTime()));
                                }
                            }, c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE), true);
                    tpd.show();
                } catch (ParseException e) {
                    TimePickerDialog tpd = new TimePickerDialog(context,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view,
                                                      int hour, int minute) {
                                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                                    calendar.set(Calendar.MINUTE, minute);
                                    editText.setText(dateFormat.format(calendar.getTime()));
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), true);
                    tpd.show();
                }
            }
        }
    };

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit is parsed as a whole; partial or invalid text is logged and not reported, so
        // the watcher only sees complete values. The watcher receives the shared calendar instance
        // itself, which later picks also modify.
        try {
            Date date = dateFormat.parse(editText
                    .getText().toString());
            calendar.setTime(date);
            watcher.onDateChanged(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

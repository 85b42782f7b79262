package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class SpinnerHelper {

    /**
     * Fills the spinner with the items. The last item is the placeholder that means nothing is
     * chosen, and it is selected at the start. A tap on the label opens the spinner.
     */
    public static void setup(Context context, final Spinner spinner, TextView label, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(items.length - 1);
        label.setOnClickListener(v -> spinner.performClick());
    }
}

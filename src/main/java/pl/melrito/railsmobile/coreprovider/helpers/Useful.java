/*
 * Static helpers for activity windows and form fields. They keep the soft keyboard hidden at
 * start, disable views, switch text fields to read-only and back, and mark errors on spinners.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class Useful {
    /**
     * The soft keyboard stays hidden until the user taps a field.
     */
    public static void setupWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity.getWindow());
    }

    public static void disableView(View view) {
        view.setEnabled(false);
    }

    /**
     * All three flags change together, which keeps focus and the keyboard away from a read-only
     * field. Passing false turns all three back on.
     */
    public static void setReadOnly(boolean readOnly, EditText editText) {
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        editText.setEnabled(!readOnly);
    }

    /**
     * Shows the error on the spinner's selected row; null clears it.
     */
    public static void setSpinnerError(Spinner spinner, String error) {
        // getSelectedView is null before the spinner has laid out its row, and a row that is not a
        // TextView cannot show an error. Both cases are skipped without a message.
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            ((TextView) selectedView).setError(error);
        }
    }
}

package pl.melrito.railsmobile.coreprovider.multimodule.helpers;

import android.support.design.widget.TextInputLayout;

/**
 * Shows and clears the validation message of a form field.
 */
public class ValidatorGUIHelper {

    public static void setError(TextInputLayout layout, String message) {
        layout.setErrorEnabled(true);
        layout.setError(message);
    }

    /**
     * Removes the message and the room kept for it under the field.
     */
    public static void clearError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }
}

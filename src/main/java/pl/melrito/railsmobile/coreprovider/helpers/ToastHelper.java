package pl.melrito.railsmobile.coreprovider.helpers;

import android.widget.Toast;

/**
 * Toasts by severity, shown on the application context. A message is short; a warning or an
 * error stays longer.
 */
public class ToastHelper {
    public static void showMessage(String message) {
        Toast.makeText(ContextHelper.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showWarning(String message) {
        Toast.makeText(ContextHelper.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showError(String message) {
        Toast.makeText(ContextHelper.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}

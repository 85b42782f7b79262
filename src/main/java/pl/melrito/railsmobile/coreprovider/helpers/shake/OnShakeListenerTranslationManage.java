/*
 * Walks the window's view tree from its decor view and gathers the distinct, non-empty texts of
 * visible TextViews in tree order. It shows them as a list in an alert dialog with an OK button.
 * The activity supplies the dialog's context, and the window supplies the views.
 */
package pl.melrito.railsmobile.coreprovider.helpers.shake;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation dialog: lists the texts shown in the window, so that each can be checked and
 * reported for translation.
 */
public class OnShakeListenerTranslationManage {
    private final Activity activity;
    private final Window window;

    public OnShakeListenerTranslationManage(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public void show() {
        List<String> texts = new ArrayList<>();
        collectTexts(window.getDecorView(), texts);
        // The items get no click listener, so tapping a text does nothing with it.
        new AlertDialog.Builder(activity)
                .setTitle("Tłumaczenia")
                .setItems(texts.toArray(new String[0]), null)
                .setPositiveButton("OK", null)
                .show();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped together with its whole subtree, so texts inside
        // hidden containers are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Duplicates are dropped by string comparison, so a label repeated on several rows
            // appears only once.
            if (text != null && text.length() > 0 && !texts.contains(text.toString())) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

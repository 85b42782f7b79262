/*
 * Fills one list row per item by inflating the row layout or reusing a recycled view, writing
 * three text views through the format hooks, then binding or hiding the action button.
 */
package pl.melrito.railsmobile.coreprovider.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.helpers.ListViewActionButtonHelper;

/**
 * Row adapter showing each item's id (key), number (value) and description, with an action button
 * when an action button helper is given. Subclasses override either formatId / formatNo /
 * formatDescription or keyOf / valueOf / descriptionOf; the format hooks fall back on the others.
 */
public abstract class SimpleArrayAdapter<T> extends BaseArrayAdapter<T> {

    /**
     * May be null, in which case every row hides its action button.
     */
    protected ListViewActionButtonHelper actionButtonHelper;

    public SimpleArrayAdapter(Context context, T[] objects, ListViewActionButtonHelper actionButtonHelper) {
        super(context, objects);
        this.actionButtonHelper = actionButtonHelper;
    }

    @Override
    public View getItemView(int position, T item, View convertView) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.simple_list_row, null);
        }
        TextView idView = convertView.findViewById(R.id.ID);
        TextView titleView = convertView.findViewById(R.id.title);
        TextView descriptionView = convertView.findViewById(R.id.subtitle1);
        Button actionButton = convertView.findViewById(R.id.action_button);

        // A null item blanks all three texts, so the format hooks only ever receive non-null
        // items.
        idView.setText(item != null ? formatId(item) : "");
        titleView.setText(item != null ? formatNo(item) : "");
        descriptionView.setText(item != null ? formatDescription(item) : "");

        // Binding needs both a helper and an item; otherwise GONE also removes the button's space
        // from the row layout.
        if (actionButtonHelper != null && item != null) {
            actionButtonHelper.bind(actionButton, position, item);
        } else {
            actionButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    public String formatId(T item) {
        return keyOf(item);
    }

    public String formatNo(T item) {
        return valueOf(item);
    }

    public String formatDescription(T item) {
        return descriptionOf(item);
    }

    /**
     * Key and description default to empty, leaving those views blank unless overridden.
     */
    public String keyOf(T item) {
        return "";
    }

    /**
     * Default number text is the item's String.valueOf form, so an Integer 42 shows "42".
     */
    public String valueOf(T item) {
        return String.valueOf(item);
    }

    public String descriptionOf(T item) {
        return "";
    }
}

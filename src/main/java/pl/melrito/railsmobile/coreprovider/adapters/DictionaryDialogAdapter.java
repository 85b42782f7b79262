/*
 * Fills each dialog row with three texts that subclasses derive from the item, shown in the ID,
 * title and subtitle fields; subclasses also supply filter.
 */
package pl.melrito.railsmobile.coreprovider.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.R;

/**
 * Dictionary dialog adapter.
 * Each row shows the ID, title and subtitle texts supplied by the concrete adapter.
 */
public abstract class DictionaryDialogAdapter<T> extends BaseArrayAdapter<T> {

    public DictionaryDialogAdapter(Context context, T[] items) {
        super(context, items);
    }

    @Override
    public View getItemView(int position, T item, View convertView) {
        // A recycled row already holds the three TextViews, so list_row is inflated only for new
        // rows.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row, null);
        }
        TextView IDField = convertView.findViewById(R.id.ID);
        TextView titleField = convertView.findViewById(R.id.title);
        TextView subtitleField = convertView.findViewById(R.id.subtitle1);
        // A null item, which getItem returns past the end, blanks all three fields instead of
        // calling the text getters.
        IDField.setText(item != null ? getPrimaryText(item) : "");
        titleField.setText(item != null ? getSecondaryText(item) : "");
        subtitleField.setText(item != null ? getTertiaryText(item) : "");
        return convertView;
    }

    public abstract String getPrimaryText(T item);

    public abstract void filter(String text);

    public abstract String getSecondaryText(T item);

    public abstract String getTertiaryText(T item);

}

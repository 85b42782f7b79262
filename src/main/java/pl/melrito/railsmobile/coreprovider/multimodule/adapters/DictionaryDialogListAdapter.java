/*
 * Base for dialog lists whose rows come from an asynchronous search: subclasses implement search
 * and hand the found items to an AsyncResponse, and supply three text getters that the shared row
 * view fills in.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.BaseArrayListAdapter;

public abstract class DictionaryDialogListAdapter<T, V> extends BaseArrayListAdapter<V> {
    public DictionaryDialogListAdapter(Context context, List<V> items) {
        super(context, items);
    }

    public abstract void search( String query, DictionaryDialogListAdapter.AsyncResponse<T, V> asyncResponse );

    @Override
    public View getItemView(int position, V item, View convertView ) {
        // A recycled row is reused as it is; only a missing one inflates the list_row layout.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row, null);
        }

        TextView tvId = convertView.findViewById(R.id.ID);
        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle1 = convertView.findViewById(R.id.subtitle1);

        tvId.setText(getItemIdText( item ));
        title.setText(getItemTitle( item ));
        subtitle1.setText(getItemSubtitle( item ));
        return convertView;
    }

    public abstract String getItemIdText( V item );
    public abstract String getItemTitle( V item );
    public abstract String getItemSubtitle( V item );

    /**
     * Callback through which search delivers the list of found items.
     */
    public interface AsyncResponse<T, V> {
        void onResult(List<V> result);
    }
}

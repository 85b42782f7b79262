/*
 * Adapts Dictionary entries to SimpleArrayAdapter. It supplies each entry's key and value as text,
 * supplies no description, and passes null as the third constructor argument.
 */
package pl.melrito.railsmobile.mrailssmt.adapters;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapters.SimpleArrayAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;

public class DictionaryAdapter extends SimpleArrayAdapter<Dictionary> {

    public DictionaryAdapter(Context context, Dictionary[] objects) {
        super(context, objects, null);
    }

    @Override
    public String keyOf(Dictionary item) {
        return item.getKey();
    }

    @Override
    public String valueOf(Dictionary item) {
        return item.getValue();
    }

    @Override
    public String descriptionOf(Dictionary item) {
        // Always null, so entries never carry description text.
        return null;
    }
}

package pl.melrito.railsmobile.mrailssmt.adapters;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapters.SimpleArrayAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;

/**
 * Exposes Dictionary entries to SimpleArrayAdapter through its key, value and description hooks.
 */
public class DictionaryAdapter extends SimpleArrayAdapter {

    public DictionaryAdapter(Context context, Dictionary[] objects) {
        // The third argument is passed as null.
        super(context, objects, null);
    }

    /**
     * Typed helpers; the Object overrides below cast to Dictionary and delegate to them.
     */
    public String keyOf(Dictionary item) {
        return item.getKey();
    }

    public String valueOf(Dictionary item) {
        return item.getValue();
    }

    public String descriptionOf(Dictionary item) {
        return null;
    }


    @Override
    public String keyOf(Object o) {
        return keyOf((Dictionary) o);
    }

    @Override
    public String valueOf(Object o) {
        return valueOf((Dictionary) o);
    }

    @Override
    public String descriptionOf(Object o) {
        return descriptionOf((Dictionary) o);
    }
}

/*
 * Searches the product dictionary for a dialog list, showing each product's id, its name in the
 * configured language and its NHM code. The language and the R7GetProductsFromPanel flag are read
 * once in the constructors. filter then queries DictionaryManager, limited to the given product
 * codes when that flag is on and codes were passed, and replaces items with the result. Rows reuse
 * their views through a holder kept in the view tag.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;

public class ProductDialogAdapter extends DictionaryDialogAdapter<Product> {
    private String language;

    /**
     * Codes passed to the second constructor; they stay null when the first constructor is used.
     */
    private String[] filterCodes;

    boolean productsFromPanel = false;

    public ProductDialogAdapter(Context context) {
        super(context, new Product[0] );
        loadLanguage();
        loadConfig();
    }

    public ProductDialogAdapter(Context context, String[] filterCodes) {
        super(context, new Product[0] );
        loadLanguage();
        loadConfig();
        this.filterCodes = filterCodes;
    }

    private void loadLanguage() {
        String lang = ConfigHelper.getConfig().getConfigLanguage();
        // A missing or empty language falls back to "PL"; any other value is upper-cased so it can
        // match the switch cases below.
        language = TextUtils.isEmpty(lang) ? "PL" : lang.toUpperCase();
    }

    private void loadConfig() {
        productsFromPanel = ConfigHelper.getConfig().checkResources( "R7GetProductsFromPanel" );
    }

    @Override
    public void filter(String query) {
        List<Product> products = new ArrayList<Product>();
        // The text matches anywhere in the name or NHM code, e.g. "węg" becomes "%węg%".
        query = "%" + query + "%";

        // An empty codes array counts the same as no codes and searches the whole dictionary.
        if( productsFromPanel && filterCodes != null && filterCodes.length > 0 ) {
            products = DictionaryManager.findProductsByIds(query, filterCodes);
        }
        else {
            products = DictionaryManager.findProducts( query, true );
        }

        items = products.toArray( new Product[products.size()] );
    }

    @Override
    public View getItemView(int position, Product item, View view) {
        Viewholder viewholder;

        if (view == null) {
            view = View.inflate(getContext(), R.layout.list_row, null);
            viewholder = new Viewholder();
            viewholder.id = view.findViewById(R.id.ID);
            viewholder.title = view.findViewById(R.id.title);
            viewholder.subtitle = view.findViewById(R.id.subtitle1);
            view.setTag(viewholder);
        }
        else
        {
            viewholder = (Viewholder) view.getTag();
        }

        // A null item leaves the recycled row's old text in place.
        if( item != null ) {
            viewholder.id.setText(getPrimaryText( item ));
            viewholder.title.setText(getSecondaryText( item ));
            viewholder.subtitle.setText(getTertiaryText( item ));
        }

        return view;
    }

    private String localizedName(Product item) {
        String name = "";

        switch ( language )
        {
            case "DE":
                // This works out to the German name when it is non-empty and to the base name
                // otherwise: name "Coal" with no German name gives "Coal", and any German name
                // wins. If both are empty, the result stays empty.
                if( item != null && ( !TextUtils.isEmpty( item.getName() ) || !TextUtils.isEmpty( item.getNameDE() ) ) )
                    name = !TextUtils.isEmpty( item.getName() ) && TextUtils.isEmpty( item.getNameDE() ) ? item.getName() : TextUtils.isEmpty( item.getName() ) && !TextUtils.isEmpty( item.getNameDE() ) ? item.getNameDE() : item.getNameDE();
                break;
            // Any other language, including "PL", shows the base name, or empty text when it is
            // missing.
            case "PL":
            default:
                if( item != null && !TextUtils.isEmpty( item.getName() ) )
                    name = item.getName();
                break;
        }

        return name;
    }

    @Override
    public String getPrimaryText(Product item) {
        // A missing item or id gives empty text rather than null; the NHM getter below does the
        // same.
        return item != null && item.getId() != null ? item.getId() : "";
    }

    @Override
    public String getSecondaryText(Product item) {
        return localizedName( item );
    }

    @Override
    public String getTertiaryText(Product item) {
        return item != null && item.getNhm() != null ? item.getNhm() : "";
    }

    private static class Viewholder {
        TextView id;
        TextView title;
        TextView subtitle;
    }
}

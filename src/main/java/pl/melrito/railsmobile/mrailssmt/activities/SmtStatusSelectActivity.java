/*
 * Lets the user pick one entry from a list and sends it back to the calling activity. setupContent
 * reads three extras from the starting intent: a toolbar title, an item type and a JSON array of
 * Dictionary entries. It shows the entries through DictionaryAdapter. On a tap it puts the entry's
 * key, its value and the unchanged item type into a RESULT_OK intent and then finishes. The find
 * button and onResume only flash the progress bar.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.adapters.DictionaryAdapter;

public class SmtStatusSelectActivity extends BaseActivity {

    private ProgressBar progressBar;
    private FloatingActionButton findButton;
    private EditText findInput;
    /**
     * Entries shown in the list, parsed from the ITEMS_JSON extra.
     */
    private Dictionary[] items;
    private ListView itemsList;
    DictionaryAdapter adapter;
    /**
     * Echoed back unchanged in the result intent under ITEM_TYPE.
     */
    Integer itemType;

    // Shows the progress bar and hides it again right away
    final void flashProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        flashProgressBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_smt_status);
        // Setup toolbar
        setToolbarTitle(getIntent().getStringExtra("TITLE_LABEL"));
        // Load items
        itemType = getIntent().getIntExtra("ITEM_TYPE", -1);
        String json = getIntent().getStringExtra("ITEMS_JSON");
        if (null != json && !json.isEmpty()) {
            // The anonymous TypeToken subclass captures Dictionary[] as a runtime Type that Gson
            // can deserialize into.
            Type collectionT = new TypeToken<Dictionary[]>() {
            }.getType();
            items = GsonHelper.getGson().fromJson(json, collectionT);
        }
        // Initialize icon button
        findButton = findViewById(R.id.btn_find);
        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flashProgressBar();
            }
        });

        progressBar = findViewById(R.id.find_progress_bar);
        findInput = findViewById(R.id.input_find);
        // Preparing items list
        if (null == items) {
            items = new Dictionary[]{};
        }
        itemsList = findViewById(R.id.itemsList);
        adapter = new DictionaryAdapter(this, items);
        itemsList.setAdapter(adapter);
        itemsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is taken from the adapter by the tapped position.
                Dictionary item = adapter.getItem(position);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ITEM_KEY", item.getKey());
                returnIntent.putExtra("ITEM_VALUE", item.getValue());
                returnIntent.putExtra("ITEM_TYPE", SmtStatusSelectActivity.this.itemType);
                // setResult must come before finish() so that the caller receives this intent in
                // its onActivityResult.
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }
}

/*
 * Covers TrainCarBaseActivity, the form that builds one train car or passive locomotive and
 * returns it as TRAIN_CAR JSON. Each test first calls install with configuration flags, which
 * edits the sample data and hands it to StandIns. It then starts the activity with extras chosen
 * for the mode under test. Helpers type, click and pick dictionary rows, idling the main looper
 * after each step so dialogs and listeners settle, and assertResult compares the returned car
 * member by member. The last test drives the dictionary adapters directly.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.enums.ActivityMode;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.ProductDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.StationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.TractionVehiclesDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.TrainCarsDialogAdapter;
import pl.melrito.railsmobile.standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class TrainCarBaseActivityTest {

    /**
     * A fully filled car used for the edit, preview, brake-weight and consignment-note tests. Its
     * BrakeType G differs from the P that a picked dictionary car receives.
     */
    private static final String CAR = "{\"No\": \"31 51 5350 123-6\", \"Length\": 15.74, \"Weight\": 25.5, \"CargoWeight\": 40.0,"
            + " \"BrakeWeight\": 58.0, \"Series\": \"Eanos\", \"CountryCode\": \"51\", \"BrakeType\": \"G\", \"AxisQty\": 4,"
            + " \"FromStationId\": \"GDP\", \"FromStationName\": \"Gdynia Port\", \"ToStationId\": \"KTL\","
            + " \"ToStationName\": \"Katowice Ligota\", \"ProductId\": \"101\", \"ProductName\": \"Węgiel kamienny\"}";

    /**
     * The default sample with two train cars (one deleted), three products and the given flags.
     */
    public static void install(String... flags) {
        // The sample is read afresh on each call, so the dictionaries and flags added here apply
        // only to the current test.
        JsonObject sample = new JsonParser().parse(new InputStreamReader(
                TrainCarBaseActivityTest.class.getClassLoader().getResourceAsStream("sample.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject provider = sample.getAsJsonObject("provider");
        // The first car has distinct empty (30.0) and full (58.0) brake weights, so the tests can
        // see which one the form uses.
        provider.add("TrainCar", new JsonParser().parse("["
                + "{\"Id\": \"7001\", \"No\": \"31 51 5350 123-6\", \"Series\": \"Eanos\", \"SeriesName\": \"Eanos 059\", \"Length\": 15.74,"
                + " \"Weight\": 25.5, \"BrakeWeight\": 30.0, \"BrakeWeightFull\": 58.0, \"Capacity\": 55.0, \"AxisQty\": 4,"
                + " \"CountryCode\": \"51\", \"OwnerId\": \"PKP\", \"BrakeOn\": true, \"HandBrakeOn\": true},"
                + "{\"Id\": \"7002\", \"No\": \"21 81 2471 217-3\", \"Series\": \"Zans\", \"IsDeleted\": true}]"));
        // Products 101 and 202 are live and 303 is deleted. Product 202 has Rid 3, which later
        // appears in the comments field.
        provider.add("Product", new JsonParser().parse("["
                + "{\"Id\": \"101\", \"Rid\": \"\", \"Name\": \"Węgiel kamienny\", \"Nhm\": \"2701\", \"IsDeleted\": false, \"NameDE\": \"Steinkohle\"},"
                + "{\"Id\": \"202\", \"Rid\": \"3\", \"Name\": \"Benzyna\", \"Nhm\": \"2710\", \"IsDeleted\": false, \"WarningStickersNo\": \"33\", \"IsTwrLoaded\": true},"
                + "{\"Id\": \"303\", \"Rid\": \"\", \"Name\": \"Benzen\", \"Nhm\": \"2902\", \"IsDeleted\": true}]"));
        // Each flag is appended to the handover config's Resources array before StandIns receives
        // the sample.
        JsonArray resources = sample.getAsJsonObject("handover").getAsJsonObject("currentConfig").getAsJsonArray("Resources");
        for (String flag : flags)
            resources.add(flag);
        StandIns.install(RuntimeEnvironment.getApplication(), sample);
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), TrainCarBaseActivity.class);
    }

    /**
     * Idles once after setup so that dialogs opened on start, such as the train-car picker, exist
     * before the test looks them up.
     */
    static TrainCarBaseActivity start(Intent intent) {
        TrainCarBaseActivity activity = Robolectric.buildActivity(TrainCarBaseActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text without idling, since text watchers run during setText itself.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    /**
     * Taps the row of the open dictionary dialog (its tag is the title) whose title is the text.
     */
    static void pick(TrainCarBaseActivity activity, String title, String row) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(title);
        ListView list = dialog.getDialog().findViewById(R.id.dictionary_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            // Rows are matched on the text of their title view. performItemClick passes the row
            // position as both position and id.
            if (row.equals(((TextView) view.findViewById(R.id.title)).getText().toString())) {
                list.performItemClick(view, i, i);
                idle();
                return;
            }
        }
        // Failing when no row matches stops a changed dictionary from silently skipping a pick.
        throw new AssertionError(row + " not in " + title);
    }

    /**
     * Checks that the activity returned a car holding each member of the expected JSON (null for
     * one that must be absent).
     */
    static void assertResult(Activity activity, String expected) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Only members named in the expected JSON are checked. A member missing from the car
        // counts as JsonNull, so an expected null asserts that it is absent.
        JsonObject car = new JsonParser().parse(shadow.getResultIntent().getStringExtra("TRAIN_CAR")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> member : new JsonParser().parse(expected).getAsJsonObject().entrySet())
            assertEquals(member.getKey(), member.getValue(), car.has(member.getKey()) ? car.get(member.getKey()) : JsonNull.INSTANCE);
    }

    @Test
    public void addsTrainCarFromTheDictionaries() {
        install("R7BreakInP", "R7TrainCarBrakes", "R7GetProductsFromPanel");
        // The PANEL extra lists products 202, none, 101 and 202 again. The picker later offers two
        // rows, so the empty entry and the duplicate are dropped.
        TrainCarBaseActivity activity = start(intent()
                .putExtra("TRAIN_CARS", "[{\"No\": \"33 51 4955 001-0\", \"Length\": 14.0}]")
                .putExtra("PANEL", "{\"Id\": 12, \"PanelDetails\": [{\"ProductId\": \"202\"}, {}, {\"ProductId\": \"101\"}, {\"ProductId\": \"202\"}]}")
                .putExtra("MODE", ActivityMode.New));

        // The train-car picker opens by itself; the deleted car is not offered
        ListView cars = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Wagony")).getDialog().findViewById(R.id.dictionary_list);
        assertEquals(1, cars.getAdapter().getCount());
        pick(activity, "Wagony", "31 51 5350 123-6");
        // Picking fills the length, the empty brake weight 30.0, the series name and brake type P
        // from the dictionary car.
        assertEquals("15.74", text(activity, R.id.input_length));
        assertEquals("30.0", text(activity, R.id.input_brake_weight));
        assertEquals("Eanos 059", text(activity, R.id.input_series));
        assertEquals("P", ((Spinner) activity.findViewById(R.id.input_brake_type)).getSelectedItem());

        // A loaded car takes the full brake weight
        type(activity, R.id.input_cargo_weight, "40");
        // A cargo weight of 40 switches the brake weight to the car's full value, 58.0.
        assertEquals("58.0", text(activity, R.id.input_brake_weight));

        click(activity, R.id.btn_find_from_station);
        // Stations are picked against the sample route, so KTL to GDP in the result shows that the
        // picks are used.
        pick(activity, "Stacja nadania", "Katowice Ligota");
        click(activity, R.id.input_find_to_station);
        pick(activity, "Stacja przeznaczenia", "Gdynia Port");
        // Only the panel's two products are offered
        click(activity, R.id.btn_find_product);
        ListView products = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Towary")).getDialog().findViewById(R.id.dictionary_list);
        assertEquals(2, products.getAdapter().getCount());
        pick(activity, "Towary", "Benzyna");
        // Choosing Benzyna copies its Rid, 3, into the comments field.
        assertEquals("3", text(activity, R.id.input_comments));

        CheckBox brake = activity.findViewById(R.id.cb_train_car_brake);
        assertEquals(View.VISIBLE, brake.getVisibility());
        brake.setChecked(true);
        assertEquals("Sprawny hamulec postojowy", brake.getText().toString());

        click(activity, R.id.btn_add_train_car);
        // The car keeps the dictionary's OwnerId and axis count. ADD_NEXT is false for the plain
        // add button, and OLD_NO is empty for a new car.
        assertResult(activity, "{\"No\": \"31 51 5350 123-6\", \"CargoWeight\": 40.0, \"BrakeWeight\": 58.0, \"AxisQty\": 4,"
                + " \"BrakeType\": \"P\", \"FromStationId\": \"KTL\", \"ToStationId\": \"GDP\", \"ProductId\": \"202\","
                + " \"OwnerId\": \"PKP\", \"IsBrakeOperational\": true, \"IsHandBrakeOperational\": false, \"IsPassiveLocomotive\": false}");
        Intent data = shadowOf(activity).getResultIntent();
        assertFalse(data.getBooleanExtra("ADD_NEXT", true));
        assertEquals("", data.getStringExtra("OLD_NO"));
    }

    @Test
    public void addsPassiveLocomotiveAndAsksForTheNext() {
        install();
        // The station extras fill both stations, so only the vehicle has to be picked. Cargo and
        // product inputs are hidden in this mode.
        TrainCarBaseActivity activity = start(intent().putExtra("IS_PASSIVE_LOCOMOTIVE", true)
                .putExtra("fromStationId", "GDP").putExtra("fromStationName", "Gdynia Port")
                .putExtra("toStationId", "KTL").putExtra("toStationName", "Katowice Ligota"));
        assertEquals("Dodaj lokomotywę nieczynną", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.input_cargo_weight).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.input_find_product).getVisibility());

        // The traction-vehicle picker is already open after start.
        pick(activity, "Pojazdy trakcyjne", "ET22-1001");
        assertEquals("Lokomotywa elektryczna ET22", text(activity, R.id.input_series));
        click(activity, R.id.btn_add_train_car_and_next);

        // Weight, brake weight and axis count come from the picked vehicle and BrakeType is
        // absent. The and-next button sets ADD_NEXT to true.
        assertResult(activity, "{\"No\": \"ET22-1001\", \"Weight\": 120.0, \"BrakeWeight\": 100.0, \"AxisQty\": 6,"
                + " \"FromStationId\": \"GDP\", \"IsPassiveLocomotive\": true, \"BrakeType\": null}");
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("ADD_NEXT", false));
    }

    @Test
    public void editsTrainCarAndPreviewIsReadOnly() {
        install("R7TrainCarReadOnlyIfExist");
        TrainCarBaseActivity activity = start(intent().putExtra("TRAIN_CAR", CAR).putExtra("MODE", ActivityMode.Edit));
        // Edit mode shows the car's own brake type G, locks length but not weight, and hides the
        // and-next button.
        assertEquals("Edytuj wagon", activity.getSupportActionBar().getTitle());
        assertEquals("G", ((Spinner) activity.findViewById(R.id.input_brake_type)).getSelectedItem());
        assertFalse(activity.findViewById(R.id.input_length).isEnabled());
        assertTrue(activity.findViewById(R.id.input_weight).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_train_car_and_next).getVisibility());

        // 26.125 comes back as 26.13, so the weight is rounded to two decimal places on save.
        type(activity, R.id.input_weight, "26.125");
        click(activity, R.id.btn_add_train_car);
        assertResult(activity, "{\"Weight\": 26.13, \"FromStationName\": \"Gdynia Port\", \"ProductName\": \"Węgiel kamienny\"}");
        // OLD_NO holds the number the car had when editing began.
        assertEquals("31 51 5350 123-6", shadowOf(activity).getResultIntent().getStringExtra("OLD_NO"));

        // Preview of the same car disables both inputs checked and hides the add and
        // station-search buttons.
        TrainCarBaseActivity preview = start(intent().putExtra("TRAIN_CAR", CAR).putExtra("MODE", ActivityMode.Preview));
        assertFalse(preview.findViewById(R.id.input_weight).isEnabled());
        assertFalse(preview.findViewById(R.id.input_brake_type).isEnabled());
        assertEquals(View.GONE, preview.findViewById(R.id.btn_add_train_car).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.btn_find_from_station).getVisibility());
    }

    @Test
    public void handTypedNumberIsCheckedAsEvnAndMissingProductIsShown() {
        install("R7TrainCarExternalEVNValidation", "R7UseDecimalDigitsMask");
        TrainCarBaseActivity activity = start(intent().putExtra("fromStationId", "GDP").putExtra("fromStationName", "Gdynia Port")
                .putExtra("toStationId", "KTL").putExtra("toStationName", "Katowice Ligota"));
        // "Nowy wagon": the number is typed by hand
        ((android.support.v7.app.AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Wagony"))
                .getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The picker's neutral button switches the vehicle field to typing, so the field becomes
        // focusable.
        assertTrue(activity.findViewById(R.id.input_find_vehicle).isFocusable());

        // The number ends in 0, not the 6 of the dictionary car, so it fails EVN validation.
        type(activity, R.id.input_find_vehicle, "31 51 5350 123-0");
        type(activity, R.id.input_length, "15.74");
        type(activity, R.id.input_weight, "25.5");
        type(activity, R.id.input_cargo_weight, "0");
        // Weights take at most three digits before and two after the decimal point
        type(activity, R.id.input_brake_weight, "30.125");
        // 30.125 has three decimals, so the mask rejects it and the field stays empty.
        assertEquals("", text(activity, R.id.input_brake_weight));
        type(activity, R.id.input_brake_weight, "30");
        type(activity, R.id.input_series, "Eanos");
        type(activity, R.id.input_country_code, "51");
        type(activity, R.id.input_axis_qty, "4");
        ((Spinner) activity.findViewById(R.id.input_brake_type)).setSelection(1);
        type(activity, R.id.input_find_product, "");

        // The first submit fails on both the EVN and the empty product. It shows field errors and
        // a toast, and the activity stays open.
        click(activity, R.id.btn_add_train_car);
        assertFalse(activity.isFinishing());
        assertEquals("Nieprawidłowy numer EVN", String.valueOf(error(activity, R.id.input_layout_vehicles)));
        assertEquals("Towar jest wymagany", String.valueOf(error(activity, R.id.input_layout_product)));
        assertEquals("Uzupełnij wszystkie wymagane pola", ShadowToast.getTextOfLatestToast());

        // A missing product is only shown; a valid EVN lets the car through
        type(activity, R.id.input_find_vehicle, "31 51 5350 123-6");
        // Resubmitting with the valid number finishes, and ProductId is absent from the result.
        click(activity, R.id.btn_add_train_car);
        assertResult(activity, "{\"No\": \"31 51 5350 123-6\", \"BrakeType\": \"G\", \"ProductId\": null}");
    }

    @Test
    public void brakeWeightsDialogSetsTheEmptyAndFullBrakeWeights() {
        install("DOCTrainCarUpdateBrakeWeight");
        // In new mode, submitting CAR opens a dialog tagged with the empty string for empty and
        // full brake weights instead of finishing.
        TrainCarBaseActivity activity = start(intent().putExtra("TRAIN_CAR", CAR).putExtra("MODE", ActivityMode.New));
        // A lone decimal point is no length
        type(activity, R.id.input_length, ".");
        // The lone point fails the required-fields check with the usual toast.
        click(activity, R.id.btn_add_train_car);
        assertEquals("Uzupełnij wszystkie wymagane pola", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.input_length, "15.74");
        click(activity, R.id.btn_add_train_car);
        assertFalse(activity.isFinishing());

        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // A loaded car: the empty weight is not known yet and must be given
        assertEquals("0.0", ((TextView) dialog.findViewById(R.id.input_brake_weight_empty)).getText().toString());
        assertEquals("58.0", ((TextView) dialog.findViewById(R.id.input_brake_weight_full)).getText().toString());
        // Confirming while the empty weight is 0.0 is refused with a toast and the dialog stays
        // open. A full weight of "." is refused next in the same way.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Podaj masę hamującą dla wagonu próżnego", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.input_brake_weight_empty)).setText("30");
        ((TextView) dialog.findViewById(R.id.input_brake_weight_full)).setText(".");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Podaj masę hamującą dla wagonu ładownego", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.input_brake_weight_full)).setText("60");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Once both weights parse, the car returns with the form's BrakeWeight of 58.0 and the two
        // dialog values.
        assertResult(activity, "{\"BrakeWeight\": 58.0, \"BrakeWeightEmpty\": 30.0, \"BrakeWeightFull\": 60.0}");
    }

    @Test
    public void consignmentNoteComesFromConsignmentNotesActivity() {
        install("R7ConsignmentNoteChoose");
        TrainCarBaseActivity activity = start(intent().putExtra("TRAIN_CAR", CAR).putExtra("MODE", ActivityMode.Edit)
                .putExtra("R7_PANEL_ID", "12"));
        click(activity, R.id.btn_find_consignment_note);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConsignmentNotesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(665, started.requestCode);
        assertEquals(12, started.intent.getIntExtra("PANEL_ID", 0));
        assertTrue(started.intent.getBooleanExtra("ALLOW_CHOOSE", false));

        // A RESULT_OK with id 7 and its number fills the field and shows the clear button. Both
        // values then appear in the returned car.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("CONSIGNMENT_NOTE_ID", "7").putExtra("CONSIGNMENT_NOTE_NO", "KLP/7/2026"));
        idle();
        assertEquals("KLP/7/2026", text(activity, R.id.input_find_consignment_note));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.consignment_notes_clear_button).getVisibility());

        click(activity, R.id.btn_add_train_car);
        assertResult(activity, "{\"ConsignmentNoteNo\": \"KLP/7/2026\", \"ConsignmentNoteId\": \"7\"}");
    }

    /**
     * The rows (their titles) that the adapter finds for the search text.
     */
    static <T> String found(DictionaryDialogAdapter<T> adapter, String text) {
        // Applies the filter and joins the secondary text of each remaining row with commas, so an
        // empty string means nothing matched.
        adapter.filter(text);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            rows.add(adapter.getSecondaryText(adapter.getItem(i)));
        return String.join(", ", rows);
    }

    @Test
    public void pickersFilterAsTheirAdaptersSay() {
        install("SearchStartWith", "SearchDEStations");
        Context context = RuntimeEnvironment.getApplication();

        TrainCarsDialogAdapter cars = new TrainCarsDialogAdapter(context);
        // Car search matches inside the number, and the tertiary text joins series name and owner.
        // The deleted car numbered 2471 is not found.
        assertEquals("31 51 5350 123-6", found(cars, "5350"));
        assertEquals("Eanos 059 - PKP", cars.getTertiaryText(cars.getItem(0)));
        assertEquals("", found(cars, "2471"));
        assertEquals("ET22-1001", found(new TractionVehiclesDialogAdapter(context), "160 001"));

        StationsDialogAdapter stations = new StationsDialogAdapter(context);
        // Station search matches only from the start: Kat and GDY find rows, while towice finds
        // none.
        assertEquals("KATL - Katowice Ligota", found(stations, "Kat"));
        assertEquals("", found(stations, "towice"));
        assertEquals("GDYP - Gdynia Port", found(stations, "GDY"));

        ProductDialogAdapter products = new ProductDialogAdapter(context);
        // Product search ignores case, so benz finds Benzyna and skips the deleted Benzen. 27
        // matches Nhm codes 2710 and 2701, with Benzyna listed first.
        assertEquals("Benzyna", found(products, "benz"));
        assertEquals("Benzyna, Węgiel kamienny", found(products, "27"));
    }
}

/*
 * Shows a form for one vehicle of a document, either a train car or, when the
 * IS_PASSIVE_LOCOMOTIVE extra is set, a passive locomotive, and returns it as JSON in the activity
 * result. setupContent reads the intent extras, looks up the views and attaches watchers and
 * listeners, fills the form from a TRAIN_CAR extra if there is one, then applies the mode and
 * cached values from the last car already in the list. Dictionary pickers report back through
 * onDictionaryDialogResult by request code, and the consignment note screen reports back through
 * onActivityResult. save runs validateForm, which both builds the R7TrainCarBase and marks field
 * errors, then finishes, in New mode possibly after a brake weights dialog. The id fields, the
 * brake weight values, capacity and productId are shared state that applyBrakeDefaults reads and
 * rewrites on every cargo edit.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.enums.ActivityMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.helpers.DecimalDigitsFilterHelper;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.SpinnerHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.helpers.TrainCarHelper;
import pl.melrito.railsmobile.coreprovider.helpers.Useful;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.ProductDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.StationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.TractionVehiclesDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.TrainCarsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.ConsignmentNote;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.BrakeTypes;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.StationDirection;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.SetTrainCarBrakeWeightsFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.helpers.ValidatorGUIHelper;

/**
 * Implements ChooseDictionaryDialogListener, so every picker built here calls back into
 * onDictionaryDialogResult with the request code it was given. Most behaviour is switched by
 * ConfigHelper resource flags that are checked where they are used. R7TrainCarMaxCargoWeight is
 * the only one read once and kept, in checkCargoCapacity.
 */
public class TrainCarBaseActivity extends BaseActivity implements ChooseDictionaryDialogFragment.ChooseDictionaryDialogListener {
    
    /**
     * Cars already in the document, parsed from the TRAIN_CARS extra, or an empty list. They are
     * read for the duplicate-number check when a vehicle is picked, and the last element is the
     * source for fillCachedProperties. This class never adds to or removes from the list.
     */
    private ArrayList<R7TrainCarBase> trainCars;
    /**
     * Taken from the R7_PANEL_ID extra after the form is filled. openConsignmentNotes parses it as
     * an int, so a non-numeric value ends in that method's catch with an error toast.
     */
    private String panelId;
    /**
     * Parsed from the PANEL extra and used only to build productIds.
     */
    private Panel panel;

    private ChooseDictionaryDialogFragment<TrainCar> trainCarsDialog;
    private ChooseDictionaryDialogFragment<Locomotive> locomotivesDialog;
    private ChooseDictionaryDialogFragment<Station> stationsDialog;
    private ChooseDictionaryDialogFragment<Product> productsDialog;
    private ConsignmentNote consignmentNote;
    private TextInputLayout vehiclesLayout;
    TextInputLayout lengthLayout;
    TextInputLayout cargoWeightLayout;
    TextInputLayout weightLayout;
    TextInputLayout brakeWeightLayout;
    TextInputLayout seriesLayout;
    private TextInputLayout ownerLayout;
    TextInputLayout countryCodeLayout;
    private TextInputLayout brakeTypeLayout;
    TextInputLayout axisQtyLayout;
    private TextInputLayout fromStationLayout;
    private TextInputLayout toStationLayout;
    TextInputLayout productLayout;
    private TextInputLayout consignmentNoteLayout;
    private TextInputLayout commentsLayout;
    private TableRow brakesRow;
    private CheckBox brakeCheckBox;
    private CheckBox handBrakeCheckBox;
    EditText findVehicleInput;
    private EditText lengthInput;
    EditText cargoWeightInput;
    private EditText weightInput;
    private EditText brakeWeightInput;
    EditText seriesInput;
    EditText ownerInput;
    EditText countryCodeInput;
    private TextView brakeTypeLabel;
    private Spinner brakeTypeSpinner;
    private EditText axisQtyInput;
    private EditText findFromStationInput;
    private EditText findToStationInput;
    EditText findProductInput;
    EditText findConsignmentNoteInput;
    private EditText inputComments;
    Button clearConsignmentButton;
    /**
     * Distinct, non-null product ids from the panel's details, in first-seen order. It stays null
     * when no PANEL extra was given. showProductDialog limits the picker to these ids only when
     * R7GetProductsFromPanel is on and the list is non-empty.
     */
    private ArrayList<String> productIds;

    /**
     * Ids kept next to the names shown in the matching inputs. validateForm copies an id only when
     * its input text is non-empty, so an empty input drops the id from the result even if the
     * field still holds one.
     */
    String consignmentNoteId;
    private String fromStationId;
    private String toStationId;
    private String productId;

    /**
     * Read from the MODE extra near the end of setupContent, so it is still null while fillForm
     * runs. save and fillCachedProperties treat null the same as New.
     */
    private ActivityMode mode;
    private Boolean addToComposition = false;
    /**
     * Dictionary brake weights used by applyBrakeDefaults. brakeWeightValue is copied into the
     * brake weight input when cargo is zero or that input holds no number. brakeWeightFullValue is
     * copied when cargo is above zero.
     */
    private Double brakeWeightValue = 0d;
    private Double brakeWeightFullValue = 0d;
    /**
     * Capacity of the selected car, taken from the dictionary. Null skips the over-capacity check,
     * both live and in validateForm. fillForm and train car picks set it, the new-vehicle reset
     * clears it, and locomotive picks leave it as it is.
     */
    Double capacity = null;
    /**
     * True when a TRAIN_CAR extra was given. It keeps the vehicle picker from opening by itself at
     * start.
     */
    Boolean hasInitialCar = false;
    /**
     * Boolean with no initial value that is unboxed in showVehicleDialog and validateForm.
     * setupContent must assign it before anything reads it. The TRAIN_CAR extra replaces the
     * intent flag with the car's own value.
     */
    Boolean isPassiveLocomotive;
    /**
     * Last TrainCar or Locomotive picked in the vehicle dialog. This class writes it but never
     * reads it.
     */
    public Object selectedObject = null;
    /**
     * Number of the car the screen was opened with, or "" for a new car. It is returned as OLD_NO
     * even when the number has since changed.
     */
    public String oldNo = "";
    /**
     * Set once from R7TrainCarMaxCargoWeight. Together with a non-null capacity, it turns on both
     * cargo capacity checks.
     */
    boolean checkCargoCapacity = false;

    /**
     * Goes through Double.toString, so rounding works on the short decimal text and not on the
     * binary expansion. For example, 2.675 becomes "2.675" and HALF_UP gives 2.68, whereas new
     * BigDecimal(2.675) would start from 2.67499... and give 2.67. Every length and weight stored
     * by validateForm passes through here.
     */
    private static double roundToTwoPlaces(double value) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Opens a fresh single-select picker, from the train car dictionary or, for passive
     * locomotives, from the locomotive dictionary. Both pickers report with request code 645. Only
     * the train car picker gets the extra button, which reports code 670 and switches the form to
     * typing a new number. The fragment is kept in a field so dismissDialogs can close it in
     * onPause.
     */
    final void showVehicleDialog() {
        if (!isPassiveLocomotive) {
            trainCarsDialog = new ChooseDictionaryDialogFragment<>();
            if (ConfigHelper.getConfig().checkResources("TrainCarsSearchNumberKeyboard")) {
                trainCarsDialog.setSearchInputType(InputType.TYPE_CLASS_NUMBER);
            }
            trainCarsDialog.setAdapter(new TrainCarsDialogAdapter(this));
            trainCarsDialog.setMultiSelect(false);

            trainCarsDialog.setExtraButton(getString(R.string.new_traincar), 670, true);
            trainCarsDialog.setRequestCode(645 );
            trainCarsDialog.show(getSupportFragmentManager(), getString(R.string.title_trainCars));
        } else {
            locomotivesDialog = new ChooseDictionaryDialogFragment<>();
            if (ConfigHelper.getConfig().checkResources("LocomotiveSearchNumberKeyboard")) {
                locomotivesDialog.setSearchInputType(InputType.TYPE_CLASS_NUMBER);
            }
            locomotivesDialog.setAdapter(new TractionVehiclesDialogAdapter(this));
            locomotivesDialog.setMultiSelect(false);

            locomotivesDialog.setRequestCode(645);
            locomotivesDialog.show(getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
        }
    }

    /**
     * One picker serves both ends. The request code (650 for from, 655 for to) is all
     * onDictionaryDialogResult uses to decide which station input and id to fill. The title also
     * follows the direction.
     */
    private void showStationDialog(StationDirection side) {
        stationsDialog = new ChooseDictionaryDialogFragment<>();
        stationsDialog.setAdapter(new StationsDialogAdapter(this));
        stationsDialog.setMultiSelect(false);

        switch (side) {
            case FromStation:
                stationsDialog.setRequestCode( 650);
                break;
            case ToStation:
                stationsDialog.setRequestCode(655);
                break;
        }

        stationsDialog.show(getSupportFragmentManager(), getString(side == StationDirection.FromStation ? R.string.r7_vehicle_from_station : R.string.r7_vehicle_to_station));
    }

    /**
     * The chosen product comes back as code 660, where its name, its id and a generated comment
     * are written. The restricted adapter receives the panel ids as an array copied from
     * productIds.
     */
    final void showProductDialog() {
        productsDialog = new ChooseDictionaryDialogFragment<>();

        if (ConfigHelper.getConfig().checkResources("R7GetProductsFromPanel") && productIds != null && productIds.size() > 0) {
            String[] ids = new String[productIds.size()];
            ids = productIds.toArray(ids);

            productsDialog.setAdapter(new ProductDialogAdapter(this, ids));
        } else {
            productsDialog.setAdapter(new ProductDialogAdapter(this));
        }
        productsDialog.setMultiSelect(false);
        productsDialog.setRequestCode( 660);
        productsDialog.show(getSupportFragmentManager(), getString(R.string.title_products));
    }

    /**
     * Starts ConsignmentNotesActivity for result code 665, which onActivityResult handles. With a
     * panel id, it passes PANEL_ID as an int and ALLOW_CHOOSE as true; without one, the screen
     * gets no extras. Parse or start failures are caught and shown as an error toast.
     */
    final void openConsignmentNotes() {
        try {
            Intent intent = new Intent(this, ConsignmentNotesActivity.class);
            if (!TextUtils.isEmpty(panelId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("PANEL_ID", Integer.parseInt(panelId));
                bundle.putBoolean("ALLOW_CHOOSE", true);
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, 665 );
        } catch (Exception ex) {
            ToastHelper.showError(ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Copies a car received as JSON into the inputs and ids, then looks up its number in
     * DictionaryManager for brake weights, checkbox visibility and capacity. It runs after the
     * first cargo watcher is attached, but before the other watchers, the checkbox listeners and
     * the reading of mode. Writing the cargo weight fires that watcher, so applyBrakeDefaults may
     * change the brake weight and product. The later lines overwrite the product always, and the
     * brake weight only when the car has one.
     */
    private void fillForm(R7TrainCarBase trainCar) {
        findVehicleInput.setText(trainCar.getNo());
        lengthInput.setText(String.valueOf(trainCar.getLength()));
        if (trainCar.getCargoWeight() != null)
            cargoWeightInput.setText(String.valueOf(trainCar.getCargoWeight()));
        weightInput.setText(String.valueOf(trainCar.getWeight()));
        if (trainCar.getBrakeWeight() != null)
            brakeWeightInput.setText(String.valueOf(trainCar.getBrakeWeight()));
        seriesInput.setText(trainCar.getSeries());
        countryCodeInput.setText(trainCar.getCountryCode());

        // BrakeTypes.valueOf needs the stored text to match an enum constant name exactly, or it
        // throws IllegalArgumentException. The ordinal is then used as a spinner position, so the
        // enum order must line up with the items given to SpinnerHelper.setup. A null or empty
        // type selects the All position, which validateForm treats as no selection.
        if (trainCar.getBrakeType() != null && !trainCar.getBrakeType().isEmpty()) {
            brakeTypeSpinner.setSelection(BrakeTypes.valueOf(trainCar.getBrakeType()).ordinal());
        } else {
            brakeTypeSpinner.setSelection(BrakeTypes.All.ordinal());
        }

        axisQtyInput.setText(String.valueOf(trainCar.getAxisQty()));

        consignmentNoteId = trainCar.getConsignmentNoteId();
        findConsignmentNoteInput.setText(trainCar.getConsignmentNoteNo());
        // mode is still null here, so the Preview test has no effect at this point. The Preview
        // branch in setupContent hides the button later.
        clearConsignmentButton.setVisibility(TextUtils.isEmpty(findConsignmentNoteInput.getText().toString()) || mode == ActivityMode.Preview ? View.GONE : View.VISIBLE);
        findFromStationInput.setText(trainCar.getFromStationName());
        fromStationId = trainCar.getFromStationId();
        findToStationInput.setText(trainCar.getToStationName());
        toStationId = trainCar.getToStationId();
        findProductInput.setText(trainCar.getProductName());
        productId = trainCar.getProductId();
        ownerInput.setText(trainCar.getOwnerId());

        inputComments.setText(TextUtils.isEmpty(trainCar.getComments()) ? "" : trainCar.getComments());

        // When no dictionary entry has this number, the brake weight fields keep their current
        // values, checkbox visibility is not touched and capacity becomes null below.
        TrainCar dictionaryCar = DictionaryManager.findTrainCarByNo(trainCar.getNo());
        if (dictionaryCar != null) {
            brakeWeightValue = dictionaryCar.getBrakeWeight();
            brakeWeightFullValue = dictionaryCar.getBrakeWeightFull();
        }

        // With R7BreakInP, a missing brake type is shown as P. validateForm then stores the
        // selected item's text unless the user changes it.
        if (ConfigHelper.getConfig().checkResources("R7BreakInP") && brakeTypeSpinner.getSelectedItemPosition() == BrakeTypes.All.ordinal()) {
            brakeTypeSpinner.setSelection(BrakeTypes.P.ordinal());
        }

        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            if (dictionaryCar != null) {
                brakeCheckBox.setVisibility(dictionaryCar.getBrakeOn() == null || !dictionaryCar.getBrakeOn() ? View.GONE : View.VISIBLE);
                handBrakeCheckBox.setVisibility(dictionaryCar.getHandBrakeOn() == null || !dictionaryCar.getHandBrakeOn() ? View.GONE : View.VISIBLE);
            }

            // The checkbox listeners are attached later in setupContent, so setChecked here does
            // not update the labels; setCheckBoxLabel sets them explicitly. A null operational
            // flag shows as unchecked.
            brakeCheckBox.setChecked(trainCar.getBrakeOperational() == null ? false : trainCar.getBrakeOperational());
            setCheckBoxLabel(brakeCheckBox, "Sprawny hamulec postojowy", "Niesprawny hamulec postojowy");
            handBrakeCheckBox.setChecked(trainCar.getHandBrakeOperational() == null ? false : trainCar.getHandBrakeOperational());
            setCheckBoxLabel(handBrakeCheckBox, "Sprawny hamulec ręczny", "Niesprawny hamulec ręczny");
        }

        capacity = dictionaryCar != null ? dictionaryCar.getCapacity() : null;
    }

    /**
     * Shows the checked text in the primary colour or the unchecked text in the secondary colour.
     * The brake listeners in setupContent use the same texts and colours, so both places must
     * change together.
     */
    public <T extends CompoundButton> void setCheckBoxLabel(T checkBox, String checkedText, String uncheckedText) {
        if (checkBox.isChecked()) {
            checkBox.setText(checkedText);
            checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorPrimary));
        }
        else {
            checkBox.setText(uncheckedText);
            checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorSecondary));
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_car_base);

        // Defaults to false when the extra is missing. This decides the title, the picker type,
        // which fields are hidden and which are required.
        isPassiveLocomotive = getIntent().getBooleanExtra("IS_PASSIVE_LOCOMOTIVE", false);

        if (!isPassiveLocomotive)
            setToolbarTitle(getString(R.string.r7_add_trainCars));
        else
            setToolbarTitle(getString(R.string.r7_addPassiveLocomotive));

        Useful.setupActivity(this);

        String panelJson = getIntent().getStringExtra("PANEL");
        // productIds is created only when a PANEL extra is present. A panel without details gives
        // an empty list, which showProductDialog treats like no list.
        if (!TextUtils.isEmpty(panelJson)) {
            Type type = new TypeToken<Panel>() {}.getType();
            panel = GsonHelper.getGson().fromJson(panelJson, type);

            productIds = new ArrayList<>();
            if (panel != null && panel.getPanelDetails() != null) {
                for (PanelDetails panelDetails : panel.getPanelDetails()) {
                    if (panelDetails.getProductId() != null && !productIds.contains(panelDetails.getProductId()))
                        productIds.add(panelDetails.getProductId());
                }
            }
        }

        String trainCarsJson = getIntent().getStringExtra("TRAIN_CARS");
        // A missing or empty extra gives an empty list, so the duplicate check and the cache both
        // see no cars.
        if (trainCarsJson != null && !trainCarsJson.isEmpty()) {
            Type type = new TypeToken<ArrayList<R7TrainCarBase>>() {}.getType();
            trainCars = GsonHelper.getGson().fromJson(trainCarsJson, type);
        } else {
            trainCars = new ArrayList<>();
        }
        // In this mode the number is typed straight into the input, the vehicle picker does not
        // open on start, and validateForm relaxes its rules. Weight and brake weight default to 0,
        // and stations, cargo, brake type and product are not required. Length, series, country
        // code and axis count stay required.
        addToComposition = getIntent().getBooleanExtra("ADD_TO_COMOPOSITION", false);
        String fromStationName;
        String toStationName;

        // Initial stations come from extras. The names are shown and the ids are kept for the
        // result; either may be null.
        fromStationId = getIntent().getStringExtra("fromStationId");
        fromStationName = getIntent().getStringExtra("fromStationName");

        toStationId = getIntent().getStringExtra("toStationId");
        toStationName = getIntent().getStringExtra("toStationName");

        checkCargoCapacity = ConfigHelper.getConfig().checkResources("R7TrainCarMaxCargoWeight");

        vehiclesLayout = findViewById(R.id.input_layout_vehicles);
        lengthLayout = findViewById(R.id.input_layout_length);
        cargoWeightLayout = findViewById(R.id.input_layout_cargo_weight);
        weightLayout = findViewById(R.id.input_layout_weight);
        brakeWeightLayout = findViewById(R.id.input_layout_brake_weight);
        seriesLayout = findViewById(R.id.input_layout_series);
        ownerLayout = findViewById(R.id.input_layout_owner);
        countryCodeLayout = findViewById(R.id.input_layout_country_code);
        brakeTypeLayout = findViewById(R.id.input_layout_break_type);
        axisQtyLayout = findViewById(R.id.input_layout_axis_qty);
        fromStationLayout = findViewById(R.id.input_layout_from_station);
        toStationLayout = findViewById(R.id.input_layout_to_station);
        productLayout = findViewById(R.id.input_layout_product);
        consignmentNoteLayout = findViewById(R.id.input_layout_consignment_note);
        commentsLayout = findViewById(R.id.input_layout_comments);
        brakesRow = findViewById(R.id.tr_train_car_brakes);
        brakeCheckBox = findViewById(R.id.cb_train_car_brake);
        handBrakeCheckBox = findViewById(R.id.cb_train_car_hand_brake);

        findVehicleInput = findViewById(R.id.input_find_vehicle);
        // Normally a tap on the number opens the picker. In add-to-composition mode the input
        // instead becomes focusable and focused, with no click listener, so the number is typed.
        if (!addToComposition)
            findVehicleInput.setOnClickListener(v -> {
                showVehicleDialog();
            });
        else {
            findVehicleInput.setFocusable(true);
            findVehicleInput.setFocusableInTouchMode(true);
            findVehicleInput.requestFocus();
            findVehicleInput.setOnClickListener(null);
        }

        lengthInput = findViewById(R.id.input_length);
        cargoWeightInput = findViewById(R.id.input_cargo_weight);
        // Live capacity check, whose error shows only while over capacity, and brake/product
        // defaults on every cargo edit. Empty text does nothing. Parse errors are swallowed by the
        // catch.
        cargoWeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(cargoWeightInput.getText())) {
                        double cargoWeight = Double.parseDouble(cargoWeightInput.getText().toString());

                        if (checkCargoCapacity && capacity != null && cargoWeight > capacity) {
                            ValidatorGUIHelper.setError(cargoWeightLayout, getString(R.string.cargoWeightIsOverCapacity));
                        } else {
                            ValidatorGUIHelper.clearError(cargoWeightLayout);
                        }

                        // Runs even while the over-capacity error is shown, so brake weight and
                        // product defaults follow every parseable cargo value.
                        applyBrakeDefaults();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        weightInput = findViewById(R.id.input_weight);
        brakeWeightInput = findViewById(R.id.input_brake_weight);

        seriesInput = findViewById(R.id.input_series);
        ownerInput = findViewById(R.id.input_owner);
        countryCodeInput = findViewById(R.id.input_country_code);

        brakeTypeLabel = findViewById(R.id.label_break_type);
        brakeTypeSpinner = findViewById(R.id.input_brake_type);
        // The first two items are the brake types that get stored; the third is the prompt for no
        // selection. Positions are compared with BrakeTypes ordinals elsewhere, so this order must
        // match the enum.
        SpinnerHelper.setup(this, brakeTypeSpinner, brakeTypeLabel, new String[]{"P", "G", getString(R.string.r7_vehicle_brake_type)});

        axisQtyInput = findViewById(R.id.input_axis_qty);

        findFromStationInput = findViewById(R.id.input_find_from_station);
        findFromStationInput.setText(fromStationName);
        findFromStationInput.setOnClickListener(v -> showStationDialog(StationDirection.FromStation));

        findToStationInput = findViewById(R.id.input_find_to_station);
        findToStationInput.setText(toStationName);
        findToStationInput.setOnClickListener(v -> showStationDialog(StationDirection.ToStation));

        findProductInput = findViewById(R.id.input_find_product);
        findProductInput.setOnClickListener(v -> showProductDialog());

        findConsignmentNoteInput = findViewById(R.id.input_find_consignment_note);
        // A tap on the input opens the notes screen whatever the flags are. Only the button and
        // its row are hidden by R7ConsignmentNoteChoose.
        findConsignmentNoteInput.setOnClickListener(v -> openConsignmentNotes());
        inputComments = findViewById(R.id.input_comments);

        FloatingActionButton findVehicleButton = findViewById(R.id.btn_find_vehicle);
        findVehicleButton.setOnClickListener(v -> {
            showVehicleDialog();
        });
        findVehicleButton.setVisibility(addToComposition ? View.GONE : View.VISIBLE);

        final FloatingActionButton fabConsignment = findViewById(R.id.btn_find_consignment_note);
        fabConsignment.setVisibility(ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose") ? View.VISIBLE : View.GONE);
        fabConsignment.setOnClickListener(v -> openConsignmentNotes());

        final TableRow tableRow = findViewById(R.id.consignment_notes_tableRow);
        tableRow.setVisibility(ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose") ? View.VISIBLE : View.GONE);
        clearConsignmentButton = findViewById(R.id.consignment_notes_clear_button);
        clearConsignmentButton.setVisibility(View.GONE);
        // Clears the note number and its id together, then hides itself. It is shown again only
        // where a note number is written: fillForm, fillCachedProperties and onActivityResult.
        clearConsignmentButton.setOnClickListener(view -> {
            findConsignmentNoteInput.setText("");
            consignmentNoteId = null;
            view.setVisibility(View.GONE);
        });

        FloatingActionButton findFromStationButton = findViewById(R.id.btn_find_from_station);
        findFromStationButton.setOnClickListener(v -> showStationDialog(StationDirection.FromStation));

        FloatingActionButton findToStationButton = findViewById(R.id.btn_find_to_station);
        findToStationButton.setOnClickListener(v -> showStationDialog(StationDirection.ToStation));

        FloatingActionButton findProductButton = findViewById(R.id.btn_find_product);
        findProductButton.setOnClickListener(v -> showProductDialog());

        AppCompatButton addTrainCarButton = findViewById(R.id.btn_add_train_car);
        addTrainCarButton.setOnClickListener(view -> {
            // Both buttons run the same save. The flag only travels back to the caller as
            // ADD_NEXT.
            save(false);
        });

        AppCompatButton addTrainCarAndNextButton = findViewById(R.id.btn_add_train_car_and_next);
        addTrainCarAndNextButton.setOnClickListener(view -> {
            save(true);
        });

        AppCompatButton cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(v -> finish());

        // An existing car makes this screen edit that car. The picker button is hidden, the
        // automatic picker is skipped and the number is kept in oldNo. validateForm is called only
        // to mark empty or invalid fields at once; its result and the built object are discarded.
        String trainCarJson = getIntent().getStringExtra("TRAIN_CAR");

        if (!TextUtils.isEmpty(trainCarJson)) {
            Type type = new TypeToken<R7TrainCarBase>() {}.getType();
            R7TrainCarBase carBase = GsonHelper.getGson().fromJson(trainCarJson, type);

            findVehicleButton.setVisibility(View.GONE);
            hasInitialCar = true;
            oldNo = carBase.getNo();
            isPassiveLocomotive = carBase.getIsPassiveLocomotive();

            fillForm(carBase);
            validateForm(carBase);
        }

        // Read after fillForm; nothing before this line uses it.
        panelId = getIntent().getStringExtra("R7_PANEL_ID");

        // Clear validation errors as soon as the user fills a field
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(lengthLayout);
            }
        });
        axisQtyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(axisQtyLayout);
            }
        });
        weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(weightLayout);
            }
        });
        brakeWeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(brakeWeightLayout);
            }
        });
        seriesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(seriesLayout);
            }
        });
        countryCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(countryCodeLayout);
            }
        });
        // Clears the error on the EditText itself, while validateForm clears the error on
        // ownerLayout.
        ownerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ownerInput.setError(null);
            }
        });
        // TextWatchers fire in the order they were added, so this runs after the capacity watcher
        // above. It leaves alone any over-capacity error that watcher has just set.
        cargoWeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The over-capacity error set by the live check above stays.
                if (!TextUtils.isEmpty(s) && !getString(R.string.cargoWeightIsOverCapacity).equals(cargoWeightLayout.getError()))
                    ValidatorGUIHelper.clearError(cargoWeightLayout);
            }
        });
        findProductInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    ValidatorGUIHelper.clearError(productLayout);
            }
        });

        // Each toggle updates the label and colour. fillForm's setCheckBoxLabel calls give the
        // starting labels, because those checkboxes were set before these listeners existed.
        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            brakeCheckBox.setOnCheckedChangeListener((checkBox, checked) -> {
                if (checked) {
                    checkBox.setText("Sprawny hamulec postojowy");
                    checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorPrimary));
                } else {
                    checkBox.setText("Niesprawny hamulec postojowy");
                    checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorSecondary));
                }
            });

            handBrakeCheckBox.setOnCheckedChangeListener((checkBox, checked) -> {
                if (checked) {
                    checkBox.setText("Sprawny hamulec ręczny");
                    checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorPrimary));
                } else {
                    checkBox.setText("Niesprawny hamulec ręczny");
                    checkBox.setTextColor(getResources().getColor(R.color.common_theme_textColorSecondary));
                }
            });

            // Checked only inside the R7TrainCarBrakes block, so it applies only when both flags
            // are on. It runs after fillForm, so a note from CONSIGNMENT_NOTE replaces the one
            // from TRAIN_CAR. The clear button's visibility is not changed here.
            if (ConfigHelper.getConfig().checkResources("R7AutomaticAssignConsignmentNote")) {
                String consignmentNoteJson = getIntent().getStringExtra("CONSIGNMENT_NOTE");

                if (!TextUtils.isEmpty(consignmentNoteJson)) {
                    Type type = new TypeToken<ConsignmentNote>() {}.getType();
                    consignmentNote = GsonHelper.getGson().fromJson(consignmentNoteJson, type);
                    if (consignmentNote != null) {
                        consignmentNoteId = Integer.toString(consignmentNote.getId());
                        findConsignmentNoteInput.setText(consignmentNote.getNo());
                    }
                }
            }
        }

        // The picker opens by itself only for a brand-new entry that is not typed directly.
        if (!hasInitialCar && !addToComposition)
            showVehicleDialog();

        // Brake type, cargo and product are hidden for locomotives, and validateForm does not
        // require them for locomotives either.
        if (isPassiveLocomotive) {
            brakeTypeSpinner.setVisibility(View.GONE);
            brakeTypeLabel.setVisibility(View.GONE);
            cargoWeightInput.setVisibility(View.GONE);

            findProductInput.setVisibility(View.GONE);
            findProductButton.setVisibility(View.GONE);
        }

        // setFilters replaces any filters the input already had, so at most three characters can
        // be typed.
        if (ConfigHelper.getConfig().checkResources("R7RegistrationCountryValidation"))
            countryCodeInput.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(3)
            });

        // Locomotives get 3 as the first filter argument for weight and cargo, other vehicles get
        // 2, and brake weight always gets 2. The second argument is 3 for all three inputs.
        if (ConfigHelper.getConfig().checkResources("R7UseDecimalDigitsMask")) {
            int digits = isPassiveLocomotive ? 3 : 2;
            int maxLength = 3;
            weightInput.setFilters(new InputFilter[]{
                    new DecimalDigitsFilterHelper(digits, maxLength)
            });

            brakeWeightInput.setFilters(new InputFilter[]{
                    new DecimalDigitsFilterHelper(2, maxLength)
            });

            cargoWeightInput.setFilters(new InputFilter[]{
                    new DecimalDigitsFilterHelper(digits, maxLength)
            });
        }

        // Preview disables every input and hides all actions. Edit retitles the screen, renames
        // the add button to Save, hides add-and-next and applies the read-only rules. A null mode,
        // New or any other value leaves the form as built.
        mode = (ActivityMode) getIntent().getSerializableExtra("MODE");

        if (mode != null) {
            switch (mode) {
                case Preview:
                    Useful.disableView(findVehicleInput);
                    Useful.disableView(lengthInput);
                    Useful.disableView(cargoWeightInput);
                    Useful.disableView(weightInput);
                    Useful.disableView(brakeWeightInput);
                    Useful.disableView(seriesInput);
                    Useful.disableView(ownerInput);
                    Useful.disableView(countryCodeInput);
                    Useful.disableView(brakeTypeLabel);
                    Useful.disableView(brakeTypeSpinner);
                    Useful.disableView(axisQtyInput);
                    Useful.disableView(findFromStationInput);
                    Useful.disableView(findToStationInput);
                    Useful.disableView(findProductInput);
                    Useful.disableView(findConsignmentNoteInput);
                    Useful.disableView(inputComments);
                    addTrainCarButton.setVisibility(View.GONE);
                    addTrainCarAndNextButton.setVisibility(View.GONE);
                    fabConsignment.setVisibility(View.GONE);
                    findFromStationButton.setVisibility(View.GONE);
                    findProductButton.setVisibility(View.GONE);
                    findToStationButton.setVisibility(View.GONE);
                    findVehicleButton.setVisibility(View.GONE);
                    brakeCheckBox.setEnabled(false);
                    handBrakeCheckBox.setEnabled(false);
                    clearConsignmentButton.setVisibility(View.GONE);
                    break;
                case Edit:
                    if (!isPassiveLocomotive)
                        setToolbarTitle(getString(R.string.r7_edit_trainCars));
                    else
                        setToolbarTitle(getString(R.string.r7_edit_passiveLocomotive));

                    addTrainCarButton.setText(R.string.btn_save);
                    addTrainCarAndNextButton.setVisibility(View.GONE);
                    applyReadOnlyState();
                    break;
            }
        }

        // Runs last, so in New mode the last car's values win over those from the extras.
        fillCachedProperties();
    }

    /**
     * Runs only in null or New mode, with R7TrainCarCacheCommonProperties on and a non-empty list.
     * It copies the last car's common values except its number, clears cargo and then runs
     * applyBrakeDefaults. Example: if the last car had no brake weight, the input becomes "" and
     * brakeWeightValue 0.0. applyBrakeDefaults then finds no number there and no cargo, so the
     * input ends up as "0.0". A copied product equal to the id applyBrakeDefaults assigns is
     * cleared again, together with the comments.
     */
    private void fillCachedProperties()  {
        if ((mode == null || mode == ActivityMode.New) && ConfigHelper.getConfig().checkResources("R7TrainCarCacheCommonProperties")) {
            if (!trainCars.isEmpty()) {
                R7TrainCarBase trainCarBase = trainCars.get(trainCars.size() - 1);

                cargoWeightInput.setText("");
                lengthInput.setText(Objects.toString(trainCarBase.getLength(), "0"));
                axisQtyInput.setText(Objects.toString(trainCarBase.getAxisQty(), "0"));
                weightInput.setText(Objects.toString(trainCarBase.getWeight(), "0"));
                brakeWeightInput.setText(Objects.toString(trainCarBase.getBrakeWeight(), ""));
                brakeWeightValue = trainCarBase.getBrakeWeight() == null ? 0d :trainCarBase.getBrakeWeight();

                if (trainCarBase.getBrakeType() != null) {
                    brakeTypeSpinner.setSelection(BrakeTypes.valueOf(trainCarBase.getBrakeType()).ordinal());
                }

                seriesInput.setText(Objects.toString(trainCarBase.getSeries(), ""));
                countryCodeInput.setText(Objects.toString(trainCarBase.getCountryCode(), ""));
                ownerInput.setText(Objects.toString(trainCarBase.getOwnerId(), ""));
                findFromStationInput.setText(trainCarBase.getFromStationName());
                fromStationId = trainCarBase.getFromStationId();
                findToStationInput.setText(trainCarBase.getToStationName());
                toStationId = trainCarBase.getToStationId();

                findProductInput.setText(trainCarBase.getProductName());
                productId = trainCarBase.getProductId();
                inputComments.setText(TextUtils.isEmpty(trainCarBase.getComments()) ? "" : trainCarBase.getComments());

                if (ConfigHelper.getConfig().checkResources("R7ConsignmentNoteChoose")) {
                    consignmentNoteId = trainCarBase.getConsignmentNoteId();
                    findConsignmentNoteInput.setText(trainCarBase.getConsignmentNoteNo());
                    clearConsignmentButton.setVisibility(TextUtils.isEmpty(findConsignmentNoteInput.getText().toString()) || mode == ActivityMode.Preview ? View.GONE : View.VISIBLE);
                }

                applyBrakeDefaults();
            }
        }
    }

    /**
     * Returns the car as JSON in TRAIN_CAR, together with ADD_NEXT and OLD_NO, with RESULT_OK, and
     * closes the screen.
     */
    protected void finishWithResult(R7TrainCarBase trainCar, boolean addNext) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("TRAIN_CAR", GsonHelper.getGson().toJson(trainCar));
        resultIntent.putExtra("ADD_NEXT", addNext);
        resultIntent.putExtra("OLD_NO", oldNo);

        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * An empty vehicle number stops the save with a warning before any field is checked. Otherwise
     * validateForm fills carBase and marks every failing field in one pass, so all errors show
     * together.
     */
    private void save(boolean addNext) {
        if (TextUtils.isEmpty(findVehicleInput.getText())) {
            ToastHelper.showWarning(getString(R.string.validation_train_car_not_selected));
            return;
        }

        R7TrainCarBase carBase = new R7TrainCarBase();

        // A number field that holds no number, such as a lone decimal point, fails the form.
        boolean isValid;
        try {
            isValid = validateForm(carBase);
        } catch (NumberFormatException e) {
            isValid = false;
        }
        if (!isValid) {
            ToastHelper.showError(getString(R.string.validation_fill_all_required_fields));
            return;
        } else {
            // Any mode other than New, which includes Edit, returns at once; New and null go
            // through the brake weights step.
            if (mode != null && mode != ActivityMode.New)
                finishWithResult(carBase, addNext);
            else {
                saveWithBrakeWeights(carBase, addNext);
            }
        }
    }

    /**
     * With DOCTrainCarUpdateBrakeWeight on, a non-cancelable dialog asks for both brake weights,
     * and the screen finishes only from its listener. Without the flag, it finishes at once.
     */
    private void saveWithBrakeWeights(R7TrainCarBase carBase, boolean addNext) {
        if (ConfigHelper.getConfig().checkResources("DOCTrainCarUpdateBrakeWeight")) {
            SetTrainCarBrakeWeightsFragment setTrainCarBrakeWeightsFragment = new SetTrainCarBrakeWeightsFragment();

            // Example: cargo 0 and brake weight 30 give empty 30 and full 30. Cargo 12 and brake
            // weight 40 give empty 0 and full 40. No cargo, as for a locomotive, with brake weight
            // 30 gives empty 30 and full 0. A missing brake weight gives 0 for both.
            Double emptyWeight = (carBase.getCargoWeight() != null && carBase.getCargoWeight() > 0) || carBase.getBrakeWeight() == null ? 0d : carBase.getBrakeWeight();
            Double fullWeight = carBase.getCargoWeight() == null || carBase.getBrakeWeight() == null ? 0d : carBase.getBrakeWeight();

            setTrainCarBrakeWeightsFragment.setEmptyWeight(emptyWeight);
            setTrainCarBrakeWeightsFragment.setFullWeight(fullWeight);
            // The empty answer goes to BrakeWeightEmpty and the full one to BrakeWeightFull; a null
            // answer leaves its field as it was.
            setTrainCarBrakeWeightsFragment.setListener((enteredEmptyWeight, enteredFullWeight) -> {
                if (enteredEmptyWeight != null) {
                    carBase.setBrakeWeightEmpty(enteredEmptyWeight.doubleValue());
                }

                if (enteredFullWeight != null) {
                    carBase.setBrakeWeightFull(enteredFullWeight.doubleValue());
                }

                finishWithResult(carBase, addNext);
            });
            setTrainCarBrakeWeightsFragment.setCancelable(false);
            setTrainCarBrakeWeightsFragment.show(getSupportFragmentManager(), "");
        } else {
            finishWithResult(carBase, addNext);
        }
    }
    /**
     * Set true by the extra "new" button (code 670) and false by any pick. Only while it is true,
     * and with R7TrainCarExternalEVNValidation on, does validateForm check the typed number.
     */
    boolean externalNumberEntry;

    /**
     * Fills carBase while marking or clearing each field's error; it returns false if any required
     * check fails. Missing cargo and a missing product show an error but do not fail the form.
     * Text that is not a number makes Double.parseDouble or Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    private boolean validateForm(R7TrainCarBase carBase) {
        boolean isValid = true;

        String no = findVehicleInput.getText().toString();

        if (ConfigHelper.getConfig().checkResources("R7TrainCarExternalEVNValidation") && externalNumberEntry) {
            // Keeps only digits, whitespace and hyphens, so "AB 12-3x" becomes " 12-3".
            // TrainCarHelper.isValidEvn judges the stripped text. Only a valid number is stored,
            // and it is stored stripped.
            no = no.replaceAll("[^-\\s0-9]", "");

            if (!TrainCarHelper.isValidEvn(no)) {
                ValidatorGUIHelper.setError(vehiclesLayout, getString(R.string.invalidEvn));
                isValid = false;
            } else {
                carBase.setNo(no);
                ValidatorGUIHelper.clearError(vehiclesLayout);
            }
        } else {
            carBase.setNo(no);
        }

        if (!TextUtils.isEmpty(lengthInput.getText())) {
            double length = Double.parseDouble(lengthInput.getText().toString());

            if (length > 0) {
                carBase.setLength(roundToTwoPlaces(length));
                ValidatorGUIHelper.clearError(lengthLayout);
            } else {
                ValidatorGUIHelper.setError(lengthLayout, getString(R.string.lengthShouldBeGreaterThenZero));
                isValid = false;
            }
        } else {
            ValidatorGUIHelper.setError(lengthLayout, getString(R.string.lenghtIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(cargoWeightInput.getText())) {
            double cargoWeight = Double.parseDouble(cargoWeightInput.getText().toString());

            // Example: with capacity 60, cargo 61 marks the error, fails the form and is not
            // stored, while 60 passes.
            if (checkCargoCapacity && capacity != null && cargoWeight > capacity) {
                ValidatorGUIHelper.setError(cargoWeightLayout, getString(R.string.cargoWeightIsOverCapacity));
                isValid = false;
            } else {
                carBase.setCargoWeight(roundToTwoPlaces(cargoWeight));
                ValidatorGUIHelper.clearError(cargoWeightLayout);
            }
        } else if (!isPassiveLocomotive && !addToComposition)
            ValidatorGUIHelper.setError(cargoWeightLayout, getString(R.string.cargoWeightIsRequired));

        if (!TextUtils.isEmpty(weightInput.getText())) {
            // The literal text "null" is turned into "0", which then fails the greater-than-zero
            // rule with its own error. The setText also fires the weight watcher.
            if (weightInput.getText().toString().equals("null"))
                weightInput.setText("0");

            double weight = Double.parseDouble(weightInput.getText().toString());
            if (weight > 0) {
                carBase.setWeight(roundToTwoPlaces(weight));
                ValidatorGUIHelper.clearError(weightLayout);
            } else {
                ValidatorGUIHelper.setError(weightLayout, getString(R.string.weightShouldBeGreaterThenZero));
                isValid = false;
            }
        } else if (!addToComposition) {
            ValidatorGUIHelper.setError(weightLayout, getString(R.string.weightIsRequired));
            isValid = false;
        } else if (addToComposition)
            carBase.setWeight(0d);

        if (!TextUtils.isEmpty(brakeWeightInput.getText())) {
            carBase.setBrakeWeight(roundToTwoPlaces(Double.parseDouble(brakeWeightInput.getText().toString())));
            ValidatorGUIHelper.clearError(brakeWeightLayout);
        } else if (!addToComposition) {
            ValidatorGUIHelper.setError(brakeWeightLayout, getString(R.string.brakeWeightIsRequired));
            isValid = false;
        } else if (addToComposition)
            carBase.setBrakeWeight(0d);

        if (!TextUtils.isEmpty(seriesInput.getText())) {
            carBase.setSeries(seriesInput.getText().toString());
            ValidatorGUIHelper.clearError(seriesLayout);
        } else {
            ValidatorGUIHelper.setError(seriesLayout, getString(R.string.seriesIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(countryCodeInput.getText())) {
            carBase.setCountryCode(countryCodeInput.getText().toString());
            ValidatorGUIHelper.clearError(countryCodeLayout);
        } else {
            ValidatorGUIHelper.setError(countryCodeLayout, getString(R.string.countrycodeIsRequired));
            isValid = false;
        }
                                        
        // The All position means no selection: the brake type is stored as null and, except for
        // locomotives and add-to-composition mode, the form fails.
        if (brakeTypeSpinner.getSelectedItemPosition() != BrakeTypes.All.ordinal()) {
            carBase.setBrakeType(brakeTypeSpinner.getSelectedItem().toString());
            Useful.setSpinnerError(brakeTypeSpinner, null);
        } else {
            carBase.setBrakeType(null);

            if (!isPassiveLocomotive && !addToComposition) {
                Useful.setSpinnerError(brakeTypeSpinner, getString(R.string.brakeTypeIsRequired));
                isValid = false;
            }
        }

        // The literal "null" becomes "0" as for weight. Integer.parseInt accepts only whole
        // numbers, so "2.0" throws.
        if (!TextUtils.isEmpty(axisQtyInput.getText())) {
            if(axisQtyInput.getText().toString().equals("null"))
                axisQtyInput.setText("0");

            int axis = Integer.parseInt(axisQtyInput.getText().toString());
            if (axis > 0) {
                carBase.setAxisQty(axis);
                ValidatorGUIHelper.clearError(axisQtyLayout);
            } else {
                ValidatorGUIHelper.setError(axisQtyLayout, getString(R.string.axisShouldBeGreaterThenZero));
                isValid = false;
            }
        } else {
            ValidatorGUIHelper.setError(axisQtyLayout, getString(R.string.axisQtyIsRequired));
            isValid = false;
        }

        // The note is optional: with no text, neither the number nor the id is stored.
        if (!TextUtils.isEmpty(findConsignmentNoteInput.getText())) {
            carBase.setConsignmentNoteNo(findConsignmentNoteInput.getText().toString());
            carBase.setConsignmentNoteId(consignmentNoteId);
        }

        if (!TextUtils.isEmpty(findFromStationInput.getText())) {
            carBase.setFromStationName(findFromStationInput.getText().toString());
            carBase.setFromStationId(fromStationId);
            ValidatorGUIHelper.clearError(fromStationLayout);
        } else if (!addToComposition) {
            ValidatorGUIHelper.setError(fromStationLayout, getString(R.string.fromStationIsRequired));
            isValid = false;
        }

        if (!TextUtils.isEmpty(findToStationInput.getText())) {
            carBase.setToStationName(findToStationInput.getText().toString());
            carBase.setToStationId(toStationId);
            ValidatorGUIHelper.clearError(toStationLayout);
        } else if (!addToComposition) {
            ValidatorGUIHelper.setError(toStationLayout, getString(R.string.toStationIsRequired));
            isValid = false;
        }

        // A missing product shows its error but leaves isValid unchanged.
        if (!TextUtils.isEmpty(findProductInput.getText())) {
            carBase.setProductName(findProductInput.getText().toString());
            carBase.setProductId(productId);
            ValidatorGUIHelper.clearError(productLayout);
        } else if (!isPassiveLocomotive && !addToComposition) {
            productLayout.setError(getString(R.string.productIsRequired));
            ValidatorGUIHelper.setError(productLayout, getString(R.string.productIsRequired));
        }

        // Owner and comments are optional and are stored only when present.
        if (!TextUtils.isEmpty(ownerInput.getText())) {
            carBase.setOwnerId(ownerInput.getText().toString());
            ValidatorGUIHelper.clearError(ownerLayout);
        }

        if (!TextUtils.isEmpty(inputComments.getText()))
            carBase.setComments(inputComments.getText().toString());
                                                              
        carBase.setIsPassiveLocomotive(isPassiveLocomotive);

        // A hidden checkbox stores null rather than false, so the result tells "not applicable"
        // apart from "not operational".
        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
            carBase.setBrakeOperational(brakeCheckBox.getVisibility() == View.VISIBLE ? brakeCheckBox.isChecked() : null);
            carBase.setHandBrakeOperational(handBrakeCheckBox.getVisibility() == View.VISIBLE ? handBrakeCheckBox.isChecked() : null);
        }

        return isValid;
    }  

    /**
     * Keeps the brake weight and product in line with the cargo. Cargo above zero loads the full
     * brake weight. A product equal to the id this method assigns is cleared on the next call.
     * Cargo of exactly zero loads brakeWeightValue and assigns that product. A brake input holding
     * no number also gets brakeWeightValue.
     */
    final void applyBrakeDefaults() {

        Double cargoWeight = null;
        Double currentWeight = null;

        try
        {
            currentWeight = Double.valueOf(brakeWeightInput.getText().toString());
        } catch (Exception e) {
            // -1 marks that the brake weight input held no number, for example "" or ".". It is
            // read before the full weight may be written below, so the last branch works on the
            // old text.
            currentWeight = -1d;
        }

        try
        {
            cargoWeight = Double.valueOf(cargoWeightInput.getText().toString());
        } catch (Exception e) {
        }

        // Example: with cargo "12" and a full value of 40.0, the input becomes "40.0". If the
        // brake input had been empty before this call, currentWeight is -1, so the last branch
        // replaces that with brakeWeightValue.
        if (cargoWeight != null &&  cargoWeight > 0 && brakeWeightFullValue != null) {
            brakeWeightInput.setText(brakeWeightFullValue.toString());
        }

        // A product id equal to the one this method assigns counts as set by it, so the next call
        // clears the product and the comments whatever the cargo is. Example: typing "0", then
        // "0.", then "0.5". "0" assigns the product. "0." parses as zero, but the product is set,
        // so it is cleared. "0.5" loads the full brake weight.
        if (productId != null && productId.equals("560")) {
            productId = null;
            findProductInput.setText("");
            inputComments.setText("");
        } else {
            if (cargoWeight != null && cargoWeight == 0) {
                brakeWeightInput.setText(brakeWeightValue.toString());
                productId = "560";
                findProductInput.setText("Wagony próżne");
                inputComments.setText("");
            } else if (currentWeight < 0)
                brakeWeightInput.setText(brakeWeightValue.toString());
        }
     }

    /**
     * Dispatches on the request code given when each picker was created, plus 670 from the train
     * car picker's extra button. The accepted flag is not read; each case takes
     * dialog.getSelectedItem() directly.
     */
    @Override
    public void onDictionaryDialogResult(ChooseDictionaryDialogFragment dialog, int code, boolean accepted) {
        switch (code) {
            case 645 :
                try {
                    // A number picked from the dictionary skips the EVN check in validateForm.
                    externalNumberEntry = false;

                    if (!isPassiveLocomotive) {
                        TrainCar trainCar = (TrainCar) dialog.getSelectedItem();
                        selectedObject = trainCar;

                        // Compares the picked number with every car already in the document. On a
                        // match, a warning shows and the form stays as it was.
                        for (R7TrainCarBase carBase : trainCars) {
                            if (carBase.getNo().equals(trainCar.getNo())) {
                                ToastHelper.showWarning(getString(R.string.validation_train_car_already_in_r7_document));
                                return;
                            }
                        }

                        findVehicleInput.setText(trainCar.getNo());
                        lengthInput.setText(Objects.toString(trainCar.getLength(), "0"));
                        weightInput.setText(Objects.toString(trainCar.getWeight(), "0"));
                        // A missing brake weight leaves the input empty, so a later
                        // applyBrakeDefaults fills in brakeWeightValue.
                        brakeWeightInput.setText(Objects.toString(trainCar.getBrakeWeight(), ""));
                        brakeWeightValue = trainCar.getBrakeWeight() == null ? 0d : trainCar.getBrakeWeight();
                        brakeWeightFullValue = trainCar.getBrakeWeightFull() != null ? trainCar.getBrakeWeightFull() : 0d;
                        seriesInput.setText(Objects.toString(trainCar.getSeriesName(), ""));
                        axisQtyInput.setText(Objects.toString(trainCar.getAxisQty(), "0"));
                        countryCodeInput.setText(Objects.toString(trainCar.getCountryCode(), ""));
                        ownerInput.setText(Objects.toString(trainCar.getOwnerId(), ""));

                        // Brake type P is preset only for new entries, never in Preview or Edit.
                        if (ConfigHelper.getConfig().checkResources("R7BreakInP") && mode != ActivityMode.Preview && mode != ActivityMode.Edit)
                            brakeTypeSpinner.setSelection(BrakeTypes.P.ordinal());

                        if (ConfigHelper.getConfig().checkResources("R7TrainCarBrakes")) {
                            brakeCheckBox.setVisibility(Boolean.TRUE.equals(trainCar.getBrakeOn()) ? View.VISIBLE : View.GONE);
                            handBrakeCheckBox.setVisibility(Boolean.TRUE.equals(trainCar.getHandBrakeOn()) ? View.VISIBLE : View.GONE);
                        }

                        capacity = trainCar.getCapacity();

                        // Runs after the dictionary values, so in New mode with the cache flag the
                        // last car's length, axis count, weight, brake weight, series and the rest
                        // replace what was just loaded, and cargo is cleared.
                        fillCachedProperties();

                        // Called on a throwaway object only to refresh the error marks. Parse
                        // failures land in the catch below.
                        validateForm(new R7TrainCarBase());

                        applyReadOnlyState();
                    } else {
                        // Differs from the train car branch in several ways. A missing brake
                        // weight shows "0". brakeWeightFullValue, capacity, the cache and the
                        // brake checkboxes are left untouched.
                        Locomotive locomotive = (Locomotive) dialog.getSelectedItem();
                        selectedObject = locomotive;

                        for (R7TrainCarBase carBase : trainCars) {
                            if (carBase.getNo().equals(locomotive.getNo())) {
                                ToastHelper.showWarning(getString(R.string.validation_train_car_already_in_r7_document));
                                return;
                            }
                        }

                        findVehicleInput.setText(locomotive.getNo());
                        lengthInput.setText(Objects.toString(locomotive.getLength(), "0"));
                        weightInput.setText(Objects.toString(locomotive.getWeight(), "0"));
                        brakeWeightInput.setText(Objects.toString(locomotive.getBrakeWeight(), "0"));
                        brakeWeightValue = locomotive.getBrakeWeight() != null ? locomotive.getBrakeWeight() : 0d;
                        seriesInput.setText(Objects.toString(locomotive.getSeriesName(), ""));
                        axisQtyInput.setText(Objects.toString(locomotive.getAxisQty(), "0"));
                        ownerInput.setText(Objects.toString(locomotive.getOwnerId(), ""));
                        countryCodeInput.setText(Objects.toString(locomotive.getCountryCode(), ""));

                        applyReadOnlyState();
                    }

                    // After a pick, the number can no longer be typed, and a tap reopens the
                    // picker. An existing listener, such as the one from setupContent, is kept.
                    findVehicleInput.setFocusable(false);
                    findVehicleInput.setFocusableInTouchMode(false);
                    if (!findVehicleInput.hasOnClickListeners()) {
                        findVehicleInput.setOnClickListener(view -> {
                            externalNumberEntry = false;
                            showVehicleDialog();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 650:
                Station fromStation = (Station) dialog.getSelectedItem();
                findFromStationInput.setText(fromStation.getName());
                // The station id stored in the result is the station's getSlkCode value.
                fromStationId = fromStation.getSlkCode();
                break;
            case 655:
                Station toStation = (Station) dialog.getSelectedItem();
                findToStationInput.setText(toStation.getName());
                toStationId = toStation.getSlkCode();
                break;
            case 660:
                Product product = (Product) dialog.getSelectedItem();
                findProductInput.setText(product.getName());
                productId = product.getId();

                // With TrainCarsFullComment, the comment is the rid or "", then "TWR" when
                // getTwrLoaded is true, then the stickers number in parentheses. For example, rid
                // "A", loaded, stickers "B" gives "ATWR(B)". Otherwise the comment is just the
                // rid, or "". Either way it replaces whatever comment was there.
                String rid = "";
                if (ConfigHelper.getConfig().checkResources("TrainCarsFullComment")) {
                    rid += Objects.toString(product.getRid(), "");
                    rid += product.getTwrLoaded() ? "TWR" : "";
                    rid += !TextUtils.isEmpty(product.getWarningStickersNo()) ? "(" + product.getWarningStickersNo() + ")" : "";
                }
                else if (!TextUtils.isEmpty(product.getRid())) {
                    rid = product.getRid();
                }

                inputComments.setText(rid);
                break;
            // The extra "new" button clears the vehicle data, its brake weights, the capacity and
            // the note, but keeps the stations, product and comments. It then reapplies cached
            // properties and opens the number for typing with EVN checking. For locomotives this
            // code changes nothing.
            case 670:
                if (!isPassiveLocomotive) {
                    findVehicleInput.setText("");
                    lengthInput.setText("");
                    weightInput.setText("");
                    brakeWeightInput.setText("");
                    brakeWeightValue = 0d;
                    brakeWeightFullValue = 0d;
                    seriesInput.setText("");
                    axisQtyInput.setText("");
                    countryCodeInput.setText("");
                    ownerInput.setText("");

                    capacity = null;
                    consignmentNoteId = null;
                    findConsignmentNoteInput.setText("");
                    clearConsignmentButton.setVisibility(View.GONE);

                    fillCachedProperties();

                    if (ConfigHelper.getConfig().checkResources("TrainCarsAddExternalNumberKeyboard"))
                        findVehicleInput.setInputType(InputType.TYPE_CLASS_NUMBER);

                    findVehicleInput.setFocusable(true);
                    findVehicleInput.setFocusableInTouchMode(true);
                    findVehicleInput.requestFocus();
                    findVehicleInput.setOnClickListener(null);
                    externalNumberEntry = true;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 665:
                    consignmentNoteId = data.getStringExtra("CONSIGNMENT_NOTE_ID");
                    findConsignmentNoteInput.setText(data.getStringExtra("CONSIGNMENT_NOTE_NO"));
                    clearConsignmentButton.setVisibility(TextUtils.isEmpty(findConsignmentNoteInput.getText().toString()) || mode == ActivityMode.Preview ? View.GONE : View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialogs();
    }

    /**
     * The checks form an else-if chain, so one call dismisses at most one dialog, in this order:
     * train cars, stations, products, locomotives. The shown flag is reset before dismiss.
     */
    private void dismissDialogs() {
        if (trainCarsDialog != null && trainCarsDialog.shown) {
            trainCarsDialog.shown = false;
            trainCarsDialog.dismiss();
        } else if (stationsDialog != null && stationsDialog.shown) {
            stationsDialog.shown = false;
            stationsDialog.dismiss();
        } else if (productsDialog != null && productsDialog.shown) {
            productsDialog.shown = false;
            productsDialog.dismiss();
        } else if (locomotivesDialog != null && locomotivesDialog.shown) {
            locomotivesDialog.shown = false;
            locomotivesDialog.dismiss();
        }
    }

    /**
     * With R7TrainCarReadOnlyIfExist on, each of axis count, length, series, country code and
     * owner is passed to Useful.setReadOnly, with true when it holds a value. Length treats "0"
     * and "0.0" as empty, and axis count treats "0" as empty. For example, length "12.5" counts as
     * a value and "0.0" does not.
     */
    public void applyReadOnlyState() {
        if (ConfigHelper.getConfig().checkResources("R7TrainCarReadOnlyIfExist")) {
            boolean isNotEmptyAxis = !TextUtils.isEmpty(axisQtyInput.getText()) && !axisQtyInput.getText().toString().equals("0");
            boolean isNotEmptyLength = !TextUtils.isEmpty(lengthInput.getText()) && (!lengthInput.getText().toString().equals("0") && !lengthInput.getText().toString().equals("0.0"));
            boolean isNotEmptySeries = !TextUtils.isEmpty(seriesInput.getText()) && !seriesInput.getText().toString().equals("");
            boolean isNotEmptyCountryCode = !TextUtils.isEmpty(countryCodeInput.getText()) && !countryCodeInput.getText().toString().equals("");
            boolean isNotEmptyOwner = !TextUtils.isEmpty(ownerInput.getText()) && !ownerInput.getText().toString().equals("");

            Useful.setReadOnly(isNotEmptyAxis, axisQtyInput);
            Useful.setReadOnly(isNotEmptyLength, lengthInput);
            Useful.setReadOnly(isNotEmptySeries, seriesInput);
            Useful.setReadOnly(isNotEmptyCountryCode, countryCodeInput);
            Useful.setReadOnly(isNotEmptyOwner, ownerInput);

            // When length ends up disabled, focus moves to weight.
            if (!lengthInput.isEnabled())
                weightInput.requestFocus();
        }
    }
}

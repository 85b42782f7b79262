/*
 * Shows the details of one vehicle defect passed in the launch intent. setupContent decodes the
 * defect from JSON and looks up the vehicle series in the dictionary by vehicle number and kind.
 * It then binds the views and calls populateViews to fill them; the lookup must come first because
 * the series is shown there. Fields that are null leave the matching view with whatever the layout
 * shows.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.helpers.DateFormatProvider;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectDetailsInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.VehicleKind;

/**
 * Ekran szczegółowych informacji o uwadze na pojeździe
 *
 */

public class DefectDetailsActivity extends BaseActivity {
	private VehicleKind vehicleKind;

	private TextView evnView;
	private TextView typeView;
	private TextView dateView;
	private TextView requestNoView;
	private TextView defectTypeView;
	private TextView defectTypeDetailView;
	private ListView defectDetailList;
	private TextView workshopTypeView;
	private TextView workshopNameView;

	private String vehicleNo;
	/** Seria pojazdu */
	private String series;
	private VehicleDefectInfo defectInfo;

	@Override
	protected void setupContent(Bundle savedInstanceState) {

	    setContentView(R.layout.activity_defect_details);
	    Bundle extras = this.getIntent().getExtras();
	    // VEHICLE_DEFECT holds the defect serialized as JSON and decoded with the shared Gson
	    // instance; VEHICLE_KIND must deserialize to a VehicleKind.
	    String defectDetails = extras.getString("VEHICLE_DEFECT");
	    defectInfo = GsonHelper.getGson().fromJson(defectDetails, VehicleDefectInfo.class);
	    vehicleNo = extras.getString("VEHICLE_NO");
		vehicleKind = (VehicleKind) extras.getSerializable("VEHICLE_KIND");

		// Only train cars and locomotives are looked up; for other kinds, or when no record
		// matches, the series stays null and the type view is not filled. The search passes only
		// the vehicle number and takes the first match.
		if (vehicleKind == VehicleKind.TrainCar) {
			List<TrainCar> cars = DictionaryManager.findTrainCars(vehicleNo, null, null);
			if (!cars.isEmpty()) series = cars.get(0).getSeries();
		} else if (vehicleKind == VehicleKind.Locomotive) {
			List<Locomotive> loco = DictionaryManager.findLocomotives(vehicleNo, null, null);
			if (!loco.isEmpty()) series = loco.get(0).getSeries();
		}

		evnView = findViewById(R.id.evn);
		typeView = findViewById(R.id.type);
		requestNoView = findViewById(R.id.requestNo);
		dateView = findViewById(R.id.date);
		defectTypeView = findViewById(R.id.defectType);
        defectTypeDetailView = findViewById(R.id.defectTypeDetailTextView);
        defectDetailList = findViewById(R.id.defectTypeDetail);
		workshopTypeView = findViewById(R.id.workshopType);
		workshopNameView = findViewById(R.id.workshopName);

		populateViews();
	}

	private void populateViews() {
		if(series != null) {
			typeView.setText(series);
		}
		if(vehicleNo != null) {
			evnView.setText(vehicleNo);
		}
		if(defectInfo.getRequestNo() != null)
			requestNoView.setText(defectInfo.getRequestNo());
		if(defectInfo.getDate() != null) {
			// The defect date is shown in the date-only format, without time.
			dateView.setText(DateFormatProvider.DATE_FORMAT.format(defectInfo.getDate()));
		}
		if(defectInfo.getTypeName() != null) {
			defectTypeView.setText(defectInfo.getTypeName());
		}

        if(defectInfo.getDefects() != null){
            // The defect list is copied into an array sized to the list for the adapter. Each
            // row's text is replaced by the item's description rather than the adapter's default
            // text from toString.
            VehicleDefectDetailsInfo[] vehicleDefectDetailsInfoArray=new VehicleDefectDetailsInfo[defectInfo.getDefects().size()];
            defectInfo.getDefects().toArray(vehicleDefectDetailsInfoArray);
            BaseAdapter baseAdapter=new ArrayAdapter<VehicleDefectDetailsInfo>(this,R.layout.form_defect_details_row,R.id.description_row,vehicleDefectDetailsInfoArray)
            {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view=super.getView(position,convertView,parent);
                    TextView textView = view.findViewById(R.id.description_row);
                    textView.setText(getItem(position).getDescription());
                    return view;
                }
            };
            defectDetailList.setAdapter(baseAdapter);
        }
        else {
            // With no defect list, the detail text is cleared and no adapter is set on the list.
            defectTypeDetailView.setText("");
        }

		// Workshop type and name are filled independently, so either can show while the other
		// keeps its layout text.
		if(defectInfo.getWorkshopTypeName() != null) {
			workshopTypeView.setText(defectInfo.getWorkshopTypeName());
		}
		if(defectInfo.getWorkshopName() != null) {
			workshopNameView.setText(defectInfo.getWorkshopName());
		}
	}

};

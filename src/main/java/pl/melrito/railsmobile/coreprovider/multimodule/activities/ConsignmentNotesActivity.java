/*
 * Hosts a screen that finds or chooses a consignment note for a given panel and returns the choice
 * to the calling activity. setupContent reads the launch extras, wires the confirm button and two
 * radio buttons, and checks one of them. Checking a button swaps the matching fragment into the
 * container through showFragment. confirmSelection asks the shown fragment, if it implements
 * ISelectable, for its selection and packs it into the result.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.security.InvalidParameterException;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.helpers.NetWorkHelper;
import pl.melrito.railsmobile.coreprovider.interfaces.ISelectable;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.ConsignmentNote;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.ChooseConsignmentNotesFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.FindConsignmentNotesFragment;

/**
 * Okno nadrzędne dla wyboru / wyszukania kolejowego listu przewozowego
 *
 */
public class ConsignmentNotesActivity extends BaseActivity {

	/** Numer panelu dla którego ma zostać wybrany KLP */
	private int panelId;

	/** Identyfikator stacji węzłowej przekazywany do wyszukiwania KLP */
	private String junctionStationId;

	/** Ustawiane, gdy ma być możliwość przełączania między wyszukaniem a wyborem KLP */
	private boolean allowChoose = false;

	@Override
	protected void setupContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_find_or_choose);
		setToolbarTitle(getString(R.string.find_consignment_note));

		Bundle b = getIntent().getExtras();
		if (b == null) {
			throw new InvalidParameterException("Nie podano numeru panelu");
		}
		// PANEL_ID is required and must be non-zero; a missing extras bundle or a zero or absent
		// id throws InvalidParameterException before any view is wired.
		panelId = b.getInt("PANEL_ID", 0);
		if (panelId == 0) {
			throw new InvalidParameterException("Nie podano numeru panelu");
		}

		// The station id may be null; it is only passed on to the search fragment.
		junctionStationId = b.getString("JUNCTION_STATION_ID");
		allowChoose = b.getBoolean("ALLOW_CHOOSE", false);

		RadioGroup findOrChooseGroup = findViewById(R.id.find_or_choose_radio_group);
		// Without ALLOW_CHOOSE the user cannot switch modes, though the initial mode below is
		// still picked by network state.
		findOrChooseGroup.setVisibility(!allowChoose ? View.GONE : View.VISIBLE);
		
		AppCompatButton btnConfirm = findViewById(R.id.button_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmSelection();
			}
		});

		RadioButton findRadioButton = findViewById(R.id.find_radio_button);
		findRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) showFragment(true);
			}
		});

		RadioButton chooseRadioButton = findViewById(R.id.choose_radio_button);
		chooseRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) showFragment(false);
			}
		});

		// Checking a button fires its listener, which replaces the fragment: with a network the
		// search form is shown first, offline the choice list.
		if(NetWorkHelper.isNetworkAvailable(this))
			findRadioButton.setChecked(true);
		else
			chooseRadioButton.setChecked(true);
	}

	/** Metoda służy do wysłania danych dotyczących wybranego KLP do rodzica */
	final void confirmSelection() {
		// A result is set only when the shown fragment implements ISelectable and returns a note;
		// with no fragment or a non-selectable one, the activity finishes without setting a
		// result. A null selection returns early and keeps the screen open.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
		if (fragment != null)
			if (fragment instanceof ISelectable) {
				ISelectable<ConsignmentNote> selectable = (ISelectable<ConsignmentNote>) fragment;
				ConsignmentNote cn = selectable.getSelection();
				if(cn == null)
					return;
				Intent resultData = new Intent();
				// The note id is sent as a string, not an int.
				resultData.putExtra("CONSIGNMENT_NOTE_ID", Integer.toString(cn.getId()));
				resultData.putExtra("CONSIGNMENT_NOTE_NO", cn.getNo());
				resultData.putExtra("GENERATE_NEW_CONSIGNMENT_NOTE", cn.isGenerate());
				setResult(RESULT_OK, resultData);
			}
		finish();
	}

	/**
	 * Wyświetla bieżący fragment
	 * @param find wyświetlanie formatki wyszukiwania KLP
	 */
	private void showFragment(boolean find) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (find) {
			Bundle b = new Bundle();
			b.putInt("PANEL_ID", panelId);
			b.putString("JUNCTION_STATION_ID", junctionStationId);
			// The search fragment is told to return only consignment data whenever mode switching
			// is allowed; the choose fragment below gets no arguments.
			b.putBoolean("ONLY_CONSIGNMENT_DATA", allowChoose);
			FindConsignmentNotesFragment fragment = new FindConsignmentNotesFragment();
			fragment.setArguments(b);
			fragmentTransaction.replace(R.id.FragmentContainer, fragment);
		} else {
			ChooseConsignmentNotesFragment fragment = new ChooseConsignmentNotesFragment();
			fragmentTransaction.replace(R.id.FragmentContainer, fragment);
		}
		fragmentTransaction.commit();
	}
};

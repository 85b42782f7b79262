/*
 * Lets the user type a consignment note number instead of picking one from a list, and offers it
 * through ISelectable as a note holding only that number.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.interfaces.ISelectable;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.ConsignmentNote;

/**
 * Wybór kolejowego listu przewozowego bez połączenia z serwerem: numer listu wpisany ręcznie.
 */
public class ChooseConsignmentNotesFragment extends Fragment implements ISelectable<ConsignmentNote> {

    private EditText noInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_consignment_note, container, false);
        noInput = view.findViewById(R.id.input_cnNo);
        return view;
    }

    /** Bez wpisanego numeru nie ma wyboru. */
    @Override
    public ConsignmentNote getSelection() {
        // Needs onCreateView to have run, since noInput is null before it. Input " 4711 " gives a
        // note numbered "4711"; a box of spaces only gives null.
        String no = noInput.getText().toString().trim();
        return no.isEmpty() ? null : new ConsignmentNote(no);
    }
}

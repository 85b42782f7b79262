package pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces;

import android.content.ContentValues;

import java.util.Date;

/**
 * A dictionary entry that is synchronised from the server and stored as a local row.
 */
public interface DictionarySynch {
    ContentValues getContentValues();

    Date getModifyDate();
}

package pl.melrito.railsmobile.coreprovider.interfaces;

import java.util.Calendar;

/**
 * Interfejs subskrybenta informacji o aktualnej dacie
 */
public interface IDateWatcher {
    /**
     * Metoda wywoływana przy zmianie aktualnej daty
     *
     * @param calendar aktualna data
     */
    void onDateChanged(Calendar calendar);
}

package pl.melrito.railsmobile.coreprovider.interfaces;

/** Interfejs wskazujący, że dane okno umożliwia dokonanie wyboru */
public interface ISelectable<T> {
    /**
     * Callers treat a null result as no selection made yet.
     */
    T getSelection();
}

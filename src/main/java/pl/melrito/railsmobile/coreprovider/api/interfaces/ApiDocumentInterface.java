package pl.melrito.railsmobile.coreprovider.api.interfaces;

/**
 * The server's document endpoints. Documents travel through the main app's queue, so none is
 * called from here.
 */
public interface ApiDocumentInterface {
}

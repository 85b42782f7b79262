package pl.melrito.railsmobile.coreprovider.interfaces;

/**
 * A server callback that shows progress while its request runs.
 */
public interface IRailsCallbackWithProgress {
    void showProgress();
}

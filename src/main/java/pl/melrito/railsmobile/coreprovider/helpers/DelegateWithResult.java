/*
 * Lets a subclass implement only call(T): onInfo forwards the received data unchanged. The
 * constructor with a context also passes that context to the base callback.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;

/**
 * A GetInfo callback that hands the typed result to call(T).
 */
public abstract class DelegateWithResult<T> extends RailsGenericInfoWithProgressDialogCallback<T> {
    public DelegateWithResult(Class<T> resultClass) {
        super(resultClass);
    }

    public DelegateWithResult(Class<T> resultClass, Context context) {
        super(resultClass, context);
    }

    public abstract void call(T result);

    @Override
    public void onInfo(T data) {
        call(data);
    }
}

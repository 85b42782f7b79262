package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.Context;

/**
 * A GetInfo callback with an optional progress dialog on the given context; the result comes to
 * call(T).
 */
public abstract class MrailsAjaxCallback<T> extends DelegateWithResult<T> {
    public MrailsAjaxCallback(Class<T> resultClass) {
        super(resultClass);
    }

    public MrailsAjaxCallback(Class<T> resultClass, Context context) {
        super(resultClass, context);
    }
}

/*
 * Wraps the GetInfo callback with a modal progress dialog. showProgress opens it on the given
 * context. The first response or failure closes it, and then the base class converts the answer
 * and calls the hooks. The dialog reference is the only state, so showProgress has to run before
 * the answer arrives, or the dialog stays open.
 */
package pl.melrito.railsmobile.coreprovider.callback;

import android.app.ProgressDialog;
import android.content.Context;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.interfaces.IRailsCallbackWithProgress;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A GetInfo callback that shows a progress dialog on its context while the request runs. Without
 * a context it shows nothing.
 */
public abstract class RailsGenericInfoWithProgressDialogCallback<T> extends RailsGenericInfoCallback<T> implements IRailsCallbackWithProgress {
    private final Context context;
    private ProgressDialog progressDialog;

    public RailsGenericInfoWithProgressDialogCallback(Class<T> resultClass) {
        this(resultClass, null);
    }

    public RailsGenericInfoWithProgressDialogCallback(Class<T> resultClass, Context context) {
        super(resultClass);
        this.context = context;
    }

    protected String getProgressMessage(Context context) {
        return "Trwa pobieranie danych...";
    }

    @Override
    public void showProgress() {
        if (context != null) {
            // Indeterminate and not cancelable, so the user cannot dismiss it while the request is
            // still running.
            progressDialog = ProgressDialog.show(context, null, getProgressMessage(context), true, false);
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
        // Closed before the base class runs, so the hooks and any error toast run with the dialog
        // already gone.
        hideProgress();
        super.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
        hideProgress();
        super.onFailure(call, t);
    }
}

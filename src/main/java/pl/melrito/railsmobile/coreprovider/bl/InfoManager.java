/*
 * Sends one generic "info" request for a module, info type and JSON parameters through the
 * Retrofit API from BusinessApiProvider, with the given callback receiving the asynchronous
 * result. A callback that also implements IRailsCallbackWithProgress is told to show progress once
 * the request is queued.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import pl.melrito.railsmobile.coreprovider.api.providers.BusinessApiProvider;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;
import pl.melrito.railsmobile.coreprovider.interfaces.IRailsCallbackWithProgress;

import retrofit2.Call;

public class InfoManager {
    public static <T> void getInfo(String module, String infoType, String parametersJson, RailsGenericInfoCallback<T> callback) {
        Call<GenericResponse<Object>> call = null;
        try {
            call = BusinessApiProvider.getInstance().getInfoApi().GetInfo(module, infoType, parametersJson);
            // The request is queued before progress is shown, and any exception from showProgress
            // is caught on its own so it cannot stop a request already under way.
            call.enqueue(callback);
            if (callback instanceof IRailsCallbackWithProgress) {
                try {
                    ((IRailsCallbackWithProgress) callback).showProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // If GetInfo itself threw, call is still null when it is passed to onError. The cause
            // is passed on, or the exception itself when it wraps none.
            PsLog.debug("InfoManager", "Error");
            e.printStackTrace();
            // A null callback is allowed; then a failure is only logged.
            if (callback != null)
                callback.onError(call, e.getCause() != null ? e.getCause() : e, null);
        }
    }

}

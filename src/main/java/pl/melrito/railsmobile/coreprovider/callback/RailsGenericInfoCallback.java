package pl.melrito.railsmobile.coreprovider.callback;

import com.google.gson.Gson;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a GetInfo request. A successful answer's data is converted to the result class and
 * handed to onInfo; an answer that reports a failure goes to onGenericResult; a failed request to
 * onError. Subclasses name the same hook differently, so each default hands on to the next:
 * onInfo, onData, onSuccess for the result, and onGenericResult, onData(GenericResponse) for the
 * failure, which by default shows the server's message.
 */
public abstract class RailsGenericInfoCallback<T> implements Callback<GenericResponse<Object>> {
    private final Class<T> resultClass;

    public RailsGenericInfoCallback(Class<T> resultClass) {
        this.resultClass = resultClass;
    }

    @Override
    public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
        GenericResponse<Object> genericResponse = response.body();
        if (!response.isSuccessful() || genericResponse == null) {
            onError(call, new IllegalStateException("HTTP " + response.code()), response);
        } else if (genericResponse.isSuccess()) {
            Gson gson = GsonHelper.getGson();
            T result = genericResponse.getData() == null ? null : gson.fromJson(gson.toJsonTree(genericResponse.getData()), resultClass);
            onInfo(result);
        } else {
            onGenericResult(genericResponse);
        }
    }

    @Override
    public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
        onError(call, t, null);
    }

    public void onInfo(T data) {
        onData(data);
    }

    public void onData(T data) {
        onSuccess(data);
    }

    public void onSuccess(Object result) {
    }

    public void onGenericResult(GenericResponse<Object> response) {
        onData((GenericResponse) response);
    }

    public void onData(GenericResponse genericResponse) {
        ToastHelper.showError(genericResponse.getExceptionMessage() != null ? genericResponse.getExceptionMessage() : genericResponse.getMessage());
    }

    public void onError(Call<GenericResponse<Object>> call, Throwable t, Response<GenericResponse<Object>> response) {
        PsLog.debug("RailsGenericInfoCallback", "Request failed: " + t);
        ToastHelper.showError("Błąd połączenia z serwerem" + (t != null && t.getMessage() != null ? ": " + t.getMessage() : ""));
    }
}

package pl.melrito.railsmobile.coreprovider.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer. Data carries the payload only when IsSuccess is true;
 * otherwise Message (and possibly ExceptionMessage) says what went wrong.
 */
public class GenericResponse<T> {
    @Expose
    @SerializedName(value = "IsSuccess")
    private boolean isSuccess;

    @Expose
    @SerializedName(value = "Message")
    private String message;

    @Expose
    @SerializedName(value = "ExceptionMessage")
    private String exceptionMessage;

    @Expose
    @SerializedName(value = "Data")
    private T data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public T getData() {
        return data;
    }
}

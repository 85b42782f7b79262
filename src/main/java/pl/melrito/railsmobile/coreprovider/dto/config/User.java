/*
 * Login and full name of the logged-in worker, filled by Gson from the JSON that UserContext reads
 * from the main app's settings.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The worker logged in to the main app.
 */
public class User {
    @Expose
    @SerializedName("Login")
    private String login;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    public String getLogin() {
        return login;
    }

    public String getFullName() {
        return fullName;
    }
}

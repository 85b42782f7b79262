package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The company configuration that the main app hands over: its name, the business server's URL,
 * the language and the resource flags that switch features on.
 */
public class Config {
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Ends with "/", because it is the base URL of the server calls.
     */
    @Expose
    @SerializedName("ServiceUrl")
    private String serviceUrl;

    @Expose
    @SerializedName("ConfigLanguage")
    private String configLanguage;

    @Expose
    @SerializedName("CheckDocumentToSendMaxNumbersOfFails")
    private Integer checkDocumentToSendMaxNumbersOfFails;

    @Expose
    @SerializedName("Resources")
    private List<String> resources;

    /**
     * A flag is on when the configuration lists it among its resources.
     */
    public boolean checkResources(String key) {
        return resources != null && resources.contains(key);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getConfigLanguage() {
        return configLanguage;
    }

    public Integer getCheckDocumentToSendMaxNumbersOfFails() {
        return checkDocumentToSendMaxNumbersOfFails;
    }
}

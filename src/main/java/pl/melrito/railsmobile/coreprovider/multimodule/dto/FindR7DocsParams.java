/*
 * Request body whose only field is a panel id, set through setPanelId; it has no getter, so only
 * serialisation reads it.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parameters of the DOC CheckR7DocForPanel query.
 */
public class FindR7DocsParams {
    @Expose
    @SerializedName(value = "PanelId")
    private Integer panelId;

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }
}

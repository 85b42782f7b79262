package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the WCP FindKPDT query.
 */
public class FoundKPDTDataResult {
    @Expose
    @SerializedName(value = "KpdtDocuments")
    public FoundKPDTData[] kpdtDocuments;

    /**
     * The same array as the kpdtDocuments field.
     */
    public FoundKPDTData[] getFoundKPDTDatas() {
        return kpdtDocuments;
    }
}

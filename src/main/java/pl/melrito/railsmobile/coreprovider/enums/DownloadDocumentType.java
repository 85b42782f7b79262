package pl.melrito.railsmobile.coreprovider.enums;

/**
 * Kind of a downloaded document. It picks the download folder, and getType is the DocumentType
 * stored with the downloaded file.
 */
public enum DownloadDocumentType {
    WOS("WOS"),
    SidingDocument("SidingDocument"),
    KPH("KPH"),
    R7("R7"),
    ReviewIncidentsAttachment("ReviewIncidentsAttachment"),
    TrainSchedule("TrainSchedule"),
    NewsletterDocumentAttachment("NewsletterDocumentAttachment"),
    InspectionTrainCargoAttachment("InspectionTrainCargoAttachment");

    private final String type;

    DownloadDocumentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

/**
 * Receives the download clicks of VehicleDocumentAdapter rows.
 */
public interface IDownloadItem {

    void downloadItem(VehicleDocument document);
}

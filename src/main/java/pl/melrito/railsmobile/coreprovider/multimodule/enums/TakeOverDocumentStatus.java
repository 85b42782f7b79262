package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * Status of a take-over (TOL) document. The ordinal is the document's int Status, so Open is 0.
 */
public enum TakeOverDocumentStatus {
    Open
}

package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * States of an R7 document, as stored in its int Status.
 */
public enum R7DocumentStatus {
    DocumentStatePrepared(1),
    DocumentStateAccepted(2),
    DocumentStateClosed(3);

    private final int value;

    R7DocumentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

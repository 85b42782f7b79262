package pl.melrito.railsmobile.coreprovider.enums;

/**
 * Status values written to the local R7 document when a run on it starts or ends. They lie
 * outside the values of R7DocumentStatus, so a started or ended R7 is not taken for a prepared one.
 */
public enum R7ChangeStatusTypes {
    StartStatus(4),
    EndStatus(5);

    private final int value;

    R7ChangeStatusTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

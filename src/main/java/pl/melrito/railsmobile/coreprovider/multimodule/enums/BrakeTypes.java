package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * Brake regime. The order is the brake type spinner's order, so ordinal() is a spinner position;
 * All is the last entry and means that none is chosen.
 */
public enum BrakeTypes {
    P,
    G,
    All
}

/*
 * Whether a locomotive is being taken over or handed over.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.enums;

public enum TakeOverHandOverMode {
    TakeOver,
    HandOver
}

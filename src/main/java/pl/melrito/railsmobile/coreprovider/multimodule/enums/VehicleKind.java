/*
 * Tells a train car apart from a locomotive.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.enums;

public enum VehicleKind {
    TrainCar,
    Locomotive
}

package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * Which station of a train car, the from or the to station, a station picker fills.
 */
public enum StationDirection {
    FromStation,
    ToStation
}

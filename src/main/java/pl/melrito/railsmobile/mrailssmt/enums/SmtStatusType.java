/*
 * Enumerates the statuses that can be assigned, each pairing a numeric status id with its
 * uppercase Polish label; getId exposes the id.
 */
package pl.melrito.railsmobile.mrailssmt.enums;

public enum SmtStatusType {
    /**
     * Ids are not contiguous and the constants are not declared in id order, so ordinal() does not
     * match the id for any constant; use getId to get the number.
     */
    Drive(1, "JAZDA ŁADOWNY"),
    DriveFree(3, "JAZDA LUZEM"),
    Work(5, "PRACA MANEWROWA - ZWYKŁA"),
    WorkRemote(6, "PRACA MANEWROWA - ZDALNA"),
    Loading(7, "ZAŁADUNEK"),
    Unloading(8, "ROZŁADUNEK"),
    /**
     * Planned stops use id 11 and the block 32 to 42, while the unplanned stops below use 13 to 17
     * plus 43 and 44.
     */
    StopPlanned(11, "POSTÓJ PLANOWANY"),
    StopPlannedWaiting(32, "POSTÓJ PLANOWANY - OCZEKIWANIE NA PRACĘ"),
    StopPlannedPreparation(33, "POSTÓJ PLANOWANY - PRZYGOTOWANIE DO JAZDY"),
    StopPlannedReadyToGo(34, "POSTÓJ PLANOWANY - GOTOWOŚĆ DO JAZDY"),
    StopPlannedHeating(35, "POSTÓJ PLANOWANY - GRZANIE"),
    StopPlannedTank(36, "POSTÓJ PLANOWANY - TANKOWANIE"),
    StopPlannedEmergency(37, "POSTÓJ PLANOWANY - POGOTOWIE"),
    StopPlannedWaitingForLoading(38, "POSTÓJ PLANOWANY - OCZEKIWANIE NA ZAŁADUNEK"),
    StopPlannedWaitingForUnloading(39, "POSTÓJ PLANOWANY - OCZEKIWANIE NA ROZŁADUNEK"),
    StopPlannedChangeTeam(40, "POSTÓJ PLANOWANY - PODMIANA DRUŻYNY TRAKCYJNEJ"),
    StopPlannedLackOfBandwidth(41, "POSTÓJ PLANOWANY - BRAK PRZEPUSTOWOŚCI PKP PKL"),
    StopPlannedOther(42, "POSTÓJ PLANOWANY - INNY"),
    StopWaitingForLoading(13, "POSTÓJ NIEPLANOWANY - OCZEKIWANIE NA ZAŁADUNEK"),
    StopWaitingForUnloading(14, "POSTÓJ NIEPLANOWANY - OCZEKIWANIE NA ROZŁADUNEK"),
    StopChangeTeam(15, "POSTÓJ NIEPLANOWANY - PODMIANA DRUŻYNY TRAKCYJNEJ"),
    StopLackOfBandwidth(16, "POSTÓJ NIEPLANOWANY - BRAK PRZEPUSTOWOŚCI PKP PKL"),
    StopAccident(17, "POSTÓJ NIEPLANOWANY - AWARIA INFRASTRUKTURY"),
    StopAccidentTrain(43, "POSTÓJ NIEPLANOWANY - AWARIA SKŁADU"),
    StopOther(44, "POSTÓJ NIEPLANOWANY - INNY");

    private final String   label;
    private final Integer statusId;

    SmtStatusType(Integer statusId, String label) {
        this.label = label;
        this.statusId = statusId;
    }

    /**
     * Returns the id exactly as given in the constant's declaration, e.g. 36 for StopPlannedTank.
     */
    public Integer getId() {
        return statusId;
    }

}

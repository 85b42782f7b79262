/*
 * Enumerates the four kinds of object a status can be set for, each carrying a numeric code and a
 * Polish description.
 */
package pl.melrito.railsmobile.mrailssmt.enums;

public enum SmtObjectType {
    Locomotive(1, "Pojazd trakcyjny"),
    Traincar(2, "Wagon"),
    Worker(3, "Pracownik"),
    Document(4, "Przewóz");

    private final String description;
    private final Integer code;

    private SmtObjectType(Integer code, String description) {
        this.description = description;
        this.code = code;
    }

}

package pl.melrito.railsmobile.coreprovider.enums;

public enum Language {
    PL("pl");

    private final String abbreviation;

    Language(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * The lower-case language code, for example "pl".
     */
    public String getAbbreviation() {
        return abbreviation;
    }
}

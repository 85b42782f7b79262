package pl.melrito.railsmobile.coreprovider.enums;

/**
 * Mode of a form: a new entry, an edit of an existing one, or a read-only preview.
 */
public enum ActivityMode {
    New,
    Edit,
    Preview
}

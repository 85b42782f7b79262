package pl.melrito.railsmobile.coreprovider;

/**
 * Build flags of the library.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}

package pl.melrito.railsmobile.mrailssmt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.melrito.railsmobile.mrailssmt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 65883;
  public static final String VERSION_NAME = "21.04.02.65883";
  // Fields from build type: release
  public static final boolean ENABLE_ACRA = true;
}

package com.pribelia.full;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pribelia.full";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NetAloProd";
  public static final String FLAVOR_brand = "NetAlo";
  public static final String FLAVOR_buildEnv = "prod";
}

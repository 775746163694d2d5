package com.branolia.jaikalki.ncert9mathsolution;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branolia.jaikalki.ncert9mathsolution";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "4.0";
}

/**
 * Build constants, in the style the Android build generates (only the fields the code reads).
 */
package com.main.gopuff;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}

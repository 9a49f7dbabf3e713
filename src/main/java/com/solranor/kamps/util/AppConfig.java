package com.solranor.kamps.util;

/**
 * App-wide configuration flag, set once at start by MyApp.onCreate. It mirrors MyApp.enabled.
 */
public final class AppConfig {

  private static boolean enabled;

  private AppConfig() {
  }

  public static void setEnabled(boolean value) {
    enabled = value;
  }
}

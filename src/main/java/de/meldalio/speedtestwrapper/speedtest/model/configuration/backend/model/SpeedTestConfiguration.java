/*
 * Holds a named set of speed-test values that Gson maps from the short JSON keys "nme" and "val",
 * and builds a default set named "defaultCfg".
 */
package de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model;

import com.google.gson.annotations.SerializedName;

public class SpeedTestConfiguration {

  @SerializedName("nme") private String name;
  @SerializedName("val") private SpeedTestConfigurationValues values;

  /**
   * Gson can build instances through this no-argument constructor; both fields stay null until
   * Gson sets them.
   */
  public SpeedTestConfiguration() {
  }

  private SpeedTestConfiguration(String name, SpeedTestConfigurationValues values) {
    this.name = name;
    this.values = values;
  }

  public String getName() {
    return name;
  }

  public SpeedTestConfigurationValues getValues() {
    return values;
  }

  public static SpeedTestConfiguration getDefaultConfig() {
    // A fresh values object has every field null, so each of its getters returns its Default
    // constant.
    return new SpeedTestConfiguration("defaultCfg", new SpeedTestConfigurationValues());
  }
}

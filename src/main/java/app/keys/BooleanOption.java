/*
 * ConfigOption holding one package-visible boolean that is fixed when the object is built.
 */
package app.keys;

import app.config.ConfigOption;

public class BooleanOption implements ConfigOption {

  boolean enabled;

  public BooleanOption(final boolean enabled) {
    this.enabled = enabled;
  }
}

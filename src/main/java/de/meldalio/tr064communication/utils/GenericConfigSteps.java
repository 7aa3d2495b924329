package de.meldalio.tr064communication.utils;

/**
 * GenericRouter config utilities
 */
public class GenericConfigSteps {

    /**
     * One generic config step
     */
    public enum GenericConfigStep {
        WRITE_SSID, WRITE_SECURITY_KEY
    }

}

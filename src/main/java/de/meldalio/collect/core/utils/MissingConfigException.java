/*
 * Unchecked exception whose message puts a fixed note before the given text.
 */
package de.meldalio.collect.core.utils;

public final class MissingConfigException extends RuntimeException {

    public MissingConfigException(String message) {
        super("required config is missing: " + message);
    }

}

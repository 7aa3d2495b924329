/*
 * Runtime exception that names, by binary class name, a trigger that called back through an
 * outdated or stopped callback.
 */
package de.meldalio.collect.core.utils;

import de.meldalio.collect.core.Pipeline;

public final class IllegalTriggerException extends RuntimeException {

    public IllegalTriggerException(Class<? extends Pipeline.Trigger> clazz) {
        super("trigger used an outdated or stopped callback: " + clazz.getName());
    }

}

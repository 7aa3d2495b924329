/*
 * Adds nothing to UpdateEvent, so receivers see only the inherited status fields.
 */
package de.meldalio.android.customercenter.event;

public class UpdateContentConfigEvent extends UpdateEvent {
}

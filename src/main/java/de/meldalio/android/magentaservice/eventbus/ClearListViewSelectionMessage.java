/*
 * An empty class with no fields, so its type alone is the message.
 */
package de.meldalio.android.magentaservice.eventbus;

public class ClearListViewSelectionMessage {

}

/*
 * Empty base type that list adapters pass to item bindings as event handler.
 */
package de.meldalio.android.customercenter.view;

public class AbstractItemEventHandler
{

	public AbstractItemEventHandler() {
	}
}

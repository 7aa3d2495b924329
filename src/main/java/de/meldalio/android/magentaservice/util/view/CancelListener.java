/*
 * Single-method callback whose cancel() takes no arguments and returns nothing.
 */
package de.meldalio.android.magentaservice.util.view;

public interface CancelListener {
	void cancel();

}

/*
 * Checked error emitted when neither fine nor coarse location permission is granted.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

class LocationPermissionNotGrantedException extends Exception {
    LocationPermissionNotGrantedException() {
        super("Location permission not granted");
    }
}

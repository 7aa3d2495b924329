/*
 * Package-private interface that declares no methods.
 */
package app.markers;

interface Marker { }

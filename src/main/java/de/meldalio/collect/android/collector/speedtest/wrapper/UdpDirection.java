/*
 * Lists three direction constants: upload, download and round trip.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

public enum UdpDirection {
	UPLOAD,
	DOWNLOAD,
	ROUND_TRIP
}

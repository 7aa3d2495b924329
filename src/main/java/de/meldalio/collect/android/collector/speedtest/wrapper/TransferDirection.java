/*
 * Selects download or upload transfer for the TCP and flash tests.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

public enum TransferDirection {
	UPLOAD,
	DOWNLOAD
}

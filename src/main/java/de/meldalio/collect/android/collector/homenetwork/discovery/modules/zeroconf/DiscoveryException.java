/*
 * Checked exception whose message carries the numeric discovery error code.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.zeroconf;

class DiscoveryException extends Exception {

    DiscoveryException(int errorCode) {
        super("Discovery failed with error: " + errorCode);
    }
}

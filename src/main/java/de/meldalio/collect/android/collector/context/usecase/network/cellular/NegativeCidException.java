/*
 * Checked error thrown when a GSM or WCDMA cell reports a negative CID, triggering delayed
 * retries.
 */
package de.meldalio.collect.android.collector.context.usecase.network.cellular;

public class NegativeCidException extends Exception {

    public NegativeCidException() {
        super("Negative CID value");
    }
}

/*
 * Base callback type: every test listener receives failures together with an error code.
 */
package de.melvono.telekom.speedtest.configuration.listener;

import de.melvono.telekom.speedtest.ErrorCodes;

public interface Listener {
    void onError(Throwable pThrowable, ErrorCodes pErrorCode);
}

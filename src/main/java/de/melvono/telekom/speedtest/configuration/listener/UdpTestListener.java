/*
 * UDP test callbacks: a UI progress index, a completion with the result and a status, and
 * onErrorResult, which, unlike the inherited onError, still hands over a result.
 */
package de.melvono.telekom.speedtest.configuration.listener;

import de.melvono.telekom.speedtest.ErrorCodes;
import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.UdpTestResult;

public interface UdpTestListener extends Listener {
    void onUiProgress(int pCurrentIndex);
    void onComplete(UdpTestResult pUdpTestResult, ScanManager.StatusCode pStatusCode);
    void onErrorResult(UdpTestResult pUdpTestResult, Throwable pThrowable, ErrorCodes pErrorCode);
}

/*
 * Callback that signals whether fetching home network information finished or failed.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface IFetchHomeNetworkInfos {

    void onFetchHomeNetworkInfosFinished();

    void onFetchHomeNetworkInfosError();
}

/*
 * Immutable status report for a service scan: whether it started or finished, whether it
 * succeeded, and which search type it used.
 */
package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.manager.RouterSearchManager;

public class NetworkServiceStatusMessage
{

	private final STATE scanProgress;
	private final boolean success;
	private final RouterSearchManager.SEARCHTYPE searchtype;
	private final int maxUPNPTimeout;

	public NetworkServiceStatusMessage(STATE _scanProgress, boolean _success, RouterSearchManager.SEARCHTYPE _searchtype)
	{
		this.scanProgress = _scanProgress;
		this.success = _success;
		this.searchtype = _searchtype;
		// The three-argument form records zero, so a report built without a timeout looks the same
		// as one with an explicit zero.
		this.maxUPNPTimeout = 0;
	}

	public NetworkServiceStatusMessage(STATE _scanProgress, boolean _success, RouterSearchManager.SEARCHTYPE _searchtype, int _maxUPNPTimeout)
	{
		this.scanProgress = _scanProgress;
		this.success = _success;
		this.searchtype = _searchtype;
		this.maxUPNPTimeout = _maxUPNPTimeout;
	}

	public STATE progress()
	{
		return scanProgress;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public RouterSearchManager.SEARCHTYPE getSearchtype() {
		return searchtype;
	}

	public enum STATE
	{
		STARTED,
		FINISHED
	}

}

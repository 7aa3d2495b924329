package de.meldalio.tr064communication.eventbus;

/**
 * Status message with the scan progress (started or finished)
 * and whether the scan was successful.
 *
 */
public class NetworkManagerStatusMessage
{

	private final STATE scanProgress;
	private final boolean success;

	/**
	 * Immutable. Progress and success are fixed here, so post a new message for each state change.
	 */
	public NetworkManagerStatusMessage(STATE _scanProgress, boolean _success)
	{
		this.scanProgress = _scanProgress;
		this.success = _success;
	}

	public STATE progress()
	{
		return scanProgress;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public enum STATE
	{
		STARTED,
		FINISHED
	}
}

/*
 * Immutable start or stop command for a network service, holding its search type and UPnP timeout;
 * unlike the manager command, its one constructor requires all three values.
 */
package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.manager.RouterSearchManager;

public class NetworkServiceCmdMessage
{
	private final COMMAND command;
	private final RouterSearchManager.SEARCHTYPE searchtype;
	private final int maxUPNPTimeout;

	public NetworkServiceCmdMessage(final COMMAND _command, final RouterSearchManager.SEARCHTYPE _searchtype, final int  _maxUPNPTimeout)
	{
		this.command = _command;
		this.searchtype = _searchtype;
		// Stored as passed with no range check, so zero or negative values reach the receiver
		// unchanged.
		this.maxUPNPTimeout = _maxUPNPTimeout;
	}

	public COMMAND getCmd()
	{
		return command;
	}

	public RouterSearchManager.SEARCHTYPE getSearchtype()
	{
		return searchtype;
	}

	public int getMaxUPNPTimeout()
	{
		return maxUPNPTimeout;
	}

	public enum COMMAND
	{
		START,
		STOP
	}

}

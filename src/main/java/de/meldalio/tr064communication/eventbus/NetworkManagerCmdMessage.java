/*
 * Immutable command that asks for a router search to start or stop, carrying the search type and
 * an optional UPnP timeout.
 */
package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.manager.RouterSearchManager;

public class NetworkManagerCmdMessage
{
	private final COMMAND command;
	private final RouterSearchManager.SEARCHTYPE searchtype;
	private final int maxUPNPTimeout;

	public NetworkManagerCmdMessage(final COMMAND _command, final RouterSearchManager.SEARCHTYPE _searchtype)
	{
		this.command = _command;
		this.searchtype = _searchtype;
		// The two-argument form stores zero, so a receiver cannot tell an omitted timeout from an
		// explicit zero.
		this.maxUPNPTimeout = 0;
	}

	public NetworkManagerCmdMessage(final COMMAND _command, final RouterSearchManager.SEARCHTYPE _searchtype, final int _maxUPNPTimeout)
	{
		this.command = _command;
		this.searchtype = _searchtype;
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

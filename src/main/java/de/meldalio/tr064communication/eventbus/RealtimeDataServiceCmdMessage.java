/*
 * Immutable message holding just a START or STOP command for the realtime data service.
 */
package de.meldalio.tr064communication.eventbus;

public class RealtimeDataServiceCmdMessage
{
	private final COMMAND command;

	public RealtimeDataServiceCmdMessage(final COMMAND _command)
	{
		this.command = _command;
	}

	public COMMAND getCmd()
	{
		return command;
	}

	public static enum COMMAND
	{
		START,
		STOP
	}

}

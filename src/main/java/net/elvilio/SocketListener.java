package net.elvilio;

/**
 * Only onOpen must be implemented; onError and onClose default to doing nothing.
 */
public abstract class SocketListener
{
	/**
	 * Called when the connection was established.
	 */
	public abstract void onOpen(WebSocketSession socket, Exchange response);

	/**
	 * Called when an error occurs.
	 */
	public void onError(WebSocketSession socket, Throwable t) {}

	/**
	 * Called when the connection was closed.
	 */
	public void onClose(WebSocketSession socket, CloseStatus close) {}
}

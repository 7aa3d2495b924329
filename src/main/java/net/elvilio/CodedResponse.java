package net.elvilio;

/**
 * Exposes a single int code for a response.
 */
public interface CodedResponse
{
	/**
	 * Gets the code
	 */
	int getCode();
}

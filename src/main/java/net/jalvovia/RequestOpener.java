/*
 * Opens a connection for a request, with extra named parameters.
 */
package net.jalvovia;

import java.io.IOException;
import java.util.Map;

public interface RequestOpener
{
	Connection open(Request request, Map<String, Object> params) throws IOException;
}

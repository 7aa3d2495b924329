package net.elvilio;

import java.util.List;
import java.util.Map;

public interface HttpInterceptor extends Exchange
{
	/**
	 * Both hooks are empty, so subclasses override only the ones they need.
	 */
	class InterceptorAdapter
	{
		/**
		 * Called with the request headers before the request.
		 *
		 * @param header the request headers
		 */
		public void beforeRequest(Map<String, List<String>> header) {}

		/**
		 * Called with the received response.
		 *
		 * @param response  the received response
		 */
		public void afterResponse(Response response) {}
	}
}

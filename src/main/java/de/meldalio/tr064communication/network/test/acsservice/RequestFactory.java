/*
 * Spring request factory that sets both read and connect timeouts to 20 seconds, given in
 * milliseconds.
 */
package de.meldalio.tr064communication.network.test.acsservice;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class RequestFactory extends SimpleClientHttpRequestFactory {

    public RequestFactory() {
        super();
        setReadTimeout(20 * 1000);
        setConnectTimeout(20 * 1000);
    }

}

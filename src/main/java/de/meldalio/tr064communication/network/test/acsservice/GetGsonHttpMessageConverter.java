package de.meldalio.tr064communication.network.test.acsservice;

import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * Gson converter the test requests add to their RestTemplate.
 */
public class GetGsonHttpMessageConverter extends GsonHttpMessageConverter {
}

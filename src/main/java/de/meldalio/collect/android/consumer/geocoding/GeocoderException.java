/*
 * Checked exception for geocoder failures; GeocodingConsumer reports it through
 * onCountryCodeError.
 */
package de.meldalio.collect.android.consumer.geocoding;

class GeocoderException extends Exception {
    GeocoderException(String message) {
        super(message);
    }
}

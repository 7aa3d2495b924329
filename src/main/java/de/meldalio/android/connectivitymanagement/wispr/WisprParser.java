/*
 * Cuts the WISPAccessGatewayParam element out of an HTTP response body, escapes its ampersands and
 * deserializes it with Simple XML's Persister into the requested class. Every failure (empty body,
 * missing or misordered tags, a deserialization error or a null result) ends as a
 * WisprParsingException, so callers handle one exception type.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import com.google.common.base.Strings;

import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import timber.log.Timber;

/**
 * Parser of WISPR response
 */
class WisprParser {

    private static final String TAG_WISPR_LOGIN = "WISPR_LOGIN";
    private static final String WISPR_RESPONSE_PREFIX = "<WISPAccessGatewayParam";
    private static final String WISPR_RESPONSE_POSTFIX = "</WISPAccessGatewayParam>";

    /**
     * Parse the response from network and deserialize into the class @clazz
     */
    <T> T parseResponse(String httpResponseBody, Class<T> clazz)
            throws WisprParsingException {

        if (Strings.isNullOrEmpty(httpResponseBody)) {
            throw new WisprParsingException("empty response!");
        }

        // indexOf takes the first occurrence of each tag, so any HTML around the element is
        // dropped and only the first element counts.
        final int startGatewayParamTagPos = httpResponseBody.indexOf(WISPR_RESPONSE_PREFIX);
        final int endGatewayParamTagPos = httpResponseBody.indexOf(WISPR_RESPONSE_POSTFIX);

        if (startGatewayParamTagPos >= 0 && endGatewayParamTagPos >= 0
                && startGatewayParamTagPos <= endGatewayParamTagPos) {

            // The closing tag is 25 characters long, so if it starts at 100, endPos is 125 and the
            // substring keeps the whole closing tag.
            final int endPos = endGatewayParamTagPos + WISPR_RESPONSE_POSTFIX.length();
            String xmlResponseBody = httpResponseBody
                    .substring(startGatewayParamTagPos, endPos);
            // "a&b" becomes "a&amp;b" and "&amp;" stays as it is, but "&lt;" becomes "&amp;lt;".
            xmlResponseBody = xmlResponseBody.replaceAll("&(?!amp;)", "&amp;");  //Escape bare ampersands so the XML can be parsed
            Timber.tag(TAG_WISPR_LOGIN).d("parseResponse xml: %s", xmlResponseBody);

            final Serializer serializer = new Persister();
            final T result;
            // A non-strict read, so elements or attributes in the response that the target class
            // does not declare do not make the read fail.
            final boolean throwIfMissingRootParameter = false;

            try {
                result = serializer.read(clazz, xmlResponseBody, throwIfMissingRootParameter);
            } catch (Exception e) {
                throw new WisprParsingException(e);
            }

            if (result == null) {
                throw new WisprParsingException(
                        "Could not deserialize body as " + clazz.toString());
            }

            return result;
        }

        // Reached when either tag is missing or the closing tag comes before the opening one; the
        // whole body goes into the message.
        throw new WisprParsingException(
                "unexpected response format: " + httpResponseBody);
    }

}

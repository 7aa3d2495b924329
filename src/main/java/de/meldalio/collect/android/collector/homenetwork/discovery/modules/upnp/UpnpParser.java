/*
 * Turns a UPnP device description XML document into an UpnpScanResult. parseScanResult drives an
 * XmlPullParser through readUpnpScanResult, which copies the text of recognised elements into a
 * builder and gets service types from readServicesList. getHost sets the address: a literal IP is
 * kept as is, otherwise it takes the host part of the URL. The two address patterns are compiled
 * once in the static initialiser and used by isIpAddress.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp;

import de.meldalio.collect.models.homenetwork.UpnpScanResult;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import timber.log.Timber;

final class UpnpParser {
    /**
     * A dotted quad with parts from 0 to 255, leading zeros allowed.
     */
    private static final String IP_V4_PATTERN = "(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])";
    /**
     * Only the full eight-group form matches; compressed forms with :: do not.
     */
    private static final String IP_V6_PATTERN = "([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}";
    private static Pattern mValidIpv6Pattern;
    private static Pattern mValidIpv4Pattern;

    static {
        try {
            mValidIpv4Pattern = Pattern.compile(IP_V4_PATTERN, Pattern.CASE_INSENSITIVE);
            mValidIpv6Pattern = Pattern.compile(IP_V6_PATTERN, Pattern.CASE_INSENSITIVE);

        } catch (PatternSyntaxException ex) {
            Timber.e(ex.getLocalizedMessage());
        }
    }

    private UpnpParser() {
    }

    /**
     * host is the description URL; I/O and XML errors are logged and give null, which
     * getDeviceInformation skips.
     */
    static UpnpScanResult parseScanResult(String host, String xmlContent) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName returns local names, so prefixed elements still match
            // the plain names checked below.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlContent));
            UpnpScanResult.Builder builder = readUpnpScanResult(xpp);
            builder.setIp(getHost(host));
            return builder.build();
        } catch (IOException | XmlPullParserException e) {
            Timber.e(e.getLocalizedMessage());
        }
        return null;
    }

    private static UpnpScanResult.Builder readUpnpScanResult(XmlPullParser xm) throws XmlPullParserException, IOException {
        UpnpScanResult.Builder builder = new UpnpScanResult.Builder();
        // readText consumes a recognised element's text and end tag, so each closing tag is not
        // handled a second time; an element that appears again, for example in an embedded device,
        // calls its setter again in document order.
        while (xm.next() != XmlPullParser.END_DOCUMENT) {
            String name = xm.getName();
            if ("deviceType".equals(name)) {
                builder.setDeviceType(readText(xm));
            } else if ("friendlyName".equals(name)) {
                builder.setFriendlyName(readText(xm));
            } else if ("manufacturer".equals(name)) {
                builder.setManufacturer(readText(xm));
            } else if ("manufacturerURL".equals(name)) {
                builder.setManufacturerUrl(readText(xm));
            } else if ("modelDescription".equals(name)) {
                builder.setModelDescription(readText(xm));
            } else if ("modelName".equals(name)) {
                builder.setModelName(readText(xm));
            } else if ("modelNumber".equals(name)) {
                builder.setModelNumber(readText(xm));
            } else if ("modelURL".equals(name)) {
                builder.setModelWebsite(readText(xm));
            } else if ("serialNumber".equals(name)) {
                builder.setSerialNumber(readText(xm));
            } else if ("UDN".equals(name)) {
                builder.setUniqueDeviceName(readText(xm));
            } else if ("serviceList".equals(name)) {
                builder.setProvidedServices(readServicesList(xm));
            }
        }
        return builder;
    }


    /**
     * Reads the text of the element whose start tag is current and stops on its end tag; an empty
     * element gives an empty string. nextTag throws XmlPullParserException if anything but
     * whitespace follows the text.
     */
    private static String readText(XmlPullParser xm) throws IOException, XmlPullParserException {
        String result = "";
        if (xm.next() == XmlPullParser.TEXT) {
            result = xm.getText();
            xm.nextTag();
        }
        return result;
    }

    /**
     * Called on the serviceList start tag; walks to its end tag, adding the text of every
     * serviceType inside each service in document order, so an empty serviceList gives an empty
     * list.
     */
    private static List<String> readServicesList(XmlPullParser xm) throws IOException, XmlPullParserException {
        List<String> providedServices = new ArrayList<>();
        int event = xm.next();
        String name = xm.getName();
        while (!(event == XmlPullParser.END_TAG && "serviceList".equals(name))) {
            if ("service".equals(name)) {
                while (!(event == XmlPullParser.END_TAG && "service".equals(name))) {
                    event = xm.next();
                    name = xm.getName();
                    if ("serviceType".equals(name)) {
                        providedServices.add(readText(xm));
                    }
                }
            }
            event = xm.next();
            name = xm.getName();
        }
        return providedServices;
    }

    private static String getHost(String urlOrIp) {
        String ip = urlOrIp;
        if (!isIpAddress(urlOrIp)) {
            try {
                ip = new URL(urlOrIp).getHost();
            } catch (MalformedURLException m) {
                Timber.e(m.getLocalizedMessage());
            }
        }
        return ip;
    }

    /**
     * matches requires the whole string to be an address, compared case-insensitively.
     */
    public static boolean isIpAddress(String ipAddress) {
        Matcher m1 = mValidIpv4Pattern.matcher(ipAddress);
        if (m1.matches()) {
            return true;
        } else {
            Matcher m2 = mValidIpv6Pattern.matcher(ipAddress);
            return m2.matches();
        }
    }
}

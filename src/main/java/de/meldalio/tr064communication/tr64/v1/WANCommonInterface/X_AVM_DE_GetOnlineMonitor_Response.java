/*
 * Maps the X_AVM-DE_GetOnlineMonitor SOAP reply onto objects via Simple XML. The s:Body holds an
 * X_AVM-DE_GetOnlineMonitorResponse element whose children become string fields for sync group
 * data, maxima, current rates and per-priority rates. Callers read them through getResponseValues,
 * which returns null when either the body or the response element is absent. getActionUrl names
 * the action.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class X_AVM_DE_GetOnlineMonitor_Response extends BaseWANCommonInterface{

    /**
     * Every field is optional, so a reply carrying any subset of these elements still parses and
     * the missing fields stay null. strict = false also skips elements not listed here.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {

        @Element(name = "NewTotalNumberSyncGroups", required = false)
        public String newTotalNumberSyncGroups;

        @Element(name = "NewSyncGroupName", required = false)
        public String newSyncGroupName;

        @Element(name = "NewSyncGroupMode", required = false)
        public String newSyncGroupMode;


        @Element(name = "Newmax_us", required = false)
        public String newmax_us;

        @Element(name = "Newmax_ds", required = false)
        public String newmax_ds;


        /**
         * Like every other field here, this value stays the string as received; nothing in this
         * class converts it or splits it.
         */
        @Element(name = "Newus_current_bps", required = false)
        public String newus_current_bps;

        @Element(name = "Newds_current_bps", required = false)
        public String newds_current_bps;


        @Element(name = "Newprio_realtime_bps", required = false)
        public String newprio_realtime_bps;

        @Element(name = "Newprio_high_bps", required = false)
        public String newprio_high_bps;

        @Element(name = "Newprio_default_bps", required = false)
        public String newprio_default_bps;

        @Element(name = "Newprio_low_bps", required = false)
        public String newprio_low_bps;


        @Element(name = "Newmc_current_bps", required = false)
        public String newmc_current_bps;

        public MyResponseValues() {
        }
    }

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Rückgabe des Body.
     */
    @Override
    public MyBody getBody() {
        return body;
    }

    /**
     * strict = false lets the body carry elements besides the response without failing
     * deserialization.
     */
    @Root(strict = false)
    public static class MyBody extends Body {

        @Element(name = "X_AVM-DE_GetOnlineMonitorResponse", required = false)
        public MyResponseValues responseValues;


    }

    /**
     * Rückgabe des Response.
     */
    @Override
    public MyResponseValues getResponseValues() {
        MyResponseValues temp = null;

        // Body is optional in the mapping, so a reply without s:Body leaves it null, and this
        // check then returns null instead of throwing.
        if (body != null) {
            temp = body.responseValues;
        }

        return temp;
    }

    /**
     * Gives urn:dslforum-org:service:WANCommonInterfaceConfig:1#X_AVM-DE_GetOnlineMonitor, which
     * is also the action URL for the request class.
     */
    public static String getActionUrl() {
        return WAN_COMMON_INTERFACE+"X_AVM-DE_GetOnlineMonitor";
    }
}

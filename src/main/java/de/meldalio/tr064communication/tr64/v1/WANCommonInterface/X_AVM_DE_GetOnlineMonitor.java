/*
 * Builds the SOAP envelope for the WANCommonInterfaceConfig X_AVM-DE_GetOnlineMonitor action,
 * which takes one argument. The constructor passes the sync group index through Body into
 * NewIndex. Simple XML therefore writes s:Body, then u:X_AVM-DE_GetOnlineMonitor, then a
 * NewSyncGroupIndex child holding the string.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class X_AVM_DE_GetOnlineMonitor extends BaseRequest {

    private static class NewIndex{
        public NewIndex(String value){
            this.value = value;
        }
        @Element(name = "NewSyncGroupIndex")
        String value;
    }

    private static class Body{
        public Body(String syncgroupIndex) {
            newIndex = new NewIndex(syncgroupIndex);
        }

        @Namespace(reference = "urn:dslforum-org:service:WANCommonInterfaceConfig:1", prefix = "u")
        @Element(name = "X_AVM-DE_GetOnlineMonitor")
        NewIndex newIndex;

    }


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * The index is taken as a string and written unchanged. This class has no action URL; that
     * comes from X_AVM_DE_GetOnlineMonitor_Response.
     */
    public X_AVM_DE_GetOnlineMonitor(String syncgroupIndex) {
        body = new Body(syncgroupIndex);
    }
}

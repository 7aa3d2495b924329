/*
 * Builds the SOAP request that sets the radio channel on the first WLANConfiguration service
 * instance. The constructor passes the channel string to Body, which wraps it in a ChannelValue.
 * The resulting s:Body contains a u:SetChannel element holding one NewChannel argument.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetChannel_1 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * The channel is kept as a string and written unchanged into NewChannel.
     */
    public SetChannel_1(String channel) {
        super();
        this.body = new Body(channel);
    }

    @Element(name = "SetChannel")
    private static class Body {
        @Element(name = "SetChannel")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:1")
        ChannelValue channelValue;

        public Body(String newChannel) {
            this.channelValue = new ChannelValue(newChannel);
        }
    }

    /**
     * Holder for the single NewChannel argument.
     */
    @Element(name = "NewChannel")
    private static class ChannelValue {
        @Element(name = "NewChannel")
        String channel;
        public ChannelValue(String newChannel) {
            this.channel = newChannel;
        }
    }
}

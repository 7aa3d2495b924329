/*
 * Builds the SOAP request that sets the radio channel on the third WLANConfiguration service
 * instance. The constructor gives the channel to Body, which nests it in a ChannelValue, so
 * u:SetChannel holds a single NewChannel argument.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetChannel_3 extends BaseRequest {

  @Element(name = "Body", required = false)
  @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
  public Body body;

  /**
   * The channel string reaches NewChannel unchanged.
   */
  public SetChannel_3(String channel) {
    super();
    this.body = new Body(channel);
  }

  @Element(name = "SetChannel")
  private static class Body {
    @Element(name = "SetChannel")
    @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
    ChannelValue channelValue;

    public Body(String newChannel) {
      this.channelValue = new ChannelValue(newChannel);
    }
  }

  @Element(name = "NewChannel")
  private static class ChannelValue {
    @Element(name = "NewChannel")
    String channel;
    public ChannelValue(String newChannel) {
      this.channel = newChannel;
    }
  }
}

/*
 * Builds the SetConfig SOAP request for the third WLANConfiguration service instance, with the
 * settings carried in a shared SetConfig_1.SetConfig. Body writes them under u:SetConfig bound to
 * that instance's service namespace.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetConfig_3 extends BaseRequest {

  @Element(name = "Body", required = false)
  @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
  public Body body;

  public SetConfig_3(SetConfig_1.SetConfig config) {
    super();
    this.body = new Body(config);
  }

  private static class Body {
    @Element(name = "SetConfig")
    @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
    SetConfig_1.SetConfig setConfig;

    /**
     * Stores the caller's settings by reference, and null fields are left out when serialized.
     */
    public Body(SetConfig_1.SetConfig newChannel) {
      this.setConfig = newChannel;
    }
  }
}

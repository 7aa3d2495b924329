/*
 * Builds the GetVoIPEntryEx SOAP request that asks the X_VoIP service for one entry by table
 * index. The index goes from the constructor through Body into VoIPTableIndex. Simple XML writes
 * it as NewVoIPTableIndex inside the u-prefixed action element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/** 
 * <p>
 * This class represents a GetVoIPEntryEx Request.
 * </p>
 * 
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetVoIPEntryEx extends BaseRequest {

	@Element(name = "Body", required = false)
	@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
	public  Body body;

	public GetVoIPEntryEx(final String voIPTableIndex) {
		this.body = new Body(voIPTableIndex);
	}

	
	public static class VoIPTableIndex	{

		@Element(name = "NewVoIPTableIndex")
		public String newVoIPTableIndex;

		/**
		 * The parameter shadows the field, so this.newVoIPTableIndex is needed for the assignment
		 * to land on the field.
		 */
		public VoIPTableIndex(final String newVoIPTableIndex) {
			this.newVoIPTableIndex = newVoIPTableIndex;
		}
	}

	public static class Body {

		@Element(name = "GetVoIPEntryEx")
		@Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
		VoIPTableIndex voIPTableIndex;

		public Body(final String voIPTableIndex) {
			this.voIPTableIndex = new VoIPTableIndex(voIPTableIndex);
		}
	}

}

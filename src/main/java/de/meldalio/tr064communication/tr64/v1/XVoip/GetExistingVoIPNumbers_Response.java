/*
 * Reads the reply listing existing VoIP numbers. Simple XML fills body, then fills
 * MyResponseValues from the GetExistingVoIPNumbersResponse element; its single string holds the
 * numbers as sent. getResponseValues returns null if the body is absent, and getActionUrl gives
 * the matching action string.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>
 * This class represents a GetExistingVoIPNumbers Response.
 * </p>
 * 
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetExistingVoIPNumbers_Response extends BaseResponseXVoip {

	public static class MyResponseValues extends BaseResponse.ResponseValues {

		@Element(name = "NewExistingVoIPNumbers")
		public String newExistingVoIPNumbers;
	}

	@Element(name = "Body", required = false)
	@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
	public GetExistingVoIPNumbers_Response.MyBody body;

	@Override
	public MyBody getBody() {
		return this.body;
	}

	@Override
	public MyResponseValues getResponseValues() {
		return body != null ? body.responseValues : null;
	}

	public static class MyBody extends BaseResponse.Body {

		@Element(name = "GetExistingVoIPNumbersResponse", required = false)
		public GetExistingVoIPNumbers_Response.MyResponseValues responseValues;
	}

	public static String getActionUrl() {
		return "urn:dslforum-org:service:X_VoIP:1#GetExistingVoIPNumbers";
	}
}

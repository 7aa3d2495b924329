/*
 * Turns a byte array of firmware update XML into a FirmwareList using Android's pull parser. The
 * parser does not process namespaces, so prefixed names such as "ns:CPE" are matched as literal
 * strings. parse builds the parser and hands it to readFirmwarelist, which turns each ns:CPE
 * element into a CpeEntry through readCPEEntry and passes every other element to skip. readText
 * and skip leave the cursor on the element's end tag, so each loop resumes there. On parser or IO
 * errors the error is logged and null is returned.
 */
package de.meldalio.tr064communication.service.firmware;

import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser of a XML firmware update file
 */
public class FirmwareXMLPullParser {

	public static final String TAG = FirmwareXMLPullParser.class.getName();
	// We dont use namespaces
	private static final String ns = null;

	public FirmwareList parse(byte[] data) {
		FirmwareList installer = null;
		XmlPullParser parser = null;

		ByteArrayInputStream byteArrayOutputStream = null;

		try {
			//Create a new XMLPullParser instance.
			parser	= Xml.newPullParser();
			// With namespace processing off, getName returns the prefixed name, which the literal
			// "ns:" comparisons below depend on.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

			byteArrayOutputStream = new ByteArrayInputStream(data);
			// Set the inputSource as the input to the parser
			parser.setInput(byteArrayOutputStream, null);

			// Moves to the root start tag, past any whitespace, so that the require call in
			// readFirmwarelist sees START_TAG.
			parser.nextTag();

			installer = readFirmwarelist(parser);
		} catch (XmlPullParserException pE) {
			Log.e(TAG, pE.getMessage());
		} catch (IOException iE) {
			Log.e(TAG, iE.getMessage());
		} finally {
			try {
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
			}
		}

		// Still null if an exception was caught, including a wrong root name rejected by require.
		return installer;
	}

	/*
	 * Parse the whole xml file
	 */
	private FirmwareList readFirmwarelist(XmlPullParser parser) throws XmlPullParserException, IOException {
		FirmwareList list = new FirmwareList();

		parser.require(XmlPullParser.START_TAG, ns, "ns:DTAG-CPE-Information");
		// Children are fully consumed by readCPEEntry or skip, so the first END_TAG seen here is
		// the root's own.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			// Starts by looking for the entry tag
			if (name.equals("ns:CPE")) {
				list.addCpeEntry(readCPEEntry(parser));
			} else {
				skip(parser);
			}
		}
		return list;
	}

	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		// Depth counts open tags. For example, with <a><b/></a>: b's start gives 2, b's end gives
		// 1, and a's end gives 0, leaving the parser on a's end tag.
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.START_TAG:
					depth++;
					break;
			}
		}
	}

	/*
	 * Parses the contents of an entry
	 */
	private CpeEntry readCPEEntry(XmlPullParser parser) throws XmlPullParserException, IOException {
		String productClass = null;
		String modelName = null;
		String firmwareVersion = null;
		String level = null;
		String imageUrl = null;
		String digest = null;

		parser.require(XmlPullParser.START_TAG, ns, "ns:CPE");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			switch (name) {
				case "ns:productClass":
					productClass = readText(parser);
					break;
				case "ns:modelName":
					modelName = readText(parser);
					break;
				case "ns:firmwareVersion":
					firmwareVersion = readText(parser);
					break;
				case "ns:level":
					level = readText(parser);
					break;
				case "ns:imageURL":
					imageUrl = readText(parser);
					break;
				case "ns:digest":
					digest = readText(parser);
					break;
				default:
					skip(parser);
					break;
			}
		}
		// Any child element that did not appear stays null in the entry.
		return new CpeEntry(productClass, modelName, firmwareVersion, level, imageUrl, digest);
	}

	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		// For an empty element such as <ns:level/>, next returns END_TAG, so "" is returned with
		// the parser already on the end tag.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}
}

package de.meldalio.tr064communication.service.firmware;

import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.model.FritzBoxUpdateInfo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Entity class for a CPE entry of the firmware update specification
 * A CPE entry contains tag lines of firmware information.
 * Because this class implements the interface {@link java.io.Serializable} it is possible to put
 * an instance of this class in to a bundle.
 * This class have the additional indentation-tags {@link Root} and the string class
 * members have the tag {@link Element}.
 * This annotations are interpreted by {@link org.simpleframework.xml.Serializer}.
 */
@Root(strict = false)
public class CpeEntry implements Serializable {
	
	/**
	 * Non-strict root: unknown child elements are ignored. Elements with required = false may be
	 * absent and then leave the field null.
	 */
	@Element(name="function", required = false)
	String _function;
	@Element(name="handlerClass", required = false)
	String _handlerClass;
	@Element(name="IWAVersion", required = false)
	String _iwaVersion;
	@Element(name="firmwareVersion", required = false)
	String _firmwareVersion;
	/**
	 * imageURL, productClass, level and digest have no required = false, so the Simple serializer
	 * rejects an entry that lacks one of them.
	 */
	@Element(name="imageURL")
	String _imageURL;
	@Element(name="modelName", required = false)
	String _modelName;
	@Element(name="productClass")
	String _productClass;
	@Element(name="level")
	String _level;
	@Element(name="digest")
	String _digest;
	
	public String getModelName() {
		return _modelName;
	}
	
	public void setFirmwareVersion(String firmwareVersion) {
		_firmwareVersion = firmwareVersion;
	}
	
	/**
	 * A new FirmwareVersion is built from the raw string on every call, even when the string is
	 * null.
	 */
	public FirmwareVersion getFirmwareVersion() {
		return new FirmwareVersion(_firmwareVersion);
	}
	
	public String getImageURL() {
		return _imageURL;
	}
	
	/**
	 * Default constructor for simple serializer from external repository 
	 */
	public CpeEntry () {}
	
	/**
	 * Non default constructor to create an internal instance
	 * @param firmwareVersion firmware version of this CPE entry
	 * @param imageURL url to download latest firmware image
	 * @param modelName string id of the CPE model name
	 */
	public CpeEntry(String firmwareVersion, String imageURL, String modelName) {
		// Fields not set here, such as productClass, level and digest, stay null.
		_firmwareVersion = firmwareVersion;
		_imageURL = imageURL;
		_modelName = modelName;
	}
	
	/**
	 * Constructor to create an entry from a FritzBoxUpdateInfo entry
	 * @param fbInfo the FritzBoxUpdateInfo entry to interpret
	 * @param modelName string id of the CPE model name
	 */
	public CpeEntry(FritzBoxUpdateInfo fbInfo, String modelName) {
		_firmwareVersion = fbInfo.getVersion();
		_imageURL = fbInfo.getDownloadURL();
		_modelName = modelName;
	}

	/*
	 * Constructor for the XML pull parser
	 */
	public CpeEntry(String productClass, String modelName, String firmwareVersion, String level, String imageURL, String digest) {
		_productClass = productClass;
		_modelName = modelName;
		_firmwareVersion = firmwareVersion;
		_level = level;
		_imageURL = imageURL;
		_digest = digest;
	}
}

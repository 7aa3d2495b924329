/*
 * Holds three update URLs, for content, manuals and firmware, each with a setter, a reset, a
 * getter and a check for whether it is still the default.
 */
package de.meldalio.tr064communication.interfaces;

public interface IEndpointAwareModel {

	void setContentUpdateURL(final String url);
	void resetContentUpdateURL();

	void setManualsUpdateURL(final String url);
	void resetManualsUpdateURL();

	void setFirmwareUpdateURL(String url);
	void resetFirmwareUpdateURL();

	String getContentUpdateURL();
	boolean isContentUpdateURLDefault();

	String getManualsUpdateURL();
	boolean isManualsUpdateURLDefault();

	String getFirmwareUpdateURL();
	boolean isFirmwareUpdateURLDefault();
}

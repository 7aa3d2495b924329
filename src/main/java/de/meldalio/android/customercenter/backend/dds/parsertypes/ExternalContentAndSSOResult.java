/*
 * Holds a single sign-on response as public fields: sam3 cookies and URL, a target id and URL, two
 * WebSSOBlacklistItem arrays and display options.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * SSO and external contents-----------------------------------------------
 */
public class ExternalContentAndSSOResult extends BackendResultWithErrorCodes {
	
	public String[] sam3Cookies;
	public String sam3Url;
	public String targetId;
	public String targetUrl;
	public WebSSOBlacklistItem[] blackList;
	public WebSSOBlacklistItem[] blaskList; //Typo
	public String displayOptions;
	
}

/*
 * Concrete Offer that stores every offer attribute in its own private field, plus a subject and a
 * list of operating systems. Values are set either all at once through the full constructor or one
 * by one through setters, and the getters return them unchanged. Equality and hashing come from
 * Offer, so they depend only on the content title and description.
 */
package de.meldalio.android.customercenter.persistence.types;

import java.util.ArrayList;

public class Message extends Offer {

	private String subject;
	private String bannerUrl;
	private String clickUrl;
	private String impressionCallbackUrl;
	private String credits;
	private String target;
	private String campaign;
	private String sessionId;
	/**
	 * Boxed types allow null, and the no-arg constructor leaves these and every other field null,
	 * so callers that unbox them must check first.
	 */
	private Boolean isFallback;
	private Boolean isIncentive;
	private Integer priority;
	private String contentTitle;
	private String contentDescription;
	private String contentHint;
	private String contentAction;
	private String tags;
	/**
	 * Kept by reference: the constructor and setOs store the caller's list, so later changes to
	 * that list show through getOs.
	 */
	private ArrayList<String> os;

	public Message() {
	}

	/**
	 * Assigns all seventeen fields in parameter order. Many String parameters sit side by side, so
	 * the compiler cannot catch swapped arguments. contentSSO from Offer is not set here and stays
	 * null until setContentSSO is called.
	 */
	public Message(String subject, String bannerUrl, String clickUrl, String impressionCallbackUrl, String credits, String target, String campaign, String sessionId, Boolean isFallback, Boolean isIncentive, Integer priority, String contentTitle, String contentDescription, String contentHint, String contentAction, String tags, ArrayList<String> os) {
		super();
		this.subject = subject;
		this.bannerUrl = bannerUrl;
		this.clickUrl = clickUrl;
		this.impressionCallbackUrl = impressionCallbackUrl;
		this.credits = credits;
		this.target = target;
		this.campaign = campaign;
		this.sessionId = sessionId;
		this.isFallback = isFallback;
		this.isIncentive = isIncentive;
		this.priority = priority;
		this.contentTitle = contentTitle;
		this.contentDescription = contentDescription;
		this.contentHint = contentHint;
		this.contentAction = contentAction;
		this.tags = tags;
		this.os = os;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Override
	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	@Override
	public String getClickUrl() {
		return clickUrl;
	}

	@Override
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	@Override
	public String getImpressionCallbackUrl() {
		return impressionCallbackUrl;
	}

	public void setImpressionCallbackUrl(String impressionCallbackUrl) {
		this.impressionCallbackUrl = impressionCallbackUrl;
	}

	@Override
	public String getCredits() {
		return credits;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	@Override
	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public String getCampaign() {
		return campaign;
	}

	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public Boolean getIsFallback() {
		return isFallback;
	}

	public void setIsFallback(Boolean isFallback) {
		this.isFallback = isFallback;
	}

	@Override
	public Boolean getIsIncentive() {
		return isIncentive;
	}

	public void setIsIncentive(Boolean isIncentive) {
		this.isIncentive = isIncentive;
	}

	@Override
	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	@Override
	public String getContentTitle() {
		return contentTitle;
	}

	/**
	 * Changing the title changes hashCode and equals, so do not call this on a Message held in a
	 * HashSet or used as a HashMap key.
	 */
	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	@Override
	public String getContentDescription() {
		return contentDescription;
	}

	/**
	 * The same hashing caveat as for the title applies here.
	 */
	public void setContentDescription(String contentDescription) {
		this.contentDescription = contentDescription;
	}

	@Override
	public String getContentHint() {
		return contentHint;
	}

	public void setContentHint(String contentHint) {
		this.contentHint = contentHint;
	}

	@Override
	public String getContentAction() {
		return contentAction;
	}

	public void setContentAction(String contentAction) {
		this.contentAction = contentAction;
	}

	@Override
	public String getTags() {
		return tags;
	}

	/**
	 * hasTag looks for each tag between pipes, so a value such as "|G|KEK|" is needed for both
	 * tags to be found.
	 */
	@Override
	public void setTags(String tags) {
		this.tags = tags;
	}

	public ArrayList<String> getOs() {
		return os;
	}

	public void setOs(ArrayList<String> os) {
		this.os = os;
	}

}

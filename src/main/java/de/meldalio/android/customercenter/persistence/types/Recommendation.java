/*
 * Holds one recommendation as a plain mutable data object that extends Offer, keeping each value
 * in its own field behind a getter and setter. Values come in either all at once through the full
 * constructor or one by one through setters after the no-argument constructor. Nothing is
 * validated, derived or shared between instances. The getters for every field except subject,
 * placement and os carry @Override, so code that holds the object as an Offer reads these fields.
 * Every field is an object type, so any of them may be null.
 */
package de.meldalio.android.customercenter.persistence.types;

import java.util.ArrayList;

public class Recommendation extends Offer {

    /**
     * Der Betreff der Neuigkeit / Die kurze Beschreibung des Angebots
     */
    private String subject;
    /**
     * The URL fields are raw strings with no parsing or format check here, so a malformed value
     * only shows up where a caller uses it.
     */
    private String bannerUrl;
    private String clickUrl;
    private String impressionCallbackUrl;

    /**
     * credits is text, not a number; any arithmetic needs the caller to parse it and to handle a
     * null or non-numeric value.
     */
    private String credits;
    private String target;
    private String campaign;
    private String sessionId;

    /**
     * Boxed Booleans have three states: true, false and null for unset; unboxing a null, as in if
     * (rec.getIsFallback()), throws NullPointerException.
     */
    private Boolean isFallback;
    private Boolean isIncentive;

    /**
     * Like the Booleans, priority may be null, and no ordering by it happens in this class.
     */
    private Integer priority;

    private String contentTitle;
    private String contentDescription;
    private String contentHint;
    private String contentAction;

    private String tags;
    private String placement;

    /**
     * The list reference given to the constructor or setOs is stored as is and not copied, so
     * later changes to that list by the caller show up here.
     */
    private ArrayList<String> os;



    /**
     * Leaves every field null until setters fill them.
     */
    public Recommendation() {
        super();
    }

    /**
     * Assigns the eighteen arguments directly in field order, with no null checks; several
     * neighbouring parameters are Strings, so swapped arguments still compile.
     */
    public Recommendation(String subject, String bannerUrl, String clickUrl, String impressionCallbackUrl, String credits, String target, String campaign, String sessionId, Boolean isFallback, Boolean isIncentive, Integer priority, String contentTitle, String contentDescription, String contentHint, String contentAction, String tags, String placement, ArrayList<String> os) {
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
        this.placement = placement;
        this.os = os;
    }

    /**
     * Gets  the Der Betreff der Neuigkeit / Die kurze Beschreibung des Angebots.
     *
     * @return subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets a new  Der Betreff der Neuigkeit / Die kurze Beschreibung des Angebots.
     *
     * @param subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Overrides the accessor declared in the Offer hierarchy, so a caller typed as Offer gets this
     * class's bannerUrl.
     */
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

    /**
     * Only setClickUrl and setTags override a setter from the Offer hierarchy; the other setters
     * exist only on this class.
     */
    @Override
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public String getImpressionCallbackUrl() {return impressionCallbackUrl; }

    public void setImpressionCallbackUrl(String impressionCallbackUrl) {this.impressionCallbackUrl = impressionCallbackUrl; }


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

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    @Override
    public String getContentDescription() {
        return contentDescription;
    }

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

    @Override
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's os.
     */
    public ArrayList<String> getOs() {
        return os;
    }

    public void setOs(ArrayList<String> os) {
        this.os = os;
    }

}

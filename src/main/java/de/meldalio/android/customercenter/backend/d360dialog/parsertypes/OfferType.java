/*
 * Converts one offer record into a persistence Recommendation or a Message. Both converters copy
 * the same scalar fields and then read title, description, action and SSO from the loosely typed
 * content_parameters map through getStringParam. Each one finishes with initTags, which fills the
 * tag string. Both outputs are passed to initTags as an Offer, so the tag and click URL setters
 * are shared by the two types.
 */
package de.meldalio.android.customercenter.backend.d360dialog.parsertypes;

import de.meldalio.android.customercenter.persistence.types.Message;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.persistence.types.Recommendation;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class OfferType {

    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_SSO = "SSO";
    public static final String PARAM_TAGS = "tags";

    /**
     * The separator comes before and after every stored tag; for example, tags [a, b] become
     * "|a|b|".
     */
    public static final String TAG_SEPARATOR = "|";

    private String subject;
    private String bannerUrl;
    private String clickUrl;
    private String impressionCallbackUrl;
    private String credits;
    private String target;
    private String campaign;
    private String sessionId;
    private Boolean isFallback;
    private Boolean isIncentive;
    private Integer priority;
    private ArrayList<String> OS;
    /**
     * The map holds values of any type; getStringParam turns them into strings, and initTags
     * expects the tags entry to be a list of strings.
     */
    private Map<String, Object> content_parameters;

    /**
     * Content fields that are missing from the map become empty strings, and setTags is not called
     * when no non-empty tag exists.
     */
    public Recommendation getRecommendationObject() {
        Recommendation r = new Recommendation();
        r.setSubject(this.subject);
        r.setBannerUrl(this.bannerUrl);
        r.setClickUrl(this.clickUrl);
        r.setImpressionCallbackUrl(this.impressionCallbackUrl);
        r.setCredits(this.credits);
        r.setTarget(this.target);
        r.setCampaign(this.campaign);
        r.setSessionId(this.sessionId);
        r.setIsFallback(this.isFallback);
        r.setIsIncentive(this.isIncentive);
        r.setPriority(this.priority);
        r.setOs(this.OS);
        r.setContentTitle(getStringParam(PARAM_TITLE));
        r.setContentDescription(getStringParam(PARAM_DESCRIPTION));
        r.setContentAction(getStringParam(PARAM_ACTION));
        r.setContentSSO(getStringParam(PARAM_SSO));
        initTags(r);
        return r;
    }

    /**
     * Performs the same mapping as getRecommendationObject, but targets a Message, so any field
     * added to one converter belongs in the other as well.
     */
    public Message getMessageObject() {
        Message m = new Message();
        m.setSubject(this.subject);
        m.setBannerUrl(this.bannerUrl);
        m.setClickUrl(this.clickUrl);
        m.setImpressionCallbackUrl(this.impressionCallbackUrl);
        m.setCredits(this.credits);
        m.setTarget(this.target);
        m.setCampaign(this.campaign);
        m.setSessionId(this.sessionId);
        m.setIsFallback(this.isFallback);
        m.setIsIncentive(this.isIncentive);
        m.setPriority(this.priority);
        m.setOs(this.OS);
        m.setContentTitle(getStringParam(PARAM_TITLE));
        m.setContentDescription(getStringParam(PARAM_DESCRIPTION));
        m.setContentAction(getStringParam(PARAM_ACTION));
        m.setContentSSO(getStringParam(PARAM_SSO));
        initTags(m);
        return m;
    }

    /**
     * Returns the entry's toString(), or "" when the map or the entry is absent; for example, an
     * Integer 5 becomes "5".
     */
    private String getStringParam(String name) {
        String result = "";
        if (this.content_parameters != null) {
            Object param = content_parameters.get(name);
            if (param != null) {
                result = param.toString();
            }
        }
        return result;
    }

    /**
     * Builds the separator-wrapped tag string from the tags entry and stores it on the offer only
     * when at least one non-empty tag was found.
     */
    private void initTags(Offer o) {
        if ((this.content_parameters == null)) {
            return;
        }

        Object params = this.content_parameters.get(PARAM_TAGS);

        if (params == null) {
            return;
        }

        try {
            StringBuilder tagList = new StringBuilder();
            // The leading separator means the first tag is enclosed by separators just like the
            // others.
            tagList.append(TAG_SEPARATOR);
            int tagCount = 0;
            // This is an unchecked cast. An exception thrown anywhere in this block is swallowed
            // below, which leaves the tags unset, but a click URL already changed inside the loop
            // stays changed.
            for (String tag : (ArrayList<String>) params) {
                // Entries that StringUtils reports as empty are skipped and are not counted.
                if (!StringUtils.isEmpty(tag)) {
                    tagList.append(tag + TAG_SEPARATOR);
                    tagCount++;

                    // A tag equal to "KEK" replaces the click URL copied earlier with a fixed URL.
                    if ("KEK".equals(tag)) {
                        o.setClickUrl("tsa://v2/kek_abgabe?login");
                    }
                }
            }
            // When every tag is empty, the builder holds only "|", and that value is not stored.
            if (tagCount > 0) {
                o.setTags(tagList.toString());
            }
        } catch (Exception ignore) {
        }
    }
}

/*
 * Holds one offer as read from a D360 response and turns it into a Message or a Recommendation.
 * Both builders copy the same plain fields, then fill title, description, action and SSO from the
 * content_parameters map. Each builder finishes with initTags, which writes a separator-bounded
 * tag string and may replace the click URL. Because initTags takes an Offer, both target types
 * share the same tag logic.
 */
package de.meldalio.android.customercenter.backend.miyuki.parsertypes;

import de.meldalio.android.customercenter.o.StringUtils;
import de.meldalio.android.customercenter.persistence.types.Message;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.persistence.types.Recommendation;

import java.util.ArrayList;
import java.util.Map;

public class OfferType {

    /**
     * Tags are stored with this separator before, between and after them, e.g. "|KEK|PROMO|".
     */
    public static final String TAG_SEPARATOR = "|";

    public static final String PARAM_TAGS = "tags";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_SSO = "SSO";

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
     * Free-form map whose "tags" entry is read as a list of strings; the other keys used here are
     * read as text.
     */
    private Map<String, Object> content_parameters;

    /**
     * Returns "" rather than null for a missing map or key, and toString of anything else, so a
     * number becomes its text form.
     */
    private String getStringParam(String key) {

        if (content_parameters != null) {
            Object obj = content_parameters.get(key);

            if (obj != null) {
                return obj.toString();
            }
        }

        return "";
    }

    /**
     * Leaves the offer's tags unset when the map or the tags entry is missing, or no tag passes
     * the emptiness check.
     */
    private void initTags(Offer offer) {

        if (content_parameters == null) {
            return;
        }

        Object tagsObj = content_parameters.get(PARAM_TAGS);

        if (tagsObj == null) {
            return;
        }

        try {
            // Starting with the separator turns tags ["KEK", "PROMO"] into "|KEK|PROMO|" with
            // count 2; tags that StringUtils.isEmpty rejects are skipped and not counted.
            StringBuilder sb = new StringBuilder(TAG_SEPARATOR);

            @SuppressWarnings("unchecked")
            ArrayList<String> tagsArray = (ArrayList<String>) tagsObj;

            int count = 0;

            for(String tag: tagsArray) {
                if (!StringUtils.isEmpty(tag)) {
                    sb.append(tag + TAG_SEPARATOR);
                    count++;

                    // KEK offers always open the KEK deep link
                    if ("KEK".equals(tag)) {
                        offer.setClickUrl("tsa://v2/kek_abgabe?login");
                    }
                }
            }

            // Without this check, a list of only empty tags would set the tags to a lone
            // separator.
            if (count > 0) {
                offer.setTags(sb.toString());
            }
        } catch (Exception e) {
        }
    }

    public Message getMessageObject() {
        Message object = new Message();
        object.setSubject(subject);
        object.setBannerUrl(bannerUrl);
        object.setClickUrl(clickUrl);
        object.setImpressionCallbackUrl(impressionCallbackUrl);
        object.setCredits(credits);
        object.setTarget(target);
        object.setCampaign(campaign);
        object.setSessionId(sessionId);
        object.setIsFallback(isFallback);
        object.setIsIncentive(isIncentive);
        object.setPriority(priority);
        object.setOs(OS);
        object.setContentTitle(getStringParam(PARAM_TITLE));
        object.setContentDescription(getStringParam(PARAM_DESCRIPTION));
        object.setContentAction(getStringParam(PARAM_ACTION));
        object.setContentSSO(getStringParam(PARAM_SSO));
        // Must run after setClickUrl, or the copied click URL would overwrite the KEK deep link.
        initTags(object);
        return object;
    }

    public Recommendation getRecommendationObject() {
        Recommendation object = new Recommendation();
        object.setSubject(subject);
        object.setBannerUrl(bannerUrl);
        object.setClickUrl(clickUrl);
        object.setImpressionCallbackUrl(impressionCallbackUrl);
        object.setCredits(credits);
        object.setTarget(target);
        object.setCampaign(campaign);
        object.setSessionId(sessionId);
        object.setIsFallback(isFallback);
        object.setIsIncentive(isIncentive);
        object.setPriority(priority);
        object.setOs(OS);
        object.setContentTitle(getStringParam(PARAM_TITLE));
        object.setContentDescription(getStringParam(PARAM_DESCRIPTION));
        object.setContentAction(getStringParam(PARAM_ACTION));
        object.setContentSSO(getStringParam(PARAM_SSO));
        // Same order as in getMessageObject, so the KEK deep link set by initTags wins over
        // clickUrl.
        initTags(object);
        return object;
    }

}

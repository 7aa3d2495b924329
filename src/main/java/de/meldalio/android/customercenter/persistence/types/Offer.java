/*
 * Defines the shared shape of promotional offers. Subclasses supply the content through abstract
 * getters, while this class adds tag lookup, a contentSSO field and identity based on title and
 * description. Tags are read from getTags as one pipe-delimited string.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.util.StringUtils;

/**
 * Base for promotional entries. Two offers are equal whenever "title:description" is the same text,
 * and a null part contributes the text "null".
 */
public abstract class Offer {

	/**
	 * Tag values tested with hasTag.
	 */
	public static final String TAG_GAMIFICATION = "G";
	public static final String TAG_KEK = "KEK";
	public static final String TAG_EXTERNAL_BROWSER = "extern";

	/**
	 * Not part of the abstract contract; subclasses inherit it, and it stays null until
	 * setContentSSO is called.
	 */
	private String contentSSO;

	@Override
	public int hashCode() {
		return (getContentTitle() + ":" + getContentDescription()).hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The type check runs first, so null returns false; offers of different subclasses still
		// compare equal when their title and description match.
		if(!(obj instanceof Offer)) {
			return false;
		}
		if(obj == this) {
			return true;
		}
		Offer other = (Offer) obj;
		// Kept in step with hashCode, which hashes the same joined string.
		return (getContentTitle() + ":" + getContentDescription())
				.equals(other.getContentTitle() + ":" + other.getContentDescription());
	}

	public boolean hasTag(String tag) {
		return isTagInTags(tag, getTags());
	}

	public static boolean isTagInTags(String tag, String tags) {
		// Whatever StringUtils.isEmpty reports as empty is treated as having no tags.
		if(StringUtils.isEmpty(tags)) return false;
		// The tag must be surrounded by pipes, so "|G|KEK|" contains "KEK" while "G|KEK" does not,
		// and "K" never matches inside "|KEK|".
		int index = tags.indexOf("|" + tag + "|");
		return index > -1;
	}

	public abstract String getBannerUrl();

	public abstract String getClickUrl();

	public abstract void setClickUrl(String clickUrl);

	public abstract String getImpressionCallbackUrl();

	public abstract String getCampaign();

	public abstract String getSessionId();

	public abstract Boolean getIsFallback();

	public abstract Boolean getIsIncentive();

	public abstract Integer getPriority();

	public abstract String getContentTitle();

	public abstract String getContentDescription();

	public abstract String getContentHint();

	public abstract String getContentAction();

	public abstract String getTags();

	public abstract void setTags(String tags);

	public abstract String getCredits();

	public abstract String getTarget();

	public String getContentSSO() {
		return contentSSO;
	}

	public void setContentSSO(String contentSSO) {
		this.contentSSO = contentSSO;
	}

}

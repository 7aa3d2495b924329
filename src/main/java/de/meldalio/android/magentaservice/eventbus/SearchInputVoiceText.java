/*
 * Holds one spoken text; isEmpty is true when that text is null, empty or only whitespace.
 */
package de.meldalio.android.magentaservice.eventbus;

import org.apache.commons.lang3.StringUtils;

public class SearchInputVoiceText {

    private String spokenText;

    public SearchInputVoiceText(String spokenText) {
        this.spokenText = spokenText;
    }

    public String getSpokenText() {
        return spokenText;
    }

    public boolean isEmpty() {
        return StringUtils.isBlank(spokenText);
    }

}

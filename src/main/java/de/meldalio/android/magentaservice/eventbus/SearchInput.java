package de.meldalio.android.magentaservice.eventbus;

import org.apache.commons.lang3.StringUtils;

/**
 * Model for user's search input, either voice or keyboard
 */
public class SearchInput {

    /**
     * Allowed values for inputMethod; the constructor does not check them.
     */
    public static final String INPUT_METHOD_KEYBOARD = "keyboard";
    public static final String INPUT_METHOD_VOICE = "voice";

    private String searchText;
    private String inputMethod;

    public SearchInput(String searchText, String inputMethod) {
        this.searchText = searchText;
        this.inputMethod = inputMethod;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getInputMethod() {
        return inputMethod;
    }

    /**
     * Determine whether other {@link SearchInput} contains same search text as this.
     *
     * @param other search input to be compared with
     * @return {@code true} when given {@link SearchInput} has same search text.
     */
    public boolean isSame(SearchInput other) {
        // Two blank inputs never count as the same, so an empty search never matches an earlier
        // empty search.
        if (other == null || this.isEmpty() || other.isEmpty())
            return false;
        return searchText.equals(other.getSearchText());
    }

    public boolean isEmpty() {
        return StringUtils.isBlank(searchText);
    }

    public boolean isTooShort() {
        // Throws NullPointerException when searchText is null, so check isEmpty first. A single
        // character counts as too short; two spaces do not.
        return searchText.length() < 2;
    }
}

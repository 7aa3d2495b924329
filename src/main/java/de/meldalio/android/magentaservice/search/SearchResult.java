package de.meldalio.android.magentaservice.search;

import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.magentaservice.eventbus.SearchInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the search result.
 */
public class SearchResult
{
    /**
     * Kept so a later input can be checked with isSame.
     */
    private SearchInput searchInput;
    private List<ListElement> searchResultListElements;
    /**
     * Set by a consumer to mark this result as handled. Nothing here changes it.
     */
    private boolean alreadyTracked;


    /**
     * @param searchInput the search input object
     */
    public SearchResult(SearchInput searchInput)
    {
        this.searchInput = searchInput;
        this.searchResultListElements = new ArrayList<>();
    }

    /**
     * add a new list element
     *
     * @param listElement the list element
     */
    public void add(ListElement listElement)
    {
        searchResultListElements.add(listElement);
    }


    /**
     * @return the search result elements
     */
    public List<ListElement> getSearchResultListElements()
    {
        // Returns the internal list itself, so changes to it change this result.
        return searchResultListElements;
    }

    /**
     * @return true, if we have no results
     */
    public boolean isEmpty()
    {
        return searchResultListElements.isEmpty();
    }

    /**
     * @return true, if the search text was too short
     */
    public boolean isSearchTextToShort()
    {
        // Delegates to the input, so it does not depend on the number of elements.
        return searchInput.isTooShort();
    }

    public SearchInput getSearchInput()
    {
        return searchInput;
    }

    public boolean isAlreadyTracked()
    {
        return alreadyTracked;
    }

    public void setAlreadyTracked(boolean alreadyTracked) {
        this.alreadyTracked = alreadyTracked;
    }

    /**
     * checks, if this instance is for the given search input
     *
     * @param searchInput the search input to compare
     * @return true, if is for the same input
     */
    public boolean isSame(SearchInput searchInput)
    {
        // A null input never counts as the same. Otherwise SearchInput.isSame decides.
        if (searchInput == null)
        {
            return false;
        }
        return this.searchInput.isSame(searchInput);
    }

}

/*
 * Holds the parsed shop configuration lists and answers lookups over them by linear scan, so each
 * list a lookup uses must be set first. Pages nest through ListElements of contentType "list",
 * each linking a child page (contentId) into a parent list (listId).
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

import java.util.ArrayList;
import java.util.List;

public class ShopConfiguration {

    public List<Page> lists;
    public List<ListElement> listElements;
    public List<Hero> heros;
    public List<Disturber> disturbers;
    public List<Url> urls;

    /**
     * The smallest page id counts as the root; with no pages the result is Integer.MAX_VALUE.
     */
    public int getRootId() {
        int rootId = Integer.MAX_VALUE;
        for (Page page : lists) {
            if (rootId > page.id)
                rootId = page.id;
        }
        return rootId;
    }

    /**
     * An unknown id yields a new empty Page (id 0, no heroes) instead of null.
     */
    public Page getPage(int id) {

        for (Page page : lists) {
            if (page.id == id)
                return page;
        }
        return new Page();
    }

    /**
     * Counts parent steps until no "list" element points at the id: page 5 in list 3, list 3 in
     * list 1, nothing pointing at 1 gives 2. The links must not form a cycle, or the recursion
     * never ends.
     */
    public int getLevel(int id) {

        for (ListElement listElement : listElements) {
            if (listElement.contentId == id && "list".equals(listElement.contentType)) {
                return getLevel(listElement.listId) + 1;
            }
        }
        
        return 0;
    }

    public ListElement getListElement(int id) {
        for (ListElement listElement : listElements) {
            if (listElement.id == id)
                return listElement;
        }
        return null;
    }

    public List<ListElement> getListElements(Page parent) {
        List<ListElement> ret = new ArrayList<>();
        for (ListElement listElement : listElements) {
            if (listElement.listId == parent.id)
                ret.add(listElement);
        }
        return ret;
    }

    public Hero getHero(int id) {
        for (Hero hero : heros) {
            if (hero.id == id)
                return hero;
        }
        return null;
    }

    /**
     * Returns the first hero, in page.hero order, that exists and isValid; null when there are no
     * ids or none qualifies.
     */
    public Hero getHero(Page page) {
        if (page.hero == null)
            return null;
        for (int id : page.hero) {
            for (Hero hero : heros) {
                if (hero.id == id) {
                    if (hero.isValid())
                        return hero;
                }
            }
        }

        return null;
    }

    public Disturber getDisturber(int id) {
        for (Disturber disturber : disturbers) {
            if (disturber.id == id)
                return disturber;
        }
        return null;
    }

    /**
     * Like getPage, an unknown id yields a new default Url rather than null.
     */
    public Url getUrl(int id) {
        for (Url url : urls) {
            if (url.id == id)
                return url;
        }

        return new Url();
    }
}

/*
 * Runs a chain of Filter objects over a list of actions. Each filter sees only what the filters
 * before it matched. The rejects from every step are merged into one ActionFilterResult.
 */
package com.zenleren.sdk.tracking.d360.rules.filter;

import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.List;

public class ActionFilter {

    private static final String LOG_PREFIX = ActionFilter.class.getSimpleName();
    private List<Filter> mFilters;

    public ActionFilter() {
        super();
        mFilters = new ArrayList<>();
    }

    /**
     * Copies the given filters into this object's own list, so later changes to the passed list do
     * not affect this chain.
     */
    public ActionFilter(List<Filter> filters) {
        this();
        for (Filter f : filters) {
            mFilters.add(f);
        }
    }

    public ActionFilter addFilter(Filter filter) {
        D360Logger.d("[ActionFilter#addFilter()] Adding the filter named: " + filter.getName());
        mFilters.add(filter);
        return this;
    }

    public ActionFilterResult filterActions(ArrayList<ActionEntity> actions) {
        // With no filters every action matches.
        ActionFilterResult ret = new ActionFilterResult();
        ret.getMatchingActions().addAll(actions);
        for (Filter filter: mFilters) {
            // The next filter receives only this filter's matching actions; the actions that
            // earlier filters rejected stay among the not-matching ones.
            final ActionFilterResult step = filter.filterActions(ret.getMatchingActions());
            // Earlier rejects go in front, so the not-matching list is ordered by the filter that
            // rejected each action. For example, with actions [1,2,3], filter A rejecting 2 and
            // filter B rejecting 3, the result is matching [1] and not matching [2,3].
            step.getNotMatchingActions().addAll(0, ret.getNotMatchingActions());
            ret = step;
        }
        return ret;
    }

}

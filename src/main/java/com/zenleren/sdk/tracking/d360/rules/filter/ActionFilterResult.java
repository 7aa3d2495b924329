/*
 * Holds two lists of actions, those a filter matched and those it rejected, and fills them through
 * chainable add methods.
 */
package com.zenleren.sdk.tracking.d360.rules.filter;

import com.zenleren.sdk.tracking.d360.storage.ActionEntity;

import java.util.ArrayList;

public class ActionFilterResult {

    private ArrayList<ActionEntity> mMatchingActions;
    private ArrayList<ActionEntity> mNotMatchingActions;

    public ActionFilterResult() {
        super();
        mMatchingActions = new ArrayList<>();
        mNotMatchingActions = new ArrayList<>();
    }

    public ActionFilterResult addMatchingAction(ActionEntity action) {
        mMatchingActions.add(action);
        return this;
    }

    /**
     * Returns the live list, not a copy. ActionFilter adds to these lists directly and passes them
     * on through the chain.
     */
    public ArrayList<ActionEntity> getMatchingActions() {
        return mMatchingActions;
    }

    public ActionFilterResult addNotMatchingAction(ActionEntity action) {
        mNotMatchingActions.add(action);
        return this;
    }

    public ArrayList<ActionEntity> getNotMatchingActions() {
        return mNotMatchingActions;
    }
}

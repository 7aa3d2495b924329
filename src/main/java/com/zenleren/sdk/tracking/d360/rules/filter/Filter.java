/*
 * Contract for one step of ActionFilter: it splits actions into matching and rejected, and has a
 * name used for logging.
 */
package com.zenleren.sdk.tracking.d360.rules.filter;

import com.zenleren.sdk.tracking.d360.storage.ActionEntity;

import java.util.ArrayList;

public interface Filter {

    ActionFilterResult filterActions(ArrayList<ActionEntity> actions);

    String getName();
}

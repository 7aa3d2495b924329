/*
 * Declares one bind method that fills a view from a HelpContent object.
 */
package de.meldalio.android.magentaservice.fragment;

import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

public interface BindableView {

    void bind(HelpContent object);

}

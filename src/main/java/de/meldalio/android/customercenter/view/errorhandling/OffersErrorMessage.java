/*
 * Holds an offers error's icon, which defaults to the warning drawable, plus a headline and
 * subline that start as null.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import de.meldalio.android.customercenter.R;

public class OffersErrorMessage
{
	public Integer IconResourceId = R.drawable.ic_warning_icon;
	public String HeadLine = null;
	public String Subline = null;
}

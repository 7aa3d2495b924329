/*
 * Card shown when a login is needed: tapping the button sends the tracking event passed to the
 * constructor and starts the login flow.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.util.LogoutUtils;

public class ConsumptionLoginCardViewModel extends CardViewModel
{
	private String loginButtonTrackingId;

	@Override
	public CardType getCardType()
	{
		return CardType.LOGIN;
	}

	public ConsumptionLoginCardViewModel( String loginButtonTrackingId )
	{
		this.loginButtonTrackingId = loginButtonTrackingId;
	}

	public void onLoginClick( View view )
	{
		App.getModule().getTrackingManager().trackEvent( loginButtonTrackingId );
		LogoutUtils.startLogin();
	}
}

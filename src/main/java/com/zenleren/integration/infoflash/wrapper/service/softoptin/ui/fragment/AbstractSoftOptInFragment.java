/*
 * Shared helpers for the fragments hosted in SoftOptInActivity. cancel() hands off to
 * SoftOptInActivity's static cancel handler, which shows the not-activated dialog.
 * getCustomTypeface() looks up the SoftOptInController in the Container by its string key and asks
 * it for the font.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.activity.SoftOptInActivity;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Base class for the {@link Fragment}s shown inside the {@link SoftOptInActivity} during the SoftOptIn procedure.
 */
public abstract class AbstractSoftOptInFragment extends Fragment
{

	private static final String TAG = "AbstractSoftOptInFragment";

	protected void cancel()
	{
		// A fragment detached from its activity has nothing to show the dialog on, so the call is
		// logged and dropped.
		if (getActivity() == null)
		{
			D360Logger.d(String.format(
					"[%s#cancel()] Null Activity instance! Can't close parent Activity!", TAG));
			return;
		}

		SoftOptInActivity.onCancelButtonTapped(getActivity());
	}

	protected Typeface getCustomTypeface(final String typeface)
	{
		// Returns null while detached, and the subclasses pass the result straight to setTypeface.
		if (getActivity() == null)
		{
			return null;
		}

		final SoftOptInController controller = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		return controller.getCustomTypeface(getActivity(), typeface);
	}

}

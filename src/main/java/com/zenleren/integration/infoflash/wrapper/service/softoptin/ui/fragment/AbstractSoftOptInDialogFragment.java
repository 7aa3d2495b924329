package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;

/**
 * Any dialog-type fragment shown during the SoftOptIn procedure must extend this class. It makes the dialog
 * background transparent and provides access to the custom typefaces.
 */
public abstract class AbstractSoftOptInDialogFragment extends DialogFragment
{

	/**
	 * Clears the window background so only the custom layout's own drawing shows. This step is
	 * skipped when the dialog has no window.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Make whole dialog area transparent
		if (getDialog().getWindow() != null)
		{
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Returns null when detached from an activity. TextView.setTypeface(null) then falls back to
	 * the default typeface.
	 */
	protected Typeface getCustomTypeface(final String typeface)
	{
		if (getActivity() == null)
		{
			return null;
		}

		final SoftOptInController controller = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		return controller.getCustomTypeface(getActivity(), typeface);
	}
}

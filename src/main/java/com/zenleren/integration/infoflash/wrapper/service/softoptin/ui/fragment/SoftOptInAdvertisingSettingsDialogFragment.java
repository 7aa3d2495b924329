/*
 * Dialog that offers to open the device's advertising settings. The "why" text, OK and cancel all
 * report to one onClick, which matches the clicked view by identity. "Why" asks the
 * SoftOptInController to show the advertising-ID explanation and leaves this dialog open. OK asks
 * the controller to redirect to the advertising settings and then dismisses, and cancel only
 * dismisses. The controller is fetched from the Container in onCreateDialog and kept in a field
 * for onClick.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;

/**
 * Custom {@link AlertDialog} for the SoftOptIn procedure with the link to the advertising settings.
 */
public class SoftOptInAdvertisingSettingsDialogFragment extends AbstractSoftOptInDialogFragment implements OnClickListener
{

	private Button mOkButton;
	private Button mCancelButton;
	private TextView mTextWhy;
	/**
	 * Set in onCreateDialog; onClick relies on it being set by then.
	 */
	private SoftOptInController mSoftOptInController;

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// The cast requires the Container to hold a SoftOptInController under this key.
		mSoftOptInController = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		// Inflated with a null parent because the view is handed to the AlertDialog builder
		// instead of being attached to a container.
		final View view = getActivity().getLayoutInflater()
				.inflate(R.layout.dialog_fragment_soft_opt_in_advertising_settings, null);

		// Setup custom font
		final TextView message = (TextView) view.findViewById(R.id.message);
		message.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		mTextWhy = (TextView) view.findViewById(R.id.text_why);
		mTextWhy.setOnClickListener(this);
		mTextWhy.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		mOkButton = (Button) view.findViewById(R.id.button_ok);
		mOkButton.setOnClickListener(this);
		mOkButton.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		mCancelButton = (Button) view.findViewById(R.id.button_cancel);
		mCancelButton.setOnClickListener(this);
		mCancelButton.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view);

		// Create the AlertDialog object and return it
		return builder.create();
	}

	@Override
	public void onClick(final View view)
	{
		if (view == mTextWhy)
		{
			// This branch does not dismiss, so the dialog stays open.
			mSoftOptInController.showInfoDialog(getActivity(), R.string.infoflash_softoptin_why_adid);
		}
		else if (view == mOkButton)
		{
			// Redirect the user to the advertising settings
			mSoftOptInController.redirectToAdvertisingSettings(getActivity());

			// The redirect is requested before the dismiss, while getActivity() is still the host
			// passed to the controller.
			getDialog().dismiss();
		}
		else if (view == mCancelButton)
		{
			getDialog().dismiss();
		}
	}

}

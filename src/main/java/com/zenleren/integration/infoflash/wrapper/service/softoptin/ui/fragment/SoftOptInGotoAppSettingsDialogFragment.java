package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;

/**
 * Custom {@link AlertDialog} for the SoftOptIn procedure in the case when user has denied any permission previously.
 */
public class SoftOptInGotoAppSettingsDialogFragment extends AbstractSoftOptInDialogFragment implements OnClickListener
{

	private Button mOkButton;
	private Button mCancelButton;

	/**
	 * The layout offers OK and cancel, but no settings screen is opened from this dialog.
	 */
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		final View view = getActivity().getLayoutInflater()
				.inflate(R.layout.dialog_fragment_go_to_app_settings, null);

		// Setup custom font
		final TextView message = (TextView) view.findViewById(R.id.message);
		message.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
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

	/**
	 * Both buttons share this listener, and OK opens nothing, so this dialog is purely
	 * informational.
	 */
	@Override
	public void onClick(final View view)
	{
		// Both buttons simply dismiss the dialog
		getDialog().dismiss();
	}

}

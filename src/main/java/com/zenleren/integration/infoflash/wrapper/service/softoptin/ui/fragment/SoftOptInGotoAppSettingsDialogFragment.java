package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
	 * The layout offers OK, which opens the app's settings screen, and cancel.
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
	 * Both buttons share this listener. OK opens the app's settings screen, where the user can
	 * grant the denied permission.
	 */
	@Override
	public void onClick(final View view)
	{
		if (view == mOkButton)
		{
			getActivity().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:" + getActivity().getPackageName())));
		}

		// Both buttons dismiss the dialog
		getDialog().dismiss();
	}

}

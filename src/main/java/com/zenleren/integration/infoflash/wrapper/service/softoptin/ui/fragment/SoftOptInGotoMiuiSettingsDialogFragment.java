package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.util.AppUtil;

/**
 * Custom {@link AlertDialog} for the SoftOptIn procedure in the case
 * when user has denied "Display pop-up windows while running in the background" permission in
 * MIUI system.
 */
public class SoftOptInGotoMiuiSettingsDialogFragment extends AbstractSoftOptInDialogFragment implements OnClickListener
{

	private Button mOkButton;
	private Button mCancelButton;

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// Shares the app settings dialog's layout. Only the click handling differs.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_go_to_app_settings, null);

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

	@Override
	public void onClick(final View view)
	{
		// Only OK opens the MIUI permission editor. The intent is built by AppUtil and started
		// from the host activity.
		if (view == mOkButton)
		{
			// Go to the "Display pop-up windows while running in the background" MIUI setting
			final Intent intent = AppUtil.miuiAppPermissionsEditorIntent(getActivity());
			getActivity().startActivity(intent);
		}

		// Runs for both buttons, so the dialog closes whether or not the settings screen was
		// opened.
		getDialog().dismiss();
	}

}

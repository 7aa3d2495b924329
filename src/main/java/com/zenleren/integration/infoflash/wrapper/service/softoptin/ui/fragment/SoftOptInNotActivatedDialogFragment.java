/*
 * Dialog telling the user that SoftOptIn was not activated. SoftOptInActivity.onCancelButtonTapped
 * shows it, and that handler is reached from the back button and from fragment cancel actions. Its
 * single button records the refusal on the SoftOptInController, dismisses the dialog and finishes
 * the host activity. The message comes from a string resource and is wrapped in a SpannableString,
 * with link handling turned on.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;

/**
 * Custom {@link AlertDialog} telling the user that the SoftOptIn was not activated. Confirming it calls
 * {@link SoftOptInController#setUserOptedIn(boolean)} with false and closes the Activity.
 */
public class SoftOptInNotActivatedDialogFragment extends AbstractSoftOptInDialogFragment
{

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// Captured once here and used later by the button's listener.
		final SoftOptInController controller = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		final View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_fragment_soft_opt_in_not_activated,
				null);

		// Setup OK button onClickListener
		final Button button = (Button) view.findViewById(R.id.button);
		button.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// The opt-out is recorded before closing, and finish() then ends the host
				// activity. getActivity() must still be non-null when this listener runs.
				controller.setUserOptedIn(false);
				getDialog().dismiss();
				getActivity().finish();
			}
		});
		button.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		// Setup custom message TextView
		final TextView message = (TextView) view.findViewById(R.id.message);
		setupMessageTextView(message);

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setView(view);

		// Create the AlertDialog object and return it
		return builder.create();
	}

	private void setupMessageTextView(final TextView messageView)
	{
		// LinkMovementMethod lets the TextView react to taps on clickable spans in its text, and
		// the transparent highlight keeps a tapped span from being tinted.
		final SpannableString ssb = new SpannableString(getString(R.string.infoflash_softoptin_not_activated));
		messageView.setText(ssb);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		messageView.setHighlightColor(Color.TRANSPARENT);
		messageView.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
	}

}

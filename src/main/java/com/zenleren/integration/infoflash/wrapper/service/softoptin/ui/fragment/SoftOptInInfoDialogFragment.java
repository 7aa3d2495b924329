package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenleren.integration.infoflash.R;

/**
 * Custom {@link AlertDialog} showing an informational message, e.g. when tapping on the "Why?" links.
 */
public class SoftOptInInfoDialogFragment extends AbstractSoftOptInDialogFragment
{

	/**
	 * Argument key holding the string resource id of the message to show.
	 */
	public static final String MESSAGE_ID = "message_id";

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// Stays 0 when no MESSAGE_ID argument is given. getString(0) has no resource to resolve,
		// so callers must always set the argument.
		int messageId = 0;
		final Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(MESSAGE_ID))
		{
			messageId = arguments.getInt(MESSAGE_ID);
		}

		final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_soft_opt_in_info_dialog,
				null);

		// Setup OK button onClickListener
		final Button button = (Button) view.findViewById(R.id.button);
		button.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// Closes only this dialog. A dialog that opened it stays visible.
				getDialog().dismiss();
			}
		});
		button.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		// Assign custom message and typeface to the TextView
		final TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(getString(messageId));
		textView.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setView(view);

		// Create the AlertDialog object and return it
		return builder.create();
	}

}

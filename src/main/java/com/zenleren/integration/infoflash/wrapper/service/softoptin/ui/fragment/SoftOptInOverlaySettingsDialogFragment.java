/*
 * Dialog that explains why the overlay permission is needed and lets the user start the request.
 * The SoftOptInController is fetched from the Container once and used both for the fonts and for
 * the click actions. onClick matches the clicked view by identity among the "why" text, OK and
 * cancel. OK dismisses and then asks the controller to request the overlay permission, while "why"
 * opens an explanation dialog and leaves this one open. On Android 6.0 tablets the default message
 * is replaced with a dedicated string.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Custom {@link AlertDialog} for the SoftOptIn procedure with the link to the overlay settings screen.
 */
public class SoftOptInOverlaySettingsDialogFragment extends AbstractSoftOptInDialogFragment implements OnClickListener
{

	private static final String TAG = "SoftOptInOverlaySettingsDialogFragment";

	private TextView mWhyText;
	private Button mOkButton;
	private Button mCancelButton;
	/**
	 * Set once in onCreateDialog and reused for every font and click action; fonts are requested
	 * from it directly, not through the base class helper.
	 */
	private SoftOptInController mSoftOptInController;

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		mSoftOptInController = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		final View view = getActivity().getLayoutInflater()
				.inflate(R.layout.dialog_fragment_soft_opt_in_overlay_settings, null);

		// Setup custom font
		final TextView message = (TextView) view.findViewById(R.id.message);
		message.setTypeface(mSoftOptInController.getCustomTypeface(getActivity(), "TeleGroteskNext-Thin.ttf"));

		// Android 6.0 tablets get a dedicated explanation
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && isTablet())
		{
			// Reached only when SDK_INT equals 23 exactly on a large or xlarge screen; every other
			// case keeps the layout's default message.
			message.setText(R.string.infoflash_softoptin_overlay_dialog_explanation_android6_tablet);
		}

		// Setup custom font
		mWhyText = (TextView) view.findViewById(R.id.text_why);
		mWhyText.setTypeface(mSoftOptInController
				.getCustomTypeface(getActivity(), "TeleGroteskNext-Thin.ttf"));
		mWhyText.setOnClickListener(this);
		mOkButton = (Button) view.findViewById(R.id.button_ok);
		mOkButton.setTypeface(mSoftOptInController
				.getCustomTypeface(getActivity(), "TeleGroteskNext-Thin.ttf"));
		mOkButton.setOnClickListener(this);
		mCancelButton = (Button) view.findViewById(R.id.button_cancel);
		mCancelButton.setTypeface(mSoftOptInController
				.getCustomTypeface(getActivity(), "TeleGroteskNext-Thin.ttf"));
		mCancelButton.setOnClickListener(this);

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setView(view);

		// Create the AlertDialog object and return it
		return builder.create();
	}

	@Override
	public void onClick(final View view)
	{
		if (mWhyText == view)
		{
			// No dismiss here, so this dialog stays behind the explanation.
			mSoftOptInController.showInfoDialog(getActivity(), R.string.infoflash_softoptin_overlay_dialog_explanation);
		}
		else if (mOkButton == view)
		{
			// Dismissed first, then the permission request is handed to the controller with the
			// host activity.
			getDialog().dismiss();
			mSoftOptInController.requestOverlayPermission(getActivity());
		}
		else if (mCancelButton == view)
		{
			getDialog().dismiss();
		}
		else
		{
			// Only reached if some other view is wired to this listener; it is logged and nothing
			// else happens.
			D360Logger
					.d(String.format(
							"[%s#onClick()] Invalid view clicked",
							TAG));
		}
	}

	private boolean isTablet()
	{
		// The mask keeps only the size bits of screenLayout. For example, a value equal to
		// SCREENLAYOUT_SIZE_LARGE or SCREENLAYOUT_SIZE_XLARGE returns true, while SMALL, NORMAL or
		// UNDEFINED return false.
		final int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		final boolean isLarge = screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
		final boolean isXLarge = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;

		return isLarge || isXLarge;
	}

}

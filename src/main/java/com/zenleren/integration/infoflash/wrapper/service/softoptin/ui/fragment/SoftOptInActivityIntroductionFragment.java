/*
 * First screen of the SoftOptIn flow, added by SoftOptInActivity when it is created without saved
 * state. Both buttons share this fragment as their click listener, and onClick tells them apart by
 * reference. The go button asks the activity to replace this fragment with the permissions list,
 * which keeps this screen on the back stack. The not-now button goes through the inherited
 * cancel(), which shows the not-activated dialog.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.activity.SoftOptInActivity;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Fragment showing the SoftOptIn activity's introductory UI: a header, a description of the procedure and two
 * buttons to proceed or to cancel.
 */
public class SoftOptInActivityIntroductionFragment extends AbstractSoftOptInFragment implements OnClickListener
{

	private static final String TAG = "SoftOptInActivityIntroductionFragment";

	/**
	 * Reference to the two Buttons:
	 * <ul>
	 * <li>go to the next step</li>
	 * <li>not now</li>
	 * </ul>
	 */
	private Button mGoButton;
	/**
	 * Set in onCreateView; onClick compares the clicked view against these fields by identity, so
	 * they must be the instances from the current view.
	 */
	private Button mCancelButton;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.fragment_soft_opt_in_introduction, container, false);

		// Setup click listeners
		mGoButton = (Button) view.findViewById(R.id.button_go);
		mCancelButton = (Button) view.findViewById(R.id.button_not_now);
		mGoButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);
		// The same font file is requested four times, and each request goes through the Container
		// lookup in the base class.
		mGoButton.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
		mCancelButton.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

		// Setup custom font
		final Typeface infoTypefaceLight = getCustomTypeface("TeleGroteskNext-Thin.ttf");
		final TextView introHeader = (TextView) view.findViewById(R.id.introduction_header);
		final TextView introDescription = (TextView) view.findViewById(R.id.introduction_description);
		introHeader.setTypeface(infoTypefaceLight);
		introDescription.setTypeface(infoTypefaceLight);

		return view;
	}

	@Override
	public void onClick(final View view)
	{
		// A click from any other view matches neither branch and is ignored.
		if (view == mGoButton)
		{
			go();
		}
		else if (view == mCancelButton)
		{
			cancel();
		}
	}

	private void go()
	{
		// Without an activity there is nothing to replace fragments in. The cast below throws
		// ClassCastException if the host is not a SoftOptInActivity.
		if (getActivity() == null)
		{
			D360Logger.d(String.format(
					"[%s#go()] Null Activity instance! Can't proceed to the next fragment!", TAG));
			return;
		}

		((SoftOptInActivity) getActivity()).replaceFragment(new SoftOptInPermissionsListFragment());
	}

}

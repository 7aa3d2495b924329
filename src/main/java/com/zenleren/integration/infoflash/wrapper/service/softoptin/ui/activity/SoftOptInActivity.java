package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInSessionState;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInActivityIntroductionFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInNotActivatedDialogFragment;
import com.zenleren.sdk.utils.D360Logger;

import java.lang.ref.WeakReference;

/**
 * Entry point for the SoftOptIn procedure. The user is guided through the SoftOptIn procedure when this Activity is
 * launched.
 */
public class SoftOptInActivity extends AppCompatActivity
{

	private static final String TAG = "SoftOptInActivity";

	/**
	 * The fragment container that will hold all of the introduction fragments.
	 */
	private LinearLayout mFragmentContainer;

	/**
	 * Reference to the {@link SoftOptInActivityIntroductionFragment} for showing the introduction page.
	 */
	private final SoftOptInActivityIntroductionFragment mIntroductionFragment = new SoftOptInActivityIntroductionFragment();

	/**
	 * Reference to the {@link FragmentManager} to perform transactions between the fragments of the
	 * SoftOptIn procedure.
	 */
	private FragmentManager mFragmentManager;

	/**
	 * Reference to the {@link SoftOptInController} for performing the SoftOptIn procedure.
	 */
	private SoftOptInController mSoftOptInController;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soft_opt_in);

		// The controller is resolved by its string key. If another type is registered under that
		// key, this cast throws ClassCastException.
		mSoftOptInController = (SoftOptInController) Container.getInstance().get(
				"com.zenleren.integration.infoflash.SoftOptInController");

		// Setup fragment manager
		mFragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);
		mFragmentManager = getSupportFragmentManager();

		// The introduction page is added without a back stack entry, so it is the bottom page that
		// later replaceFragment calls stack on. Every page uses this same tag.
		if (savedInstanceState == null)
		{
			mFragmentManager
					.beginTransaction()
					.add(mFragmentContainer.getId(),
							mIntroductionFragment,
							"com.360dialog.infoflash.dialog.fragment")
					.commit();
		}
	}

	/**
	 * Replaces currently visible {@link Fragment} with a passed {@link Fragment} instance.
	 * The fragment is given a predefined tag. Current {@link Fragment} is added to the Back Stack so when the user
	 * taps the back button he goes back to previous {@link Fragment}. Used for the SoftOptIn procedure by fragments.
	 *
	 * @param fragment An instance of the {@link Fragment} that is to be displayed.
	 */
	public void replaceFragment(final Fragment fragment)
	{
		// Each replace is recorded on the back stack with no name, so pages can be popped in the
		// order they were shown.
		mFragmentManager.beginTransaction().replace(mFragmentContainer.getId(),
				fragment,
				"com.360dialog.infoflash.dialog.fragment").addToBackStack(null).commit();
	}

	/**
	 * Handles results from the overlay permission screen (36002) and the advertising settings
	 * screen (36003). Any other request code is ignored apart from the super call.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		final SoftOptInSessionState softOptInSessionState = mSoftOptInController.getSoftOptInSessionState();

		// Result of the overlay permission request
		if (requestCode == D360InfoFlash.REQUEST_CODE_SOFT_OPT_IN_OVERLAY_PERMISSION)
		{
			// Request code 36002 must match the code the overlay permission screen was started
			// with.
			final boolean hasOverlayPermissionGranted = mSoftOptInController.hasOverlayPermissionGranted(this);

			// Change overlay permission status in the session state
			softOptInSessionState.changeOverlayPermissionGranted(hasOverlayPermissionGranted);

			// Notify the corresponding BroadcastReceivers
			final Intent intent = new Intent("com.zenleren.integration.infoflash.ACTION_PERMISSION_CHANGED");
			// Overlay and advertising results send this same action. Receivers get only the
			// boolean extra and cannot tell the two apart from the intent.
			intent.putExtra("permission_granted", hasOverlayPermissionGranted);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

			// The recheck runs only on Android 8.0 exactly (API 26) and only when the first check
			// returned false. A grant that is seen at once is broadcast just once.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && !hasOverlayPermissionGranted)
			{
				// On Android 8.0 the overlay permission is checked once more after a delay and listeners are
				// notified again with the result.
				final Handler handler = new Handler();
				// The runnable reuses the same intent and overwrites its extra, so the second
				// broadcast carries the rechecked result. It fires after 2000 ms (2 s) and holds
				// the activity until then.
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						D360Logger.d(String.format(
								"[%s#onActivityResult()] Android 8.0 overlay permission hack started", TAG));

						final boolean hasPermission = mSoftOptInController.hasOverlayPermissionGranted(
								SoftOptInActivity.this);

						// Send broadcast to notify listeners
						intent.putExtra("permission_granted", hasPermission);
						LocalBroadcastManager.getInstance(SoftOptInActivity.this).sendBroadcast(intent);
					}
				}, 2000);
			}
		}
		// Result of the advertising settings screen
		else if (requestCode == D360InfoFlash.REQUEST_CODE_SOFT_OPT_IN_ADVERTISING_SETTINGS)
		{
			// Check if Advertising ID settings was changed
			new AdvertisingIdSettingsTask(this, mSoftOptInController).execute();
		}
	}

	// ************************************** App advertising settings ************************************** //

	private static class AdvertisingIdSettingsTask extends AsyncTask<Void, Void, Boolean>
	{

		/**
		 * Both are held weakly so a pending task does not keep the activity or controller alive.
		 * Either may already be cleared when the task runs.
		 */
		private final WeakReference<Context> mContext;
		private final WeakReference<SoftOptInController> mSoftOptInController;

		AdvertisingIdSettingsTask(final Context context, final SoftOptInController softOptInController)
		{
			mContext = new WeakReference<>(context);
			mSoftOptInController = new WeakReference<>(softOptInController);
		}

		@Override
		protected Boolean doInBackground(final Void... params)
		{
			// Returns false when either reference has been cleared. The opt-in query runs off the
			// main thread.
			return mSoftOptInController.get() != null &&
					mContext.get() != null && mSoftOptInController.get().isOptedInForPersonalizedAds(mContext.get());
		}

		/**
		 * Runs on the main thread. When the context or the controller is gone, neither the session
		 * state nor any listener is updated.
		 */
		@Override
		protected void onPostExecute(final Boolean permissionGranted)
		{
			// Double-check for null-instances of the context and the controller
			if (mContext.get() == null || mSoftOptInController.get() == null)
			{
				return;
			}

			mSoftOptInController.get().getSoftOptInSessionState().changePersonalisedAdsOptedIn(permissionGranted);

			// Notify listeners about personalized ads consent settings change
			final Intent intent = new Intent("com.zenleren.integration.infoflash.ACTION_PERMISSION_CHANGED");
			intent.putExtra("permission_granted", permissionGranted);
			LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
		}

	}

	// ************************************** Cancel button tapped ************************************** //

	@Override
	public void onBackPressed()
	{
		// Back does not call super, so it neither pops the fragment back stack nor finishes the
		// activity. It always shows the not-activated dialog instead.
		onCancelButtonTapped(this);
	}

	/**
	 * Uses the platform fragment manager because the dialog extends android.app.DialogFragment,
	 * not the support class. Confirming the dialog finishes whichever activity is passed here.
	 */
	public static void onCancelButtonTapped(final Activity context)
	{
		final SoftOptInNotActivatedDialogFragment fragment = new SoftOptInNotActivatedDialogFragment();
		fragment.show(context.getFragmentManager(), "com.360dialog.infoflash.dialog.fragment");
	}

}

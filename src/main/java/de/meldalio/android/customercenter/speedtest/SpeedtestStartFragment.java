/*
 * Shows the speedtest start screen and turns the events of its SpeedtestStartViewModel into
 * navigation. onCreateView creates the view model and binds it to the layout. onResume registers
 * the fragment with EventBus for sticky delivery and refreshes the view model, and onPause
 * unregisters it, so events reach it only while it is resumed unless they were posted sticky. The
 * sticky next-screen and error events are removed once handled so they cannot fire again on the
 * next resume. Close, back and the close event each reset the setup communication before popping
 * the back stack.
 */
package de.meldalio.android.customercenter.speedtest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBinding;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * Fragment that shows the speedtest start screen
 */
public class SpeedtestStartFragment extends MenuContentFragment {

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the location permission
     * request made below.
     */
    private static final int REQUEST_CODE_PERMISSION = 45054;

    /**
     * Created in onCreateView; onResume and the permission callback both use it, so they depend on
     * the view having been created first.
     */
    SpeedtestStartViewModel speedmeterTestViewModel;

    public static SpeedtestStartFragment newInstance() {
        return new SpeedtestStartFragment();
    }


    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.dsl_more_speedtest_title);
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                // Runs whatever the user chose; the view model re-reads the permission state
                // itself and shows or hides the permission prompt to match.
                speedmeterTestViewModel.startUpdate();
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        SpeedtestStartFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedtest_start_fragment, container, false);

        speedmeterTestViewModel = new SpeedtestStartViewModel();

        // Set the view model
        binding.setViewmodel(speedmeterTestViewModel);
        setViewModel(speedmeterTestViewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // registerSticky also delivers sticky events posted while the fragment was paused, such as
        // the SpeedtestNextScreenEvent from the view model's delayed handler.
        EventBus.getDefault().registerSticky(this);
        // Re-reads network, permission and location state each time the screen returns, for
        // example after coming back from the system settings pages opened below.
        speedmeterTestViewModel.startUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with registerSticky in onResume, so a paused fragment receives no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onClosePressed() {
        // Returning true reports the close as handled here.
        SetupManager.getInstance().resetCommmunication();
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        SetupManager.getInstance().resetCommmunication();
        getFragmentManager().popBackStack();
        return true;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestNextScreenEvent event) {
        // Removing the sticky event first stops it from being delivered again, and the measuring
        // screen from being pushed again, when this fragment registers on a later resume.
        EventBus.getDefault().removeStickyEvent(event);
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestMeasuringFragment.newInstance(), getFragmentManager(), true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestShowErrorScreen event) {
        EventBus.getDefault().removeStickyEvent(event);
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestErrorFragment.newInstance(), getFragmentManager(), true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestCloseEvent event) {
        SetupManager.getInstance().resetCommmunication();
        getFragmentManager().popBackStack();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestRequestPermissionEvent event) {

        // Nothing happens below API 23. If the system says a rationale should be shown, both
        // location permissions are requested again; otherwise the user is sent to this app's
        // details page in the system settings to grant them by hand.
        if (Build.VERSION.SDK_INT >= 23) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_PERMISSION);
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", App.getInstance().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestRequestLocationServicesEvent event) {
        // Opens the system location settings; the check runs again in onResume when the user comes
        // back.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestRecentsEvent event) {
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestRecentsFragment.newInstance(), getFragmentManager(), true);
    }

}

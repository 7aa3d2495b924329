/*
 * Shows the DSL speed test screen as a closable sub page of the contracts menu. A
 * DslSpeedtestViewModel is created by newInstance or, if it is missing, in onCreateView. It is
 * then bound to the dsl_speedtest_fragment layout, handed to the base class and started. The
 * fragment is subscribed to the default EventBus only between onResume and onPause.
 */
package de.meldalio.android.customercenter.view;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.DslSpeedtestFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.Objects;

public class DslSpeedTestFragment extends MenuContentFragment {

    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    private static final String ARG_CONTRACT_JSON = "json";

    public static LaunchChargePrepaidEvent eventData;


    // --------------------------------------------------------------------------------------------
    // Member variables
    // --------------------------------------------------------------------------------------------
    public DslSpeedtestViewModel dslSpeedtestViewModel;

    // --------------------------------------------------------------------------------------------
    // Creation methods
    // --------------------------------------------------------------------------------------------
    public DslSpeedTestFragment() {
    }

    /**
     * Creates the view model right away. A fragment the system rebuilds through the empty
     * constructor skips this step, which is why onCreateView checks for null.
     */
    public static DslSpeedTestFragment newInstance() {
        DslSpeedTestFragment result = new DslSpeedTestFragment();
        result.init();

        return result;
    }

    /**
     * Parses the JSON stored under ARG_CONTRACT_JSON into a LaunchChargePrepaidEvent. Arguments
     * must already be set on the fragment.
     */
    private LaunchChargePrepaidEvent getArgEventData() {
        String json = getArguments().getString(ARG_CONTRACT_JSON);
        return new Gson().fromJson(json, LaunchChargePrepaidEvent.class);
    }


    public void init() {
        dslSpeedtestViewModel = new DslSpeedtestViewModel(this);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_speedtest);
    }

    // --------------------------------------------------------------------------------------------
    // Overriding MenuContentFragment
    // --------------------------------------------------------------------------------------------
    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CONTRACTS;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }


    // --------------------------------------------------------------------------------------------
    // Overriding Fragment
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DslSpeedtestFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.dsl_speedtest_fragment, container, false);
        // The view model is null after the system recreates the fragment, because only newInstance
        // calls init.
        if (dslSpeedtestViewModel == null) {
            init();
        }
        binding.setViewModel(dslSpeedtestViewModel);

        setViewModel(dslSpeedtestViewModel);

        // Updates start on every view creation, for example each time the view is rebuilt when the
        // fragment returns from the back stack.
        dslSpeedtestViewModel.startUpdate();
        dslSpeedtestViewModel.setActivity(getActivity());

        TextView textView = (TextView) binding.getRoot().findViewById(R.id.application_speedtest_info_text);
        // Lets the info text scroll inside its own bounds instead of being cut off.
        textView.setMovementMethod(new ScrollingMovementMethod());

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the register call in onResume, so the fragment gets events only while
        // resumed. The keyboard is hidden so it does not stay open over the next screen.
        EventBus.getDefault().unregister(this);
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Must stay paired with onPause, because EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    /**
     * requireNonNull throws a NullPointerException if the fragment is no longer attached when
     * close is pressed.
     */
    @Override
    public boolean onClosePressed() {
        // Closing delegates to the activity's back handling
        Objects.requireNonNull(getActivity()).onBackPressed();
        return true; // always handling the button here as we have a special case, where back != close
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }
}

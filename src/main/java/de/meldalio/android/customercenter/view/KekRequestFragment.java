/*
 * Shows a request page built from a KekConfiguration as a closable sub-page under the more tab.
 * The configuration comes from KekConfigModel in newInstance, or again in onCreateView if the
 * field was lost. The configuration's page title is posted as the menu title on each resume. Three
 * text views get a link handler that tracks every tap and lets the view model open a popup for the
 * URL; if the view model does not handle it, the URL opens in a web view. Close and back each send
 * a tracking event; close also posts a simulated header back press.
 */
package de.meldalio.android.customercenter.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.KekConfiguration;
import de.meldalio.android.customercenter.databinding.KekRequestFragmentBinding;
import de.meldalio.android.customercenter.event.AdjustMainMenuTitleEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.model.KekConfigModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.KekRequestViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.magentaservice.fragment.WebViewFragment;

public class KekRequestFragment extends MenuContentFragment {
    private KekConfiguration configuration;

    public static KekRequestFragment newInstance() {
        KekRequestFragment fragment = new KekRequestFragment();
        // Configuration is read when the fragment is built, read again if recreated, and kept in this field.
        fragment.configuration = KekConfigModel.getConfiguration();
        // A flag held by the base class; isSubFragment returns it.
        fragment.launchAsSubFragment = true;

        return fragment;
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isSubFragment() {
        return launchAsSubFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KekRequestFragmentBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.kek_request_fragment, container, false);

        // Covers instances the system rebuilds without newInstance, where the field starts out
        // null.
        if (configuration == null) {
            configuration = KekConfigModel.getConfiguration();
        }
        KekRequestViewModel viewModel = new KekRequestViewModel();
        viewModel.init(configuration);
        binding.setViewModel(viewModel);
        setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the configuration set in onCreateView, which runs before onResume, so the title is
        // posted again each time the page becomes visible.
        EventBus.getDefault().post(new AdjustMainMenuTitleEvent(configuration.pageTitle));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These three ids must be TextViews in the inflated layout, because setupHtmlTextView
        // casts them without a check.
        setupHtmlTextView(view, R.id.benefit1);
        setupHtmlTextView(view, R.id.benefit2);
        setupHtmlTextView(view, R.id.copytext);
    }

    private void setupHtmlTextView(View rootView, int viewId) {
        TextView view = (TextView) rootView.findViewById(viewId);
        view.setLinkTextColor(Color.BLUE);
        // Each view gets its own handler instance; links are drawn in blue.
        view.setMovementMethod(new CustomLinkMovementMethod());
    }

    @Override
    public boolean onClosePressed() {
        // Uses the viewModel field from the base class, which onCreateView filled through
        // setViewModel.
        KekRequestViewModel kekRequestViewModel = (KekRequestViewModel) viewModel;

        // Picks the close event by whether the view model is in failed mode.
        String pixelName = kekRequestViewModel.IsInFailedMode ? "kundencenter-app.infoservice.fehlgeschlagen.schliessen" :
                "kundencenter-app.infoservice.schliessen";
        App.getModule().getTrackingManager().trackEvent(pixelName);
        // Close is handled by posting a back press for the header instead of closing directly, and
        // true is returned.
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());

        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.zurueck");
        // Only tracks the event; it returns false, unlike onClosePressed.
        return false;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.anrufweiterleitungen.menue";
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.infoservice";
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    /**
     * Every link tap sends the same tracking event, whatever the URL.
     */
    public class CustomLinkMovementMethod extends HtmlLinkMovementMethod {
        @Override
        protected void onClick(String url) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.widerruf_datenschutz");

            // setPopup reports whether the view model showed the URL itself; only URLs it reports
            // as not handled open in a web view on the hosting activity.
            boolean handledUrl = ((KekRequestViewModel) KekRequestFragment.this.getViewModel()).setPopup(url);
            if (!handledUrl) {
                WebViewFragment.startWebviewFragment(activity, url);
            }
        }
    }
}

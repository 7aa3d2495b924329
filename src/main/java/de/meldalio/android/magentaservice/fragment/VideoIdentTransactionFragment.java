/*
 * Asks for a transaction number, checks for video-ident maintenance through a discovery backend
 * call, and on success opens VideoIdentNameFragment for the matching contact. The OK button sets
 * discoveryCallOpen and triggers DiscoveryModel.update, and the answer comes back through
 * EventBus, with which this fragment is registered only between onResume and onPause. A
 * maintenance entry posts an error event. Otherwise the entered number is checked against the
 * contact DAO: a valid one leads to an optional hint or the name screen, and an invalid one to an
 * inline error and a tracking event. The help link is shown and acted on only inside
 * VideoIdentActivity.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.ui.activities.VideoIdentActivity;
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.android.magentaservice.model.videoident.ContactChannel;

import java.util.HashMap;
import java.util.List;

public class VideoIdentTransactionFragment extends AbstractHelpMenuContentFragment {
    TelekomEditText transactionIdEditText;

    TelekomTextView errorTextView;

    TelekomTextView helpTextView;

    VideoIdentHintManager videoIdentHintManager;

    DeepLinkManager deepLinkManager;

    /**
     * Set by the OK button so that only discovery answers requested from here lead anywhere, and
     * cleared on the first answer that came from the server.
     */
    private boolean discoveryCallOpen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both managers are fetched before super.onCreate runs.
        deepLinkManager = DeepLinkManager.getInstance(getActivity());
        videoIdentHintManager = VideoIdentHintManager.getInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_videoident_transaction, container, false);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transactionIdEditText = (TelekomEditText) view.findViewById(R.id.videoident_transactionid_input);
        errorTextView = (TelekomTextView) view.findViewById(R.id.videoident_transactionid_input_error);
        helpTextView = (TelekomTextView) view.findViewById(R.id.videoident_transactionid_button_help);
        View okButton = view.findViewById(R.id.videoident_transactionid_button_ok);
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonOkClicked();
                }
            });
        }
        if (helpTextView != null) {
            helpTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonHelpClicked();
                }
            });
        }
        initViews();
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.MY_SERVICES_VIDEOIDENT_TRANSACTION;
    }

    void initViews() {
        // Matches the check in buttonHelpClicked, so the link is visible only where it does
        // something.
        if (getActivity() instanceof VideoIdentActivity) {
            helpTextView.setVisibility(View.VISIBLE);
        } else {
            helpTextView.setVisibility(View.GONE);
        }
    }

    void buttonOkClicked() {
        scheduleDiscoveryCommand();
    }

    private void scheduleDiscoveryCommand() {
        discoveryCallOpen = true;
        // The keyboard is hidden as soon as the request is sent; openNextFragment hides it again.
        UiUtils.hideKeyboard((Activity) getContext());
        DiscoveryModel.update();
    }

    /**
     * EventBus delivers this on the main thread because of the method name, and only while the
     * fragment is registered.
     */
    public void onEventMainThread(final Bus.Backend.Loaded.Discovery event) {
        // Answers without a server reply are ignored and leave the flag set, so a later server
        // answer still counts.
        if (discoveryCallOpen && event.answerReceivedFromServer) { // we are called from discovery
            discoveryCallOpen = false;
            BackendResult backendResult = event.discoveryResult;
            // With a null result the flag is already cleared and nothing is shown, so the user has
            // to press OK again.
            if (backendResult != null) { // ... and backend response contains result
                // check for active maintenance and open maintenance page
                List<MaintenanceType> maintenanceTypes = backendResult.getMaintenancesFor(MaintenanceMode.VIDEOIDENT);
                // Only the first maintenance entry is used; its type picks the MaintenanceMode
                // whose default error code travels with the entry's title and text.
                if (maintenanceTypes != null && maintenanceTypes.size() > 0) {
                    MaintenanceType maintenance = maintenanceTypes.get(0);
                    MaintenanceMode mode = MaintenanceMode.valueForMaintenanceType(maintenance);

                    EventBus.getDefault().post(new BackendCommandErrorEvent(null, maintenance.getTitle(),
                            maintenance.getText(),
                            mode.defaultResponseErrorCode));
                } else {
                    openNextFragment();
                }
            }
        }
    }

    private void openNextFragment() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.transaktionsnummer.ok");
        UiUtils.hideKeyboard(getActivity());
        String id = transactionIdEditText.getText().toString();
        // ContactChannel decides validity from the entered id and the contact DAO, and supplies
        // the skill and order number for the name screen.
        ContactChannel contactChannel = new ContactChannel(id, App.getModule().getHelpContentDatabase().getDaoSession().getContactDao());
            if (contactChannel.isValid()) {
                // When a hint is shown for this contact, navigation stops here and the input's
                // error state is left as it was.
                if (videoIdentHintManager.showHintIfRequired(getFragmentManager(), contactChannel.getContact())) {
                    return;
                }
                // Resets the error look left by an earlier invalid attempt.
                errorTextView.setVisibility(View.GONE);
                transactionIdEditText.setBackgroundResource(R.drawable.application_input_background);
                // No first or last name is passed, so the name screen falls back to the saved
                // name.
                VideoIdentNameFragment videoIdentNameFragment = VideoIdentNameFragment.builder().
                        skill(contactChannel.getSkill()).
                        orderNumber(contactChannel.getOrderNumber()).
                        build();
                FragmentUtil.showFragmentAndAddToBackStack(videoIdentNameFragment, getFragmentManager(), true);
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                transactionIdEditText.setBackgroundResource(R.drawable.application_input_background_error);

                final HashMap<String, String> map = new HashMap<>();
                // Fixed tracking values describing the invalid-number page error.
                map.put("page_error_title", "Transaktionsnummer ungültig");
                map.put("page_error", "Bitte geben Sie eine gültige Transaktionsnummer ein");
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.transaktionsnummer", map);
            }
    }

    void buttonHelpClicked() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.transaktionsnummer.hilfe");
        if (getActivity() instanceof VideoIdentActivity) {
            // Tries a deep link keyed by this screen's help-context tag first. The help activity,
            // sliding up, opens only when executeAction returns false.
            deepLinkManager.initWithKey(getHelpContext().getTag());
            if (!deepLinkManager.executeAction(getActivity())) {
                ContextSensitiveHelpActivity.intent(this).startForResult(Activity.RESULT_OK);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.transaktionsnummer.zurueck");
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means discovery answers arriving while paused are missed, and
        // discoveryCallOpen stays true until the next server answer after resuming.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.videoident.transaktionsnummer";
    }

    @Override
    public void onResume() {
        // Registers before super.onResume, so an answer posted during the base class's resume work
        // is already received.
        EventBus.getDefault().register(this);
        super.onResume();
    }
}

/*
 * Shows the VideoIdent welcome screen and, when the user taps its action button, decides where the
 * flow goes next. The builder packs transaction id, names and a subfragment flag into the
 * arguments, which onCreate copies into fields before loading a default contact from the help
 * database. A tap runs three gates in order: a missing default contact opens an error hint, the
 * hint manager may show a hint instead, and otherwise a discovery request is started. The
 * discovery answer arrives over EventBus, which is only registered between onResume and onPause. A
 * VIDEOIDENT maintenance in that answer becomes an error event; without one, getNextFragment picks
 * the next screen.
 */
package de.meldalio.android.magentaservice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.databinding.FragmentVideoidentWelcomeBinding;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.ui.activities.VideoIdentActivity;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.magentaservice.fragment.handler.VideoIdentEventHandler;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.model.videoident.ContactChannel;

import java.util.List;

/**
 * Welcome screen for VideoIdent process
 */
public class VideoIdentWelcomeFragment extends MenuContentFragment {
    /**
     * Argument keys shared by FragmentBuilder, which writes them, and injectArguments, which reads
     * them back.
     */
    public static final String TRANSACTION_ID_ARG = "transactionId";
    public static final String FIRST_NAME_ARG= "firstName";
    public static final String LAST_NAME_ARG= "lastName";
    public static final String LAUNCH_AS_SUBFRAGMENT_ARG= "launchAsSubfragment";

    /**
     * Copied from the arguments and later passed on to VideoIdentNameFragment; getNextFragment
     * rewrites transactionId through StringUtils.trimToEmpty before it is used.
     */
    String transactionId;
    String firstName;
    String lastName;
    /**
     * Defaults to true when the argument is absent; only consulted by isSubFragment outside
     * VideoIdentActivity.
     */
    Boolean launchAsSubfragment= true;
    VideoIdentHintManager videoIdentHintManager;

    private ConfigDaoExtended configDaoExtended;
    /**
     * Stays null when the lookup in initBean finds no row, and buttonNextClicked then shows the
     * technical-fault hint instead of continuing.
     */
    Contact defaultContact;
    /**
     * Set when this fragment starts a discovery request, so onEventMainThread only reacts to
     * answers it asked for and handles each of them once.
     */
    private boolean discoveryCallOpen = false;

    public VideoIdentWelcomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses getActivity(), which is available by onCreate, so the hint manager is ready before
        // the button can be tapped.
        videoIdentHintManager= VideoIdentHintManager.getInstance(getActivity());
        injectArguments();
        initBean();
    }

    @Override
    public String getFragmentTitle() {
        return this.getString(R.string.videoident_title);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.MY_SERVICES_VIDEOIDENT_WELCOME;
    }

    @Override
    public boolean isSubFragment() {
        // Inside VideoIdentActivity this is never a subfragment, whatever the argument says; in
        // any other host it returns launchAsSubfragment.
        return (getActivity() instanceof VideoIdentActivity) ? false : launchAsSubfragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration stays active only while the fragment is resumed, so discovery answers are
        // handled only when the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.willkommen.zurueck");
        return super.onBackPressed();
    }

    /**
     * Reads only the keys that are present, so a missing key leaves the field's default in place:
     * null for the strings and true for launchAsSubfragment.
     */
    private void injectArguments() {
        final Bundle args = getArguments();

        if (null != args) {
            if (args.containsKey(TRANSACTION_ID_ARG)) {
                transactionId= args.getString(TRANSACTION_ID_ARG);
            }

            if (args.containsKey(FIRST_NAME_ARG)) {
                firstName= args.getString(FIRST_NAME_ARG);
            }

            if (args.containsKey(LAST_NAME_ARG)) {
                lastName= args.getString(LAST_NAME_ARG);
            }

            if (args.containsKey(LAUNCH_AS_SUBFRAGMENT_ARG)) {
                // Read with getSerializable because FragmentBuilder stores the flag with
                // putSerializable, not putBoolean.
                launchAsSubfragment= (Boolean)args.getSerializable(LAUNCH_AS_SUBFRAGMENT_ARG);
            }
        }
    }

    private void initBean() {
        configDaoExtended = new ConfigDaoExtended();
        defaultContact = App.getModule().getHelpContentDatabase().getDaoSession().getContactDao().load(2L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentVideoidentWelcomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videoident_welcome, container, false);
        // The layout's action button calls back into buttonNextClicked through this handler.
        binding.setEventHandler(new VideoIdentEventHandler() {
            @Override
            public void onActionButtonClick(View _button) {
                buttonNextClicked();
            }
        });

        binding.setIconResourceId(R.drawable.ic_video_camera_graphical);
        return binding.getRoot();
    }

    /**
     * Checks run in a fixed order: a missing default contact stops the flow with an error hint,
     * then a pending VideoIdent hint stops it, and only then is the next-step event tracked and
     * discovery started.
     */
    void buttonNextClicked() {
        if (defaultContact == null) {
            // The hint fragment is added to the back stack, so back returns to this welcome
            // screen.
            FragmentUtil.showFragmentAndAddToBackStack(HintFragment.builder()
                    .hintContext(new HintContext(R.string.hint_videoident_error_technical_fault_headline,
                            R.string.hint_videoident_error_technical_fault_subline,
                            R.drawable.ic_warning_icon,
                            "kundencenter-app.videoident.stoerung.zurueck",
                            "kundencenter-app.videoident.stoerung.schliessen"))
                    .build(), getFragmentManager(), true);

            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.stoerung");
            return;
        }

        // check first if hint is required before executing discovery command
        if (videoIdentHintManager.showHintIfRequired(getFragmentManager())) {
            // if hint was shown, don't load fragment
            return;
        }

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.willkommen.weiter");
        scheduleDiscoveryCommand();
    }

    private void scheduleDiscoveryCommand() {
        // The flag must be set before update() is called so that the answer event is recognised as
        // belonging to this request.
        discoveryCallOpen = true;
        DiscoveryModel.update();
    }

    public void onEventMainThread(Bus.Backend.Loaded.Discovery _discoveryEvent) {

        // Events without a server answer are ignored but leave the flag set, so a later event that
        // carries the answer is still handled.
        if (!discoveryCallOpen || !_discoveryEvent.answerReceivedFromServer) {
            return;
        }

        // Cleared before the result is examined, so a null result also ends this request and later
        // events are ignored.
        discoveryCallOpen = false;

        BackendResult discovery = _discoveryEvent.discoveryResult;
        if (null == discovery) {
            return;
        }

        // Only the first VIDEOIDENT maintenance entry is reported; it is posted as an error event
        // with its title, text and the response error code of its mapped mode.
        List<MaintenanceType> maintenances = discovery.getMaintenancesFor(MaintenanceMode.VIDEOIDENT);
        if (maintenances != null && maintenances.size() > 0) {
            MaintenanceType maintenanceType = maintenances.get(0);
            MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenanceType);

            EventBus.getDefault().post(new BackendCommandErrorEvent((BackendCommand) null,
                    maintenanceType.getTitle(),
                    maintenanceType.getText(),
                    maintenanceMode.defaultResponseErrorCode));
        }
        else {
            FragmentUtil.showFragmentAndAddToBackStack(getNextFragment(), getFragmentManager(), true);
        }
    }

    /**
     * Inside VideoIdentActivity: if the transaction id is disabled in the config, the name screen
     * gets the default contact's param1 as skill plus the channel's order number and the names;
     * otherwise a valid ContactChannel supplies the skill. In any other host only the disabled
     * case leads to the name screen, and it then gets just the default skill. Example: in the
     * activity, with the id enabled and a ContactChannel that is not valid, nextFragment stays
     * null and VideoIdentTransactionFragment is returned.
     */
    private Fragment getNextFragment() {
        Fragment nextFragment= null;
        // A null id becomes the normalised value before it is given to ContactChannel.
        transactionId= StringUtils.trimToEmpty(transactionId);
        boolean videoIdentTransactionIdDisabled = configDaoExtended.getCurrentConfig().getVideoIdentTransactionIdDisabled();

        if (getActivity() instanceof VideoIdentActivity) {
            ContactChannel contactChannel = new ContactChannel(transactionId, App.getModule().getHelpContentDatabase().getDaoSession().getContactDao());

            if (videoIdentTransactionIdDisabled) {
                nextFragment = VideoIdentNameFragment.builder().skill(defaultContact.getParam1()).orderNumber(contactChannel.getOrderNumber()).firstName(firstName).lastName(lastName).build();
            } else if (contactChannel.isValid()) {
                nextFragment = VideoIdentNameFragment.builder().skill(contactChannel.getSkill()).orderNumber(contactChannel.getOrderNumber()).firstName(firstName).lastName(lastName).build();
            }
        }
        else {
            if (videoIdentTransactionIdDisabled) {
                nextFragment = VideoIdentNameFragment.builder().skill(defaultContact.getParam1()).build();
            }
        }

        // The transaction-entry screen is the fallback for every branch that leaves nextFragment
        // null.
        return (nextFragment == null ? new VideoIdentTransactionFragment() : nextFragment);
    }

    /**
     * static builder method for receiving a FragmentBuilder
     * (you can call the setter for transactionId in a method chain)
     * @return VideoIdentWelcomeFragment.FragmentBuilder
     */
    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.videoident.willkommen";
    }

    /**
     * static builder class for creating VideoIdentWelcomeFragment instances
     * with a builder style
     */
    public static class FragmentBuilder {

        /**
         * build() hands this same Bundle instance to the new fragment as its arguments; each
         * setter writes into it and returns the builder so calls can be chained.
         */
        Bundle args = new Bundle();

        /**
         * constructor
         */
        public FragmentBuilder() {
        }

        /**
         * factory method for VideoIdentWelcomeFragment, sets the arguments found in args
         *
         * @return VideoIdentWelcomeFragment
         */
        public VideoIdentWelcomeFragment build() {
            VideoIdentWelcomeFragment fragment = new VideoIdentWelcomeFragment();
            // pass args to fragment
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder transactionId(String _transactionId) {
            args.putString(TRANSACTION_ID_ARG, _transactionId);
            return this;
        }

        public FragmentBuilder firstName(String _firstName) {
            args.putString(FIRST_NAME_ARG, _firstName);
            return this;
        }

        public FragmentBuilder lastName(String _lastName) {
            args.putString(LAST_NAME_ARG, _lastName);
            return this;
        }

        public FragmentBuilder launchAsSubfragment(Boolean _launchAsSubfragment) {
            args.putSerializable(LAUNCH_AS_SUBFRAGMENT_ARG, _launchAsSubfragment);
            return this;
        }
    }
}

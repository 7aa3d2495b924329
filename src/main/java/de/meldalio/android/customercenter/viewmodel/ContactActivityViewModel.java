/*
 * Runs the contact flow as a state machine of ContactState values. It first checks for internet, a
 * magic-button contact, the device phone number, the login and the contract, and then reaches
 * channel selection. From there the call-in, callback, text-chat and video-chat steps are entered
 * directly by their handlers. Between init or refreshActivity and terminate, the view model is
 * bound to a ContactActivity and registered on the default EventBus. It posts
 * OpenContactScreenEvent to change screens and receives contract updates, backend errors,
 * text-chat URL clicks and close triggers. Backend errors are queued and shown one dialog at a
 * time, and video-chat polling is delegated to VideoChatManager.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.ContactCallbackDialogEvent;
import de.meldalio.android.customercenter.event.ContactCloseTextChatEvent;
import de.meldalio.android.customercenter.event.ContactReloadGetChannelInfosEvent;
import de.meldalio.android.customercenter.event.ContactTextChatUrlClickedEvent;
import de.meldalio.android.customercenter.event.OpenContactScreenEvent;
import de.meldalio.android.customercenter.event.ShowMagicButtonContact;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.VideoChatNoAgentAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateAgentsAvailableEvent;
import de.meldalio.android.customercenter.event.VideoChatUpdateWaitingTimeEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.BusinessHour;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.PhoneNumberUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.ContactAcquireContractFragment;
import de.meldalio.android.customercenter.view.ContactActivity;
import de.meldalio.android.customercenter.view.errorhandling.ErrorDisplayDelay;
import de.meldalio.android.customercenter.view.errorhandling.ErrorHandling;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.IErrorHandlingActivityViewModel;
import de.meldalio.android.magentaservice.bean.VideoChatManager;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.fragment.WebViewFragment;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.model.util.ContactChannel;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most flow data lives in this instance, but each isComplete flag and per-state field belongs to a
 * ContactState constant. Enum constants are singletons, so every instance of this view model in
 * the process shares them.
 */
public class ContactActivityViewModel implements IErrorHandlingActivityViewModel {

    /**
     * Set on entering channel selection: "CALLBACK,CHAT", or "CALLIN,CALLBACK,CHAT" when the
     * device has telephony.
     */
    String implementedChannels;
    // state machine
    private ContactState currentState = null;
    /**
     * Set by init or refreshActivity and cleared by terminate. getString, the call and video-chat
     * handlers and the back and close handlers dereference it, so they need an attached activity.
     */
    private ContactActivity contactActivity;
    /***
     * determine the current estate of the device hardware
     */
    boolean deviceHasTelephony;
    /***
     * determine availability of the network
     */
    private boolean hasInternet;
    /***
     * exists a magicbutton topic/subtopic
     */
    boolean isMagicButtonTopic;
    /***
     * state need to phonenumber of this device
     */
    boolean devicePhoneNumberScreenNeeded = false;
    /***
     * state need to determine contract number
     */
    boolean contractNumberScreenNeeded = false;
    /***
     * determine if this user is known (not anonymous)
     */
    boolean isKnownUser = true;
    // channel configuration

    private ArrayMap<ContactChannel, Contact> contactsMap;
    /**
     * Filled from the stored preference, from a validated SIM number or from the phone-number
     * screen; it is stored back only when not blank.
     */
    String devicePhoneNumber;
    /**
     * Number of the contract the contact is about. It comes from the single matching contract, the
     * user's choice in the contract list or the number typed by an anonymous user, and it is empty
     * when no contract matches.
     */
    String relevantPhoneNumber;
    /**
     * Filters contracts: "Festnetz" keeps fixline contracts and "Mobilfunk" keeps mobile ones. It
     * is also formatted into the intro text together with displaySubtopic.
     */
    private String contractType;
    private String displaySubtopic;

    /**
     * Split from the customer name at its last space, or set to the typed contract number for
     * anonymous users. The getters return "unknown" while these are null.
     */
    private String chatFirstName;
    private String chatLastName;

    /**
     * Full customer name, or the typed contract number for anonymous users. It is the source that
     * chatFirstName and chatLastName are split from.
     */
    private String chatUserName;

    // UI controls
    public ObservableBoolean isChannelSelection = new ObservableBoolean(false);

    /**
     * Checked with instanceof so that contract-screen tracking is delegated to
     * ContactAcquireContractFragment.
     */
    public Fragment currentFragment = null;

    /**
     * Chooses which tracking event the back and close handlers send. goBack resets it to null, so
     * until it is set again neither handler tracks anything.
     */
    public ContactScreen currentContactScreen = null;

    /**
     * Mirrors the rules of goBack: true only where goBack moves to or keeps a previous step. It is
     * recomputed by configureNavigationInfos.
     */
    public ObservableBoolean canGoBack = new ObservableBoolean(false);
    public ObservableBoolean closeChatButtonEnabled = new ObservableBoolean(false);

    public ObservableBoolean isCallbackConfirmDialogOpen = new ObservableBoolean(false);
    public ObservableBoolean errorMessageCheckboxIsChecked = new ObservableBoolean();
    /**
     * Bound intro text, built by setIntroText from contractType and displaySubtopic.
     */
    public ObservableField<String> introText = new ObservableField<>();


    /**
     * Queue of pending backend errors. The head entry is the one whose dialog is shown, and every
     * button handler acts on that head.
     */
    private ArrayList<BackendCommandErrorEvent> backendErrorList = new ArrayList<>();

    public ContactActivityViewModel() {
        /**
         * Constructor for initial state
         */

        currentState = ContactState.PRECONFIG_CHECK_HAS_INTERNET;
        // The flag lives on the shared enum constant, so it is reset here; otherwise the first
        // autoStep could skip the internet check when an earlier instance left it complete.
        currentState.isComplete = false;
    }

    /**
     * Must be called once before any other method. It registers for events, parses the contacts
     * and runs the automatic states until one waits for the user or an event.
     */
    public void init(ContactActivity contactActivity, String contactsString, boolean hasTelephony, String contractType, String displaySubtopic) {
        EventBus.getDefault().register(this);
        this.contactActivity = contactActivity;
        this.contactsMap = loadContactsMapFromString(contactsString);
        this.deviceHasTelephony = hasTelephony;
        this.contractType = contractType;
        this.displaySubtopic = displaySubtopic;
        // autoStep may already post screen events. The intro text is set afterwards but does not
        // depend on the state machine.
        autoStep();
        setIntroText();

    }

    /**
     * Uses the alternative text when either value is empty. Otherwise the format string receives
     * contractType then displaySubtopic, so a type "Mobilfunk" and a subtopic "Auftrag" are
     * inserted in that order.
     */
    private void setIntroText() {
        if (TextUtils.isEmpty(contractType) || TextUtils.isEmpty(displaySubtopic)) {
            introText.set(getString(R.string.contact_channels_introtext_alternative));
        } else {
            String introtext = getString(R.string.contact_channels_introtext);
            introText.set(String.format(introtext, contractType, displaySubtopic));
        }
    }

    /**
     * Rebinds a recreated activity without resetting the flow; the current state and the collected
     * numbers are kept.
     */
    public void refreshActivity(ContactActivity preConfigurationActivity) {
        EventBus.getDefault().register(this);
        this.contactActivity = preConfigurationActivity;
    }

    /**
     * Pairs with init or refreshActivity. After this, calls that use contactActivity throw,
     * because the field is null.
     */
    public void terminate() {
        EventBus.getDefault().unregister(this);
        contactActivity = null;
    }

    /**
     * if a complete state is autostepable we do directly step. by create models or fragments
     */
    public void autoStep() {
        // The first call does not move: a state that is not complete is executed again. Trace from
        // a new instance: CHECK_HAS_INTERNET executes and completes, the loop moves to
        // IS_MB_TOPIC, that completes and the loop moves to ACQUIRE_DEVICEPHONENUMBER. If that
        // state opens the phone screen, it stays incomplete and the loop ends.
        nextStep();
        // The loop stops at the first state whose execute leaves isComplete false.
        // CHANNELSELECTION never sets it, so its null next state is not reached through the
        // completions shown here, which are all guarded by a preconfig state.
        while (currentState.isComplete) {
            nextStep();
        }
    }

    public void updateStep() {
        updateStateMachine();
    }

    private void updateStateMachine() {
        currentState.execute(this);
    }

    /**
     * Order matters: move first, then set the back and close buttons for the new state, then
     * execute it. Executing is what posts the screen event or sets the flag.
     */
    public void nextStep() {
        nextStepStateMachine();
        configureNavigationInfos();
        updateStep();
    }

    private void nextStepStateMachine() {

        // An incomplete state is executed again rather than advanced, which is how the first step
        // of autoStep runs the starting state.
        if (!currentState.isComplete) {
            return;
        }

        // getNext reads fields that execute set on the constant, such as hasInternet or
        // isKnownUser, so it is only meaningful after that state's execute.
        currentState = currentState.getNext();
    }

    /**
     * Only changes currentState and the navigation flags. The target state is not executed, so no
     * screen event is posted here. It returns true for every listed state, even when the state
     * stays the same, and false for the automatic checks.
     */
    public boolean goBack() {
        boolean consumed = false;
        switch (currentState) {
            case PRECONFIG_ACQUIRE_CONTRACT:
                consumed = true;
                if (devicePhoneNumberScreenNeeded) {
                    currentState = ContactState.PRECONFIG_ACQUIRE_DEVICEPHONENUMBER;
                }

                break;
            case PRECONFIG_ACQUIRE_CONTRACT_NUMBER:
                consumed = true;
                if (devicePhoneNumberScreenNeeded) {
                    currentState = ContactState.PRECONFIG_ACQUIRE_DEVICEPHONENUMBER;
                }

                break;
            case PRECONFIG_ACQUIRE_DEVICEPHONENUMBER:
                consumed = true;
                break;
            case CHANNELSELECTION:
                consumed = true;
                if (contractNumberScreenNeeded) {
                    if (isKnownUser) {
                        currentState = ContactState.PRECONFIG_ACQUIRE_CONTRACT;
                    } else {
                        currentState = ContactState.PRECONFIG_ACQUIRE_CONTRACT_NUMBER;
                    }
                } else {
                    if (devicePhoneNumberScreenNeeded) {
                        currentState = ContactState.PRECONFIG_ACQUIRE_DEVICEPHONENUMBER;

                    }
                }
                break;

            // Falls through on purpose, so text chat goes back to channel selection like the other
            // channel steps.
            case STEP_CHANNEL_TEXTCHAT:
                currentState = ContactState.STEP_CHANNEL_TEXTCHAT;
            case STEP_CHANNEL_CALL_IN_INFO:
            case STEP_CHANNEL_CALL_BACK_INFO:
            case STEP_CHANNEL_VIDEOCHAT_INFO:
                consumed = true;
                currentState = ContactState.CHANNELSELECTION;
                break;
            case STEP_CHANNEL_VIDEOCHAT_PRIVACY_TERMS:
                consumed = true;
                currentState = ContactState.STEP_CHANNEL_VIDEOCHAT_INFO;
                break;
        }
        // Recomputed after the move so that canGoBack and closeChatButtonEnabled match the new
        // state.
        configureNavigationInfos();
        // Cleared so that back and close tracking does not report the screen that was just left.
        currentContactScreen = null;
        return consumed;
    }

    /**
     * Both flags are reset first, so any state not listed, such as the automatic checks, has
     * neither back nor close-chat enabled.
     */
    private void configureNavigationInfos() {
        canGoBack.set(false);
        closeChatButtonEnabled.set(false);
        switch (currentState) {

            case PRECONFIG_ACQUIRE_CONTRACT:
                if (devicePhoneNumberScreenNeeded) {
                    canGoBack.set(true);
                }

                break;

            case PRECONFIG_ACQUIRE_CONTRACT_NUMBER:
                if (devicePhoneNumberScreenNeeded) {
                    canGoBack.set(true);
                }
                break;

            case CHANNELSELECTION:
                if (contractNumberScreenNeeded || devicePhoneNumberScreenNeeded) {
                    canGoBack.set(true);
                }
                break;

            case STEP_CHANNEL_TEXTCHAT:
                closeChatButtonEnabled.set(true);
                break;
            case STEP_CHANNEL_CALL_IN_INFO:
                canGoBack.set(true);
                break;
            case STEP_CHANNEL_CALL_BACK_INFO:
                canGoBack.set(true);
                break;
            case STEP_CHANNEL_VIDEOCHAT_INFO:
                canGoBack.set(true);
                break;
            case STEP_CHANNEL_VIDEOCHAT_PRIVACY_TERMS:
                canGoBack.set(true);
                break;
        }
    }

    /**
     * Marks the waiting state done and resumes the automatic chain; for example, completing
     * ACQUIRE_CONTRACT runs CHANNELSELECTION at once.
     */
    void completeCurrentState() {
        currentState.isComplete = true;
        autoStep();
    }

    /**
     * user is not logged in
     */
    private void initDevicePhoneNumberWithoutUser() {
        // Reset before lookup, so a value from an earlier run does not survive when the preference
        // is empty.
        this.devicePhoneNumber = "";

        this.devicePhoneNumber = StringUtils.formatPhoneNumber(ApplicationPreferencesManager.getInstance().getPrefDevicePhoneNumber());

        // A stored number wins over the SIM number, and nothing is written back.
        if (StringUtils.notBlank(devicePhoneNumber)) {
            return;
        }

        // we do not have local device phone number, now use the SIM card number and check it
        String phoneNumber = StringUtils.formatPhoneNumber(DeviceUtils.getPhoneNumberFromSimCard(contactActivity));

        // The SIM number is only kept when validation returns OK; otherwise devicePhoneNumber
        // keeps the formatted preference value.
        if (PhoneNumberUtils.validatePhoneNumber(phoneNumber) == PhoneNumberUtils.ValidationCode.OK) {
            this.devicePhoneNumber = phoneNumber;
        }

        // A blank number and the value "0" are not stored as the preference.
        if (StringUtils.notBlank(devicePhoneNumber) && !"0".equals(devicePhoneNumber)) {
            ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber(devicePhoneNumber);
        }

    }

    /**
     * user clicks the next button on the device phone number screen
     *
     * @param phoneNumber handed from input field
     */
    public void onPhoneNumberNextButtonClick(String phoneNumber) {
        // Ignored outside the phone-number step, so a late click cannot complete another state.
        if (currentState == ContactState.PRECONFIG_ACQUIRE_DEVICEPHONENUMBER) {
            this.devicePhoneNumber = StringUtils.formatPhoneNumber(phoneNumber);
            if (StringUtils.notBlank(devicePhoneNumber)) {
                ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber(devicePhoneNumber);
            }
            // Completes even when the typed number is blank; the flow then continues to the login
            // check without a device number.
            currentState.isComplete = true;
            completeCurrentState();
        }
    }

    private void updateStepAcquireContract() {
        ContractsModel.startUpdateViewModels();
    }

    /**
     * Only acts while waiting on the contract step. Once the multi-contract list is open, further
     * updates are ignored so the user's choice is not overridden.
     */
    public void onEventMainThread(UpdateContractsEvent event) {
        if (contractNumberScreenNeeded) {
            return;
        }
        if (currentState == ContactState.PRECONFIG_ACQUIRE_CONTRACT) {
            List<ContractType> filtered = filterContractsForType(event.contractsList, contractType);
            // No matching contract: the flow continues with an empty relevant number and no chat
            // names set.
            if (filtered.size() == 0) {
                relevantPhoneNumber = "";
                completeCurrentState();
                return;
            }
            final ContractType firstContract = filtered.get(0);

            chatUserName = firstContract.getCustomerName();
            final String spaceSeparator = " ";
            // Splits at the last space: "Anna Maria Schmidt" gives first "Anna Maria" and last
            // "Schmidt". A name without a space is used for both.
            int lastSpace = chatUserName.lastIndexOf(spaceSeparator);
            if (lastSpace < 0) {
                chatLastName = chatFirstName = chatUserName;
            } else {
                chatFirstName = chatUserName.substring(0, lastSpace).trim();
                chatLastName = chatUserName.substring(lastSpace).trim();
            }
            // Several matches open the contract list and leave the state incomplete until
            // onContractSelection. A single match is taken directly.
            if (filtered.size() > 1) {
                contractNumberScreenNeeded = true;
                EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.ACQUIRE_CONTRACT));
            } else {
                relevantPhoneNumber = StringUtils.formatPhoneNumber(firstContract.phoneNumber);
                completeCurrentState();
            }
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. Any other type, including null, keeps
     * every contract.
     */
    private List<ContractType> filterContractsForType(List<ContractType> contracts, String contractType) {
        List<ContractType> contractTypeList = new ArrayList<>(contracts);
        if ("Festnetz".equals(contractType)) {
            contractTypeList.clear();
            for (ContractType contract : contracts) {
                if (ContractUtil.isFixline(contract)) {
                    contractTypeList.add(contract);
                }
            }
        } else if ("Mobilfunk".equals(contractType)) {
            contractTypeList.clear();
            for (ContractType contract : contracts) {
                if (ContractUtil.isMobile(contract)) {
                    contractTypeList.add(contract);
                }
            }
        }
        return contractTypeList;
    }

    /**
     * Applies the same type filter as the contract step, using this view model's contractType.
     */
    public List<ContractType> filterContractsForCurrentContractType(List<ContractType> contracts) {
        return filterContractsForType(contracts, this.contractType);
    }

    /**
     * Tracking and completion share the same state guard, so a selection outside the contract step
     * does nothing.
     */
    public void onContractSelection(String phoneNumber) {
        if (currentState == ContactState.PRECONFIG_ACQUIRE_CONTRACT) {
            if (currentFragment instanceof ContactAcquireContractFragment) {
                ((ContactAcquireContractFragment) currentFragment).TrackContinue();
            }
        }
        if (currentState == ContactState.PRECONFIG_ACQUIRE_CONTRACT) {
            relevantPhoneNumber = StringUtils.formatPhoneNumber(phoneNumber);
            completeCurrentState();
        }
    }

    /**
     * The flag is set before any input, so back from channel selection returns an anonymous user
     * to this screen.
     */
    private void updateStepAcquireContractNumber() {
        contractNumberScreenNeeded = true;
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.ACQUIRE_CONTRACT_PHONENUMBER));
    }

    /**
     * The tracking event fires on every click, even when the state guard below rejects it.
     */
    public void onRelevantNumberNextButtonClick(String relevantPhoneNumber) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.kontakt.vertragsrufnummer_nichteingeloggt.geraeterufnummer_vorhanden.weiter");
        if (currentState == ContactState.PRECONFIG_ACQUIRE_CONTRACT_NUMBER) {
            this.relevantPhoneNumber = StringUtils.formatPhoneNumber(relevantPhoneNumber);
            chatUserName = this.relevantPhoneNumber;
            chatLastName = chatFirstName = chatUserName;
            completeCurrentState();
        }
    }

    private void updateStepChannelSelection() {
        updateImplementedChannels();
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.CHANNELS_LIST));
    }

    private void updateImplementedChannels() {
        // Rebuilt on each entry to channel selection, so it follows the current telephony flag.
        implementedChannels = "CALLBACK,CHAT";
        if (this.deviceHasTelephony) {
            implementedChannels = "CALLIN," + implementedChannels;
        }
    }

    /**
     * Does nothing on devices without telephony.
     */
    public void onCallIn(String number) {
        if (deviceHasTelephony) {
            contactActivity.makeCall(number);
        }
    }

    /**
     * Like the other channel handlers, this sets the step directly instead of going through
     * nextStep; those steps have empty execute bodies and a null next state.
     */
    public void callWithKeyword() {
        currentState = ContactState.STEP_CHANNEL_CALL_IN_INFO;
        configureNavigationInfos();
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.CALLIN));
    }

    public void onTextChat() {
        currentState = ContactState.STEP_CHANNEL_TEXTCHAT;
        configureNavigationInfos();
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.TEXTCHAT));
    }

    public void onCallBackChannel() {
        currentState = ContactState.STEP_CHANNEL_CALL_BACK_INFO;
        configureNavigationInfos();
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.CALLBACK));
    }

    public void onVideoChat() {
        currentState = ContactState.STEP_CHANNEL_VIDEOCHAT_INFO;
        configureNavigationInfos();
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.VIDEOCHAT));
    }

    /**
     * Passes the access code to the activity; no state change happens here.
     */
    public void onStartChat(String accesscode) {
        contactActivity.startVideoChat(accesscode);
    }

    /**
     * Sets the terms step so that goBack returns to the video-chat info. Navigation flags are not
     * recomputed here, so canGoBack keeps the value of the info step, which is also true.
     */
    public void openTerms() {
        currentState = ContactState.STEP_CHANNEL_VIDEOCHAT_PRIVACY_TERMS;
        contactActivity.showTermsOrPrivacyScreen(6L);
    }

    public void openPrivacy() {
        currentState = ContactState.STEP_CHANNEL_VIDEOCHAT_PRIVACY_TERMS;
        contactActivity.showTermsOrPrivacyScreen(4L);
    }

    public ContactActivity getActivity() {
        return contactActivity;
    }

    /**
     * The trailing numbers are the ordinal of each constant.
     */
    public enum ContactScreen {
        ACQUIRE_DEVICE_PHONENUMBER,      // 0
        ACQUIRE_CONTRACT_PHONENUMBER,    // 1
        ACQUIRE_CONTRACT,                // 2
        CHANNELS_LIST,                   // 3
        CALLIN,                          // 4
        CALLBACK,                        // 5
        VIDEOCHAT,                       // 6
        VIDEOCHAT_LOW_BANDWIDTH,         // 7
        VIDEOCHAT_TERMS_PRIVACY,         // 8
        TEXTCHAT                         // 9
    }

    /**
     * Sends a back tracking event only for the callback and video-chat screens, then lets the
     * activity handle back.
     */
    public void onSoftBackPressed() {
        // handle tracking
        if (currentContactScreen != null) {
            switch (currentContactScreen) {
                case CALLBACK:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.rueckruf.zurueck");
                    break;
                case VIDEOCHAT:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.video-chat.zurueck");
                    break;
            }
        }

        // handle activity
        contactActivity.onBackPressed();

    }

    /**
     * Sends the close tracking event of the current screen, or none when it is null, and then
     * always closes the layer.
     */
    public void onCloseContactLayer() {
        // handle tracking
        if (currentContactScreen != null) {
            switch (currentContactScreen) {
                case ACQUIRE_DEVICE_PHONENUMBER:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.kontakt.geraeterufnummer.schliessen");
                    break;
                case ACQUIRE_CONTRACT_PHONENUMBER:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.kontakt.vertragsrufnummer_nichteingeloggt.geraeterufnummer_vorhanden.schliessen");
                    break;
                case ACQUIRE_CONTRACT:
                    if (currentFragment instanceof ContactAcquireContractFragment) {
                        ((ContactAcquireContractFragment) currentFragment).TrackClose();
                    }
                    break;
                case CHANNELS_LIST:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.kontakt.schliessen");
                    break;
                case CALLBACK:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.rueckruf.schliessen");
                    break;
                case VIDEOCHAT:
                    trackCloseVideoChat();
                    break;
                case TEXTCHAT:
                    trackCloseTextChat();
                    break;
            }
        }

        // handle activity
        contactActivity.closeContactLayer();

    }

    private void trackCloseVideoChat() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.video-chat.schliessen");
    }

    private void trackCloseTextChat() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.text-chat.beenden");
    }

    /**
     * True when any phone contact was loaded, regardless of business hours.
     */
    public boolean hasPhoneChannel() {
        Contact contact = getContactOfType(ContactChannel.phone);
        return (contact != null);
    }

    /**
     * Requires a phone contact that isContactAvailable accepts.
     */
    public boolean isNonMagicCallInEnabled() {

        Contact contact = getContactOfType(ContactChannel.phone);

        if (contact == null) {
            return false;
        }

        final boolean isAvailable = isContactAvailable(contact);

        return isAvailable;

    }

    /**
     * Only a loaded business-hour record with no open period for now makes a contact unavailable.
     * No hours ID, or an ID with no record, counts as available.
     */
    private boolean isContactAvailable(Contact contact) {
        if (contact.getBusinessHoursId() != null) {

            BusinessHour businessHour = App.getModule().getHelpContentDatabase().getDaoSession().getBusinessHourDao()
                    .load(contact.getBusinessHoursId());

            // A missing record does not block the channel.
            if (businessHour == null) {
                return true;
            } else if (businessHour.getOpenPeriodForNow() == null) {
                return false;
            }
        }

        return true;
    }

    public String getBusinessHoursForPhone() {
        Contact contact = getContactOfType(ContactChannel.phone);

        if (contact == null) {
            return getString(R.string.contact_channels_not_available);
        }

        return getBusinesHoursString(contact);
    }

    /**
     * Starts with the not-available text and replaces it only with a non-blank closed message from
     * the linked business-hour record.
     */
    private String getBusinesHoursString(Contact contact) {

        String result = getString(R.string.contact_channels_not_available);

        if (contact.getBusinessHoursId() != null) {
            BusinessHour businessHour = App.getModule().getHelpContentDatabase().getDaoSession().getBusinessHourDao()
                    .load(contact.getBusinessHoursId());
            if (businessHour != null && StringUtils.notBlank(businessHour.getClosedMessage())) {
                result = businessHour.getClosedMessage();
            }

        }

        return result;
    }

    /**
     * Requires a phone contact whose first parameter is not blank.
     */
    public boolean hasCallInKeyword() {
        Contact contact = getContactOfType(ContactChannel.phone);
        return (contact != null) && StringUtils.notBlank(contact.getParam1());
    }

    public String getCallInKeyword() {
        Contact contact = getContactOfType(ContactChannel.phone);
        if (contact == null) {
            return "";
        }
        return contact.getParam1();
    }

    public String getCallInNumber() {
        Contact contact = getContactOfType(ContactChannel.phone);
        if (contact == null) {
            return "";
        }
        return contact.getAddress();
    }

    public String getMagicButtonTopic() {
        Contact contact = getContactOfType(ContactChannel.magicbutton);
        if (contact == null) {
            return "";
        }
        return contact.getParam1();
    }

    public String getMagicButtonSubtopic() {
        Contact contact = getContactOfType(ContactChannel.magicbutton);
        if (contact == null) {
            return "";
        }
        return contact.getParam2();
    }

    public String getVideoChatParam() {
        Contact contact = getContactOfType(ContactChannel.videochat);
        if (contact == null) {
            return "";
        }
        return contact.getParam1();
    }

    /**
     * The global video-chat switch is checked before the contact, so a disabled configuration
     * hides the channel even when a video-chat contact exists.
     */
    public boolean isVideoChatEnabled() {
        ConfigDaoExtended configDao = new ConfigDaoExtended();

        if (configDao.getCurrentConfig().isVideoChatEnabled() == false) {
            return false;
        }

        Contact contact = getContactOfType(ContactChannel.videochat);

        if (contact == null) {
            return false;
        }
        final boolean isAvailable = isContactAvailable(contact);

        return isAvailable;


    }

    public String getBusinessHoursForVideoChat() {
        Contact contact = getContactOfType(ContactChannel.videochat);

        if (contact == null) {
            return getString(R.string.contact_channels_not_available);
        }

        return getBusinesHoursString(contact);
    }

    public boolean isShopFinderEnabled() {
        Contact contact = getContactOfType(ContactChannel.shop);
        return (contact != null);
    }

    /**
     * Returns null for a channel that has no contact.
     */
    private Contact getContactOfType(ContactChannel channel) {
        if (this.contactsMap.containsKey(channel)) {
            return this.contactsMap.get(channel);
        }
        return null;
    }

    /**
     * Magic-button contacts for the special keys are added first; contacts loaded from IDs
     * afterwards use the same channel keys and can replace them.
     */
    private ArrayMap<ContactChannel, Contact> loadContactsMapFromString(String contactsString) {
        ArrayMap<ContactChannel, Contact> loadedContactsMap = new ArrayMap<>();
        // add the magic button contact for special keys
        addChannelByKey(contactsString, loadedContactsMap);
        try {
            if (StringUtils.notBlank(contactsString)) {
                // Whitespace is removed before splitting, so "12, 34" yields the IDs 12 and 34.
                String[] contactIds = org.apache.commons.lang3.StringUtils.split(
                        org.apache.commons.lang3.StringUtils.deleteWhitespace(contactsString), ',');
                Contact contact;
                for (String contactId : contactIds) {
                    contact = App.getModule().getHelpContentDatabase().getDaoSession().getContactDao()
                            .load(Long.parseLong(contactId));
                    // Keyed by channel, so a later contact of the same channel replaces an earlier
                    // one. An exception, such as a non-numeric ID, stops the loop, and the
                    // contacts already put stay in the map.
                    loadedContactsMap.put(contact.getContactChannel(), contact);
                }
            }
        } catch (Exception ex) {
        }

        return loadedContactsMap;
    }


    //add magic contact
    private void addChannelByKey(String contactsString, Map<ContactChannel, Contact> loadedContactsMap) {
        // Only exact matches with the two ShowMagicButtonContact keys add a contact; the topic and
        // subtopic here become the chat subject.
        if (contactsString == null) {
            return;
        }

        //Mobilfunk Auftrag
        if (contactsString.equals(ShowMagicButtonContact.KEY_NO_MOBILE_ORDERS_FOUND)) {
            Contact contact = new Contact();
            contact.setType(ContactChannel.magicbutton.name());
            contact.setParam1("Mobilfunk");
            contact.setParam2("Auftrag");
            loadedContactsMap.put(contact.getContactChannel(), contact);

            //Festnetz Beratung und Bestellung
        } else if (contactsString.equals(ShowMagicButtonContact.KEY_NO_FIXEDLINE_ORDERS_FOUND)) {
            Contact contact = new Contact();
            contact.setType(ContactChannel.magicbutton.name());
            contact.setParam1("Festnetz");
            contact.setParam2("Beratung und Bestellung");
            loadedContactsMap.put(contact.getContactChannel(), contact);
        }
    }

    /**
     * The getters return "unknown" while the name has not been set, for example when no contract
     * matched.
     */
    public String getChatFirstName() {
        return chatFirstName == null ? "unknown" : chatFirstName;
    }

    public String getChatLastName() {
        return chatLastName == null ? "unknown" : chatLastName;
    }

    /**
     * Joins topic and subtopic with a space. The "Festnetz" key gives "Festnetz Beratung und
     * Bestellung", and without a magic-button contact the result is a single space.
     */
    public String getChatSubject() {
        return getMagicButtonTopic() + " " + getMagicButtonSubtopic();
    }

    public String getChatDisplayName() {
        return chatUserName == null ? "unknown" : chatUserName;
    }

    /**
     * The screen itself is opened by whoever handles the event; the state stays incomplete until
     * onPhoneNumberNextButtonClick.
     */
    private void openPhoneNumberFragment() {
        EventBus.getDefault().post(new OpenContactScreenEvent(ContactScreen.ACQUIRE_DEVICE_PHONENUMBER));
    }


    /**
     * Each constant is one step. Its execute does the step's work and sets isComplete when it can
     * finish without waiting, and getNext picks the following step. The base execute resets
     * isComplete, so constants that call super start every run as incomplete.
     */
    public enum ContactState {
        PRECONFIG_CHECK_HAS_INTERNET {
            boolean hasInternet;

            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);
                hasInternet = NetworkUtils.isInternetAvailable();
                preConfigurationModel.hasInternet = this.hasInternet;
                this.isComplete = true;
            }

            @Override
            public ContactState getNext() {
                // Without internet, the preconfig steps are skipped and the flow goes straight to
                // channel selection.
                if (this.hasInternet) {
                    return ContactState.PRECONFIG_IS_MB_TOPIC;
                } else {
                    return ContactState.CHANNELSELECTION;
                }
            }
        },
        PRECONFIG_IS_MB_TOPIC {
            boolean isMagicButton;

            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);

                // The checks that need contract data only run when a magic-button contact was
                // loaded; otherwise the flow goes straight to channel selection.
                isMagicButton = preConfigurationModel.getContactOfType(ContactChannel.magicbutton) != null;

                preConfigurationModel.isMagicButtonTopic = this.isMagicButton;
                this.isComplete = true;
            }

            @Override
            public ContactState getNext() {
                if (this.isMagicButton) {
                    return ContactState.PRECONFIG_ACQUIRE_DEVICEPHONENUMBER;
                } else {
                    return ContactState.CHANNELSELECTION;
                }
            }
        },
        PRECONFIG_ACQUIRE_DEVICEPHONENUMBER {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);

                preConfigurationModel.initDevicePhoneNumberWithoutUser();

                // The phone screen is shown only on telephony devices that have no number. Without
                // telephony the step completes even without a number.
                if (preConfigurationModel.deviceHasTelephony && StringUtils.isEmpty(preConfigurationModel.devicePhoneNumber)) {
                    preConfigurationModel.devicePhoneNumberScreenNeeded = true;
                    preConfigurationModel.openPhoneNumberFragment();
                } else {
                    this.isComplete = true;

                }
            }

            @Override
            public ContactState getNext() {
                // Follows every outcome of this step, whether the number came from storage, the
                // SIM or the screen.
                return ContactState.PRECONFIG_IS_KNOWN_USER;
            }
        },
        PRECONFIG_IS_KNOWN_USER {
            public boolean isKnownUser;

            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);
                // Logged-in users get the contract list; anonymous users have to type a contract
                // number.
                isKnownUser = !TbsLoginModel.anonymousUserLoggedIn();

                preConfigurationModel.isKnownUser = this.isKnownUser;
                this.isComplete = true;
            }

            @Override
            public ContactState getNext() {
                if (this.isKnownUser) {
                    return ContactState.PRECONFIG_ACQUIRE_CONTRACT;
                } else {
                    return ContactState.PRECONFIG_ACQUIRE_CONTRACT_NUMBER;
                }
            }
        },
        PRECONFIG_ACQUIRE_CONTRACT {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);
                // Only starts the contract load; the step completes in the UpdateContractsEvent
                // handler or in onContractSelection.
                preConfigurationModel.updateStepAcquireContract();
            }

            @Override
            public ContactState getNext() {
                return ContactState.CHANNELSELECTION;
            }
        },
        PRECONFIG_ACQUIRE_CONTRACT_NUMBER {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);

                preConfigurationModel.updateStepAcquireContractNumber();
            }

            @Override
            public ContactState getNext() {
                return ContactState.CHANNELSELECTION;
            }
        },
        /**
         * Terminal preconfig step. Its execute always leaves isComplete false, so autoStep stops
         * here.
         */
        CHANNELSELECTION {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
                super.execute(preConfigurationModel);

                preConfigurationModel.updateStepChannelSelection();
            }

            @Override
            public ContactState getNext() {
                // Null is never followed, because this state does not complete.
                return null;
            }
        },
        /**
         * The channel steps override execute without calling super, so they neither reset nor set
         * isComplete; their handlers enter them directly.
         */
        STEP_CHANNEL_CALL_IN_INFO {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
            }

            @Override
            public ContactState getNext() {
                return null;
            }
        },
        STEP_CHANNEL_CALL_BACK_INFO {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
            }

            @Override
            public ContactState getNext() {
                return null;
            }
        },
        STEP_CHANNEL_TEXTCHAT {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
            }

            @Override
            public ContactState getNext() {
                return null;
            }
        },
        STEP_CHANNEL_VIDEOCHAT_INFO {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
            }

            @Override
            public ContactState getNext() {
                return null;
            }
        },

        STEP_CHANNEL_VIDEOCHAT_PRIVACY_TERMS {
            @Override
            public void execute(ContactActivityViewModel preConfigurationModel) {
            }

            @Override
            public ContactState getNext() {
                return null;
            }
        },

        ;
        /**
         * One flag per constant, shared by all view-model instances in the process.
         */
        public boolean isComplete = false;

        /**
         * Overriding constants call this first so that a state starts each run as incomplete.
         */
        public void execute(ContactActivityViewModel preConfigurationModel) {
            isComplete = false;
        }

        public abstract ContactState getNext();
    }

    /**
     * Created lazily on the first start and reused afterwards.
     */
    private VideoChatManager videoChatManager;
    /**
     * Guards start and stop so that each only acts once per polling run.
     */
    private boolean isVideoChatPolling;

    /**
     * Leaving video chat is handled as a normal back press by the activity.
     */
    public void cancelVideoChat() {
        contactActivity.onBackPressed();
    }

    /**
     * A no-op when polling is not running, so calling it twice is harmless.
     */
    public void stopPollingVideoChat() {
        if (!isVideoChatPolling) {
            return;
        }
        videoChatManager.stop();
        isVideoChatPolling = false;
    }

    /**
     * A second start while polling is ignored, so the listener is not set again and discovery is
     * not repeated.
     */
    public void startPollingVideoChat() {
        if (isVideoChatPolling) {
            return;
        }

        if (videoChatManager == null) {
            videoChatManager = VideoChatManager.getInstance(getActivity());
        }
        // An empty group hash only logs a warning; start and discover still run with it.
        String groupHash = getVideoChatParam().trim();
        if (org.apache.commons.lang3.StringUtils.isEmpty(groupHash)) {
            MsaLogger.w("GroupHash is empty, do not start empathy.");
        }
        // The listener is set before start, so agent and waiting-time callbacks from this run
        // reach the event bus.
        videoChatManager.setVideoChatListener(new VideoChatListenerImp());

        videoChatManager.start(getActivity(), R.id.empathyAttachContainer);
        videoChatManager.discover(groupHash);
        isVideoChatPolling = true;
    }


    /**
     * Forwards each manager callback unchanged as an EventBus event for the screen to show.
     */
    private class VideoChatListenerImp implements VideoChatManager.VideoChatListener {

        @Override
        public void onAgentAvailable(int numberOfAgentsConnectedForChat) {
            EventBus.getDefault().post(new VideoChatUpdateAgentsAvailableEvent(numberOfAgentsConnectedForChat));
        }

        @Override
        public void onNoAgentAvailable() {
            EventBus.getDefault().post(new VideoChatNoAgentAvailableEvent());
        }

        @Override
        public void onWaitingTime(int numberOfUsersWaiting, int estimatedWaitTime) {
            EventBus.getDefault().post(new VideoChatUpdateWaitingTimeEvent(numberOfUsersWaiting, estimatedWaitTime));
        }

    }

    /**
     * Needs an attached activity; it throws after terminate.
     */
    public String getString(int resourceId) {
        return contactActivity.getString(resourceId);
    }

    /**
     * Tracks the error view, then shows the dialog through the shared dialog model.
     */
    private void showErrorMessage(Dialog errorDialogData) {
        App.getModule().getTrackingManager().trackView("kundencenter-app.fehlermeldung");
        DialogModel.INSTANCE.showDialog(errorDialogData);
    }

    /**
     * The three confirmations act on the head of the queue and do nothing when the queue is empty.
     */
    @Override
    public void onErrorPositiveConfirmation() {
        if (backendErrorList.size() > 0) {
            handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingPositive);
        }
    }

    @Override
    public void onErrorNegativeConfirmation() {
        if (backendErrorList.size() > 0) {
            handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNegative);
        }
    }

    @Override
    public void onErrorNeutralConfirmation() {
        if (backendErrorList.size() > 0) {
            handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNeutral);
        }
    }

    @Override
    public void onErrorMessageCheckboxClicked() {
    }

    /**
     * Errors are queued, and only one that arrives on an empty queue is handled at once; the
     * others wait for showNextError. A first error that is ignored is removed right away, and the
     * next one is handled.
     */
    public void onEventMainThread(BackendCommandErrorEvent event) {
        backendErrorList.add(event);
        if (backendErrorList.size() == 1) {
            if (ignoreError(backendErrorList.get(0))) {
                showNextError();
            } else {
                Dialog data = createErrorMessageData(backendErrorList.get(0));
                showErrorMessage(data);
            }
        }
    }

    /**
     * Every branch except CONTACT_QUIT advances the queue by one entry.
     */
    private void handleUserActionOnError(BackendCommand command, ErrorHandling instruction) {
        switch (instruction) {
            case NONE:
                showNextError();
                break;
            // The whole queue and any open dialog are dropped before the layer closes, so no
            // further error is shown.
            case CONTACT_QUIT:
                eraseErrorList();
                onCloseContactLayer();
                break;
            // During channel selection the channel data is reloaded; in the callback step the
            // activity goes back. In other states only the queue advances.
            case CONTACT_RELOAD_GETCHANNELINFOS:
                if (currentState == ContactState.CHANNELSELECTION) {
                    EventBus.getDefault().post(new ContactReloadGetChannelInfosEvent());
                } else if (currentState == ContactState.STEP_CHANNEL_CALL_BACK_INFO) {
                    contactActivity.onBackPressed();
                }
                showNextError();
                break;
            default:
                showNextError();
                break;
        }
    }

    /**
     * A new list replaces the queue, and the dialog model is cleared too.
     */
    private void eraseErrorList() {
        backendErrorList = new ArrayList<>();
        DialogModel.INSTANCE.clear();

    }

    private void showNextError() {
        // check if we have a next error to show
        if (backendErrorList.size() == 0) {
            return;
        }
        // Drops the handled head. Ignored errors that follow are then skipped recursively, so with
        // A shown, then B (showError false) and C queued, confirming A removes A and B and shows
        // C.
        backendErrorList.remove(0);
        if (backendErrorList.size() == 0) {
            return;
        }
        // there is another error to be displayed
        if (ignoreError(backendErrorList.get(0))) {
            showNextError();
        } else {
            DialogModel.INSTANCE.showDialog(createErrorMessageData(backendErrorList.get(0)));
        }
    }

    /**
     * An error is skipped when its response code never displays or when the event itself opts out.
     */
    private boolean ignoreError(BackendCommandErrorEvent event) {
        return event.errorResponseCode.errorDisplayDelay == ErrorDisplayDelay.DONT_SHOW || !event.showError;
    }

    /**
     * Event texts win over resource IDs. A title resource of 0 falls back to the unnamed-error
     * header, and a head-title ID of 0 or less falls back to the default fullscreen title.
     */
    private Dialog createErrorMessageData(BackendCommandErrorEvent event) {
        ErrorResponseCode errorResponseCode = event.errorResponseCode;
        Dialog dialogData = new Dialog();

        if (event.errorTitle != null && !event.errorTitle.isEmpty()) {
            dialogData.setTitle(event.errorTitle);

        } else {
            if (errorResponseCode.titleResourceId == 0) {
                dialogData.setTitleResourceId(R.string.unnamed_error_header);

            } else {
                dialogData.setTitleResourceId(errorResponseCode.titleResourceId);
            }
        }

        if (event.errorMessage != null && !event.errorMessage.isEmpty()) {
            dialogData.setMessage(event.errorMessage);
        } else {
            dialogData.setMessageResourceId(errorResponseCode.defaultMessageResourceId);
        }

        dialogData.setPositiveButtonTextResourceId(errorResponseCode.errorControls.positiveButtonTextResourceId);
        dialogData.setNegativeButtonTextResourceId(errorResponseCode.errorControls.negativeButtonTextResourceId);
        dialogData.setNeutralButtonTextResourceId(errorResponseCode.errorControls.neutralButtonTextResourceId);
        dialogData.setCheckboxTextResourceId(errorResponseCode.errorControls.checkboxTextResourceId);
        dialogData.setFullscreen(errorResponseCode.isFullscreen);
        dialogData.setIconResourceId(errorResponseCode.iconResourceId);
        if (errorResponseCode.headTitleId > 0) {
            dialogData.setFullscreenHeadTitleId(errorResponseCode.headTitleId);
        } else {
            dialogData.setFullscreenHeadTitleId(R.string.fullscreen_message_title);
        }

        // The buttons read the queue head when clicked rather than the event captured here; the
        // head is the error this dialog shows.
        dialogData.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingPositive);
            }

            @Override
            public void onNegativeButton() {
                handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNegative);
            }

            @Override
            public void onNeutralButton() {
                handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNeutral);
            }
        });

        return dialogData;
    }

    /**
     * The callback answer is only posted as an event; the callback request itself is sent by
     * whoever receives it.
     */
    public void onCallBackRequestDialogYesClicked() {
        EventBus.getDefault().post(new ContactCallbackDialogEvent(true));

    }

    public void onCallBackRequestDialogNoClicked() {
        EventBus.getDefault().post(new ContactCallbackDialogEvent(false));

    }

    /**
     * Posts the close request; the chat screen that receives it ends the chat.
     */
    public void onCloseTextChatClicked() {
        EventBus.getDefault().post(new ContactCloseTextChatEvent());
    }

    /**
     * Opens the clicked URL in a WebViewFragment laid over the whole content view with an empty
     * headline; a TriggerEvent.close removes it again.
     */
    public void onEventMainThread(ContactTextChatUrlClickedEvent event) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, R.anim.slide_out_down);
        fragmentTransaction.add(android.R.id.content, WebViewFragment.builder().urlString(event.url).headline("").build());

        fragmentTransaction.commit();
    }

    public void onEventMainThread(TriggerEvent event) {
        if (TriggerEvent.close.equals(event)) {
            // Looks up the fragment currently in android.R.id.content, where the URL handler added
            // the web view. When nothing is there, no transaction is committed.
            WebViewFragment webViewFragment = (WebViewFragment) getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (webViewFragment != null) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, R.anim.slide_out_down)
                        .remove(webViewFragment)
                        .commit();
            }
        }
    }


}

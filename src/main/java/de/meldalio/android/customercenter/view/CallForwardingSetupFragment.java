/*
 * Shows the call-forwarding screen for one fixed-line number and lets the user enter a forwarding
 * target, delete existing forwardings or open the sprachboxPro app. The arguments Bundle holds the
 * phone numbers and the edit-mode flag, so the mode is read back when the view is created again.
 * Saving does not send the number right away. It sets isForwardingClicked, leaves edit mode and
 * asks DiscoveryModel for a refresh. The next server-answered discovery event then either posts a
 * maintenance error or passes the typed text to the view model, whose observable forwarding list
 * drives the list adapter and the delete button.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;
import de.meldalio.android.customercenter.ui.adapter.CallForwardingSetupListAdapter;
import de.meldalio.android.customercenter.ui.adapter.items.ContractDetailHeaderListAdapterItem;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.ShareUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.viewmodel.CallForwardingSetupViewModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Every view field is bound in onViewCreated, so the helper methods and listeners below assume the
 * view exists.
 */
public class CallForwardingSetupFragment extends MenuContentFragment {
    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    private static final String ARG_CONTRACT_PHONE_NUMBER = "contractPhoneNumber";
    private static final String ARG_PHONE_NUMBER = "phoneNumber";
    private static final String ARG_DISPLAY_PHONE_NUMBER = "displayPhoneNumber";
    private static final String ARG_EDIT_MODE = "isInEditMode";

    private LinearLayout editForwardingArea;
    private View setupCallForwardingButton;
    private View deleteCallForwardingButton;
    private View saveCallForwardingButton;
    private View cancelCallForwardButton;
    private LinearLayout phoneNumberArea;
    private EditText editForwardingEditText;
    /**
     * Holds whether the last list from the view model was non-empty. initViewsForForwardingStatus
     * reads it to decide whether leaving edit mode shows the delete button.
     */
    private boolean gotForwardingsToDelete;
    private CallForwardingSetupViewModel callForwardingSetupViewModel;
    private CallForwardingSetupListAdapter listAdapter;
    private View sprachboxProButton;
    /**
     * Set when a save starts and cleared by the next discovery event answered by the server. Only
     * while it is true does that event send the entered number to the view model.
     */
    boolean isForwardingClicked = false;

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_call_forwarding);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.CALL_FORWARDING_SETUP;
    }

    @Override
    public boolean isSubFragment() {
        // Relies on the arguments set in newInstance; a fragment created without arguments would
        // throw a NullPointerException here and in every argument getter below.
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.detail.zurueck");
        return super.onBackPressed();
    }

    /**
     * Stores only strings and a boolean in the Bundle, so all three arguments must be non-null.
     * Edit mode is not stored, so isInEditMode starts as false.
     */
    public static CallForwardingSetupFragment newInstance(ContractType contract, FixedLineNumber phoneNumber, boolean isSubFragment) {
        CallForwardingSetupFragment fragment = new CallForwardingSetupFragment();

        Bundle args = new Bundle();

        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        args.putString(ARG_CONTRACT_PHONE_NUMBER, contract.phoneNumber);
        args.putString(ARG_PHONE_NUMBER, phoneNumber.getPhoneNumber());
        args.putString(ARG_DISPLAY_PHONE_NUMBER, phoneNumber.getDisplayPhoneNumber());

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View result = inflater.inflate(R.layout.call_forwarding_setup_fragment, container, false);

        LinearLayout buttonContainer = result.findViewById(R.id.call_forwarding_fragment_setup_button_container);
        // Phones get call_forwarding_setup_button and other devices get the grid variant. Both
        // layouts must contain every button id that onViewCreated looks up, or the
        // setOnClickListener calls fail.
        if(DeviceUtils.isMobile(activity)) {
            inflater.inflate(R.layout.call_forwarding_setup_button, buttonContainer);
        }else{
            inflater.inflate(R.layout.call_forwarding_setup_button_grid, buttonContainer);
        }

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View headerView = view.findViewById(R.id.call_forwarding_setup_fragment_forwarding_header);
        ContractDetailHeaderListAdapterItem header = new ContractDetailHeaderListAdapterItem(getString(R.string.call_forwarding_setup_fragment_forwarding_header), null);
        // Reuses the adapter item's rendering on a view that is already in the layout, passing
        // that view to be filled instead of inflating a new one.
        header.getView(null, headerView);

        TextView phoneNumberText = view.findViewById(R.id.call_forwarding_setup_fragment_on_off_switch_phone_number);
        phoneNumberText.setText(getDisplayPhoneNumber());

        phoneNumberArea = view.findViewById(R.id.call_forwarding_setup_fragment_phoneNumber_area);
        editForwardingArea = view.findViewById(R.id.call_forwarding_setup_fragment_edit_forwarding_area);
        editForwardingEditText = view.findViewById(R.id.call_forwarding_setup_fragment_edit_forwarding_input_edit_text);
        setupCallForwardingButton = view.findViewById(R.id.call_forwarding_fragment_setup_button);
        deleteCallForwardingButton = view.findViewById(R.id.call_forwarding_fragment_delete_button);
        saveCallForwardingButton = view.findViewById(R.id.call_forwarding_fragment_save_button);
        cancelCallForwardButton = view.findViewById(R.id.call_forwarding_fragment_cancel_button);

        ButtonClickListener buttonListener = new ButtonClickListener();
        setupCallForwardingButton.setOnClickListener(buttonListener);
        deleteCallForwardingButton.setOnClickListener(buttonListener);
        saveCallForwardingButton.setOnClickListener(buttonListener);
        cancelCallForwardButton.setOnClickListener(buttonListener);
        // Pressing Done on the keyboard works like the save button: the same overwrite check runs,
        // but without going through ButtonClickListener. Returning true consumes the action; other
        // actions fall through to default handling.
        editForwardingEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                 if(actionId == EditorInfo.IME_ACTION_DONE) {

                     App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_anrufweiterleitungen.einrichten.speichern");

                     List<RedirectionStatusResult.ForwardType> forwardings = App.getModule().getRepository().getCallForwardingsForPhoneNumber(getPhoneNumber());
                     // For example, if the repository holds no forwardings for this number, the
                     // save starts at once. With one or more, the overwrite dialog appears, and
                     // only OK saves.
                     if(forwardings.size() == 0) {
                         executeSaveForwarding();
                     } else {
                         App.getModule().getTrackingManager().trackView("kundencenter-app.anrufweiterleitung.information");

                         Dialog dialog = new Dialog();
                         dialog.setTitleResourceId(R.string.call_forwarding_setup_fragment_overwrite_redirection_title);
                         dialog.setMessageResourceId((R.string.call_forwarding_setup_fragment_overwrite_redirection_message));
                         // Not dismissable, so the user has to choose OK or Cancel; Cancel only
                         // tracks the event and leaves edit mode open.
                         dialog.setDismissable(false);
                         dialog.setPositiveButtonTextResourceId(R.string.dialog_button_ok);
                         dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
                         dialog.setDialogActionListener(new DialogActionListener() {
                             @Override
                             public void onPositiveButton() {
                                executeSaveForwarding();
                             }

                             @Override
                             public void onNegativeButton() {
                                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.information.abbrechen");
                             }
                         });
                         DialogModel.INSTANCE.showDialog(dialog);
                     }
                     return true;
                 }
                 return false;
            }
        });

        StickyListHeadersListView listView = view.findViewById(R.id.call_forwarding_detail_fragment_list);

        // The service area is inflated with no parent and added as a list footer, so it scrolls
        // below the forwarding rows instead of being fixed on screen.
        LayoutInflater inflater =(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View serviceListItem = inflater.inflate(R.layout.call_forwarding_service_area, null, false);
        View serviceHeader = serviceListItem.findViewById(R.id.call_forwarding_setup_fragment_service_header);
        ContractDetailHeaderListAdapterItem serviceHeaderItem = new ContractDetailHeaderListAdapterItem(getString(R.string.call_forwarding_setup_fragment_service_header), null);
        serviceHeaderItem.getView(null, serviceHeader);


        sprachboxProButton = serviceListItem.findViewById(R.id.call_forwarding_setup_fragment_service_sprachbox_pro_button);
        sprachboxProButton.setOnClickListener(buttonListener);

        listView.addFooterView(serviceListItem);

        listAdapter = new CallForwardingSetupListAdapter(activity, getFragmentManager());
        listView.setAdapter(listAdapter);

        // Restores the edit mode saved in the arguments before any data arrives. On first creation
        // it is false.
        boolean isInEditMode = isInEditMode();
        initViewsForForwardingStatus(isInEditMode);

        callForwardingSetupViewModel = new CallForwardingSetupViewModel(getPhoneNumber(), getContractPhoneNumber());
        // Re-renders the adapter and the delete button on every change to the view model's
        // observable list.
        callForwardingSetupViewModel.callForwardings.addOnListChangedCallback(new ObservableArrayListChangeListener() {
            @Override
            protected void onListChanged(ObservableList sender) {
                updateCallForwardings(callForwardingSetupViewModel.callForwardings);
            }
        });

        // The list callback is registered before startUpdate, so results produced by the first
        // update reach the adapter.
        setViewModel(callForwardingSetupViewModel);
        callForwardingSetupViewModel.startUpdate();
    }

    /**
     * Writes the mode to the arguments first, so a recreated view opens in the same mode. Edit
     * mode shows the input with save and cancel, focuses it and opens the keyboard. View mode
     * hides the input and keyboard and shows setup, and shows delete only when forwardings exist.
     * The padding values are raw pixels.
     */
    private void initViewsForForwardingStatus(boolean isEditMode) {
        setInEditMode(isEditMode);
        if(isEditMode) {
            editForwardingArea.setVisibility(View.VISIBLE);
            setupCallForwardingButton.setVisibility(View.GONE);
            deleteCallForwardingButton.setVisibility(View.GONE);
            saveCallForwardingButton.setVisibility(View.VISIBLE);
            cancelCallForwardButton.setVisibility(View.VISIBLE);
            editForwardingEditText.requestFocus();
            phoneNumberArea.setPadding(0, 12, 0, 0);
            UiUtils.showKeyboard(editForwardingEditText, activity);
        } else {
            editForwardingArea.setVisibility(View.GONE);
            if(gotForwardingsToDelete) {
                deleteCallForwardingButton.setVisibility(View.VISIBLE);
            }else{
                deleteCallForwardingButton.setVisibility(View.GONE);
            }
            setupCallForwardingButton.setVisibility(View.VISIBLE);
            saveCallForwardingButton.setVisibility(View.GONE);
            cancelCallForwardButton.setVisibility(View.GONE);
            phoneNumberArea.setPadding(0, 12, 0, 12);
            UiUtils.hideKeyboard(activity);
        }
    }

    /**
     * A non-empty list shows delete and gives the setup button a 24-pixel margin on each side. A
     * null or empty list hides delete. The list is passed to the adapter in both cases, including
     * null.
     */
    private void updateCallForwardings(List<RedirectionStatusResult.ForwardType> callForwardings) {
        if(callForwardings != null && !callForwardings.isEmpty()) {
            gotForwardingsToDelete = true;
            deleteCallForwardingButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) setupCallForwardingButton.getLayoutParams();
            params.setMargins(24, 24, 24, 24);
            setupCallForwardingButton.setLayoutParams(params);
        } else {
            gotForwardingsToDelete = false;
            deleteCallForwardingButton.setVisibility(View.GONE);
        }
        listAdapter.updateData(callForwardings);
    }

    private void setInEditMode(boolean isInEditMode) {
        // Changes the fragment's own arguments Bundle in place, which is where isInEditMode reads
        // the flag.
        getArguments().putBoolean(ARG_EDIT_MODE, isInEditMode);
    }

    /**
     * Does not read the EditText. Its text is used later in onEventMainThread, so the input keeps
     * its content after leaving edit mode until setup is tapped again.
     */
    private void executeSaveForwarding() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.information.weiter");
        isForwardingClicked = true;
        initViewsForForwardingStatus(false);
        DiscoveryModel.update();
    }

    private String getContractPhoneNumber() {
        return getArguments().getString(ARG_CONTRACT_PHONE_NUMBER);
    }

    private String getDisplayPhoneNumber() {
        return getArguments().getString(ARG_DISPLAY_PHONE_NUMBER);
    }

    private String getPhoneNumber() {
        return getArguments().getString(ARG_PHONE_NUMBER);
    }

    private boolean isInEditMode() {
        return getArguments().getBoolean(ARG_EDIT_MODE, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Discovery events reach this fragment only between onResume and onPause.
        EventBus.getDefault().unregister(this);
        UiUtils.hideKeyboard(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * The greenrobot EventBus calls methods named onEventMainThread by reflection on the main
     * thread, so the method has no direct callers.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Bus.Backend.Loaded.Discovery event) {
        // Events not answered by the server are ignored entirely and leave isForwardingClicked as
        // it is.
        if(!event.answerReceivedFromServer) {
            return;
        }

        BackendResult discovery = event.discoveryResult;

        if(discovery != null) {
            // Asks for any maintenance affecting FIXEDLINE or CALLFORWARDING. Only the first one
            // found is turned into a BackendCommandErrorEvent with its title, text and the mode's
            // default error code, and a pending save is dropped.
            List<MaintenanceType> maintenances = discovery.getMaintenancesFor(
                    MaintenanceMode.FIXEDLINE,
                    MaintenanceMode.CALLFORWARDING
            );
            if (maintenances != null && maintenances.size() > 0) {
                MaintenanceType maintenance = maintenances.get(0);
                MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenance);
                EventBus.getDefault().post(
                        new BackendCommandErrorEvent(
                                null,
                                maintenance.getTitle(),
                                maintenance.getText(),
                                maintenanceMode.defaultResponseErrorCode
                        )
                );

            } else {
                // For example, after the user types a number and taps save, executeSaveForwarding
                // sets the flag and requests discovery. If the answer has no maintenance, the
                // typed text goes to setCallForwardings. If no save was pending, the event changes
                // nothing.
                if(isForwardingClicked) {
                    callForwardingSetupViewModel.setCallForwardings(editForwardingEditText.getText().toString());
                }
            }
        }

        // Cleared even when the discovery result is null, so one server answer consumes at most
        // one save.
        isForwardingClicked = false;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.anrufweiterleitung.detail";
    }

    /**
     * One listener serves all five buttons, matched by object identity. Each branch picks a
     * tracking name that is sent after the branch runs.
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String buttonName = null;

            if(v == setupCallForwardingButton){
                // Clears earlier input so each new forwarding starts empty.
                editForwardingEditText.setText("");
                initViewsForForwardingStatus(true);
                buttonName = "kundencenter-app.anrufweiterleitung.detail.einrichten";
            }else if(v == saveCallForwardingButton){
                buttonName ="kundencenter-app.meine_anrufweiterleitungen.einrichten.speichern";
                List<RedirectionStatusResult.ForwardType> forwardings = App.getModule().getRepository().getCallForwardingsForPhoneNumber(getPhoneNumber());
                if(forwardings.size() == 0) {
                    isForwardingClicked = true;
                    executeSaveForwarding();
                } else {
                    showSaveDialog();
                }
            }else if(v == cancelCallForwardButton){
                initViewsForForwardingStatus(false);
                buttonName = "kundencenter-app.meine_anrufweiterleitungen.einrichten.abbrechen";
            }else if(v == deleteCallForwardingButton){
                // The view model handles deletion. The updated list comes back through the
                // observable-list callback, which hides the delete button when the list is empty.
                callForwardingSetupViewModel.deleteCallForwardings();
                buttonName = "kundencenter-app.meine_anrufweiterleitungen.loeschen";
            }else if(v == sprachboxProButton){
                String sprachboxProPackageName = AppProperties.getInstance().getSprachboxProPackageName();
                String sprachboxProTTabPackageName = AppProperties.getInstance().getSprachboxProTTabPackageName();
                buttonName = "kundencenter-app.anrufweiterleitung.detail.sprachboxpro";
                // Passes both package names from AppProperties along with the tracking ids used
                // for continuing or cancelling the info dialog.
                ShareUtil.openAppOrStoreWithDialogAndAlternativeTracked(activity, sprachboxProTTabPackageName, sprachboxProPackageName, "kundencenter-app.anrufweiterleitung.detail.info.fortfahren", "kundencenter-app.anrufweiterleitung.detail.info.abbrechen");
            }

            App.getModule().getTrackingManager().trackEvent(buttonName);
        }

        /**
         * Same overwrite confirmation as the keyboard Done path: OK runs executeSaveForwarding,
         * and Cancel only tracks the event.
         */
        private void showSaveDialog() {
            Dialog dialog = new Dialog();
            dialog.setTitleResourceId(R.string.call_forwarding_setup_fragment_overwrite_redirection_title);
            dialog.setMessageResourceId((R.string.call_forwarding_setup_fragment_overwrite_redirection_message));
            dialog.setDismissable(false);
            dialog.setPositiveButtonTextResourceId(R.string.dialog_button_ok);
            dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
            dialog.setDialogActionListener(new DialogActionListener() {
                @Override
                public void onPositiveButton() {
                   executeSaveForwarding();
                }

                @Override
                public void onNegativeButton() {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.anrufweiterleitung.information.abbrechen");
                }
            });
            DialogModel.INSTANCE.showDialog(dialog);
        }
    }
}

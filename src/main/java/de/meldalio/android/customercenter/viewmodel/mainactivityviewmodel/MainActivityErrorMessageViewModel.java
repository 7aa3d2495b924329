/*
 * Queues backend error events and shows them one at a time as dialogs, then runs the action
 * configured for whichever button the user pressed. handleError filters out codes that are never
 * queued and duplicate codes, then appends events to a list whose first entry is the dialog
 * currently on screen. A dialog is opened directly only when that list goes from empty to one
 * entry. Button presses, whether they arrive through the interface callbacks or through the
 * listener attached to each dialog, look up the ErrorHandling of the first entry and pass it to
 * handleUserActionOnError. That method either advances the queue through showNextError, or drops
 * the whole queue and clears the DialogModel.
 */
package de.meldalio.android.customercenter.viewmodel.mainactivityviewmodel;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.dds.commands.DeleteCallForwardingsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetCallForwardingsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetFixedLineNumbersCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostBuyPassCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostCallForwardingCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LoginToTbsRequestEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.OpenSystemPowerSettingsEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.PhotoHelpQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpShareOtherImageEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.CallForwardingsModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.FixedLineRedirectionModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.speedtest.SpeedtestDeleteRecentsContinueEvent;
import de.meldalio.android.customercenter.util.LogoutUtils;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorDisplayDelay;
import de.meldalio.android.customercenter.view.errorhandling.ErrorHandling;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.IErrorHandlingActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ViewModel for ErrorMessages. This contains:
 *
 * - configuration of errors
 * - queueing mulitple errors
 * - handling of the configured errors
 *
 *
 * **/
public class MainActivityErrorMessageViewModel implements IErrorHandlingActivityViewModel {
    /**
     * Held so that the RESTART handling can call restart on the activity's view model.
     */
    private final MainActivityViewModel mainActivityViewModel;
    /**
     * Read on every handleError call; while it is false, incoming events are discarded and are
     * neither queued nor shown.
     */
    public AtomicBoolean acceptNewErrorMessages;

    // queue of errors; the first one is the one currently shown
    private ArrayList<BackendCommandErrorEvent> backendErrorList = new ArrayList<BackendCommandErrorEvent>();
    /**
     * Codes that may still produce a dialog while an anonymous user is logged in; in that state
     * ignoreErrorInAnonymousMode treats every other code as ignored.
     */
    private ErrorResponseCode[] showAnonymousUserErrorResponseCodes = new ErrorResponseCode[]{
            ErrorResponseCode.WEBBROWSER_DDS,
            ErrorResponseCode.WEBBROWSER_SAM3,
            ErrorResponseCode.WEBBROWSER_LOGIN_EXPIRED,
            ErrorResponseCode.WEBBROWSER_SSL,
            ErrorResponseCode.WEBBROWSER_WEB,
            ErrorResponseCode.NO_CONNECTION,
            ErrorResponseCode.NO_NETWORK,
            ErrorResponseCode.SSO_GENERAL,
            ErrorResponseCode.SSO_NETWORK,
            ErrorResponseCode.SUPPRESSED_ACTION,
            ErrorResponseCode.SUPPRESSED_COMMAND,
            ErrorResponseCode.PHOTOSHARE_NO_INTERNET,
            ErrorResponseCode.PHOTOSHARE_BACKBUTTON_IN_LIVE,
            ErrorResponseCode.PHOTOSHARE_CLOSE_SESSION_REQUESTED,
            ErrorResponseCode.PHOTOSHARE_SESSION_CLOSED_BY_AGENT,
            ErrorResponseCode.MAINTENANCE_VIDEOIDENT,
            ErrorResponseCode.SPEEDTEST_DELETE_RECENTS_REQUESTED
    };

    /**
     * The initial flag value is wrapped in a new AtomicBoolean, and callers toggle it later
     * through the public field.
     */
    public MainActivityErrorMessageViewModel(MainActivityViewModel mainActivityViewModel, boolean acceptNewErrorMessages) {
        this.acceptNewErrorMessages = new AtomicBoolean(acceptNewErrorMessages);
        this.mainActivityViewModel = mainActivityViewModel;
    }

    /**
     * Entry point for a reported backend error: it may adjust the message, queue the event, and
     * open a dialog when nothing else is queued.
     */
    public void handleError(BackendCommandErrorEvent errorEvent) {
        // an SSO network error while internet is available gets its own message
        if (errorEvent.errorResponseCode == ErrorResponseCode.SSO_NETWORK && NetworkUtils.isInternetAvailable()) {
            // This rewrite happens before the accept check, so the event's message is changed even
            // when the event is then discarded.
            errorEvent.errorMessage = App.getInstance().getResources().getString(R.string.sso_no_network_error_message);
        }

        // While the flag is false, nothing below runs, so such events never reach the list or the
        // tracking.
        if (acceptNewErrorMessages.get()) {
            // If the error already exists we may not add it
            if (backendErrorList.size() > 0) {
                // Duplicates are matched by errorResponseCode alone, so a second event with the
                // same code but another command or message is dropped. For example, with
                // [NO_NETWORK] queued, a new NO_NETWORK event returns here, while a new
                // NO_CONNECTION event is appended behind it.
                for (int i = 0; i < backendErrorList.size(); i++)
                    if (backendErrorList.get(i).errorResponseCode == errorEvent.errorResponseCode)
                        return;
            }

            // If errorResponseCode is one of these, then DO NOT store them, and do not open a dialog for them!
            if (!errorEvent.errorResponseCode.equals(ErrorResponseCode.MAINTENANCE_FIXEDLINE)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.MAINTENANCE_MOBILE)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.CO10)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.CO11)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.CO12)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.CO04)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.HTTP_500)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.HTTP_503)
                    && !errorEvent.errorResponseCode.equals(ErrorResponseCode.HTTP_504)
                ) {
                // The listed maintenance, CO and HTTP 5xx codes never reach the list, so they
                // never block later events with the same code and never open a dialog.
                backendErrorList.add(errorEvent);
            } else {
                return;
            }

            // A size of one means this event is the only entry and no dialog is showing. With more
            // entries, the new event waits until showNextError reaches it.
            if (backendErrorList.size() == 1) {

                // showNextError removes the ignored head, finds the list empty and returns, so an
                // ignored first event leaves the queue empty again.
                if (ignoreError(backendErrorList.get(0))) {
                    showNextError();
                } else {
                    // Tracking of the generic view and of the event-specific view happens only on
                    // this path; dialogs later opened by showNextError go straight to DialogModel
                    // without either call.
                    showErrorMessage(createErrorMessageData(backendErrorList.get(0)));
                    trackErrorMessageView(backendErrorList.get(0));
                }
            }
        }
    }

    /**
     * Records the generic error-message view before the dialog is handed to the shared DialogModel
     * for display.
     */
    private void showErrorMessage(Dialog dialog) {
        App.getModule().getTrackingManager().trackView("kundencenter-app.fehlermeldung");
        DialogModel.INSTANCE.showDialog(dialog);
    }

    @Override
    public void onErrorPositiveConfirmation() {
        // With an empty queue there is no head entry to act on, so the call does nothing.
        if (backendErrorList.size() > 0) {
            BackendCommandErrorEvent errorEvent = backendErrorList.get(0);
            trackErrorPositiveConfirmationEvent(errorEvent);
            handleUserActionOnError(errorEvent.command, errorEvent.errorResponseCode.errorHandlingPositive);
        }
    }

    @Override
    public void onErrorNegativeConfirmation() {
        // This business-partner tracking fires before the queue check, so it is recorded even when
        // no error is queued.
        if(ContractsModel.getIsBusinessPartner()){
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.gk.keinevertragsdaten.zumkundencenter");
        }

        if (backendErrorList.size() > 0) {
            handleUserActionOnError(backendErrorList.get(0).command,
                                    backendErrorList.get(0).errorResponseCode.errorHandlingNegative);
        }

    }

    @Override
    public void onErrorNeutralConfirmation() {
        // Uses the neutral-button handling of the head entry's code, in the same way as the
        // positive and negative callbacks.
        if (backendErrorList.size() > 0) {
            handleUserActionOnError(backendErrorList.get(0).command,
                                    backendErrorList.get(0).errorResponseCode.errorHandlingNeutral);
        }
    }

    @Override
    public void onErrorMessageCheckboxClicked() {

    }

    /**
     * Runs the action for the chosen button on the head entry. Most cases finish with
     * showNextError, which drops that entry and shows the next one. The login, tab-switch and
     * more-menu cases call eraseErrorList instead, which discards every queued error together with
     * the open dialog.
     */
    private void handleUserActionOnError(BackendCommand command, ErrorHandling errorHandling) {
        switch (errorHandling) {
            case NONE:
                // nothing to do here, user wants to stay on the
                // current fragment
                showNextError();
                break;
            case RELOGIN:
                // The queue is emptied before logging out, so no queued error dialog remains on
                // screen over the login flow.
                eraseErrorList();
                TbsLoginModel.logoutByError();
                EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
                break;
            case RETRY_LOGIN:
                eraseErrorList();
                TbsLoginModel.logoutByError();
                // postSticky makes EventBus keep the event, so a subscriber that registers after
                // this post still receives it.
                EventBus.getDefault().postSticky(new LoginToTbsRequestEvent());
                break;
            case RESTART:
                LogoutUtils.prepareForRestart();
                mainActivityViewModel.restart(false);
            case SHOW_CONSUMPTION_FRAGMENT:
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
                eraseErrorList();
                break;
            case SHOW_INVOICEOVERVIEW_FRAGMENT:
                EventBus.getDefault().post(new OpenTabEvent((MainActivityViewModel.TabbarState.BILL)));
                eraseErrorList();
                break;
            case RELOAD_CONTRACTS:
                // The model is reset first so that startUpdateViewModels reloads contract data
                // rather than reusing what was already loaded.
                ContractsModel.reset();
                ContractsModel.startUpdateViewModels();
                showNextError();
                break;
            case RELOAD_INVOICE_OVERVIEW:
                // Invoice overview and customer account are both reset and reloaded, since the
                // same error handling covers both models.
                InvoiceOverviewModel.reset();
                InvoiceOverviewModel.startUpdateViewModels();
                CustomerAccountModel.reset();
                CustomerAccountModel.startUpdateViewModels();
                showNextError();
                break;
            case RELOAD_REDIRECTIONS:
                // The command's type decides which model is reloaded. Any other command type
                // reloads nothing, but the queue still advances.
                if (command instanceof GetCallForwardingsCommand) {
                    GetCallForwardingsCommand cmd = (GetCallForwardingsCommand) command;
                    CallForwardingsModel.reloadCallForwarding(cmd.phoneNumber, cmd.contractPhoneNumber);
                } else if (command instanceof GetFixedLineNumbersCommand) {
                    final GetFixedLineNumbersCommand cmd = (GetFixedLineNumbersCommand) command;
                    Long contractId = cmd.contractId;
                    String number = cmd.phoneNumber;
                    // The fixed-line data is reset for the command's contract id before the reload
                    // is started for that contract id and phone number.
                    FixedLineRedirectionModel.reset(contractId);
                    FixedLineRedirectionModel.startUpdateViewModels(contractId, number);
                }
                showNextError();
                break;
            case RELOAD_CALLFORWARDINGS:
                // Both the post and the delete commands reload call forwardings from their own
                // phone number and contract phone number.
                if (command instanceof PostCallForwardingCommand) {
                    PostCallForwardingCommand cmd = (PostCallForwardingCommand) command;
                    CallForwardingsModel.reloadCallForwarding(cmd.phoneNumber, cmd.contractPhoneNumber);
                } else if (command instanceof DeleteCallForwardingsCommand) {
                    DeleteCallForwardingsCommand cmd = (DeleteCallForwardingsCommand) command;
                    CallForwardingsModel.reloadCallForwarding(cmd.phoneNumber, cmd.contractPhoneNumber);
                }
                showNextError();
                break;
            case RELOAD_BUYPASS:
                PostBuyPassCommand cmd = (PostBuyPassCommand)command;
                // Books the pass again with the phone number and pass code from the failed
                // command.
                ContractsModel.bookPass(cmd.phoneNumber, cmd.passCode);
                showNextError();
                break;
            case SIMULATE_HEADER_BACK_BUTTON:
                EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                showNextError();
                break;
            case LOAD_PREPAID:
                showNextError();
                break;
            // Like LOAD_PREPAID, this only advances the queue; onErrorMessageCheckboxClicked is
            // empty, so no checkbox state is stored.
            case HANDLE_DONT_SHOW_AGAIN:
                showNextError();
                break;
            case GOTO_CUSTOMERCENTER:
                // The customer-center address comes from a string resource and is opened in an
                // external browser by whichever subscriber handles OpenExternalBrowserEvent.
                String url = App.getInstance().getApplicationContext().getString(R.string.dialog_open_browser_customercenter_url);
                EventBus.getDefault().post(new OpenExternalBrowserEvent(url));
                showNextError();
                break;
            case GOTO_POWER_SETTINGS:
                EventBus.getDefault().post(new OpenSystemPowerSettingsEvent());
                break;
            case GO_BACK:
                EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                break;
            case SHOW_MORE_MENU:
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
                eraseErrorList();
                break;
            case PHOTOSHARE_SHARE_OTHER_IMAGE:
                EventBus.getDefault().post(new PhotoHelpShareOtherImageEvent());
                showNextError();
                break;
            case PHOTOSHARE_RESUME:
                // Resuming only records the tracking event and moves on, whereas quitting also
                // posts PhotoHelpQuitEvent.
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.foto-uebertragen.fortsetzen");
                showNextError();
                break;
            case PHOTOSHARE_QUIT:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.foto-uebertragen.beenden");
                EventBus.getDefault().post(new PhotoHelpQuitEvent());
                showNextError();
                break;
            case PHOTOSHARE_QUIT_BY_AGENT:
                EventBus.getDefault().post(new PhotoHelpQuitEvent());
                showNextError();
                break;
            case PHOTOSHARE_SHARE_NO_INTERNET_CLOSED:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.keine-internet.schliessen");
                EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                showNextError();
                break;
            case SPEEDTEST_CLEARLIST_CONTINUE:
                // The speed-test screen is told through the bus to continue deleting its recent
                // results.
                EventBus.getDefault().post(new SpeedtestDeleteRecentsContinueEvent());
                showNextError();
                break;
        }
    }

    /**
     * The list is replaced with a new instance rather than cleared, and DialogModel.clear removes
     * the dialog that belonged to the old head.
     */
    private void eraseErrorList() {
        backendErrorList = new ArrayList<BackendCommandErrorEvent>();
        DialogModel.INSTANCE.clear();
    }

    /**
     * Removes the head entry, which was just answered, then shows the next entry that is not
     * ignored. For example, with [A shown, B ignored, C], A is removed, B is found to be ignored
     * and removed by the recursive call, and then C is shown.
     */
    private void showNextError() {
        if (backendErrorList.size() == 0) {
            // No more errors!
            return;
        }

        // Remove current one
        backendErrorList.remove(0);

        // Stops here when the removed entry was the last one, so no dialog is requested for an
        // empty queue.
        if (backendErrorList.size() == 0) {
            // no more errors!
            return;
        }

        // Show next...
        // First, you has to check if next error has to be ignored
        if (ignoreError(backendErrorList.get(0))) {
            // Ignore next error and show the next one
            showNextError();
        } else {
            // Next error has to be shown
            DialogModel.INSTANCE.showDialog(createErrorMessageData(backendErrorList.get(0)));
        }
    }

    /**
     * Returns whether the error must not be shown as dialog
     */
    private boolean ignoreError(BackendCommandErrorEvent errorEvent) {
        // The anonymous-user check comes first, so an anonymous session hides every code missing
        // from the allowed list, whatever its display settings.
        if (ignoreErrorInAnonymousMode(errorEvent)){
            return true;
        }

        // An error is also hidden when its code is configured with DONT_SHOW, or when the event
        // itself turns display off through showError.
        if (errorEvent.errorResponseCode.errorDisplayDelay == ErrorDisplayDelay.DONT_SHOW || !errorEvent.showError) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only while an anonymous user is logged in and the code is missing from
     * showAnonymousUserErrorResponseCodes; for other sessions it never hides anything.
     */
    private boolean ignoreErrorInAnonymousMode(BackendCommandErrorEvent errorEvent) {
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            for (ErrorResponseCode errorResponseCode : showAnonymousUserErrorResponseCodes) {
                if (errorResponseCode == errorEvent.errorResponseCode) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a BackendCommandError as Dialog to display it
     */
    private Dialog createErrorMessageData(BackendCommandErrorEvent errorEvent) {
        // Builds the dialog from the event and its code. Text carried by the event takes
        // precedence over the code's resources.
        ErrorResponseCode errorResponseCode = errorEvent.errorResponseCode;

        Dialog dialog = new Dialog();

        // Title order: the event's non-empty title, then the unnamed-error header when the code
        // has no title resource (id 0), then the code's own title resource.
        if (errorEvent.errorTitle != null && !errorEvent.errorTitle.isEmpty()) {
            dialog.setTitle(errorEvent.errorTitle);
        } else if (errorResponseCode.titleResourceId == 0) {
            dialog.setTitleResourceId(R.string.unnamed_error_header);
        } else {
            dialog.setTitleResourceId(errorResponseCode.titleResourceId);
        }

        // When neither the event nor the code supplies a message, no message is set on the dialog.
        if (errorEvent.errorMessage != null && !errorEvent.errorMessage.isEmpty()) {
            dialog.setMessage(errorEvent.errorMessage);
        } else if (errorResponseCode.defaultMessageResourceId != 0) {
            dialog.setMessageResourceId(errorResponseCode.defaultMessageResourceId);
        }

        // Button and checkbox labels come from the code's errorControls, so the code decides which
        // controls the dialog offers.
        dialog.setPositiveButtonTextResourceId(errorResponseCode.errorControls.positiveButtonTextResourceId);
        dialog.setNegativeButtonTextResourceId(errorResponseCode.errorControls.negativeButtonTextResourceId);
        dialog.setNeutralButtonTextResourceId(errorResponseCode.errorControls.neutralButtonTextResourceId);
        dialog.setCheckboxTextResourceId(errorResponseCode.errorControls.checkboxTextResourceId);
        dialog.setFullscreen(errorResponseCode.isFullscreen);
        dialog.setIconResourceId(errorResponseCode.iconResourceId);
        // A head title id above zero comes from the code; otherwise the generic fullscreen title
        // is used.
        if(errorResponseCode.headTitleId > 0) {
            dialog.setFullscreenHeadTitleId(errorResponseCode.headTitleId);
        }
        else {
            dialog.setFullscreenHeadTitleId(R.string.fullscreen_message_title);
        }
        // Each callback reads the current head of backendErrorList when it runs, rather than the
        // event this dialog was built from. It therefore relies on the shown dialog belonging to
        // the head entry.
        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                BackendCommandErrorEvent errorEvent = backendErrorList.get(0);
                trackErrorPositiveConfirmationEvent(errorEvent);
                handleUserActionOnError(errorEvent.command, errorEvent.errorResponseCode.errorHandlingPositive);
            }

            @Override
            public void onNegativeButton() {
                handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNegative);
            }

            @Override
            public void onNeutralButton() {
                handleUserActionOnError(backendErrorList.get(0).command, backendErrorList.get(0).errorResponseCode.errorHandlingNeutral);
            }

            @Override
            public void dismissCurrentDialog() {
                // Dismissing the dialog is handled like the positive button, including the
                // positive-confirmation tracking.
                BackendCommandErrorEvent errorEvent = backendErrorList.get(0);
                trackErrorPositiveConfirmationEvent(errorEvent);
                handleUserActionOnError(errorEvent.command, errorEvent.errorResponseCode.errorHandlingPositive);
            }
        });

        return dialog;
    }

    /**
     * Public way to drop every queued error and the open dialog, for example from outside this
     * class.
     */
    public void clearErrors() {
        eraseErrorList();
    }

    /**
     * Only INVALID_TOID has a dedicated view tracked here; for any other code the switch does
     * nothing.
     */
    private void trackErrorMessageView(BackendCommandErrorEvent errorEvent) {
        if (errorEvent == null) {
            return;
        }

        TrackingManager trackingManager = App.getModule().getTrackingManager();
        switch (errorEvent.errorResponseCode) {
            // Verbrauch & Kosten - GK - Kolumbus
            case INVALID_TOID:
                trackingManager.trackView("kundencenter-app.verbrauch_und_kosten.verbrauch_kolumbus.toid_nicht_zusammenpassen");
                break;
        }
    }

    /**
     * Tracks the return confirmation for INVALID_TOID only; a null event or any other code records
     * nothing.
     */
    private void trackErrorPositiveConfirmationEvent(BackendCommandErrorEvent errorEvent) {
        if (errorEvent == null) {
            return;
        }

        TrackingManager trackingManager = App.getModule().getTrackingManager();
        switch (errorEvent.errorResponseCode) {
            // Verbrauch & Kosten - GK - Kolumbus
            case INVALID_TOID:
                trackingManager.trackEvent("kundencenter-app.verbrauch_und_kosten.verbrauch_kolumbus.toid_nicht_zusammenpassen.zurueck");
                break;
        }
    }
}

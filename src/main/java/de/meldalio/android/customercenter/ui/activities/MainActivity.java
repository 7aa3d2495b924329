/*
 * Runs the app's single main screen. It swaps content fragments into one content frame, keeps the
 * header, tab bar and overlays in step through a shared MainActivityViewModel, and drives login,
 * deep links and the "tap again to close" prompt. Almost all navigation arrives as EventBus events
 * handled by the onEventMainThread overloads. These either replace the root content and clear the
 * back stack (loadFragment, loadPreviousFragment), push a sub-fragment (showSubFragment), or hand
 * setup-wizard pages to magentaServiceViewManager. Startup runs in two phases: onCreate shows a
 * splash fragment, and the ContinueOnCreateEvent handler starts or restores login, sets the static
 * splashScreenFinished flag and then runs the deferred onResume work. Login runs on a background
 * task guarded by loginInProgress, and its outcome returns as a LoginResultEvent that
 * onLoginActivityResult turns into a content reset.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.ClearPdfCacheService;
import de.meldalio.android.customercenter.application.SessionManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.backend.dds.commands.GetDiscoveryCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsForSimModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.databinding.MainActivityCloseDialogBinding;
import de.meldalio.android.customercenter.databinding.MainActivityContentBinding;
import de.meldalio.android.customercenter.databinding.MainActivityDialogWindowBinding;
import de.meldalio.android.customercenter.databinding.MainActivityGeneralMaintenanceBinding;
import de.meldalio.android.customercenter.databinding.MainActivityLoadingScreenBinding;
import de.meldalio.android.customercenter.databinding.MainActivityRankingPromotionWindowBinding;
import de.meldalio.android.customercenter.event.AdjustMainMenuEvent;
import de.meldalio.android.customercenter.event.AdjustMainMenuTitleEvent;
import de.meldalio.android.customercenter.event.AppAuthAuthRequestEvent;
import de.meldalio.android.customercenter.event.AppForegroundedEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.CheckNetworkConnectivityEvent;
import de.meldalio.android.customercenter.event.ContinueOnCreateEvent;
import de.meldalio.android.customercenter.event.InstallPdfViewerEvent;
import de.meldalio.android.customercenter.event.InvoiceDetailsErrorEvent;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidOnlineEvent;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchContractDetailsEvent;
import de.meldalio.android.customercenter.event.LaunchCurrentCostEvent;
import de.meldalio.android.customercenter.event.LaunchDatasnackEvent;
import de.meldalio.android.customercenter.event.LaunchDeveloperSettingsEvent;
import de.meldalio.android.customercenter.event.LaunchFinalConfigurationEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchInvoiceEvnPdfEvent;
import de.meldalio.android.customercenter.event.LaunchLoginMoreInformationFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchMoreMenuItemEvent;
import de.meldalio.android.customercenter.event.LaunchOrdersDetailsEvent;
import de.meldalio.android.customercenter.event.LaunchPassDetailEvent;
import de.meldalio.android.customercenter.event.LaunchPassListEvent;
import de.meldalio.android.customercenter.event.LaunchPdfViewerEvent;
import de.meldalio.android.customercenter.event.LaunchShopSectionEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeInformationFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.LoginToTbsRequestEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenCallForwardingEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenSpeedtestDataEvent;
import de.meldalio.android.customercenter.event.NoConnectionEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.OpenInvoicePdfEvent;
import de.meldalio.android.customercenter.event.OpenSystemPowerSettingsEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.OpenUrlEvent;
import de.meldalio.android.customercenter.event.OverlayEvent;
import de.meldalio.android.customercenter.event.PhotosharePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.PhotosharePickedImageFromAlbumEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.RequestPhotosharePermissionEvent;
import de.meldalio.android.customercenter.event.RestartPreloadingEvent;
import de.meldalio.android.customercenter.event.ShowGuidedTourEvent;
import de.meldalio.android.customercenter.event.ShowHintDialogEvent;
import de.meldalio.android.customercenter.event.ShowInsufficientFoundsDialogEvent;
import de.meldalio.android.customercenter.event.ShowMagicButtonContact;
import de.meldalio.android.customercenter.event.ShowOptInEvent;
import de.meldalio.android.customercenter.event.ShowServiceOverviewEvent;
import de.meldalio.android.customercenter.event.SimulateBackPressEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent;
import de.meldalio.android.customercenter.event.StartRankingEvent;
import de.meldalio.android.customercenter.event.StartSimUserLoginEvent;
import de.meldalio.android.customercenter.event.TerminateAppEvent;
import de.meldalio.android.customercenter.event.ToastEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelMagentaTvBoxSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelSpeedHomeWifiSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CheckRouterDataEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ClearRouterPasswordEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CopyRouterPasswordEvent;
import de.meldalio.android.customercenter.event.dslhilfe.FritzWebConfigurationStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchFritzWebConfigurationEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchLandingPageEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchMagentaTvBoxEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterCabelingEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterHomenetworkEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateFunctionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchTroubleshootingMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchWifiListPermissionActivityEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RequestScanQRCodePermissionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterGUIStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterPasswordTestedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterUpdatedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.SaveSetupItemEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ScanQrCodeDecodedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ScanQrCodePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ShowCameraViewEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ShowFromBackstackEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartWlanFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.WifiListPermissionUpdateEvent;
import de.meldalio.android.customercenter.invoices.event.LaunchInvoiceDetailFragmentEvent;
import de.meldalio.android.customercenter.invoices.view.InvoiceDetailsFragment;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomePage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowPage;
import de.meldalio.android.customercenter.speedtest.SpeedtestStartFragment;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.ui.dialog.HintDialog;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.util.ConnectivityChangeReceiver;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.LogoutUtils;
import de.meldalio.android.customercenter.util.MmaSimplifiedIntentAuthorizationService;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.PlayStoreLauncherUtil;
import de.meldalio.android.customercenter.util.ShareUtil;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.CallForwardingChooseNumberFragment;
import de.meldalio.android.customercenter.view.CallForwardingFragment;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.ContactActivity;
import de.meldalio.android.customercenter.view.ContractDetailFragment;
import de.meldalio.android.customercenter.view.CurrentCostFragment;
import de.meldalio.android.customercenter.view.DataSnackFragment;
import de.meldalio.android.customercenter.view.DiasFragment;
import de.meldalio.android.customercenter.view.EmptyFragment;
import de.meldalio.android.customercenter.view.FinalConfigurationFragment;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;
import de.meldalio.android.customercenter.view.LoginMoreInformationFragment;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.OptInFragment;
import de.meldalio.android.customercenter.view.OrdersDetailsFragment;
import de.meldalio.android.customercenter.view.PassDetailFragment;
import de.meldalio.android.customercenter.view.PassListFragment;
import de.meldalio.android.customercenter.view.PrepaidInsufficientFundsFragment;
import de.meldalio.android.customercenter.view.PrivacyInformationFragment;
import de.meldalio.android.customercenter.view.PrivacySettingsFragment;
import de.meldalio.android.customercenter.view.RankingPromotionClickHandler;
import de.meldalio.android.customercenter.view.ShopFragment;
import de.meldalio.android.customercenter.view.SplashScreenFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeInformationFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeNumberSelectionFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeSelectionFragment;
import de.meldalio.android.customercenter.view.dslhilfe.DslMenuFragment;
import de.meldalio.android.customercenter.view.dslhilfe.LandingpageFragment;
import de.meldalio.android.customercenter.view.dslhilfe.MagentaTvBoxFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterCabelingFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterConfigurationFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterHomenetworkFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterSearchFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUIFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdateFragment;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdateFunctionFragment;
import de.meldalio.android.customercenter.view.dslhilfe.ScanQRCodeFragment;
import de.meldalio.android.customercenter.view.dslhilfe.SpeedHomeWifiFragment;
import de.meldalio.android.customercenter.view.dslhilfe.TroubleshootingMenuFragment;
import de.meldalio.android.customercenter.view.dslhilfe.WlanFlowFragment;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserResult;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.LoginInfoViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import de.meldalio.android.magentaservice.fragment.WebViewFragment;
import de.meldalio.android.magentaservice.pref.AppPreferenceActivity;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.PermissionUtil;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

import net.openid.appauth.AuthorizationService;

public class MainActivity extends BaseActivity {

    private static final float SIDE_MENU_TOUCH_MARGIN_PERCENT = 0.45f;

    /**
     * These codes, together with REQUEST_CODE_LOGIN (3), REQUEST_CODE_WEBBROWSER (4),
     * REQUEST_CODE_HELP_ACTIVITY (5) and REQUEST_CODE_LOCATION_SETTINGS (16), are told apart only
     * by requestCode in onActivityResult and onRequestPermissionsResult. Each new code must differ
     * from all of them and from MagentaServiceViewManager.REQUEST_CODE_PERMISSION, because Java
     * rejects duplicate constant case labels in one switch.
     */
    public static final int REQUEST_CODE_PERMISSION_PHOTOSHARE = 6;
    public static final int PHOTOSHARE_SELECT_PHOTO_REQUEST_CODE = 7;
    public static final int REQUEST_CODE_PERMISSION_SCAN_QRCODE = 8;
    public static final int REQUEST_CODE_PERMISSION_WIFI_LIST = 9;

    /**
     * Used both for the AppAuth authorization intent and for its simplified fallback, so both
     * paths return through the same onActivityResult branch into
     * TbsLoginModel.handleAuthorizationResponse.
     */
    public static final int REQUEST_CODE_LOGIN = 3;

    /**
     * Results with this code match an explicit case in onActivityResult that does nothing.
     */
    public static final int REQUEST_CODE_HELP_ACTIVITY = 5;
    /**
     * Private because only this class starts WebBrowserActivity with it, and its result is decoded
     * by onWebBrowserActivityResult.
     */
    private static final int REQUEST_CODE_WEBBROWSER = 4;
    /**
     * The location settings screen is opened with this code from checkWifiListPermission. Its
     * result is not read; the location service state is checked again instead.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 16;
    /**
     * Bundle keys for onSaveInstanceState. The first three are written there and read back in
     * restoreFromSavedInstanceState.
     */
    private static final String KEY_LOGIN_IN_PROGRESS = "key_login_in_progress";
    private static final String KEY_FRAGMENT_HIDDEN_FOR_LOGIN = "fragmentHiddenForLogin";
    private static final String KEY_LAST_CHECKED_CONNECTIVITY_STATUS = "key_last_checked_connectivity_status";
    private static final String KEY_AUTH_RENEWAL_MANAGER_ACCOUNT_TYPE = "key_auth_renewal_manager_account_type";
    private static final String KEY_AUTH_RENEWAL_MANAGER_ACCOUNT_NAME = "key_auth_renewal_manager_account_name";

    /* whether this activity is visible to the user */
    public static boolean active = false;

    /**
     * Non-null only while the 3 second auto-close countdown of the close prompt runs. Both
     * onFinish and fadeOutCloseDialog null it, so it is never cancelled twice.
     */
    private CountDownTimer countDownTimerCloseDialog;

    /**
     * A null value means no receiver is currently registered. onResume registers it and onPause
     * unregisters it and resets it to null.
     */
    private ConnectivityChangeReceiver connectivityChangeReceiver;

    /**
     * Found once in findAndInitCommonViews. After that, only adjustMenu and the title event change
     * their visibility and text.
     */
    private TextView headMenuTitle;
    private ImageView headMenuButtonBack;
    private ImageView headMenuButtonHelp;
    private ImageView headMenuButtonClose;
    private ImageView headMenuButtonShare;

    /**
     * Chooses between the help button and the close button in adjustMenu, and feeds
     * startContextHelp. It is set by resumed fragments, AdjustMainMenuEvent and
     * HelpContextChanged. NONE hides the help button.
     */
    private HelpContext activeHelpContext = HelpContext.NONE;

    /**
     * Static, so it outlives any one activity instance. setupDataBinding creates it only when it
     * is still null, so a recreated activity binds its layouts to the existing model and its
     * state.
     */
    private static MainActivityViewModel mainActivityViewModel = null;

    /**
     * Ensures only one login task runs at a time. startLoginProcess sets it, and
     * onLoginActivityResult is the only place that clears it. It is also saved in the instance
     * state bundle.
     */
    private boolean loginInProgress = false;
    /**
     * While true, onFragmentResumed keeps each resumed content view INVISIBLE. The value is
     * mirrored into the view model and cleared when a login result arrives.
     */
    private boolean fragmentHiddenForLogin = false;
    /**
     * Snapshot of the connectivity status taken at first start or restore, not refreshed on
     * network changes. The automatic SIM login retry in CheckNetworkConnectivityEvent is skipped
     * when this snapshot is DDS_ERROR or ITS_ERROR.
     */
    private SimcardLoginUtil.Status lastCheckedConnectivityStatus;

    /**
     * Starts at -999 so that the first CheckNetworkConnectivityEvent counts as a change unless
     * getCurrentConnectivityType also returns -999.
     */
    private int lastConnectivity = -999;
    /**
     * Records whether a named user session existed before the latest login result. Logout and
     * anonymous results clear the repository only when it was true.
     */
    private boolean userLoggedIn = false;
    /**
     * Set by StartSimUserLoginEvent and not cleared anywhere in this class. Once set, network
     * changes may trigger SIM logins automatically.
     */
    private boolean simDataRequestedByUser;
    private boolean appShuttingDown;
    /**
     * Static, so it stays true across activity recreation. It gates the bulk of onResume and the
     * AppForegroundedEvent handler, which both do nothing before the splash phase has ended.
     */
    private static boolean splashScreenFinished;
    /**
     * True while the close prompt slides down. Both fadeInCloseDialog and fadeOutCloseDialog
     * return early during that time, so neither animation can start halfway through the other.
     */
    private boolean closeDialogSlideOutInProgress;
    /**
     * Non-null from the moment the close prompt starts sliding in until fadeOutCloseDialog takes
     * over. A null value makes fadeOutCloseDialog return at once, so touches on a hidden prompt do
     * nothing.
     */
    private ObjectAnimator closeDialogFadeInAnimator;

    /**
     * Both managers are fetched in onCreate. Back handling, resume and pause, and most
     * setup-wizard events are passed to the view manager.
     */
    MagentaServiceViewManager magentaServiceViewManager;
    DeepLinkManager deepLinkManager;
    /**
     * Kept until ContinueOnCreateEvent arrives, which uses it to choose between a first login and
     * restoring the saved state.
     */
    private Bundle savedInstanceState;
    /**
     * Service used for the last authorization request; disposed when replaced or at destroy.
     */
    private AuthorizationService authService;
    /**
     * Only created when no activity can handle the AppAuth intent. It is disposed before being
     * replaced and again in onDestroy.
     */
    private MmaSimplifiedIntentAuthorizationService simplifiedAuthService;

    /**
     * The event's ssid is inserted into the message. The dialog can only be left through one of
     * its buttons.
     */
    public void onEventMainThread(NoConnectionEvent event) {
        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.wifi_on_smartphone_warning_no_connection_title);
        dialog.setMessage(String.format(getString(R.string.wifi_on_smartphone_warning_message),
                event.ssid));
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.wifi_on_smartphone_warning_again);
        dialog.setNegativeButtonTextResourceId(R.string.wifi_on_smartphone_warning_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                // Retrying restarts the WLAN flow at its intro page rather than repeating the last
                // step.
                EventBus.getDefault().post(new StartWlanFlowEvent(WlanFlowPage.EID.WLAN_INTRO.getId()));
            }

            @Override
            public void onNegativeButton() {
                // Cancelling returns to whatever the view manager keeps on its back stack.
                magentaServiceViewManager.showFromBackstack();
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    /**
     * @see Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the first startup phase runs here. Login, the back stack listener and the resume
        // work wait for ContinueOnCreateEvent, which arrives after the splash fragment shown at
        // the end.
        super.onCreate(savedInstanceState);

        // Kept in a field because ContinueOnCreateEvent runs later, outside this method, and needs
        // to know whether state was saved.
        this.savedInstanceState = savedInstanceState;


        // Portrait is forced only when DeviceUtils reports a phone that is not already in
        // portrait. Other devices keep rotating.
        if (DeviceUtils.isMobile(this)) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // The layout must be in place before the next two calls, since both look up views by ID
        // and would get null otherwise.
        setContentView(R.layout.main_activity);
        findAndInitCommonViews();
        setupDataBinding();

        StartupUtil startupUtil = new StartupUtil(this);
        startupUtil.prepareAppStart();

        // Clears the downloaded PDFs when the task is removed; restarted by SensorRestarterBroadcastReceiver.
        startService(new Intent(this, ClearPdfCacheService.class));

        magentaServiceViewManager = MagentaServiceViewManager.getInstance(this);
        deepLinkManager = DeepLinkManager.getInstance(this);


        // Static fields of the ranking rules model are pointed at this instance on every onCreate,
        // so they refer to the most recently created activity.
        RankingPromotionRulesModel.activity = this;
        RankingPromotionRulesModel.fragmentManager = getSupportFragmentManager();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Replaces any content and clears the back stack, so a recreated activity also starts from
        // the splash fragment. The rest of startup is in the ContinueOnCreateEvent handler.
        FragmentUtil.showFragmentAndClearBackStack(SplashScreenFragment.Companion.newInstance(), fragmentManager);
    }

    /**
     * Second startup phase. The sticky event is removed first so that a subscriber registering
     * later does not receive it and rerun startup.
     */
    public void onEventMainThread(ContinueOnCreateEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // A null bundle means a fresh start. The connectivity status is recorded before the
        // FIRST_LOGIN task starts; otherwise the saved state is restored, which also starts a
        // login.
        if (savedInstanceState == null) {
            lastCheckedConnectivityStatus = SimcardLoginUtil.getConnectivityStatus(this);
            startLoginProcess(TbsLoginModel.Mode.FIRST_LOGIN);
        } else {
            restoreFromSavedInstanceState(savedInstanceState);
        }

        // Each back stack change sets the tab bar and title header from the fragment now on top. A
        // null or non-MenuContentFragment top shows both.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(
                        R.id.fragment_content_frame);

                if (!(currentFragment instanceof MenuContentFragment)) {
                    // show tabbar
                    mainActivityViewModel.isTabbarVisible.set(true);
                    // enable title header
                    mainActivityViewModel.isTitleHeaderVisible.set(true);

                } else {
                    // For a MenuContentFragment, the tab bar shows only when the fragment belongs
                    // to a tab other than NONE, and the header follows showTitleHeader.
                    mainActivityViewModel.isTabbarVisible.set(((MenuContentFragment) currentFragment).getRelatedTab() != MainActivityViewModel.TabbarState.NONE);
                    mainActivityViewModel.isTitleHeaderVisible.set(((MenuContentFragment) currentFragment).showTitleHeader());
                }
            }
        });


        // StrictMode only in development builds
        if (AppProperties.getInstance().isDev()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // Must be set before the manual onResume call that follows. The real onResume during the
        // splash phase skipped its main block, and this flag lets the second call run it.
        splashScreenFinished = true;

        // simulate onResume
        onResume();
    }

    @Override
    protected void onPause() {
        // Unregistered only if registered, then nulled so that onResume creates and registers a
        // fresh receiver.
        if (connectivityChangeReceiver != null) {
            unregisterReceiver(connectivityChangeReceiver);
            connectivityChangeReceiver = null;
        }

        // Error messages stay off while paused. onResume turns them back on only once the splash
        // phase has ended.
        mainActivityViewModel.disableErrorMessages();
        magentaServiceViewManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        // The static flag is true exactly between onStart and onStop of the latest instance that
        // ran them.
        active = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, mirroring the order in onStart.
        active = false;
        super.onStop();
    }

    @Override
    protected void onResume() {
        // The view manager resume and the loading screen update run on every call. Everything
        // inside the following if runs only after the splash phase, and ContinueOnCreateEvent
        // calls this method a second time for that purpose.
        super.onResume();

        magentaServiceViewManager.onResume();

        mainActivityViewModel.updateLoadingscreenVisibility();

        // Before the splash phase has ended, the deep link check, discovery, tour, receiver
        // registration and ranking check are all skipped.
        if (splashScreenFinished) {

            StartupUtil startupUtil = new StartupUtil(MainActivity.this);
            startupUtil.checkForDeeplink();

            // The monthly usage pixel is sent only when a previous app start time has been stored,
            // that is, when the value is not 0.
            if (ApplicationPreferencesManager.getInstance().getPrefLastAppStart() != 0) {
                StartupUtil.Companion.sendMonthlyUAUPixel();
            }

            // A new discovery command is scheduled on every resume after the splash phase.
            scheduleDiscoveryCommand();

            mainActivityViewModel.hideMoreMenuAndOpenConsumption();

            if (SharedPreferencesModel.getShowGuidedTour()) {
                mainActivityViewModel.checkAndTriggerGuidedTour();
            }
            // Deep links wait while a login runs. onLoginActivityResult calls executeAction once
            // the login result arrives.
            if (!loginInProgress) {
                // When the manager holds a first deep link, only the three target names below are
                // acted on here, and any other target name is ignored. Without one, the manager
                // runs its pending action directly.
                if (deepLinkManager.hasFirstDeepLinkUriWrapper()) {
                    if (deepLinkManager.getDeepLinkUriWrapper() != null) {
                        // The switch compares the enum constant's name as a string. For example, a
                        // target named "start" posts CheckInitialDeeplinkRequest, and that handler
                        // calls executeAction.
                        switch (deepLinkManager.getDeepLinkUriWrapper().getTarget().name()) {
                            case "einstellungen_datenschutz": {
                                EventBus.getDefault().post(new OverlayEvent(PrivacySettingsFragment.Companion.newInstance(true), true, false));
                                break;
                            }
                            case "datenschutzhinweise": {
                                EventBus.getDefault().post(new OverlayEvent(PrivacyInformationFragment.Companion.newInstance(true), true, false));
                                break;
                            }
                            case "start": {
                                EventBus.getDefault().post(new CheckInitialDeeplinkRequest());
                                break;
                            }
                        }
                    }
                } else {
                    deepLinkManager.executeAction(this);
                }
            }

            // Pairs with disableErrorMessages in onPause.
            mainActivityViewModel.enableErrorMessages();

            // add receiver for network status changes
            if (connectivityChangeReceiver == null) {
                // The receiver object is reused if it still exists, but registration happens on
                // every resume that reaches this point.
                connectivityChangeReceiver = new ConnectivityChangeReceiver();
            }
            // Listens for the platform connectivity broadcast. The receiver is unregistered again
            // in onPause.
            registerReceiver(connectivityChangeReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            // The promotion is checked again on foregrounding only when the rules model asks for
            // it and no promotion is showing, so a visible prompt is not replaced.
            if (RankingPromotionRulesModel.checkRankingOnAppForegrounded &&
                    mainActivityViewModel.rankingPromotionAction.get() == RankingPromotionActions.SHOW_NO_PROMOTION) {
                RankingPromotionRulesModel.sendUpdateRankingPromotionActionEvent();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that created the activity.
        // With it, later reads see the newest intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The last AppAuth service is disposed and nulled so it does not outlive the activity.
        if (authService != null) {
            authService.dispose();
            authService = null;
        }
        // The fallback service is disposed as well, if one was ever created.
        if (simplifiedAuthService != null) {
            simplifiedAuthService.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the handlers in a fixed order, and the first one that consumes it
        // wins: the open more menu, then the view model, then a visible ranking prompt (treated as
        // "ask later"), then the view manager, then the content fragment itself. After that,
        // top-level screens go back to the start screen, and only then is the back stack popped or
        // the close prompt shown.
        if (mainActivityViewModel.showMenuMore.get()) {
            mainActivityViewModel.hideMoreMenu();
            return;
        }

        // Returns when the view model reports that it handled the press itself.
        if (mainActivityViewModel.onBackPressed()) {
            return;
        }

        // While a ranking promotion is shown, back answers it with "ask later" instead of
        // navigating.
        if (mainActivityViewModel.rankingPromotionAction.get() != RankingPromotionActions.SHOW_NO_PROMOTION) {
            mainActivityViewModel.askLaterClicked();
            return;
        }
        MsaLogger.v("backStackEntryCount-->" + this.getSupportFragmentManager().getBackStackEntryCount());
        // Returns when the view manager reports that it handled the press, for example inside one
        // of its wizard flows.
        if (magentaServiceViewManager.onBackPressed()) {
            return;
        }
        // The fragment gets first refusal through its own onBackPressed.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        if (fragment != null && fragment instanceof MenuContentFragment) {
            if (((MenuContentFragment) fragment).onBackPressed()) {
                return;
            }
            // A top-level screen other than the start screen is replaced by the starting fragment
            // with a cleared back stack. For example, back on the invoice overview opens the
            // consumption screen, or the opt-in screen if one is due.
            if (!(((MenuContentFragment) fragment).isSubFragment()) && !isStartingFragment(fragment)) {
                // go back to starting fragment
                loadFragment(getStartingFragment());
                return;
            }
        }
        // show tabbar
        mainActivityViewModel.isTabbarVisible.set(true);

        // A second back press while the "tap again" prompt is visible ends the task. Example: on
        // the start screen with an empty back stack, the first press shows the prompt, and a
        // second press within the 3 seconds closes the app.
        if (mainActivityViewModel.showTapAgainToCloseDialog.get()) {
            // close app
            appShuttingDown = true;
            finishAndRemoveTask();
        } else {
            // if there are entries in backstack, show previous content
            // else show notification to tap again to terminate the app
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Ordinary pop of the previous back stack entry.
                super.onBackPressed();
            } else {
                // Nothing is left to pop, so the first press only shows the prompt.
                fadeInCloseDialog();
            }
        }
    }

    /**
     * Shows the prompt by sliding it up from 60 dp below its rest position over 500 ms, then
     * starts a 3 second countdown that hides it again. It does nothing while a slide-out runs or
     * while the prompt is already flagged as visible.
     */
    private void fadeInCloseDialog() {
        if (closeDialogSlideOutInProgress) {
            return;
        }

        if (mainActivityViewModel.showTapAgainToCloseDialog.get()) {
            return;
        }

        View thisWidget = findViewById(R.id.mainActivityCloseDialogContent);
        // translationY runs from 60 dp (converted to pixels) to 0, which is its resting position.
        closeDialogFadeInAnimator = ObjectAnimator.ofFloat(thisWidget, "translationY", UiUtils.dpToPx(60),
                0);
        closeDialogFadeInAnimator.setDuration(500);
        closeDialogFadeInAnimator.start();

        // Setting this flag is what lets the next back press close the app.
        mainActivityViewModel.showTapAgainToCloseDialog.set(true);

        /*
         * Start timer
         */
        countDownTimerCloseDialog = new CountDownTimer(3000, 3000) {

            // The field is nulled before fadeOutCloseDialog runs, so that method does not cancel a
            // timer that has already finished.
            public void onFinish() {
                countDownTimerCloseDialog = null;
                fadeOutCloseDialog();
            }

            public void onTick(long millisUntilFinished) {
                // do nothing
            }
        }.start();
    }

    /**
     * Hides the prompt when the countdown ends or when the user touches it. It requires the
     * fade-in animator, so it only acts on a prompt that fadeInCloseDialog actually showed.
     */
    private void fadeOutCloseDialog() {
        if (closeDialogSlideOutInProgress) {
            return;
        }

        // A null animator means the prompt was never shown or is already hiding.
        if (closeDialogFadeInAnimator == null) {
            return;
        }

        /*
         * Stop dialog display timer
         */
        if (countDownTimerCloseDialog != null) {
            // Stops the pending auto-close, so a touch does not trigger a second fade-out later.
            countDownTimerCloseDialog.cancel();
            countDownTimerCloseDialog = null;
        }

        /*
         * Stop fade in animation
         */
        closeDialogFadeInAnimator.cancel();
        // Cancelling the slide-in first means the slide-out starts from wherever the prompt
        // currently is.
        closeDialogFadeInAnimator = null;

        /*
         * Fade out
         */
        closeDialogSlideOutInProgress = true;
        final View thisWidget = findViewById(R.id.mainActivityCloseDialogContent);
        float verticalOffset = UiUtils.dpToPx(60);
        ObjectAnimator slideDownAnim = ObjectAnimator
                .ofFloat(thisWidget, "translationY", thisWidget.getTranslationY(), verticalOffset);
        slideDownAnim.setDuration(500);
        slideDownAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // The visible flag is cleared only after the slide finishes, so a back press during
            // the slide still closes the app. Both end and cancel reset the state, so the prompt
            // can be shown again.
            @Override
            public void onAnimationEnd(Animator animation) {
                mainActivityViewModel.showTapAgainToCloseDialog.set(false);
                closeDialogSlideOutInProgress = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mainActivityViewModel.showTapAgainToCloseDialog.set(false);
                closeDialogSlideOutInProgress = false;
            }
        });
        slideDownAnim.start();
    }

    /**
     * @see Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlertDialogUtil.setCurrrentActivity(this);

        switch (requestCode) {
            // PhotoShare
            case MainActivity.PHOTOSHARE_SELECT_PHOTO_REQUEST_CODE:
                // no data when the picker was cancelled
                if (data != null) {
                    // value contains the picked image URI
                    String photoUrl = data.getDataString();
                    // Posted sticky, so a subscriber that registers after this activity result
                    // still receives the picked image URI.
                    EventBus.getDefault().postSticky(new PhotosharePickedImageFromAlbumEvent(photoUrl));
                }
                break;
            case REQUEST_CODE_LOGIN:
                // The result intent is passed on unchanged and may be null.
                TbsLoginModel.handleAuthorizationResponse(data);
                break;
            case REQUEST_CODE_HELP_ACTIVITY:
                // no special handling
                break;
            case REQUEST_CODE_WEBBROWSER:
                // process result of webbrowser
                onWebBrowserActivityResult(resultCode, data);
                break;
            case REQUEST_CODE_PERMISSION_WIFI_LIST:
                // The permission activity's RESULT_OK counts as granted, and any other result code
                // as denied.
                checkWifiListPermission(resultCode == RESULT_OK);
                break;
            case MainActivity.REQUEST_CODE_LOCATION_SETTINGS:
                // After a 300 ms delay, the current location service state is posted. The settings
                // screen's own result code is not used.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new WifiListPermissionUpdateEvent(PermissionUtil.isLocationServiceEnabled())), 300);
                break;
            case MagentaServiceViewManager.REQUEST_CODE_PERMISSION:
                // Only the result code is forwarded; the data intent is not.
                magentaServiceViewManager.onPermissionResult(resultCode);
                break;
            // Request code 4919 ends this activity, whatever the result.
            case 4919:
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant arrays are not inspected. Both events are built without arguments, so
        // receivers must find out the permission state themselves. The photo event is sticky, the
        // QR code event is not.
        switch (requestCode) {
            // PhotoShare
            case MainActivity.REQUEST_CODE_PERMISSION_PHOTOSHARE:
                EventBus.getDefault().postSticky(new PhotosharePermissionUpdateEvent());
                break;
            case REQUEST_CODE_PERMISSION_SCAN_QRCODE:
                EventBus.getDefault().post(new ScanQrCodePermissionUpdateEvent());
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only these three values survive recreation. Everything else lives in the static view
        // model or in the static flags.
        outState.putBoolean(KEY_LOGIN_IN_PROGRESS, loginInProgress);
        outState.putBoolean(KEY_FRAGMENT_HIDDEN_FOR_LOGIN, fragmentHiddenForLogin);

        // The status enum is stored as a Serializable and cast back when restored.
        outState.putSerializable(KEY_LAST_CHECKED_CONNECTIVITY_STATUS, lastCheckedConnectivityStatus);

    }

    private void restoreFromSavedInstanceState(Bundle savedInstanceState) {
        // Missing keys default to false, so a bundle saved without them restores as "no login
        // running, nothing hidden".
        loginInProgress = savedInstanceState.getBoolean(KEY_LOGIN_IN_PROGRESS, false);
        fragmentHiddenForLogin = savedInstanceState.getBoolean(KEY_FRAGMENT_HIDDEN_FOR_LOGIN, false);

        mainActivityViewModel.setFragmentHiddenForLogin(fragmentHiddenForLogin);

        // A missing status is recomputed from the current connectivity in the following lines.
        lastCheckedConnectivityStatus = (SimcardLoginUtil.Status) savedInstanceState
                .getSerializable(KEY_LAST_CHECKED_CONNECTIVITY_STATUS);

        if (lastCheckedConnectivityStatus == null) {
            lastCheckedConnectivityStatus = SimcardLoginUtil.getConnectivityStatus(this);
        }

        Log.i("MainActivity", "restoreFromSavedInstanceState ... restoring login state");
        // If the restored loginInProgress is true, this call returns at once because of the guard
        // in startLoginProcess, and no new login task starts.
        startLoginProcess(TbsLoginModel.Mode.FIRST_LOGIN);

        // was login process completely done?
        if (!SessionManager.hasInstance()) {
            // NO -> reset app content
            Log.i("MainActivity", "Doing prepareForRestart ...");
            // Without a session instance, the app is prepared for restart and preloading starts
            // again with content removal.
            LogoutUtils.prepareForRestart();
            // Restart app with reloading ui for restored fragments
            startPreloadingAppContent(true);
        }
    }

    /**
     *
     * Methods for content fragment navigation.
     *
     */

    /**
     * Called from each {@link MenuContentFragment} when it was resumed. This allows the activity to
     * update specific states to harmonize with the visible content fragment.
     *
     * @param fragment Fragment that has been resumed.
     */
    @Override
    public void onFragmentResumed(final MenuContentFragment fragment) {

        // Every MenuContentFragment reports here when resumed, so the selected tab, error message
        // mode and header always follow the visible fragment.
        MainActivityViewModel.TabbarState relatedTab = fragment.getRelatedTab();
        mainActivityViewModel.selectTab(relatedTab);

        // Each fragment decides whether backend errors may be shown while it is visible.
        if (fragment.errorMessagesEnabled) {
            mainActivityViewModel.enableErrorMessages();
        } else {
            mainActivityViewModel.disableErrorMessages();
        }

        boolean isSubFragment = fragment.isSubFragment();
        boolean isStandalone = fragment.isStandAloneFragment();
        boolean isClosableFragment = fragment.isClosableFragment();
        boolean isShareButtonEnabled = fragment.isShareButtonEnabled();
        // Must be assigned before adjustMenu, which reads activeHelpContext to choose between the
        // help button and the close button.
        activeHelpContext = fragment.getHelpContext();
        String title = fragment.getFragmentTitle();

        // adjustMenu runs with all values read from the fragment first. Its null-title check keeps
        // the previous title when a fragment returns none.
        mainActivityViewModel.isTitleHeaderVisible.set(fragment.showTitleHeader());
        adjustMenu(isSubFragment, isStandalone, isShareButtonEnabled, isClosableFragment, title);

        mainActivityViewModel.currentMenuContentFragmentTitle = fragment.getFragmentTitle();
        mainActivityViewModel.currentMenuContentFragmentType = fragment.getRelatedTab();

        // Views are hidden rather than removed during login, so they can be shown again without
        // reloading. The visibility is changed only when it differs.
        if (fragment.getView() != null) {
            if (fragmentHiddenForLogin) {
                fragment.getView().setVisibility(View.INVISIBLE);
            } else if (fragment.getView().getVisibility() != View.VISIBLE) {
                fragment.getView().setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     *
     * Event handling with event bus
     *
     */

    public void onEventMainThread(OpenInvoicePdfEvent event) {
        // The viewer intent comes from the PDF downloader, which holds the last downloaded file.
        // LaunchPdfViewerEvent below does the same.
        startActivity(App.getModule().getPdfDownloader().getPdfViewerIntent());
    }

    public void onEventMainThread(LaunchInvoiceEvnPdfEvent event) {
        Toast.makeText(this, "new story: EVN (Pdf)", Toast.LENGTH_SHORT).show();
    }

    public void onEventMainThread(final LaunchPdfViewerEvent event) {
        startActivity(App.getModule().getPdfDownloader().getPdfViewerIntent());
    }

    public void onEventMainThread(CheckInitialDeeplinkRequest event) {
        // Runs the pending deep link action that onResume deferred for a "start" target.
        deepLinkManager.executeAction(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final Bus.UI.HelpContextChanged event) {
        // Events without data leave the current help context unchanged.
        if (event != null && event.getData() != null) {
            activeHelpContext = event.getData();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final AdjustMainMenuEvent event) {
        // Lets code outside onFragmentResumed set the header. The help context is stored first for
        // the same reason as there.
        activeHelpContext = event.helpContext;
        adjustMenu(event.isSubFragment, event.isStandAlone, event.isShareButtonEnabled, event.isClosableFragment,
                event.title);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final AdjustMainMenuTitleEvent event) {
        // The title view may still be null if this event arrives before findAndInitCommonViews has
        // run.
        if (headMenuTitle != null) {
            headMenuTitle.setText(event.title);
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final WebBrowserStartEvent event) {
        // With no internet, a SUPPRESSED_ACTION error is posted and the browser does not start.
        // With checkConnection set, an online file is fetched first, and a failed fetch posts
        // NO_CONNECTION instead of opening the browser.
        if (!NetworkUtils.isInternetAvailable()) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
        } else {
            // In both branches the start point travels as the "start_point" extra, and the result
            // returns under REQUEST_CODE_WEBBROWSER.
            if (event.checkConnection) {
                NetworkUtils.canRetrieveIsOnlineFile(new NetworkUtils.RetrieveOnlineFileInterface() {
                    @Override
                    public void onOnlineFileRetrieved() {
                        // MainActivity.this is required because plain this here is the anonymous
                        // callback.
                        Intent intent = new Intent(MainActivity.this, WebBrowserActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("start_point", event.webBrowserStartPoint);
                        intent.putExtras(b);
                        startActivityForResult(intent, REQUEST_CODE_WEBBROWSER);
                    }

                    @Override
                    public void onNetworkError() {
                        EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.NO_CONNECTION));
                    }
                }, false);
            } else {
                Intent intent = new Intent(this, WebBrowserActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("start_point", event.webBrowserStartPoint);
                intent.putExtras(b);
                startActivityForResult(intent, REQUEST_CODE_WEBBROWSER);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final OpenUrlEvent event) {
        // Opens the URL in the library's web view fragment, not in an external browser.
        WebViewFragment.startWebviewFragment(this, event.url);
    }

    /**
     * Loading fragments on top of the menu content fragments and adding them to the back-stack for
     * e.g. detail views.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchFragmentEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The sticky event is removed above, then the first matching rule wins. A sub-fragment
        // with a non-empty tag goes to the view manager, even if backwardsAnimated is set. A
        // sub-fragment without a tag is pushed, unless backwardsAnimated is set. A backwards
        // animation clears the stack with animation. All other cases replace the root. Example:
        // launchAsSubFragment true, empty tag, backwardsAnimated true leads to
        // loadPreviousFragment.
        if (event.launchAsSubFragment && !TextUtils.isEmpty(event.tag)) {
            magentaServiceViewManager.showNextFragment(event.fragment, true, event.tag);
        } else if (event.launchAsSubFragment && !event.backwardsAnimated) {
            showSubFragment(event.fragment);
        } else if (event.backwardsAnimated) {
            loadPreviousFragment(event.fragment);
        } else {
            loadFragment(event.fragment);
        }
    }

    /**
     * Show 'Insufficient funds' fragment
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(final ShowInsufficientFoundsDialogEvent event) {
        // The affected contract is passed into the fragment.
        showSubFragment(PrepaidInsufficientFundsFragment.newInstance(event.contract));
    }

    /**
     * Loading menu content fragments to view. An event of this type will remove the menu content
     * fragment at fragment content frame not adding it to back-stack.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchContentFragmentEvent event) {
        // Sub-fragments are pushed onto the back stack. Top-level fragments replace the root, and
        // the old cached PDF is deleted.
        if (event.contentFragment.isSubFragment()) {
            showSubFragment(event.contentFragment);
        } else {
            loadFragment(event.contentFragment);
            onMenuContentChanged();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchCurrentCostEvent event) {
        // A fixed-line contract shows the invoice details for the event's invoiceId. Any other
        // contract shows its current costs.
        showSubFragment(ContractUtil.isFixline(event.contract) ? InvoiceDetailsFragment
                .newInstance(event.invoiceId) : CurrentCostFragment.newInstance(event.contract));
    }

    private void showSubFragment(final Fragment fragment) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);

        // With an empty content frame there is nothing to return to, so the fragment becomes the
        // root. It must then be a MenuContentFragment, or the cast throws.
        if (currentFragment == null) {
            loadFragment((MenuContentFragment) fragment);
        } else {
            // Showing a fragment of the same class as the current one replaces it without a new
            // back stack entry. For example, a second contract detail screen replaces the first,
            // and back skips both.
            if (currentFragment.getClass().equals(fragment.getClass())) {
                FragmentUtil.showFragmentWithoutModifyingBackStack(fragment,
                        getSupportFragmentManager());
            } else {

                // A different class is pushed, so back returns to the current fragment.
                FragmentUtil.showFragmentAndAddToBackStack(fragment, getSupportFragmentManager(), true);
            }
        }
    }

    private void showSubFragmentWithTag(final Fragment fragment, String tag) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);

        if (currentFragment == null) {
            loadFragment((MenuContentFragment) fragment);
        } else {
            if (currentFragment.getClass().equals(fragment.getClass())) {
                FragmentUtil.showFragmentWithoutModifyingBackStack(fragment,
                        getSupportFragmentManager());
            } else {

                // Same rules as showSubFragment, but the back stack entry carries a tag, so
                // goBackToFragmentWithTag and findFragmentByTag can locate it later.
                FragmentUtil.showFragmentAndAddToBackStackWithTag(fragment, getSupportFragmentManager(), true, tag);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchContractDetailsEvent event) {
        // Events without a contract are dropped.
        if (event.contract == null)
            return;
        showSubFragment(ContractDetailFragment.newInstance(event.contract, false, true));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchInvoiceDetailFragmentEvent event) {
        showSubFragment(InvoiceDetailsFragment.newInstance(event.document));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchOrdersDetailsEvent event) {
        showSubFragment(OrdersDetailsFragment.newInstance(event.ordersId));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchShopSectionEvent event) {
        // Unlike showSubFragment, this always pushes a new entry, even when a shop fragment is
        // already showing.
        FragmentUtil.showFragmentAndAddToBackStack(ShopFragment.newInstance(event.currentListId),
                getSupportFragmentManager(), true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchPassDetailEvent event) {
        showSubFragment(PassDetailFragment.newInstance(event.contract, event.passCode));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchPassListEvent event) {
        showSubFragment(PassListFragment.newInstance(event.contract.repositoryId));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchVoucherRechargeSelectionFragmentEvent event) {
        // Needs a network. Without one, a NO_NETWORK error is posted and nothing opens.
        if (!NetworkUtils.isInternetAvailable()) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.NO_NETWORK));
            return;
        }
        // The fragment is pushed tagged with its class name, and a second launch adds another
        // tagged entry.
        VoucherRechargeSelectionFragment fragment = VoucherRechargeSelectionFragment.newInstance(event.contract, true, event.fromDeeplink);
        String tag = VoucherRechargeSelectionFragment.class.getName();

        FragmentUtil.showFragmentAndAddToBackStackWithTag(fragment, getSupportFragmentManager(), true, tag);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchDatasnackEvent event) {
        showSubFragment(DataSnackFragment.newInstance(event.contract.repositoryId));
    }

    /**
     * Starts a two-step flow. The model update is tagged with the CHARGE_PREPAID_ONLINE target id,
     * and the UpdateSam3CookiesEvent handler below opens the browser only for an event that
     * carries that same id.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchChargePrepaidOnlineEvent event) {
        // fetch the required cookies before launching the web browser for the top up
        TbsLoginModel.startUpdateViewModels(false, WebBrowserStartPoint.CHARGE_PREPAID_ONLINE.ddsTargetId);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateSam3CookiesEvent event) {
        // An error in the cookie update becomes a backend error event, and the browser is not
        // opened.
        if (event.errorOcurred != null) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(event.errorOcurred));
        } else {
            // Events for any other target id are ignored here. The three strings are the tracking
            // keys passed to the dialog.
            if (WebBrowserStartPoint.CHARGE_PREPAID_ONLINE.ddsTargetId.equals(event.targetId)) {
                ShareUtil.openBrowserWithDialogTracked(this, event.targetUrl, getSupportFragmentManager(),
                        "kundencenter-app.prepaid_zugang", "kundencenter-app.prepaid_zugang.ok",
                        "kundencenter-app.prepaid_zugang.weiter");
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchChargePrepaidEvent eventData) {
        // With a contract, goBack pops the current screen and places the event in
        // VoucherRechargeFragment's static field; otherwise the recharge fragment is pushed.
        if (eventData.contract != null) {
            if (eventData.goBack) {
                getSupportFragmentManager().popBackStack();
                VoucherRechargeFragment.eventData = eventData;
            } else {
                showSubFragment(VoucherRechargeFragment.newInstance(eventData, true));
            }
        } else {
            // Without a contract, an anonymous user gets a placeholder contract, and a named user
            // gets the number selection screen, or a plain pop when goBack is set.
            if (TbsLoginModel.anonymousUserLoggedIn()) {
                // user is logged in without contract -> show charge fragment for contract only cards

                // create a fake contract for preventing the number selection view
                eventData.contract = new ContractType();
                eventData.contract.repositoryId = -99L;

                showSubFragment(VoucherRechargeFragment.newInstance(eventData, true));
            } else {
                // A named user going back without a contract only pops; no event is stored.
                if (eventData.goBack) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    showSubFragment(VoucherRechargeNumberSelectionFragment.newInstance(true));
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchVoucherRechargeInformationFragmentEvent event) {
        showSubFragment(VoucherRechargeInformationFragment.newInstance(true));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchLoginMoreInformationFragmentEvent event) {
        showSubFragment(LoginMoreInformationFragment.newInstance(true));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final Bus.UI.ShowLoginAccountPicker event) {
        // The account picker replaces the root content.
        MenuContentFragment loginInfoFragment = LoginInfoFragment.newInstance();
        loadFragment(loginInfoFragment);
        // Only the enter animation slides up; do_nothing keeps the outgoing screen still.
        overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
    }

    public void onEventMainThread(final LoginToTbsRequestEvent event) {
        // removeStickyEvent returns false when the event was already removed, so a relogin starts
        // at most once per posted event.
        if (!EventBus.getDefault().removeStickyEvent(event)) {
            return;
        }

        // RELOGIN is not a separate case in startLoginProcess, so it ends up in the plain Login
        // call.
        startLogout(TbsLoginModel.Mode.RELOGIN);
    }

    public void onEventMainThread(final ShowServiceOverviewEvent event) {
        // Redirects to the HELP tab through OpenTabEvent.
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.HELP));
    }

    public void onEventMainThread(final Bus.UI.ShowLogoutDialog event) {
        // Only the positive button starts a logout. Cancel just closes the dialog.
        Dialog dialog = new Dialog();

        dialog.setTitleResourceId(R.string.logout_dialog_header);
        dialog.setMessageResourceId(R.string.logout_dialog_message);
        dialog.setPositiveButtonTextResourceId(R.string.logout_dialog_button_logout);
        dialog.setNegativeButtonTextResourceId(R.string.logout_dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                startLogout(TbsLoginModel.Mode.LOGOUT);
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    public void onEventMainThread(final RenewSSOAuthTokenEvent event) {
        // Ignored while another login task runs, because of the guard in startLoginProcess.
        startLoginProcess(TbsLoginModel.Mode.AUTH_TOKEN_RENEWAL);
    }

    public void onEventMainThread(final StartSimUserLoginEvent event) {
        // The flag makes later network changes retry the SIM login automatically; see the
        // CheckNetworkConnectivityEvent handler.
        simDataRequestedByUser = true;

        SimcardLoginModel.doSimcardLogin();

        // Switch to dashboard
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
    }

    public void onEventMainThread(final CheckNetworkConnectivityEvent event) {
        // Acts only when the connectivity type differs from the last one seen. For example, a
        // switch between two types resets the discovery model, while a repeat of the same type
        // returns at once.
        int connectivity = NetworkUtils.getCurrentConnectivityType();

        if (lastConnectivity == connectivity) {
            // nothing changed
            return;
        } else {
            // something changed
            lastConnectivity = connectivity;

            // reset the model for the discovery request so that a new request for this could be
            // started immediately when the network is available
            DiscoveryModel.reset();
        }

        // The SIM retry runs only when: no login is running, the user asked for SIM data, the
        // stored status is not DDS_ERROR or ITS_ERROR, a SIM is present, and the fresh status is
        // OK.
        if (TbsLoginModel.anonymousUserLoggedIn() || loginInProgress) {
            if (!loginInProgress && simDataRequestedByUser
                    && lastCheckedConnectivityStatus != SimcardLoginUtil.Status.DDS_ERROR
                    && lastCheckedConnectivityStatus != SimcardLoginUtil.Status.ITS_ERROR) {
                SimcardLoginUtil.Status status = SimcardLoginUtil.getConnectivityStatus(this);
                boolean simcardUser = SimcardLoginUtil.getSimCardPresence(this);
                if (simcardUser && status == SimcardLoginUtil.Status.OK) {
                    SimcardLoginModel.doSimcardLogin();
                }
            }
        } else {
            // For a named user, a login is retried only while the EmptyFragment placeholder shows
            // and connectivity is OK. Stale errors are cleared first.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
            if (fragment != null && fragment instanceof EmptyFragment) {
                if (SimcardLoginUtil.getConnectivityStatus(this) == SimcardLoginUtil.Status.OK) {
                    mainActivityViewModel.clearErrors();
                    startLoginProcess(TbsLoginModel.Mode.LOGIN);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SimulateHeaderBackPressEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);
        // Takes the shorter header back path, which skips the more menu, ranking prompt and close
        // prompt checks of onBackPressed.
        onHeaderBackButtonPressed();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SimulateBackPressEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);
        // A simulated back press runs the full onBackPressed chain, close prompt included.
        onBackPressed();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RestartPreloadingEvent event) {
        // Resets models, restarts preloading with content removal and reloads the starting
        // fragment. This matches resetAppContent(true) with prepareForRestart added in front.
        LogoutUtils.prepareForRestart();
        this.startPreloadingAppContent(true);

        loadFragment(getStartingFragment());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TerminateAppEvent event) {
        finish();
    }

    public void onEventMainThread(StartRankingEvent event) {
        // The rules model records the ranking before the store page opens.
        RankingPromotionRulesModel.userWillBeRanking();


        PlayStoreLauncherUtil playStoreLauncherUtil = new PlayStoreLauncherUtil(MainActivity.this);
        playStoreLauncherUtil.launchPlayStoreForRanking();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShowGuidedTourEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The static isOpen flag is set before launching, so a second event cannot open another
        // tour. The flags keep the tour out of history and skip the transition.
        if (!GuidedTourActivity.isOpen) {
            GuidedTourActivity.isOpen = true;
            Intent intent = new Intent(this, GuidedTourActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // A negative request code means no result is delivered back, so onActivityResult never
            // sees the tour.
            startActivityForResult(intent, -1);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final OpenExternalBrowserEvent event) {
        // Opens the URL outside the app after a dialog shown through the fragment manager.
        ShareUtil.openBrowserWithDialog(this, event.url, getSupportFragmentManager());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final ShowMagicButtonContact event) {
        // The event's key is passed to the contact screen as a string extra.
        Intent i = new Intent(this, ContactActivity.class);
        i.putExtra("de.meldalio.android.customercenter.contact.contactsString", event.key);
        startActivity(i);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final ShowHintDialogEvent event) {
        // Title, text and button label come from the event. The close action is bound to the close
        // button.
        final HintDialog dialog = new HintDialog(this, R.style.hint_dialog);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.hint_dialog, null);
        dialog.setContentView(dialogView);
        dialog.setText(R.id.dialog_title, event.dialogTitle);
        dialog.setText(R.id.dialog_text, event.dialogText);
        dialog.setText(R.id.close_button, event.closeButton);

        dialog.setCloseAction(R.id.close_button);

        dialog.show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final OpenSystemPowerSettingsEvent event) {
        // The battery saver settings action needs API 22 or higher. On older devices nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent i = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
            // Request code 0 falls into the default branch of onActivityResult, which ignores it.
            startActivityForResult(i, 0);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final AppForegroundedEvent event) {
        // Does nothing before the splash phase has ended. getTimes above 1 marks a later
        // foregrounding: a SIM user's model is only reset, a named user's model is reset and
        // reloaded, and an anonymous user's model is left alone.
        EventBus.getDefault().removeStickyEvent(event);

        if (splashScreenFinished) {
            EventBus.getDefault().removeStickyEvent(event);

            mainActivityViewModel.activateConsumptionsAndCostsCall();
            mainActivityViewModel.activateMessagesCall();
            mainActivityViewModel.activateRecommendationsCall();

            if (event.getTimes() > 1) {
                // search for updates
                if (SimcardLoginModel.simcardUserLoggedIn()) {
                    ConsumptionsAndCostsForSimModel.reset();
                } else if (!TbsLoginModel.anonymousUserLoggedIn()) {
                    ConsumptionsAndCostsModel.reset();
                    ConsumptionsAndCostsModel.startUpdateViewModels();
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final Bus.Backend.Loaded.Discovery event) {
        DiscoveryResult discoveryResult = event.discoveryResult;

        // Of the discovery result, only one boolean property is applied here: the maintenance flag
        // of the ranking promotion rules.
        RankingPromotionRulesModel.setUsabillaInMaintenance(DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.USABILLA_OFF));

    }

    public void onEventMainThread(RequestPhotosharePermissionEvent event) {
        // Runtime permission requests exist from API 23. Below that, no request is made and no
        // update event is posted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MainActivity.REQUEST_CODE_PERMISSION_PHOTOSHARE);
        }
    }

    public void onEventMainThread(ToastEvent event) {
        // A custom layout pinned to the bottom edge and stretched across the width replaces the
        // standard toast look.
        Toast toast = new Toast(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.copy_text_toast, null);

        toast.setView(layout);
        // The 0, 0 offsets keep the toast flush with the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(event.message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final LaunchDeveloperSettingsEvent event) {
        // Opens the preference screen from the service library.
        startActivity(new Intent(this, AppPreferenceActivity.class));
    }

    public void onEventMainThread(ShowCameraViewEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The scan result goes back through the listener carried by the event; see
        // ScanQrCodeDecodedEvent.
        magentaServiceViewManager.showNextLeafFragment(ScanQRCodeFragment.newInstance(event.scanQrCodeListener));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MyServicesOpenSpeedtestDataEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);
        // Pushed with the tag "SpeedtestStart" using the library's custom animation.
        magentaServiceViewManager.showNextFragmentCustomAnimation2(SpeedtestStartFragment.newInstance(), true,
                "SpeedtestStart");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OverlayEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // A null tag means this back stack entry cannot be found by name later.
        magentaServiceViewManager.showNextFragmentCustomAnimation2(event.getFragment(), true, null);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShowOptInEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The opt-in screen replaces the root content and clears the back stack.
        loadFragment(OptInFragment.Companion.newInstance(event.getFirstOptIn()));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchFinalConfigurationEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The tag lets this screen be popped by name.
        magentaServiceViewManager.showNextFragment(FinalConfigurationFragment.newInstance(event.setupType), true,
                "SHOWFINALCONFIGURATION_BACKSTACK_KEY");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchSpeedHomeWifiEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // When currentPageId is 1, the stack is popped synchronously through the entry tagged
        // SPEEDHOMEWIFI_BACKSTACK_KEY before the new page is pushed with that tag, so a restarted
        // flow does not stack a second copy.
        if (event.currentPageId == 1) {
            getSupportFragmentManager().popBackStackImmediate("SPEEDHOMEWIFI_BACKSTACK_KEY", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        magentaServiceViewManager.showNextFragment(SpeedHomeWifiFragment.newInstance(event.currentPageId), true,
                "SPEEDHOMEWIFI_BACKSTACK_KEY");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchMagentaTvBoxEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);
        // Pages of this flow share one tag, so closeMagentaTvBoxSetup can pop the whole flow at
        // once.
        magentaServiceViewManager.showNextFragment(MagentaTvBoxFragment.newInstance(event.currentPageId), true,
                "MAGENTA_TV_BOX_BACKSTACK_KEY");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchLandingPageEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The event's fromDslMenu value is handed to the landing page.
        magentaServiceViewManager.showNextLeafFragment(LandingpageFragment.newInstance(event.fromDslMenu));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartRouterUIEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The FRITZ_BOX device type is configured through an info flash trigger. Every other type
        // opens the router web UI inside the app.
        if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {
            // track start of FritzBox web configuration
            EventBus.getDefault().post(new FritzWebConfigurationStartedEvent());

            // show info flash to start web configuration
            EventBus.getDefault().post(TriggerEvent.fritzWebConfiguration);
        } else {
            // track start of router web configuration
            EventBus.getDefault().post(new RouterGUIStartedEvent());

            // start router GUI on configuration site
            String started_url;
            // The router's own IP address is used only when a router model is known and the
            // address is not empty. Otherwise a fixed host name is used.
            if (SetupManager.getInstance().getRouterManager().getRouterModel() != null &&
                    !TextUtils.isEmpty(SetupManager.getInstance().getRouterManager().getRouterIPAddress())) {
                started_url = SetupManager.getInstance().getRouterManager().getRouterIPAddress();
            } else {
                started_url = "speedport.ip";
            }

            // The transport type is switched to Wi-Fi before the UI starts.
            SetupManager.getInstance().changeTransportTypeToWifi();
            magentaServiceViewManager.startRouterUI(started_url);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartRouterUIFlowEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The UNKNOWN page id means "return", so the view manager goes back instead of showing a
        // new page.
        if (event.currentPageId == SetupPage.EID.UNKNOWN.getId()) {
            magentaServiceViewManager.showFromBackstack();
        } else {
            magentaServiceViewManager.showNextLeafFragment(RouterUIFragment.newInstance(event.currentPageId));
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CancelSpeedHomeWifiSetupEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Finish tracks the cancellation and returns to a fresh DSL menu with the back stack
        // cleared. Cancel leaves the setup as it is.
        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.close_speed_home_wifi_setup_process_dialog_title);
        dialog.setMessageResourceId(R.string.close_speed_home_wifi_setup_process_dialog_description);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_finish);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.abbruch", SetupManager.getInstance().getCancelMeshSetupTrackingParams());
                loadPreviousFragment(DslMenuFragment.newInstance());
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CancelMagentaTvBoxSetupEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // With showPopup the user must confirm, and confirming always tracks. Without it the flow
        // closes at once and tracks only if the event asks.
        if (event.showPopup) {
            Dialog dialog = new Dialog();
            dialog.setTitleResourceId(R.string.close_magenta_tv_box_setup_process_dialog_title);
            dialog.setMessageResourceId(R.string.close_magenta_tv_box_setup_process_dialog_description);
            dialog.setPositiveButtonTextResourceId(R.string.dialog_button_finish);
            dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
            dialog.setDialogActionListener(new DialogActionListener() {

                @Override
                public void onPositiveButton() {
                    closeMagentaTvBoxSetup(true);
                }
            });
            DialogModel.INSTANCE.showDialog(dialog);
        } else {
            closeMagentaTvBoxSetup(event.trackEvent);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CancelRouterSetupEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.close_router_setup_process_dialog_title);
        dialog.setMessageResourceId(R.string.close_router_setup_process_dialog_description);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_finish);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        // Same confirm pattern as the mesh setup, with router tracking parameters.
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.abbruch", SetupManager.getInstance().getCancelRouterSetupTrackingParams());
                loadPreviousFragment(DslMenuFragment.newInstance());
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    public void onEventMainThread(ClearRouterPasswordEvent event) {
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CheckRouterDataEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.check_router_data_title);
        dialog.setMessageResourceId(R.string.check_router_data_description);
        // The user must choose a button. Next posts a sticky StartRouterUIEvent, which the handler
        // above consumes; Cancel returns to the previous wizard screen.
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.common_next);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                EventBus.getDefault().postSticky(new StartRouterUIEvent());
            }

            @Override
            public void onNegativeButton() {
                magentaServiceViewManager.showFromBackstack();
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CopyRouterPasswordEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // fromSetup selects the setup-specific title and text resources.
        String title = getString(event.fromSetup ? R.string.setup_copy_router_password_dialog_title
                : R.string.copy_router_password_dialog_title);
        String message = getString(event.fromSetup ? R.string.setup_copy_router_password_dialog_description
                : R.string.copy_router_password_dialog_description);

        Dialog dialog = new Dialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_ok);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_no);
        // Both buttons continue to the router UI; only OK copies the password to the clipboard
        // first.
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                SetupManager.getInstance().copyPasswordToClipboard();
                EventBus.getDefault().postSticky(new StartRouterUIEvent());
            }

            @Override
            public void onNegativeButton() {
                EventBus.getDefault().postSticky(new StartRouterUIEvent());
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartDigitalAssistantEvent event) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dias.start");
        // Tracked first, then the assistant replaces the root content with the event passed in.
        loadFragment(DiasFragment.newInstance(event));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShowFromBackstackEvent event) {
        // Non-sticky, so nothing is removed before going back.
        magentaServiceViewManager.showFromBackstack();
    }

    public void onEventMainThread(RequestScanQRCodePermissionEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // On API 23 and higher, the camera permission is requested under the QR code request code.
        // The answer comes back as ScanQrCodePermissionUpdateEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_SCAN_QRCODE);
        }
    }

    public void onEventMainThread(LaunchWifiListPermissionActivityEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // API 29 and higher need fine location, earlier versions coarse location. A granted
        // permission goes straight to checkWifiListPermission. Otherwise PermissionRequestActivity
        // asks, and its result comes back through onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionUtil.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                checkWifiListPermission(true);
            } else {
                // The permission name travels as the "requested_permission" extra.
                Intent intent = new Intent(this, PermissionRequestActivity.class);
                intent.putExtra("requested_permission", Manifest.permission.ACCESS_FINE_LOCATION);
                startActivityForResult(intent, REQUEST_CODE_PERMISSION_WIFI_LIST);
            }
        } else {
            if (PermissionUtil.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                checkWifiListPermission(true);
            } else {
                Intent intent = new Intent(this, PermissionRequestActivity.class);
                intent.putExtra("requested_permission", Manifest.permission.ACCESS_COARSE_LOCATION);
                startActivityForResult(intent, REQUEST_CODE_PERMISSION_WIFI_LIST);
            }
        }
    }

    /**
     * Resolves to a WifiListPermissionUpdateEvent. Denied posts false. Granted with the location
     * service off, on API 23 or higher, opens the location settings first, and the event follows
     * 300 ms after returning. Otherwise true is posted right away.
     */
    public void checkWifiListPermission(boolean granted) {
        if (!granted) {
            EventBus.getDefault().post(new WifiListPermissionUpdateEvent(false));

        } else {


            // On API 23 and higher a granted permission alone is not enough; the location service
            // must also be on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.isLocationServiceEnabled()) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
            } else {
                EventBus.getDefault().post(new WifiListPermissionUpdateEvent(true));

            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(InstallPdfViewerEvent event) {
        // The store search URL comes from AppProperties and opens in any activity that handles
        // ACTION_VIEW.
        Uri uri = Uri.parse(AppProperties.getInstance().getUrlGoogleStoreSearchPdfViewer());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterSetupEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Same UNKNOWN-page rule as StartRouterUIFlowEvent.
        if (event.currentPageId == SetupPage.EID.UNKNOWN.getId()) {
            magentaServiceViewManager.showFromBackstack();
        } else {
            magentaServiceViewManager.showNextLeafFragment(RouterConfigurationFragment.newInstance(event.currentPageId));
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterSearchEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        if (event.currentPageId == SetupPage.EID.UNKNOWN.getId()) {
            magentaServiceViewManager.showFromBackstack();
        } else {
            // The four-argument factory is used only when QR code content is present. Both
            // variants are pushed with the search tag, which RouterPasswordTestedEvent pops later.
            magentaServiceViewManager
                    .showNextFragment(
                            event.qrCodeContent != null ? RouterSearchFragment.newInstance(
                                    event.routerPasswordTestedListener, event.currentPageId, event.searchContext,
                                    event.qrCodeContent) : RouterSearchFragment.newInstance(
                                    event.routerPasswordTestedListener, event.currentPageId, event.searchContext),
                            true, "ROUTERSEARCH_BACKSTACK_KEY");
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterHomenetworkEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Whether the home network page starts searching right away is set by the event.
        magentaServiceViewManager.showNextLeafFragment(RouterHomenetworkFragment.newInstance(event.startSearching));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchFritzWebConfigurationEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.start_fritzbox_webview_dialog_title);
        dialog.setMessageResourceId(R.string.start_fritzbox_webview_dialog_description);
        // The user must choose a button. Next switches to Wi-Fi before the same tracking and
        // trigger as StartRouterUIEvent.
        dialog.setDismissable(false);
        dialog.setPositiveButtonTextResourceId(R.string.common_next);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        dialog.setDialogActionListener(new DialogActionListener() {

            @Override
            public void onPositiveButton() {
                // use WLAN for the web configuration
                SetupManager.getInstance().changeTransportTypeToWifi();
                // track start of FritzBox web configuration
                EventBus.getDefault().post(new FritzWebConfigurationStartedEvent());

                // show info flash to start web configuration
                EventBus.getDefault().post(TriggerEvent.fritzWebConfiguration);
            }

            @Override
            public void onNegativeButton() {
                // track abort of router configuration
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.abbruch",
                        SetupManager.getInstance().getCancelRouterSetupTrackingParams());

                // Cancel tracks a router cancellation and goes back one wizard step.
                magentaServiceViewManager.showFromBackstack();
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterUpdateFunctionEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Tagged so that RouterUpdatedEvent can pop it with everything above it.
        magentaServiceViewManager.showNextFragment(RouterUpdateFunctionFragment.newInstance(
                event.routerUpdatedListener, event.currentPageId), true, "ROUTERUPDATE_BACKSTACK_KEY");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterUpdateEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The update page for the event's page id is shown as a leaf fragment.
        magentaServiceViewManager.showNextLeafFragment(RouterUpdateFragment.newInstance(event.currentPageId));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchTroubleshootingMenuEvent event) {
        this.showTroubleshootingMenu(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchDslMenuEvent event) {
        this.showDSLMenu(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchMoreMenuItemEvent event) {
        // The more tab's item screen replaces the root content and clears the back stack.
        MenuContentFragment tabbarMoreFragment = TabbarMoreFragment.newInstance(event);
        loadFragment(tabbarMoreFragment);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RelaunchDslMenuEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The DSL menu is recreated with a cleared back stack and a backwards animation.
        loadPreviousFragment(DslMenuFragment.newInstance());
    }

    public void showDSLMenu(LaunchDslMenuEvent event) {
        // First pops back to an existing menu tagged with its class name. If one is found, the
        // passed event is not applied. Only when none exists is a new menu pushed, built from the
        // event or from a default event if the event is null.
        FragmentUtil.goBackToFragmentWithTag(DslMenuFragment.class.getName(), getSupportFragmentManager(), false);
        Fragment menuFragment = getSupportFragmentManager().findFragmentByTag(DslMenuFragment.class.getName());

        // Pushed through showSubFragmentWithTag, so the next call can find it by tag.
        if (menuFragment == null && event != null) {
            showSubFragmentWithTag(DslMenuFragment.newInstance(event), DslMenuFragment.class.getName());
        } else if (menuFragment == null) {
            showSubFragmentWithTag(DslMenuFragment.newInstance(new LaunchDslMenuEvent()), DslMenuFragment.class.getName());
        }
    }

    public void showTroubleshootingMenu(LaunchTroubleshootingMenuEvent event) {
        // Same pattern as showDSLMenu, keyed by the troubleshooting menu's class name.
        FragmentUtil.goBackToFragmentWithTag(TroubleshootingMenuFragment.class.getName(), getSupportFragmentManager(), false);

        Fragment troubleshootingFragment = getSupportFragmentManager().findFragmentByTag(TroubleshootingMenuFragment.class.getName());
        if (troubleshootingFragment == null && event != null) {
            showSubFragmentWithTag(TroubleshootingMenuFragment.newInstance(event), TroubleshootingMenuFragment.class.getName());
        } else if (troubleshootingFragment == null) {
            showSubFragmentWithTag(TroubleshootingMenuFragment.newInstance(new LaunchTroubleshootingMenuEvent()), TroubleshootingMenuFragment.class.getName());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ScanQrCodeDecodedEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The decoded content goes directly to the listener carried in the event.
        event.scanQrCodeListener.onQRCodeDecoded(event.qrCodeContent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final RouterPasswordTestedEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Pops the router search pages including the tagged entry.
        getSupportFragmentManager().popBackStack("ROUTERSEARCH_BACKSTACK_KEY",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // popBackStack is asynchronous; running pending transactions now completes the pop before
        // the listener runs.
        getSupportFragmentManager().executePendingTransactions();

        event.passwordTestedListener.onRouterPasswordTested();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RouterUpdatedEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Same synchronous pop as after the password test, this time for the update flow's tag.
        getSupportFragmentManager().popBackStack("ROUTERUPDATE_BACKSTACK_KEY",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().executePendingTransactions();

        event.routerUpdatedListener.onRouterUpdated();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LaunchRouterCabelingEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The finish page, checklist id and step are passed on to the cabling page.
        magentaServiceViewManager.showNextLeafFragment(RouterCabelingFragment.newInstance(event.finishPageId,
                event.checklistId, event.checklistStep));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(StartWlanFlowEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // The WLAN flow opens at the page id the event names.
        magentaServiceViewManager.showNextLeafFragment(WlanFlowFragment.newInstance(event.currentPageId));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SaveSetupItemEvent event) {
        // remove the sticky event
        EventBus.getDefault().removeStickyEvent(event);

        // Device type items choose the device and start its flow. Any other item stores its value
        // and then shows the router configuration page for the item's flowId. For example, a
        // CONNECTION item mapped to FIBER is tracked, stored, and then that page opens.
        if (SetupItem.Type.getType(event.item.type) == SetupItem.Type.DEVICE_TYPE) {

            SetupItem.DeviceType deviceType = SetupItem.DeviceType.getDeviceType(event.item.id);
            SetupManager.getInstance().setDeviceType(deviceType);

            // Each device type has its own tracking key. The two flows with tags are pushed with
            // those tags; all others show the router configuration page.
            switch (deviceType) {
                case FRITZ_BOX:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.auswahl.fritzbox");
                    magentaServiceViewManager.showNextLeafFragment(RouterConfigurationFragment.newInstance(event.item.flowId));
                    break;
                case SPEED_HOME_WIFI:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.auswahl.speed_home_wifi");
                    // This device type always starts on the ACTIVATE_WIFI page, whatever the
                    // item's flowId.
                    magentaServiceViewManager.showNextFragment(SpeedHomeWifiFragment.newInstance(SpeedHomePage.EID.ACTIVATE_WIFI.getId()), true, "SPEEDHOMEWIFI_BACKSTACK_KEY");
                    break;
                case SPEEDPORT_PRO:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.auswahl.speedport_pro");
                    magentaServiceViewManager.showNextLeafFragment(RouterConfigurationFragment.newInstance(event.item.flowId));
                    break;
                case MAGENTA_TV_BOX:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mrg5");
                    magentaServiceViewManager.showNextFragment(MagentaTvBoxFragment.newInstance(event.item.flowId), true, "MAGENTA_TV_BOX_BACKSTACK_KEY");
                    break;
                case MAGENTA_TV_BOX_PLAY:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.mrg5-play");
                    magentaServiceViewManager.showNextFragment(MagentaTvBoxFragment.newInstance(event.item.flowId), true, "MAGENTA_TV_BOX_BACKSTACK_KEY");
                    break;
                // Device types without their own case fall back to this tracking key and the
                // configuration page.
                default:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.auswahl.speedport");
                    magentaServiceViewManager.showNextLeafFragment(RouterConfigurationFragment.newInstance(event.item.flowId));
                    break;
            }
        } else {
            // Only TARIF and CONNECTION items store a value. Other item types go straight to the
            // configuration page below.
            switch (SetupItem.Type.getType(event.item.type)) {
                case TARIF:
                    SetupItem.Tarif tarif = SetupItem.Tarif.getTarif(event.item.id);
                    if (tarif == SetupItem.Tarif.MAGENTA_ZUHAUSE) {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.tarif.mz");
                    } else if (tarif == SetupItem.Tarif.ZUHAUSE_SURF) {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.tarif.mz_surf");
                    }
                    SetupManager.getInstance().setTarif(tarif);
                    break;
                case CONNECTION:
                    SetupItem.Connection connection = SetupItem.Connection.getConnection(event.item.id);
                    if (connection == SetupItem.Connection.FIBER) {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.technik.fiber");
                    } else if (connection == SetupItem.Connection.DSL) {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.technik.vdsl");
                    }
                    SetupManager.getInstance().setConnection(connection);
                    break;
            }

            // Runs after every non-device item, including tariff and connection choices.
            magentaServiceViewManager.showNextLeafFragment(RouterConfigurationFragment.newInstance(event.item.flowId));
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MyServicesOpenCallForwardingEvent event) {
        // The tracking key depends on whether the call came from the DSL troubleshooting menu.
        String trackingEvent = event.fromDslMenu ? "kundencenter-app.meineservices.hilfe_bei_stoerung.anrufweiterleitung" :
                "kundencenter-app.meineservices.anrufweiterleitung";
        App.getModule().getTrackingManager().trackEvent(trackingEvent);
        // skipContractSelection goes straight to number selection for the event's contract.
        // Otherwise the contract picker opens first.
        if (event.skipContractSelection) {
            FragmentUtil.showFragmentAndAddToBackStack(
                    CallForwardingChooseNumberFragment.newInstance(event.contract, true), getSupportFragmentManager(), true);
        } else {
            FragmentUtil.showFragmentAndAddToBackStack(CallForwardingFragment.newInstance(true),
                    getSupportFragmentManager(), true);
        }
    }

    private AnimationSet getHideSplashscreenLayerAnimSet(int durationMillis, int slideDistance) {
        AnimationSet animSet = new AnimationSet(false);

        // fading
        Animation animLayerFading = new AlphaAnimation(1f, 0f);
        animLayerFading.setDuration(durationMillis);
        animLayerFading.setInterpolator(new AccelerateInterpolator());
        animSet.addAnimation(animLayerFading);
        // slide horizontal
        Animation animLayerSlideHorizontal = new TranslateAnimation(0f, slideDistance, 0f, 0f);
        animLayerSlideHorizontal.setDuration(durationMillis);
        animLayerSlideHorizontal.setInterpolator(new AccelerateInterpolator());
        animSet.addAnimation(animLayerSlideHorizontal);

        return animSet;
    }

    private AnimationSet getHideSplashscreenAnimSet(int durationMillis, int startDelayMillis) {
        AnimationSet animSet = new AnimationSet(false);

        // fading
        Animation animSplashscreenFading = new AlphaAnimation(1f, 0f);
        animSplashscreenFading.setDuration(durationMillis);
        animSplashscreenFading.setStartOffset(startDelayMillis);
        animSplashscreenFading.setInterpolator(new DecelerateInterpolator());
        animSet.addAnimation(animSplashscreenFading);

        return animSet;
    }

    private AnimationSet getShowContentAnimSet(int durationMillis, int startDelayMillis) {
        AnimationSet animSet = new AnimationSet(false);

        // fading
        Animation animContentFading = new AlphaAnimation(0f, 1f);
        animContentFading.setDuration(durationMillis);
        animContentFading.setStartOffset(startDelayMillis);
        animContentFading.setInterpolator(new DecelerateInterpolator());
        animSet.addAnimation(animContentFading);

        return animSet;
    }

    /**
     * A shorter back path than onBackPressed: only the view model may consume the press, and after
     * that the platform back handling runs directly.
     */
    private void onHeaderBackButtonPressed() {

        // check if the mainActivityViewModel is performing the back operation for dedicated
        // contentViewModels representing different fragments
        Fragment currentContentFragment = getSupportFragmentManager().findFragmentById(
                R.id.fragment_content_frame);


        // Returns when the view model reports that it handled the press.
        if (mainActivityViewModel.onBackPressed()) {
            return;
        }

        // Calls the superclass back handling, skipping this class's own onBackPressed checks.
        super.onBackPressed();

    }

    /**
     *
     * Initialize specific views for the common activity, which are not related to the content
     * fragments. This includes the header menu.
     *
     */
    private void findAndInitCommonViews() {

        // header title
        headMenuTitle = (TextView) findViewById(R.id.main_activity_head_menu_title);
        // common head menu buttons
        headMenuButtonHelp = (ImageView) findViewById(R.id.main_activity_head_menu_button_help);
        // All four buttons must exist in main_activity; a missing ID would make the
        // setOnClickListener calls below throw.
        headMenuButtonBack = (ImageView) findViewById(R.id.main_activity_head_menu_button_back);
        headMenuButtonClose = (ImageView) findViewById(R.id.main_activity_head_menu_button_close);
        headMenuButtonShare = (ImageView) findViewById(R.id.main_activity_head_menu_button_share);
        // set button listeners
        HeadMenuButtonClickListener headMenuButtonClickListener = new HeadMenuButtonClickListener();
        // One listener serves all four buttons and tells them apart by view identity.
        headMenuButtonHelp.setOnClickListener(headMenuButtonClickListener);
        headMenuButtonBack.setOnClickListener(headMenuButtonClickListener);
        headMenuButtonClose.setOnClickListener(headMenuButtonClickListener);
        headMenuButtonShare.setOnClickListener(headMenuButtonClickListener);

    }

    /**
     * Sets header buttons from fragment flags. The back button shows only for a sub-fragment that
     * is not standalone. The help button shows whenever activeHelpContext is not NONE, and the
     * close button then stays hidden. Example: sub-fragment, not standalone, closable, no help
     * context, no share: back and close show, help and share hide, and the title margin uses
     * bu2_75.
     */
    private void adjustMenu(boolean isSubFragment, boolean isStandAlone, boolean isShareButtonEnabled,
                            boolean isClosableFragment, String title) {

        // adjust menu header buttons
        if (isStandAlone) {
            // Standalone fragments never show the back button, even when they are sub-fragments.
            headMenuButtonBack.setVisibility(View.GONE);
        } else {
            if (isSubFragment) {
                headMenuButtonBack.setVisibility(View.VISIBLE);
            } else {
                headMenuButtonBack.setVisibility(View.GONE);
            }
        }
        // Help and close share a slot: close can only appear without a help context.
        if (activeHelpContext == HelpContext.NONE) {
            headMenuButtonHelp.setVisibility(View.GONE);
            headMenuButtonClose.setVisibility(isClosableFragment ? View.VISIBLE : View.GONE);
        } else {
            headMenuButtonClose.setVisibility(View.GONE);
            headMenuButtonHelp.setVisibility(View.VISIBLE);
        }
        // Share shows only when the fragment enables it.
        headMenuButtonShare.setVisibility(isShareButtonEnabled ? View.VISIBLE : View.GONE);

        // Set margin of title in menu
        int titleMargin = isShareButtonEnabled ? (int) (getResources().getDimension(R.dimen.Telekom_BU5))
                : (int) (getResources().getDimension(R.dimen.bu2_75));
        // With share enabled, the title gets the wider margin on both sides, so it stays clear of
        // the buttons.
        RelativeLayout.LayoutParams headMenuTitleLayoutParams = (RelativeLayout.LayoutParams) headMenuTitle.getLayoutParams();
        headMenuTitleLayoutParams.setMargins(titleMargin, 0, titleMargin, 0);
        headMenuTitle.setLayoutParams(headMenuTitleLayoutParams);

        // A null title keeps whatever text the header already shows.
        if (title != null) {
            headMenuTitle.setText(title);
        }

        headMenuHelpButtonsEnabled.set(true);
    }

    /**
     *
     * Class and methods to implement the header menu functionality.
     *
     */
    private class HeadMenuButtonClickListener implements View.OnClickListener {

        /**
         * The keyboard is hidden first. Help and back are handled whatever the content fragment
         * is. Close and share need a MenuContentFragment and do nothing otherwise.
         */
        @Override
        public void onClick(View view) {

            // hide the keyboard on every header button action
            UiUtils.hideKeyboard((Activity) view.getContext(), true);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);

            MenuContentFragment contentFragment = null;
            if (fragment instanceof MenuContentFragment) {
                contentFragment = (MenuContentFragment) fragment;
            }

            // Help opens context help for the current activeHelpContext.
            if (view == headMenuButtonHelp) {
                startContextHelp();
            } else if (view == headMenuButtonBack) {

                // Back first goes to the content fragment, and the header back path runs only if
                // the fragment is missing or declines.
                if (null == contentFragment || !contentFragment.onBackPressed()) {
                    onHeaderBackButtonPressed();
                }
            }

            // Without a MenuContentFragment, the close and share buttons do nothing.
            if (null == contentFragment) {
                return;
            } else if (view == headMenuButtonClose) {
                // If the fragment does not handle close itself, the view manager goes back through
                // its stack.
                if (!contentFragment.onClosePressed()) {
                    magentaServiceViewManager.showFromBackstack();
                }

            } else if (view == headMenuButtonShare) {
                // Share is always delegated to the fragment.
                contentFragment.onSharedButtonClicked();
            }
        }
    }

    /**
     * Pops the whole TV box flow at once, since all its pages share one tag. When no entry with
     * that tag exists, the pop returns false and the START tab opens instead.
     */
    private void closeMagentaTvBoxSetup(boolean trackEvent) {
        if (trackEvent) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.tvbox.abbruch",
                    SetupManager.getInstance().getCancelMagentaTvBoxSetupTrackingParams());
        }

        // popBackStackImmediate finishes synchronously and reports whether an entry with the tag
        // was found.
        boolean wasPopBackToMagentaTvFlowStart = getSupportFragmentManager().popBackStackImmediate(
                "MAGENTA_TV_BOX_BACKSTACK_KEY", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (!wasPopBackToMagentaTvFlowStart) {
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        }
    }

    /**
     * Same as loadFragment, except that the back stack is cleared with an animation.
     */
    private void loadPreviousFragment(MenuContentFragment fragment) {
        if (mainActivityViewModel != null) {
            mainActivityViewModel.isTitleHeaderVisible.set(fragment.showTitleHeader());
        }

        // The header visibility is set before the transaction, so the header already matches when
        // the fragment appears.
        FragmentUtil.showFragmentAndClearBackStackAnimated(fragment, getSupportFragmentManager());
    }

    /**
     * Replaces the root content and empties the back stack. Every tab switch and content reset
     * ends here.
     */
    private void loadFragment(MenuContentFragment fragment) {
        if (mainActivityViewModel != null) {
            mainActivityViewModel.isTitleHeaderVisible.set(fragment.showTitleHeader());
        }

        FragmentUtil.showFragmentAndClearBackStack(fragment, getSupportFragmentManager());
    }

    /**
     * Binds six included layouts to the shared view model, or to its dialog sub-model for the
     * dialog window. A touch on the close prompt hides it early.
     */
    private void setupDataBinding() {
        View mainActivityCloseDialogWidget = findViewById(R.id.mainActivityCloseDialog);

        MainActivityContentBinding mainActivityContentBinding =
                DataBindingUtil.bind(findViewById(R.id.main_activity_content));
        MainActivityDialogWindowBinding mainActivityDialogWindowBinding =
                DataBindingUtil.bind(findViewById(R.id.main_activity_dialog_window));
        MainActivityRankingPromotionWindowBinding mainActivityRankingPromotionWindowBinding =
                DataBindingUtil.bind(findViewById(R.id.main_activity_ranking_promotion_window));
        MainActivityLoadingScreenBinding mainActivityLoadingScreenBinding =
                DataBindingUtil.bind(findViewById(R.id.main_activity_loading_screen));
        MainActivityGeneralMaintenanceBinding mainActivityGeneralMaintenanceBinding =
                DataBindingUtil.bind(findViewById(R.id.main_activity_general_maintenance));

        MainActivityCloseDialogBinding mainActivityCloseDialogBinding =
                DataBindingUtil.bind(mainActivityCloseDialogWidget);


        // The model is created only once per process lifetime of the static field, so a recreated
        // activity reuses it.
        if (mainActivityViewModel == null)
            mainActivityViewModel = new MainActivityViewModel(this);

        // The bind calls above must not return null here, so each included layout must be a data
        // binding layout.
        mainActivityContentBinding.setViewModel(mainActivityViewModel);
        mainActivityDialogWindowBinding.setViewModel(mainActivityViewModel.dialogViewModel);
        mainActivityRankingPromotionWindowBinding.setViewModel(mainActivityViewModel);
        // The ranking window's click handler wraps the same view model.
        mainActivityRankingPromotionWindowBinding.setClickHandler(new RankingPromotionClickHandler(mainActivityViewModel));
        mainActivityLoadingScreenBinding.setViewModel(mainActivityViewModel);
        mainActivityGeneralMaintenanceBinding.setViewModel(mainActivityViewModel);
        mainActivityCloseDialogBinding.setViewModel(mainActivityViewModel);

        // touch cancels the auto-closing "press again to close" dialog
        mainActivityCloseDialogWidget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after hiding lets the touch reach other views as well.
                fadeOutCloseDialog();
                // let the event pass on
                return false;
            }
        });

    }

    /**
     * For each tab, the root fragment is replaced only when the current fragment's class differs,
     * so tapping the current tab does not reload it. onMenuContentChanged runs after any tab
     * event, whether or not a fragment was loaded.
     */
    public void onEventMainThread(OpenTabEvent event) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);

        switch (event.tabbarState) {
            case START:
                if (needToChangeFragment(currentFragment, ConsumptionFragment.class)) {
                    loadFragment(ConsumptionFragment.newInstance());
                }
                break;
            case BILL:
                // An anonymous user tapping BILL gets the login info screen in INVOICES mode
                // instead of the invoice list.
                if (needToChangeFragment(currentFragment, InvoiceOverviewFragment.class)) {
                    if (!TbsLoginModel.anonymousUserLoggedIn()) {
                        loadFragment(InvoiceOverviewFragment.newInstance());
                    } else {
                        loadFragment(LoginInfoFragment
                                .newInstance(LoginInfoViewModel.Mode.INVOICES));
                    }
                }
                break;
            case HELP:
                // The HELP tab's root is the library's home list fragment.
                if (needToChangeFragment(currentFragment, HomeListFragment.class)) {
                    loadFragment(HomeListFragment.newInstance());
                }
                break;
            case SHOP:
                if (needToChangeFragment(currentFragment, ShopFragment.class)) {
                    if (currentFragment instanceof ShopFragment) {
                        if (((ShopFragment) currentFragment).isSubFragment()) {
                            loadFragment(ShopFragment.newInstance());
                        }
                    } else {
                        loadFragment(ShopFragment.newInstance());
                    }
                }
                break;
            case MORE:
                // The more tab is created with false passed to its factory.
                if (needToChangeFragment(currentFragment, TabbarMoreFragment.class)) {
                    loadFragment(TabbarMoreFragment.newInstance(false));
                }
                break;
            default:
                break;
        }
        // Deletes the old cached PDF even when no fragment changed.
        onMenuContentChanged();
    }

    /**
     * Compares exact classes, so a subclass counts as a different fragment and triggers a reload.
     */
    private boolean needToChangeFragment(Fragment fragment, Class fragmentClass) {
        if (fragment == null || fragment.getClass() != fragmentClass) {
            return true;
        } else {
            return false;
        }
    }

    private void onMenuContentChanged() {
        // clean cached pdfs if user navigates back to main content
        App.getModule().getPdfDownloader().deleteOldPdfFile();
    }

    /**
     * Launch Modal-HowTo screen
     */
    public void startContextHelp() {
        // Does nothing when there is no help context.
        if (activeHelpContext == null) {
            return;
        }

        // While help content updates, the deep link lookup is skipped and the help activity opens
        // directly.
        boolean updateInProgress = HelpContentModel.isUpdateInProgress();

        App.getModule().getTrackingManager().trackHelpPressed(activeHelpContext);

        // The deep link key is the help context's tag.
        if (!updateInProgress) {
            deepLinkManager.initWithKey(activeHelpContext.getTag());
        }

        // If no update is running and executeAction returns false, the help activity is the
        // fallback. It slides up over the still screen.
        if (updateInProgress || !deepLinkManager.executeAction(this)) {
            ContextSensitiveHelpActivity.intent(this).startForResult(-1);

            // show up animated
            overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
        }
    }

    /**
     *
     * Login methods
     *
     */
    private void startLogout(TbsLoginModel.Mode mode) {
        // The view model prepares for logout first, then the login task runs in the given mode.
        mainActivityViewModel.onStartLogout();
        startLoginProcess(mode);
    }

    private void startLoginProcess(final TbsLoginModel.Mode mode) {
        // A request made while a login is running is dropped, not queued.
        if (loginInProgress) {
            return;
        }

        // The flag is set on this thread before the task starts, so a second request arriving
        // right after is rejected.
        loginInProgress = true;
        // AsyncTask.execute runs the runnable off the main thread on AsyncTask's serial executor.
        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                // FIRST_LOGIN restores a saved login, LOGOUT logs out, and AUTH_TOKEN_RENEWAL
                // renews. Every other mode, LOGIN and RELOGIN included, does a full login.
                switch (mode) {
                    case FIRST_LOGIN:
                        TbsLoginModel.RestoreLoginState();
                        break;
                    case LOGOUT:
                        TbsLoginModel.LogoutByUser();
                        break;
                    case AUTH_TOKEN_RENEWAL:
                        TbsLoginModel.RenewLogin();
                        break;
                    default:
                        TbsLoginModel.Login();
                        break;
                }
            }
        });
    }

    private void startPreloadingAppContent(boolean removeContent) {
        // Passed on to the view model's restart; removeContent decides whether existing content is
        // cleared.
        mainActivityViewModel.restart(removeContent);

    }

    /**
     * Returns an opt-in screen while neither the opt-in has been shown nor a deep link wrapper is
     * held: FIRSTOPTIN gives the first opt-in and UPDATEOPTIN the update. Any other result, or
     * either condition failing, gives ConsumptionFragment.
     */
    private MenuContentFragment getStartingFragment() {
        /* App Optin start */
        StartupUtil startupUtil = new StartupUtil(MainActivity.this);

        // check if new optins should be displayed once again
        if (!OptInFragment.Companion.getAlreadyShownOptInScreen() && !deepLinkManager.hasDeeplinkWrapper()) {
            // Results other than the two listed fall through to the consumption screen.
            switch (StartupUtil.Companion.checkOptin()) {
                case FIRSTOPTIN:
                    return OptInFragment.Companion.newInstance(true);

                case UPDATEOPTIN:
                    return OptInFragment.Companion.newInstance(false);
            }
            /* App Optin end */
        }

        return ConsumptionFragment.newInstance();
    }

    private boolean isStartingFragment(Fragment fragment) {
        // Back on either type skips the "return to start" step in onBackPressed.
        return fragment instanceof ConsumptionFragment || fragment instanceof EmptyFragment;
    }

    /** handles the result of the login process */
    private void onLoginActivityResult(TbsLoginModel.Result result) {
        // The login flags are cleared first for every result, so a new login can start. The view
        // model stops hiding fragments, and error messages come back on.
        loginInProgress = false;
        fragmentHiddenForLogin = false;
        mainActivityViewModel.setFragmentHiddenForLogin(false);

        mainActivityViewModel.enableErrorMessages();

        // Example, SUCCESS_NEW_USER_LOGGED_IN: info flash state is reset and the identifier sent,
        // the user is marked logged in, the repository is cleared, the deep link manager learns
        // that login is done, and content resets to the starting fragment. The executeAction call
        // after the switch then runs any pending deep link.
        switch (result) {
            case LOGGED_OUT_FROM_EXPIRATION:
                // The repository is cleared only if a named session existed, so an expired
                // anonymous session keeps cached data.
                if (userLoggedIn) {
                    App.getModule().getRepository().clear();
                }

                LogoutUtils.prepareForRestart();
                this.resetAppContent(true);

                // Static flags on TbsLoginModel record how the user left. This branch sets the
                // expiration flag, LOGGED_OUT sets the other one.
                TbsLoginModel.userJustLoggedOutFromExpiration = true;
                userLoggedIn = false;
                break;
            case LOGGED_OUT:
                if (userLoggedIn) {
                    App.getModule().getRepository().clear();
                }

                LogoutUtils.prepareForRestart();
                this.resetAppContent(true);

                TbsLoginModel.userJustLoggedOut = true;
                userLoggedIn = false;
                break;
            case SUCCESS_USER_UNCHANGED:
                // The same user is still logged in, so the content is kept.
                userLoggedIn = true;
                break;
            case AUTH_TOKEN_RENEWED:
                EventBus.getDefault().post(new UpdateSSOTokenRenewedEvent(true));
                // A renewal that happens while no named user was recorded is treated as a new
                // login and reloads content.
                if (!userLoggedIn) {
                    userLoggedIn = true;
                    this.resetAppContent(true);
                }
                break;
            case AUTH_TOKEN_NOT_RENEWED:
                // Posted so listeners can react to the failed renewal; the session state here is
                // unchanged.
                EventBus.getDefault().post(new UpdateSSOTokenRenewedEvent(false));
                break;
            case ANONYMOUS_LOGIN:
                // Switching from a named user to anonymous clears the repository and resends the
                // identifier with null; content resets either way.
                if (userLoggedIn) {
                    App.getModule().getRepository().clear();
                    InfoFlashClient.resetState();
                    InfoFlashClient infoFlashClient = new InfoFlashClient();
                    infoFlashClient.sendTALoginIdentifier(this, null);
                }

                // Runs for every anonymous login result, whatever the previous state.
                this.resetAppContent(true);
                userLoggedIn = false;
                break;
            case SUCCESS_NEW_USER_LOGGED_IN:
                InfoFlashClient.resetState();
                InfoFlashClient infoFlashClient = new InfoFlashClient();
                infoFlashClient.sendTALoginIdentifier(this, null);

                userLoggedIn = true;

                // Restart app with reloading ui
                LogoutUtils.prepareForRestart();
                App.getModule().getRepository().clear();
                // Marks the login as done before the content reset and the final executeAction
                // call.
                deepLinkManager.setLoginDone();
                this.resetAppContent(true);
                break;
            case TERMINATE_APP:
                userLoggedIn = false;
                // Data is cleared before the task is removed.
                App.getModule().getRepository().clear();
                finishAndRemoveTask();
                break;
            case LOGIN_CANCELLED:
                userLoggedIn = false;
                // Drops the pending deep link before the final executeAction call, then opens the
                // START tab.
                deepLinkManager.clearDeeplink();

                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
                break;
            case NO_NETWORK_ERROR:
                // Network and general login errors map to two different error codes.
                EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SSO_NETWORK));
                break;
            case ERROR_DURING_LOGIN:
                EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SSO_GENERAL));
                break;
        }

        // Runs after every result, including cancellation and termination.
        deepLinkManager.executeAction(this);
    }

    /**
     *
     * Process the result of the webbrowser.
     *
     */
    private void onWebBrowserActivityResult(int resultCode, Intent data) {
        // Error messages come back on first, since a result arriving from the browser may need to
        // show one.
        mainActivityViewModel.enableErrorMessages();

        // resultCode is used as an index into WebBrowserResult.values(), so the browser activity
        // must return an ordinal of that enum. Result code n selects the constant at index n,
        // counting from 0.
        WebBrowserResult result = WebBrowserResult.values()[resultCode];

        switch (result) {
            case CLOSED_BY_USER:
                resetAppContent(false);
                break;
            case ADD_CONTRACT:
                resetAppContent(false);
                ConsumptionViewModel.showContractsAddedInfoCard = true;
                break;
            case ERROR:
                // The error case needs a non-null data intent carrying an ErrorResponseCode in
                // "error_response_code". It is posted sticky so a later subscriber still receives
                // it.
                Serializable errorResponseCodeSerializable = data
                        .getSerializableExtra("error_response_code");
                BackendCommandErrorEvent backendCommandErrorEvent = new BackendCommandErrorEvent(
                        (ErrorResponseCode) errorResponseCodeSerializable);
                EventBus.getDefault().postSticky(backendCommandErrorEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts preloading, then loads the starting fragment with a cleared back stack. The order
     * matters: models restart before the first screen is created.
     */
    private void resetAppContent(boolean removeContent) {
        // reset activity state by resetting fragments
        this.startPreloadingAppContent(removeContent);

        // load initial fragment
        loadFragment(getStartingFragment());
    }

    /**
     * Schedules the discovery (DDS) request.
     */
    private void scheduleDiscoveryCommand() {
        // A new command object is created and scheduled for each call.
        GetDiscoveryCommand discoveryCommand = new GetDiscoveryCommand();
        discoveryCommand.schedule();
    }

    public void onEventMainThread(final AppAuthAuthRequestEvent event) {
        // The removal guard makes each posted request start at most one authorization.
        if (!EventBus.getDefault().removeStickyEvent(event)) {
            return;
        }

        // Any previous service is disposed before being replaced, so only one is held at a time.
        if (authService != null) {
            authService.dispose();
        }
        authService = new AuthorizationService(this);

        try {
            // ActivityNotFoundException means no activity handles the AppAuth request intent, and
            // the code falls back to the simplified service.
            startActivityForResult(authService.getAuthorizationRequestIntent(event.authRequest),
                    REQUEST_CODE_LOGIN);
        } catch (ActivityNotFoundException e){
            // If the fallback also fails, the user sees the missing browser dialog, and the login
            // is finished as LOGIN_CANCELLED. That clears loginInProgress and opens the START tab.
            try{
                if (simplifiedAuthService != null) {
                    simplifiedAuthService.dispose();
                }
                MmaSimplifiedIntentAuthorizationService simplifiedIntentAuthorizationService =
                        new MmaSimplifiedIntentAuthorizationService(this);
                simplifiedAuthService = simplifiedIntentAuthorizationService;
                startActivityForResult(simplifiedIntentAuthorizationService
                        .getAuthorizationRequestIntent(event.authRequest), REQUEST_CODE_LOGIN);
            } catch (Exception e2) {
                // The dialog is shown first, before the cancellation result resets the screen.
                showNoBrowserDialog();
                onLoginActivityResult(TbsLoginModel.Result.LOGIN_CANCELLED);
            }
        }
    }

    /**
     * Download opens the store page of the browser package named in the call. The abort button has
     * no action.
     */
    private void showNoBrowserDialog() {
        Dialog noBrowserDialog = new Dialog();
        noBrowserDialog.setTitleResourceId(R.string.login_browser_missing_headline);
        noBrowserDialog.setMessageResourceId(R.string.login_browser_missing_text);
        noBrowserDialog.setPositiveButtonTextResourceId(R.string.login_browser_missing_download);
        noBrowserDialog.setNegativeButtonTextResourceId(R.string.login_browser_missing_abort);
        // The local copy is needed because plain this inside the listener refers to the anonymous
        // class.
        MainActivity mainActivity = this;
        noBrowserDialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                MsaLogger.d("download");
                // Only the download button has an action. Abort just closes the dialog.
                AndroidUtil.openAppInPlayStore( "com.android.chrome", mainActivity);
            }
        });
        DialogModel.INSTANCE.showDialog(noBrowserDialog);
    }

    public void onEventMainThread(final LoginResultEvent event) {
        // The removal guard processes each login result at most once, even if the sticky event
        // would be delivered again.
        if (!EventBus.getDefault().removeStickyEvent(event)) {
            return;
        }

        this.onLoginActivityResult(event.result);
    }

    public void onEventMainThread(final InvoiceDetailsErrorEvent event) {

    }

}

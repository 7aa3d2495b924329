/*
 * Receives help-content and navigation events from EventBus on the main thread and turns each into
 * a fragment replacement in the host activity's content frame, an activity launch, a dialog or a
 * follow-up event. A ListElement is resolved to its HelpContent and reposted, so the handler for
 * that object's runtime type picks it up, shows the matching fragment through showNextFragment and
 * reports a tracking event. Three pieces of state are shared: the list object last shown (or set
 * by ContactScope), which feeds the contact screen; the config, loaded lazily, that gates click
 * logging; and one content object held while a permission is requested. The host calls onResume to
 * register on the bus and repost any held object, and onPause to unregister.
 */
package de.meldalio.android.magentaservice.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.BackPressedWlanFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchLandingPageEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.ActionObject;
import de.meldalio.android.customercenter.persistence.db.help.AppObject;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.persistence.db.help.DeepLink;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.customercenter.persistence.db.help.Html;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.persistence.db.help.Pdf;
import de.meldalio.android.customercenter.persistence.db.help.UrlRessource;
import de.meldalio.android.customercenter.persistence.db.help.UrlRessourceBase;
import de.meldalio.android.customercenter.persistence.db.help.Video;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.ui.activities.MainActivity;
import de.meldalio.android.customercenter.ui.activities.PermissionRequestActivity;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.ContactActivity;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.OpenVideoEventParam;
import de.meldalio.android.customercenter.view.dslhilfe.LandingpageFragment;
import de.meldalio.android.customercenter.view.dslhilfe.WlanFlowFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.magentaservice.bean.ActionManager;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.fragment.AbstractHelpMenuContentFragment;
import de.meldalio.android.magentaservice.fragment.AppFragment;
import de.meldalio.android.magentaservice.fragment.HintFragment;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import de.meldalio.android.magentaservice.fragment.ListFragment;
import de.meldalio.android.magentaservice.fragment.PDFFragment;
import de.meldalio.android.magentaservice.fragment.VideoFragment;
import de.meldalio.android.magentaservice.fragment.WebViewFragment;
import de.meldalio.android.magentaservice.fragment.WrappedHtmlFragment;
import de.meldalio.android.magentaservice.fragment.YoutubePlayerFullscreenListener;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.PermissionUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides the "glue logic" for all events be passing it to the non-UI part
 */
public class MagentaServiceViewManager implements YoutubePlayerFullscreenListener {

    /**
     * Back stack names. MAGENTASERVICE_BACKSTACK_KEY is the default name that show and
     * showNextFragment give their entries, and the name showFromBackstack pops;
     * MAGENTA_TV_BOX_BACKSTACK_KEY goes with the TV setup launch event; the others are public for
     * callers.
     */
    public static final String MAGENTASERVICE_BACKSTACK_KEY = "MAGENTASERVICE_BACKSTACK_KEY";
    public static final String SCANQRCODE_BACKSTACK_KEY = "SCANQRCODE_BACKSTACK_KEY";
    public static final String ROUTERSEARCH_BACKSTACK_KEY = "ROUTERSEARCH_BACKSTACK_KEY";
    public static final String SPEEDHOMEWIFI_BACKSTACK_KEY = "SPEEDHOMEWIFI_BACKSTACK_KEY";
    public static final String ROUTERUPDATE_BACKSTACK_KEY = "ROUTERUPDATE_BACKSTACK_KEY";
    public static final String SHOWFINALCONFIGURATION_BACKSTACK_KEY = "SHOWFINALCONFIGURATION_BACKSTACK_KEY";
    public static final String MAGENTA_TV_BOX_BACKSTACK_KEY = "MAGENTA_TV_BOX_BACKSTACK_KEY";

    /**
     * The permission screen is started for a result under this code; the host hands the result
     * code it gets back to onPermissionResult.
     */
    public final static int REQUEST_CODE_PERMISSION = 101;

    /**
     * The context given to getInstance; init uses it for the managers and checks whether it can
     * host fragments.
     */
    private Context context;
    private ActionManager actionManager;

    /**
     * Set only when the context is a FragmentActivity, and null otherwise, so every fragment,
     * dialog and activity-launch path here needs such a context.
     */
    private FragmentActivity activity;

    /**
     * The list last shown by showListObject, or the one set by ContactScope or
     * setCurrentListObjectId; openHelpContact reads its contact data and getCurrentListObjectId
     * reports its id.
     */
    private ListObject currentListObject;

    /**
     * Read only through currentConfig(), which retries the load while it is still null.
     */
    private Config currentConfig;

    //also restored in onResume when returning from PermissionRequestActivity
    private HelpContent contentObjectSavedForPermissonRequest;

    /**
     * Takes a DeepLink first, then performs its action against the activity.
     */
    private DeepLinkManager deepLinkManager;


    /**
     * Private, so instances come only from getInstance.
     */
    private MagentaServiceViewManager(Context context) {
        this.context = context;

        init();
    }

    /**
     * Each call builds a new manager rather than sharing one, so each host keeps its own instance
     * and registers it through onResume.
     */
    public static MagentaServiceViewManager getInstance(Context context) {
        return new MagentaServiceViewManager(context);
    }


    /**
     * Runs once from the constructor; the config read here may still be null, and currentConfig()
     * loads it later.
     */
    private void init() {

        actionManager = ActionManager.getInstance(context);

        deepLinkManager = DeepLinkManager.getInstance(context);

        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) this.context;
        } else {
            Log.w("MagentaServiceViewManag",
                    "Due to Context class " + context.getClass().getSimpleName() +
                            ", the @RootContext FragmentActivity won't be populated");
        }



        currentConfig = new ConfigDaoExtended().getCurrentConfig();
    }

    /** On a first start the manager is built before the start stores the packaged config: it is read once it is there. */
    private Config currentConfig() {
        if (currentConfig == null) {
            currentConfig = new ConfigDaoExtended().getCurrentConfig();
        }
        return currentConfig;
    }

    /**
     * The isRegistered check is needed because EventBus refuses to register the same subscriber
     * twice. Sticky registration delivers at once the last sticky event of each subscribed type.
     * Registering comes before the repost so this same instance receives the held object.
     */
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        handleSavedContentObject();

    }

    /**
     * The held object goes to the handler for its runtime type, for example back to the Pdf
     * handler, which now finds the permission granted. Clearing it after the post makes each held
     * object replay once only.
     */
    private void handleSavedContentObject() {
        //has been stored because of permission request; post it again
        if (contentObjectSavedForPermissonRequest != null) {
            EventBus.getDefault().post(contentObjectSavedForPermissonRequest);
            contentObjectSavedForPermissonRequest = null;
        }
    }

    /**
     * Looks for a fragment in the window's root content view and treats it as a WebViewFragment.
     * If it cannot go back within its own page history, it is removed with a slide-down. Returns
     * true, meaning handled, whenever such a fragment exists, and false so the host handles the
     * back press itself.
     */
    public boolean onBackPressed() {
        WebViewFragment webViewFragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (webViewFragment != null) {
            if (!webViewFragment.onBackPressed()) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                                0, R.anim.slide_out_down)
                        .remove(webViewFragment)
                        .commit();
            }
            return true;

        }
        return false;
    }


    /**
     * Stops event delivery while paused; onResume registers again.
     */
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets the shared animation flag, clears the whole back stack and puts the home list in the
     * content frame as a back stack entry under the default key, so showFromBackstack can later
     * pop to below it. showAnimated adds only an enter animation.
     */
    public void show(boolean showAnimated) {
        fragmentAnimationDisabled = false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A null name with the inclusive flag pops every entry; the pop is queued ahead of the
        // commit below, so the home list lands on an empty stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        //empty out the backstack down to the base fragment

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (showAnimated)
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);


        fragmentTransaction.replace(R.id.fragment_content_frame, new HomeListFragment(), MAGENTASERVICE_BACKSTACK_KEY);
        fragmentTransaction.addToBackStack(MAGENTASERVICE_BACKSTACK_KEY);
        fragmentTransaction.commit();
    }

    /**
     * Pops the default-key entries at once (not queued) so the frame can be inspected right away.
     * Whatever fragment then sits in the frame is cast to MenuContentFragment and reset; when the
     * frame is empty nothing is reset.
     */
    public void showFromBackstack() {
        activity.getSupportFragmentManager().
                popBackStackImmediate(MAGENTASERVICE_BACKSTACK_KEY, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        MenuContentFragment menuContentFragment = (MenuContentFragment)
                (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame));

        if (menuContentFragment != null)
            menuContentFragment.reset();

    }


    /**
     * The action itself always runs through ActionManager; unlike the other content handlers, the
     * tracking event here is sent only when click tracking is enabled.
     */
    public void onEventMainThread(ActionObject actionObject) {
        actionManager.handleAction(actionObject);

        if (currentConfig().getClickTrackingEnabled()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                    .parseParameterArray(
                            "HierarchyNumber", actionObject.getCorrespondingListHierarchyId(),
                            "Title", formatTrackingName(actionObject.getTitle())));

            if (currentConfig().getClickTrackingEnabled())
                MsaLogger.p("[%s][%d]", actionObject.getCorrespondingListHierarchyId(), actionObject.getChildId());
        }
    }

    /**
     * Resolves the tapped list element to its stored help content and posts that back on the bus,
     * where the handler for its runtime type (list, PDF, HTML, app, URL and so on) shows it.
     */
    public void onEventMainThread(ListElement listElement) {
        //resolve template
        HelpContentDatabase db = App.getModule().getHelpContentDatabase();
        HelpContent helpContentObject = db.getObjectByListElement(listElement);

        //send the current object back to the bus
        EventBus.getDefault().post(helpContentObject);
    }



    /**
     * A list reached by an event is always added to the back stack.
     */
    public void onEventMainThread(ListObject listObject) {
        showListObject(listObject, true);
    }

    /**
     * Stores the list before showing it, so the contact screen and getCurrentListObjectId refer to
     * it. A list shown without a back stack entry is built as the first fragment. The tracking
     * event is always sent; only the log line depends on click tracking.
     */
    public void showListObject(ListObject listObject, boolean addToBackStack) {
        currentListObject = listObject;

        showNextFragment(ListFragment.builder().listObject(currentListObject)
                        .firstFragment(!addToBackStack)
                        .build(),
                addToBackStack);

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                .parseParameterArray(
                        "HierarchyNumber", listObject.getCorrespondingListHierarchyId(),
                        "Title", formatTrackingName(listObject.getTitle())));

        if (currentConfig().getClickTrackingEnabled())
            MsaLogger.p("[%s]", listObject.getCorrespondingListHierarchyId());
    }


    /**
     * Online, the video fragment reports fullscreen changes back to this manager; offline, a hint
     * fragment for the video type takes its place. Either way, it is tracked like the other
     * content.
     */
    public void showVideo(Video video, boolean addToBackStack) {
        AbstractHelpMenuContentFragment fragment;
        if (AndroidUtil.isOnline(activity)) {
            fragment = VideoFragment.newInstance(video);
            ((VideoFragment) fragment).setYoutubePlayerFullscreenListener(this);
        } else {
            fragment = HintFragment.builder().objectType(ObjectType.video).build();
        }

        showNextFragment(fragment, addToBackStack);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                .parseParameterArray(
                        "HierarchyNumber", video.getCorrespondingListHierarchyId(),
                        "Title", formatTrackingName(video.getTitle())));
        if (currentConfig().getClickTrackingEnabled())
            MsaLogger.p("[%s]", video.getCorrespondingListHierarchyId());
    }


    /**
     * When the storage permission is missing, the PDF is held and the permission screen started,
     * and this handler returns; onResume posts the held PDF again, and only then is it shown.
     * Offline, a hint fragment replaces the PDF viewer.
     */
    public void onEventMainThread(Pdf pdf) {
        //check permission
        if (requestPermissionIfNecessary(Manifest.permission.WRITE_EXTERNAL_STORAGE, pdf))
            return;

        showNextLeafFragment(AndroidUtil.isOnline(activity) ?
                PDFFragment.newInstance(pdf) :
                HintFragment.builder().objectType(ObjectType.pdf).build());

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                .parseParameterArray(
                        "HierarchyNumber", pdf.getCorrespondingListHierarchyId(),
                        "Title", formatTrackingName(pdf.getTitle())));

        if (currentConfig().getClickTrackingEnabled())
            MsaLogger.p("[%s]", pdf.getCorrespondingListHierarchyId());
    }


    /**
     * A null html posts a default backend error instead of showing anything.
     */
    public void onEventMainThread(Html html) {

        if (html == null) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.DEFAULT));
            return;
        }

        showNextLeafFragment(WrappedHtmlFragment.newInstance(html));


        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                .parseParameterArray(
                        "HierarchyNumber", html.getCorrespondingListHierarchyId(),
                        "Title", formatTrackingName(html.getTitle())));

        if (currentConfig().getClickTrackingEnabled())
            MsaLogger.p("[%s]", html.getCorrespondingListHierarchyId());

    }


    /**
     * The title is compared exactly, so it must be non-null. Two fixed titles start setup flows
     * through events and send no tracking; any other app object gets an app fragment and is
     * tracked.
     */
    public void onEventMainThread(final AppObject appObject) {
        if (appObject.getTitle().equals("Einrichtungsassistent")) {
            EventBus.getDefault().post(new LaunchLandingPageEvent(true));
        } else if (appObject.getTitle().equals("MagentaTV_Einrichtung")) {
            EventBus.getDefault().post(new LaunchFragmentEvent(LandingpageFragment.newInstance(SetupManager.ParamType.unknown, SetupManager.SetupType.magentatv, false), true, MAGENTA_TV_BOX_BACKSTACK_KEY));
        } else {
            showNextLeafFragment(AppFragment.newInstance(appObject));
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                    .parseParameterArray(
                            "HierarchyNumber", appObject.getCorrespondingListHierarchyId(),
                            "Title", formatTrackingName(appObject.getTitle())));

            if (currentConfig().getClickTrackingEnabled())
                MsaLogger.p("[%s]", appObject.getCorrespondingListHierarchyId());
        }
    }


    /**
     * Chooses how a URL opens. With no internet, the main activity shows a suppressed-action
     * error, while other hosts still open the web view fragment. A fixed store-locator URL is
     * handed to the browser start event instead. Otherwise the presentation type decides: system
     * asks for confirmation and then opens the system browser, maximized tries a web SSO target
     * and then falls back to the web view fragment, and all others show the page wrapped in the
     * content frame.
     */
    public void onEventMainThread(final UrlRessource urlType) {

        if (!NetworkUtils.isInternetAvailable()) {
            if (activity instanceof MainActivity) {
                EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
            } else {
                WebViewFragment.startWebviewFragment(activity, urlType);
            }
            return;
        }


        // An exact string match, so a URL that differs in case or by a trailing slash takes the
        // normal path.
        if ("https://storelocator.example".equals(urlType.getUrl())) {
            EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SHOPFINDER));
            return;
        }

        final UrlRessourceBase.UrlPresentationType urlPresentationType = urlType.getUrlPresentationType();

        if (urlPresentationType == UrlRessourceBase.UrlPresentationType.system) {
            Dialog dialog = new Dialog();
            dialog.setTitleResourceId(R.string.external_website_headline);
            dialog.setMessageResourceId(R.string.external_website_text);
            dialog.setPositiveButtonTextResourceId(R.string.general_open);
            dialog.setNegativeButtonTextResourceId(R.string.general_abort);
            // Tracking and opening both happen only when the user confirms; no negative action is
            // set here.
            dialog.setDialogActionListener(new DialogActionListener() {
                @Override
                public void onPositiveButton() {
                    MsaLogger.d("start website");
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                            .parseParameterArray(
                                    "HierarchyNumber", urlType.getCorrespondingListHierarchyId(),
                                    "Title", formatTrackingName(urlType.getTitle())
    
                            )
                    );
                    if (currentConfig().getClickTrackingEnabled())
                        MsaLogger.p("[%s]", urlType.getCorrespondingListHierarchyId());
                    AndroidUtil.openUrlInSystemBrowser(activity, urlType.getUrl());
                }
            });
            DialogModel.INSTANCE.showDialog(dialog);

        } else if (urlPresentationType == UrlRessourceBase.UrlPresentationType.maximized) {
            //In web layer
            if (!handleWebSSO(urlType.getWebSSO())) {
                WebViewFragment.startWebviewFragment(activity, urlType);
            }
        } else { //currently only wrapped will be supported anyway
            // Unknown types are logged and then handled like wrapped ones.
            if (urlPresentationType == UrlRessourceBase.UrlPresentationType.unknown) {
                MsaLogger.w("UrlRessource unknown: " + urlType);
            }

            showNextLeafFragment(AndroidUtil.isOnline(activity) ?
                    WrappedHtmlFragment.newInstance(urlType) :
                    HintFragment.builder().objectType(ObjectType.url).build());

            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.thema", TrackingManager
                    .parseParameterArray(
                            "HierarchyNumber", urlType.getCorrespondingListHierarchyId(),
                            "Title", formatTrackingName(urlType.getTitle())
                    ));
            if (currentConfig().getClickTrackingEnabled())
                MsaLogger.p("[%s]", urlType.getCorrespondingListHierarchyId());
        }

    }

    /**
     * Navigate between the different fragments of the WlanFlow
     *
     * @param event event of backpressedbutton in WlanFlowFragments
     */
    public void onEventMainThread(BackPressedWlanFlowEvent event) {
        // Each back event replaces the frame with the page for the event's page id, without adding
        // to the back stack, so paging back inside the flow is driven by these events. The enter
        // animation slides in from the right, the reverse of showNextFragment's forward slide.
        WlanFlowFragment fragment = WlanFlowFragment.newInstance(event.currentPageId);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_left, R.anim.slide_out_left).replace(R.id.fragment_content_frame, fragment);

        fragmentTransaction.commit();
    }


    /**
     * Fullscreen changes reported by the video fragment need no handling here.
     */
    @Override
    public void onFullscreen(boolean fullscreen) {
    }

    /**
     * Opens the video in the help activity with request code 5, so the host receives a result.
     */
    public void onEventMainThread(Video video) {
        ContextSensitiveHelpActivity
                .intent(activity)
                .video(video)
                .startForResult(5);
    }

    /**
     * A negative request code makes Android deliver no result, so this launch behaves like a plain
     * start.
     */
    public void onEventMainThread(OpenVideoEventParam openVideoEventParam) {
        ContextSensitiveHelpActivity
                .intent(activity)
                .video(openVideoEventParam.video)
                .startForResult(-1);
    }

    /**
     * Each trigger value takes its own branch; values not matched here do nothing. The close
     * branch removes the root-content web view without animation when it loaded a store URL or a
     * deep link, and with a slide-down otherwise. The contact branch passes the current list's
     * contact data to the contact screen.
     */
    public void onEventMainThread(TriggerEvent triggerEvent) {
        if (triggerEvent == TriggerEvent.showHelpDashboard) {
            show(true);
        } else if (TriggerEvent.close.equals(triggerEvent)) {

            WebViewFragment webViewFragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (webViewFragment != null) {
                if (webViewFragment.playstoreUrlLoaded == true || webViewFragment.isDeeplink == true) {
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .remove(webViewFragment)
                            .commit();
                } else {
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                                    0, R.anim.slide_out_down)
                            .remove(webViewFragment)
                            .commit();
                }
            }

        } else if (triggerEvent == TriggerEvent.openHelpContact) {
            // The id and title stay null when no list has been shown, and the intent then carries
            // no extras.
            String currentHierarchyId = null;
            String currentListTitle = null;
            if (currentListObject != null) {
                currentHierarchyId = currentListObject.getCorrespondingListHierarchyId();
                currentListTitle = currentListObject.getTitle();
                // Both tracking events are sent only when a current list exists.
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.kontakt.hotline", TrackingManager
                        .parseParameterArray(
                                "HierarchyNumber", currentHierarchyId,
                                "Title", formatTrackingName(currentListTitle)
                        ));
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.kontakt.magicbutton");
            }

            Intent contactActivityIntent = new Intent(activity, ContactActivity.class);

            if (currentListObject != null) {
                contactActivityIntent.putExtra("de.meldalio.android.customercenter.contact.contactsString", currentListObject.getContact());
                contactActivityIntent.putExtra("de.meldalio.android.customercenter.contact.currentHierarchyId", currentHierarchyId);
                contactActivityIntent.putExtra("de.meldalio.android.customercenter.contact.currentListTitle", currentListTitle);
                contactActivityIntent.putExtra("de.meldalio.android.customercenter.contact.contractType", currentListObject.getContractType());
                contactActivityIntent.putExtra("de.meldalio.android.customercenter.contact.displaySubtopic", currentListObject.getDisplaySubtopic());
            } else {
                MsaLogger.w("CurrentListObject not set!");
            }

            activity.startActivity(contactActivityIntent);
            // The slide-up transition is applied only on the path without a list object.
            if (currentListObject == null)
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        } else if (triggerEvent == TriggerEvent.fritzWebConfiguration) {
            startFritzWebConfiguration();
        }
    }

    /**
     * The link must be set before the action runs, because executeAction works on the link given
     * to initWithDeepLink.
     */
    public void onEventMainThread(DeepLink deepLink) {
        deepLinkManager.initWithDeepLink(deepLink);
        deepLinkManager.executeAction(activity);
    }

    /**
     * Changes no screen; it only records the list whose contact data the next contact request will
     * use.
     */
    public void onEventMainThread(ContactScope contactScope) {
        this.currentListObject = contactScope.getListObject();
    }

    /**
     * Leaf content is added to the back stack by default, so back returns to the list it came
     * from.
     */
    public void showNextLeafFragment(Fragment fragment) {
        showNextFragment(fragment, true);
    }

    public void showNextLeafFragment(Fragment fragment, boolean addToBackStack) {
        showNextFragment(fragment, addToBackStack);
    }

    private void showNextFragment(Fragment fragment, boolean addToBackStack) {
        showNextFragment(fragment, addToBackStack, null);
    }

    /**
     * Replaces the content frame, with slides to the left forward and to the right on pop. A null
     * name falls back to the default key, so these entries share the name that showFromBackstack
     * pops. commit is asynchronous and throws IllegalStateException once the activity has saved
     * its state.
     */
    public void showNextFragment(Fragment fragment, boolean addToBackStack, String backStackName) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_content_frame, fragment);

        if (addToBackStack)
            fragmentTransaction.addToBackStack(backStackName != null ? backStackName : MAGENTASERVICE_BACKSTACK_KEY);
        fragmentTransaction.commit();
    }

    /**
     * The same as showNextFragment, except that popping uses the forward slide-left animations
     * again.
     */
    public void showNextFragmentCustomAnimation(Fragment fragment, boolean addToBackStack, String backStackName) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_left)
                .replace(R.id.fragment_content_frame, fragment);

        if (addToBackStack)
            fragmentTransaction.addToBackStack(backStackName != null ? backStackName : MAGENTASERVICE_BACKSTACK_KEY);
        fragmentTransaction.commit();
    }

    /**
     * Slides the new fragment up while the old one fades out; popping fades the old one in and
     * slides this one down.
     */
    public void showNextFragmentCustomAnimation2(Fragment fragment, boolean addToBackStack, String backStackName) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.fade_out,
                R.anim.fade_in, R.anim.slide_out_down)
                .replace(R.id.fragment_content_frame, fragment);

        if (addToBackStack)
            fragmentTransaction.addToBackStack(backStackName != null ? backStackName : MAGENTASERVICE_BACKSTACK_KEY);
        fragmentTransaction.commit();
    }

    /**
     * Holds the content before starting the permission screen so onResume can post it again
     * afterwards. There is only one slot, so a second request replaces the object held by the
     * first.
     */
    private void startRequestPermissionActivity(String permission, HelpContent helpContentObject) {
        contentObjectSavedForPermissonRequest = helpContentObject;
        Intent requestPermissionIntent = new Intent(activity, PermissionRequestActivity.class);
        requestPermissionIntent.putExtra("requested_permission", permission);
        activity.startActivityForResult(requestPermissionIntent, REQUEST_CODE_PERMISSION);
    }

    /**
     * @param permissionString
     * @return True if missing permission has been requested
     */
    private boolean requestPermissionIfNecessary(String permissionString, HelpContent helpContentObject) {
        if (PermissionUtil.isPermissionGranted(activity, permissionString)) {
            return false;
        } else {
            startRequestPermissionActivity(permissionString, helpContentObject);
            return true;
        }
    }

    /**
     * Android calls onActivityResult before onResume, so clearing the held object here on any
     * result but RESULT_OK stops onResume from reposting it; with RESULT_OK the object stays held
     * and is replayed.
     */
    public void onPermissionResult(int result) {
        if (result != Activity.RESULT_OK) {
            //permission request result is handled - reset locally saved content object
            contentObjectSavedForPermissonRequest = null;
        }
    }

    /**
     * Returns 0 when no list has been shown; with setCurrentListObjectId it lets a host keep the
     * current list as a plain id and later reload it from the help database.
     */
    public long getCurrentListObjectId() {
        if (currentListObject == null)
            return 0L;

        return currentListObject.getId();
    }

    public void setCurrentListObjectId(long currentListObjectId) {
        this.currentListObject = App.getModule().getHelpContentDatabase().getDaoSession().getListObjectDao().load(currentListObjectId);
    }

    /**
     * Returns true only after posting a browser start event for the target. It returns false, so
     * the caller opens the web view instead, for an empty target, for an anonymous login, or for a
     * target outside the two approved start points. The loop picks the first start point whose
     * target id equals the string.
     */
    private boolean handleWebSSO(String webSSO) {

        if (StringUtils.isEmpty(webSSO))
            return false;

        if (TbsLoginModel.anonymousUserLoggedIn())
            return false;
        //currently we only process a set of approved targets
        Set<String> reachableTargets = new HashSet<>();
        reachableTargets.add(WebBrowserStartPoint.ESS_STOERUNG.ddsTargetId);
        reachableTargets.add(WebBrowserStartPoint.RELOCATION.ddsTargetId);

        if (!reachableTargets.contains(webSSO))
            return false;
        else {
            for (WebBrowserStartPoint p : WebBrowserStartPoint.values()) {
                if (webSSO.equals(p.ddsTargetId)) {
                    EventBus.getDefault().post(new WebBrowserStartEvent(p));
                    return true;
                }
            }
        }
        return false;
    }
    
    
    /**
     * Makes titles usable as tracking names; null passes through. Example: "Wo & wann?" becomes
     * "Wo & wann_", then "Wo_&_wann_", then "Wo_und_wann_". Spaces are replaced before "&", so a
     * spaced ampersand becomes "_und_", and double quotes are dropped.
     */
    private String formatTrackingName(String title) {
        
        return title != null ? title.replace("?", "_").replace(" ", "_").replace("&", "und").replace("\"", "") : title;
    }

    /**
     * Writes to the shared router start point, a single enum constant, so later users of it see
     * this fixed local address and title until the next write. The false passed with the event
     * matches the SSO flag being switched off.
     */
    private void startFritzWebConfiguration() {
        WebBrowserStartPoint.SETUP_ROUTER.primaryUrl = "http://fritz.box";
        WebBrowserStartPoint.SETUP_ROUTER.titleResourceId = R.string.start_fritzbox_webview_dialog_title;
        WebBrowserStartPoint.SETUP_ROUTER.useWebSSO = false;
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SETUP_ROUTER, false));
    }

    public void startRouterUI(String routerIpAdress) {
        WebBrowserStartPoint.SETUP_ROUTER.primaryUrl = "http://" + routerIpAdress;
        WebBrowserStartPoint.SETUP_ROUTER.titleResourceId = 0;
        WebBrowserStartPoint.SETUP_ROUTER.titleResourceString = "Router Einstellungen";
        WebBrowserStartPoint.SETUP_ROUTER.useWebSSO = false;

        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SETUP_ROUTER, false));
    }

	/**
	 * Static, so every manager instance and every other class share one flag; show sets it back to
	 * false.
	 */
	public static boolean fragmentAnimationDisabled;
}

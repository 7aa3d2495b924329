/*
 * Shows one help item in a WebView: either a local HTML file or a remote URL, chosen by whether
 * the HelpContent passed to newInstance is an Html or a UrlRessource. onCreate restores that
 * object from the arguments. onViewCreated then finds the views, refreshes the object from its
 * DAO, configures the WebView and starts loading. The WebViewClient installed for the load reports
 * errors and the first finished page to tracking, and a load error swaps the content for a
 * HintFragment. Back presses walk the WebView history first, and only URL content offers sharing.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;

import androidx.core.app.ShareCompat;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.Html;
import de.meldalio.android.customercenter.persistence.db.help.UrlRessource;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

public class HtmlFragment extends AbstractHelpMenuContentFragment implements BackKeyInterceptor {


    /**
     * Argument key for the serialized HelpContent; newInstance writes it and onCreate reads it
     * back.
     */
    public static final String WEB_OBJECT_ARG = "webObject";
    ViewGroup rootView;
    View contentView;
    WebView webView;
    ClipboardManager clipboardManager;
    HelpContent webObject;
    /**
     * Makes sure the display event is tracked once per view creation, although onPageFinished
     * fires for every page the WebView finishes, including links followed inside it.
     */
    private boolean tagDisplayUrlSent;

    /**
     * The content travels as a Serializable in the arguments bundle, so it is read back again when
     * the fragment is recreated.
     */
    public static HtmlFragment newInstance(HelpContent obj) {
        HtmlFragment fragment = new HtmlFragment();
        Bundle args = new Bundle();
        args.putSerializable(WEB_OBJECT_ARG, obj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        Bundle args = getArguments();
        // Without the argument, webObject stays null.
        if (args != null && args.containsKey(WEB_OBJECT_ARG)) {
            this.webObject = (HelpContent) args.getSerializable(WEB_OBJECT_ARG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply the view; this fragment's own layout is inflated only when the
        // superclass returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_html, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be found before initViews uses webView. init resets the tracking flag
        // only after loading has been started, before this method returns.
        findViews(view);
        initViews();
        init();
    }

    public void findViews(View parentView) {
        webView = (WebView) parentView.findViewById(R.id.webView);
        rootView = (ViewGroup) parentView.findViewById(R.id.rootView);
    }

    void init() {
        tagDisplayUrlSent = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // With fragment animations switched off, an empty Animation with zero duration is returned
        // so the transition completes at once instead of using the default one.
        if (MagentaServiceViewManager.fragmentAnimationDisabled) {
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }


    void initViews() {

        // Reloads the current database values into the object before display; any webObject that
        // is not Html is handled as a UrlRessource here and in the load branch below.
        if (webObject instanceof Html) {
            App.getModule().getHelpContentDatabase().getDaoSession().getHtmlDao().refresh(((Html) webObject));
        } else {
            App.getModule().getHelpContentDatabase().getDaoSession().getUrlRessourceDao().refresh(((UrlRessource) webObject));
        }

        // JavaScript is on for local and remote pages alike, and rendering uses a software layer.
        // Wide viewport plus overview mode open wide pages zoomed out to the screen width, and
        // built-in zoom lets the user zoom back in.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        if (webObject instanceof Html) {
            loadHtml();
        } else {
            loadUrl();
        }


    }

    private void loadHtml() {
        // The client gets the inherited activity field and the content. HTML errors are tracked
        // with the file name and the reason, then shown through showErrorScreen.
        webView.setWebViewClient(new ExtendedWebViewClient(activity, webObject) {
            @Override
            public void onReceivedErrorExtended(String reason, String description, String failingUrl) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.html_fehler",
                        TrackingManager.parseParameterArray("Filename", ((Html) webObject).getFilename(), "HTTPError", reason));
                showErrorScreen(reason);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page counts as a display.
                if (!tagDisplayUrlSent) {
                    trackHtmlDisplayed();
                    tagDisplayUrlSent = true;
                }
            }
        });


        String dataPath = getActivity().getFilesDir() + "/" + "content/html/";
        webView.loadUrl("file:///" + dataPath + ((Html) webObject).getFilename());
    }

    private void loadUrl() {
        webView.setWebViewClient(new ExtendedWebViewClient(activity, webObject) {
            @Override
            public void onReceivedErrorExtended(String reason, String description, String failingUrl) {
                // URL errors carry the failing URL, the reason and the description, while the HTML
                // error event names the file instead.
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.url_fehler",
                        TrackingManager.parseParameterArray("URL", failingUrl, "HTTPError", reason, "Error", description));
                showErrorScreen(reason);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!tagDisplayUrlSent) {
                    trackUrlDisplayed();
                    tagDisplayUrlSent = true;
                }
            }
        });
        webView.loadUrl(((UrlRessource) webObject).getUrl());
    }

    private void showErrorScreen(String errorCode) {
        // The WebView can report an error after the fragment has left its activity; then there is
        // nothing to replace.
        if (getActivity() == null) {
            return;
        }

        HintFragment contactFragment = HintFragment.builder().objectType(webObject.getObjectType()).reason(errorCode).build();

        // The hint screen replaces whatever fragment sits in the rootView container and receives
        // the object type and the error reason.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.rootView, contactFragment)
                .commit();
    }


    @Override
    public boolean onBackPressed() {
        // Returns true when the WebView used the press to go back in its own history. It returns
        // false on the first page, leaving back handling to the caller.
        if (webView.canGoBack()) {
            webView.goBack();

            return true;
        }
        return false;
    }

    @Override
    public boolean isShareButtonEnabled() {
        // Sharing is offered only for URL content, which the UrlRessource cast in
        // onSharedButtonClicked relies on.
        return webObject instanceof UrlRessource;
    }

    @Override
    public void onSharedButtonClicked() {
        try {
            // Shares plain text made of the title, a colon, a newline and the URL. Any failure
            // while building or starting the chooser is logged, and the share is then not tracked.
            Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setChooserTitle(getResources().getString(R.string.menu_share))
                    .setText(webObject.getTitle() + ":\n" + ((UrlRessource) webObject).getUrl())
                    .getIntent();

            startActivity(intent);
            trackContentShared();
        } catch (Exception e) {
            MsaLogger.e(e, "Could not execute share action");
        }
    }

    void trackUrlDisplayed() {
        // The event is posted to the current thread's looper, so it is sent after the current
        // callback finishes. Any throwable from building or sending it goes to the thread's
        // default uncaught-exception handler instead of out of the runnable.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.urls",
                            TrackingManager.parseParameterArray("HierarchyNumber", webObject.getCorrespondingListHierarchyId(),
                                    "Title", webObject.getTitle(),
                                    "URL", ((UrlRessource) webObject).getUrl(),
                                    "URLType", ((UrlRessource) webObject).getUrlPresentationType().name()));
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    void trackHtmlDisplayed() {
        // Same posting and error path as trackUrlDisplayed, but the event names the local file
        // instead of the URL and its presentation type.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.urls",
                            TrackingManager.parseParameterArray("HierarchyNumber", webObject.getCorrespondingListHierarchyId(),
                                    "Title", webObject.getTitle(),
                                    "Filename", ((Html) webObject).getFilename()));
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    void trackContentShared() {
        // Posted like the display events; records the hierarchy id, the title and the object type
        // of the shared content.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.inhalt_teilen",
                            TrackingManager.parseParameterArray("HierarchyNumber", webObject.getCorrespondingListHierarchyId(),
                                    "Title", webObject.getTitle(),
                                    "DocType", webObject.getObjectType().name()));
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}

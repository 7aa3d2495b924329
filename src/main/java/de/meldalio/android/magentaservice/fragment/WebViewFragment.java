/*
 * Shows a web page full-screen in a WebView laid over the activity's content, from either a raw
 * URL with an optional headline or help content whose URL and title are read from it. The static
 * start methods fill an argument Bundle through FragmentBuilder and add the fragment in a
 * transaction. onCreate reads those arguments and derives the fields, and onViewCreated binds the
 * views before initViews configures the WebView and starts loading. The WebViewClient loads http
 * links in place, hands certain prefixes to deep linking and sends other schemes to external apps.
 * Closing happens by posting a close TriggerEvent on EventBus, which onResume also does after the
 * user leaves for a store page or another app.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.event.WebBrowserClosedEvent;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.UrlRessource;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.MsaLogger;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing BackKeyInterceptor lets the host send back presses here first, so they step through
 * the WebView history before anything closes.
 */
public class WebViewFragment extends Fragment implements BackKeyInterceptor {

    /**
     * These Bundle keys are written by FragmentBuilder and read by injectArguments, so both sides
     * must keep using these same constants.
     */
    public static final String HELP_CONTENT_ARG = "helpContent";
    public static final String URL_STRING_ARG = "urlString";
    public static final String HEADLINE_ARG = "headline";
    /**
     * Written by the public start methods after commit: true after opening a UrlRessource, false
     * after a raw URL; being static, it reflects the most recent start call for all instances.
     */
    public static boolean trackServiceViewOnExit;

    HelpContent helpContent;
    String urlString;
    String headline;

    WebView webView;

    ImageView btnShare;
    TextView textViewWebViewHeadline;
    ProgressBar progressBarWebView;
    ImageView btnBack;
    ImageView btnForward;
    ImageView imageView;

    LinearLayout hintView;
    TextView infoHeadline;
    TextView infoSubline;
    public boolean playstoreUrlLoaded;
    /**
     * Set when a link was handed to the deep-link manager or to an external app, so that coming
     * back in onResume closes the fragment.
     */
    public boolean isDeeplink = false;
    /**
     * Holds the window's soft input mode saved in onResume so that onPause can restore it after
     * this fragment overrode it.
     */
    private int applicationSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;

    /**
     * Container View - the one from the superclass if present, else inflated from XML
     */
    View contentView;
    /**
     * Keeps the URL-display tracking event to one send per fragment instance, even though
     * onPageFinished fires for every page and redirect.
     */
    private boolean tagDisplayUrlSent;
    private boolean trackViewOnExit;

    /**
     * Headline taken from the help content, preferred over the passed headline
     */
    String headlineFromContent;

    public WebViewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // injectArguments must run first because initFields reads helpContent, and initFields may
        // then replace the urlString taken from the arguments.
        injectArguments();
        initFields();
        // Only help content (opened with a UrlRessource) tracks the service view on exit. It comes
        // from the arguments, so a later page or a recreation does not change it.
        trackViewOnExit = helpContent != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment only returns a view when a layout was configured for it, so normally
        // the null branch inflates the XML layout.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_web_view, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews and its helpers use webView, the headline, share, progress and navigation
        // views without null checks, so the layout has to contain these ids.
        webView = (WebView) view.findViewById(R.id.webViewFullscreen);
        textViewWebViewHeadline = (TextView) view.findViewById(R.id.textViewWebViewHeadline);
        btnShare = (ImageView) view.findViewById(R.id.btnShare);
        progressBarWebView = (ProgressBar) view.findViewById(R.id.progressBarWebView);
        hintView = (LinearLayout) view.findViewById(R.id.hintView);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        infoHeadline = (TextView) view.findViewById(R.id.infoHeadline);
        infoSubline = (TextView) view.findViewById(R.id.infoSubline);
        btnBack = view.findViewById(R.id.btnBack);
        btnForward = view.findViewById(R.id.btnForward);

        // Only the close button is looked up locally, because it is needed just for wiring its
        // click listener.
        View btnClose = view.findViewById(R.id.btnClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnClose();
                }
            });
        }

        // Buttons may be missing from the layout
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnBack();
                }
            });
        }
        if (btnForward != null) {
            btnForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnForward();
                }
            });
        }

        if (btnShare != null) {
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnShare();
                }
            });
        }
        // Loading starts inside initViews, so every view reference above must already be bound
        // when it runs.
        initViews();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Take args prepared by builder.
     */
    private void injectArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(HELP_CONTENT_ARG)) {
                helpContent = (HelpContent) bundle.getSerializable(HELP_CONTENT_ARG);
            }
            if (bundle.containsKey(URL_STRING_ARG)) {
                urlString = bundle.getString(URL_STRING_ARG);
            }
            if (bundle.containsKey(HEADLINE_ARG)) {
                headline = bundle.getString(HEADLINE_ARG);
            }
        }
    }

    /**
     * The empty headline is skipped by the blank check in initViews, so the layout's own headline
     * text stays in place.
     */
    public static void startWebviewFragment(FragmentActivity activity, String urlString) {
        startWebviewFragment(activity, builder().urlString(urlString).headline(""));
        trackServiceViewOnExit = false;
    }

    public static void startWebviewFragment(FragmentActivity activity, String urlString, String headline) {
        startWebviewFragment(activity, builder().urlString(urlString).headline(headline));
        trackServiceViewOnExit = false;
    }

    public static void startWebviewFragment(FragmentActivity activity, UrlRessource urlRessource) {
        // Only the help content goes into the arguments; initFields later takes the URL and title
        // from it.
        startWebviewFragment(activity, builder().helpContent(urlRessource));
        trackServiceViewOnExit = true;
    }

    /**
     * The fragment is added, not swapped in, to android.R.id.content, so it covers the whole
     * activity content. It slides up on enter and down on exit, and no back stack entry is added.
     */
    private static void startWebviewFragment(FragmentActivity activity, FragmentBuilder builder) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                0, R.anim.slide_out_down);
        fragmentTransaction.add(android.R.id.content, builder.build());
        fragmentTransaction.commit();
    }

    /**
     * Derive headline and URL from the injected HelpContent
     */
    void initFields() {
        if (helpContent == null) {
            return;
        }
        // Only content of the url type yields a URL. Any other type is logged, and urlString stays
        // whatever the arguments supplied.
        if (helpContent.getObjectType() == ObjectType.url) {
            headlineFromContent = helpContent.getTitle();
            urlString = ((UrlRessource) helpContent).getUrl();
        } else {
            MsaLogger.w("unhandled object type: " + helpContent.getObjectType().name());
        }
    }

    void initViews() {

        // The content title is set second, so it wins: a headline "A" with content title "B" shows
        // "B".
        if (StringUtils.isNotBlank(headline)) {
            textViewWebViewHeadline.setText(headline);
        }
        if (StringUtils.isNotBlank(headlineFromContent)) {
            textViewWebViewHeadline.setText(headlineFromContent);
        }

        // Share button only for help content, hidden for raw urls
        btnShare.setVisibility(helpContent != null ? View.VISIBLE : View.GONE);

        // JavaScript and DOM storage are enabled for interactive pages. Initial scale 1 together
        // with the wide viewport opens pages at the smallest allowed zoom, so wide pages fit the
        // screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setInitialScale(1);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new MyWebChromeClient());
        // The activity and the help content are passed to ExtendedWebViewClient, which reports
        // load failures through onReceivedErrorExtended; each failure is tracked with its URL and
        // error before the error screen replaces the page.
        webView.setWebViewClient(new ExtendedWebViewClient(getActivity(), helpContent) {
            @Override
            public void onReceivedErrorExtended(String webViewError, String description, String failingUrl) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.url_fehler", TrackingManager
                        .parseParameterArray("URL", failingUrl, "HTTPError", webViewError, "Error", description));
                showErrorScreen(webViewError);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is set before the null check so it stays current even without a
                // progress bar.
                playstoreUrlLoaded = url.startsWith("market://");
                if (progressBarWebView == null) {
                    return;
                }
                progressBarWebView.setVisibility(View.INVISIBLE);

                // Track the URL display once per help content
                if (!tagDisplayUrlSent && helpContent != null) {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.urls", TrackingManager
                            .parseParameterArray("HierarchyNumber", helpContent.getCorrespondingListHierarchyId(), "Title", helpContent.getTitle(), "URL",
                                    urlString, "DocType", helpContent.getObjectType().name()));
                    tagDisplayUrlSent = true;
                }
                // The history changes with each finished load, so back and forward visibility is
                // refreshed here.
                updateNavigationButtons();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBarWebView == null) {
                    return;
                }
                progressBarWebView.setVisibility(View.VISIBLE);
                updateNavigationButtons();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For these prefixes the page load is stopped, the URL goes to DeepLinkManager and
                // the fragment closes at once; returning true keeps the WebView from loading it.
                if (url.startsWith("tsa") || url.startsWith("meinetelekom")) {
                    view.stopLoading();
                    isDeeplink = true;
                    DeepLinkManager.startDeeplink(url);
                    btnClose();
                    return true;
                } else {
                    // http and https URLs stay in the WebView; the decision is left to the
                    // superclass's handling.
                    if (isHttpScheme(url)) {
                        isDeeplink = false;
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        // Any other scheme is opened with an ACTION_VIEW intent. If no app can
                        // take it, the exception is caught and true is still returned, so the
                        // WebView never tries the scheme itself. isDeeplink is set only when the
                        // start succeeds, so a failure does not close the fragment on resume.
                        try {
                            Intent intentDeepLink = new Intent(Intent.ACTION_VIEW);
                            intentDeepLink.setData(Uri.parse(url));
                            view.getContext().startActivity(intentDeepLink);
                            isDeeplink = true;
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    }

                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Only PDF downloads are handled, by loading an embedded viewer page for the
                // file's URL in the same WebView; other download types do nothing.
                if (mimetype.equals("application/pdf")) {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
                }
            }
        });

        webView.loadUrl(urlString);
    }

    private boolean isHttpScheme(String url) {
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the toolbar layout does not shift as
     * history changes.
     */
    private void updateNavigationButtons() {
        if (webView.canGoBack()) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.INVISIBLE);
        }
        if (webView.canGoForward()) {
            btnForward.setVisibility(View.VISIBLE);
        } else {
            btnForward.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the WebView and share button with the hint view. By default it shows a connection
     * hint whose image opens the Wi-Fi settings. An error code starting with "SSL_" swaps in the
     * SSL texts and removes the tap action. Any exception, such as getString on a detached
     * fragment, is logged instead of thrown.
     */
    private void showErrorScreen(String httpErrorCode) {
        try {
            webView.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);

            hintView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_internet_solid));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            infoHeadline.setText(getString(R.string.hint_url_headline));
            infoSubline.setText(getString(R.string.hint_url_subline));
            infoSubline.setMovementMethod(new ScrollingMovementMethod());

            if (httpErrorCode.startsWith("SSL_")) {
                infoHeadline.setText(getString(R.string.hint_ssl_error_headline));
                infoSubline.setText(getString(R.string.hint_ssl_error_subline));
                imageView.setOnClickListener(null);
            }

        } catch (Exception e) {
            Log.e("WebViewFragment", e.getMessage());
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Only posts the close event; whichever subscriber handles it removes the fragment.
     */
    void btnClose() {
        EventBus.getDefault().post(TriggerEvent.close);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current mode is saved before ADJUST_RESIZE is forced, so the page resizes above the
        // keyboard while this fragment is shown; onPause restores it.
        applicationSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Returning after a store page or a hand-off to another app closes the web view instead of
        // showing the page that was left behind.
        if (playstoreUrlLoaded || isDeeplink) {
            btnClose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UiUtils.hideKeyboard(getActivity());
        getActivity().getWindow().setSoftInputMode(applicationSoftInputMode);
        // Posted on every pause, not only when the fragment is removed.
        EventBus.getDefault().post(new WebBrowserClosedEvent());
    }

    @Override
    public void onDestroy() {
        //Clear and destroy webview
        if (webView != null) {
            // The WebView is detached from its parent before destroy() and is destroyed only when
            // it still has a parent.
            ViewGroup viewGroup = ((ViewGroup) webView.getParent());
            if (viewGroup != null) {
                viewGroup.removeView(webView);
                webView.destroy();
            }
        }
        // Set once in onCreate, so the service view is tracked only when the fragment held help
        // content.
        if (trackViewOnExit) {
            App.getModule().getTrackingManager().trackView("kundencenter-app.hilfe_und_service");
        }
        super.onDestroy();
    }

    void btnBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    void btnForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Shares urlString as plain text through a chooser. The share button is visible only for help
     * content, and a failing start is logged rather than thrown.
     */
    void btnShare() {
        try {
            Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setChooserTitle(getResources().getString(R.string.menu_share))
                    .setText(urlString)
                    .getIntent();
            startActivity(shareIntent);
            trackContentShared();
        } catch (Exception e) {
            MsaLogger.e(e, "Could not execute share action");
        }
    }

    /**
     * Post the tracking to the current looper instead of running it inline
     */
    void trackContentShared() {
        // Posting to the current looper runs the tracking after the current message, that is after
        // the share chooser was started. Throwables go to the default uncaught-exception handler
        // instead of the share path's catch.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt" +
                            ".nutzung.inhalt_teilen", TrackingManager.parseParameterArray("HierarchyNumber", helpContent
                            .getCorrespondingListHierarchyId(), "Title", helpContent.getTitle(), "DocType", helpContent.getObjectType().name()));
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * Each setter writes into the one args Bundle, and build hands that Bundle to a new fragment
     * as its arguments.
     */
    public static class FragmentBuilder {
        Bundle args = new Bundle();

        public WebViewFragment build() {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder helpContent(HelpContent helpContent) {
            args.putSerializable(HELP_CONTENT_ARG, helpContent);
            return this;
        }

        public FragmentBuilder urlString(String urlString) {
            args.putString(URL_STRING_ARG, urlString);
            return this;
        }

        public FragmentBuilder headline(String headline) {
            args.putString(HEADLINE_ARG, headline);
            return this;
        }
    }

    /**
     * Forwards the WebView's load progress (0 to 100) to the progress bar, if the layout has one.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBarWebView == null) {
                return;
            }
            progressBarWebView.setProgress(newProgress);
        }

    }
}

/*
 * Shows one local HTML help page: the Html object from the arguments names a file under the app's
 * files folder, content/html/, and that file is loaded into an ExtendedWebView. A custom client
 * tracks the first finished page load, and on a load error it tracks the failure and swaps the
 * page for a HintFragment.
 */
package de.meldalio.android.magentaservice.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.persistence.db.help.Html;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.magentaservice.util.view.ExtendedWebView;

/**
 * html content
 */

public class PrivacyFragment extends MenuContentFragment {

    /**
     * Bundle key that newInstance writes and injectArguments reads.
     */
    public static final String WEB_OBJECT_ARG = "webObject";

    Html webObject;
    ViewGroup rootView;
    String trackingId;

    ExtendedWebView webView;
    /**
     * Makes the display event fire only once per fragment instance, even when several page loads
     * finish; onCreate resets it.
     */
    private boolean tagDisplayUrlSent;

    public static PrivacyFragment newInstance(Html webObject) {
        PrivacyFragment fragment = new PrivacyFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(WEB_OBJECT_ARG, webObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region Lifecycle events


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so webObject is ready for getFragmentTitle
        // and initViews.
        injectArguments();

        tagDisplayUrlSent = false;

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the other help fragments, the superclass may supply the view; fragment_privacy is
        // inflated only when it returns null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_privacy, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // R.id.rootView is also the container that showErrorScreen replaces.
        rootView = (ViewGroup) view.findViewById(R.id.rootView);
        webView = (ExtendedWebView) view.findViewById(R.id.webView);

        initViews();
    }

    // endregion
    @Override
    public String getFragmentTitle() {
        return webObject.getTitle();
    }

    @Override
    protected String getTrackingViewId() {
        return trackingId;
    }

    void initViews() {
        // Error and finish callbacks are overridden here because they need this fragment's
        // tracking and its flag.
        webView.setWebViewClient(new ExtendedWebViewClient(getActivity(), webObject) {
            @Override
            public void onReceivedErrorExtended(String errorCode, String description, String failingUrl) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.html_fehler",
                        TrackingManager.parseParameterArray("Filename", webObject.getFilename(),
                                "HTTPError", errorCode));
                showErrorScreen();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!tagDisplayUrlSent) {
                    trackHtmlDisplayed();
                    tagDisplayUrlSent = true;
                }
            }
        });

        // The page is read from app-private storage, not the network, so it depends on the file
        // having been stored there before.
        String filePath = getActivity().getFilesDir() + "/content/html/";
        webView.loadUrl("file:///" + filePath + webObject.getFilename());
    }

    private void injectArguments() {
        final Bundle arguments = getArguments();
        if (null != arguments && arguments.containsKey(WEB_OBJECT_ARG)) {
            webObject = (Html) arguments.getSerializable(WEB_OBJECT_ARG);
        }

    }

    private void showErrorScreen() {
        // A load error can arrive after the fragment is detached; then there is no activity and
        // nothing is replaced.
        if (getActivity() == null) {
            return;
        }
        // The HintFragment is built from the Html object's type, so the hint shown matches that
        // kind of content.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.rootView, HintFragment.builder()
                        .objectType(webObject.getObjectType())
                        .build())
                .commit();
    }

    /**
     * tracks that the html content has been displayed
     */
    void trackHtmlDisplayed() {
        // Posted to the current thread's looper, so the tracking runs after the onPageFinished
        // callback has returned; any Throwable goes to the default uncaught exception handler.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.urls",
                            TrackingManager.parseParameterArray(
                                    "HierarchyNumber", webObject.getCorrespondingListHierarchyId(),
                                    "Title", webObject.getTitle(),
                                    "Filename", webObject.getFilename()));
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public boolean isSubFragment() {
        // Always true for this fragment.
        return true;
    }
}

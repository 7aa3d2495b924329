/*
 * Intercepts navigations inside a teaser's WebView and turns URLs whose host is "action" or
 * "close" into teaser commands. Each URL is parsed into a Scheme. If the Scheme reports itself as
 * a dialog and the controller is still reachable, the navigation is cancelled. The controller then
 * runs any attached action and closes the teaser, and the campaign callback is told why the teaser
 * was dismissed. Action URLs carry a URL-encoded JSON action in the "actionJSON" query parameter.
 * For show-later and category opt-out names, that action is rebuilt from the teaser's own campaign
 * action.
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenleren.integration.infoflash.D360InfoFlashCampaignCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.action.CategoryOptOutActionDispatcher;
import com.zenleren.integration.infoflash.wrapper.service.campaign.action.InfoFlashShowLaterActionDispatcher;
import com.zenleren.sdk.D360InAppService;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.overlay.html.Scheme;
import com.zenleren.sdk.utils.D360Logger;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import org.json.JSONException;

public class TeaserWebViewClient extends WebViewClient {

    private static final String TAG = "TeaserWebViewClient";

    /**
     * Held weakly so this client does not keep the controller alive. Once the controller is
     * collected, every navigation returns false and the WebView handles it itself.
     */
    private final WeakReference<TeaserController> mTeaserControllerWeakReference;
    private final TeaserAction mTeaserAction;
    private final TeaserViewHolder mTeaserViewHolder;

    public TeaserWebViewClient(TeaserController teaserController,
                               TeaserAction teaserAction,
                               TeaserViewHolder teaserViewHolder) {

        super();

        mTeaserControllerWeakReference = new WeakReference<>(teaserController);

        mTeaserAction = teaserAction;
        mTeaserViewHolder = teaserViewHolder;
    }

    /**
     * Reduces the request to its URL string and defers to the String overload. Below Lollipop, or
     * with a null request URL, the string stays null. createSchemeFromUrl then yields no Scheme,
     * so the page loads normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getUrl() != null) {
            url = request.getUrl().toString();
        }

        return shouldOverrideUrlLoading(view, url);
    }

    /**
     * Reads the callback through the controller and notifies it with the given reason. A null
     * callback means nobody is told of the dismissal.
     */
    private void callbackTeaserClose(TeaserAction teaserAction, D360InAppService.DismissReason reason) {

        D360InfoFlashCampaignCallback callback =
                mTeaserControllerWeakReference.get().getD360InfoFlashCampaignCallback();

        if (callback != null) {
            callback.onInfoFlashCampaignDismissed(teaserAction, reason);
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        Scheme scheme = createSchemeFromUrl(url);

        // Returning false lets the WebView load the URL itself. This is the path for null URLs,
        // non-dialog schemes and a lost controller.
        if (scheme == null || !scheme.isDialog() || mTeaserControllerWeakReference.get() == null) {
            return false;
        }

        // Order matters in every branch: any action is executed first, then the teaser is closed,
        // then the callback is notified. CLOSE reports USER_CLOSED and never executes an action.
        switch (scheme.getCommandType()) {
            case CLOSE:
                D360Logger.d(String.format(
                        "[%s#shouldOverrideUrlLoading()] Close button clicked",
                        TAG));

                mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_CLOSED);

                break;
            case ACTION:
                D360Logger.d(String.format(
                        "[%s#shouldOverrideUrlLoading()] Action detected",
                        TAG));

                mTeaserControllerWeakReference.get().executeActionFromTeaser(scheme.getAction(),
                        mTeaserAction);

                mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_ENGAGED);

                break;
            // Reached for UNKNOWN, meaning the host is missing or is neither "action" nor "close".
            // It is handled like an action, but createSchemeFromUrl attaches a parsed action only
            // for ACTION.
            default:
                D360Logger.d(String.format(
                        "[%s#shouldOverrideUrlLoading()] Unknown scheme. Nothing to do",
                        TAG));

                mTeaserControllerWeakReference.get().executeActionFromTeaser(scheme.getAction(),
                        mTeaserAction);

                mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_ENGAGED);

                break;
        }

        // True tells the WebView the navigation was consumed, so the current page stays.
        return true;

    }

    /**
     * Example: a URL with host "close" gives CLOSE and no action. A URL with host "action" and an
     * actionJSON parameter gives ACTION plus the decoded action. If parsing fails, the Scheme
     * keeps ACTION but has no action set by this method.
     */
    private Scheme createSchemeFromUrl(String url) {
        if (url == null) {
            D360Logger.d(String.format(
                    "[%s#createSchemeFromUrl()] Url is null",
                    TAG));

            return null;
        }

        Scheme scheme = new Scheme(url);

        Uri uri = Uri.parse(url);

        D360Logger.d(String.format(
                "[%s#createSchemeFromUrl()] Received url: %s",
                TAG, uri));

        Scheme.CommandType commandType = detectCommandType(uri);
        scheme.setCommandType(commandType);

        if (commandType == Scheme.CommandType.ACTION) {
            Action action = parseActionFromUri(uri);

            if (action != null) {
                action.setOrigin("origin overlay");
                scheme.setAction(action);
            }
        }

        return scheme;
    }

    private Scheme.CommandType detectCommandType(Uri uri) {
        Scheme.CommandType commandType = Scheme.CommandType.UNKNOWN;

        // Uri.getHost returns null for relative or opaque URIs, which therefore become UNKNOWN.
        if (uri == null || uri.getHost() == null) {
            return commandType;
        }

        // The host must match exactly, including case.
        if (uri.getHost().contentEquals("action")) {
            commandType = Scheme.CommandType.ACTION;
        } else if (uri.getHost().contentEquals("close")) {
            commandType = Scheme.CommandType.CLOSE;
        }

        return commandType;
    }

    private Action parseActionFromUri(Uri uri) {
        Action action = null;

        // getQueryParameter already percent-decodes the value once, and URLDecoder decodes it a
        // second time. The JSON therefore survives intact only if it was encoded twice, or if it
        // contains no "%" or "+" that the second pass would change.
        String encodedActionJson = uri.getQueryParameter("actionJSON");
        if (encodedActionJson != null) {
            try {
                String actionJson = URLDecoder.decode(encodedActionJson, "UTF-8");
                if (actionJson != null) {
                    action = Action.fromString(actionJson);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                D360Logger.e(String.format(
                        "[%s#parseActionFromUri()] Message: %s",
                        TAG, e.getMessage()));
                e.printStackTrace();
            }
        } else {
            D360Logger.d(String.format(
                    "[%s#parseActionFromUri()] The query parameter 'actionJSON' wasn't found",
                    TAG));
        }

        if (action != null) {
            action = buildInfoFlashAction(action);
        }

        return action;
    }

    /**
     * Replaces a parsed show-later action with one built from it together with the teaser's
     * campaign action. Replaces a "categoryOptOut" action with one built only from the campaign
     * action, so its parsed fields are dropped. On JSONException the action is kept as it was. The
     * second check runs on the result of the first.
     */
    private Action buildInfoFlashAction(Action action) {

        if (action.getName().equals("infoflashShowLater")
                || action.getName().equals("showLater")) {
            try {
                action = InfoFlashShowLaterActionDispatcher.buildShowLaterAction(action, mTeaserAction.getAction());
            } catch (JSONException e) {
                D360Logger.d(String.format(
                        "[%s#buildInfoFlashAction()] Can't create JSON from given action",
                        TAG));
            }
        }

        if (action.getName().equals("categoryOptOut")) {
            try {
                action = CategoryOptOutActionDispatcher.buildCategoryOptOutAction(mTeaserAction.getAction());
            } catch (JSONException e) {
                D360Logger.d(String.format(
                        "[%s#buildInfoFlashAction()] Can't create JSON from given action",
                        TAG));
            }
        }

        return action;
    }
}

/*
 * Builds one teaser window, adds it to the system WindowManager and wires up its controls. run()
 * first checks that the window manager, context and controller are still available. It then sizes
 * the window for the format and inflates the layout. Next it loads either preloaded HTML or a
 * personalised URL into a WebView driven by a TeaserWebViewClient, and adds the window. After that
 * it schedules the optional fade-out, configures the close and menu buttons, reports the open
 * event and registers the view holder with the controller. A single TeaserViewHolder is shared by
 * the window, web client, buttons and fade-out timer, so each of them closes the same view.
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser.task;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.zenleren.integration.infoflash.D360InfoFlashCampaignCallback;
import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.campaign.MessageFadeOut;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserAction;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserController;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserLayout;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserViewHolder;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserWebViewClient;
import com.zenleren.sdk.D360InAppService;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShowTeaserRunnable implements Runnable {
    private static final String TAG = "ShowTeaserRunnable";

    private final TeaserAction mTeaserAction;
    private final WeakReference<TeaserController> mTeaserControllerWeakReference;
    private final WeakReference<Context> mContextWeakReference;
    /**
     * Used as the window type in the layout params; chosen by the caller.
     */
    private final int mLayoutParamsWindowType;

    /**
     * Resolved in the constructor from the context, which is then only held weakly. The
     * constructor therefore needs a non-null context.
     */
    private final WindowManager mWindowManager;

    private final TeaserViewHolder mTeaserViewHolder = new TeaserViewHolder();

    public ShowTeaserRunnable(TeaserAction teaserAction,
                              TeaserController teaserController,
                              Context context,
                              int layoutParamsWindowType) {

        mTeaserAction = teaserAction;
        mContextWeakReference = new WeakReference<>(context);
        mTeaserControllerWeakReference = new WeakReference<>(teaserController);
        mLayoutParamsWindowType = layoutParamsWindowType;

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Must run on a thread with a Looper, normally the UI thread, because it builds views and
     * addTeaserFadeOut creates a Handler on the current thread. If the window manager, context or
     * controller is unavailable, run() returns without showing anything or calling the callback.
     */
    @Override
    public void run() {
        if (mWindowManager == null) {
            return;
        }

        if (mContextWeakReference.get() == null) {
            return;
        }

        TeaserController teaserController = mTeaserControllerWeakReference.get();
        if (teaserController == null) {
            return;
        }

        TeaserController.Format format = mTeaserAction.getFormat();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        D360InfoFlashCampaignCallback callback =
                teaserController.getD360InfoFlashCampaignCallback();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.type = mLayoutParamsWindowType;
        // Fills in width and height for the format and returns the same params object.
        layoutParams = setWindowSize(layoutParams, format);
        layoutParams.alpha = 1.0f;
        layoutParams.packageName = mContextWeakReference.get().getPackageName();
        layoutParams.buttonBrightness = 1.0f;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;

        // Called before any view is inflated, so the callback sees the teaser before it exists on
        // screen.
        if (callback != null) {
            callback.beforeDisplayInfoFlashCampaign(mTeaserAction);
        }

        // Inflated with the application context rather than the held context.
        mTeaserViewHolder.setTeaserWindow(View.inflate(mContextWeakReference.get().getApplicationContext(),
                R.layout.view_teaser, null));

        TeaserLayout teaserLayout = (TeaserLayout) mTeaserViewHolder.getTeaserWindow().
                findViewById(R.id.teaser_layout);
        teaserLayout.setTeaserAction(mTeaserAction);
        teaserLayout.setTeaserViewHolder(mTeaserViewHolder);

        // Falls back to the campaign action's body when no preloaded content exists. This makes
        // loadTeaserIntoWebView load inline HTML instead of fetching the URL. A null body leaves
        // the URL path in place.
        if ((mTeaserAction.getPreloadedContent() == null || mTeaserAction.getPreloadedContent().isEmpty()) && mTeaserAction.getAction().getBody() != null) {
            mTeaserAction.setPreloadedContent(mTeaserAction.getAction().getBody());
        }

        WebView webView = (WebView) mTeaserViewHolder.getTeaserWindow().findViewById(R.id.webview);
        // The settings and the TeaserWebViewClient are applied before content is loaded, so
        // navigations the page triggers are intercepted.
        webView = applyCommonWebViewSettings(webView, mTeaserAction);

        loadTeaserIntoWebView(mTeaserAction, webView);

        // The fade-out is scheduled right after the window is added, so its timeout counts from
        // display.
        mWindowManager.addView(mTeaserViewHolder.getTeaserWindow(), layoutParams);

        addTeaserFadeOut(mTeaserAction, mTeaserViewHolder);

        mTeaserViewHolder.setCloseButton((ImageButton) mTeaserViewHolder.getTeaserWindow()
                .findViewById(R.id.image_button_close));

        mTeaserViewHolder.setMenuButton((ImageButton) mTeaserViewHolder.getTeaserWindow()
                .findViewById(R.id.image_button_menu));

        setupCloseButton(mContextWeakReference.get(),
                mTeaserViewHolder.getCloseButton(),
                mTeaserAction.getCloseButton());

        setupMenuButton(mContextWeakReference.get(),
                mTeaserViewHolder.getMenuButton(),
                mTeaserAction.getMenuButton());

        HashMap<String, Object> params = new HashMap<>();

        String teaserType = null;

        // No default branch, so any other format leaves "type" null in the reported params.
        switch (format) {
            case FULL_SCREEN:
                teaserType = "teaser100";
                break;
            case HALF_SCREEN:
                teaserType = "teaser50";
                break;
        }

        params.put("type", teaserType);

        teaserController.reportEvent("d360_report_teaser_opened",
                params, mTeaserAction);
        // Registration comes after the report, and afterDisplay is the last step of a successful
        // run.
        teaserController.addTeaserViewHolder(mTeaserViewHolder);

        if (callback != null) {
            callback.afterDisplayInfoFlashCampaign(mTeaserAction);
        }
    }

    /**
     * Does nothing when there is no fade-out or its timeout is zero or less. Otherwise it posts a
     * task on this thread's Handler that fires after getTimeoutMillis. When the task runs, a lost
     * controller skips the close entirely. A lost context, or a null animation, closes the teaser
     * immediately. Otherwise the views animate and the close happens when the WebView animation
     * ends.
     */
    private void addTeaserFadeOut(final TeaserAction teaserAction, final TeaserViewHolder teaserViewHolder) {
        final MessageFadeOut fadeOut = teaserAction.getAction().getMessageFadeOut();

        if (fadeOut == null || fadeOut.getTimeout() <= 0) {
            D360Logger.d(String.format(
                    "[%s#addTeaserFadeOut()] Fade out is null or there's no timeout set",
                    TAG));

            return;
        }

        D360Logger.d(String.format(
                "[%s#addTeaserFadeOut()] Fade-out: %s",
                TAG,
                fadeOut));

        final long fadeTimeoutMillis = fadeOut.getTimeoutMillis();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TeaserController teaserController = mTeaserControllerWeakReference.get();
                Context context = mContextWeakReference.get();

                if (teaserController == null) {
                    D360Logger.d(String.format(
                            "[%s#addTeaserFadeOut()] TeaserController reference lost. Skipping!",
                            TAG));

                    return;
                }

                // Short-circuits: with no context, the animation is never attempted and the teaser
                // closes at once.
                if (context == null || !animatedTeaserClose(context, teaserController)) {
                    teaserController.closeTeaser(teaserAction, teaserViewHolder);
                }
            }

            private boolean animatedTeaserClose(Context context,
                                                final TeaserController teaserController) {
                final Animation fadeOutWebViewAnimation = fadeOut.getAnimation(context);
                if (fadeOutWebViewAnimation == null) {
                    D360Logger.d(String.format(
                            "[%s#animatedTeaserClose()] Animation is null for fade-out effect: %s",
                            TAG,
                            fadeOut));

                    return false;
                }

                // A second instance for the buttons, which carries no listener. Only the end of
                // the WebView animation triggers the close.
                final Animation fadeOutButtonAnimation = fadeOut.getAnimation(context);

                final WebView webView = (WebView) teaserViewHolder.getTeaserWindow().findViewById(R.id.webview);
                final ImageButton closeButton = (ImageButton) teaserViewHolder.getTeaserWindow()
                        .findViewById(R.id.image_button_close);
                final ImageButton menuButton = (ImageButton) teaserViewHolder.getTeaserWindow()
                        .findViewById(R.id.image_button_menu);

                fadeOutWebViewAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        D360Logger.d(String.format(
                                "[%s#addTeaserFadeOut()] Starting animation for fade-out: %s",
                                TAG,
                                fadeOut));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        D360Logger.d(String.format(
                                "[%s#addTeaserFadeOut()] Finished animation for fade-out: %s",
                                TAG,
                                fadeOut));

                        teaserController.closeTeaser(teaserAction, teaserViewHolder);
                    }

                    @Override public void onAnimationRepeat(Animation animation) { /* Unsupported */ }
                });

                webView.startAnimation(fadeOutWebViewAnimation);
                // Both buttons share the same Animation object.
                closeButton.startAnimation(fadeOutButtonAnimation);
                menuButton.startAnimation(fadeOutButtonAnimation);

                return true;
            }
        }, fadeTimeoutMillis);
    }

    /**
     * The button is visible only when its display setting is ALWAYS and is GONE otherwise. A click
     * closes the teaser and reports USER_CLOSED.
     */
    private void setupCloseButton(Context context,
                                  ImageButton closeButton,
                                  TeaserAction.OptionalButton configuration) {

        if (configuration.getDisplay().equals(TeaserAction.OptionalButtonDisplay.ALWAYS)) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        int backgroundDrawableRes = R.drawable.close_button_light_background;
        int imageResourceRes = R.drawable.close_button_black_cross;

        // Any style other than DARK keeps the light background with the black cross. DARK uses the
        // dark background with the white cross.
        switch (configuration.getStyle()) {
            case LIGHT:
                backgroundDrawableRes = R.drawable.close_button_light_background;
                imageResourceRes = R.drawable.close_button_black_cross;
                break;
            case DARK:
                backgroundDrawableRes = R.drawable.close_button_dark_background;
                imageResourceRes = R.drawable.close_button_white_cross;
                break;
        }

        closeButton.setImageResource(imageResourceRes);
        // The Resources.getDrawable overload that takes a theme exists from Lollipop, so older
        // versions use the deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            closeButton.setBackground(context.getResources().getDrawable(backgroundDrawableRes,
                    null));
        } else {
            //noinspection deprecation
            closeButton.setBackgroundDrawable(context.getResources().getDrawable(backgroundDrawableRes));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_CLOSED);
            }
        });
    }

    /**
     * Visibility follows the same ALWAYS rule as the close button. LIGHT and any other non-DARK
     * style use the white icon, and DARK uses the black one. Tapping the button opens a popup menu
     * built from menu_teaser.
     */
    private void setupMenuButton(Context context,
                                 ImageButton menuButton,
                                 TeaserAction.OptionalButton configuration) {

        if (configuration.getDisplay().equals(TeaserAction.OptionalButtonDisplay.ALWAYS)) {
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }

        // Just to be sure, remove any background which might be set in layout file.
        //noinspection deprecation
        menuButton.setBackgroundDrawable(null);

        int imageResourceRes = R.drawable.teaser_menu_white;

        switch (configuration.getStyle()) {
            case LIGHT:
                imageResourceRes = R.drawable.teaser_menu_white;
                break;
            case DARK:
                imageResourceRes = R.drawable.teaser_menu_black;
                break;
        }

        menuButton.setImageResource(imageResourceRes);

        final PopupMenu dropDownMenu = new PopupMenu(context, menuButton);
        MenuInflater inflater = dropDownMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_teaser, dropDownMenu.getMenu());

        dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                // "Show later" builds an action from an empty InfoFlashAction, executes it, closes
                // the teaser and reports USER_ENGAGED. "Opt out" does the same with an opt-out
                // action but reports USER_CLOSED. Any other item returns false and is left
                // unhandled.
                if (itemId == R.id.menu_show_later) {
                    InfoFlashAction showLaterAction = new InfoFlashAction(new JSONObject());
                    showLaterAction = mTeaserControllerWeakReference.get().buildShowLaterAction(showLaterAction, mTeaserAction);
                    mTeaserControllerWeakReference.get().executeActionFromTeaser(showLaterAction, mTeaserAction);
                    mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                    callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_ENGAGED);

                    return true;
                } else if (itemId == R.id.menu_opt_out) {
                    InfoFlashAction optOutAction = mTeaserControllerWeakReference.get().buildOptOutAction(mTeaserAction);
                    mTeaserControllerWeakReference.get().executeActionFromTeaser(optOutAction, mTeaserAction);
                    mTeaserControllerWeakReference.get().closeTeaser(mTeaserAction, mTeaserViewHolder);

                    callbackTeaserClose(mTeaserAction, D360InAppService.DismissReason.USER_CLOSED);

                    return true;
                }

                return false;
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.show();
            }
        });
    }

    /**
     * Half screen divides before multiplying. On a 1080 by 1920 display this gives width
     * 1080/12*11 = 990 and height 960. On a width of 1000 the width is 83*11 = 913 rather than
     * 916. Any other format leaves width and height as constructed.
     */
    private WindowManager.LayoutParams setWindowSize(WindowManager.LayoutParams layoutParams,
                                                     TeaserController.Format format) {

        switch (format) {
            case FULL_SCREEN:
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case HALF_SCREEN:
                // Eleven twelfths of the display width, half of its height
                DisplayUtil displayUtil = new DisplayUtil(mContextWeakReference.get());
                layoutParams.width = displayUtil.getWidth()
                        / 12
                        * 11;
                layoutParams.height = displayUtil.getHeight()
                        / 2;
                break;
        }

        return layoutParams;
    }

    /**
     * JavaScript and DOM storage are enabled. Overview mode with a wide viewport lets the page
     * scale to the window width. The client receives whatever controller the weak reference
     * currently holds.
     */
    private WebView applyCommonWebViewSettings(WebView webView, TeaserAction teaserAction) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new TeaserWebViewClient(mTeaserControllerWeakReference.get(), teaserAction, mTeaserViewHolder));

        return webView;
    }

    /**
     * Preloaded HTML uses the teaser URI as its base, so relative links resolve against it;
     * personalisation is not applied on this path. Without preloaded HTML, the personalised URL is
     * fetched instead.
     */
    private void loadTeaserIntoWebView(TeaserAction teaserAction, WebView webView) {
        if (teaserAction.getPreloadedContent() != null && !teaserAction.getPreloadedContent().isEmpty()) {
            webView.loadDataWithBaseURL(teaserAction.getUri().toString(), teaserAction.getPreloadedContent(), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(retrievePersonalisedUri(teaserAction).toString());
        }
    }

    /**
     * Appends each personalisation entry as an encoded query parameter, in the map's key order.
     * Example: a URI with ?a=1 plus {b: "2"} gives ?a=1&b=2. A null or empty map returns the
     * teaser URI unchanged.
     */
    private Uri retrievePersonalisedUri(TeaserAction teaserAction) {
        Uri personalisedUri = teaserAction.getUri();

        Map<String, String> personalisation = teaserAction.getAction().getPersonalisation();

        if (personalisation != null && personalisation.size() > 0) {
            Uri.Builder uriBuilder = personalisedUri.buildUpon();

            for (String key : personalisation.keySet()) {
                uriBuilder.appendQueryParameter(key, personalisation.get(key));
            }

            personalisedUri = uriBuilder.build();
        }

        return personalisedUri;
    }

    /**
     * Reads the campaign callback through the controller and passes it the dismiss reason. A null
     * callback means nobody is told.
     */
    private void callbackTeaserClose(TeaserAction teaserAction, D360InAppService.DismissReason reason) {

        D360InfoFlashCampaignCallback callback =
                mTeaserControllerWeakReference.get().getD360InfoFlashCampaignCallback();

        if (callback != null) {
            callback.onInfoFlashCampaignDismissed(teaserAction, reason);
        }
     }

}

/*
 * Shows one app entry from the help content: its image, a headline that says whether the app is
 * installed, a scrollable description and an action button. The AppObject is passed in the
 * argument bundle by newInstance and read back in onCreate. A posted task then refreshes it from
 * the help database, and updateUI fills the views on the main thread. updateUI also records
 * whether the app is installed, and openAppRequested reads that flag to choose which tracking
 * event to send before passing the app id to AndroidUtil.openApp. Sharing sends the title and a
 * store link as plain text.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import com.github.lantetra.taggerstring.demo.TaggerString;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.persistence.db.help.AppObject;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.AndroidUtil;

public class AppFragment extends AbstractHelpMenuContentFragment {

    /**
     * Bundle key under which newInstance stores the serialized AppObject and onCreate reads it
     * back.
     */
    public static final String APP_OBJECT_ARG = "appObjectArg";

    /**
     * Stays null unless onCreate finds the key; the refresh, updateUI, click and share paths all
     * dereference it, so the fragment is meant to be built through newInstance.
     */
    AppObject appObjectArg;

    Button actionButton;
    ImageView imageView;
    TextView infoHeadline;
    TextView infoSubline;

    View contentView;

    /**
     * Set only inside updateUI, so it is still false until that posted task has run, and a click
     * before then tracks the not-installed event.
     */
    private boolean appIsInstalled;

    public static AppFragment newInstance(AppObject appObject) {
        Bundle args = new Bundle();
        AppFragment fragment = new AppFragment();
        args.putSerializable(APP_OBJECT_ARG, appObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or without the key, appObjectArg stays null and isShareButtonEnabled
        // returns false.
        if (bundle != null && bundle.containsKey(APP_OBJECT_ARG))
            appObjectArg = (AppObject) bundle.getSerializable(APP_OBJECT_ARG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class may already supply a view; fragment_app is inflated only when it returns
        // null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_app, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imageView);
        infoHeadline = view.findViewById(R.id.infoHeadline);
        infoSubline = view.findViewById(R.id.infoSubline);
        actionButton = view.findViewById(R.id.actionButton);
        // The button and the image both start the same openAppRequested flow; each listener is
        // attached only if that view exists in the layout.
        if (actionButton != null)
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppRequested();
                }
            });
        if (imageView != null)
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppRequested();
                }
            });
        // init runs after the views are looked up, because updateUI later writes into them.
        init();
    }

    void init() {
        // Posting to the calling thread's looper defers the database refresh until onViewCreated
        // has returned.
        Handler handler = new Handler(Looper.myLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // database refresh appObjectArg
                    App.getModule().getHelpContentDatabase().getDaoSession().getAppObjectDao().refresh(appObjectArg);
                    updateUI();
                } catch (Throwable t) {
                    // A failure in the refresh or in scheduling updateUI is passed to the default
                    // uncaught exception handler instead of being lost inside the posted task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    void updateUI() {
        // A main-looper handler keeps every view change on the UI thread.
        Handler myHandler = new Handler(Looper.getMainLooper());
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().displayImage("file://" + getActivity().getFilesDir() + "/content/images/" + appObjectArg.getImage(), imageView);

                TaggerString appName;
                // The installed check uses getAndroid(), the same id placed in the share link, and
                // chooses the title template, the button label and the flag together.
                if (AndroidUtil.isAppInstalled(appObjectArg.getAndroid(), getActivity())) {
                    appName = TaggerString.from(getString(R.string.app_title_installed));
                    actionButton.setText(getString(R.string.app_btn_text_installed));
                    appIsInstalled = true;
                } else {
                    appName = TaggerString.from(getString(R.string.app_title_uninstalled));
                    actionButton.setText(getString(R.string.app_btn_text_uninstalled));
                    appIsInstalled = false;
                }
                // The chosen template's appName tag is replaced by the app title before the
                // headline is set.
                appName.with("appName",appObjectArg.getTitle());
                infoHeadline.setText(appName.format());
                infoSubline.setText(appObjectArg.getDescription());
                infoSubline.requestLayout();
                // Scrolling movement lets a long description scroll inside its TextView.
                infoSubline.setMovementMethod(new ScrollingMovementMethod());
            }
        });
    }

    void openAppRequested() {
        // The two event names differ only by installed state; both carry the hierarchy number and
        // the title.
        if (appIsInstalled) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.externe_app_starten",
                    TrackingManager.parseParameterArray("HierarchyNumber", appObjectArg.getCorrespondingListHierarchyId(), "Title", appObjectArg.getTitle()));
        } else
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.externe_app_appstore",
                    TrackingManager.parseParameterArray("HierarchyNumber", appObjectArg.getCorrespondingListHierarchyId(), "Title", appObjectArg.getTitle()));
        // The app is opened whichever event was tracked.
        AndroidUtil.openApp(appObjectArg.getAndroid(), this.getActivity());
    }

    @Override
    public boolean isShareButtonEnabled() {
        // Sharing is offered only when an AppObject arrived in the arguments.
        return appObjectArg != null;
    }

    @Override
    public void onSharedButtonClicked() {
        // The shared text is the title, a colon, a newline and the store details link built from
        // getAndroid().
        Intent sendIntent = ShareCompat.IntentBuilder.from(getActivity())
                .setType("text/plain")
                .setChooserTitle(getResources().getString(R.string.menu_share))
                .setText(appObjectArg.getTitle() + ":\nhttps://play.google.com/store/apps/details?id=" + appObjectArg.getAndroid()).getIntent();
        startActivity(sendIntent);

        // Tracked after the share activity is started, with the document type set to app.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.inhalt_teilen",
                TrackingManager.parseParameterArray("HierarchyNumber", appObjectArg.getCorrespondingListHierarchyId(),
                        "Title", appObjectArg.getTitle(),
                        "DocType", ObjectType.app.name()));
    }

}

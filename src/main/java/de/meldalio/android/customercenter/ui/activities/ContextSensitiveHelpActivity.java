/*
 * Shows the help centre as a separate screen above the current one, driven by
 * MagentaServiceViewManager: onCreate reads an optional video or topic-list extra and asks the
 * manager to show it, and the lifecycle and back key are passed on to the manager. Callers build
 * the start intent with intent(...) and IntentBuilder, which picks who receives the result. The
 * header's back button and title follow the fragment back stack each time a MenuContentFragment
 * reports that it resumed.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.persistence.db.help.Video;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

/**
 * The help centre as a screen of its own over the current one (context help, help deep links,
 * videos): it opens at the given topic list or video, or at the help home list.
 */
public class ContextSensitiveHelpActivity extends BaseActivity {

    public static final String INITIAL_LIST_OBJECT_EXTRA = "initialListObject";
    public static final String VIDEO_EXTRA = "video";

    /** Builds the start intent; the constructor used decides who receives the result. */
    public static class IntentBuilder {
        protected final Context context;
        protected final Intent intent;
        /**
         * Set only by the fragment constructor; when present, the fragment rather than its
         * activity receives onActivityResult.
         */
        private Fragment fragmentSupport;

        IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ContextSensitiveHelpActivity.class);
        }

        IntentBuilder(Fragment fragmentSupport) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is made.
            this(fragmentSupport.getActivity());
            this.fragmentSupport = fragmentSupport;
        }

        public IntentBuilder initialListObject(ListObject listObject) {
            intent.putExtra(INITIAL_LIST_OBJECT_EXTRA, listObject);
            return this;
        }

        public IntentBuilder video(Video video) {
            intent.putExtra(VIDEO_EXTRA, video);
            return this;
        }

        public void startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    private MagentaServiceViewManager magentaServiceViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_context_sensitive_help);
        findViewById(R.id.main_activity_head_menu_button_close).setOnClickListener(v -> closeActivity());
        findViewById(R.id.main_activity_head_menu_button_back).setOnClickListener(v -> onBackPressed());

        magentaServiceViewManager = MagentaServiceViewManager.getInstance(this);
        // The extras are read only on first creation, not after a recreation from saved state. A
        // video wins over a topic list when both extras are set.
        if (savedInstanceState == null) {
            Video video = (Video) getIntent().getSerializableExtra(VIDEO_EXTRA);
            ListObject listObject = (ListObject) getIntent().getSerializableExtra(INITIAL_LIST_OBJECT_EXTRA);
            if (video != null) {
                magentaServiceViewManager.showVideo(video, false);
            } else if (listObject != null) {
                magentaServiceViewManager.showListObject(listObject, false);
            } else {
                magentaServiceViewManager.show(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        magentaServiceViewManager.onResume();
    }

    @Override
    protected void onPause() {
        magentaServiceViewManager.onPause();
        super.onPause();
    }

    /** Back leaves a web page, then steps back through the topics, and closes on the first one. */
    @Override
    public void onBackPressed() {
        if (magentaServiceViewManager.onBackPressed()) {
            return;
        }
        // With two back-stack entries, back pops to the first topic; with one, the screen closes
        // with its slide-down animation instead of popping the start topic.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            closeActivity();
        }
    }

    @Override
    public void onFragmentResumed(MenuContentFragment menuContentFragment) {
        // The back button shows only when there is a topic to return to, the same count that
        // onBackPressed uses.
        findViewById(R.id.main_activity_head_menu_button_back).setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() > 1 ? View.VISIBLE : View.GONE);
        // A fragment without a title keeps the title shown before.
        if (menuContentFragment.getFragmentTitle() != null) {
            ((TextView) findViewById(R.id.main_activity_head_menu_title)).setText(menuContentFragment.getFragmentTitle());
        }
    }

    void closeActivity() {
        finish();
        // Must follow finish(): the screen slides down while the one below stays still.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_down);
    }
}

package de.meldalio.android.customercenter.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.persistence.db.help.Video;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

/**
 * The help for the current screen, over it: a help list or video given by the starter, else the
 * help's start list. It closes when its first screen is left.
 */
public class ContextSensitiveHelpActivity extends BaseActivity {

    public static final String INITIAL_LIST_OBJECT_EXTRA = "initialListObject";
    public static final String VIDEO_EXTRA = "video";

    /**
     * Fluent builder for the launch intent, as VideoIdentActivity's: the result goes to the
     * fragment or activity that built it.
     */
    public static class IntentBuilder {
        protected final Context context;
        protected final Intent intent;
        private Fragment fragmentSupport;

        IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ContextSensitiveHelpActivity.class);
        }

        IntentBuilder(Fragment fragmentSupport) {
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

        magentaServiceViewManager = MagentaServiceViewManager.getInstance(this);
        if (savedInstanceState == null) {
            ListObject listObject = (ListObject) getIntent().getSerializableExtra(INITIAL_LIST_OBJECT_EXTRA);
            Video video = (Video) getIntent().getSerializableExtra(VIDEO_EXTRA);
            if (listObject != null) {
                magentaServiceViewManager.showListObject(listObject, false);
            } else if (video != null) {
                magentaServiceViewManager.showVideo(video, false);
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

    @Override
    public void onBackPressed() {
        if (magentaServiceViewManager.onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            closeActivity();
        }
    }

    @Override
    public void onFragmentResumed(MenuContentFragment fragment) {
        ((TextView) findViewById(R.id.main_activity_head_menu_title)).setText(fragment.getFragmentTitle());
    }

    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_down);
    }
}

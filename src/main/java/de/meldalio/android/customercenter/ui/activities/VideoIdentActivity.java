/*
 * Hosts a video identification flow: callers build a launch intent through IntentBuilder with a
 * transaction id and names, the activity copies those extras into fields, and on its first start
 * it pushes a welcome fragment built from them. A header bar with back and close buttons is wired
 * after every setContentView. Resumed menu fragments report whether they are sub pages and give
 * their title, so the bar's buttons and title follow the current page. Back from the welcome
 * fragment, or with no fragment in the content frame, finishes the activity with a custom exit
 * animation; back from deeper fragments goes to the inherited handling.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.magentaservice.fragment.VideoIdentWelcomeFragment;

public class VideoIdentActivity extends BaseActivity
{
	/**
	 * Collects extras into an intent for this activity and launches it from a context, a platform
	 * fragment or a support fragment, so the result comes back to whichever one started it.
	 */
	public static class IntentBuilder {
    	protected final Context context;
    	protected final Intent intent;
        private android.app.Fragment fragment;
        private Fragment fragmentSupport;
        /**
         * Options bundle handed to the launch calls; nothing in the builder puts anything into it,
         * so it stays empty.
         */
        Bundle lastOptions;

    	IntentBuilder(Context context)
    	{
    		this.context = context;
            lastOptions = new Bundle();
    		intent = new Intent(this.context, VideoIdentActivity.class);
    	}
    	
    	/**
    	 * Takes its context from the fragment's host activity, so the fragment should be attached
    	 * when the builder is made.
    	 */
    	IntentBuilder(android.app.Fragment fragment)
    	{
    		this.context = fragment.getActivity();
            lastOptions = new Bundle();
            this.fragment = fragment;
    		intent = new Intent(this.context, VideoIdentActivity.class);
    	}

        IntentBuilder(Fragment fragmentSupport)
        {
            this.context = fragmentSupport.getActivity();
            lastOptions = new Bundle();
            this.fragmentSupport = fragmentSupport;
            intent = new Intent(this.context, VideoIdentActivity.class);
        }

        /**
         * Picks the launcher in a fixed order: support fragment, then platform fragment, then an
         * Activity context. A context that is not an Activity falls through to plain
         * startActivity, which delivers no result and ignores requestCode.
         */
        public void startForResult(int requestCode) {
            if (fragmentSupport != null)
    		{
                fragmentSupport.startActivityForResult(intent, requestCode);
    		}
            else if (fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            }
    		else if (context instanceof Activity)
    		{
    			ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
    		}
    		else
    		{
    			context.startActivity(intent, lastOptions);
    		}
    	}

    	/**
    	 * Each setter writes its extra straight into the intent and returns the builder for
    	 * chaining; calling one twice keeps the last value.
    	 */
    	public IntentBuilder transactionId(String transactionId)
    	{
            intent.putExtra(TRANSACTION_ID_EXTRA, transactionId);
            return this;
        }

        public IntentBuilder firstName(String firstName)
        {
            intent.putExtra(FIRST_NAME_EXTRA, firstName);
            return this;
        }

        public IntentBuilder lastName(String lastName)
        {
            intent.putExtra(LAST_NAME_EXTRA, lastName);
            return this;
        }
    }

    public static final String TRANSACTION_ID_EXTRA = "transactionId";
    public static final String FIRST_NAME_EXTRA = "firstName";
    public static final String LAST_NAME_EXTRA = "lastName";

    View headMenuButtonBack;
    View headMenuButtonClose;

    String transactionId;
    String firstName;
    String lastName;

    /**
     * True once the welcome fragment has been added, or when the activity is recreated from saved
     * state, so onStart never stacks a second welcome page.
     */
    private boolean welcomeFragmentShown;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // check for transactionId, firstName, lastName
        injectExtras();

        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment manager restores the earlier fragments, so the
        // welcome page counts as already shown.
        welcomeFragmentShown = savedInstanceState != null;
        setContentView(R.layout.activity_video_ident);
    }

    @Override
    public void onBackPressed()
    {
        // Only the fragment in the content frame decides: the welcome page or an empty frame ends
        // the activity instead of being popped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        if(fragment != null && !isStartingFragment(fragment))
        {
            super.onBackPressed();
        }
        else
        {
            closeActivity();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Runs on every start, but the flag limits the push to the first one. The fragment is
        // tagged with its simple class name so it can be found again by that tag.
        if(!welcomeFragmentShown)
        {
            FragmentUtil.showFragmentAndAddToBackStackWithTag(VideoIdentWelcomeFragment.builder()
                            .transactionId(transactionId)
                            .firstName(firstName)
                            .lastName(lastName)
                            .build(),
                    getSupportFragmentManager(), true,
                    VideoIdentWelcomeFragment.class.getSimpleName());
            welcomeFragmentShown = true;
        }
    }

    @Override
    public void onFragmentResumed(MenuContentFragment menuContentFragment)
    {
        // Sub fragments get the back button; a null title leaves the previous title in place.
        adjustMenu(menuContentFragment.isSubFragment(), menuContentFragment.getFragmentTitle());
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Views are looked up and listeners attached after every layout inflation, so any later
        // setContentView call also gets a working header.
        super.setContentView(layoutResID);
        findViews();
        setClickListener();
    }

    @Override
    public void setIntent(Intent intent)
    {
        // Extras present in the new intent overwrite the fields; keys it lacks keep their earlier
        // values.
        super.setIntent(intent);

        // inject extras here just in case intent has been replaced externally
        injectExtras();
    }

    private void findViews()
    {
        headMenuButtonClose = findViewById(R.id.main_activity_head_menu_button_close);
        headMenuButtonBack = findViewById(R.id.main_activity_head_menu_button_back);
    }

    public void setClickListener()
    {
        // Either button may be missing from the layout, so each listener is attached only if its
        // view was found.
        if (headMenuButtonClose != null)
        {
            headMenuButtonClose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    closeActivity();
                }
            });
        }

        if (headMenuButtonBack != null)
        {
            headMenuButtonBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The header back button goes through the same onBackPressed rules as the
                    // system back key.
                    VideoIdentActivity.this.onBackPressed();
                }
            });
        }
    }

    private void injectExtras()
    {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            // containsKey guards each field, so an extra absent from the bundle does not reset a
            // value that was already read.
            if (extras.containsKey(TRANSACTION_ID_EXTRA))
            {
                transactionId = extras.getString(TRANSACTION_ID_EXTRA);
            }

            if (extras.containsKey(FIRST_NAME_EXTRA))
            {
                firstName = extras.getString(FIRST_NAME_EXTRA);
            }

            if (extras.containsKey(LAST_NAME_EXTRA))
            {
                lastName = extras.getString(LAST_NAME_EXTRA);
            }
        }
    }

    void closeActivity()
    {
        finish();
        // Must come right after finish so that the given animation resources replace the default
        // exit transition.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_down);
    }

    private boolean isStartingFragment(Fragment fragment)
    {
        if(fragment instanceof VideoIdentWelcomeFragment)
        {
            return true;
        }
        return false;
    }

    /**
     * Looks the views up again on each call and casts them without null checks, so every id must
     * exist in the current layout. Help and spinner are always hidden and close is always shown.
     */
    private void adjustMenu(boolean afterStartingPage, String fragmentTitle)
    {
        ImageView help = (ImageView) findViewById(R.id.main_activity_head_menu_button_help);
        ImageView back = (ImageView) findViewById(R.id.main_activity_head_menu_button_back);
        ImageView close = (ImageView) findViewById(R.id.main_activity_head_menu_button_close);
        ImageView spinner = (ImageView) findViewById(R.id.main_activity_head_menu_button_spinner);
        TextView title = (TextView) findViewById(R.id.main_activity_head_menu_title);

        help.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        close.setVisibility(View.VISIBLE);

        if(afterStartingPage)
        {
            back.setVisibility(View.VISIBLE);
        }
        else
        {
            back.setVisibility(View.GONE);
        }

        if(fragmentTitle != null)
        {
            title.setText(fragmentTitle);
        }
    }

    /**
     * Entry points that create an IntentBuilder; the fragment variants make the result return to
     * that fragment.
     */
    public static IntentBuilder intent(Context context)
    {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.app.Fragment fragment)
    {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(Fragment fragment)
    {
        return new IntentBuilder(fragment);
    }
}

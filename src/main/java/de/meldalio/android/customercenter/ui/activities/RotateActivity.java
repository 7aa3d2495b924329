/*
 * Shows an animated prompt asking the user to turn the phone to landscape, and hands over to
 * VideoChatActivity once the activity is created in landscape orientation. onCreate restores state
 * retained across a configuration change, reads intent extras, tracks a one-time event and checks
 * orientation before the layout is inflated. The retained NonConfigurationInstancesHolder carries
 * groupHash, customerName, orderNumber and the tracking flag into the recreated instance, so the
 * event fires once. Inflating the layout wires the views and starts an endless animation loop.
 * IntentBuilder assembles the launch intent from a Context or from either kind of Fragment.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.magentaservice.util.view.AnimationListenerAdapter;

public class RotateActivity extends Activity {

    /**
     * Each factory returns a fresh IntentBuilder; the Fragment variants take their Context from
     * the fragment's activity and start for a result through the fragment.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    /**
     * injectExtras reads these same key strings as literals, so a renamed constant would no longer
     * match what it reads.
     */
    public static final String GROUP_HASH_EXTRA = "groupHash";
    public static final String CUSTOMER_NAME_EXTRA = "customerName";
    public static final String ORDER_NUMBER_EXTRA = "orderNumber";

    String orderNumber;
    ImageView phonePortrait;
    ImageView phoneLandscape;
    ImageView arrow;
    View buttonClose;
    TextView textViewRotateInfo;

    String groupHash;
    String customerName;
    /**
     * Set the first time init runs and carried across recreation, so the tracking event is sent
     * once per retained sequence.
     */
    boolean alreadyTracked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls the super version directly because this class's own
        // getLastNonConfigurationInstance returns only the unwrapped inner object, not the holder.
        NonConfigurationInstancesHolder instances =
                (NonConfigurationInstancesHolder)super.getLastNonConfigurationInstance();
        if(instances != null) {
            groupHash = instances.groupHash;
            customerName = instances.customerName;
            orderNumber = instances.orderNumber;
            alreadyTracked = instances.alreadyTracked;
        }

        // Extras are read after the retained values, so an extra present in the intent overrides
        // the restored field; init runs before super.onCreate and may already start
        // VideoChatActivity and call finish().
        injectExtras();
        init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);

        DeviceUtils.setupScreenshotFeature(getWindow());
    }

    /**
     * Every call to setContentView looks up the views, attaches the close listener and starts the
     * animation loop on the new layout.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        findViews();
        setClickListener();

        initViews();
    }

    /**
     * Unwraps the holder so callers see what the superclass retained, hiding the fields this class
     * stores alongside it.
     */
    @Override
    public Object getLastNonConfigurationInstance() {
        NonConfigurationInstancesHolder instances = (NonConfigurationInstancesHolder)super.getLastNonConfigurationInstance();
        if(instances == null) {
            return null;
        } else {
            return instances.superNonConfigurationInstance;
        }
    }

    @Override
    public NonConfigurationInstancesHolder onRetainNonConfigurationInstance() {
        NonConfigurationInstancesHolder instances = new NonConfigurationInstancesHolder();
        instances.superNonConfigurationInstance = super.onRetainNonConfigurationInstance();
        instances.groupHash = groupHash;
        instances.customerName = customerName;
        instances.orderNumber = orderNumber;
        instances.alreadyTracked = alreadyTracked;
        return instances;
    }

    private void findViews() {
        textViewRotateInfo = (TextView)findViewById(R.id.textViewRotateInfo);
        phonePortrait = (ImageView)findViewById(R.id.phonePortrait);
        phoneLandscape = (ImageView)findViewById(R.id.phoneLandscape);
        arrow = (ImageView)findViewById(R.id.arrow);
        buttonClose = findViewById(R.id.rotate_activity_button_close);
    }

    private void setClickListener() {
        // A layout without the close button id leaves buttonClose null, and no listener is
        // attached.
        if (buttonClose != null) {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * A new intent reruns extraction, so keys present in it replace the fields while keys it lacks
     * keep their previous values.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras();
    }

    private void injectExtras() {
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            if(intentBundle.containsKey("groupHash"))
                this.groupHash = intentBundle.getString("groupHash");
            if(intentBundle.containsKey("customerName"))
                this.customerName = intentBundle.getString("customerName");
            if(intentBundle.containsKey("orderNumber"))
                this.orderNumber = intentBundle.getString("orderNumber");
        }
    }

    /**
     * Tracking happens before the orientation check, so it is recorded even when the activity
     * forwards straight away in landscape.
     */
    void init() {
        if (!alreadyTracked) {
            alreadyTracked = true;
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.smartphonedrehen");
        }

        startVideoChatActivity();
    }

    /**
     * One cycle, timed from the loop start: landscape phone and arrow fade out (ends at 1000 ms),
     * the portrait phone rotates (2300 ms) and fades out (3300 ms). Landscape phone and arrow then
     * fade in while the hidden portrait rotates back (3310 ms) and fades in (4310 ms), which
     * restarts the loop. Only alphaOutAnimationPhone has a listener, so the arrow's fade out never
     * drives the chain.
     */
    void initViews() {
        final AlphaAnimation alphaOutAnimationEnd = new AlphaAnimation(1.0f, 0.0f);
        alphaOutAnimationEnd.setDuration(1000);
        alphaOutAnimationEnd.setFillAfter(true);

        final AlphaAnimation alphaOutAnimationPhone = new AlphaAnimation(1.0f, 0.0f);
        alphaOutAnimationPhone.setDuration(1000);
        alphaOutAnimationPhone.setFillAfter(true);

        final AlphaAnimation alphaOutAnimationArrow= new AlphaAnimation(1.0f, 0.0f);
        alphaOutAnimationArrow.setDuration(1000);
        alphaOutAnimationArrow.setFillAfter(true);

        final AlphaAnimation alphaInAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        alphaInAnimation1.setDuration(1000);
        alphaInAnimation1.setFillAfter(true);

        final AlphaAnimation alphaInAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        alphaInAnimation2.setDuration(1000);
        alphaInAnimation2.setFillAfter(true);

        // Pivot sits at the view's left edge and bottom (x 0, y 1.0 of its own size); -90 degrees
        // turns it counter-clockwise toward landscape.
        final RotateAnimation rotatePhoneAnimation = new RotateAnimation(
                0, -90,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        rotatePhoneAnimation.setDuration(1300);
        rotatePhoneAnimation.setFillAfter(true);

        final RotateAnimation rotatePhoneBackAnimation = new RotateAnimation(
                0, 90,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // A 10 ms rotation that plays while the portrait view's alpha is 0, so the reset is not
        // visible before the fade in.
        rotatePhoneBackAnimation.setDuration(10);
        rotatePhoneBackAnimation.setFillAfter(true);
        rotatePhoneBackAnimation.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                // Alpha is restored before fading in; it was set to 0 when the rotate-back
                // started.
                phonePortrait.setAlpha(1.0f);
                phonePortrait.startAnimation(alphaInAnimation2);
            }
        });

        alphaOutAnimationPhone.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                phonePortrait.startAnimation(rotatePhoneAnimation);
            }
        });

        rotatePhoneAnimation.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                phonePortrait.startAnimation(alphaOutAnimationEnd);
            }
        });

        alphaOutAnimationEnd.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                // The same animation instance is started on both views, so they fade in together.
                phoneLandscape.startAnimation(alphaInAnimation1);
                arrow.startAnimation(alphaInAnimation1);

                // Hides the portrait phone for the short rotate-back so it does not flash in its
                // rotated position.
                phonePortrait.setAlpha(0.0f);
                phonePortrait.startAnimation(rotatePhoneBackAnimation);
            }
        });

        alphaInAnimation2.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                phoneLandscape.startAnimation(alphaOutAnimationPhone);
                arrow.startAnimation(alphaOutAnimationArrow);
            }
        });

        // Starts the first cycle; every later cycle is restarted from alphaInAnimation2's end
        // listener.
        phoneLandscape.startAnimation(alphaOutAnimationPhone);
        arrow.startAnimation(alphaOutAnimationArrow);
    }

    /**
     * Reads the current configuration, so it acts only when this instance was created in
     * landscape; in portrait nothing happens and the prompt remains.
     */
    private void startVideoChatActivity() {
        int orientation = getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Forwards the three fields as extras and passes Activity.RESULT_OK as the request
            // code.
            VideoChatActivity.intent(RotateActivity.this)
                    .customerName(customerName)
                    .groupHash(groupHash)
                    .orderNumber(orderNumber)
                    .startForResult(Activity.RESULT_OK);
            // Removes the prompt so it does not remain behind the video chat screen.
            finish();
        }
    }

    /**
     * Plain data carrier for state retained across recreation; superNonConfigurationInstance holds
     * whatever the superclass returned.
     */
    private static class NonConfigurationInstancesHolder {
        Object superNonConfigurationInstance;
        String groupHash;
        String customerName;
        public String orderNumber;
        boolean alreadyTracked;
    }

    /**
     * Collects extras on an Intent targeting RotateActivity; lastOptions starts empty and is
     * passed as launch options where the start call accepts them.
     */
    public static class IntentBuilder {

        protected final Context context;
        protected final Intent intent;
        private androidx.fragment.app.Fragment fragmentSupport;
        private Fragment fragment;
        Bundle lastOptions;

        IntentBuilder(Context context) {
            this.context = context;
            this.lastOptions = new Bundle();
            this.intent = new Intent(this.context, RotateActivity.class);
        }

        /**
         * The context comes from getActivity, so the fragment must be attached when the builder is
         * created.
         */
        IntentBuilder(androidx.fragment.app.Fragment fragmentSupport){
            this.context = fragmentSupport.getActivity();
            this.lastOptions = new Bundle();
            this.fragmentSupport = fragmentSupport;
            this.intent = new Intent(this.context, RotateActivity.class);
        }

        IntentBuilder(Fragment fragment){
            this.context = fragment.getActivity();
            this.lastOptions = new Bundle();
            this.fragment = fragment;
            this.intent = new Intent(this.context, RotateActivity.class);
        }

        /**
         * Branch order decides who receives the result: support fragment first (without
         * lastOptions), then platform fragment, then an Activity context; any other Context gets a
         * plain startActivity with no result.
         */
        public void startForResult(int requestCode) {
            if (this.fragmentSupport != null) {
                this.fragmentSupport.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                this.fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Each setter stores one extra under the class's key constant and returns the builder for
         * chaining.
         */
        public IntentBuilder groupHash(String groupHash) {
            intent.putExtra(RotateActivity.GROUP_HASH_EXTRA, groupHash);
            return this;
        }

        public IntentBuilder customerName(String customerName) {
            intent.putExtra(RotateActivity.CUSTOMER_NAME_EXTRA, customerName);
            return this;
        }

        public IntentBuilder orderNumber(String orderNumber) {
            intent.putExtra(RotateActivity.ORDER_NUMBER_EXTRA, orderNumber);
            return this;
        }
    }
}

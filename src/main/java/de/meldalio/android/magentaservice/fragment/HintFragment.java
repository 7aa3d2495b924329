/*
 * Shows a hint screen made of an image, a headline and scrollable text, configured through
 * arguments set by FragmentBuilder. onCreate copies the object type, the reason and an optional
 * HintContext out of the bundle, and onViewCreated finds the views and fills them. A HintContext
 * takes priority and also supplies the tracking ids sent on close and on back. Otherwise the
 * object type picks a video, pdf or internet hint, and a reason starting with SSL_ replaces the
 * text with an SSL error message. Transitions become instant while
 * MagentaServiceViewManager.fragmentAnimationDisabled is set.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

public class HintFragment extends AbstractHelpMenuContentFragment {

    public static final String OBJECT_TYPE_ARG = "objectType";
    public static final String REASON_ARG = "reason";

    public static final String HINT_CONTEXT_ARG = "hintContext";

    ObjectType objectType;
    String reason;

    HintContext hintContext;

    ImageView imageView;
    TextView infoHeadline;
    TextView infoSubline;

    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so initViews can rely on these fields.
        injectFragmentArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class may supply a view; fragment_hint is inflated only when it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_hint, container, false);
        }
        return contentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // initViews writes to the views that findViews looks up, so this order is required.
        initViews();
    }

    private void injectFragmentArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(OBJECT_TYPE_ARG))
                objectType = (ObjectType) bundle.getSerializable(OBJECT_TYPE_ARG);
            if (bundle.containsKey(REASON_ARG))
                reason = bundle.getString(REASON_ARG);
            if (bundle.containsKey(HINT_CONTEXT_ARG)) {
                hintContext = (HintContext) bundle.getSerializable(HINT_CONTEXT_ARG);
            }
        }
    }

    public void findViews(View view) {
        imageView = view.findViewById(R.id.imageView);
        infoHeadline = view.findViewById(R.id.infoHeadline);
        infoSubline = view.findViewById(R.id.infoSubline);
    }

    void initViews() {
        // A HintContext replaces the objectType and reason handling entirely; neither of them is
        // consulted.
        if (hintContext != null) {
            initByHintContext();
            return;
        }
        // With neither a context nor a type, the image is hidden and both texts are cleared.
        if (objectType == null) {
            this.imageView.setVisibility(View.GONE);
            infoHeadline.setText("");
            infoSubline.setText("");
        } else {
            switch (objectType) {
                case video:
                    this.imageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_video_clip_solid));
                    infoHeadline.setText(getString(R.string.hint_video_headline));
                    infoSubline.setText(getString(R.string.hint_video_subline));
                    break;
                case pdf:
                    this.imageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_pdf_solid));
                    infoHeadline.setText(getString(R.string.hint_pdf_headline));
                    infoSubline.setText(getString(R.string.hint_pdf_subline));
                    break;
                case html: // same handling as url
                case url:
                    this.imageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(R.drawable.ic_internet_solid));
                    // Only the internet hint makes the image open the system Wi-Fi settings.
                    this.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    infoHeadline.setText(getString(R.string.hint_url_headline));
                    infoSubline.setText(getString(R.string.hint_url_subline));
                    break;
            }
            // Types without a case leave the image and texts unchanged, but still get scrolling.
            infoSubline.setMovementMethod(new ScrollingMovementMethod());
            // Example: reason "SSL_UNTRUSTED" with type url keeps the internet image but shows the
            // SSL texts and removes the Wi-Fi click.
            if (reason != null && reason.startsWith("SSL_")) {
                infoHeadline.setText(getString(R.string.hint_ssl_error_headline));
                infoSubline.setText(getString(R.string.hint_ssl_error_subline));
                this.imageView.setOnClickListener(null);
            }
        }
    }

    private void initByHintContext() {
        // The drawable and headline ids must be valid resources, because getString throws for an
        // unknown id.
        this.imageView.setImageDrawable(App.getModule().getDrawableManager().getDrawable(hintContext.getDrawableId()));
        infoHeadline.setText(getString(hintContext.getHeadlineStringId()));
        if (hintContext.isStringById()) {
            infoSubline.setText(getString(hintContext.getInfoStringId()));
        } else {
            infoSubline.setText(hintContext.getInfoSpannableStringBuilder());
        }
        infoSubline.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // disables fragment animation while MagentaServiceViewManager has it turned off
        if(MagentaServiceViewManager.fragmentAnimationDisabled) {
            // An anonymous Animation with zero duration makes the transition instant.
            Animation a = new Animation() {};
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public boolean onClosePressed() {
        // With a context, close is tracked and handled here by popping the back stack; it returns
        // true even when no fragment manager is attached.
        if (hintContext != null) {
            App.getModule().getTrackingManager().trackEvent(hintContext.getTrackingIdClose());
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            return true;
        } else {
            return super.onClosePressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back only adds tracking here; the base class still decides the result.
        if (hintContext != null) {
            App.getModule().getTrackingManager().trackEvent(hintContext.getTrackingIdBack());
        }
        return super.onBackPressed();
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * Each setter stores its value in one Bundle and returns the builder for chaining. Keys that
     * are never set stay absent, which leaves the matching field null.
     */
    public static class FragmentBuilder {
        Bundle args = new Bundle();

        public HintFragment build() {
            HintFragment f = new HintFragment();
            // Calling build again hands the same Bundle instance to the new fragment, so later
            // setter calls affect every fragment already built.
            f.setArguments(this.args);
            return f;
        }

        public FragmentBuilder objectType(ObjectType objectType) {
            args.putSerializable(OBJECT_TYPE_ARG, objectType);
            return this;
        }

        public FragmentBuilder reason(String reason) {
            args.putString(REASON_ARG, reason);
            return this;
        }

        public FragmentBuilder hintContext(HintContext hintContext) {
            args.putSerializable(HINT_CONTEXT_ARG, hintContext);
            return this;
        }
    }

}

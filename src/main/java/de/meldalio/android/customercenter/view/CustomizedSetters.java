/*
 * Supplies static data binding adapters that apply layout-expression values to Android views:
 * visibility, selection, rotation and pulse animations, sizes, margins and padding, text, colours,
 * fonts, images, pager setup and keyboard focus. The generated binding code calls each adapter
 * with the view and the bound value. Many adapters first check the view type or a null value and
 * return without change, so the view keeps its current state. Dp sizes pass through
 * convertDpToPixels. Resource ids pass through three lookup helpers, where id 0 yields an empty
 * string, colour 0 or size 0. The only shared state is the per-ImageView animator map used by the
 * rotating drawable adapter.
 */
package de.meldalio.android.customercenter.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.util.TypeFaceCache;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserView;
import de.meldalio.android.customercenter.viewmodel.ViewPagerViewModel;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @class CustomizedSetters
 * @brief set UI | View settings for Databinding Library
 */
public class CustomizedSetters {

    /**
     * Matches "http" or "https" followed by "://" and a run of URL-legal characters, so a match
     * ends at the first blank or other character outside the class. Group 1 is the whole match,
     * and setLinksClickable uses it for both the span text and its range.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("((https?)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))");

    /**
     * Holds one animator per ImageView so repeated bindings reuse the running animator instead of
     * stacking new ones. As a WeakHashMap, it does not keep a discarded view alive: the entry goes
     * once the view is collected.
     */
    private static final Map<ImageView, ObjectAnimator> ROTATING_ANIMATORS = new WeakHashMap<>();

    /**
     * @brief setting visiblity of view according to the value of isVisible
     * @param view
     * @param isVisible
     */
    @BindingAdapter({"bind:isVisible"})
    public static void setIsVisible(View view, Boolean isVisible) {
        // A null value leaves the current visibility untouched.
        if(isVisible == null) return;
        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"bind:isSelected"})
    public static void setIsSelected(Button button, Boolean isSelected) {
        // A null value keeps the button's current selected state.
        if(isSelected == null) return;
        button.setSelected(isSelected);
    }
    @BindingAdapter({"bind:isVisibleAndRotating"})
    public static void setIsVisibleAndRotating(View view, Boolean isRotating) {
        if(isRotating == null) return;
        if(isRotating){
            // Starting and stopping are delegated to UiUtils with true as the second argument in
            // both directions.
            UiUtils.startRotationAnimation(view, true);
        } else {
            UiUtils.stopRotationAnimation(view, true);
        }
    }

    @BindingAdapter({"bind:rotating"})
    public static void setRotating(View view, Boolean isRotating) {
        if(isRotating == null) return;
        if(isRotating){
            UiUtils.startRotationAnimation(view, true);
        } else {
            // Stops with false as the second argument, unlike bind:isVisibleAndRotating, which
            // passes true here.
            UiUtils.stopRotationAnimation(view, false);
        }
    }

    @BindingAdapter({"bind:isVisibleAndPulsing"})
    public static void setIsVisibleAndPulsing(View view, Boolean isPulsing) {
        if(isPulsing == null) return;
        if(isPulsing){
            UiUtils.startPulseAnimation(view, true);
        } else {
            UiUtils.stopPulseAnimation(view, true);
        }
    }

    @BindingAdapter({"bind:rotatingDrawable"})
    public static void setRotatingDrawable(ImageView view, Boolean isRotating) {
        if(isRotating == null) return;

        // The drawable must be a LayerDrawable whose layer at index 1 exists and is a
        // RotateDrawable; another drawable type makes the casts fail with ClassCastException.
        if(view.getDrawable() != null && ((LayerDrawable) view.getDrawable()).getDrawable(1)!= null) {
            ObjectAnimator anim = ROTATING_ANIMATORS.get(view);
            if (anim == null) {
                // Animates the RotateDrawable's level from 0 to 10000, the full level range, which
                // sweeps the layer from its start angle to its end angle.
                anim = ObjectAnimator.ofInt((RotateDrawable) ((LayerDrawable) view.getDrawable()).getDrawable(1), "level", 0, 10000);

                // One full sweep lasts 1000 ms and repeats forever; the linear interpolator keeps
                // the turning speed constant instead of easing at each turn.
                anim.setDuration(1000);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                anim.setInterpolator(new LinearInterpolator());
                ROTATING_ANIMATORS.put(view, anim);
            }

            // The isStarted check stops a second true binding from restarting the animator and
            // making the icon jump back to level 0.
            if (isRotating && !anim.isStarted()) {
                anim.start();
            } else if (!isRotating) {
                // Cancel stops the animator at its current level; the animator stays in the map
                // for the next start.
                anim.cancel();
            }
        }
    }

    /**
     * @brief setting layout width according to the device type
     * @param view
     * @param width
     */
    @BindingAdapter({"bind:layoutWidthMobile"})
    public static void setLayoutWidthMobile(View view, float width) {
        // On devices DeviceUtils does not treat as mobile, the width from the layout file is kept.
        if(!DeviceUtils.isMobile(view.getContext())){
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The value is in dp; MATCH_PARENT and WRAP_CONTENT pass through unchanged (see
        // convertDpToPixels).
        params.width = convertDpToPixels(view.getContext(), width);
        // Writing the params back is what makes the view request a new layout; changing the field
        // alone would not redraw.
        view.setLayoutParams(params);
    }

    /**
     * @brief setting height of view according to the type of device
     * @param view
     * @param height
     */

    @BindingAdapter({"bind:layoutHeightMobile"})
    public static void setLayoutHeightMobile(View view, float height) {
        if(!DeviceUtils.isMobile(view.getContext())){
            return;
        }
        // Passes a float, so Java picks the float overload below, which converts from dp.
        setLayoutHeight(view, height);
    }
    /**
     * @brief setting height of view
     * @param view
     * @param height
     */
    @BindingAdapter({"bind:layoutHeight"})
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The int overload takes the height as pixels or a LayoutParams constant, with no dp
        // conversion.
        params.height = height;
        view.setLayoutParams(params);
    }
    /**
     * @brief setting height of view
     * @param view
     * @param height
     */
    @BindingAdapter({"bind:layoutHeight"})
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = convertDpToPixels(view.getContext(), height);
        view.setLayoutParams(params);
    }

    /**
     * Sets margin
     * @param view
     * @param top
     */
    @BindingAdapter({"bind:layoutMarginTop"})
    public static void setLayoutMarginTop(View view, float top) {
        // Only works inside a parent whose layout params extend MarginLayoutParams; otherwise the
        // cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.topMargin = convertDpToPixels(view.getContext(), top);
        view.setLayoutParams(params);
    }

    /**
     * @brief setting padding left including padding right of view according to the type of device
     * @param view
     * @param padding
     */
    @BindingAdapter({"bind:layoutPaddingLeftRightMobile"})
    public static void setLayoutPaddingLeftRightMobile(View view, float padding) {
        if(!DeviceUtils.isMobile(view.getContext())){
            return;
        }
        // Left and right padding get the same converted value; top and bottom padding are kept as
        // they are.
        int paddingInPixel = DeviceUtils.getDpAsPixels(view.getContext(), padding);
        view.setPadding(paddingInPixel, view.getPaddingTop(), paddingInPixel, view.getPaddingBottom());
    }

    @BindingAdapter({"bind:textWithDefaultResourceId", "textDefaultResourceId"})
    public static void setTextWithDefaultResourceId(View view, String value, int defaultString) {
        // A null, empty or all-blank value such as "  " falls back to the string resource; a
        // default id of 0 then yields "".
        setText(view, (value == null || value.trim().length() == 0) ? getStringForResourceId(view.getContext(), defaultString) : value);
    }

    @BindingAdapter({"bind:moneyAmount"})
    public static void setMoneyAmount(View view, Double value) {
        // A null amount or a non-TextView leaves the view unchanged.
        if(view instanceof TextView && value != null) {
            ((TextView)view).setText(StringUtils.formatMoneyAmount(value));
        }
    }

    /**
     * Sets text view text
     * @param view
     * @param stringId
     */
    @BindingAdapter({"bind:textFromResoureId"})
    public static void setTextFromResourceId(View view, int stringId) {
        // A resource id of 0 sets empty text instead of failing in the lookup.
        setText(view, getStringForResourceId(view.getContext(), stringId));
    }

    /**
     * Sets text view html text
     * @param view
     * @param stringId
     */
    @BindingAdapter({"bind:htmlTextFromResourceId"})
    public static void setHtmlTextFromResourceId(View view, int stringId) {
        if(!(view instanceof TextView)){
            return;
        }
        // Id 0 gives "", so the view is set to empty text; otherwise the string's HTML markup is
        // turned into styled text.
        String text = getStringForResourceId(view.getContext(), stringId);
        ((TextView)view).setText(Html.fromHtml(text));
    }

    @BindingAdapter({"bind:formatted_text", "bind:param"})
    public static void setFormattedText(View view, String format, String param) {
        if(!(view instanceof TextView)){
            return;
        }
        if(param != null) {
            // With format "Total %s" and param "5", the view shows "Total 5". With a null param,
            // the format string is shown literally, placeholders included.
            format = String.format(format, param);
        }
        ((TextView)view).setText(format);
    }

    @BindingAdapter({"bind:textColorFromResource"})
    public static void setTextColorFromResource(View view, Integer colorId) {
        if(!(view instanceof TextView)){
            return;
        }
        // Colour id 0 gives the int 0, which is fully transparent black, so the text becomes
        // invisible.
        int color = getColorForResourceId(view.getContext(), colorId);
        ((TextView)view).setTextColor(color);
    }

    @BindingAdapter({"bind:textColorFromResourceId"})
    public static void setTextColor(View view, Integer colorId) {
        if(!(view instanceof TextView)){
            return;
        }
        // Same lookup as textColorFromResource, bound under a different attribute name.
        int color = getColorForResourceId(view.getContext(), colorId);
        ((TextView)view).setTextColor(color);
    }

    @BindingAdapter({"bind:textSizeFromResourceId"})
    public static void setTextSize(View view, int resourceId) {
        if(!(view instanceof TextView)){
            return;
        }
        // getDimension already returns pixels for the device, so the size is set in PX units to
        // avoid scaling it a second time.
        float textSize = getDimensForResourceId(view.getContext(), resourceId);
        ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @BindingAdapter({"bind:breakStrategyId"})
    public static void setbreakStrategy(View view, int breakStrategy) {
        if(!(view instanceof TextView)){
            return;
        }
        // Break strategy exists only from API 23; on older versions the binding has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((TextView)view).setBreakStrategy(breakStrategy);
        }
    }

    /**
     * Sets layout width attribute
     * @param view
     * @param footerIsHidden
     */
    @BindingAdapter({"bind:below"})
    public static void setLayoutWidth(View view, boolean footerIsHidden) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only RelativeLayout children are affected; the method name aside, it toggles bottom
        // alignment, not width.
        if(!(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        // True pins the view to the parent's bottom. False passes 0 as the rule subject, which
        // clears ALIGN_PARENT_BOTTOM again.
        if(footerIsHidden) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        }
        // Setting the params again triggers the re-layout needed for the rule change to show.
        view.setLayoutParams(params);
    }

    @BindingAdapter({"bind:isAnimating"})
    public static void setIsAnimating(View view, boolean isLoading) {
        if(!(view instanceof ImageView)){
            return;
        }

        // The image's background, not its source drawable, must be an AnimationDrawable, or the
        // cast below throws.
        ImageView cogImageView = (ImageView)view;
        if(isLoading) {
            ((AnimationDrawable)cogImageView.getBackground()).start();
        } else {
            ((AnimationDrawable)cogImageView.getBackground()).stop();
        }
    }



    @BindingAdapter({"bind:verticalScrollbars"})
    public static void setVerticalScrollbars(View view, boolean scrollbars){
        if(!(view instanceof TextView)){
            return;
        }
        // Turning scrollbars off only hides the bar; a ScrollingMovementMethod set by an earlier
        // true binding stays on the view.
        view.setVerticalScrollBarEnabled(scrollbars);
        if(scrollbars) {
            ((TextView)view).setMovementMethod(new ScrollingMovementMethod());
        }
    }

    /**
     * Text view with embedded links converter to clickable
     *
     * URLs in the text are turned into spans; clicking one stores its URL as the
     * view's tag and performs a click on the view, so its OnClickListener can handle it.
     *
     * @param view
     */
    @BindingAdapter({"bind:linksClickable"})
    public static void setLinksClickable(View view, final View.OnClickListener clickListener ){
        if(!(view instanceof TextView)){
            return;
        }
        // With no listener, the text keeps its plain form and no spans are added.
        if(clickListener == null) {
            return;
        }

        TextView tv = (TextView)view;


        CharSequence currentText = tv.getText();

        // Works on a copy of the current text, so the adapter must run after the view already
        // holds its text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(currentText);
        Matcher matcher = URL_PATTERN.matcher(currentText);
        while (matcher.find()) {
            // Each regex match is first wrapped in a URLSpan with flags 0, so it can be handled
            // the same way as links already present in the text.
            spannable.setSpan(new URLSpan(matcher.group(1)), matcher.start(1), matcher.end(1), 0);
        }

        // Collects both the new URLSpans and any the text already carried, for example from HTML.
        URLSpan[] spans = spannable.getSpans(0, currentText.length(), URLSpan.class);

        for (URLSpan span : spans) {
            makeLinkClickable(spannable, span);
        }

        tv.setText(spannable);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it, the spans
        // would only be coloured.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @BindingAdapter({"bind:loadCachedImage"})
    public static void loadCachedImage(final ImageView view, final String url) {
        // The log lines trace whether the image came from the cache or the network.
        Log.i("koje", "call-picasso");

        // Runs after the cache-only attempt below. A cache miss calls onError, which loads the
        // same URL again with the default network policy.
        Callback callback = new Callback() {
            @Override
            public void onSuccess() {
                Log.i("koje", "success");
            }



            @Override
            public void onError() {

                Log.i("koje", "not found in cache, load from network");
                //Try again online if cache failed
                Picasso.with(view.getContext())
                        .load(url)
                        .into(view, new Callback() {
                            @Override
                            public void onSuccess() {
                                Log.i("koje", "success");
                            }

                            @Override
                            public void onError() {
                                // If the network load also fails, the view keeps whatever it
                                // showed before, and only a log line is written.
                                Log.v("koje", "Could not fetch image");
                            }
                        });
            }
        };

        Picasso.with(view.getContext());
        // The first load uses NetworkPolicy.OFFLINE, so Picasso answers only from its cache and
        // never touches the network at this step.
        Picasso.with(view.getContext())
                .load(url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(view, callback);
    }

    @BindingAdapter({"bind:bitmap"})
    public static void setBitmap(ImageView view, Bitmap bmp) {
        // A null bitmap clears the image.
        view.setImageBitmap(bmp);
    }

    @BindingAdapter({"bind:imageResourceId"})
    public static void setImageViewResource(ImageView ivProductImage, int resourceId) {
        ivProductImage.setImageResource(resourceId);
    }

    @BindingAdapter({"bind:imageResourceId"})
    public static void setImageResourceId(ImageView imageView, Integer value) {
        // A null Integer leaves the current image; the int overload above has no null case.
        if(value != null) {
            imageView.setImageResource(value);
        }
    }
    @BindingAdapter({"bind:pagerAdapterWithViewModel","bind:viewModel"})
    public static void setPagerAdapterWithViewModel(View view, PagerAdapter adapter, ViewPagerViewModel viewModel) {
        // Only TelekomViewPager instances are handled, and the view model is handed over before
        // the adapter is attached.
        if(view instanceof TelekomViewPager){
            ((TelekomViewPager)view).setViewModel(viewModel);
            ((TelekomViewPager)view).setAdapter(adapter);
        }
    }
    
    @BindingAdapter({"bind:customFontStyle"})
    public static void setCustomFontStyle(View view, String text) {
        if (view instanceof TelekomTextView) {
            // The typeface is looked up by the bound string through TypeFaceCache, using the
            // application context's assets rather than the view's context.
            Typeface typeface = TypeFaceCache.get(App.getModule().getAppContext().getAssets(),
                    text);
            ((TelekomTextView) view).setTypeface(typeface);
        }
    }

    // PRIVATE HELPERS

    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        // Start, end and flags are read before the URLSpan is removed, because the builder forgets
        // them once it is gone.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The tapped URL is stored as the view's tag, then performClick runs whatever
                // OnClickListener the view has, which can read the tag. Each tap overwrites the
                // previous tag.
                view.setTag(span.getURL());
                view.performClick();
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        int color = Color.BLUE;
        // The blue colour span covers the same range with the same flags, so the link stays marked
        // after its URLSpan is gone.
        strBuilder.setSpan(new ForegroundColorSpan(color), start, end, flags);
        // Removing the URLSpan leaves the ClickableSpan as the only handler, so a tap does not
        // also open the URL the default way.
        strBuilder.removeSpan(span);
    }

    private static int convertDpToPixels(Context context, float height) {
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) arrive as -1f and -2f and are returned as ints
        // unchanged. Any other value, such as 16f, is taken as dp and converted by
        // DeviceUtils.getDpAsPixels.
        return height == ViewGroup.LayoutParams.MATCH_PARENT ||
                height == ViewGroup.LayoutParams.WRAP_CONTENT ?
                (int)height : DeviceUtils.getDpAsPixels(context, height);
    }

    private static String getStringForResourceId(Context context, int stringId){
        // Id 0 means "no resource" and yields "" instead of a lookup on an id that does not exist.
        return (stringId != 0) ? context.getString(stringId) : "";
    }

    private static int getColorForResourceId(Context context, int colorId){
        // Id 0 yields colour 0, which is transparent.
        return (colorId != 0) ? ContextCompat.getColor(context, colorId) : 0;
    }

    private static float getDimensForResourceId(Context context, int dimensId){
        // Id 0 yields size 0.
        return (dimensId != 0) ? context.getResources().getDimension(dimensId) : 0;
    }

    private static void setText(View view, String text){
        // A null text leaves the existing text in place.
        if(view instanceof TextView && text != null){
            ((TextView)view).setText(text);
        }
    }

    // Personalized framelayout position
    @BindingAdapter({"bind:position"})
    public static void setFrameLayoutPosition(View view, String align) {
        // Any value other than "top", "center" or "bottom", including null, leaves the gravity as
        // it is. The view must sit in a FrameLayout or the cast throws.
        if ("top".equals(align)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // TOP already contains CENTER_VERTICAL's bit, so TOP | CENTER works out as top edge,
            // horizontally centred; the same holds for BOTTOM | CENTER.
            params.gravity = Gravity.TOP | Gravity.CENTER;
            view.setLayoutParams(params);
        }
        if ("center".equals(align)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
        }
        if ("bottom".equals(align)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            view.setLayoutParams(params);
        }
    }
    @BindingAdapter({"bind:toMargin"})
    public static void setMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The value is taken as pixels and truncated, with no dp conversion, so 12.7f becomes 12;
        // start and end margins get the same value.
        lp.setMarginStart((int) margin);
        lp.setMarginEnd((int) margin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter({"bind:toMarginTop"})
    public static void setMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the top margin changes; the other three are copied from the current params, again
        // as truncated pixels.
        lp.setMargins(lp.leftMargin, (int)margin, lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter({"bind:toMarginBottom"})
    public static void setMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the bottom margin changes; the other three are copied from the current params.
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int)margin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter({"bind:layoutListener"})
    public static void setLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (!(view instanceof NestedScrollView)) {
            return;
        }
        ((NestedScrollView)view).getViewTreeObserver()
                .addOnGlobalLayoutListener(listener);
    }

    @BindingAdapter({"bind:progressDrawableRes"})
    public static void setProgressDrawable(ProgressBar progressBar, int progressDrawableRes) {
        // A missing bar or resource id 0 keeps the current progress drawable.
        if (progressBar == null || progressDrawableRes == 0) {
            return;
        }
        Resources res = progressBar.getResources();

        // The drawable is loaded with a null theme, so theme attributes in it are not resolved.
        progressBar.setProgressDrawable(res.getDrawable(progressDrawableRes, null));
    }

    @BindingAdapter({"bind:togglevisibility"})
    public static void toggleVisibility(EditText editText, boolean isChecked) {
        int inputType;

        if(isChecked) {
            // Checked shows the text in the clear and without suggestions; unchecked switches to
            // the masked password variation.
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        editText.setInputType(inputType);

        // Places the cursor at the end of the text after the input type change, so the user can
        // keep typing where they left off.
        editText.setSelection(editText.getText().length());

    }


    @BindingAdapter({"bind:requestFocusAndOpenKeyboard"})
    public static void requestFocusAndShowKeyboard(EditText editText, boolean isFocused) {

        // Any Throwable is swallowed, for example when the view has no window yet, so the binding
        // then simply has no effect.
        try {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (isFocused) {

                editText.requestFocus();
                // SHOW_IMPLICIT asks for the keyboard without forcing it open.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Hiding uses the view's window token; with HIDE_NOT_ALWAYS, a keyboard that the
                // user forced open stays visible.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch(Throwable t)
        {

        }
    }

    @BindingAdapter({"bind:rotatingDrawableRight"})
    public static void setRotatingDrawableRight(EditText editText, boolean isLoading) {
        // Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom);
        // another drawable type or null is ignored.
        Drawable right = editText.getCompoundDrawables()[2];
        if(right instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) right;

            // A running animation is stopped first, so true restarts it from the beginning and
            // false leaves it stopped.
            if(animatedVectorDrawable.isRunning()) {
                animatedVectorDrawable.stop();
            }
            if(isLoading){
                animatedVectorDrawable.start();
            }
        }
    }

    @BindingAdapter({"bind:loadUrlInWebBrowserView"})
    public static void loadUrl(WebBrowserView view, String assetRelativePath) {
        // The bound path is relative to the app's asset folder; "html/help.html" loads that file
        // from the packaged assets.
        view.loadUrl("file:///android_asset/" + assetRelativePath);
    }

    @BindingAdapter({"bind:onPageChangeListener"})
    public static void setOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        // Clearing first stops rebinding from stacking listeners, but it also drops listeners
        // added to this pager from anywhere else.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    @BindingAdapter({"bind:pagerCurrentItem"})
    public static void setPagerCurrentItem(ViewPager viewPager, int index) {
        viewPager.setCurrentItem(index);
    }

    @BindingAdapter({"bind:pagerAdapter"})
    public static void setPagerAdapter(ViewPager viewPager, PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @BindingAdapter({"bind:pagerScrollDurationFactor"})
    public static void setPagerScrollDurationFactor(TelekomViewPagerCustomDuration viewPager, double factor) {
        // Passed straight to the pager, which owns how the factor scales its scroll duration.
        viewPager.setScrollDurationFactor(factor);
    }

    @BindingAdapter({"bind:pagerDisableTouchScroll"})
    public static void setPagerDisableTouchScroll(TelekomViewPagerCustomDuration viewPager, boolean disable) {
        // Writes the pager's public field directly; the pager reads it when handling touches.
        viewPager.disableTouchScroll = disable;
    }

}

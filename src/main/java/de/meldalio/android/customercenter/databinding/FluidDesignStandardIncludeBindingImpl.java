/*
 * Keeps seven views of the fluid-design include in sync with their bindable values. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose inputs changed.
 * Bit 0x80 stands for a full refresh and is part of every mask, so the first pass after
 * construction updates all views. Texts and icons drive both content and visibility, and the click
 * handler is wrapped in two reusable listener objects, one per button.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler;

public class FluidDesignStandardIncludeBindingImpl extends FluidDesignStandardIncludeBinding {

    /**
     * Both are null, so mapBindings collects views only by their binding tags: there are no nested
     * includes and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Private image views: slot 1 shows a drawable resource and slot 2 an image loaded from a URL.
     * Neither is exposed through the public API.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are created lazily and then reused for every later handler, so swapping
     * the handler only updates their stored value and allocates nothing.
     */
    @Nullable
    private OnClickListenerImpl1 mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener;
    /**
     * Holds one bit per bindable value (0x1 to 0x40) plus 0x80 for a full refresh. It starts with
     * every bit set and is reset to 0x80 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a seven-slot array with the layout's tagged views, and the private
     * constructor then casts each slot to its view type.
     */
    public FluidDesignStandardIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FluidDesignStandardIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 3 and 4 go to the action button, application button, headline and body text,
        // in the superclass parameter order. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TelekomTextView) bindings[5]
            , (TelekomTextView) bindings[6]
            , (TelekomTextView) bindings[3]
            , (TelekomTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // stored in fields.
        this.fluidDesignFragmentActionButton.setTag(null);
        this.fluidDesignFragmentApplicationButton.setTag(null);
        this.fluidDesignFragmentHeadline.setTag(null);
        this.fluidDesignFragmentText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root so this binding can later be found from its view. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because 0x80 alone selects every update block in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including 0x80, means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the runtime's numeric variable ids to the typed setters. An unknown id changes
        // nothing and returns false. A value of the wrong type fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (44 == variableId) {
            setClickEventHandler((FluidDesignActionButtonClickHandler) variable);
        }
        else if (42 == variableId) {
            setApplicationButtonText((String) variable);
        }
        else if (3 == variableId) {
            setIconResourceId((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setCopyText((String) variable);
        }
        else if (29 == variableId) {
            setHeaderText((String) variable);
        }
        else if (34 == variableId) {
            setIconResourceUrl((String) variable);
        }
        else if (45 == variableId) {
            setActionButtonText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify property observers, then request a rebind. Here bit 0x1 selects the listener blocks.
     */
    public void setClickEventHandler(@Nullable FluidDesignActionButtonClickHandler ClickEventHandler) {
        this.mClickEventHandler = ClickEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives both the application button's text and its visibility.
     */
    public void setApplicationButtonText(@Nullable String ApplicationButtonText) {
        this.mApplicationButtonText = ApplicationButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the resource icon's image and visibility.
     */
    public void setIconResourceId(@Nullable Integer IconResourceId) {
        this.mIconResourceId = IconResourceId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes the body text only.
     */
    public void setCopyText(@Nullable String CopyText) {
        this.mCopyText = CopyText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes the headline text only.
     */
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the URL icon's image and visibility.
     */
    public void setIconResourceUrl(@Nullable String IconResourceUrl) {
        this.mIconResourceUrl = IconResourceUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives both the action button's text and its visibility.
     */
    public void setActionButtonText(@Nullable String ActionButtonText) {
        this.mActionButtonText = ActionButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, since the local field count is 0, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setter running meanwhile sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A concurrent setter's newer value is still
        // covered, because its dirty bit triggers another pass.
        FluidDesignActionButtonClickHandler clickEventHandler = mClickEventHandler;
        String applicationButtonText = mApplicationButtonText;
        Integer iconResourceId = mIconResourceId;
        String copyText = mCopyText;
        String headerText = mHeaderText;
        String iconResourceUrl = mIconResourceUrl;
        String actionButtonText = mActionButtonText;
        View.OnClickListener clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = null;
        View.OnClickListener clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = null;
        int applicationButtonTextJavaLangStringApplicationButtonTextLength = 0;
        boolean applicationButtonTextJavaLangStringApplicationButtonTextLengthGreaterThan0 = false;
        boolean iconResourceIdBoolean = false;
        int iconResourceIdInt0 = 0;
        boolean iconResourceIdBooleanIconResourceIdInt0 = false;
        int iconResourceUrlJavaLangStringIconResourceUrlLength = 0;
        boolean iconResourceUrlJavaLangStringIconResourceUrlLengthGreaterThan0 = false;
        int actionButtonTextJavaLangStringActionButtonTextLength = 0;
        boolean actionButtonTextJavaLangStringActionButtonTextLengthGreaterThan0 = false;

        // Mask 0x81 means the handler changed or a full refresh is due. With a null handler both
        // listeners stay null, which later clears any click listeners set before.
        if ((dirtyFlags & 0x81L) != 0) {

                if (clickEventHandler != null) {
                    // read clickEventHandler::onActionButtonClick(view)
                    clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = (((mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener == null) ? (mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener).setValue(clickEventHandler));
                    // read clickEventHandler::onApplicationButtonClick(view)
                    clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = (((mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener == null) ? (mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener).setValue(clickEventHandler));
                }
        }
        // A null or empty text keeps the length at 0, so the application button is hidden. For
        // example, "OK" gives length 2 and makes it visible.
        if ((dirtyFlags & 0x82L) != 0) {

                if (applicationButtonText != null) {
                    // read applicationButtonText.length()
                    applicationButtonTextJavaLangStringApplicationButtonTextLength = applicationButtonText.length();
                }


                // read applicationButtonText.length() > 0
                applicationButtonTextJavaLangStringApplicationButtonTextLengthGreaterThan0 = (applicationButtonTextJavaLangStringApplicationButtonTextLength) > (0);
        }
        // safeUnbox turns null into 0. The icon shows only for a non-null id above zero: null or 0
        // hides it, while any positive id shows it.
        if ((dirtyFlags & 0x84L) != 0) {

                    // read iconResourceId != null
                    iconResourceIdBoolean = iconResourceId != null;
            // read safeUnbox(iconResourceId)
            iconResourceIdInt0 = ViewDataBinding.safeUnbox(iconResourceId);
                    // read iconResourceId != null ? safeUnbox(iconResourceId) > 0 : false
                    iconResourceIdBooleanIconResourceIdInt0 = ((iconResourceIdBoolean) ? (iconResourceIdInt0 > 0) : false);
        }
        // Mask 0xa0 pairs the URL bit 0x20 with the full-refresh bit. A null or empty URL leaves
        // the length at 0 and hides the second image.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (iconResourceUrl != null) {
                    // read iconResourceUrl.length()
                    iconResourceUrlJavaLangStringIconResourceUrlLength = iconResourceUrl.length();
                }


                // read iconResourceUrl != null ? iconResourceUrl.length() > 0 : false
                iconResourceUrlJavaLangStringIconResourceUrlLengthGreaterThan0 = (iconResourceUrlJavaLangStringIconResourceUrlLength) > (0);
        }
        // Same rule as the application button: the action button is visible only when its text has
        // at least one character.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (actionButtonText != null) {
                    // read actionButtonText.length()
                    actionButtonTextJavaLangStringActionButtonTextLength = actionButtonText.length();
                }


                // read actionButtonText.length() > 0
                actionButtonTextJavaLangStringActionButtonTextLengthGreaterThan0 = (actionButtonTextJavaLangStringActionButtonTextLength) > (0);
        }
        // Visibility is applied before the text, and both come from the same snapshot of
        // actionButtonText.
        if ((dirtyFlags & 0xc0L) != 0) {

            CustomizedSetters.setIsVisible(this.fluidDesignFragmentActionButton, actionButtonTextJavaLangStringActionButtonTextLengthGreaterThan0);
            TextViewBindingAdapter.setText(this.fluidDesignFragmentActionButton, actionButtonText);
        }
        // Both buttons are updated together because both listeners wrap the one handler.
        if ((dirtyFlags & 0x81L) != 0) {

            this.fluidDesignFragmentActionButton.setOnClickListener(clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener);
            this.fluidDesignFragmentApplicationButton.setOnClickListener(clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            CustomizedSetters.setIsVisible(this.fluidDesignFragmentApplicationButton, applicationButtonTextJavaLangStringApplicationButtonTextLengthGreaterThan0);
            TextViewBindingAdapter.setText(this.fluidDesignFragmentApplicationButton, applicationButtonText);
        }
        // Mask 0x90 fires for a header change or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.fluidDesignFragmentHeadline, headerText);
        }
        // Only the full-refresh bit reaches this block, so vertical scrollbars are enabled after
        // construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            CustomizedSetters.setVerticalScrollbars(this.fluidDesignFragmentText, true);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.fluidDesignFragmentText, copyText);
        }
        // The resource is set even when the icon is hidden. In that case iconResourceIdInt0 is 0
        // if the id was null.
        if ((dirtyFlags & 0x84L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView1, iconResourceIdBooleanIconResourceIdInt0);
            CustomizedSetters.setImageViewResource(this.mboundView1, iconResourceIdInt0);
        }
        // Visibility and image loading both use the same URL snapshot taken at the start of the
        // pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView2, iconResourceUrlJavaLangStringIconResourceUrlLengthGreaterThan0);
            CustomizedSetters.loadCachedImage(this.mboundView2, iconResourceUrl);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Holds the handler this listener forwards to. onClick dereferences it without a
             * check, and executeBindings calls setValue only with a non-null handler.
             */
            private de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value;
            @Override
            public void onClick(android.view.View arg0) { 
                this.value.onActionButtonClick(arg0); 
            }
            /**
             * Returns null for a null handler, so a caller would clear the view's listener instead
             * of installing one with nothing to forward to.
             */
            public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value) {
                this.value = value;
                return value == null ? null : this;}
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            /**
             * Works like OnClickListenerImpl, but forwards clicks to onApplicationButtonClick
             * instead.
             */
            private de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value;
            @Override
            public void onClick(android.view.View arg0) { 
                this.value.onApplicationButtonClick(arg0); 
            }
            public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value) {
                this.value = value;
                return value == null ? null : this;}
        }
}

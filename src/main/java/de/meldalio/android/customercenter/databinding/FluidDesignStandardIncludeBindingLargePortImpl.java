/*
 * Binds seven nullable inputs (a click handler, three button and body strings, a header string, an
 * icon resource id and an icon URL) onto a RelativeLayout that holds two image views and four text
 * views. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, computes
 * visibility only for the groups that are dirty, and writes to just those views. Bit 0x80 means a
 * full invalidation and is part of every group mask, so invalidateAll refreshes every view. The
 * two nested listener classes are created once and reused, and they forward clicks to the handler.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FluidDesignStandardIncludeBindingLargePortImpl extends FluidDesignStandardIncludeBinding {

    /**
     * With no included layouts and no extra id table, mapBindings fills its array only from the
     * tagged views in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private OnClickListenerImpl mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x40 each mark one changed variable and 0x80 marks a full invalidation. Bits
     * 0x100 to 0x800 are set only on the local copy inside executeBindings. The field starts as
     * -1, with every bit set, until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FluidDesignStandardIncludeBindingLargePortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 7 slots. Slot 0 is the root layout, slots 1 and 2 are the image
        // views, and slots 3 to 6 are the text views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FluidDesignStandardIncludeBindingLargePortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            );
        // The tags only served to find the views during mapping, so they are reset to null once
        // the views are held in fields.
        this.fluidDesignFragmentActionButton.setTag(null);
        this.fluidDesignFragmentApplicationButton.setTag(null);
        this.fluidDesignFragmentHeadline.setTag(null);
        this.fluidDesignFragmentText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This sets bit 0x80 so that the first executeBindings writes every view, including the
        // scrollbar setting, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here: because 0x80 appears in every group mask, any pending
        // single-variable bits are covered by it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings clears the
            // flags, because they start at -1 and then 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // leaves everything unchanged and returns false, and a value of the wrong type fails at
        // the cast with ClassCastException.
        if (44 == variableId) {
            setClickEventHandler((de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler) variable);
        }
        else if (42 == variableId) {
            setApplicationButtonText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setIconResourceId((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setCopyText((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setIconResourceUrl((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setActionButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEventHandler(@Nullable de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler ClickEventHandler) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify the id, then request a rebind. The bit must be set before the rebind runs, or
        // executeBindings would skip the views that depend on this variable.
        this.mClickEventHandler = ClickEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setApplicationButtonText(@Nullable java.lang.String ApplicationButtonText) {
        this.mApplicationButtonText = ApplicationButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setIconResourceId(@Nullable java.lang.Integer IconResourceId) {
        this.mIconResourceId = IconResourceId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCopyText(@Nullable java.lang.String CopyText) {
        this.mCopyText = CopyText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(@Nullable java.lang.String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIconResourceUrl(@Nullable java.lang.String IconResourceUrl) {
        this.mIconResourceUrl = IconResourceUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setActionButtonText(@Nullable java.lang.String ActionButtonText) {
        this.mActionButtonText = ActionButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty, and
        // rebinding happens only through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setter that runs during binding
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler clickEventHandler = mClickEventHandler;
        java.lang.String applicationButtonText = mApplicationButtonText;
        java.lang.Integer iconResourceId = mIconResourceId;
        java.lang.String copyText = mCopyText;
        java.lang.String headerText = mHeaderText;
        java.lang.String iconResourceUrl = mIconResourceUrl;
        java.lang.String actionButtonText = mActionButtonText;

        android.view.View.OnClickListener clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = null;
        boolean applicationButtonStringLengthGreaterThan0 = false;
        boolean iconResourceIdNotNull = false;
        boolean iconResourceIdGreaterThan0 = false;
        boolean iconResourceIdVisible = false;
        int iconResourceIdGetValueInt = 0;
        boolean iconResourceUrlNotNull = false;
        boolean iconResourceUrlStringLengthGreaterThan0 = false;
        boolean iconResourceUrlVisible = false;
        boolean actionButtonStringLengthGreaterThan0 = false;

        // This runs when the handler changes or on a full invalidation. A null handler leaves both
        // listener locals null, and the later setOnClickListener calls then clear the buttons'
        // listeners.
        if ((dirtyFlags & 0x81L) != 0) {



                // Each listener object is created on first use and reused after that, and setValue
                // only swaps the handler it forwards to.
                if (clickEventHandler != null) {
                    // read clickEventHandler::onActionButtonClick
                    clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = (((mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener == null) ? (mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener).setValue(clickEventHandler));
                    // read clickEventHandler::onApplicationButtonClick
                    clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = (((mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener == null) ? (mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener).setValue(clickEventHandler));
                }
        }
        // The check is null-safe: a null or empty string gives false, which hides the application
        // button. For example, "Apply" has length 5, so the result is true.
        if ((dirtyFlags & 0x82L) != 0) {



                // read !ApplicationButtonText.isEmpty()
                applicationButtonStringLengthGreaterThan0 = (((applicationButtonText) != null) ? (applicationButtonText.length()) : (0)) > 0;
        }
        // safeUnbox turns a null id into 0, so the resource setter later receives 0.
        if ((dirtyFlags & 0x84L) != 0) {



                // read (IconResourceId) != (null)
                iconResourceIdNotNull = (iconResourceId) != (null);
                // read (IconResourceId)
                iconResourceIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(iconResourceId);
            if((dirtyFlags & 0x84L) != 0) {
                // The local-only bit 0x200 marks a non-null id, and it is what gates the
                // greater-than-zero test further down.
                if(iconResourceIdNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // This mirrors the icon id logic: the local bit 0x800 marks a non-null URL and gates the
        // non-empty test below.
        if ((dirtyFlags & 0xa0L) != 0) {



                // read (IconResourceUrl) != (null)
                iconResourceUrlNotNull = (iconResourceUrl) != (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(iconResourceUrlNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A null or empty action text gives false, which hides the action button.
        if ((dirtyFlags & 0xc0L) != 0) {



                // read !ActionButtonText.isEmpty()
                actionButtonStringLengthGreaterThan0 = (((actionButtonText) != null) ? (actionButtonText.length()) : (0)) > 0;
        }
        // 0x800: icon url is non-null
        if ((dirtyFlags & 0x800L) != 0) {
                // read !IconResourceUrl.isEmpty()
                iconResourceUrlStringLengthGreaterThan0 = (((iconResourceUrl) != null) ? (iconResourceUrl.length()) : (0)) > 0;
        }
        // 0x200: icon id is non-null
        if ((dirtyFlags & 0x200L) != 0) {
                // read (IconResourceId) > (0)
                iconResourceIdGreaterThan0 = iconResourceIdGetValueInt > 0;
        }
        // The icon is visible only when the id is non-null and positive. For example, null gives
        // false, 0 gives false, and a positive resource id gives true.
        if ((dirtyFlags & 0x84L) != 0) {
                iconResourceIdVisible = iconResourceIdNotNull ? iconResourceIdGreaterThan0 : false;
        }
        // The URL image is visible only when the URL is non-null and has at least one character.
        if ((dirtyFlags & 0xa0L) != 0) {
                iconResourceUrlVisible = iconResourceUrlNotNull ? iconResourceUrlStringLengthGreaterThan0 : false;
        }

        // Visibility and text are applied together because both depend only on bit 0x40 or 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.fluidDesignFragmentActionButton, actionButtonStringLengthGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fluidDesignFragmentActionButton, actionButtonText);
        }
        // Both listeners come from the same handler, so they are always reassigned as a pair.
        if ((dirtyFlags & 0x81L) != 0) {

            this.fluidDesignFragmentActionButton.setOnClickListener(clickEventHandlerOnActionButtonClickAndroidViewViewOnClickListener);
            this.fluidDesignFragmentApplicationButton.setOnClickListener(clickEventHandlerOnApplicationButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.fluidDesignFragmentApplicationButton, applicationButtonStringLengthGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fluidDesignFragmentApplicationButton, applicationButtonText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fluidDesignFragmentHeadline, headerText);
        }
        // This depends on no variable and is a constant, so it is applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setVerticalScrollbars(this.fluidDesignFragmentText, true);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fluidDesignFragmentText, copyText);
        }
        // The resource is set even when the view is hidden. With a null id, the value passed is
        // the unboxed 0.
        if ((dirtyFlags & 0x84L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, iconResourceIdVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.mboundView1, iconResourceIdGetValueInt);
        }
        // loadCachedImage is called whenever this group is dirty, even with a null or empty URL,
        // while visibility hides the view.
        if ((dirtyFlags & 0xa0L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, iconResourceUrlVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.loadCachedImage(this.mboundView2, iconResourceUrl);
        }
    }
    /**
     * setValue returns null for a null handler, so the caller ends up with no listener. onClick
     * forwards to onActionButtonClick with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onActionButtonClick(view); 
        }
    }
    /**
     * This works like the action listener but forwards to onApplicationButtonClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onApplicationButtonClick(view); 
        }
    }
}

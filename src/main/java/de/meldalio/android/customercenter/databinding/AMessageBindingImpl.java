/*
 * Keeps an AMessageViewModel and the message layout's views in step. Bits in mDirtyFlags record
 * what changed: setViewModel, invalidateAll and observable change callbacks set bits and request a
 * rebind. executeBindings later takes the bits, reads the current message and the reloading flag,
 * and pushes them into text, icon, visibility and swipe-refresh setters. Pull-to-refresh and the
 * four clickable views go through listener objects that carry a source id and call back into this
 * class, which routes each id to a view-model method. The dirty bits are only read or written
 * inside synchronized(this).
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both listener interfaces, so one object receives every refresh and click callback;
 * the source id tells them apart.
 */
public class AMessageBindingImpl extends AMessageBinding implements de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener, de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no include or id tables and collects views by binding
     * index alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Index 1 in the bindings array; its enabled state follows the message, and its spinner
     * follows isReloading.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    /**
     * These callbacks are created once in the constructor and never replaced, which is why they
     * are attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback56;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback54;

    /**
     * Collects the layout's 9 bound views into an array indexed 0 to 8 and passes it to the
     * private constructor.
     */
    public AMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1, which updateRegistration
        // uses for currentMessage and isReloading. Array indices: 0 root frame, 1 swipe layout, 2
        // icon, 3 headline, 4 copy text, 5 positive, 6 negative, 7 neutral, 8 link.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageCopytext.setTag(null);
        this.messageHeadline.setTag(null);
        this.messageIcon.setTag(null);
        this.messageLink.setTag(null);
        this.messageNegativeButton.setTag(null);
        this.messageNeutralButton.setTag(null);
        this.messagePositiveButton.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback57 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // Source ids 2 positive, 3 negative, 4 neutral and 5 link are switched on in
        // _internalCallbackOnClick; id 1 below goes to _internalCallbackOnRefresh.
        mCallback55 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback58 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback56 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback54 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Schedules a full rebind. It replaces the all-ones initial value of mDirtyFlags with 0x8,
        // and because 0x8 is inside every mask in executeBindings, the first pass reads every
        // value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every branch, which
                // makes any earlier bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has not yet been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setViewModel passes to notifyPropertyChanged; any other id leaves
        // everything untouched and returns false so the caller knows.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.AMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.AMessageViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the next pass reads the new model. Because
        // 0x4 is in both 0xd and 0xe, message and reloading state are both re-read and
        // re-registered, while listeners stay attached since 0x8 is not set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 currentMessage, 1 isReloading);
        // returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMessage((androidx.databinding.ObservableField<de.meldalio.android.customercenter.persistence.types.AMessage>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMessage(androidx.databinding.ObservableField<de.meldalio.android.customercenter.persistence.types.AMessage> ViewModelCurrentMessage, int fieldId) {
        // Only whole-object notifications (BR._all) mark the message dirty; a change reported
        // under any other field id is ignored and triggers no rebind.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        // Same rule for isReloading, but it sets bit 0x2, which reruns only the spinner part of
        // the bind.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives during the
            // bind sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model, its observable or the message is null: no
        // text, resource id 0, reloading disabled, spinner off.
        java.lang.String viewModelCurrentMessageMessage = null;
        int viewModelCurrentMessageTitleResourceId = 0;
        int viewModelCurrentMessageLinkTextResourceId = 0;
        int viewModelCurrentMessageMessageResourceId = 0;
        boolean viewModelCurrentMessageIsReloadingEnabled = false;
        java.lang.String viewModelCurrentMessageTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsReloading = null;
        boolean viewModelIsReloadingGet = false;
        boolean viewModelCurrentMessageLinkTextResourceIdInt0 = false;
        boolean viewModelCurrentMessagePositiveButtonTextResourceIdInt0 = false;
        int viewModelCurrentMessageIconResourceId = 0;
        int viewModelCurrentMessageNegativeButtonTextResourceId = 0;
        boolean viewModelCurrentMessageNegativeButtonTextResourceIdInt0 = false;
        int viewModelCurrentMessagePositiveButtonTextResourceId = 0;
        int viewModelCurrentMessageNeutralButtonTextResourceId = 0;
        boolean viewModelCurrentMessageNeutralButtonTextResourceIdInt0 = false;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.persistence.types.AMessage> viewModelCurrentMessage = null;
        de.meldalio.android.customercenter.persistence.types.AMessage viewModelCurrentMessageJavaLangObjectNull = null;

        // 0xf covers all four flags, so any pending bit reaches the reads below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is currentMessage, viewModel or full invalidation (0x1|0x4|0x8); a change to
            // isReloading alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentMessage
                        viewModelCurrentMessage = viewModel.getCurrentMessage();
                    }
                    // Called even with null, so the binding stops watching any earlier observable
                    // and watches the current one in slot 0.
                    updateRegistration(0, viewModelCurrentMessage);


                    if (viewModelCurrentMessage != null) {
                        // read viewModel.currentMessage.get()
                        viewModelCurrentMessageJavaLangObjectNull = viewModelCurrentMessage.get();
                    }


                    // With no message, every value keeps its default, so refresh is disabled and
                    // the link and all three buttons are hidden.
                    if (viewModelCurrentMessageJavaLangObjectNull != null) {
                        // read viewModel.currentMessage.get().message
                        viewModelCurrentMessageMessage = viewModelCurrentMessageJavaLangObjectNull.getMessage();
                        // read viewModel.currentMessage.get().titleResourceId
                        viewModelCurrentMessageTitleResourceId = viewModelCurrentMessageJavaLangObjectNull.getTitleResourceId();
                        // read viewModel.currentMessage.get().linkTextResourceId
                        viewModelCurrentMessageLinkTextResourceId = viewModelCurrentMessageJavaLangObjectNull.getLinkTextResourceId();
                        // read viewModel.currentMessage.get().messageResourceId
                        viewModelCurrentMessageMessageResourceId = viewModelCurrentMessageJavaLangObjectNull.getMessageResourceId();
                        // read viewModel.currentMessage.get().isReloadingEnabled
                        viewModelCurrentMessageIsReloadingEnabled = viewModelCurrentMessageJavaLangObjectNull.isReloadingEnabled();
                        // read viewModel.currentMessage.get().title
                        viewModelCurrentMessageTitle = viewModelCurrentMessageJavaLangObjectNull.getTitle();
                        // read viewModel.currentMessage.get().iconResourceId
                        viewModelCurrentMessageIconResourceId = viewModelCurrentMessageJavaLangObjectNull.getIconResourceId();
                        // read viewModel.currentMessage.get().negativeButtonTextResourceId
                        viewModelCurrentMessageNegativeButtonTextResourceId = viewModelCurrentMessageJavaLangObjectNull.getNegativeButtonTextResourceId();
                        // read viewModel.currentMessage.get().positiveButtonTextResourceId
                        viewModelCurrentMessagePositiveButtonTextResourceId = viewModelCurrentMessageJavaLangObjectNull.getPositiveButtonTextResourceId();
                        // read viewModel.currentMessage.get().neutralButtonTextResourceId
                        viewModelCurrentMessageNeutralButtonTextResourceId = viewModelCurrentMessageJavaLangObjectNull.getNeutralButtonTextResourceId();
                    }


                    // read viewModel.currentMessage.get().linkTextResourceId > 0
                    viewModelCurrentMessageLinkTextResourceIdInt0 = (viewModelCurrentMessageLinkTextResourceId) > (0);
                    // read viewModel.currentMessage.get().positiveButtonTextResourceId > 0
                    viewModelCurrentMessagePositiveButtonTextResourceIdInt0 = (viewModelCurrentMessagePositiveButtonTextResourceId) > (0);
                    // read viewModel.currentMessage.get().neutralButtonTextResourceId > 0
                    viewModelCurrentMessageNeutralButtonTextResourceIdInt0 = (viewModelCurrentMessageNeutralButtonTextResourceId) > (0);
                    // read viewModel.currentMessage.get().negativeButtonTextResourceId > 0
                    viewModelCurrentMessageNegativeButtonTextResourceIdInt0 = (viewModelCurrentMessageNegativeButtonTextResourceId) > (0);
                }
                // Example: an isReloading change sets only 0x2. Since 0x2 & 0xd is 0, the message
                // block was skipped; since 0x2 & 0xe is 2, only this block and the setRefreshing
                // call run.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isReloading
                            viewModelIsReloading = viewModel.isReloading();
                        }
                        // Slot 1 tracks isReloading; passing null drops any earlier observable.
                        updateRegistration(1, viewModelIsReloading);

                        if (viewModelIsReloading != null) {
                            // read viewModel.isReloading.get()
                            viewModelIsReloadingGet = viewModelIsReloading.get();
                        }
                }
        }
        // Uses the same mask as the read block, so the views get only freshly read values; without
        // it, the defaults above would overwrite what the views show.
        if ((dirtyFlags & 0xdL) != 0) {

            // Pull-to-refresh is enabled only when the current message allows reloading.
            this.mboundView1.setEnabled(viewModelCurrentMessageIsReloadingEnabled);
            // Copy text and headline get both a string and a resource id, whereas the link and
            // buttons below get only a resource id.
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.messageCopytext, viewModelCurrentMessageMessage, viewModelCurrentMessageMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.messageHeadline, viewModelCurrentMessageTitle, viewModelCurrentMessageTitleResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.messageIcon, viewModelCurrentMessageIconResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.messageLink, viewModelCurrentMessageLinkTextResourceId);
            // Visibility tests id > 0, so a zero or negative id hides the view. Only the link text
            // id is compared here.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.messageLink, viewModelCurrentMessageLinkTextResourceIdInt0);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.messageNegativeButton, viewModelCurrentMessageNegativeButtonTextResourceId);
            // Example: a negativeButtonTextResourceId of 0 gives false and hides the negative
            // button, even though its text setter still ran with id 0.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.messageNegativeButton, viewModelCurrentMessageNegativeButtonTextResourceIdInt0);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.messageNeutralButton, viewModelCurrentMessageNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.messageNeutralButton, viewModelCurrentMessageNeutralButtonTextResourceIdInt0);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.messagePositiveButton, viewModelCurrentMessagePositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.messagePositiveButton, viewModelCurrentMessagePositiveButtonTextResourceIdInt0);
        }
        // Only a full invalidation (0x8) attaches listeners; setViewModel does not need to,
        // because each callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            // The refresh listener sits on the swipe layout rather than on any of the buttons.
            this.mboundView1.setOnRefreshListener(mCallback54);
            this.messageLink.setOnClickListener(mCallback58);
            this.messageNegativeButton.setOnClickListener(mCallback56);
            this.messageNeutralButton.setOnClickListener(mCallback57);
            this.messagePositiveButton.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Driven by isReloading, not by the message; with no model it receives false and the
            // spinner stops.
            this.mboundView1.setRefreshing(viewModelIsReloadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read when the gesture fires, so a model set after binding still receives
        // it; with no model set, the pull does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reload();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;

        // Source ids come from the callback constructors; an id not listed here, such as 1, falls
        // through and does nothing.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {


                    // The link click goes to the model just like the buttons, with no check on
                    // whether the link is visible.
                    viewModel.onLinkClicked();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel.onNeutralClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onNegativeClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onPositiveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMessage
        flag 1 (0x2L): viewModel.isReloading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

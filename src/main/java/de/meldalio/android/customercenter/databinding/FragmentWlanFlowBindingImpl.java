/*
 * Connects the WLAN setup screen's layout to a WlanFlowViewModel. It reads the view model's
 * observable fields and pushes their values into text, images, visibility, margins and checkbox
 * state. Clicks, text edits and editor actions are routed back to the view model. Each observable
 * it reads is registered under a local field id from 0 to 18, and a change to one sets the
 * matching bit in mDirtyFlags; setViewModel sets 0x80000 and invalidateAll sets 0x100000.
 * executeBindings takes and clears those bits, recomputes and applies only the values whose masks
 * match, then lets the four included layout bindings run their own passes.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that each of the five click callbacks created in the
 * constructor reports back here with its own source id, which _internalCallbackOnClick turns into
 * a view model call.
 */
public class FragmentWlanFlowBindingImpl extends FragmentWlanFlowBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included where, so mapBindings can put each include's binding
     * into a known slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots are the full bindings array: indexes 0 to 18 hold views that carry
        // expressions, 19 to 22 hold included bindings, and 23 and 24 hold two views known only by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The root RelativeLayout at index 0 contains the view_setup_buttons include, whose
        // binding lands in slot 22 and becomes mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {22},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        // The RelativeLayout at index 1 contains three includes: slot 19 becomes wlanFlowHeadMenu,
        // slot 20 becomes routerHintLayout and slot 21 becomes mboundView11, matching the casts in
        // the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "router_hint_layout", "view_router_progress"},
            new int[] {19, 20, 21},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.router_hint_layout,
                de.meldalio.android.customercenter.R.layout.view_router_progress});
        // Views that have an id but no binding expression are found by id instead of tag; they
        // take slots 23 and 24, after every tagged view and include, so no two views share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.wlan_flow_ssid_description, 23);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.wlan_flow_key_description, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included setup buttons layout; it receives the view model in executeBindings
     * and is invalidated, rebound and given the lifecycle owner together with the other three
     * includes.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding of the included progress layout; executeBindings feeds it the show flag, the title
     * and the description.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    /**
     * The numeric suffixes of these fields do not match their source ids: this one carries source
     * 4 (help button layout), mCallback113 carries 5, and mCallback109 to mCallback111 carry 1 to
     * 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    // listeners
    private OnTextChangedImpl mViewModelOnSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached listener stubs, created on the first bind with a non-null view model and then reused;
     * each rebind only points them at the current view model through setValue.
     */
    private AfterTextChangedImpl mViewModelAfterSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private OnEditorActionListenerImpl mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnTextChangedImpl1 mViewModelOnPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private AfterTextChangedImpl1 mViewModelAfterPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings fills the 25-slot array from the inflated root before the
     * private constructor casts the slots into fields. mDirtyFlags starts with every bit set, but
     * the constructor's invalidateAll call replaces that with 0x100000.
     */
    public FragmentWlanFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentWlanFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed to the base class is the number of local observable slots, the same ids 0
        // to 18 that onFieldChange switches on and updateRegistration uses.
        super(bindingComponent, root, 19
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[24]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[23]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            );
        // mapBindings found these views by their layout tags; clearing the tags once each view is
        // held in a field keeps those tags from being taken for data on a later lookup.
        this.buttonHelp.setTag(null);
        this.helpButtonLinearLayout.setTag(null);
        this.helpImage.setTag(null);
        this.helpImageButton.setTag(null);
        this.helpTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[22];
        // Registering each include as a contained binding ties it to this binding, so that it can
        // be traced back from the include's views.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[21];
        setContainedBinding(this.mboundView11);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.wlanFlowDescription.setTag(null);
        this.wlanFlowImageView.setTag(null);
        this.wlanFlowInfo.setTag(null);
        this.wlanFlowInputPassphraseImage.setTag(null);
        this.wlanFlowKeypassphraseInput.setTag(null);
        this.wlanFlowSsidInput.setTag(null);
        this.wlanFlowStorePassphraseCheckbox.setTag(null);
        this.wlanFlowStorePassphraseText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback112 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback113 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback109 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback110 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback111 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, so all views receive their values on the next frame
        // without any property having changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x100000 appears in every per-field mask in executeBindings
                // (for example 0x180001 and 0x1a0000), so this single bit already forces every
                // value to be recomputed and the one-time listener setup to run.
                mDirtyFlags = 0x100000L;
        }
        // The includes keep their own dirty state, so a full invalidation has to reach each of
        // them separately before the rebind is requested.
        wlanFlowHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        // Posts a rebind rather than binding at once, so several invalidations in a row still lead
        // to one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first under the lock; after that, any include with
            // pending work also makes the whole binding report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wlanFlowHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id this layout uses for its view model; setViewModel notifies the
        // same id.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, so
            // the value was not stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel ViewModel) {
        // 0x80000 is part of every per-field mask, so a new view model causes each field to be
        // read again from it and each registration to move to the new observable instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding know that its view model variable changed before the
        // rebind runs.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so that observables bound inside them follow the same
        // lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        wlanFlowHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, and each handler sets bit 1 <<
        // localFieldId; for example, id 9 (showHintLayout) sets 0x200, which the mask 0x180200
        // then picks up.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowMagicButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowHelpView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHelpTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVertical((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowHintLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowPassphraseInClearText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                // Ids 14 and 15 belong to the included hint layout and head menu and set 0x4000
                // and 0x8000, which no mask in executeBindings tests; those includes update their
                // own views through executeBindingsOn.
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 15 :
                return onChangeWlanFlowHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 16 :
                return onChangeViewModelStorePassphrase((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelHelpButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableInt, ObservableBoolean and
     * ObservableField report on set; any other field id is ignored, and returning false then
     * schedules no rebind. Every handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelHelpImage(androidx.databinding.ObservableInt ViewModelHelpImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMagicButton(androidx.databinding.ObservableBoolean ViewModelShowMagicButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHelpView(androidx.databinding.ObservableBoolean ViewModelShowHelpView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelHelpTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVertical(androidx.databinding.ObservableBoolean ViewModelIsVertical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHintLayout(androidx.databinding.ObservableBoolean ViewModelShowHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInput(androidx.databinding.ObservableBoolean ViewModelShowInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassphraseInClearText(androidx.databinding.ObservableBoolean ViewModelShowPassphraseInClearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestFocus(androidx.databinding.ObservableBoolean ViewModelRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeWlanFlowHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding WlanFlowHeadMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorePassphrase(androidx.databinding.ObservableBoolean ViewModelStorePassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Example: setting the ssid field reports local id 17, so 0x20000 is set; in the next pass
     * only the 0x1a0000 block reads it again and calls setText on wlanFlowSsidInput.
     */
    private boolean onChangeViewModelSsid(androidx.databinding.ObservableField<java.lang.String> ViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpButton(androidx.databinding.ObservableField<java.lang.String> ViewModelHelpButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel viewModel = mViewModel;
        // These defaults (0, false, null) are what the views receive whenever the view model or
        // one of its observables is null.
        int viewModelHelpImageGet = 0;
        boolean viewModelShowMagicButtonGet = false;
        OnTextChangedImpl viewModelOnSsidTextChangedListener = null;
        AfterTextChangedImpl viewModelAfterSsidTextChangedListener = null;
        OnEditorActionListenerImpl viewModelOnEditorActionListener = null;
        OnTextChangedImpl1 viewModelOnPassphraseTextChangedListener = null;
        AfterTextChangedImpl1 viewModelAfterPassphraseTextChangedListener = null;
        int viewModelImageGet = 0;
        boolean viewModelImageNotZero = false;
        boolean viewModelShowHelpViewGet = false;
        android.graphics.drawable.Drawable helpImageButtonDrawable = null;
        java.lang.CharSequence viewModelHelpTitleGet = null;
        java.lang.CharSequence viewModelDescriptionGet = null;
        boolean viewModelDescriptionNotEmpty = false;
        boolean viewModelOKButtonNull = false;
        float mboundView18MarginBottom = 0;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelShowHintLayoutNot = false;
        boolean viewModelShowProgressGet = false;
        boolean viewModelShowInputGet = false;
        boolean viewModelShowPassphraseInClearTextGet = false;
        android.graphics.drawable.Drawable wlanFlowInputPassphraseImageDrawable = null;
        boolean viewModelRequestFocusGet = false;
        boolean viewModelStorePassphraseGet = false;
        java.lang.String viewModelSsidGet = null;
        java.lang.String viewModelHelpButtonGet = null;
        boolean viewModelHelpButtonNotNull = false;
        float viewModelIsVerticalMarginBottom = 0;
        float mboundView1MarginBottom = 0;

        // Gates the whole compute phase. 0x1f3fff covers local ids 0 to 13 and 16 to 18 plus the
        // view model and full-invalidation bits; the include bits 0x4000 and 0x8000 are left out.
        if ((dirtyFlags & 0x1f3fffL) != 0) {

            // Each block tests its own bit plus 0x80000 and 0x100000, so it runs when its
            // observable changed, when the view model was replaced, or on a full invalidation.
            if ((dirtyFlags & 0x180001L) != 0) {
                androidx.databinding.ObservableInt viewModelHelpImage = null;
                if (viewModel != null) {
                    // read viewModel.helpImage
                    viewModelHelpImage = viewModel.helpImage;
                }
                // Moves the listener for slot 0 to the current observable instance; passing null,
                // as happens when the view model is null, drops the registration.
                updateRegistration(0, viewModelHelpImage);

                if (viewModelHelpImage != null) {
                    // read viewModel.helpImage.get()
                    viewModelHelpImageGet = viewModelHelpImage.get();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowMagicButton = null;
                if (viewModel != null) {
                    // read viewModel.showMagicButton
                    viewModelShowMagicButton = viewModel.showMagicButton;
                }
                updateRegistration(1, viewModelShowMagicButton);

                if (viewModelShowMagicButton != null) {
                    // read viewModel.showMagicButton.get()
                    viewModelShowMagicButtonGet = viewModelShowMagicButton.get();
                }
            }
            // The text and editor listeners come straight from the view model, so they depend only
            // on the view model and full-invalidation bits. With a null view model, the locals
            // stay null and the views later receive null listeners.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                if (mViewModelOnSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mViewModelOnSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                // setValue returns the same cached stub, now pointing at the current view model.
                viewModelOnSsidTextChangedListener = mViewModelOnSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                if (mViewModelAfterSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                    mViewModelAfterSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                }
                viewModelAfterSsidTextChangedListener = mViewModelAfterSsidTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(viewModel);
                if (mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                viewModelOnEditorActionListener = mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(viewModel);
                if (mViewModelOnPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mViewModelOnPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                }
                viewModelOnPassphraseTextChangedListener = mViewModelOnPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                if (mViewModelAfterPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                    mViewModelAfterPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1();
                }
                viewModelAfterPassphraseTextChangedListener = mViewModelAfterPassphraseTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(viewModel);
            }
            // The image resource id also decides visibility: 0 hides wlanFlowImageView, and any
            // other id shows it.
            if ((dirtyFlags & 0x180004L) != 0) {
                androidx.databinding.ObservableInt viewModelImage = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(2, viewModelImage);

                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }

                // read viewModel.image.get() != 0
                viewModelImageNotZero = viewModelImageGet != 0;
            }
            // The help image and help title are visible only while showHelpView is true, and the
            // toggle icon switches between the open and closed triangle drawables with the same
            // flag.
            if ((dirtyFlags & 0x180008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowHelpView = null;
                if (viewModel != null) {
                    // read viewModel.showHelpView
                    viewModelShowHelpView = viewModel.showHelpView;
                }
                updateRegistration(3, viewModelShowHelpView);

                if (viewModelShowHelpView != null) {
                    // read viewModel.showHelpView.get()
                    viewModelShowHelpViewGet = viewModelShowHelpView.get();
                }
                // Branch bits are added to the local copy only and are not stored in mDirtyFlags.
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (viewModelShowHelpViewGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.showHelpView.get() ? @drawable/ic_vector_help_triangle_open : @drawable/ic_vector_help_triangle_closed
                helpImageButtonDrawable = getDrawableFromResource(helpImageButton,
                        viewModelShowHelpViewGet ? de.meldalio.android.customercenter.R.drawable.ic_vector_help_triangle_open : de.meldalio.android.customercenter.R.drawable.ic_vector_help_triangle_closed);
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelHelpTitle = null;
                if (viewModel != null) {
                    // read viewModel.helpTitle
                    viewModelHelpTitle = viewModel.helpTitle;
                }
                updateRegistration(4, viewModelHelpTitle);

                if (viewModelHelpTitle != null) {
                    // read viewModel.helpTitle.get()
                    viewModelHelpTitleGet = viewModelHelpTitle.get();
                }
            }
            // A null or empty description hides wlanFlowDescription, but the same value is still
            // passed on as the progress layout's subtitle.
            if ((dirtyFlags & 0x180040L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(6, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }

                // read !TextUtils.isEmpty(viewModel.description.get())
                viewModelDescriptionNotEmpty = !android.text.TextUtils.isEmpty(viewModelDescriptionGet);
            }
            // 0x1800a0 joins the OKButton bit 0x80 and the isVertical bit 0x20, because both feed
            // the bottom margin of mboundView1; a change to either one recomputes that margin.
            if ((dirtyFlags & 0x1800a0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
                java.lang.String viewModelOKButtonGet = null;
                if (viewModel != null) {
                    // read viewModel.OKButton
                    viewModelOKButton = viewModel.OKButton;
                }
                updateRegistration(7, viewModelOKButton);

                if (viewModelOKButton != null) {
                    // read viewModel.OKButton.get()
                    viewModelOKButtonGet = viewModelOKButton.get();
                }
                // The bottom margin of mboundView18 depends on OKButton alone: a non-null label
                // gives dimension bu1, and null gives bu8.
                if ((dirtyFlags & 0x180080L) != 0) {
                    boolean viewModelOKButtonNotNull = viewModelOKButtonGet != null;
                    if (viewModelOKButtonNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                    // read viewModel.OKButton.get() != null ? @dimen/bu1 : @dimen/bu8
                    mboundView18MarginBottom = viewModelOKButtonNotNull ? mboundView18.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu1) : mboundView18.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu8);
                }

                // read viewModel.OKButton.get() == null
                viewModelOKButtonNull = viewModelOKButtonGet == null;
                // 0x20000000 marks the non-null case; it is the branch bit that later leads to
                // isVertical being read.
                if ((dirtyFlags & 0x1800a0L) != 0) {
                    if (viewModelOKButtonNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(8, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The scrollView is shown only while showHintLayout is false, so the hint layout and
            // the scrolling content are never visible as a pair through this binding.
            if ((dirtyFlags & 0x180200L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowHintLayout = null;
                boolean viewModelShowHintLayoutGet = false;
                if (viewModel != null) {
                    // read viewModel.showHintLayout
                    viewModelShowHintLayout = viewModel.showHintLayout;
                }
                updateRegistration(9, viewModelShowHintLayout);

                if (viewModelShowHintLayout != null) {
                    // read viewModel.showHintLayout.get()
                    viewModelShowHintLayoutGet = viewModelShowHintLayout.get();
                }

                // read !viewModel.showHintLayout.get()
                viewModelShowHintLayoutNot = !viewModelShowHintLayoutGet;
            }
            // The progress flag only goes to the included progress layout through setShowLayout;
            // this binding does not hide its own views with it.
            if ((dirtyFlags & 0x180400L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateRegistration(10, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowInput = null;
                if (viewModel != null) {
                    // read viewModel.showInput
                    viewModelShowInput = viewModel.showInput;
                }
                updateRegistration(11, viewModelShowInput);

                if (viewModelShowInput != null) {
                    // read viewModel.showInput.get()
                    viewModelShowInputGet = viewModelShowInput.get();
                }
            }
            // A single flag drives the eye icon (ic_vector_watch_invisible while the passphrase is
            // readable, ic_vector_watch_visible otherwise) and toggleVisibility on the passphrase
            // input.
            if ((dirtyFlags & 0x181000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowPassphraseInClearText = null;
                if (viewModel != null) {
                    // read viewModel.showPassphraseInClearText
                    viewModelShowPassphraseInClearText = viewModel.showPassphraseInClearText;
                }
                updateRegistration(12, viewModelShowPassphraseInClearText);

                if (viewModelShowPassphraseInClearText != null) {
                    // read viewModel.showPassphraseInClearText.get()
                    viewModelShowPassphraseInClearTextGet = viewModelShowPassphraseInClearText.get();
                }
                if ((dirtyFlags & 0x181000L) != 0) {
                    if (viewModelShowPassphraseInClearTextGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.showPassphraseInClearText.get() ? @drawable/ic_vector_watch_invisible : @drawable/ic_vector_watch_visible
                wlanFlowInputPassphraseImageDrawable = getDrawableFromResource(wlanFlowInputPassphraseImage,
                        viewModelShowPassphraseInClearTextGet ? de.meldalio.android.customercenter.R.drawable.ic_vector_watch_invisible : de.meldalio.android.customercenter.R.drawable.ic_vector_watch_visible);
            }
            // Passed as is to requestFocusAndShowKeyboard for the SSID input whenever the flag or
            // the view model changes.
            if ((dirtyFlags & 0x182000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelRequestFocus = null;
                if (viewModel != null) {
                    // read viewModel.requestFocus
                    viewModelRequestFocus = viewModel.requestFocus;
                }
                updateRegistration(13, viewModelRequestFocus);

                if (viewModelRequestFocus != null) {
                    // read viewModel.requestFocus.get()
                    viewModelRequestFocusGet = viewModelRequestFocus.get();
                }
            }
            // The checkbox state comes from the view model, so a click, routed to
            // onStorePassphraseClicked, shows as checked only once the view model updates
            // storePassphrase.
            if ((dirtyFlags & 0x190000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelStorePassphrase = null;
                if (viewModel != null) {
                    // read viewModel.storePassphrase
                    viewModelStorePassphrase = viewModel.storePassphrase;
                }
                updateRegistration(16, viewModelStorePassphrase);

                if (viewModelStorePassphrase != null) {
                    // read viewModel.storePassphrase.get()
                    viewModelStorePassphraseGet = viewModelStorePassphrase.get();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSsid = null;
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel.ssid;
                }
                updateRegistration(17, viewModelSsid);

                if (viewModelSsid != null) {
                    // read viewModel.ssid.get()
                    viewModelSsidGet = viewModelSsid.get();
                }
            }
            // The help button text and visibility come from the same value: a null label hides
            // helpButtonLinearLayout, while an empty string still shows it.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHelpButton = null;
                if (viewModel != null) {
                    // read viewModel.helpButton
                    viewModelHelpButton = viewModel.helpButton;
                }
                updateRegistration(18, viewModelHelpButton);

                if (viewModelHelpButton != null) {
                    // read viewModel.helpButton.get()
                    viewModelHelpButtonGet = viewModelHelpButton.get();
                }

                // read viewModel.helpButton.get() != null
                viewModelHelpButtonNotNull = viewModelHelpButtonGet != null;
            }
        }
        // only evaluated when viewModel.OKButton.get() is not null
        if ((dirtyFlags & 0x20000000L) != 0) {
                // isVertical is read and registered (slot 5) only in a pass where OKButton is
                // non-null; when OKButton is null, the margin does not depend on it, so it is
                // skipped.
                androidx.databinding.ObservableBoolean viewModelIsVertical = null;
                boolean viewModelIsVerticalGet = false;
                if (viewModel != null) {
                    // read viewModel.isVertical
                    viewModelIsVertical = viewModel.isVertical;
                }
                updateRegistration(5, viewModelIsVertical);

                if (viewModelIsVertical != null) {
                    // read viewModel.isVertical.get()
                    viewModelIsVerticalGet = viewModelIsVertical.get();
                }
            // Sets branch bits on the local copy only, like the other ternary branches.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewModelIsVerticalGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read viewModel.isVertical.get() ? @dimen/bu11 : @dimen/bu7
                viewModelIsVerticalMarginBottom = viewModelIsVerticalGet ? mboundView1.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu11) : mboundView1.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu7);
        }
        // Example: OKButton null gives bu0 no matter what isVertical is; OKButton non-null with
        // isVertical true gives bu11, and with isVertical false gives bu7, the value computed in
        // the block above.
        if ((dirtyFlags & 0x1800a0L) != 0) {
                // read viewModel.OKButton.get() == null ? @dimen/bu0 : (viewModel.isVertical.get() ? @dimen/bu11 : @dimen/bu7)
                mboundView1MarginBottom = viewModelOKButtonNull ? mboundView1.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu0) : viewModelIsVerticalMarginBottom;
        }
        // batch finished
        if ((dirtyFlags & 0x1c0000L) != 0) {
            // setText from the binding adapters writes the label to buttonHelp, and setIsVisible
            // hides the enclosing layout when the label is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonHelp, viewModelHelpButtonGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpButtonLinearLayout, viewModelHelpButtonNotNull);
        }
        // 0x100000 comes only from invalidateAll, so the click listeners and the break strategy
        // are set on a full bind and not on every field change.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.helpButtonLinearLayout.setOnClickListener(mCallback112);
            this.mboundView18.setOnClickListener(mCallback113);
            this.mboundView9.setOnClickListener(mCallback109);
            this.wlanFlowStorePassphraseCheckbox.setOnClickListener(mCallback110);
            this.wlanFlowStorePassphraseText.setOnClickListener(mCallback111);
            // setBreakStrategy exists only from API level 23, so older devices keep the default
            // line breaking.
            if(getBuildSdkInt() >= 23) {

                    this.helpTitle.setBreakStrategy(android.text.Layout.BREAK_STRATEGY_HIGH_QUALITY);
                    this.wlanFlowDescription.setBreakStrategy(android.text.Layout.BREAK_STRATEGY_HIGH_QUALITY);
            }
        }
        // Uses the flag and drawable computed together in the showHelpView block, so the help
        // image, the toggle icon and the help title switch at the same time.
        if ((dirtyFlags & 0x180008L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpImage, viewModelShowHelpViewGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.helpImageButton, helpImageButtonDrawable);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpTitle, viewModelShowHelpViewGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.helpImage, viewModelHelpImageGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpTitle, viewModelHelpTitleGet);
        }
        // Passes the current view model down to the three includes that take one; the progress
        // include instead receives single values below.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.mboundView01.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.wlanFlowHeadMenu.setViewModel(viewModel);
            this.wlanFlowKeypassphraseInput.setOnEditorActionListener(viewModelOnEditorActionListener);
            // setTextWatcher gets no before-change callback and no inverse listener, so edits go
            // to the view model only through the on-change and after-change stubs and are not
            // written back by two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wlanFlowKeypassphraseInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPassphraseTextChangedListener, viewModelAfterPassphraseTextChangedListener, (androidx.databinding.InverseBindingListener)null);
            // The SSID and passphrase inputs share one editor action listener, so the view model's
            // onEditorAction handles the keyboard action key for both.
            this.wlanFlowSsidInput.setOnEditorActionListener(viewModelOnEditorActionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wlanFlowSsidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnSsidTextChangedListener, viewModelAfterSsidTextChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1800a0L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, mboundView1MarginBottom);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // Title and subtitle of the progress include are the same title and description values
            // shown in this layout's own text views.
            this.mboundView11.setShowLayout(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.mboundView11.setSubtitle(viewModelDescriptionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wlanFlowDescription, viewModelDescriptionGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.wlanFlowDescription, viewModelDescriptionNotEmpty);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            this.mboundView11.setTitle(viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wlanFlowInfo, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // mboundView18 is the view that the magic button click callback (source 5) is attached
            // to; its visibility follows showMagicButton.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView18, viewModelShowMagicButtonGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView18, mboundView18MarginBottom);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, viewModelShowInputGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.scrollView, viewModelShowHintLayoutNot);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.wlanFlowImageView, viewModelImageGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.wlanFlowImageView, viewModelImageNotZero);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wlanFlowInputPassphraseImage, wlanFlowInputPassphraseImageDrawable);
            // toggleVisibility receives the clear-text flag on every change, so the passphrase
            // field and its icon always reflect the same value.
            de.meldalio.android.customercenter.view.CustomizedSetters.toggleVisibility(this.wlanFlowKeypassphraseInput, viewModelShowPassphraseInClearTextGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wlanFlowSsidInput, viewModelSsidGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.requestFocusAndShowKeyboard(this.wlanFlowSsidInput, viewModelRequestFocusGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // Only applied when storePassphrase or the view model changes, so any other pass
            // leaves the checkbox state as the user last saw it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wlanFlowStorePassphraseCheckbox, viewModelStorePassphraseGet);
        }
        // Included layouts run their own passes after this layout's values are applied, including
        // any values this pass set on them.
        executeBindingsOn(wlanFlowHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel viewModel = mViewModel;
        // Source ids: 1 is mboundView9 (show passphrase), 2 is the checkbox, 3 is the text next to
        // it, 4 is the help button layout and 5 is mboundView18 (magic button). With a null view
        // model, a click does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onShowPassphraseClicked();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onStorePassphraseClicked();
                }
                break;
            }
            // The checkbox and its text both call onStorePassphraseClicked, so tapping the text
            // toggles storing just as tapping the box does.
            case 3: {
                if (viewModel != null) {
                    viewModel.onStorePassphraseClicked();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    // currentPage is read from the view model at click time, not at bind time.
                    viewModel.onHelpButtonClick(viewModel.currentPage);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onMagicButtonClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value;
        /**
         * Returning null for a null view model hands the views no listener; executeBindings only
         * calls this with a non-null view model, so value is set whenever the stub is installed.
         */
        public OnTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onSsidTextChanged(s, start, before, count);
        }
    }
    /**
     * Sends the edited SSID text to afterSsidTextChanged after each change to the field.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value;
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable s) {
            this.value.afterSsidTextChanged(s);
        }
    }
    /**
     * One instance serves both inputs; its boolean result is the view model's, which tells the
     * text view whether the action was handled.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value;
        public OnEditorActionListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView textView, int id, android.view.KeyEvent event) {
            return this.value.onEditorAction(textView, id, event);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, but for the passphrase input, calling
     * onPassphraseTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value;
        public OnTextChangedImpl1 setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onPassphraseTextChanged(s, start, before, count);
        }
    }
    /**
     * Sends the edited passphrase text to afterPassphraseTextChanged after each change to the
     * field.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value;
        public AfterTextChangedImpl1 setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable s) {
            this.value.afterPassphraseTextChanged(s);
        }
    }
}

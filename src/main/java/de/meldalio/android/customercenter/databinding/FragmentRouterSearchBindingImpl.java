/*
 * Binds a router search screen's views to a RouterSearchViewModel. The view model's observable
 * fields set the texts, images, visibility, colours and focus of a password input, a help area and
 * four included sub-layouts. Each observable is subscribed in a numbered slot, and a change report
 * makes its onChange method set one bit in mDirtyFlags. The framework then calls executeBindings,
 * which takes and clears the flags, re-reads only the fields whose bits are set and pushes the
 * results to the views. Setting a new view model or calling invalidateAll sets a bit that every
 * mask contains, so all fields are re-read and re-subscribed. Clicks reach the view model either
 * through four numbered callbacks routed to _internalCallbackOnClick or through reusable listener
 * stubs that hold the current view model.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;

/**
 * Adds the unnamed container views, the dirty-bit state and the listener objects to the parent
 * binding type. It implements OnClickListener.Listener so that the four click callbacks created in
 * the constructor call back into _internalCallbackOnClick with their source id.
 */
public class FragmentRouterSearchBindingImpl extends FragmentRouterSearchBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included into which parent view, so the included
     * bindings land at fixed indices of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, as set in the static block, so mapBindings gets no id-to-index table and every bound
     * view is found by its index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the total number of bound slots, indices 0 to 21, the same count the public
        // constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts layoutIncludes = new ViewDataBinding.IncludedLayouts(22);

        // Index 0 is the root RelativeLayout; its include named view_setup_buttons lands at
        // bindings[21], which the private constructor casts to the setup buttons binding.
        layoutIncludes.setIncludes(0,
                new String[]{
                        "view_setup_buttons"
                }, new int[]{
                        21
                }, new int[]{
                        R.layout.view_setup_buttons
                });

        // Index 1 is the inner RelativeLayout. Its three includes are placed in order at bindings
        // 18, 19 and 20, which the private constructor casts to the head menu, hint layout and
        // progress bindings; reordering either list breaks those casts.
        layoutIncludes.setIncludes(1,
                new String[]{
                        "router_head_menu", "router_hint_layout", "view_router_progress"
                }, new int[]{
                        18, 19, 20
                }, new int[]{
                        R.layout.router_head_menu, R.layout.router_hint_layout, R.layout.view_router_progress
                });

        // Both tables are fixed once per class load and shared by every instance.
        sIncludes = layoutIncludes;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Inner container whose bottom margin switches between the bu7 and bu0 dimensions, depending
     * on whether the OK button text is non-null.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Container shown or hidden by viewModel.showInput.
     */
    @NonNull
    private final FrameLayout mboundView11;
    /**
     * Clickable container wired to mCallback101 (source id 2), which calls onShowPasswordClicked
     * on the view model.
     */
    @NonNull
    private final FrameLayout mboundView13;

    // variables
    @Nullable
    private OnTextChangedImpl mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Each listener stub is created lazily on the first bind with a non-null view model and then
     * kept; later binds only change the view model it forwards to, so the same listener object
     * stays installed on routerSearchInput.
     */
    @Nullable
    private AfterTextChangedImpl mViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    @Nullable
    private OnEditorActionListenerImpl mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnPasswordTextClickedAndroidViewViewOnClickListener;

    // values
    private long mDirtyFlags = -1L;

    // listeners
    private final View.OnClickListener mCallback100;
    /**
     * mCallback100 to mCallback103 carry source ids 1 to 4. They are attached in executeBindings
     * only when the invalidate-all bit 0x400000 is set, and they are never replaced, because each
     * click reads mViewModel afresh.
     */
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;

    /**
     * Assigns rather than ORs 0x400000. That one bit is part of every mask in executeBindings, so
     * the next pass re-reads every field and also attaches the click callbacks. The included
     * bindings are invalidated too so that they redraw fully, and requestRebind schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: 0x400000 & 0x600001 is non-zero, so helpImage is read and applied even
            // though its own bit 0x1 is clear.
            mDirtyFlags = 0x400000L;
        }
        routerSearchHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        viewRouterProgress.invalidateAll();
        viewSetupButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or any of the four included bindings
     * reports pending work; the lock covers only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerSearchHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (viewRouterProgress.hasPendingBindings()) {
            return true;
        }
        if (viewSetupButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and it is routed to setViewModel with a cast. An object
        // of another type under id 30 fails that cast; any other id returns false and changes
        // nothing.
        if (30 == variableId) {
            setViewModel((RouterSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The same owner is handed to every included binding so that they observe with the lifecycle
     * this binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routerSearchHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        viewRouterProgress.setLifecycleOwner(lifecycleOwner);
        viewSetupButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot, the slot number passed to updateRegistration in
     * executeBindings; for example, slot 13 is showSpinner and sets bit 0x2000. Slots 4, 8, 10 and
     * 19 are the included bindings, which set bits 0x10, 0x100, 0x400 and 0x80000. The unchecked
     * casts hold because each slot is only registered with one type. An unknown slot returns
     * false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHelpImage((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelStorePassword((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelImage((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelShowHelpView((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeRouterSearchHeadMenu((RouterHeadMenuBinding) object, fieldId);
            case 5:
                return onChangeViewModelHelpTitle((ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onChangeViewModelShowPasswordInClearText((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelDescription((ObservableField<CharSequence>) object, fieldId);
            case 8:
                return onChangeViewRouterProgress((ViewRouterProgressBinding) object, fieldId);
            case 9:
                return onChangeViewModelOKButton((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewSetupButtons((ViewSetupButtonsBinding) object, fieldId);
            case 11:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelShowHintLayout((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelShowSpinner((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelShowInput((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelEditDrawableEnd((ObservableField<Drawable>) object, fieldId);
            case 17:
                return onChangeViewModelIsPasswordError((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeViewModelRequestFocus((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeRouterHintLayout((RouterHintLayoutBinding) object, fieldId);
            case 20:
                return onChangeViewModelHelpButton((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * OBSERVABLE FIELDS
     **/
    private boolean onChangeViewModelHelpImage(ObservableInt ObservableInt, int fieldId) {
        // Only a whole-object change, field id 0 (the id a plain ObservableInt reports from set),
        // marks bit 0x1 and returns true to request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * storePassword uses slot 1 and bit 0x2; that bit drives the checked state of the
     * store-password checkbox.
     */
    private boolean onChangeViewModelStorePassword(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * image uses slot 2 and bit 0x4; that bit drives both the image resource and the visibility of
     * routerSearchImageView.
     */
    private boolean onChangeViewModelImage(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * showHelpView uses slot 3 and bit 0x8. That bit drives the visibility of the help image and
     * help title, and which triangle drawable the help image button shows.
     */
    private boolean onChangeViewModelShowHelpView(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the included head menu binding uses slot 4 and bit 0x10. That bit is outside
     * 0x77faef and outside every setter mask, so in executeBindings it only leads to the final
     * executeBindingsOn calls.
     */
    private boolean onChangeRouterSearchHeadMenu(RouterHeadMenuBinding RouterHeadMenuBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * helpTitle uses slot 5 and bit 0x20; that bit drives the help title text.
     */
    private boolean onChangeViewModelHelpTitle(ObservableField<CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * showPasswordInClearText uses slot 6 and bit 0x40; that bit drives the input's visibility
     * toggle and the eye icon.
     */
    private boolean onChangeViewModelShowPasswordInClearText(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * description uses slot 7 and bit 0x80; that bit drives the description text, its visibility
     * and the progress view's subtitle.
     */
    private boolean onChangeViewModelDescription(ObservableField<CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the included progress binding uses slot 8 and bit 0x100, and like the head menu
     * bit it triggers no reads or setters here.
     */
    private boolean onChangeViewRouterProgress(ViewRouterProgressBinding ViewRouterProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * OKButton uses slot 9 and bit 0x200; that bit drives the bottom margin of mboundView1.
     */
    private boolean onChangeViewModelOKButton(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the included setup buttons binding uses slot 10 and bit 0x400, which again
     * triggers no reads or setters here.
     */
    private boolean onChangeViewSetupButtons(ViewSetupButtonsBinding ViewSetupButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * title uses slot 11 and bit 0x800; that bit drives routerSearchInfo's text and the progress
     * view's title.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * showHintLayout uses slot 12 and bit 0x1000; that bit drives scrollView visibility, inverted.
     */
    private boolean onChangeViewModelShowHintLayout(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * showSpinner uses slot 13 and bit 0x2000; that bit drives the rotating drawable on
     * routerSearchInput.
     */
    private boolean onChangeViewModelShowSpinner(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * showProgress uses slot 14 and bit 0x4000; that bit drives whether the progress layout is
     * shown.
     */
    private boolean onChangeViewModelShowProgress(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * showInput uses slot 15 and bit 0x8000; that bit drives mboundView11 visibility.
     */
    private boolean onChangeViewModelShowInput(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * editDrawableEnd uses slot 16 and bit 0x10000; that bit drives the end drawable of
     * routerSearchInput.
     */
    private boolean onChangeViewModelEditDrawableEnd(ObservableField<Drawable> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * isPasswordError uses slot 17 and bit 0x20000; that bit drives the input's background, its
     * text colour and the visibility of the input hint.
     */
    private boolean onChangeViewModelIsPasswordError(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * requestFocus uses slot 18 and bit 0x40000; that bit drives focus and keyboard display on
     * routerSearchInput.
     */
    private boolean onChangeViewModelRequestFocus(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the included hint layout binding uses slot 19 and bit 0x80000, and it triggers
     * no reads or setters here.
     */
    private boolean onChangeRouterHintLayout(RouterHintLayoutBinding RouterHintLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * helpButton uses slot 20 and bit 0x100000; that bit drives the help button text and the
     * visibility of its row.
     */
    private boolean onChangeViewModelHelpButton(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model before marking bit 0x200000, which every per-field mask contains, so
     * the next pass re-reads all observables from the new instance and moves every registration to
     * them. A null view model makes every bound value fall back to its default and clears all
     * field registrations. notifyPropertyChanged(30) reports the change of this binding's own
     * variable, and requestRebind schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable RouterSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * mapBindings walks the inflated root into 22 slots using the include table, and the resulting
     * array goes to the private constructor.
     */
    public FragmentRouterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentRouterSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed to the parent is the number of observable registration slots, matching
        // slots 0 to 20 in onFieldChange. The bindings indices below must stay in step with the
        // layout and the include table; indices 18 to 21 are the included bindings.
        super(bindingComponent, root, 21
                , (TelekomTextView) bindings[8]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (TelekomTextView) bindings[10]
                , (RouterHintLayoutBinding) bindings[19]
                , (TelekomTextView) bindings[5]
                , (RouterHeadMenuBinding) bindings[18]
                , (AppCompatImageView) bindings[4]
                , (TelekomTextView) bindings[3]
                , (TelekomClearableEditText) bindings[12]
                , (TelekomTextView) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (CheckBox) bindings[16]
                , (TelekomTextView) bindings[17]
                , (NestedScrollView) bindings[2]
                , (ViewRouterProgressBinding) bindings[20]
                , (ViewSetupButtonsBinding) bindings[21]
        );
        // The tag of each bound view is cleared once the view has been captured from the bindings
        // array; setRootTag afterwards links the root view to this binding.
        this.buttonHelp.setTag(null);
        this.helpButtonLinearLayout.setTag(null);
        this.helpImage.setTag(null);
        this.helpImageButton.setTag(null);
        this.helpTitle.setTag(null);
        // The four unnamed containers are held only in this class: indices 0 and 1 as
        // RelativeLayouts, 11 and 13 as FrameLayouts.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.routerSearchDescription.setTag(null);
        this.routerSearchImageView.setTag(null);
        this.routerSearchInfo.setTag(null);
        this.routerSearchInput.setTag(null);
        this.routerSearchInputHint.setTag(null);
        this.routerSearchInputPasswordImage.setTag(null);
        this.routerSearchStorePasswordCheckbox.setTag(null);
        this.routerSearchStorePasswordText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 2);
        mCallback102 = new OnClickListener(this, 3);
        mCallback103 = new OnClickListener(this, 4);
        // Must run after the callbacks are assigned, because the first executeBindings pass
        // attaches them when bit 0x400000 is set.
        invalidateAll();
    }

    /**
     * Runs when the framework rebinds, in two phases. It first reads each dirty observable into a
     * local and derives values such as drawables, colours and flags. It then applies each group of
     * values to the views only if that group's mask matched, and finally runs the four included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock; a change reported while this pass runs
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Snapshot of the view model; every read in this pass uses it, even if setViewModel runs
        // meanwhile.
        RouterSearchViewModel viewModel = mViewModel;
        // The defaults below are what the views receive when the view model or an observable is
        // null. For example, helpButtonSet stays false, so the help button row is hidden, and
        // viewModelImageGet stays 0, so the image view is hidden.
        AfterTextChangedImpl viewModelAfterTextChanged = null;
        OnClickListenerImpl viewModelOnPasswordTextClicked = null;
        OnEditorActionListenerImpl viewModelOnEditorAction = null;
        OnTextChangedImpl viewModelOnPasswordTextChanged = null;
        int viewModelHelpImageGet = 0;
        boolean viewModelStorePasswordGet = false;
        int viewModelImageGet = 0;
        boolean viewModelImageSet = false;
        boolean viewModelShowHelpViewGet = false;
        Drawable helpImageButtonDrawable = null;
        CharSequence viewModelHelpTitleGet = null;
        boolean viewModelShowPasswordInClearTextGet = false;
        Drawable passwordImageDrawable = null;
        CharSequence viewModelDescriptionGet = null;
        boolean descriptionNotEmpty = false;
        float dimen = 0.0F;
        String viewModelTitleGet = null;
        boolean hideHintLayout = false;
        boolean viewModelShowSpinnerGet = false;
        boolean viewModelShowProgressGet = false;
        boolean viewModelShowInputGet = false;
        Drawable viewModelEditDrawableEndGet = null;
        boolean viewModelIsPasswordErrorGet = false;
        int inputTextColor = 0;
        Drawable inputBackground = null;
        boolean viewModelRequestFocusGet = false;
        String viewModelHelpButtonGet = null;
        boolean helpButtonSet = false;

        // 0x77faef is every field bit plus 0x200000 and 0x400000, but not the four include bits
        // 0x10, 0x100, 0x400 and 0x80000; a pass triggered only by an included binding skips all
        // reads.
        if ((dirtyFlags & 0x77faefL) != 0) {

            // Listeners are rebuilt only for a new view model or a full invalidate. With a null
            // view model all four locals stay null, and the setters later remove the listeners
            // from routerSearchInput.
            if ((dirtyFlags & 0x600000L) != 0 && viewModel != null) {
                // listeners are created once and bound to the current view model
                if (mViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                    mViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                }
                viewModelAfterTextChanged = mViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(viewModel);
                if (mViewModelOnPasswordTextClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnPasswordTextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnPasswordTextClicked = mViewModelOnPasswordTextClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                viewModelOnEditorAction = mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(viewModel);
                if (mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                viewModelOnPasswordTextChanged = mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
            }
            // Every field follows this pattern: read the observable from the view model, then call
            // updateRegistration, which moves slot 0 to that instance so later set calls on it
            // reach onChangeViewModelHelpImage. A null observable leaves the slot empty and the
            // value at 0.
            if ((dirtyFlags & 0x600001L) != 0) {
                ObservableInt viewModelHelpImage = null;
                if (viewModel != null) {
                    // read viewModel.helpImage
                    viewModelHelpImage = viewModel.helpImage;
                }
                updateRegistration(0, viewModelHelpImage);

                if (viewModelHelpImage != null) {
                    // read viewModel.helpImage.get()
                    viewModelHelpImageGet = viewModelHelpImage.get();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                ObservableBoolean viewModelStorePassword = null;
                if (viewModel != null) {
                    // read viewModel.storePassword
                    viewModelStorePassword = viewModel.storePassword;
                }
                updateRegistration(1, viewModelStorePassword);

                if (viewModelStorePassword != null) {
                    // read viewModel.storePassword.get()
                    viewModelStorePasswordGet = viewModelStorePassword.get();
                }
            }
            // A resource id of 0 means no image, so viewModelImageSet is false and
            // routerSearchImageView is hidden. For example, image 0, or a null view model, gives 0
            // != 0, which is false.
            if ((dirtyFlags & 0x600004L) != 0) {
                ObservableInt viewModelImage = null;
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
                viewModelImageSet = viewModelImageGet != 0;
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                ObservableBoolean viewModelShowHelpView = null;
                if (viewModel != null) {
                    // read viewModel.showHelpView
                    viewModelShowHelpView = viewModel.showHelpView;
                }
                updateRegistration(3, viewModelShowHelpView);

                if (viewModelShowHelpView != null) {
                    // read viewModel.showHelpView.get()
                    viewModelShowHelpViewGet = viewModelShowHelpView.get();
                }
                if ((dirtyFlags & 0x600008L) != 0) {
                    if (viewModelShowHelpViewGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // The open triangle shows when the help view is visible and the closed one when it
                // is not; both are resolved against helpImageButton's context.
                helpImageButtonDrawable = viewModelShowHelpViewGet ?
                        getDrawableFromResource(helpImageButton, R.drawable.ic_vector_help_triangle_open) :
                        getDrawableFromResource(helpImageButton, R.drawable.ic_vector_help_triangle_closed);
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                ObservableField<CharSequence> viewModelHelpTitle = null;
                if (viewModel != null) {
                    // read viewModel.helpTitle
                    viewModelHelpTitle = viewModel.helpTitle;
                }
                updateRegistration(5, viewModelHelpTitle);

                if (viewModelHelpTitle != null) {
                    // read viewModel.helpTitle.get()
                    viewModelHelpTitleGet = viewModelHelpTitle.get();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                ObservableBoolean viewModelShowPasswordInClearText = null;
                if (viewModel != null) {
                    // read viewModel.showPasswordInClearText
                    viewModelShowPasswordInClearText = viewModel.showPasswordInClearText;
                }
                updateRegistration(6, viewModelShowPasswordInClearText);

                if (viewModelShowPasswordInClearText != null) {
                    // read viewModel.showPasswordInClearText.get()
                    viewModelShowPasswordInClearTextGet = viewModelShowPasswordInClearText.get();
                }
                if ((dirtyFlags & 0x600040L) != 0) {
                    if (viewModelShowPasswordInClearTextGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                // The eye icon shows the opposite state: a password shown in clear text gets the
                // invisible icon, and a hidden password gets the visible icon.
                passwordImageDrawable = getDrawableFromResource(routerSearchInputPasswordImage,
                        viewModelShowPasswordInClearTextGet ? R.drawable.ic_vector_watch_invisible : R.drawable.ic_vector_watch_visible);
            }
            // A null or empty description makes descriptionNotEmpty false and hides
            // routerSearchDescription, yet the progress view still receives that value as its
            // subtitle.
            if ((dirtyFlags & 0x600080L) != 0) {
                ObservableField<CharSequence> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(7, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }

                // read !TextUtils.isEmpty(viewModel.description.get())
                descriptionNotEmpty = !TextUtils.isEmpty(viewModelDescriptionGet);
            }
            // The OK button text matters here only as null or non-null: any string, even an empty
            // one, selects the bu7 bottom margin for mboundView1, and null selects bu0.
            if ((dirtyFlags & 0x600200L) != 0) {
                ObservableField<String> viewModelOKButton = null;
                String viewModelOKButtonGet = null;
                if (viewModel != null) {
                    // read viewModel.OKButton
                    viewModelOKButton = viewModel.OKButton;
                }
                updateRegistration(9, viewModelOKButton);

                if (viewModelOKButton != null) {
                    // read viewModel.OKButton.get()
                    viewModelOKButtonGet = viewModelOKButton.get();
                }

                // read viewModel.OKButton.get() != null
                boolean okButtonSet = viewModelOKButtonGet != null;
                if ((dirtyFlags & 0x600200L) != 0) {
                    if (okButtonSet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                if (okButtonSet) {
                    // getDimension converts the dimension resource to pixels through mboundView1's
                    // resources, which is the unit setMarginBottom receives.
                    dimen = mboundView1.getResources().getDimension(R.dimen.bu7);
                } else {
                    dimen = mboundView1.getResources().getDimension(R.dimen.bu0);
                }
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(11, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // This flag is inverted: showHintLayout true hides scrollView and false shows it, so
            // the scroll content and the hint layout are shown as alternatives.
            if ((dirtyFlags & 0x601000L) != 0) {
                ObservableBoolean viewModelShowHintLayout = null;
                boolean viewModelShowHintLayoutGet = false;
                if (viewModel != null) {
                    // read viewModel.showHintLayout
                    viewModelShowHintLayout = viewModel.showHintLayout;
                }
                updateRegistration(12, viewModelShowHintLayout);

                if (viewModelShowHintLayout != null) {
                    // read viewModel.showHintLayout.get()
                    viewModelShowHintLayoutGet = viewModelShowHintLayout.get();
                }

                // read !viewModel.showHintLayout.get()
                hideHintLayout = !viewModelShowHintLayoutGet;
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                ObservableBoolean viewModelShowSpinner = null;
                if (viewModel != null) {
                    // read viewModel.showSpinner
                    viewModelShowSpinner = viewModel.showSpinner;
                }
                updateRegistration(13, viewModelShowSpinner);

                if (viewModelShowSpinner != null) {
                    // read viewModel.showSpinner.get()
                    viewModelShowSpinnerGet = viewModelShowSpinner.get();
                }
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                ObservableBoolean viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateRegistration(14, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                ObservableBoolean viewModelShowInput = null;
                if (viewModel != null) {
                    // read viewModel.showInput
                    viewModelShowInput = viewModel.showInput;
                }
                updateRegistration(15, viewModelShowInput);

                if (viewModelShowInput != null) {
                    // read viewModel.showInput.get()
                    viewModelShowInputGet = viewModelShowInput.get();
                }
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                ObservableField<Drawable> viewModelEditDrawableEnd = null;
                if (viewModel != null) {
                    // read viewModel.editDrawableEnd
                    viewModelEditDrawableEnd = viewModel.editDrawableEnd;
                }
                updateRegistration(16, viewModelEditDrawableEnd);

                if (viewModelEditDrawableEnd != null) {
                    // read viewModel.editDrawableEnd.get()
                    viewModelEditDrawableEndGet = viewModelEditDrawableEnd.get();
                }
            }
            // isPasswordError selects three outputs together: the error border colour as the text
            // colour, the error background, and visibility of routerSearchInputHint, which is
            // shown only on error.
            if ((dirtyFlags & 0x620000L) != 0) {
                ObservableBoolean viewModelIsPasswordError = null;
                if (viewModel != null) {
                    // read viewModel.isPasswordError
                    viewModelIsPasswordError = viewModel.isPasswordError;
                }
                updateRegistration(17, viewModelIsPasswordError);

                if (viewModelIsPasswordError != null) {
                    // read viewModel.isPasswordError.get()
                    viewModelIsPasswordErrorGet = viewModelIsPasswordError.get();
                }
                if ((dirtyFlags & 0x620000L) != 0) {
                    if (viewModelIsPasswordErrorGet) {
                        dirtyFlags |= 0x40000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x20000000L | 0x80000000L;
                    }
                }

                // The colour resource is resolved to an int through routerSearchInput's context
                // before setTextColor receives it.
                inputTextColor = getColorFromResource(routerSearchInput, viewModelIsPasswordErrorGet ?
                        R.color.application_input_background_error_border_color_default :
                        R.color.application_input_text_color);

                inputBackground = viewModelIsPasswordErrorGet ?
                        getDrawableFromResource(routerSearchInput, R.drawable.application_input_background_error) :
                        getDrawableFromResource(routerSearchInput, R.drawable.application_input_background);
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                ObservableBoolean viewModelRequestFocus = null;
                if (viewModel != null) {
                    // read viewModel.requestFocus
                    viewModelRequestFocus = viewModel.requestFocus;
                }
                updateRegistration(18, viewModelRequestFocus);

                if (viewModelRequestFocus != null) {
                    // read viewModel.requestFocus.get()
                    viewModelRequestFocusGet = viewModelRequestFocus.get();
                }
            }
            // The help button text counts as present whenever it is non-null, so an empty string
            // still shows the help button row.
            if ((dirtyFlags & 0x700000L) != 0) {
                ObservableField<String> viewModelHelpButton = null;
                if (viewModel != null) {
                    // read viewModel.helpButton
                    viewModelHelpButton = viewModel.helpButton;
                }
                updateRegistration(20, viewModelHelpButton);

                if (viewModelHelpButton != null) {
                    // read viewModel.helpButton.get()
                    viewModelHelpButtonGet = viewModelHelpButton.get();
                }

                // read viewModel.helpButton.get() != null
                helpButtonSet = viewModelHelpButtonGet != null;
            }
        }
        // The apply phase starts here. Each group tests the same mask as its read block, so a view
        // is only written with a value read in this pass, or with the default when the view model
        // or observable was null.
        if ((dirtyFlags & 0x700000L) != 0) {
            TextViewBindingAdapter.setText(this.buttonHelp, viewModelHelpButtonGet);
            CustomizedSetters.setIsVisible(this.helpButtonLinearLayout, helpButtonSet);
        }
        // The four click callbacks are attached only when invalidateAll has run, which includes
        // the constructor's first pass; no later view model change reattaches them.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.helpButtonLinearLayout.setOnClickListener(mCallback100);
            this.mboundView13.setOnClickListener(mCallback101);
            this.routerSearchStorePasswordCheckbox.setOnClickListener(mCallback102);
            this.routerSearchStorePasswordText.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            CustomizedSetters.setImageViewResource(this.helpImage, viewModelHelpImageGet);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            CustomizedSetters.setIsVisible(this.helpImage, viewModelShowHelpViewGet);
            ImageViewBindingAdapter.setImageDrawable(this.helpImageButton, helpImageButtonDrawable);
            CustomizedSetters.setIsVisible(this.helpTitle, viewModelShowHelpViewGet);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            TextViewBindingAdapter.setText(this.helpTitle, viewModelHelpTitleGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            CustomizedSetters.setMarginBottom(this.mboundView1, dimen);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView11, viewModelShowInputGet);
        }
        // A new view model is pushed into three of the included bindings. viewRouterProgress
        // instead receives single values (title, subtitle, show layout) in the groups below.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.routerHintLayout.setViewModel(viewModel);
            this.routerSearchHeadMenu.setViewModel(viewModel);
            this.routerSearchInput.setOnClickListener(viewModelOnPasswordTextClicked);
            this.routerSearchInput.setOnEditorActionListener(viewModelOnEditorAction);
            // The before-change and inverse listeners are passed as null, so only the on-change
            // and after-change text callbacks reach the view model.
            TextViewBindingAdapter.setTextWatcher(this.routerSearchInput, (TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnPasswordTextChanged, viewModelAfterTextChanged, (InverseBindingListener) null);
            this.viewSetupButtons.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.routerSearchDescription, viewModelDescriptionGet);
            CustomizedSetters.setIsVisible(this.routerSearchDescription, descriptionNotEmpty);
            // The progress view mirrors the description as its subtitle, even when the description
            // is empty and its own text view is hidden.
            this.viewRouterProgress.setSubtitle(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // Adapters.imageSource receives the raw resource id, including 0, and the visibility
            // call right after it hides the view for 0.
            Adapters.imageSource(this.routerSearchImageView, viewModelImageGet);
            CustomizedSetters.setIsVisible(this.routerSearchImageView, viewModelImageSet);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            TextViewBindingAdapter.setText(this.routerSearchInfo, viewModelTitleGet);
            // The title feeds both routerSearchInfo and the progress view's title, so both always
            // show the same text.
            this.viewRouterProgress.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            // The background, the text colour and the hint visibility all come from the single
            // isPasswordError value, so they switch together.
            ViewBindingAdapter.setBackground(this.routerSearchInput, inputBackground);
            this.routerSearchInput.setTextColor(inputTextColor);
            CustomizedSetters.setIsVisible(this.routerSearchInputHint, viewModelIsPasswordErrorGet);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.routerSearchInput, viewModelEditDrawableEndGet);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // requestFocusAndShowKeyboard receives the current requestFocus value on every change
            // of that field, false included.
            CustomizedSetters.requestFocusAndShowKeyboard(this.routerSearchInput, viewModelRequestFocusGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // The spinner state is drawn as a rotating drawable on routerSearchInput rather than
            // as a separate view.
            CustomizedSetters.setRotatingDrawableRight(this.routerSearchInput, viewModelShowSpinnerGet);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            // The input's visibility toggle and the eye image both follow the same clear-text flag
            // in this group.
            CustomizedSetters.toggleVisibility(this.routerSearchInput, viewModelShowPasswordInClearTextGet);
            ImageViewBindingAdapter.setImageDrawable(this.routerSearchInputPasswordImage, passwordImageDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // The checkbox state is set only from storePassword; a click on it goes to
            // onStorePasswordClicked through mCallback102.
            CompoundButtonBindingAdapter.setChecked(this.routerSearchStorePasswordCheckbox, viewModelStorePasswordGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            // hideHintLayout is true when showHintLayout is false, so scrollView is visible
            // exactly while the hint layout is not requested.
            CustomizedSetters.setIsVisible(this.scrollView, hideHintLayout);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // showProgress is passed as a plain value to the progress binding, which decides how
            // to show its layout.
            this.viewRouterProgress.setShowLayout(viewModelShowProgressGet);
        }
        // The included bindings run after this binding's own setters, so they execute with the
        // view model just passed to them in this same pass.
        executeBindingsOn(routerSearchHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(viewRouterProgress);
        executeBindingsOn(viewSetupButtons);
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        /**
         * This holds the view model the stub forwards to. setValue returns null for a null value,
         * so the stub is only installed while this field is non-null.
         */
        private RouterSearchViewModel value;

        /**
         * Stores the new view model and returns this stub only when the value is non-null; the
         * caller passes the result straight to the text watcher, so a null result removes it.
         */
        public OnTextChangedImpl setValue(RouterSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null here because the stub is installed only after setValue received a
            // non-null view model.
            this.value.onPasswordTextChanged(s, start, before, count);
        }
    }

    /**
     * Forwards editor actions, such as the keyboard action key, from routerSearchInput to the view
     * model, which decides through its return value whether the action is consumed.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private RouterSearchViewModel value;

        /**
         * Same contract as the other stubs: a null view model yields null, so
         * setOnEditorActionListener clears the listener.
         */
        public OnEditorActionListenerImpl setValue(RouterSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // The return value of onEditorAction is passed back unchanged, so the view model
            // controls whether the default keyboard action still runs.
            return this.value.onEditorAction(view, actionId, event);
        }
    }

    /**
     * Forwards a click on routerSearchInput itself to onPasswordTextClicked; this is separate from
     * the numbered callbacks used for the other clickable views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RouterSearchViewModel value;

        /**
         * Returns null for a null view model, so setOnClickListener on routerSearchInput then
         * removes the listener.
         */
        public OnClickListenerImpl setValue(RouterSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPasswordTextClicked(view);
        }
    }

    /**
     * Forwards the final text after each edit of routerSearchInput to the view model's
     * afterTextChanged.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private RouterSearchViewModel value;

        /**
         * Returns null for a null view model, so the text watcher is installed without an
         * after-change callback.
         */
        public AfterTextChangedImpl setValue(RouterSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.value.afterTextChanged(s);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RouterSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the number given to each OnClickListener in the constructor: 1 is the help
        // button row, 2 is mboundView13, 3 is the checkbox and 4 is the store-password text. A
        // click while no view model is set is ignored.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The view model's own currentPage, read at click time, is passed back to
                    // onHelpButtonClick.
                    viewModel.onHelpButtonClick(viewModel.currentPage);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The checkbox and its text label share one action, so a click on either calls
                    // onStorePasswordClicked.
                    viewModel.onStorePasswordClicked();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStorePasswordClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click on mboundView13 asks the view model to toggle clear-text display;
                    // the eye icon updates only after showPasswordInClearText changes and the next
                    // pass runs.
                    viewModel.onShowPasswordClicked();
                }
                break;
            }
        }
    }
}

/*
 * Connects the opt-in screen's views to an OptInViewModel. The constructor caches the views,
 * creates three click listeners and marks everything for binding. Setting the view model or
 * changing its body-text field sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes only the affected values into the
 * views. Bit 0x1 tracks the body-text field, 0x2 the view model reference and 0x4 a full
 * invalidation, and button clicks come back through _internalCallbackOnClick, which routes them by
 * source id to the current view model.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.OptInViewModel;

public class OptinFragmentBindingImpl extends OptinFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are looked up by id, and they land in binding slots 7 and 8; the
        // private constructor reads those slots and passes them to the superclass as the button
        // container and scroll view.
        sViewsWithIds.put(R.id.optin_scrollview, 7);
        sViewsWithIds.put(R.id.optin_buttons, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    // dirty flags
    private long mDirtyFlags = -1L;

    public OptinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array (slots 0 through 8), matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OptinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and updateRegistration(0, ...) uses it for the
        // body-text observable.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            );
        // Each cached view has its tag reset to null once it has been located, so the view's tag
        // is left free.
        this.firstTimeOptInId.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.optInBodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 0x4 alone is enough because each
                // mask tested in executeBindings (0x7, 0x6, 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the starting value -1L, before the constructor's invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is reported as not handled and changes nothing.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.OptInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.OptInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x6 and 0x7 masks, so a new model recomputes headline,
            // margin and visibility, and also re-registers and reads its body text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the body-text ObservableField registered in executeBindings;
                // changes from any other local field are ignored.
                return onChangeViewModelBodyText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBodyText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelBodyText, int fieldId) {
        // Only fieldId 0 marks 0x1, and 0x1 lies only in the 0x7 mask, so a body-text change
        // refreshes just the body text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while the views are being updated sets fresh bits and is bound on the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        SpannableString viewModelBodyTextGet = null;
        java.lang.String viewModelFirstTimeOptInHeadline = null;
        int viewModelFirstTimeOptInViewVISIBLEViewGONE = 0;
        float viewModelFirstTimeOptInDimensionBu5DimensionBu2 = 0f;
        int viewModelFirstTimeOptInViewGONEViewVISIBLE = 0;
        ObservableField<SpannableString> viewModelBodyText = null;
        OptInViewModel viewModel = mViewModel;
        boolean viewModelFirstTimeOptIn = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bodyText
                    viewModelBodyText = viewModel.getBodyText();
                }
                // Switches the observed field to the current model's body text; with a null field
                // the old registration is dropped, and with a non-null one later set() calls reach
                // onFieldChange.
                updateRegistration(0, viewModelBodyText);


                if (viewModelBodyText != null) {
                    // read viewModel.bodyText.get()
                    viewModelBodyTextGet = viewModelBodyText.get();
                }
            // Skipped when only 0x1 is set, because headline, margin and visibility depend on the
            // model's flag, not on the body text.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.first_time_opt_in
                        viewModelFirstTimeOptIn = viewModel.getFirstTimeOptIn();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelFirstTimeOptIn) {
                            // These higher bits are set only on the local copy and are never
                            // written back to mDirtyFlags.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.first_time_opt_in ? @string/optin_fragment_headline_firstTimeOptIn : @string/optin_fragment_headline_updateOptIn
                    viewModelFirstTimeOptInHeadline = (viewModelFirstTimeOptIn) ? this.firstTimeOptInId.getResources().getString(R.string.optin_fragment_headline_firstTimeOptIn) : this.firstTimeOptInId.getResources().getString(R.string.optin_fragment_headline_updateOptIn);
                    // read viewModel.first_time_opt_in ? @dimen/bu5 : @dimen/bu2
                    viewModelFirstTimeOptInDimensionBu5DimensionBu2 = (viewModelFirstTimeOptIn) ? this.mboundView1.getResources().getDimension(R.dimen.bu5) : this.mboundView1.getResources().getDimension(R.dimen.bu2);
                    // read viewModel.first_time_opt_in ? View.VISIBLE : View.GONE
                    viewModelFirstTimeOptInViewVISIBLEViewGONE = (viewModelFirstTimeOptIn) ? View.VISIBLE : View.GONE;
                    // read viewModel.first_time_opt_in ? View.GONE : View.VISIBLE
                    viewModelFirstTimeOptInViewGONEViewVISIBLE = (viewModelFirstTimeOptIn) ? View.GONE : View.VISIBLE;
            }
        }
        // Example: firstTimeOptIn true gives the first-time headline, top margin bu5, the first
        // button and body text visible, and the other two buttons gone; false gives the update
        // headline, bu2 and the reverse visibilities. A null model leaves the flag false, so the
        // false layout applies.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.firstTimeOptInId, viewModelFirstTimeOptInHeadline);
            CustomizedSetters.setMarginTop(this.mboundView1, viewModelFirstTimeOptInDimensionBu5DimensionBu2);
            this.mboundView4.setVisibility(viewModelFirstTimeOptInViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelFirstTimeOptInViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelFirstTimeOptInViewGONEViewVISIBLE);
            this.optInBodyText.setVisibility(viewModelFirstTimeOptInViewVISIBLEViewGONE);
        }
        // Listeners are attached only on full invalidation, because they do not depend on which
        // model is set; they look up mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback59);
            this.mboundView5.setOnClickListener(mCallback60);
            this.mboundView6.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; with no model or a null field value the body text is
            // set to null.
            TextViewBindingAdapter.setText(this.optInBodyText, viewModelBodyTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.OptInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor: 1 is the first button, 2 the second and 3 the third;
        // with no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAcceptOptIn();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrivacyInformation();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOk();
                }
                break;
            }
        }
    }
}

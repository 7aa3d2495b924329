/*
 * Keeps an error panel in step with an OrdersOverviewViewModel: it sets the visibility of an icon
 * and the text of a title and a description. Each of the view model's three observables is
 * registered in its own local slot (0 title, 1 icon flag, 2 description). A change in one sets
 * that slot's bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * bits, re-reads only the observables whose masks match, and writes their values to the views.
 * setViewModel and invalidateAll set bits that every mask contains, so either one refreshes all
 * three views.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.view.CustomizedSetters;

/**
 * Keeps the two views that the superclass does not hold: the root layout at index 0 and the
 * description text view at index 3.
 */
public class OrdersOverviewErrorBindingImpl extends OrdersOverviewErrorBinding {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;

    public OrdersOverviewErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 view slots, indices 0 to 3; there are no included layouts and no
        // id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrdersOverviewErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable slots, matching onFieldChange cases 0 to 2;
        // bindings[1] and bindings[2] become the superclass's errorIcon and errorTitle.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        // Clears the tags that marked these views for mapBindings, so the tags are free for other
        // use once the views are held in fields.
        this.errorIcon.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is in all three masks (0x19, 0x1a, 0x1c), so this
                // one bit already forces every view to be read and written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, the full-refresh bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id that setViewModel notifies with; any other id returns false and
        // changes nothing.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in each field mask, so a new view model, or null, makes the next pass
            // re-read and re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTitle, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the title
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorIcon(androidx.databinding.ObservableBoolean ViewModelShowErrorIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorTitleGet = null;
        java.lang.String viewModelErrorDescriptionGet = null;
        boolean viewModelShowErrorIconGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowErrorIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorDescription = null;

        // The first phase reads the view model and the second phase writes the views. When
        // mViewModel is null each observable stays null, updateRegistration drops that slot's
        // listener, and the defaults null, false and null are written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_1 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelErrorTitle = viewModel_1.errorTitle;
                    }

                    // Re-registers slot 0 on the current title observable, so its later changes
                    // reach onChangeViewModelErrorTitle.
                    updateRegistration(0, viewModelErrorTitle);
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_2 = mViewModel;



                    viewModelJavaLangObjectNull_1 = (viewModel_2) != (null);
                    if (viewModelJavaLangObjectNull_1) {


                        viewModelShowErrorIcon = viewModel_2.showErrorIcon;
                    }

                    updateRegistration(1, viewModelShowErrorIcon);
                }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_3 = mViewModel;



                    viewModelJavaLangObjectNull_2 = (viewModel_3) != (null);
                    if (viewModelJavaLangObjectNull_2) {


                        viewModelErrorDescription = viewModel_3.errorDescription;
                    }

                    updateRegistration(2, viewModelErrorDescription);
                }

            // Example: a title change sets only 0x1. 0x19 matches but 0x1a and 0x1c do not, so
            // only errorTitle gets new text and the icon and description are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelErrorTitle != null) {
                            // read viewModel.errorTitle.get()
                            viewModelErrorTitleGet = viewModelErrorTitle.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelShowErrorIcon != null) {
                            // read viewModel.showErrorIcon.get()
                            viewModelShowErrorIconGet = viewModelShowErrorIcon.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelErrorDescription != null) {
                            // read viewModel.errorDescription.get()
                            viewModelErrorDescriptionGet = viewModelErrorDescription.get();
                        }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the icon flag to CustomizedSetters.setIsVisible; the flag is false when there
            // is no view model or no showErrorIcon observable.
            CustomizedSetters.setIsVisible(this.errorIcon, viewModelShowErrorIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.errorTitle, viewModelErrorTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The view at index 3 shows the description.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTitle
        flag 1 (0x2L): viewModel.showErrorIcon
        flag 2 (0x4L): viewModel.errorDescription
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

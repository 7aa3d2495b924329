/*
 * Keeps the header section views in step with a ConsumptionCardHeaderSectionViewModel by tracking
 * what changed in a bit mask. setViewModel and the five observable handlers reached through
 * onFieldChange only set bits in mDirtyFlags. executeBindings later takes and clears that mask
 * under the object lock, re-reads only the view model members whose bits are set, and re-registers
 * the observables it read. It then pushes the results to the views. The header icon is chosen from
 * isPrePaid and isFixedLine, and the root layout's visibility follows whether a view model is
 * present.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHeaderSectionViewModel;

public class ConsumptionCardHeaderSectionBindingImpl extends ConsumptionCardHeaderSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text container is looked up by its view id, which places it in slot 4 of the
        // bindings array. Slots 0 to 3 hold the root, icon, phone number and contract name, as the
        // private constructor's casts show.
        sViewsWithIds.put(R.id.card_consumption_header_text_container, 4);
    }

    // views
    private final RelativeLayout mboundView0;
    /**
     * Bits 0 to 4 mark changed observables, bit 5 marks a new view model and bit 6 marks a full
     * refresh. Higher bits exist only in the local copy inside executeBindings. The constructor
     * replaces the initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConsumptionCardHeaderSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The first 5 sizes the bindings array for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConsumptionCardHeaderSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 reserves observable slots 0 to 4, matching the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 5,
                (TelekomTextView) bindings[3], (AppCompatImageView) bindings[1],
                (TelekomTextView) bindings[2], (LinearLayout) bindings[4]);
        this.cardConsumptionContractName.setTag(null);
        this.cardConsumptionHeaderIcon.setTag(null);
        this.cardConsumptionHeaderPhoneNumber.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even with no
        // view model yet. In that case all text is null and every visibility flag is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68,
            // 0x70, 0x7f), so this single bit forces every branch to run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the view model's, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        // 30: id of the "viewModel" variable
        if (30 == variableId) {
            setViewModel((ConsumptionCardHeaderSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ConsumptionCardHeaderSectionViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is also in every mask, so a new view model, including null, causes all five
            // observables to be re-read and re-registered and the icon to be recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 showIcon, 1
        // contractNames, 2 showContractName, 3 displayPhoneNumber, 4 showPhoneNumber. Any other
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelContractNames((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelShowContractName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelDisplayPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelShowPhoneNumber((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowIcon(androidx.databinding.ObservableBoolean ViewModelShowIcon, int fieldId) {
        // Only a change reported with field id 0 sets the bit, and returning true tells the caller
        // a rebind is needed. The four handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContractNames(androidx.databinding.ObservableField<java.lang.String> ViewModelContractNames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowContractName(androidx.databinding.ObservableBoolean ViewModelShowContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPhoneNumber(androidx.databinding.ObservableBoolean ViewModelShowPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving while the views are
        // being updated sets a fresh bit that is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every read in this pass uses the same reference.
        ConsumptionCardHeaderSectionViewModel viewModel = mViewModel;
        java.lang.String ViewModelContractNamesGet = null;
        java.lang.String ViewModelDisplayPhoneNumberGet = null;
        boolean ViewModelShowIconGet = false;
        boolean viewModelNotNull = false;
        boolean ViewModelShowContractNameGet = false;
        boolean ViewModelShowPhoneNumberGet = false;
        boolean ViewModelIsPrePaid = false;
        boolean ViewModelFixedLine = false;
        int headerIconResource = 0;

        // Example: if only showPhoneNumber changes, the mask is 0x10. Only the 0x7f and 0x70 tests
        // pass, so just that observable is re-read and only the phone number view's visibility is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.showIcon
                androidx.databinding.ObservableBoolean ViewModelShowIcon = null;
                if (viewModel != null) {
                    ViewModelShowIcon = viewModel.showIcon;
                }
                // Points slot 0 at the current observable, or at null when there is no view model,
                // so later changes to it arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, ViewModelShowIcon);

                // read viewModel.showIcon.get()
                if (ViewModelShowIcon != null) {
                    ViewModelShowIconGet = ViewModelShowIcon.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.contractNames
                androidx.databinding.ObservableField<java.lang.String> ViewModelContractNames = null;
                if (viewModel != null) {
                    ViewModelContractNames = viewModel.contractNames;
                }
                updateRegistration(1, ViewModelContractNames);

                // read viewModel.contractNames.get()
                if (ViewModelContractNames != null) {
                    ViewModelContractNamesGet = ViewModelContractNames.get();
                }
            }
            // isPrePaid is read whenever the view model changed or a full refresh is pending. Its
            // result is kept as a local bit: 0x80 when false, which enables the fixed-line check
            // below, or 0x100 when true.
            if ((dirtyFlags & 0x60L) != 0) {

                viewModelNotNull = viewModel != null;

                // read viewModel.isPrePaid
                if (viewModel != null) {
                    ViewModelIsPrePaid = viewModel.isPrePaid();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (ViewModelIsPrePaid) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.showContractName
                androidx.databinding.ObservableBoolean ViewModelShowContractName = null;
                if (viewModel != null) {
                    ViewModelShowContractName = viewModel.showContractName;
                }
                updateRegistration(2, ViewModelShowContractName);

                // read viewModel.showContractName.get()
                if (ViewModelShowContractName != null) {
                    ViewModelShowContractNameGet = ViewModelShowContractName.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.displayPhoneNumber
                androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayPhoneNumber = null;
                if (viewModel != null) {
                    ViewModelDisplayPhoneNumber = viewModel.displayPhoneNumber;
                }
                updateRegistration(3, ViewModelDisplayPhoneNumber);

                // read viewModel.displayPhoneNumber.get()
                if (ViewModelDisplayPhoneNumber != null) {
                    ViewModelDisplayPhoneNumberGet = ViewModelDisplayPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.showPhoneNumber
                androidx.databinding.ObservableBoolean ViewModelShowPhoneNumber = null;
                if (viewModel != null) {
                    ViewModelShowPhoneNumber = viewModel.showPhoneNumber;
                }
                updateRegistration(4, ViewModelShowPhoneNumber);

                // read viewModel.showPhoneNumber.get()
                if (ViewModelShowPhoneNumber != null) {
                    ViewModelShowPhoneNumberGet = ViewModelShowPhoneNumber.get();
                }
            }
        }
        // Runs only when isPrePaid was false in this pass, so isFixedLine is never read for a
        // prepaid view model.
        if ((dirtyFlags & 0x80L) != 0) {

            // read viewModel.fixedLine
            if (viewModel != null) {
                ViewModelFixedLine = viewModel.isFixedLine();
            } else {
                ViewModelFixedLine = false;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (ViewModelFixedLine) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Example: not prepaid and fixed line gives ic_fixed_line_outline; not prepaid and not
            // fixed line gives ic_smartphone_outline.
            headerIconResource = ViewModelFixedLine ? R.drawable.ic_fixed_line_outline : R.drawable.ic_smartphone_outline;
        }
        // When prepaid, the 0x80 branch was skipped, so the icon goes straight from 0 to
        // ic_prepaid_outline.
        if ((dirtyFlags & 0x60L) != 0) {
            // prepaid icon takes precedence over the fixed line / smartphone icon
            if (ViewModelIsPrePaid) {
                headerIconResource = R.drawable.ic_prepaid_outline;
            }
        } else {
            // No icon is applied in this case, because the icon setter below runs under the same
            // 0x60 test.
            headerIconResource = 0;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.cardConsumptionContractName, ViewModelContractNamesGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CustomizedSetters.setIsVisible(this.cardConsumptionContractName, ViewModelShowContractNameGet);
        }
        // The root layout's visibility is given whether a view model is present, and it is only
        // updated when the view model changed or a full refresh is pending.
        if ((dirtyFlags & 0x60L) != 0) {
            CustomizedSetters.setImageViewResource(this.cardConsumptionHeaderIcon, headerIconResource);
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelNotNull);
        }
        // The icon image and icon visibility are set independently, so a showIcon change alone
        // (0x1) updates visibility without recomputing the image.
        if ((dirtyFlags & 0x61L) != 0) {
            CustomizedSetters.setIsVisible(this.cardConsumptionHeaderIcon, ViewModelShowIconGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.cardConsumptionHeaderPhoneNumber, ViewModelDisplayPhoneNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CustomizedSetters.setIsVisible(this.cardConsumptionHeaderPhoneNumber, ViewModelShowPhoneNumberGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showIcon
        flag 1 (0x2L): viewModel.contractNames
        flag 2 (0x4L): viewModel.showContractName
        flag 3 (0x8L): viewModel.displayPhoneNumber
        flag 4 (0x10L): viewModel.showPhoneNumber
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isPrePaid() is false
        flag 8 (0x100L): viewModel.isPrePaid() is true
        flag 9 (0x200L): viewModel.isFixedLine() is false
        flag 10 (0x400L): viewModel.isFixedLine() is true
    flag mapping end*/
}

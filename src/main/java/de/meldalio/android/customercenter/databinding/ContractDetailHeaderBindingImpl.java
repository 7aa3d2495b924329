/*
 * Keeps the contract detail header views in step with a ContractDetailsViewModel: it shows a
 * contract name, chooses the header icon and shows the phone number. Changes come in through
 * setViewModel, invalidateAll or the two observed fields. Each of these only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under the
 * lock and updates only the views that those bits affect. Bits 0x1 to 0x8 mark what changed
 * (contract, user-defined name, view model, everything), while bits 0x10 to 0x200 are set only in
 * the local copy to record which branch of a conditional is needed.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel;

public class ContractDetailHeaderBindingImpl extends ContractDetailHeaderBinding  {

    // includes and views with ids
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // state
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // constructors
    public ContractDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four view slots by their binding tags, since both sIncludes and
        // sViewsWithIds are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContractDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings: 0 is the header layout, 1 the icon, 2 the contract name and 3
        // the phone number. The 2 is the number of observable slots this binding registers
        // (contract and user-defined name).
        super(bindingComponent, root, 2
                , (TelekomTextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (TelekomTextView) bindings[3]
        );

        // Clears the tags that mapBindings used to find the views, then tags the root so that the
        // binding can be found again from it.
        this.listCardConsumptionContractName.setTag(null);
        this.listCardConsumptionHeader.setTag(null);
        this.listCardConsumptionHeaderIcon.setTag(null);
        this.listCardConsumptionHeaderPhoneNumber.setTag(null);
        setRootTag(root);

        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    // base methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own matches both branch masks used in executeBindings (0xf and 0xd), so a
            // full pass follows.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including a bit that is set between two
            // passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the binding id of viewModel
        if (30 == variableId) {
            setViewModel((ContractDetailsViewModel) variable);
        }
        else {
            // An unknown id is reported back as not handled; no exception is thrown.
            variableSet = false;
        }
        return variableSet;
    }

    // getters and setters
    @Override
    public void setViewModel(@Nullable ContractDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 matches both 0xf and 0xd, so a new view model refreshes the name, the icon and
            // the phone number.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells listeners of this binding that viewModel changed.
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is viewModel.contract
        // and 1 is viewModel.userDefinedContractName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContract((ObservableField<ContractType>) object, fieldId);
            case 1 :
                return onChangeViewModelUserDefinedContractName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // observable fields
    private boolean onChangeViewModelContract(ObservableField<ContractType> viewModelContract, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true lets the base class request a rebind; for
        // any other id the method returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserDefinedContractName(ObservableField<String> viewModelUserDefinedContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<ContractType> viewModelContract = null;
        ObservableField<String> viewModelUserDefinedContractName = null;
        ContractType viewModelContractGet = null;
        java.lang.String viewModelUserDefinedContractNameGet = null;
        boolean hasUserDefinedContractName = false;
        java.lang.String viewModelContractGetTariffName = null;
        // Read once for the whole pass. With a null view model every value keeps its default: no
        // name text, the mobile icon and no phone number.
        ContractDetailsViewModel viewModel = mViewModel;
        boolean viewModelIsFixedLine = false;
        java.lang.String viewModelContractGetDisplayPhoneNumber = null;
        boolean displayPhoneNumberEmpty = false;
        int fixedLineIcon = 0;
        java.lang.String contractNameText = null;
        int headerIcon = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the contract, the view model or everything. A change to only the
            // user-defined name (0x2) skips the icon and phone number work.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contract
                        viewModelContract = viewModel.contract;
                        // read viewModel.isFixedLine
                        viewModelIsFixedLine = viewModel.isFixedLine();
                    }
                // Slot 0 now watches the current contract field, so a later set on it marks 0x1.
                // When the value is null, the slot is left unwatched.
                updateRegistration(0, viewModelContract);

                // Records which branch headerIcon will need: 0x200 asks for the fixed line icon
                // choice, and 0x100 for the mobile icon only.
                if(viewModelIsFixedLine) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                if (viewModelContract != null) {
                    // read viewModel.contract.get()
                    viewModelContractGet = viewModelContract.get();
                }

                if (viewModelContractGet != null) {
                    // read viewModel.contract.get().displayPhoneNumber
                    viewModelContractGetDisplayPhoneNumber = viewModelContractGet.displayPhoneNumber;
                }
            }
            if (viewModel != null) {
                // read viewModel.userDefinedContractName
                viewModelUserDefinedContractName = viewModel.userDefinedContractName;
            }
            // Slot 1 is registered on every pass that changes anything, because the name choice
            // below depends on this field in all cases.
            updateRegistration(1, viewModelUserDefinedContractName);

            if (viewModelUserDefinedContractName != null) {
                // read viewModel.userDefinedContractName.get()
                viewModelUserDefinedContractNameGet = viewModelUserDefinedContractName.get();
            }

            // read viewModel.userDefinedContractName.get().length() > 0
            hasUserDefinedContractName = (viewModelUserDefinedContractNameGet != null ? viewModelUserDefinedContractNameGet.length() : 0) > 0;
            // A null name counts as length 0. Example: "Work" has length 4, so 0x20 is set and
            // "Work" is shown as it is; "" or null sets 0x10, so the tariff name is read below.
            if(hasUserDefinedContractName) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // Reached only for fixed line contracts. A null or empty display number picks
        // ic_doppelvertrag_graphical, and any other number picks ic_icon_fixed_line.
        if ((dirtyFlags & 0x200L) != 0) {
            // read viewModel.contract.get().displayPhoneNumber.length() == 0
            displayPhoneNumberEmpty = (viewModelContractGetDisplayPhoneNumber != null ? viewModelContractGetDisplayPhoneNumber.length() : 0) == 0;
            if(displayPhoneNumberEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            fixedLineIcon = displayPhoneNumberEmpty ? R.drawable.ic_doppelvertrag_graphical : R.drawable.ic_icon_fixed_line;
        }

        // Runs whenever the user-defined name is empty. This includes a pass where only that name
        // changed and the contract block above was skipped, which is why the contract is read and
        // registered again here.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contract
                    viewModelContract = viewModel.contract;
                }
            updateRegistration(0, viewModelContract);

                if (viewModelContract != null) {
                    // read viewModel.contract.get()
                    viewModelContractGet = viewModelContract.get();
                }

                if (viewModelContractGet != null) {
                    // read viewModel.contract.get().getTariffName()
                    viewModelContractGetTariffName = viewModelContractGet.getTariffName();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // the user defined name if it is not empty, otherwise the tariff name
            contractNameText = hasUserDefinedContractName ? viewModelUserDefinedContractNameGet : viewModelContractGetTariffName;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a fixed line contract with an empty display number gets
            // ic_doppelvertrag_graphical. A view model whose isFixedLine() is false gets
            // ic_icon_mobile, whatever its number.
            headerIcon = viewModelIsFixedLine ? fixedLineIcon : R.drawable.ic_icon_mobile;
        }

        // Views are written only for the bits that changed, so a change to only the name updates
        // just the contract name text.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.listCardConsumptionContractName, contractNameText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CustomizedSetters.setImageViewResource(this.listCardConsumptionHeaderIcon, headerIcon);
            TextViewBindingAdapter.setText(this.listCardConsumptionHeaderPhoneNumber, viewModelContractGetDisplayPhoneNumber);
        }
    }

}

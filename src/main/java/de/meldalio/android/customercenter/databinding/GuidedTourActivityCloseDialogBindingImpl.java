/*
 * Shows or hides the close-dialog root from the view model's showTapAgainToCloseDialog
 * ObservableBoolean. Its dirty mask uses 0x1 for a change of that field, 0x2 for a replaced view
 * model and 0x4 for a full rebind. Any of them makes executeBindings re-read the value,
 * re-register its observer and call CustomizedSetters.setIsVisible on the dialog root.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel;

public class GuidedTourActivityCloseDialogBindingImpl extends GuidedTourActivityCloseDialogBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// The content layout and headline are found by resource id and stored in slots 1 and 2;
		// the root in slot 0 is found through its tag.
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.guidedTourCloseDialogContent, 1);
		sViewsWithIds.put(R.id.close_dialog_headline, 2);
	}

	private long mDirtyFlags = -1L;

	public GuidedTourActivityCloseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: root, content layout and headline, matching the indexes used in the private
		// constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private GuidedTourActivityCloseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot, used by showTapAgainToCloseDialog.
		super(bindingComponent, root, 1, (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[1]
		);
		this.guidedTourCloseDialog.setTag(null);
		setRootTag(root);
		// Sets 0x4 so the first pass reads the flag and applies visibility.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 23 is accepted as the view model; other ids return false.
		if (23 == variableId) {
			setViewModel((GuidedTourViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable GuidedTourViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x2 is inside the 0x7 check, so a new view model re-reads the flag and re-registers
			// its observer.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 is the only registered observable; other slots fall through to false.
				return onChangeViewModelShowTapAgainToCloseDialog((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelShowTapAgainToCloseDialog(androidx.databinding.ObservableBoolean ViewModelShowTapAgainToCloseDialog, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the lock so a change during this pass triggers another
			// pass.
			mDirtyFlags = 0;
		}
		// Stays false when there is no view model or no flag, so the dialog is passed false in
		// that case.
		boolean viewModelShowTapAgainToCloseDialog = false;
		de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
		androidx.databinding.ObservableBoolean viewModelShowTapAgainToCloseDialog1 = null;

		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {
					// read viewModel.showTapAgainToCloseDialog
					viewModelShowTapAgainToCloseDialog1 = viewModel.showTapAgainToCloseDialog;
				}
				// Moves the observer in slot 0 to the current flag, or removes it when null.
				updateRegistration(0, viewModelShowTapAgainToCloseDialog1);


				if (viewModelShowTapAgainToCloseDialog1 != null) {
					// read viewModel.showTapAgainToCloseDialog.get()
					viewModelShowTapAgainToCloseDialog = viewModelShowTapAgainToCloseDialog1.get();
				}
		}
		// The same 0x7 mask as above, so the visibility is applied every time anything was dirty.
		if ((dirtyFlags & 0x7L) != 0) {

			de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.guidedTourCloseDialog, viewModelShowTapAgainToCloseDialog);
		}
	}
}

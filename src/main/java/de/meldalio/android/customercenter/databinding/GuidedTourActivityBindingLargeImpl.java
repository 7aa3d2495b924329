/*
 * Binds a GuidedTourViewModel to the guided-tour screen's views. A 64-bit dirty mask holds one bit
 * for each observable field of the view model: alpha 0x1, alphaIndicator 0x2, alpha1 0x4, alpha2
 * 0x8 and currentBackgroundColor 0x10. It also holds 0x20 for a replaced view model and 0x40 for a
 * full rebind. Setters and field-change callbacks set bits and request a rebind, and
 * executeBindings takes the mask, re-reads only the affected values and pushes alphas, background
 * and click listeners to the views. The included close-dialog binding gets the same view model,
 * invalidation and lifecycle owner, and clicks return through _internalCallbackOnClick keyed by
 * source ids 1 to 4.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;

public class GuidedTourActivityBindingLargeImpl extends GuidedTourActivityBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Ten binding slots in all; the root (slot 0) includes the close-dialog layout, whose
		// binding lands in slot 9 and is read back in the constructor as bindings[9].
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[]{"guided_tour_activity_close_dialog"}, new int[]{9}, new int[]{R.layout.guided_tour_activity_close_dialog});
		// No view here is located by resource id, so there is no id-to-slot table; every slot is
		// filled from the layout's binding tags.
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	@NonNull
	private final de.meldalio.android.customercenter.databinding.GuidedTourActivityCloseDialogBinding mboundView01;
	@NonNull
	private final androidx.appcompat.widget.AppCompatImageView mboundView3;
	@NonNull
	private final androidx.appcompat.widget.AppCompatImageView mboundView4;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback85;
	@Nullable
	private final android.view.View.OnClickListener mCallback83;
	@Nullable
	private final android.view.View.OnClickListener mCallback86;
	@Nullable
	private final android.view.View.OnClickListener mCallback84;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll immediately replaces it with
	 * 0x40; every read and write happens under synchronized(this).
	 */
	private long mDirtyFlags = -1L;

	public GuidedTourActivityBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree and returns a 10-element array indexed as described
		// by sIncludes; the private constructor then unpacks it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private GuidedTourActivityBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
		// and updateRegistration; the array indexes fix which view becomes which superclass field.
		super(bindingComponent, root, 5, (android.widget.RelativeLayout) bindings[2], (de.meldalio.android.magentaservice.util.view.MSASimpleViewPagerIndicator) bindings[5], (de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration) bindings[1], (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7], (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
				, (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]);
		// Clears the tag each view carried so mapBindings could find it.
		this.closeButton.setTag(null);
		this.guidedTourIndicator.setTag(null);
		this.guidedTourPager.setTag(null);
		this.guidedTourStepNextButton.setTag(null);
		this.guidedTourStepNextButton2.setTag(null);
		this.guidedTourStepNextButtonLight.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView01 = (de.meldalio.android.customercenter.databinding.GuidedTourActivityCloseDialogBinding) bindings[9];
		// Registers the included binding as a child of this one.
		setContainedBinding(this.mboundView01);
		this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		// listeners
		mCallback86 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
		mCallback84 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
		mCallback85 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
		mCallback83 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
		// Marks a full rebind, so the first executeBindings attaches the listeners and reads every
		// field.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 alone is enough to refresh everything, because each group mask in
			// executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x60) contains 0x40.
			mDirtyFlags = 0x40L;
		}
		// Invalidating the child too keeps hasPendingBindings and the next pass covering the
		// included dialog.
		mboundView01.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included dialog also counts, since it is executed from this
		// binding's executeBindings.
		if (mboundView01.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 30 is accepted as the view model; any other id returns false, telling
		// the caller the variable does not belong to this layout.
		if (30 == variableId) {
			setViewModel((de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x20 is part of every group mask, so a new view model forces all five fields to be
			// re-read and re-registered and, via the 0x60 check, pushes it to the included dialog.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding needs the same owner to observe lifecycle-aware data.
		mboundView01.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration for that observable; only fieldId
		// 0 marks a bit dirty, any other field id is ignored and returns false.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelAlpha((androidx.databinding.ObservableFloat) object, fieldId);
			case 1:
				return onChangeViewModelAlphaIndicator((androidx.databinding.ObservableFloat) object, fieldId);
			case 2:
				return onChangeViewModelAlpha1((androidx.databinding.ObservableFloat) object, fieldId);
			case 3:
				return onChangeViewModelAlpha2((androidx.databinding.ObservableFloat) object, fieldId);
			case 4:
				return onChangeViewModelCurrentBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelAlpha(androidx.databinding.ObservableFloat ViewModelAlpha, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAlphaIndicator(androidx.databinding.ObservableFloat ViewModelAlphaIndicator, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAlpha1(androidx.databinding.ObservableFloat ViewModelAlpha1, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAlpha2(androidx.databinding.ObservableFloat ViewModelAlpha2, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCurrentBackgroundColor(androidx.databinding.ObservableInt ViewModelCurrentBackgroundColor, int fieldId) {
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
		// Taking and clearing the mask under the lock means a change arriving during this pass
		// sets a fresh bit and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults are what the views receive when the view model or a field is null: alphas
		// 0, inverse 0 (since it is only computed inside its block) and background colour 0.
		float viewModelAlphaGetValue = 0.0f;
		float viewModelAlphaInverse = 0.0f;
		float viewModelAlphaIndicatorGetValue = 0.0f;
		float viewModelAlpha1GetValue = 0.0f;
		float viewModelAlpha2GetValue = 0.0f;
		de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
		int viewModelCurrentBackgroundColorGetValue = 0;
		androidx.databinding.ObservableFloat viewModelAlpha = null;
		androidx.databinding.ObservableFloat viewModelAlphaIndicator = null;
		androidx.databinding.ObservableFloat viewModelAlpha1 = null;
		androidx.databinding.ObservableFloat viewModelAlpha2 = null;
		androidx.databinding.ObservableInt viewModelCurrentBackgroundColor = null;

		// 0x7f covers all seven bits, so any dirty bit enters the value-reading block.
		if ((dirtyFlags & 0x7fL) != 0) {


			// 0x61 is the alpha bit plus view-model and full-rebind bits; for example after
			// setViewModel the mask is 0x20, and 0x20 & 0x61 is non-zero, so alpha is read again.
			if ((dirtyFlags & 0x61L) != 0) {

				if (viewModel != null) {
					// read viewModel.alpha
					viewModelAlpha = viewModel.alpha;
				}
				// Moves the observer in slot 0 to the current ObservableFloat, or drops it when
				// null, so later changes come back as onFieldChange with localFieldId 0.
				updateRegistration(0, viewModelAlpha);


				if (viewModelAlpha != null) {
					// read viewModel.alpha.get()
					viewModelAlphaGetValue = viewModelAlpha.get();
				}

				// read (1.0f - viewModel.alpha.get())
				viewModelAlphaInverse = (1.0f) - (viewModelAlphaGetValue);
			}
			if ((dirtyFlags & 0x62L) != 0) {

				if (viewModel != null) {
					// read viewModel.alphaIndicator
					viewModelAlphaIndicator = viewModel.alphaIndicator;
				}
				updateRegistration(1, viewModelAlphaIndicator);


				if (viewModelAlphaIndicator != null) {
					// read viewModel.alphaIndicator.get()
					viewModelAlphaIndicatorGetValue = viewModelAlphaIndicator.get();
				}
			}
			if ((dirtyFlags & 0x64L) != 0) {

				if (viewModel != null) {
					// read viewModel.alpha1
					viewModelAlpha1 = viewModel.alpha1;
				}
				updateRegistration(2, viewModelAlpha1);


				if (viewModelAlpha1 != null) {
					// read viewModel.alpha1.get()
					viewModelAlpha1GetValue = viewModelAlpha1.get();
				}
			}
			if ((dirtyFlags & 0x68L) != 0) {

				if (viewModel != null) {
					// read viewModel.alpha2
					viewModelAlpha2 = viewModel.alpha2;
				}
				updateRegistration(3, viewModelAlpha2);


				if (viewModelAlpha2 != null) {
					// read viewModel.alpha2.get()
					viewModelAlpha2GetValue = viewModelAlpha2.get();
				}
			}
			if ((dirtyFlags & 0x70L) != 0) {

				if (viewModel != null) {
					// read viewModel.currentBackgroundColor
					viewModelCurrentBackgroundColor = viewModel.currentBackgroundColor;
				}
				updateRegistration(4, viewModelCurrentBackgroundColor);


				if (viewModelCurrentBackgroundColor != null) {
					// read viewModel.currentBackgroundColor.get()
					viewModelCurrentBackgroundColorGetValue = viewModelCurrentBackgroundColor.get();
				}
			}
		}
		// The listener objects are final and created once, so they are attached only on a full
		// rebind, not on field changes.
		if ((dirtyFlags & 0x40L) != 0) {

			this.closeButton.setOnClickListener(mCallback83);
			this.guidedTourStepNextButton.setOnClickListener(mCallback85);
			this.guidedTourStepNextButton2.setOnClickListener(mCallback86);
			this.guidedTourStepNextButtonLight.setOnClickListener(mCallback84);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			// View.setAlpha exists only from API level 11, so older builds skip the alpha update.
			if(getBuildSdkInt() >= 11) {

				this.guidedTourIndicator.setAlpha(viewModelAlphaIndicatorGetValue);
			}
		}
		if ((dirtyFlags & 0x70L) != 0) {

			// The colour int becomes a ColorDrawable; with no view model or field the value 0 is
			// used, which is a fully transparent colour.
			ViewBindingAdapter.setBackground(this.guidedTourPager, Converters.convertColorToDrawable(viewModelCurrentBackgroundColorGetValue));
		}
		if ((dirtyFlags & 0x64L) != 0) {
			if(getBuildSdkInt() >= 11) {

				this.guidedTourStepNextButton.setAlpha(viewModelAlpha1GetValue);
			}
		}
		if ((dirtyFlags & 0x68L) != 0) {
			if(getBuildSdkInt() >= 11) {

				this.guidedTourStepNextButton2.setAlpha(viewModelAlpha2GetValue);
			}
		}
		if ((dirtyFlags & 0x61L) != 0) {
			if(getBuildSdkInt() >= 11) {

				// Alpha drives a cross-fade: for alpha 0.25, the light next button and mboundView3
				// get 0.25 while mboundView4 gets 1.0 - 0.25 = 0.75.
				this.guidedTourStepNextButtonLight.setAlpha(viewModelAlphaGetValue);
					this.mboundView3.setAlpha(viewModelAlphaGetValue);
					this.mboundView4.setAlpha(viewModelAlphaInverse);
			}
		}
		// The view model is handed to the included dialog only when it was replaced or on a full
		// rebind (0x60), not on individual field changes.
		if ((dirtyFlags & 0x60L) != 0) {

			this.mboundView01.setViewModel(viewModel);
		}
		// Runs the child's pending bindings after its view model was set above, so it binds
		// against the current one.
		executeBindingsOn(mboundView01);
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// A click with no view model set is ignored; each case reads mViewModel once so the null
		// check and the call use the same object.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel
				de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.onCloseClick();

				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel
				de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					// Source ids 2, 3 and 4 all call onNextButtonClick with the pager, so the
					// three next buttons act the same and differ only in which one is visible via
					// its alpha.
					viewModel.onNextButtonClick(guidedTourPager);

				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// viewModel
				de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.onNextButtonClick(guidedTourPager);

				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// viewModel
				de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.onNextButtonClick(guidedTourPager);

				}
				break;
			}
		}
	}
}

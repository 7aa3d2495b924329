/*
 * Declares the binding for one guided-tour page layout: icon, icon container, text and title views
 * plus a bindable GuidedTourItemViewModel. Static inflate and bind factories all resolve to the
 * guided_tour_page layout, and concrete subclasses implement setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel;

public abstract class GuidedTourPageBinding extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView guidedTourPageIcon;
	@NonNull
	public final android.widget.LinearLayout guidedTourPageIconLayout;
	@NonNull
	public final de.meldalio.android.customercenter.ui.views.TelekomTextView text;
	@NonNull
	public final de.meldalio.android.customercenter.ui.views.TelekomTextView title;
	// variables
	@Bindable
	protected GuidedTourItemViewModel mViewModel;

	/**
	 * localFieldCount is the number of observable slots a subclass registers; the four views are
	 * fixed at construction.
	 */
	protected GuidedTourPageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull androidx.appcompat.widget.AppCompatImageView guidedTourPageIcon
		, @NonNull android.widget.LinearLayout guidedTourPageIconLayout
		, @NonNull de.meldalio.android.customercenter.ui.views.TelekomTextView text
		, @NonNull de.meldalio.android.customercenter.ui.views.TelekomTextView title
	) {
		super(bindingComponent, root, localFieldCount);
		this.guidedTourPageIcon = guidedTourPageIcon;
		this.guidedTourPageIconLayout = guidedTourPageIconLayout;
		this.text = text;
		this.title = title;
	}
	public abstract void setViewModel(@Nullable GuidedTourItemViewModel viewModel);
	@Nullable
	public GuidedTourItemViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static GuidedTourPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component for the binding component argument.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast holds only because the guided_tour_page layout's binding class extends this
		// type.
		return (GuidedTourPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_tour_page, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static GuidedTourPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// The root is not attached to any parent; the caller must add it.
		return (GuidedTourPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_tour_page, null, false, bindingComponent);
	}
	@NonNull
	public static GuidedTourPageBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourPageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
		// Wraps an already inflated view, which must come from the guided_tour_page layout.
		return (GuidedTourPageBinding)bind(bindingComponent, view, R.layout.guided_tour_page);
	}

}

/*
 * Declares the binding for the close-dialog layout: three views, the bindable GuidedTourViewModel
 * and static factories that inflate or wrap that layout. Concrete subclasses supply setViewModel
 * and the binding logic.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel;

public abstract class GuidedTourActivityCloseDialogBinding extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final de.meldalio.android.customercenter.ui.views.TelekomTextView closeDialogHeadline;
	@NonNull
	public final android.widget.RelativeLayout guidedTourCloseDialog;
	@NonNull
	public final android.widget.LinearLayout guidedTourCloseDialogContent;
	// variables
	@Bindable
	protected GuidedTourViewModel mViewModel;

	/**
	 * localFieldCount is the number of observable slots the subclass registers; the views are
	 * assigned once and never change.
	 */
	protected GuidedTourActivityCloseDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull de.meldalio.android.customercenter.ui.views.TelekomTextView closeDialogHeadline
		, @NonNull android.widget.RelativeLayout guidedTourCloseDialog
		, @NonNull android.widget.LinearLayout guidedTourCloseDialogContent
	) {
		super(bindingComponent, root, localFieldCount);
		this.closeDialogHeadline = closeDialogHeadline;
		this.guidedTourCloseDialog = guidedTourCloseDialog;
		this.guidedTourCloseDialogContent = guidedTourCloseDialogContent;
	}
	/**
	 * Implementations store the model, mark themselves dirty and request a rebind.
	 */
	public abstract void setViewModel(@Nullable GuidedTourViewModel viewModel);
	@Nullable
	public GuidedTourViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static GuidedTourActivityCloseDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component for the binding component argument.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourActivityCloseDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// inflateInternal inflates the close-dialog layout and returns its binding; the cast holds
		// only because that layout's binding class extends this type.
		return (GuidedTourActivityCloseDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_tour_activity_close_dialog, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static GuidedTourActivityCloseDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourActivityCloseDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates without a parent and without attaching, so the caller must add the root view
		// itself.
		return (GuidedTourActivityCloseDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_tour_activity_close_dialog, null, false, bindingComponent);
	}
	@NonNull
	public static GuidedTourActivityCloseDialogBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static GuidedTourActivityCloseDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
		// Wraps an already inflated view; the view must come from the close-dialog layout for the
		// cast to succeed.
		return (GuidedTourActivityCloseDialogBinding)bind(bindingComponent, view, R.layout.guided_tour_activity_close_dialog);
	}

}

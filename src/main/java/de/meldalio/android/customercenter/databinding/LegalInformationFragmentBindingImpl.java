/*
 * Binds the legal information layout, a scroll view wrapping a web browser view, and loads one
 * fixed local page into that browser. The load happens only in passes where bit 0x2 is set, which
 * invalidateAll sets and the constructor calls once. setViewModel only stores the reference: no
 * binding expression reads it, so it sets no dirty bit and requests no rebind.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LegalInformationFragmentBindingImpl extends LegalInformationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.view.webbrowser.WebBrowserView mboundView1;

    public LegalInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected: slot 0 holds the root scroll view and slot 1 holds the web
        // browser view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LegalInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, so no observable is ever registered and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.view.webbrowser.WebBrowserView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidateAll is the only thing
                // here that leads to a page load.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, including the all-ones initial value before the
            // constructor's invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; it goes to setViewModel, and other ids return false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel ViewModel) {
        // No dirty bit or rebind follows, because executeBindings does not depend on the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so an invalidateAll arriving during the load
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The relative path is handed to CustomizedSetters.loadUrl, which resolves it. Each
            // full rebind loads the page again.
            de.meldalio.android.customercenter.view.CustomizedSetters.loadUrl(this.mboundView1, "imprint_privacy/mma_imprint.html");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the info-text layout with the same logic as the other concrete info-text binding: the view
 * model's footnote goes into the text view, and the icon is mapped by id but left unbound. Setters
 * and the footnote listener in slot 0 record bits in mDirtyFlags and request a rebind;
 * executeBindings later clears those bits, re-reads the footnote only when the view model,
 * footnote or initial bit is set, and writes the text. The event handler is kept for the getter
 * but never marks work.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public class PassDetailFragmentInfoTextBindingLargeImpl extends PassDetailFragmentInfoTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is looked up by id; index 2 is where the constructor expects it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pass_detail_information_icon, 2);
    }

    // long (as int) field with each bit representing a dirty variable. complex data values make this a long to
    // cover operations with more variable values.
    private long mDirtyFlags = -1L;

    public PassDetailFragmentInfoTextBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor casts to the container, the
        // icon and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentInfoTextBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; the base class receives the views as container, icon and text,
        // taken from indexes 0, 2 and 1.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (TelekomTextView) bindings[1]
            );
        this.passDetailInformation.setTag(null);
        this.passDetailInformationText.setTag(null);
        setRootTag(root);
        // Makes the first binding pass read the footnote even if no variable is ever set; in that
        // case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses the initial bit only, which is enough to pass the 0xb checks
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30 and 27 are the same two that the other info-text binding accepts; anything else
        // returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PassDetailViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.PassDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a view model, even the same instance or null, forces the footnote to be
            // re-read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        // The handler is only stored; no bit is set and no rebind is requested.
        this.mEventHandler = EventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelDetailsPageFootnote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        return false;
    }
    private boolean onChangeViewModelDetailsPageFootnote(androidx.databinding.ObservableField<java.lang.String> ViewModelDetailsPageFootnote, int fieldId) {
        // Only a whole-value change, id 0, of the footnote field sets bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset under the lock, so a concurrent field change is not cleared before it
            // is seen.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailsPageFootnoteGet = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0xb = 2, so the footnote field
        // of the new view model is read and watched.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.detailsPageFootnote
                androidx.databinding.ObservableField<java.lang.String> viewModelDetailsPageFootnote = null;
                if (viewModel != null) {
                    viewModelDetailsPageFootnote = viewModel.detailsPageFootnote;
                }
                // Points slot 0 at the current footnote field, dropping the listener on any
                // earlier field; null detaches it.
                updateRegistration(0, viewModelDetailsPageFootnote);
                if (viewModelDetailsPageFootnote != null) {
                    viewModelDetailsPageFootnoteGet = viewModelDetailsPageFootnote.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text is written only when the footnote was re-read in this same pass, and it may
            // be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passDetailInformationText, viewModelDetailsPageFootnoteGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.detailsPageFootnote
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): initial binding
    flag mapping end*/
}

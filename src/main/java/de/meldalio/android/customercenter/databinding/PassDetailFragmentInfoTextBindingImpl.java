/*
 * Binds the info-text layout by showing the view model's footnote string in its text view and
 * leaving the icon unbound. Setting the view model or a footnote change marks bits in mDirtyFlags
 * and requests a rebind; executeBindings then re-reads the footnote and sets the text. Only the
 * detailsPageFootnote field is observed, through listener slot 0, and the event handler is stored
 * but takes no part in binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public class PassDetailFragmentInfoTextBindingImpl extends PassDetailFragmentInfoTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has an id but no binding expression, so it is found by id and placed at index 2
        // of the mapped views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pass_detail_information_icon, 2);
    }

    // long (as int) field with each bit representing a dirty variable. complex data values make this a long to
    // cover operations with more variable values.
    private long mDirtyFlags = -1L;

    public PassDetailFragmentInfoTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the text view at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentInfoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot is needed, only for the footnote field; the array indexes reorder the
        // views to match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (TelekomTextView) bindings[1]
            );
        // Clears the tags on the root and the text view that mapBindings used to find them.
        this.passDetailInformation.setTag(null);
        this.passDetailInformationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies the 0xb read mask, so the next pass reads the footnote and
                // sets the text.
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
            // 0x2 is inside 0xb, so a new view model re-reads the footnote and re-registers slot 0
            // on the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        // The handler is only stored: no flag is set and no rebind is requested, so changing it
        // does not start a binding pass.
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
        // A change reported with field id 0 is the one that marks the footnote dirty; other ids
        // are left unhandled.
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
            // Taking and clearing the flags under the lock lets changes that arrive while binding
            // queue another pass.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailsPageFootnoteGet = null;

        // 0xb = 0x1 | 0x2 | 0x8. For example, a footnote change sets 0x1, and 0x1 & 0xb = 1, so
        // the field is read; an event handler bit 0x4 would give 0.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.detailsPageFootnote
                androidx.databinding.ObservableField<java.lang.String> viewModelDetailsPageFootnote = null;
                if (viewModel != null) {
                    viewModelDetailsPageFootnote = viewModel.detailsPageFootnote;
                }
                // Passing null when there is no view model or field removes the listener from slot
                // 0, so the binding no longer follows an old field.
                updateRegistration(0, viewModelDetailsPageFootnote);
                if (viewModelDetailsPageFootnote != null) {
                    viewModelDetailsPageFootnoteGet = viewModelDetailsPageFootnote.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same mask gates the write, so the text changes only in a pass where the footnote
            // was read; a missing view model or value passes null.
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

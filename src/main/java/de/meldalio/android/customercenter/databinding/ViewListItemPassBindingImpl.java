/*
 * Keeps a pass list item card in step with one PassListItemViewModel. setItemModel stores the
 * model, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * then copies the model's price, footnote and duration texts, volume, pass name and click handler
 * into the card, and passes each info area whether its text is non-null. The model's fields are
 * read directly at bind time, so edits to a model that is already set show only after setItemModel
 * or invalidateAll is called again.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ViewListItemPassBindingImpl extends ViewListItemPassBinding  {

    /**
     * Four views that have ids but no bound value, the background and the three icons, get slots
     * 10 to 13. The views the layout binds take slots 0 to 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 10);
        sViewsWithIds.put(R.id.duration_info_icon, 11);
        sViewsWithIds.put(R.id.footnote_info_icon, 12);
        sViewsWithIds.put(R.id.price_info_icon, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mItemModelOnItemClickAndroidViewViewOnClickListener;

    /**
     * Fourteen slots cover indices 0 to 13, which the private constructor's casts use.
     */
    public ViewListItemPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewListItemPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            );
        // Clears the tags on the card root and on every view that executeBindings updates.
        this.bookingButton.setTag(null);
        this.durationInfoArea.setTag(null);
        this.durationInfoText.setTag(null);
        this.footnoteInfoArea.setTag(null);
        this.footnoteInfoText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.passHeaderText.setTag(null);
        this.passSublineText.setTag(null);
        this.priceInfoArea.setTag(null);
        this.priceInfoText.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view, even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and it also replaces the all-ones start value
                // of mDirtyFlags.
                mDirtyFlags = 0x2L;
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
        // 41 is the only variable id this layout accepts; any other id returns false without
        // changes.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Both bits lead to the same full update in executeBindings, since one model feeds
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a setItemModel call made during the pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemModelPriceInfoText = null;
        boolean itemModelPriceInfoTextNotNull = false;
        java.lang.String itemModelFootnoteInfoText = null;
        boolean itemModelFootnoteInfoTextNotNull = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel itemModel = mItemModel;
        java.lang.CharSequence itemModelDurationInfoText = null;
        boolean itemModelDurationInfoTextNotNull = false;
        java.lang.String itemModelVolume = null;
        java.lang.String itemModelPassName = null;
        OnClickListenerImpl itemModelOnItemClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 fires on a new model or a full refresh. With a null model every local keeps its
        // default: texts null, visibility flags false, listener null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The single OnClickListenerImpl is created on first use and then pointed at each new
            // model instead of being rebuilt.
            if (itemModel != null) {
                // read itemModel.priceInfoText
                itemModelPriceInfoText = itemModel.priceInfoText;
                // read itemModel.footnoteInfoText
                itemModelFootnoteInfoText = itemModel.footnoteInfoText;
                // read itemModel.durationInfoText
                itemModelDurationInfoText = itemModel.durationInfoText;
                // read itemModel.volume
                itemModelVolume = itemModel.volume;
                // read itemModel.passName
                itemModelPassName = itemModel.passName;
                // read itemModel::onItemClick
                itemModelOnItemClickAndroidViewViewOnClickListener = (((mItemModelOnItemClickAndroidViewViewOnClickListener == null) ? (mItemModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mItemModelOnItemClickAndroidViewViewOnClickListener)).setValue(itemModel));
            }

            // read itemModel.priceInfoText != null
            itemModelPriceInfoTextNotNull = (itemModelPriceInfoText) != (null);
            // read itemModel.footnoteInfoText != null
            itemModelFootnoteInfoTextNotNull = (itemModelFootnoteInfoText) != (null);
            // read itemModel.durationInfoText != null
            itemModelDurationInfoTextNotNull = (itemModelDurationInfoText) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the local listener null, so a cleared card's button has no
            // listener at all.
            this.bookingButton.setOnClickListener(itemModelOnItemClickAndroidViewViewOnClickListener);
            // Example: a model with priceInfoText set but null duration and footnote texts passes
            // true for the price area and false for the other two.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.durationInfoArea, itemModelDurationInfoTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationInfoText, itemModelDurationInfoText);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.footnoteInfoArea, itemModelFootnoteInfoTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteInfoText, itemModelFootnoteInfoText);
            // The header shows the model's volume and the subline shows its pass name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passHeaderText, itemModelVolume);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passSublineText, itemModelPassName);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.priceInfoArea, itemModelPriceInfoTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInfoText, itemModelPriceInfoText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to, replaced by setValue on each bind.
         */
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel value) {
            this.value = value;
            // Returns itself for a non-null value and null otherwise, so the result can be set
            // straight onto the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because a null value makes
            // setValue return null and the button then gets no listener.
            this.value.onItemClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

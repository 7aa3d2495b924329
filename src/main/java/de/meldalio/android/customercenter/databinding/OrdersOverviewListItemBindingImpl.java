/*
 * Keeps one order row's views in step with an OrdersOverviewItemViewModel. setItemModel stores the
 * model, sets a dirty bit and requests a rebind. A change of the model's observed isError boolean
 * sets another bit through onFieldChange. executeBindings then takes and clears the dirty bits
 * under the lock, reads the model's fields, works out each text view's visibility, and pushes
 * text, colour, icon, visibility and the click listener onto the views. Bits 0x1, 0x2 and 0x4 are
 * the inputs; the higher bits are set only inside executeBindings to record which strings are
 * non-null.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel;

/**
 * Holds the row's outer container, inner layout and separator beside the inherited view fields,
 * plus one reusable click listener that points at the current model.
 */
public class OrdersOverviewListItemBindingImpl extends OrdersOverviewListItemBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id. The status layout and the button go
        // into slots 9 and 10 of the bindings array, after the tagged slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_overview_item_status, 9);
        sViewsWithIds.put(R.id.order_overview_item_button, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Created on the first rebind with a non-null model and reused afterwards. setValue repoints
     * it at the current model, so no new listener is allocated for each rebind.
     */
    private OnClickListenerImpl mItemModelOnOrderClickAndroidViewViewOnClickListener;

    public OrdersOverviewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 11 views, indexed 0
        // to 10, which the private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrdersOverviewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for the model's isError.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The views bound by expressions have their tags cleared. The container, inner layout and
        // separator follow below, and the root gets the binding's own tag through setRootTag.
        this.orderOverviewItemDate.setTag(null);
        this.orderOverviewItemNetwork.setTag(null);
        this.orderOverviewItemStatusText.setTag(null);
        this.orderOverviewItemSubtitle.setTag(null);
        this.orderOverviewItemTitle.setTag(null);
        this.stateIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x4. Both the
                // 0x7 and 0x6 masks in executeBindings cover that bit, so a full pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the null-check bits, counts as pending until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id this class also passes to notifyPropertyChanged for itemModel, so
        // setVariable(41, m) acts like setItemModel(m). A value of another type fails the cast
        // with ClassCastException.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel) variable);
        }
        else {
            // Unknown ids are reported back as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The OR keeps any isError or invalidation bit that is already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings rather than running it at once, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isError boolean, is ever registered, so any other slot id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelIsError(androidx.databinding.ObservableBoolean ItemModelIsError, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean.set reports. Only that id
        // marks the row dirty and tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits inside the lock matters: a change that arrives while views
        // are being updated sets fresh bits and requests its own pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelOrderDate = null;
        java.lang.String itemModelType = null;
        int itemModelStateDrawableResource = 0;
        java.lang.String itemModelStatus = null;
        int itemModelStateColor = 0;
        java.lang.String itemModelTitle = null;
        OrdersOverviewItemViewModel itemModel = mItemModel;
        boolean itemModelOrderDateJavaLangStringLength = false;
        boolean itemModelShowSeperator = false;
        boolean itemModelSubtitleJavaLangStringLength = false;
        ObservableBoolean itemModelIsError = null;
        boolean itemModelIsErrorGet = false;
        boolean itemModelIsErrorGetNot = false;
        boolean itemModelShowIcon = false;
        java.lang.String itemModelSubtitle = null;
        android.view.View.OnClickListener itemModelOnOrderClickAndroidViewViewOnClickListener = null;
        boolean itemModelTitleJavaLangStringLength = false;
        boolean itemModelTypeJavaLangStringLength = false;
        boolean itemModelOrderDateJavaLangObjectNull = false;
        boolean itemModelTypeJavaLangObjectNull = false;
        boolean itemModelSubtitleJavaLangObjectNull = false;
        boolean itemModelTitleJavaLangObjectNull = false;
        int itemModelOrderDateLength = 0;
        int itemModelTypeLength = 0;
        int itemModelSubtitleLength = 0;
        int itemModelTitleLength = 0;
        boolean itemModelOrderDateVisible = false;
        boolean itemModelTypeVisible = false;
        boolean itemModelSubtitleVisible = false;
        boolean itemModelTitleVisible = false;

        // A set isError (0x1), model (0x2) or full invalidation (0x4) bit needs at least the
        // isError read below.
        if ((dirtyFlags & 0x7L) != 0) {


            // The plain fields are reread only when the model itself or everything changed; an
            // isError change alone skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model every value keeps its default: null strings, zero resource
                    // ids, false flags and no click listener.
                    if (itemModel != null) {
                        // read itemModel.title
                        itemModelTitle = itemModel.title;
                        // read itemModel.subtitle
                        itemModelSubtitle = itemModel.subtitle;
                        // read itemModel::onOrderClick
                        itemModelOnOrderClickAndroidViewViewOnClickListener = (((mItemModelOnOrderClickAndroidViewViewOnClickListener == null) ? (mItemModelOnOrderClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnOrderClickAndroidViewViewOnClickListener).setValue(itemModel));
                        // read itemModel.orderDate
                        itemModelOrderDate = itemModel.orderDate;
                        // read itemModel.stateDrawableResource
                        itemModelStateDrawableResource = itemModel.stateDrawableResource;
                        // read itemModel.showSeperator
                        itemModelShowSeperator = itemModel.showSeperator;
                        // read itemModel.type
                        itemModelType = itemModel.type;
                        // read itemModel.showIcon
                        itemModelShowIcon = itemModel.showIcon;
                        // read itemModel.stateColor
                        itemModelStateColor = itemModel.stateColor;
                        // read itemModel.status
                        itemModelStatus = itemModel.status;
                    }

                    // read itemModel.title != null
                    itemModelTitleJavaLangObjectNull = (itemModelTitle) != (null);
                    // read itemModel.subtitle != null
                    itemModelSubtitleJavaLangObjectNull = (itemModelSubtitle) != (null);
                    // read itemModel.orderDate != null
                    itemModelOrderDateJavaLangObjectNull = (itemModelOrderDate) != (null);
                    // read itemModel.type != null
                    itemModelTypeJavaLangObjectNull = (itemModelType) != (null);

                // Each string's null check is folded into a bit, so the length blocks further down
                // run only for non-null strings. For example, a null title sets 0x20, the 0x40
                // block is skipped, and its length stays 0.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemModelTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemModelSubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemModelOrderDateJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemModelTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

                // isError is read on every pass, because the model may have been swapped.
                if (itemModel != null) {
                    // read itemModel.isError
                    itemModelIsError = itemModel.isError;
                }
                // Moves the slot 0 listener onto the current model's isError and drops the one on
                // any earlier boolean; a null value clears the slot.
                updateRegistration(0, itemModelIsError);

                // With no model or no isError the value reads as false, so the negation is true
                // and the inner layout stays visible.
                if (itemModelIsError != null) {
                    // read itemModel.isError.get()
                    itemModelIsErrorGet = itemModelIsError.get();
                }

                // read !itemModel.isError.get()
                itemModelIsErrorGetNot = !itemModelIsErrorGet;
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

                // Type shows when it has at least one character; an empty string gives length 0
                // and hides it.
                if (itemModelType != null) {
                    // read itemModel.type.length()
                    itemModelTypeLength = itemModelType.length();
                }

                // read itemModel.type.length() > 0
                itemModelTypeJavaLangStringLength = (itemModelTypeLength) > (0);
        }
        // The date needs more than six characters: a six-character string stays hidden, while a
        // seven-character one shows.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemModelOrderDate != null) {
                    // read itemModel.orderDate.length()
                    itemModelOrderDateLength = itemModelOrderDate.length();
                }

                // read itemModel.orderDate.length() > 6
                itemModelOrderDateJavaLangStringLength = (itemModelOrderDateLength) > (6);
        }
        // Subtitle, like type and title, needs only one character.
        if ((dirtyFlags & 0x400L) != 0) {

                if (itemModelSubtitle != null) {
                    // read itemModel.subtitle.length()
                    itemModelSubtitleLength = itemModelSubtitle.length();
                }

                // read itemModel.subtitle.length() > 0
                itemModelSubtitleJavaLangStringLength = (itemModelSubtitleLength) > (0);
        }
        // Title follows the same rule: "Abc" gives length 3, which is greater than 0, so the flag
        // is set.
        if ((dirtyFlags & 0x40L) != 0) {

                if (itemModelTitle != null) {
                    // read itemModel.title.length()
                    itemModelTitleLength = itemModelTitle.length();
                }

                // read itemModel.title.length() > 0
                itemModelTitleJavaLangStringLength = (itemModelTitleLength) > (0);
        }

        // A null string maps straight to false without its length being read. For example, a null
        // orderDate sets 0x8 and leaves itemModelOrderDateVisible false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read itemModel.orderDate != null ? itemModel.orderDate.length() > 6 : false
                itemModelOrderDateVisible = ((itemModelOrderDateJavaLangObjectNull) ? (itemModelOrderDateJavaLangStringLength) : (false));
                // read itemModel.title != null ? itemModel.title.length() > 0 : false
                itemModelTitleVisible = ((itemModelTitleJavaLangObjectNull) ? (itemModelTitleJavaLangStringLength) : (false));
                // read itemModel.type != null ? itemModel.type.length() > 0 : false
                itemModelTypeVisible = ((itemModelTypeJavaLangObjectNull) ? (itemModelTypeJavaLangStringLength) : (false));
                // read itemModel.subtitle != null ? itemModel.subtitle.length() > 0 : false
                itemModelSubtitleVisible = ((itemModelSubtitleJavaLangObjectNull) ? (itemModelSubtitleJavaLangStringLength) : (false));
        }
        // All model-driven views are set together. With a null model the listener is null, which
        // removes click handling from the inner layout, and every text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(itemModelOnOrderClickAndroidViewViewOnClickListener);
            // The separator's visibility comes straight from showSeperator, with no length test.
            CustomizedSetters.setIsVisible(this.mboundView8, itemModelShowSeperator);
            TextViewBindingAdapter.setText(this.orderOverviewItemDate, itemModelOrderDate);
            CustomizedSetters.setIsVisible(this.orderOverviewItemDate, itemModelOrderDateVisible);
            TextViewBindingAdapter.setText(this.orderOverviewItemNetwork, itemModelType);
            CustomizedSetters.setIsVisible(this.orderOverviewItemNetwork, itemModelTypeVisible);
            TextViewBindingAdapter.setText(this.orderOverviewItemStatusText, itemModelStatus);
            // The status text takes both its text and its colour from the model; with no model the
            // colour argument is 0.
            CustomizedSetters.setTextColorFromResource(this.orderOverviewItemStatusText, itemModelStateColor);
            TextViewBindingAdapter.setText(this.orderOverviewItemSubtitle, itemModelSubtitle);
            CustomizedSetters.setIsVisible(this.orderOverviewItemSubtitle, itemModelSubtitleVisible);
            TextViewBindingAdapter.setText(this.orderOverviewItemTitle, itemModelTitle);
            CustomizedSetters.setIsVisible(this.orderOverviewItemTitle, itemModelTitleVisible);
            // Icon resource and icon visibility come from separate fields, so one can change
            // without the other.
            CustomizedSetters.setImageViewResource(this.stateIcon, itemModelStateDrawableResource);
            CustomizedSetters.setIsVisible(this.stateIcon, itemModelShowIcon);
        }
        // Runs for any of the three input bits, so toggling isError alone updates only this
        // visibility. True hides the inner layout and false shows it.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            CustomizedSetters.setIsVisible(this.mboundView1, itemModelIsErrorGetNot);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, set through setValue before the listener is
         * installed.
         */
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is attached rather than one that would
            // fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onOrderClick.
            this.value.onOrderClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.isError
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemModel.orderDate == null
        flag 4 (0x10L): itemModel.orderDate != null
        flag 5 (0x20L): itemModel.title == null
        flag 6 (0x40L): itemModel.title != null
        flag 7 (0x80L): itemModel.type == null
        flag 8 (0x100L): itemModel.type != null
        flag 9 (0x200L): itemModel.subtitle == null
        flag 10 (0x400L): itemModel.subtitle != null
    flag mapping end*/
}

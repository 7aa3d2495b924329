/*
 * Keeps four buttons and their container in step with a ConsumptionCardCtaSectionViewModel and
 * routes their clicks back to it. Each of ten observable view-model fields owns a slot id and one
 * bit in mDirtyFlags; when one changes, onFieldChange sets that bit and the library schedules a
 * rebind. executeBindings takes and clears the bits, re-reads and re-registers only the fields
 * whose masks match, then applies backgrounds, text colours, the icon, the text and visibility.
 * Setting a model (bit 0x400) or invalidating everything (bit 0x800) refreshes every field group.
 * The four click listeners are attached only on a full rebind and dispatch to the view model by
 * source id.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardCtaSectionViewModel;

/**
 * Serves as both the binding and the listener its own OnClickListener instances report to, so all
 * click handling goes through _internalCallbackOnClick.
 */
public class ConsumptionCardCtaSectionBindingImpl extends ConsumptionCardCtaSectionBinding
        implements OnClickListener.Listener {

    /**
     * No included layouts and no views that are found only by id, so mapBindings collects just the
     * tagged views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // OnClickListener
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * The four callbacks are final and built once in the constructor; each carries the source id
     * that _internalCallbackOnClick switches on.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * The outer container, taken from bindings[0]; the base class has no field for it, and its
     * visibility follows ctaSectionActive.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 to 0x200 match
     * observable slots 0 to 9, 0x400 marks a new view model and 0x800 a full rebind. It starts at
     * -1, but the constructor's invalidateAll replaces that with 0x800 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy and returns the 10 tagged views in an array, with
     * index 0 being the outer container.
     */
    public ConsumptionCardCtaSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    /**
     * The array order comes from the layout's tags: 1 to 3 are the data-snack button, icon and
     * text, 4 and 5 charge deposit, 6 and 7 speedon, 8 and 9 fup. The super constructor takes them
     * in a different order, so each index must go to its matching parameter.
     */
    private ConsumptionCardCtaSectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Here 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange, not
        // the view count passed to mapBindings.
        super(bindingComponent, root, 10,
                (LinearLayout) bindings[4],
                (TelekomTextView) bindings[5],
                (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (TelekomTextView) bindings[3],
                (LinearLayout) bindings[8],
                (TelekomTextView) bindings[9],
                (LinearLayout) bindings[6],
                (TelekomTextView) bindings[7]);
        // Removes the tags mapBindings used to locate each view, so the views no longer carry
        // those markers.
        this.consumptionChargeDepositButton.setTag(null);
        this.consumptionChargeDepositButtonText.setTag(null);
        this.consumptionDatasnackButton.setTag(null);
        this.consumptionDatasnackButtonIcon.setTag(null);
        this.consumptionDatasnackButtonText.setTag(null);
        this.consumptionFupButton.setTag(null);
        this.consumptionFupButtonText.setTag(null);
        this.consumptionSpeedonButton.setTag(null);
        this.consumptionSpeedonButtonText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Ids 1 to 4 reach _internalCallbackOnClick as sourceId: 1 data snack, 2 charge deposit, 3
        // speedon, 4 fup. All four are assigned before invalidateAll schedules the first pass,
        // which attaches them under bit 0x800.
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only 0x800, which every mask in executeBindings contains, so the first pass reads
        // all ten observables and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. A fieldId of 0 means the observable's whole value
     * changed, so bit 0x1 is set and true tells ViewDataBinding to schedule a rebind; any other id
     * returns false and changes nothing. The nine methods below follow the same pattern, each with
     * its own slot and bit.
     */
    private boolean onChangeViewModelChargeDepositButtonIsFirst(
            ObservableBoolean ViewModelChargeDepositButtonIsFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: the next pass recomputes the fup button's background and text colour under
     * mask 0xc02.
     */
    private boolean onChangeViewModelFupButtonIsFirst(ObservableBoolean ViewModelFupButtonIsFirst,
                                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: the next pass re-reads the icon resource id and reapplies it to the
     * data-snack icon.
     */
    private boolean onChangeViewModelDataSnackButtonIcon(ObservableInt ViewModelDataSnackButtonIcon,
                                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: the next pass re-reads the text resource id for the data-snack text.
     */
    private boolean onChangeViewModelDataSnackButtonText(ObservableInt ViewModelDataSnackButtonText,
                                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: recomputes only the charge-deposit button's visibility.
     */
    private boolean onChangeViewModelShowChargeDepositButton(
            ObservableBoolean ViewModelShowChargeDepositButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: although named for the pass button, this drives the speedon button's
     * background and text colour.
     */
    private boolean onChangeViewModelPassButtonIsFirst(ObservableBoolean ViewModelPassButtonIsFirst,
                                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: recomputes only the fup button's visibility.
     */
    private boolean onChangeViewModelShowFupButton(ObservableBoolean ViewModelShowFupButton,
                                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: recomputes only the data-snack button's visibility.
     */
    private boolean onChangeViewModelShowDataSnackButton(ObservableBoolean ViewModelShowDataSnackButton,
                                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: recomputes the outer container's visibility under mask 0xd00.
     */
    private boolean onChangeViewModelCtaSectionActive(ObservableBoolean ViewModelCtaSectionActive,
                                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: recomputes the speedon button's visibility under mask 0xe00.
     */
    private boolean onChangeViewModelShowPassButton(ObservableBoolean ViewModelShowPassButton,
                                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs because 0x800 alone already selects every group; requestRebind
     * schedules executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including right after construction; it turns false once
     * executeBindings has cleared mDirtyFlags and stays so until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the view model by id; any other id leaves the binding untouched and
     * returns false. A non-null value of another type would fail the cast with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((ConsumptionCardCtaSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets 0x400 so every observable group re-reads from it and moves its
     * listener registration. The listener step under 0x800 is skipped because clicks read
     * mViewModel at click time. With null, every slot is unregistered and values fall back to
     * false or 0, which hides the container.
     */
    @Override
    public void setViewModel(@Nullable ConsumptionCardCtaSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Informs observers of this binding's view-model property; 30 is the same id setVariable
        // accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * ViewDataBinding calls this when an observable registered with updateRegistration changes,
     * passing that registration's slot as localFieldId. Each case's cast must therefore match the
     * type registered in executeBindings: ObservableInt for slots 2 and 3, ObservableBoolean
     * elsewhere.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChargeDepositButtonIsFirst(
                        (ObservableBoolean) object,
                        fieldId);
            case 1:
                return onChangeViewModelFupButtonIsFirst(
                        (ObservableBoolean) object,
                        fieldId);
            case 2:
                return onChangeViewModelDataSnackButtonIcon(
                        (ObservableInt) object,
                        fieldId);
            case 3:
                return onChangeViewModelDataSnackButtonText(
                        (ObservableInt) object,
                        fieldId);
            case 4:
                return onChangeViewModelShowChargeDepositButton(
                        (ObservableBoolean) object,
                        fieldId);
            case 5:
                return onChangeViewModelPassButtonIsFirst(
                        (ObservableBoolean) object,
                        fieldId);
            case 6:
                return onChangeViewModelShowFupButton(
                        (ObservableBoolean) object,
                        fieldId);
            case 7:
                return onChangeViewModelShowDataSnackButton(
                        (ObservableBoolean) object,
                        fieldId);
            case 8:
                return onChangeViewModelCtaSectionActive(
                        (ObservableBoolean) object,
                        fieldId);
            case 9:
                return onChangeViewModelShowPassButton(
                        (ObservableBoolean) object,
                        fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock before reading anything. A change arriving
        // during this pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass works from one model even if setViewModel runs
        // in between.
        ConsumptionCardCtaSectionViewModel viewModel = mViewModel;
        // These defaults stand when the model or an observable is null: false hides a view or
        // selects the non-first style, and 0 is passed as the resource id.
        boolean viewModelChargeDepositButtonIsFirstGet = false;
        boolean viewModelShowChargeDepositButtonGet = false;
        Drawable drawableButtonChargeDepositDrawableButtonBackgroundDrawableButtonSelected = null;
        boolean viewModelShowChargeDeposit = false;
        boolean viewModelPassButtonIsFirstGet = false;
        Drawable drawableButtonPassDrawableButtonBackgroundDrawableButtonSelected = null;
        int viewModelDataSnackButtonIcon = 0;
        boolean viewModelShowFup = false;
        boolean viewModelShowFupButtonGet = false;
        boolean viewModelShowDataSnackButtonGet = false;
        boolean viewModelCtaSectionActiveGet = false;
        int drawableButtonPassColorWhiteColorDefaultTextColor = 0;
        boolean viewModelShowPass = false;
        boolean viewModelShowPassButtonGet = false;
        boolean viewModelFupButtonIsFirstGet = false;
        int viewModelDataSnackButtonText = 0;
        int drawableButtonChargeDepositColorWhiteColorDefaultTextColor = 0;
        boolean viewModelCtaSectionActiveGetAndViewModelNotNull = false;
        Drawable drawableButtonFupDrawableButtonBackgroundDrawableButtonSelected = null;
        int drawableButtonFupColorWhiteColorDefaultTextColor = 0;

        // 0xfff covers the slot bits 0x1 to 0x200, the new-model bit 0x400 and the full-rebind bit
        // 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Runs on a full rebind, a new model or a slot-0 change. For example, after
            // setViewModel dirtyFlags is 0x400, and 0x400 & 0xc01 is 0x400, which is non-zero.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableBoolean viewModelChargeDepositButtonIsFirst = null;
                    if (viewModel != null) {
                        // read viewModel.chargeDepositButtonIsFirst
                        viewModelChargeDepositButtonIsFirst = viewModel.chargeDepositButtonIsFirst;
                    }
                    // Moves slot 0's listener to the observable now held by the model, dropping
                    // any listener on the previous one; with a null model or field the slot is
                    // just cleared and the value stays false.
                    updateRegistration(0, viewModelChargeDepositButtonIsFirst);
                    if (viewModelChargeDepositButtonIsFirst != null) {
                        viewModelChargeDepositButtonIsFirstGet = viewModelChargeDepositButtonIsFirst.get();
                    }
                // When the button is first, its text gets R.color.DTWhite and its container the
                // magenta background; otherwise it gets the default text colour and background.
                // Both values are resolved here and applied later under the same 0xc01 mask.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModelChargeDepositButtonIsFirstGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModelChargeDepositButtonIsFirstGet ? @color/DTWhite : @color/default_text_color
                    drawableButtonChargeDepositColorWhiteColorDefaultTextColor = viewModelChargeDepositButtonIsFirstGet ? getColorFromResource(consumptionChargeDepositButtonText, R.color.DTWhite) : getColorFromResource(consumptionChargeDepositButtonText, R.color.default_text_color);
                    // read viewModelChargeDepositButtonIsFirstGet ? @drawable/application_button_background_magenta_no_stroke : @drawable/application_button_background_default
                    drawableButtonChargeDepositDrawableButtonBackgroundDrawableButtonSelected = viewModelChargeDepositButtonIsFirstGet ? getDrawableFromResource(consumptionChargeDepositButton, R.drawable.application_button_background_magenta_no_stroke) : getDrawableFromResource(consumptionChargeDepositButton, R.drawable.application_button_background_default);
            }
            // Same as slot 0 for slot 1, producing the fup button's background and text colour.
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableBoolean viewModelFupButtonIsFirst = null;
                    if (viewModel != null) {
                        // read viewModel.fupButtonIsFirst
                        viewModelFupButtonIsFirst = viewModel.fupButtonIsFirst;
                    }
                    updateRegistration(1, viewModelFupButtonIsFirst);
                    if (viewModelFupButtonIsFirst != null) {
                        viewModelFupButtonIsFirstGet = viewModelFupButtonIsFirst.get();
                    }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelFupButtonIsFirstGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModelFupButtonIsFirstGet ? @color/DTWhite : @color/default_text_color
                    drawableButtonFupColorWhiteColorDefaultTextColor = viewModelFupButtonIsFirstGet ? getColorFromResource(consumptionFupButtonText, R.color.DTWhite) : getColorFromResource(consumptionFupButtonText, R.color.default_text_color);
                    // read viewModelFupButtonIsFirstGet ? @drawable/application_button_background_magenta_no_stroke : @drawable/application_button_background_default
                    drawableButtonFupDrawableButtonBackgroundDrawableButtonSelected = viewModelFupButtonIsFirstGet ? getDrawableFromResource(consumptionFupButton, R.drawable.application_button_background_magenta_no_stroke) : getDrawableFromResource(consumptionFupButton, R.drawable.application_button_background_default);
            }
            // A null model or field leaves the icon id at 0, which is still passed to
            // setImageViewResource later.
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableInt viewModelDataSnackButtonIconObservable = null;
                    if (viewModel != null) {
                        // read viewModel.dataSnackButtonIcon
                        viewModelDataSnackButtonIconObservable = viewModel.dataSnackButtonIcon;
                    }
                    updateRegistration(2, viewModelDataSnackButtonIconObservable);
                    if (viewModelDataSnackButtonIconObservable != null) {
                        viewModelDataSnackButtonIcon = viewModelDataSnackButtonIconObservable.get();
                    }
            }
            // The text resource id defaults to 0 the same way before reaching
            // setTextFromResourceId.
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableInt viewModelDataSnackButtonTextObservable = null;
                    if (viewModel != null) {
                        // read viewModel.dataSnackButtonText
                        viewModelDataSnackButtonTextObservable = viewModel.dataSnackButtonText;
                    }
                    updateRegistration(3, viewModelDataSnackButtonTextObservable);
                    if (viewModelDataSnackButtonTextObservable != null) {
                        viewModelDataSnackButtonText = viewModelDataSnackButtonTextObservable.get();
                    }
            }
            // Slot 4 yields the charge-deposit button's visibility flag, false when the model or
            // field is null.
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableBoolean viewModelShowChargeDepositButton = null;
                    if (viewModel != null) {
                        // read viewModel.showChargeDepositButton
                        viewModelShowChargeDepositButton = viewModel.showChargeDepositButton;
                    }
                    updateRegistration(4, viewModelShowChargeDepositButton);
                    if (viewModelShowChargeDepositButton != null) {
                        viewModelShowChargeDepositButtonGet = viewModelShowChargeDepositButton.get();
                    }

                    viewModelShowChargeDeposit = viewModelShowChargeDepositButtonGet;
            }
            // The passButtonIsFirst value styles the speedon views, with the same colour and
            // background choice as the other buttons.
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableBoolean viewModelPassButtonIsFirst = null;
                    if (viewModel != null) {
                        // read viewModel.passButtonIsFirst
                        viewModelPassButtonIsFirst = viewModel.passButtonIsFirst;
                    }
                    updateRegistration(5, viewModelPassButtonIsFirst);
                    if (viewModelPassButtonIsFirst != null) {
                        viewModelPassButtonIsFirstGet = viewModelPassButtonIsFirst.get();
                    }
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModelPassButtonIsFirstGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModelPassButtonIsFirstGet ? @color/DTWhite : @color/default_text_color
                    drawableButtonPassColorWhiteColorDefaultTextColor = viewModelPassButtonIsFirstGet ? getColorFromResource(consumptionSpeedonButtonText, R.color.DTWhite) : getColorFromResource(consumptionSpeedonButtonText, R.color.default_text_color);
                    // read viewModelPassButtonIsFirstGet ? @drawable/application_button_background_magenta_no_stroke : @drawable/application_button_background_default
                    drawableButtonPassDrawableButtonBackgroundDrawableButtonSelected = viewModelPassButtonIsFirstGet ? getDrawableFromResource(consumptionSpeedonButton, R.drawable.application_button_background_magenta_no_stroke) : getDrawableFromResource(consumptionSpeedonButton, R.drawable.application_button_background_default);
            }
            // Slot 6 yields the fup button's visibility flag.
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableBoolean viewModelShowFupButton = null;
                    if (viewModel != null) {
                        // read viewModel.showFupButton
                        viewModelShowFupButton = viewModel.showFupButton;
                    }
                    updateRegistration(6, viewModelShowFupButton);
                    if (viewModelShowFupButton != null) {
                        viewModelShowFupButtonGet = viewModelShowFupButton.get();
                    }

                    viewModelShowFup = viewModelShowFupButtonGet;
            }
            // Slot 7 yields the data-snack button's visibility flag.
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableBoolean viewModelShowDataSnackButton = null;
                    if (viewModel != null) {
                        // read viewModel.showDataSnackButton
                        viewModelShowDataSnackButton = viewModel.showDataSnackButton;
                    }
                    updateRegistration(7, viewModelShowDataSnackButton);
                    if (viewModelShowDataSnackButton != null) {
                        viewModelShowDataSnackButtonGet = viewModelShowDataSnackButton.get();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, so this runs on a full rebind, a new model or a
            // slot-8 change.
            if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableBoolean viewModelCtaSectionActive = null;
                    if (viewModel != null) {
                        // read viewModel.ctaSectionActive
                        viewModelCtaSectionActive = viewModel.ctaSectionActive;
                    }
                    updateRegistration(8, viewModelCtaSectionActive);
                    if (viewModelCtaSectionActive != null) {
                        viewModelCtaSectionActiveGet = viewModelCtaSectionActive.get();
                    }
                // Bit 0x800000 marks in the local flags that ctaSectionActive was true in this
                // pass; it is set only in this block, so it never survives from an earlier pass.
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelCtaSectionActiveGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, which selects slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableBoolean viewModelShowPassButton = null;
                    if (viewModel != null) {
                        // read viewModel.showPassButton
                        viewModelShowPassButton = viewModel.showPassButton;
                    }
                    updateRegistration(9, viewModelShowPassButton);
                    if (viewModelShowPassButton != null) {
                        viewModelShowPassButtonGet = viewModelShowPassButton.get();
                    }

                    viewModelShowPass = viewModelShowPassButtonGet;
            }
        }

        // Example: ctaSectionActive switches to true with a model bound. dirtyFlags 0x100 passes
        // 0xd00, the value is true, 0x800000 is set, and the result is true, so the container is
        // shown. With no model the result stays false.
        if ((dirtyFlags & 0xd00L) != 0) {
                // visible only while the section is active and a view model is bound
                viewModelCtaSectionActiveGetAndViewModelNotNull = (dirtyFlags & 0x800000L) != 0 && viewModel != null && viewModelCtaSectionActiveGet;
        }
        // Each view update runs under the same mask that computed its value, so a single slot
        // change touches only its own views.
        if ((dirtyFlags & 0xc01L) != 0) {

            ViewBindingAdapter.setBackground(this.consumptionChargeDepositButton, drawableButtonChargeDepositDrawableButtonBackgroundDrawableButtonSelected);
            this.consumptionChargeDepositButtonText.setTextColor(drawableButtonChargeDepositColorWhiteColorDefaultTextColor);
        }
        // Listeners are attached only on a full rebind; a new model needs none because
        // _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.consumptionChargeDepositButton.setOnClickListener(mCallback2);
            this.consumptionDatasnackButton.setOnClickListener(mCallback1);
            this.consumptionFupButton.setOnClickListener(mCallback4);
            this.consumptionSpeedonButton.setOnClickListener(mCallback3);
        }
        // Passes the charge-deposit flag to CustomizedSetters.setIsVisible.
        if ((dirtyFlags & 0xc10L) != 0) {

            CustomizedSetters.setIsVisible(this.consumptionChargeDepositButton, viewModelShowChargeDeposit);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            CustomizedSetters.setIsVisible(this.consumptionDatasnackButton, viewModelShowDataSnackButtonGet);
        }
        // Applies the icon id read from slot 2, 0 when none was available.
        if ((dirtyFlags & 0xc04L) != 0) {

            CustomizedSetters.setImageViewResource(this.consumptionDatasnackButtonIcon, viewModelDataSnackButtonIcon);
        }
        // Applies the text id read from slot 3, 0 when none was available.
        if ((dirtyFlags & 0xc08L) != 0) {

            CustomizedSetters.setTextFromResourceId(this.consumptionDatasnackButtonText, viewModelDataSnackButtonText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ViewBindingAdapter.setBackground(this.consumptionFupButton, drawableButtonFupDrawableButtonBackgroundDrawableButtonSelected);
            this.consumptionFupButtonText.setTextColor(drawableButtonFupColorWhiteColorDefaultTextColor);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            CustomizedSetters.setIsVisible(this.consumptionFupButton, viewModelShowFup);
        }
        // The speedon container and text take the style computed from passButtonIsFirst.
        if ((dirtyFlags & 0xc20L) != 0) {

            ViewBindingAdapter.setBackground(this.consumptionSpeedonButton, drawableButtonPassDrawableButtonBackgroundDrawableButtonSelected);
            this.consumptionSpeedonButtonText.setTextColor(drawableButtonPassColorWhiteColorDefaultTextColor);
        }
        // The speedon button's visibility follows showPassButton.
        if ((dirtyFlags & 0xe00L) != 0) {

            CustomizedSetters.setIsVisible(this.consumptionSpeedonButton, viewModelShowPass);
        }
        // The outer container's flag is true only when a model is bound and ctaSectionActive is
        // true.
        if ((dirtyFlags & 0xd00L) != 0) {

            CustomizedSetters.setIsVisible(this.rootLayout, viewModelCtaSectionActiveGetAndViewModelNotNull);
        }
    }

    /**
     * Called by the four OnClickListener instances with the id they were built with; with no model
     * bound a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ConsumptionCardCtaSectionViewModel viewModel = mViewModel;
        // The null test uses the same local copy that the calls below use, so a model cleared
        // after this point does not affect the call.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (sourceId) {
            case 1:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDataSnackButtonClicked();
                }
                break;
            case 2:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChargeDepositButtonClicked();
                }
                break;
            case 3:
                // Id 3 belongs to mCallback3, which is attached to the speedon button, so that
                // button triggers onPassButtonClicked.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPassButtonClicked();
                }
                break;
            case 4:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFupButtonClicked();
                }
                break;
            default:
                break;
        }
    }
}

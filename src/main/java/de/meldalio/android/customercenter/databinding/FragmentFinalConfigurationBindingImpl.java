/*
 * Keeps a title and four buttons in step with five ObservableField<String> values of
 * FinalConfigurationViewModel and sends each button's clicks to that model. Each observable owns
 * one dirty bit (0x1 third, 0x2 second, 0x4 title, 0x8 first, 0x10 finish); setViewModel sets 0x20
 * and invalidateAll sets 0x40. executeBindings rereads and re-registers only the fields whose own
 * bit, 0x20 or 0x40 is set. A change in a registered field reaches onFieldChange under its
 * registration slot 0 to 4, which sets the matching bit, and clicks arrive through four listener
 * objects carrying source ids 1 to 4.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Implements the callback Listener so the four OnClickListener objects can call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentFinalConfigurationBindingImpl extends FragmentFinalConfigurationBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so sIncludes stays null.
        sIncludes = null;
        // Views with no binding expressions that are still exposed as fields are located by id and
        // put into array slots 6 to 9, which the constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay_container, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.button_container, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public FragmentFinalConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root layout, 1 to 5 the title and buttons, 6 to 9 the views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFinalConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable registered in executeBindings; the casts
        // follow the slot order above, so slot 9 becomes buttonContainer and slot 6
        // overlayContainer.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.actionButton1.setTag(null);
        this.actionButton2.setTag(null);
        this.actionButton3.setTag(null);
        this.finishButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback130 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback129 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback127 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first pass, triggered by 0x40, can attach them.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of ORing it in; 0x40 is inside every mask in executeBindings, so the
     * next pass rereads all five fields and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only the own flags matter because this layout has no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only id 30; another id returns false and leaves the binding unchanged, and a value
     * of another type under id 30 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so replacing the model
     * rereads all five fields and moves their registrations to the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings (0 third button, 1
     * second, 2 title, 3 first, 4 finish); any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFinishButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means that the whole observable changed
    private boolean onChangeViewModelThirdButton(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondButton(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstButton(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishButton(androidx.databinding.ObservableField<java.lang.String> ViewModelFinishButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives during the pass sets
     * bits for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThirdButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdButton = null;
        de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondButtonGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelFirstButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstButton = null;
        java.lang.String viewModelFinishButtonGet = null;
        boolean ViewModelThirdButtonNonNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFinishButton = null;

        // 0x7f is the union of all seven bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40 | 0x20 | 0x1: the third button is reread on full invalidation, on a new
            // model or when thirdButton changes; flags of 0x2 alone skip this block and keep its
            // old text.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdButton
                    viewModelThirdButton = viewModel.thirdButton;
                }
                // Called even with a null field, so when the model is null or replaced the
                // listener in slot 0 is moved to the current observable or dropped.
                updateRegistration(0, viewModelThirdButton);

                if (viewModelThirdButton != null) {
                    // read viewModel.thirdButton.get()
                    viewModelThirdButtonGet = viewModelThirdButton.get();
                }
                // read viewModel.thirdButton.get() != null
                ViewModelThirdButtonNonNull = viewModelThirdButtonGet != null;
            }
            // Same scheme for the second button with mask 0x62 and registration slot 1; title,
            // first and finish follow with 0x64/slot 2, 0x68/slot 3 and 0x70/slot 4.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondButton
                    viewModelSecondButton = viewModel.secondButton;
                }
                updateRegistration(1, viewModelSecondButton);

                if (viewModelSecondButton != null) {
                    // read viewModel.secondButton.get()
                    viewModelSecondButtonGet = viewModelSecondButton.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstButton
                    viewModelFirstButton = viewModel.firstButton;
                }
                updateRegistration(3, viewModelFirstButton);

                if (viewModelFirstButton != null) {
                    // read viewModel.firstButton.get()
                    viewModelFirstButtonGet = viewModelFirstButton.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finishButton
                    viewModelFinishButton = viewModel.finishButton;
                }
                updateRegistration(4, viewModelFinishButton);

                if (viewModelFinishButton != null) {
                    // read viewModel.finishButton.get()
                    viewModelFinishButtonGet = viewModelFinishButton.get();
                }
            }
        }
        // Each write block uses the same mask as its read block, so a view is written only when
        // its value was just read; otherwise the local would still be null and blank the view.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton1, viewModelFirstButtonGet);
        }
        // Listeners are attached only on full invalidation; they stay in place and read mViewModel
        // at click time, so a new model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton1.setOnClickListener(mCallback127);
            this.actionButton2.setOnClickListener(mCallback128);
            this.actionButton3.setOnClickListener(mCallback129);
            this.finishButton.setOnClickListener(mCallback130);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton2, viewModelSecondButtonGet);
        }
        // Text and visibility share one mask, so a null text, for example when no model is set,
        // also passes false to setIsVisible.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton3, viewModelThirdButtonGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.actionButton3, ViewModelThirdButtonNonNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishButton, viewModelFinishButtonGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor: 1 first button, 2
        // second, 3 third, 4 finish; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no model set the click is ignored rather than throwing; the other three
                // cases follow the same check.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSecondButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onThirdButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFinishButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thirdButton
        flag 1 (0x2L): viewModel.secondButton
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.firstButton
        flag 4 (0x10L): viewModel.finishButton
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

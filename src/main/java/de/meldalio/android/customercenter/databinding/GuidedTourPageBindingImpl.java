/*
 * Binds one guided-tour page layout to a GuidedTourItemViewModel. The model's observable image
 * string goes to the icon, its step's title and text go to the two text views, and its dark-text
 * flag picks one colour for both texts. The long bit mask mDirtyFlags records what changed:
 * setViewModel and the observable callbacks set bits, and executeBindings takes and clears the
 * mask under the object lock, then updates only the views whose bits are set. The image field and
 * the dark-text boolean are watched as local fields 0 and 1, so changing their values triggers a
 * rebind without setting a new model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class GuidedTourPageBindingImpl extends GuidedTourPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon container is looked up by id into slot 4; mapBindings fills the other slots of
        // the five-element array from the layout's binding tags.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.guided_tour_page_icon_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GuidedTourPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns the five views indexed as in the
        // layout; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidedTourPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding registers: the image field
        // and the useDarkText boolean.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so they do not stay
        // on the views.
        this.guidedTourPageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-views bit. It is contained in each of the masks 0xd, 0xe and 0xc
                // used in executeBindings, so all three view groups are refreshed.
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
        // 30 is the variable id of viewModel. Any other id leaves the binding unchanged and
        // returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also lies inside all three masks 0xd, 0xe and 0xc, so a new model refreshes
            // the icon, the text colours and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the index passed to updateRegistration: 0 for the image
                // field and 1 for useDarkText.
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUseDarkText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        // fieldId 0 means the whole observable value changed. Any other property id returns false
        // and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseDarkText(androidx.databinding.ObservableBoolean ViewModelUseDarkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a change that arrives while the
            // views are updated sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;
        boolean viewModelUseDarkText = false;
        int colorResource = 0;
        java.lang.String viewModelStepText = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStepTitle = null;
        androidx.databinding.ObservableBoolean viewModelUseDarkText1 = null;
        java.lang.String viewModelImageGet = null;
        de.meldalio.android.customercenter.persistence.types.GuidedTourStep viewModelStep = null;
        boolean viewModelUseDarkTextGet = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is image (0x1), viewModel (0x4) and all (0x8). Only these bits require the
                // image to be re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel != null ? viewModel.image : null
                    viewModelImage = ((viewModel != null) ? viewModel.image : null);


                    // Re-registering moves the listener to the current observable. A null model
                    // gives null here, which drops the earlier registration for slot 0.
                    updateRegistration(0, viewModelImage);
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null ? viewModel.useDarkText : null
                    viewModelUseDarkText1 = ((viewModel != null) ? viewModel.useDarkText : null);


                    updateRegistration(1, viewModelUseDarkText1);


                    if (viewModelUseDarkText1 != null) {
                        // read viewModel.useDarkText.get()
                        viewModelUseDarkTextGet = viewModelUseDarkText1.get();
                    }
                        // read !(viewModel.useDarkText.get())
                    viewModelUseDarkText = !viewModelUseDarkTextGet;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelUseDarkText) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read viewModelUseDarkText ? @color/guided_tour_fragment_item_headline_text_color_white : @color/guided_tour_fragment_item_headline_text_color
                    colorResource = ((viewModelUseDarkText) ? (R.color.guided_tour_fragment_item_headline_text_color_white) : (R.color.guided_tour_fragment_item_headline_text_color));
                }
                // The step text and title depend only on the model itself, so changes to image or
                // useDarkText (0x1, 0x2) leave the texts alone.
                if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step
                        viewModelStep = viewModel.step;
                    }

                    // With a null model or a null step, both texts are set to null.
                    if (viewModelStep != null) {
                        // read viewModel.step.text
                        viewModelStepText = viewModelStep.text;
                        // read viewModel.step.title
                        viewModelStepTitle = viewModelStep.title;
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Also runs with a null string when the model or its image field is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.guidedTourPageIcon, viewModelImageGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelStepText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelStepTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same colour resource is applied to the body text and the title, so the two
            // always match.
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextColorFromResource(this.text, colorResource);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextColorFromResource(this.title, colorResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.useDarkText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModelUseDarkText ? @color/guided_tour_fragment_item_headline_text_color_white : @color/guided_tour_fragment_item_headline_text_color == false
        flag 5 (0x20L): viewModelUseDarkText ? @color/guided_tour_fragment_item_headline_text_color_white : @color/guided_tour_fragment_item_headline_text_color == true
    flag mapping end*/
}

/*
 * Keeps the router setup views in step with a RouterBaseViewModel by recording what changed as
 * bits in mDirtyFlags and then re-running only the matching parts of executeBindings. setViewModel
 * and invalidateAll set bits and ask for a rebind. Each observable field of the model is
 * registered under a local slot from 0 to 11, so that onFieldChange can set that field's bit when
 * the field reports a change. executeBindings takes the bits and clears them under the lock, reads
 * only the values it needs, derives visibility and drawables, and writes the results into the
 * views. A click on the help row goes through one shared callback that reads the current model
 * when clicked, while the tips view uses a reusable listener object that holds the model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.Adapters;

/**
 * Implements the callback listener so that the help row's click, raised through mCallback93 with
 * source id 1, arrives in _internalCallbackOnClick.
 */
public class RouterNormalLayoutBindingImpl extends RouterNormalLayoutBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no list of views that are
     * only found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnShowTipsClickAndroidViewViewOnClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks the root and fills an array of 14 views, slots 0 to 13, which the private
     * constructor hands out to the typed fields.
     */
    public RouterNormalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observable slots, matching cases 0 to 11 in
     * onFieldChange. Slot 0 is the root scroll view, and slot 6 is the row around the option list,
     * which gets no public field and is kept in mboundView6.
     */
    private RouterNormalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            );
        // Each mapped view's tag is cleared after mapBindings has used it to find that view.
        this.buttonHelp.setTag(null);
        this.helpButtonLinearLayout.setTag(null);
        this.helpImage.setTag(null);
        this.helpImageAbove.setTag(null);
        this.helpImageButton.setTag(null);
        this.helpTitle.setTag(null);
        this.imageView.setTag(null);
        this.infoHeadline.setTag(null);
        this.infoSubline.setTag(null);
        this.infoTopSubline.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.routerSetupOptionList.setTag(null);
        this.scrollView.setTag(null);
        this.tips.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback93 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // This runs last, after mCallback93 exists, so the first pass can attach the help row
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit. Every
                // block in executeBindings tests a mask that contains 0x2000, so the next pass
                // rebinds every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set while a pass was running, because
            // executeBindings clears the field as soon as it takes its copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id that setViewModel also passes to notifyPropertyChanged. Any other id
        // returns false, and a value that is not a RouterBaseViewModel fails the cast.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass started by this request always
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 is part of every property mask (0x3000 plus the property's own bit). Each
            // block therefore reads its field from the new model again and moves its registration
            // slot off the old model's observables.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. A true return means
     * a bit was marked and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowHelpImageAbove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDescriptionAbove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowHelpView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHelpTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelTipsButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelItemModelList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelHelpButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: only a BR._all notification, which is how these
     * observables report a change to their whole value, marks the slot's bit. Any other field id
     * is ignored and returns false. The bit for each slot is 1 shifted left by the slot number.
     */
    private boolean onChangeViewModelHelpImage(androidx.databinding.ObservableInt ViewModelHelpImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHelpImageAbove(androidx.databinding.ObservableBoolean ViewModelShowHelpImageAbove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list of setup items only feeds the item count, so any reported change marks bit 2 and
     * the visibility of the option row is decided again.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescriptionAbove(androidx.databinding.ObservableBoolean ViewModelShowDescriptionAbove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHelpView(androidx.databinding.ObservableBoolean ViewModelShowHelpView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelHelpTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsButton(androidx.databinding.ObservableField<java.lang.String> ViewModelTipsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 makes executeBindings ask Adapters for the list adapter again and set it on the
     * RecyclerView.
     */
    private boolean onChangeViewModelItemModelList(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelItemModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpButton(androidx.databinding.ObservableField<java.lang.String> ViewModelHelpButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied to a local variable and cleared in one locked step. A change
        // reported while the views are being written sets mDirtyFlags again and leads to another
        // pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as 0, false or null. With no model, or a null observable,
        // those defaults are what the views receive: no image resource, empty text and visibility
        // set to false.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHelpImageGet = 0;
        androidx.databinding.ObservableInt viewModelHelpImage = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem> viewModelItems = null;
        boolean viewModelItemsSizeInt0 = false;
        int viewModelItemsSize = 0;
        boolean viewModelShowDescriptionAboveGet = false;
        androidx.databinding.ObservableBoolean viewModelShowDescriptionAbove = null;
        boolean notViewModelShowDescriptionAboveGet = false;
        androidx.databinding.ObservableInt viewModelImage = null;
        int viewModelImageGet = 0;
        boolean viewModelImageGetInt0 = false;
        androidx.databinding.ObservableBoolean viewModelShowHelpImageAbove = null;
        android.graphics.drawable.Drawable viewModelShowHelpViewHelpImageButtonAndroidDrawableIcVectorHelpTriangleOpenHelpImageButtonAndroidDrawableIcVectorHelpTriangleClosed = null;
        androidx.databinding.ObservableBoolean viewModelShowHelpView = null;
        boolean viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse = false;
        java.lang.CharSequence viewModelHelpTitleGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelHelpTitle = null;
        java.lang.String viewModelTipsButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipsButton = null;
        boolean viewModelTipsButtonGetInt0 = false;
        java.lang.CharSequence viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        android.view.View.OnClickListener viewModelOnShowTipsClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        de.meldalio.android.customercenter.view.SetupItemListAdapter viewModelItemModelListSetupItemListAdapter = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewModelItemModelList = null;
        java.lang.String viewModelHelpButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHelpButton = null;
        boolean viewModelHelpButtonNotNull = false;

        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;
        boolean viewModelShowHelpViewGet = false;
        boolean viewModelShowHelpViewNotViewModelShowHelpImageAboveBooleanFalse = false;

        // 0x3fff covers bits 0 to 13, that is, all twelve fields, the model and invalidate all.
        // Bits 14 to 19 only exist in the local copy.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // For example, a change to helpImage alone leaves 0x1, and 0x1 & 0x3001 is not
                // zero, so only this block and the help image setters below run.
                if ((dirtyFlags & 0x3001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.helpImage
                            viewModelHelpImage = viewModel.helpImage;
                        }
                        // Moves slot 0 onto the current helpImage observable. With a null model
                        // this registers null, so the slot no longer listens to an old model.
                        updateRegistration(0, viewModelHelpImage);


                        if (viewModelHelpImage != null) {
                            // read viewModel.helpImage.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelHelpImageGet = viewModelHelpImage.get();
                        }
                }
                // A null list leaves the size at 0, so the test below gives false and the option
                // row is hidden.
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        updateRegistration(2, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.size()
                            viewModelItemsSize = viewModelItems.size();
                        }


                        // read viewModel.items.size() > 0
                        viewModelItemsSizeInt0 = (viewModelItemsSize) > (0);
                }
                // One flag drives both sublines: true shows the upper subline and hides the lower
                // one, and false does the opposite.
                if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDescriptionAbove
                            viewModelShowDescriptionAbove = viewModel.showDescriptionAbove;
                        }
                        updateRegistration(3, viewModelShowDescriptionAbove);


                        if (viewModelShowDescriptionAbove != null) {
                            // read viewModel.showDescriptionAbove.get()
                            viewModelShowDescriptionAboveGet = viewModelShowDescriptionAbove.get();
                        }


                        // read !viewModel.showDescriptionAbove.get()
                        notViewModelShowDescriptionAboveGet = !viewModelShowDescriptionAboveGet;
                }
                // A resource of 0 hides imageView, while any other value is shown.
                if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.image
                            viewModelImage = viewModel.image;
                        }
                        updateRegistration(4, viewModelImage);


                        if (viewModelImage != null) {
                            // read viewModel.image.get()
                            viewModelImageGet = viewModelImage.get();
                        }


                        // read viewModel.image.get() != 0
                        viewModelImageGetInt0 = (viewModelImageGet) != (0);
                }
                // 0x3022 also includes bit 1, so a change to showHelpImageAbove alone still
                // re-reads showHelpView. The two help image visibilities depend on both values.
                if ((dirtyFlags & 0x3022L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showHelpView
                            viewModelShowHelpView = viewModel.showHelpView;
                        }
                        updateRegistration(5, viewModelShowHelpView);


                        if (viewModelShowHelpView != null) {
                            // read viewModel.showHelpView.get()
                            viewModelShowHelpViewGet = viewModelShowHelpView.get();
                        }
                        if ((dirtyFlags & 0x3020L) != 0) {
                            // These bits go only into the local copy and choose which branch is
                            // built below. 0x8000 picks the open triangle and 0x4000 the closed
                            // one.
                            if(viewModelShowHelpViewGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }if ((dirtyFlags & 0x3022L) != 0) {
                            // Bits 17 and 19 are set only when the help view is shown. Only those
                            // bits make the later block read showHelpImageAbove and register it in
                            // slot 1.
                            if(viewModelShowHelpViewGet) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }if ((dirtyFlags & 0x3020L) != 0) {

                                // read viewModel.showHelpView.get() ? @drawable/ic_vector_help_triangle_open : @drawable/ic_vector_help_triangle_closed
                                viewModelShowHelpViewHelpImageButtonAndroidDrawableIcVectorHelpTriangleOpenHelpImageButtonAndroidDrawableIcVectorHelpTriangleClosed = (viewModelShowHelpViewGet) ? (getDrawableFromResource(helpImageButton, R.drawable.ic_vector_help_triangle_open)) : (getDrawableFromResource(helpImageButton, R.drawable.ic_vector_help_triangle_closed));
                        }
                }
                // Only the text is handled here; whether the help title is shown follows
                // showHelpView further down.
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.helpTitle
                            viewModelHelpTitle = viewModel.helpTitle;
                        }
                        updateRegistration(6, viewModelHelpTitle);


                        if (viewModelHelpTitle != null) {
                            // read viewModel.helpTitle.get()
                            viewModelHelpTitleGet = viewModelHelpTitle.get();
                        }
                }
                // A null button text hides the tips view, while an empty string still counts as
                // present.
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipsButton
                            viewModelTipsButton = viewModel.tipsButton;
                        }
                        updateRegistration(7, viewModelTipsButton);


                        if (viewModelTipsButton != null) {
                            // read viewModel.tipsButton.get()
                            viewModelTipsButtonGet = viewModelTipsButton.get();
                        }


                        // read viewModel.tipsButton.get() != null
                        viewModelTipsButtonGetInt0 = (viewModelTipsButtonGet) != (null);
                }
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.description;
                        }
                        updateRegistration(8, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
                // The one cached OnClickListenerImpl is reused on every pass. This block runs only
                // on a model swap or full invalidate, because the listener depends only on which
                // model is set.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel::onShowTipsClick)
                            viewModelOnShowTipsClickAndroidViewViewOnClickListener = ((mViewModelOnShowTipsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShowTipsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowTipsClickAndroidViewViewOnClickListener).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(9, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // The list comes from a getter rather than a field. Adapters.setupItemListAdapter
                // is called even when the list is null.
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemModelList
                            viewModelItemModelList = viewModel.getItemModelList();
                        }
                        updateRegistration(10, viewModelItemModelList);


                        // read Adapters.setupItemListAdapter(viewModel.getItemModelList())
                        viewModelItemModelListSetupItemListAdapter = Adapters.setupItemListAdapter(viewModelItemModelList);
                }
                // As with tips, only a null text hides the help row; its text and visibility come
                // from the same value.
                if ((dirtyFlags & 0x3800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.helpButton
                            viewModelHelpButton = viewModel.helpButton;
                        }
                        updateRegistration(11, viewModelHelpButton);


                        if (viewModelHelpButton != null) {
                            // read viewModel.helpButton.get()
                            viewModelHelpButtonGet = viewModelHelpButton.get();
                        }


                        // read viewModel.helpButton.get() != null
                        viewModelHelpButtonNotNull = (viewModelHelpButtonGet) != (null);
                }
        }
        // batch finished

            if ((dirtyFlags & 0xa0000L) != 0) {

                    // This runs only when bit 17 or 19 was set above, meaning the help view was
                    // read as shown. Otherwise showHelpImageAbove is neither read nor registered
                    // in this pass.
                    if (viewModel != null) {
                        // read viewModel.showHelpImageAbove
                        viewModelShowHelpImageAbove = viewModel.showHelpImageAbove;
                    }
                    updateRegistration(1, viewModelShowHelpImageAbove);


                    if (viewModelShowHelpImageAbove != null) {
                        // read viewModel.showHelpImageAbove.get()
                        viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse = viewModelShowHelpImageAbove.get();
                    }
                // The negated value is needed only for helpImage, which bit 19 selects.
                if((dirtyFlags & 0x80000L) != 0) {


                    // read !viewModel.showHelpImageAbove.get()
                    viewModelShowHelpViewNotViewModelShowHelpImageAboveBooleanFalse = !viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse;
                }
            }
        if ((dirtyFlags & 0x3022L) != 0) {




                    // read viewModel.showHelpView.get() ? viewModel.showHelpImageAbove.get() : false
                    viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse = (viewModelShowHelpViewGet) ? (viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse) : (false);
                                    // read viewModel.showHelpView.get() ? !viewModel.showHelpImageAbove.get() : false
                    viewModelShowHelpViewNotViewModelShowHelpImageAboveBooleanFalse = (viewModelShowHelpViewGet) ? (viewModelShowHelpViewNotViewModelShowHelpImageAboveBooleanFalse) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x3800L) != 0) {

            // The help row shows only when the button text is not null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonHelp, viewModelHelpButtonGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpButtonLinearLayout, viewModelHelpButtonNotNull);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // This is bound only on a full invalidate. The callback does not capture the model,
            // because it reads mViewModel when clicked.
            this.helpButtonLinearLayout.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Both help images get the same resource, and the visibility rules below show at most
            // one of them.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.helpImage, androidxDatabindingViewDataBindingSafeUnboxViewModelHelpImageGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.helpImageAbove, androidxDatabindingViewDataBindingSafeUnboxViewModelHelpImageGet);
        }
        if ((dirtyFlags & 0x3022L) != 0) {

            // The two values never both become true: each is false when the help view is hidden,
            // and otherwise they are opposites.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpImage, viewModelShowHelpViewNotViewModelShowHelpImageAboveBooleanFalse);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpImageAbove, viewModelShowHelpViewViewModelShowHelpImageAboveBooleanFalse);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The open or closed triangle was chosen from showHelpView, and the help title's
            // visibility follows the same value.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.helpImageButton, viewModelShowHelpViewHelpImageButtonAndroidDrawableIcVectorHelpTriangleOpenHelpImageButtonAndroidDrawableIcVectorHelpTriangleClosed);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.helpTitle, viewModelShowHelpViewGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Sets the help title text from the CharSequence, which may be null when no model is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpTitle, viewModelHelpTitleGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The same value sets the image and its visibility. A value of 0 means there is no
            // image, so the view is hidden.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.imageView, viewModelImageGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.imageView, viewModelImageGetInt0);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoHeadline, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Both sublines always carry the same description; only the visibility below differs
            // between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoSubline, viewModelDescriptionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTopSubline, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // For example, showDescriptionAbove true shows infoTopSubline and hides infoSubline.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.infoSubline, notViewModelShowDescriptionAboveGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.infoTopSubline, viewModelShowDescriptionAboveGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The row around the option list shows only when the setup item list has at least one
            // entry.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, viewModelItemsSizeInt0);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The adapter is set again whenever the item model list or the model changes.
            this.routerSetupOptionList.setAdapter(viewModelItemModelListSetupItemListAdapter);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // With no model this sets a null listener, so a tap on tips does nothing.
            this.tips.setOnClickListener(viewModelOnShowTipsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The tips view shows only when its text is not null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, viewModelTipsButtonGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.tips, viewModelTipsButtonGetInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;



        // sourceId is not checked because the help row is the only callback with id 1. The model
        // and its currentPage are read at click time, so a model swapped in before the next pass
        // is used anyway. With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onHelpButtonClick(viewModel.currentPage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model the tips click is forwarded to, replaced by each setValue call.
         */
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value) {
            this.value = value;
            // Returning null when there is no model lets the caller clear the view's listener
            // rather than attach one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the model's onShowTipsClick.
            this.value.onShowTipsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.helpImage
        flag 1 (0x2L): viewModel.showHelpImageAbove
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.showDescriptionAbove
        flag 4 (0x10L): viewModel.image
        flag 5 (0x20L): viewModel.showHelpView
        flag 6 (0x40L): viewModel.helpTitle
        flag 7 (0x80L): viewModel.tipsButton
        flag 8 (0x100L): viewModel.description
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.itemModelList
        flag 11 (0x800L): viewModel.helpButton
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): viewModel.showHelpView.get() is false (help triangle closed)
        flag 15 (0x8000L): viewModel.showHelpView.get() is true (help triangle open)
        flag 16 (0x10000L): viewModel.showHelpView.get() is false
        flag 17 (0x20000L): viewModel.showHelpView.get() is true, reads viewModel.showHelpImageAbove.get()
        flag 18 (0x40000L): viewModel.showHelpView.get() is false
        flag 19 (0x80000L): viewModel.showHelpView.get() is true, reads !viewModel.showHelpImageAbove.get()
    flag mapping end*/
}

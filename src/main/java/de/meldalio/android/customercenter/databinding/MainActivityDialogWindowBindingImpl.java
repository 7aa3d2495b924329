/*
 * Keeps one dialog layout in step with a DialogViewModel, and the layout holds two presentations
 * of the same Dialog: a windowed alert and a fullscreen panel. Each of the view model's three
 * observables (checkbox state, whether a dialog is showing, and the current Dialog) has its own
 * dirty bit. onFieldChange sets that bit when an observable changes, and executeBindings later
 * takes and clears all bits and pushes only the affected values into the views through
 * CustomizedSetters. Nine click listeners are built once in the constructor and attached on the
 * first full bind. They send clicks on the six buttons, both checkbox rows and the windowed
 * container back to the view model through _internalCallbackOnClick.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class MainActivityDialogWindowBindingImpl extends MainActivityDialogWindowBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Always null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, paired with their slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The head menu container is found by id and lands in slot 22, the last of the 23 slots;
        // executeBindings never writes to it.
        sViewsWithIds.put(R.id.main_activity_head_menu_container, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * One listener per clickable view; the second constructor argument is the source id that
     * _internalCallbackOnClick switches on to choose the view model action.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings collects the layout's bound and id-bearing views into a 23-element array
     * (indices 0 to 22), which the private constructor unpacks.
     */
    public MainActivityDialogWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }private MainActivityDialogWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observable slots; it matches the local field ids 0, 1 and 2 used
        // by updateRegistration and onFieldChange. Slot 0 of the array is the root FrameLayout.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[18]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[19]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // The views were located by tag while mapping; clearing the tags keeps those markers from
        // staying on the live views.
        this.applicationAlertDialogCheckboxCheckbox.setTag(null);
        this.applicationAlertDialogCheckboxLayout.setTag(null);
        this.applicationAlertDialogCheckboxText.setTag(null);
        this.applicationAlertDialogMessage.setTag(null);
        this.applicationAlertDialogMessageIcon.setTag(null);
        this.applicationAlertDialogNegativeButton.setTag(null);
        this.applicationAlertDialogNeutralButton.setTag(null);
        this.applicationAlertDialogPositiveButton.setTag(null);
        this.applicationAlertDialogTitle.setTag(null);
        this.applicationAlertFullscreenCheckboxCheckbox.setTag(null);
        this.applicationAlertFullscreenCheckboxLayout.setTag(null);
        this.applicationAlertFullscreenCheckboxText.setTag(null);
        this.applicationAlertFullscreenNegativeButton.setTag(null);
        this.applicationAlertFullscreenNeutralButton.setTag(null);
        this.applicationAlertFullscreenPositiveButton.setTag(null);
        this.mainActivityDialogFullscreen.setTag(null);
        this.mainActivityDialogWindow.setTag(null);
        this.mainActivityFullscreenMessageCopytext.setTag(null);
        this.mainActivityFullscreenMessageHeadline.setTag(null);
        this.mainActivityFullscreenMessageIcon.setTag(null);
        this.mainActivityFullscreenMessageTitle.setTag(null);
        // Held here because it takes a visibility and a click listener, yet it is not among the
        // views handed to the superclass.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback43 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 6);
        mCallback42 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback44 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 7);
        mCallback45 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 8);
        mCallback40 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback38 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback46 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 9);
        mCallback41 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // Sets flag 0x10 so the first executeBindings runs every block, including the one-time
        // listener attachment.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, so any pending bits are replaced. 0x10 is part of every mask
     * tested in executeBindings (0x19, 0x1a, 0x1c, 0x1f), so a full rebind follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change has been recorded but executeBindings has
     * not yet consumed it.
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
     * Only variable id 30 (viewModel) is accepted. Any other id leaves state untouched and returns
     * false, so the caller knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: viewModel
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x8. Because 0x8 is in the 0x19, 0x1a and 0x1c masks,
     * the next pass re-reads and re-registers all three observables on the new model. Listeners
     * are not re-attached, but they read mViewModel at click time, so they reach the new model
     * anyway.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings registered through updateRegistration: 0 is
     * checkBoxIsChecked, 1 is currentlyShowingDialog and 2 is currentDialog. The return value
     * tells the caller whether anything became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckBoxIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentlyShowingDialog((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentDialog((androidx.databinding.ObservableField<de.meldalio.android.customercenter.application.dialogsystem.Dialog>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a field id of 0, the whole-value change these observables report, marks bit 0x1. Any
     * other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelCheckBoxIsChecked(androidx.databinding.ObservableBoolean ViewModelCheckBoxIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the checkbox, but it raises bit 0x2, which drives only the outer window's
     * visibility.
     */
    private boolean onChangeViewModelCurrentlyShowingDialog(androidx.databinding.ObservableBoolean ViewModelCurrentlyShowingDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4. Every field read from the Dialog and every visibility derived from it is
     * recomputed off this bit.
     */
    private boolean onChangeViewModelCurrentDialog(androidx.databinding.ObservableField<de.meldalio.android.customercenter.application.dialogsystem.Dialog> ViewModelCurrentDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * being written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. All values start as 0, false or null, so a missing
        // model or a missing Dialog leaves every derived value at these defaults.
        de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.application.dialogsystem.Dialog> viewModelCurrentDialog = null;
        androidx.databinding.ObservableBoolean viewModelCurrentlyShowingDialog = null;
        boolean viewModelCurrentlyShowingDialog0 = false;
        boolean notViewModelCurrentDialogIsFullscreen = false;
        int viewModelCurrentDialogCheckboxTextResourceId = 0;
        int viewModelCurrentDialogFullscreenHeadTitleId = 0;
        int viewModelCurrentDialogMessageResourceId = 0;
        boolean viewModelCurrentDialogIsFullscreen = false;
        boolean viewModelCheckBoxIsChecked0 = false;
        androidx.databinding.ObservableBoolean viewModelCheckBoxIsChecked = null;
        de.meldalio.android.customercenter.application.dialogsystem.Dialog viewModelCurrentDialog0 = null;
        int viewModelCurrentDialogNegativeButtonTextResourceId = 0;
        int viewModelCurrentDialogTitleResourceId = 0;
        boolean viewModelCurrentDialogShowCheckbox = false;
        boolean viewModelCurrentDialogShowMessageIcon = false;
        java.lang.String viewModelCurrentDialogMessage = null;
        int viewModelCurrentDialogPositiveButtonTextResourceId = 0;
        boolean viewModelCurrentDialogShowNegativeButton = false;
        boolean viewModelCurrentDialogShowNeutralButton = false;
        int viewModelCurrentDialogIconResourceId = 0;
        int viewModelCurrentDialogNeutralButtonTextResourceId = 0;
        java.lang.String viewModelCurrentDialogTitle = null;
        boolean viewModelCurrentDialogShowPositiveButton = false;
        boolean ViewModelCurrentDialogShowTitle = false;
        boolean tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle0 = false;
        boolean tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle = false;

        // 0x1f covers the three observable bits, the model bit and the full-invalidate bit.
        // Without any of them there is nothing to read from the model.
        if (((0x1fL & dirtyFlags) != 0)) {


            // 0x19 combines the checkbox bit (0x1) with the model and invalidate bits, so the
            // checkbox state is refreshed when it changes or when the model is replaced.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkBoxIsChecked
                        viewModelCheckBoxIsChecked = viewModel.getCheckBoxIsChecked();
                    }
                    // Runs even with a null observable, which moves slot 0 to whatever the current
                    // model exposes, or to nothing. A replaced observable is then watched instead
                    // of the old one.
                    updateRegistration(0, viewModelCheckBoxIsChecked);


                    if (viewModelCheckBoxIsChecked != null) {
                        // read viewModel.checkBoxIsChecked.get()
                        viewModelCheckBoxIsChecked0 = viewModelCheckBoxIsChecked.get();
                    }
            }
            // 0x1a combines the showing bit (0x2) with the model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentlyShowingDialog
                        viewModelCurrentlyShowingDialog = viewModel.getCurrentlyShowingDialog();
                    }
                    updateRegistration(1, viewModelCurrentlyShowingDialog);


                    if (viewModelCurrentlyShowingDialog != null) {
                        // read viewModel.currentlyShowingDialog.get()
                        viewModelCurrentlyShowingDialog0 = viewModelCurrentlyShowingDialog.get();
                    }
            }
            // 0x1c combines the current-dialog bit (0x4) with the model and invalidate bits. Every
            // Dialog-derived value is computed in this block.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentDialog
                        viewModelCurrentDialog = viewModel.getCurrentDialog();
                    }
                    updateRegistration(2, viewModelCurrentDialog);


                    if (viewModelCurrentDialog != null) {
                        // read viewModel.currentDialog.get()
                        viewModelCurrentDialog0 = viewModelCurrentDialog.get();
                    }


                    // Every property is read once here. The same values then feed both the
                    // windowed and the fullscreen views.
                    if (viewModelCurrentDialog0 != null) {
                        // read viewModel.currentDialog.get().checkboxTextResourceId
                        viewModelCurrentDialogCheckboxTextResourceId = viewModelCurrentDialog0.getCheckboxTextResourceId();
                        // read viewModel.currentDialog.get().message
                        viewModelCurrentDialogMessage = viewModelCurrentDialog0.getMessage();
                        // read viewModel.currentDialog.get().fullscreenHeadTitleId
                        viewModelCurrentDialogFullscreenHeadTitleId = viewModelCurrentDialog0.getFullscreenHeadTitleId();
                        // read viewModel.currentDialog.get().negativeButtonTextResourceId
                        viewModelCurrentDialogNegativeButtonTextResourceId = viewModelCurrentDialog0.getNegativeButtonTextResourceId();
                        // read viewModel.currentDialog.get().messageResourceId
                        viewModelCurrentDialogMessageResourceId = viewModelCurrentDialog0.getMessageResourceId();
                        // read viewModel.currentDialog.get().isFullscreen()
                        viewModelCurrentDialogIsFullscreen = viewModelCurrentDialog0.isFullscreen();
                        // read viewModel.currentDialog.get().positiveButtonTextResourceId
                        viewModelCurrentDialogPositiveButtonTextResourceId = viewModelCurrentDialog0.getPositiveButtonTextResourceId();
                        // read viewModel.currentDialog.get().iconResourceId
                        viewModelCurrentDialogIconResourceId = viewModelCurrentDialog0.getIconResourceId();
                        // read viewModel.currentDialog.get().titleResourceId
                        viewModelCurrentDialogTitleResourceId = viewModelCurrentDialog0.getTitleResourceId();
                        // read viewModel.currentDialog.get().neutralButtonTextResourceId
                        viewModelCurrentDialogNeutralButtonTextResourceId = viewModelCurrentDialog0.getNeutralButtonTextResourceId();
                        // read viewModel.currentDialog.get().title
                        viewModelCurrentDialogTitle = viewModelCurrentDialog0.getTitle();
                    }

                            // The checkbox and the three buttons are shown only for a positive
                            // resource id, while the icon and the title use any non-zero id. For
                            // example, an icon id of 0 gives false. A null Dialog keeps every flag
                            // false and isFullscreen false, so its negation makes the windowed
                            // container visible.
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().checkboxTextResourceId > 0
                                viewModelCurrentDialogShowCheckbox = (viewModelCurrentDialogCheckboxTextResourceId) > (0);
                            }
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().negativeButtonTextResourceId > 0
                                viewModelCurrentDialogShowNegativeButton = (viewModelCurrentDialogNegativeButtonTextResourceId) > (0);
                            }
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().positiveButtonTextResourceId > 0
                                viewModelCurrentDialogShowPositiveButton = (viewModelCurrentDialogPositiveButtonTextResourceId) > (0);
                            }
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().iconResourceId != 0
                                viewModelCurrentDialogShowMessageIcon = (viewModelCurrentDialogIconResourceId) != (0);
                            }
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().titleResourceId != 0
                                ViewModelCurrentDialogShowTitle = (viewModelCurrentDialogTitleResourceId) != (0);
                            }
                            if (viewModelCurrentDialog0 != null) {
                                // read viewModel.currentDialog.get().neutralButtonTextResourceId > 0
                                viewModelCurrentDialogShowNeutralButton = (viewModelCurrentDialogNeutralButtonTextResourceId) > (0);
                            }

                            // read !viewModel.currentDialog.get().isFullscreen()
                            notViewModelCurrentDialogIsFullscreen = !(viewModelCurrentDialogIsFullscreen);
            }

            // Records which side of the title condition applies: 0x40 when a title resource id
            // exists, 0x20 when the title string must be checked instead.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (ViewModelCurrentDialogShowTitle) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
            }
        }

        // Evaluated only on the 0x20 branch. TextUtils.isEmpty returns true for both null and "",
        // so either one counts as no title.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !TextUtils.isEmpty(viewModel.currentDialog.get().title)
            tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle0 = !(android.text.TextUtils.isEmpty(viewModelCurrentDialogTitle));
        }
        // The dialog title is visible when titleResourceId is non-zero or the title string is
        // non-empty. For example, id 0 with title "Hi" gives true, and id 0 with a null title
        // gives false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read ViewModelCurrentDialogShowTitle ? true : !TextUtils.isEmpty(viewModel.currentDialog.get().title)
            tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle = (ViewModelCurrentDialogShowTitle) ? (true) : (tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle0);
        }
        // The single checked value goes to both the windowed and the fullscreen checkbox, so the
        // two never disagree.
        if ((0x19L & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertDialogCheckboxCheckbox, viewModelCheckBoxIsChecked0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertFullscreenCheckboxCheckbox, viewModelCheckBoxIsChecked0);
        }
        // Listeners are attached only on a full invalidation (0x10), which invalidateAll raises
        // from the constructor. A model change alone does not re-run this block.
        if ((dirtyFlags & 0x10L) != 0) {

            this.applicationAlertDialogCheckboxLayout.setOnClickListener(mCallback39);
            this.applicationAlertDialogNegativeButton.setOnClickListener(mCallback41);
            this.applicationAlertDialogNeutralButton.setOnClickListener(mCallback42);
            this.applicationAlertDialogPositiveButton.setOnClickListener(mCallback40);
            this.applicationAlertFullscreenCheckboxLayout.setOnClickListener(mCallback46);
            this.applicationAlertFullscreenNegativeButton.setOnClickListener(mCallback44);
            this.applicationAlertFullscreenNeutralButton.setOnClickListener(mCallback45);
            this.applicationAlertFullscreenPositiveButton.setOnClickListener(mCallback43);
            this.mboundView1.setOnClickListener(mCallback38);
        }
        // Message and title are given both the string and the resource id. The fullscreen head
        // title uses the separate fullscreenHeadTitleId.
        if ((0x1cL & dirtyFlags) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogCheckboxLayout, viewModelCurrentDialogShowCheckbox);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogCheckboxText, viewModelCurrentDialogCheckboxTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogMessage, viewModelCurrentDialogMessage, viewModelCurrentDialogMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogMessageIcon, viewModelCurrentDialogShowMessageIcon);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.applicationAlertDialogMessageIcon, viewModelCurrentDialogIconResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNegativeButton, viewModelCurrentDialogNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNegativeButton, viewModelCurrentDialogShowNegativeButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogNeutralButton, viewModelCurrentDialogNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogNeutralButton, viewModelCurrentDialogShowNeutralButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertDialogPositiveButton, viewModelCurrentDialogPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogPositiveButton, viewModelCurrentDialogShowPositiveButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogTitle, tmpViewModelCurrentDialogTitleTextUtilsIsEmptyViewModelCurrentDialogTitle);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.applicationAlertDialogTitle, viewModelCurrentDialogTitle, viewModelCurrentDialogTitleResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenCheckboxLayout, viewModelCurrentDialogShowCheckbox);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenCheckboxText, viewModelCurrentDialogCheckboxTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenNegativeButton, viewModelCurrentDialogNegativeButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenNegativeButton, viewModelCurrentDialogShowNegativeButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenNeutralButton, viewModelCurrentDialogNeutralButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenNeutralButton, viewModelCurrentDialogShowNeutralButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.applicationAlertFullscreenPositiveButton, viewModelCurrentDialogPositiveButtonTextResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertFullscreenPositiveButton, viewModelCurrentDialogShowPositiveButton);
            // The fullscreen panel receives isFullscreen and mboundView1 receives its negation, so
            // exactly one of the two containers is passed true.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityDialogFullscreen, viewModelCurrentDialogIsFullscreen);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.mainActivityFullscreenMessageCopytext, viewModelCurrentDialogMessage, viewModelCurrentDialogMessageResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.mainActivityFullscreenMessageHeadline, viewModelCurrentDialogTitle, viewModelCurrentDialogTitleResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.mainActivityFullscreenMessageIcon, viewModelCurrentDialogIconResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.mainActivityFullscreenMessageTitle, viewModelCurrentDialogFullscreenHeadTitleId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, notViewModelCurrentDialogIsFullscreen);
        }
        // The outer window's visibility follows currentlyShowingDialog alone, independent of the
        // Dialog's content, so it is refreshed only on bits 0x2, 0x8 or 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityDialogWindow, viewModelCurrentlyShowingDialog0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel viewModel = mViewModel;


        // Ids map as follows: 1 is the windowed container (dismiss), 2 and 9 are the two checkbox
        // rows, 3 and 6 are positive, 4 and 7 are negative, and 5 and 8 are neutral, windowed
        // first. Each case checks for a null model, so a click made before a model is set does
        // nothing.
        switch(sourceId) {
            // The windowed checkbox row toggles through the same onCheckboxClicked as the
            // fullscreen row (id 9). The CheckBox views themselves get no listener here.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckboxClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNeutralClicked();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNegativeClicked();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNeutralClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveClicked();
                }
                break;
            }
            // Only the windowed container dismisses on click; the fullscreen panel has no such
            // listener.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismissCurrentDialog();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckboxClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNegativeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkBoxIsChecked
        flag 1 (0x2L): viewModel.currentlyShowingDialog
        flag 2 (0x4L): viewModel.currentDialog
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModelCurrentDialogShowTitle ? true : !TextUtils.isEmpty(viewModel.currentDialog.get().title) == FALSE
        flag 6 (0x40L): ViewModelCurrentDialogShowTitle ? true : !TextUtils.isEmpty(viewModel.currentDialog.get().title) == TRUE
    flag mapping end*/
}

/*
 * Connects a photo-capture screen's views to a PhotoHelpAcquirePictureViewModel. Seven
 * ObservableBoolean fields of the view model decide which panels are visible and whether the two
 * capture buttons are enabled, and seven click listeners pass taps on to view-model methods.
 * Changes arrive through setViewModel, invalidateAll or onFieldChange. Each of these ORs a bit
 * into mDirtyFlags under the object's lock and leads to a rebind. executeBindings then takes the
 * flags, re-reads only the observables whose bits are set, re-registers change listeners on them
 * and pushes visibility, enabled state and listeners to the views, with bits 0x200 to 0x1000 set
 * only on its local copy to steer conditional reads.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class PhotoHelpAcquirePictureFragmentBindingImpl extends PhotoHelpAcquirePictureFragmentBinding  {

    /**
     * Null because the layout has no included sub-layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots 19 to 25 in the
     * bindings array. Slots 0 to 18 come from the layout's tagged views, which together make the
     * 26 slots requested in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_help_acquire_picture_fragment_uploading_text, 19);
        sViewsWithIds.put(R.id.message_icon, 20);
        sViewsWithIds.put(R.id.headline1, 21);
        sViewsWithIds.put(R.id.copytext1, 22);
        sViewsWithIds.put(R.id.error_icon, 23);
        sViewsWithIds.put(R.id.error_headline1, 24);
        sViewsWithIds.put(R.id.error_copytext1, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Main content container, shown only when mainScreenVisible is true, that is when neither the
     * no-permission nor the failed-upload screen applies.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown while an upload is running, together with the rotating progress indicator.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shown while ShowEndOfStoryDisclaimer is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * No-permission panel, visible exactly while ShowNoPermissionScreen is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Failed-upload panel, visible exactly while ShowFailedUploadScreen is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * Visible while no picture is ready; hidden once PictureIsReady turns true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Take-picture control: it gets the take-picture listener and follows ButtonsEnabled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Album control: it shares the album listener with clickButton1's neighbour clickButton3 and
     * follows ButtonsEnabled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shown once a picture is ready, alongside the image preview.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl2 mAlbumClickListener;
    /**
     * The listener fields are created lazily on the first bind with a non-null view model. Later
     * binds reuse them and only re-point them with setValue, so the views keep the same listener
     * objects across view-model swaps.
     */
    @Nullable
    private OnClickListenerImpl3 mRedoButtonClickListener;
    @Nullable
    private OnClickListenerImpl6 mRestartClickListener;
    @Nullable
    private OnClickListenerImpl1 mRetryUploadClickListener;
    @Nullable
    private OnClickListenerImpl4 mSettingsClickListener;
    @Nullable
    private OnClickListenerImpl5 mShareButtonClickListener;
    @Nullable
    private OnClickListenerImpl mTakePictureClickListener;

    // General
    private long mDirtyFlags = -1;

    /**
     * Collects the 26 views of the inflated layout into an array by tag and by sViewsWithIds, then
     * hands that array to the private constructor.
     */
    public PhotoHelpAcquirePictureFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PhotoHelpAcquirePictureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to track. These are the
        // localFieldIds 0 to 6 used in onFieldChange and updateRegistration. The array indexes
        // select each view for the base class's named fields.
        super(bindingComponent, root, 7
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[22]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[17]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[18]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[25]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (de.meldalio.android.customercenter.view.CameraView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[19]
            );
        // Clears the layout tags that mapBindings used to find these views, so the views are left
        // with no binding tag of their own.
        this.clickButton1.setTag(null);
        this.clickButton3.setTag(null);
        this.contentAreaProgressIndicatorImage.setTag(null);
        this.errorClickButton1.setTag(null);
        this.errorClickButton3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.photoHelpAcquirePictureFragmentCameraview.setTag(null);
        this.photoHelpAcquirePictureFragmentImagePreview.setTag(null);
        this.photoHelpAcquirePictureFragmentRedoButton.setTag(null);
        this.photoHelpAcquirePictureFragmentShareButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces one full bind before any view model is set. With no view model, every panel ends
        // up hidden and every listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit. Every mask that executeBindings tests directly
                // on incoming flags contains it. 0x400 and 0x1000 are the only exceptions, and
                // they are set from inside blocks that 0x100 triggers. This assignment also drops
                // any bits set before it.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings; it does not bind synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id this binding uses for its viewModel variable, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel ViewModel) {
        // 0x80 is part of every observable's mask, so a new view model makes the next bind re-read
        // all seven observables and move every registration onto the new model's fields. A null
        // model leaves them all null and every derived flag false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 23 changed before the rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings: 0 failed
        // upload, 1 uploading, 2 buttons enabled, 3 no permission, 4 disclaimer, 5 permission
        // given, 6 picture ready. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFailedUploadScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowNoPermissionScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowEndOfStoryDisclaimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPermissionGiven((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPictureIsReady((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFailedUploadScreen(androidx.databinding.ObservableBoolean ViewModelShowFailedUploadScreen, int fieldId) {
        // An ObservableBoolean reports set() with field id 0. Only that case marks bit 0x1; other
        // ids return false and trigger no rebind. The same pattern holds in the six methods below,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs the uploading block and the progress-indicator setters.
     */
    private boolean onChangeViewModelIsUploading(androidx.databinding.ObservableBoolean ViewModelIsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only affects the enabled state of the two capture controls.
     */
    private boolean onChangeViewModelButtonsEnabled(androidx.databinding.ObservableBoolean ViewModelButtonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under mask 0x189, which recomputes mainScreenVisible, and under 0x188 for the
     * no-permission panel.
     */
    private boolean onChangeViewModelShowNoPermissionScreen(androidx.databinding.ObservableBoolean ViewModelShowNoPermissionScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only affects the disclaimer container.
     */
    private boolean onChangeViewModelShowEndOfStoryDisclaimer(androidx.databinding.ObservableBoolean ViewModelShowEndOfStoryDisclaimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls under mask 0x1e0, so a permission change also re-reads PictureIsReady, which
     * cameraViewVisible needs as well.
     */
    private boolean onChangeViewModelPermissionGiven(androidx.databinding.ObservableBoolean ViewModelPermissionGiven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls under 0x1e0 and 0x1c0, covering camera, preview and the two picture-state
     * containers.
     */
    private boolean onChangeViewModelPictureIsReady(androidx.databinding.ObservableBoolean ViewModelPictureIsReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step. A change that arrives while the
        // views are being updated then sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or false, so a null view model or a null observable leaves its
        // views hidden, disabled or with no listener.
        androidx.databinding.ObservableBoolean viewModelShowFailedUploadScreen = null;
        androidx.databinding.ObservableBoolean viewModelIsUploading = null;
        androidx.databinding.ObservableBoolean viewModelButtonsEnabled = null;
        androidx.databinding.ObservableBoolean viewModelShowNoPermissionScreen = null;
        androidx.databinding.ObservableBoolean viewModelShowEndOfStoryDisclaimer = null;
        androidx.databinding.ObservableBoolean viewModelPictureIsReady = null;
        androidx.databinding.ObservableBoolean viewModelPermissionGiven = null;
        boolean viewModelShowFailedUploadScreenGet = false;
        boolean viewModelIsUploadingGet = false;
        boolean viewModelButtonsEnabledGet = false;
        boolean viewModelShowNoPermissionScreenGet = false;
        boolean notViewModelShowNoPermissionScreen = false;
        boolean notViewModelShowFailedUploadScreen = false;
        boolean viewModelShowEndOfStoryDisclaimerGet = false;
        boolean viewModelPictureIsReadyGet = false;
        boolean notViewModelPictureIsReady = false;
        boolean viewModelPermissionGivenGet = false;
        boolean cameraViewVisible = false;
        boolean mainScreenVisible = false;
        de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelTakePictureClicked = null;
        OnClickListenerImpl1 viewModelRetryUploadClicked = null;
        OnClickListenerImpl2 viewModelAlbumClicked = null;
        OnClickListenerImpl3 viewModelRedoButtonClicked = null;
        OnClickListenerImpl4 viewModelSettingsClicked = null;
        OnClickListenerImpl5 viewModelShareButtonClicked = null;
        OnClickListenerImpl6 viewModelRestartClicked = null;

        // 0x1ff covers bits 0 to 8. With none of them set, only the unset branch bits remain, and
        // those are zero too, so nothing below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x181 combines the failed-upload bit with the view-model and invalidate-all
                // bits. The same pattern, one field bit plus 0x180, is used for each observable
                // block below.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ShowFailedUploadScreen
                            viewModelShowFailedUploadScreen = viewModel.ShowFailedUploadScreen;
                        }
                        // Moves slot 0's change listener to the current observable, or removes it
                        // when the observable is null, so later set() calls reach onFieldChange.
                        updateRegistration(0, viewModelShowFailedUploadScreen);


                        if (viewModelShowFailedUploadScreen != null) {
                            // read viewModel.ShowFailedUploadScreen.get()
                            viewModelShowFailedUploadScreenGet = viewModelShowFailedUploadScreen.get();
                        }
                }
                // 0x182 is the uploading bit plus 0x180.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.IsUploading
                            viewModelIsUploading = viewModel.IsUploading;
                        }
                        updateRegistration(1, viewModelIsUploading);


                        if (viewModelIsUploading != null) {
                            // read viewModel.IsUploading.get()
                            viewModelIsUploadingGet = viewModelIsUploading.get();
                        }
                }
                // 0x184 is the buttons-enabled bit plus 0x180.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ButtonsEnabled
                            viewModelButtonsEnabled = viewModel.ButtonsEnabled;
                        }
                        updateRegistration(2, viewModelButtonsEnabled);


                        if (viewModelButtonsEnabled != null) {
                            // read viewModel.ButtonsEnabled.get()
                            viewModelButtonsEnabledGet = viewModelButtonsEnabled.get();
                        }
                }
                // Listeners depend only on the view-model reference. They are rebuilt only under
                // 0x80 or 0x100, not on observable changes.
                if ((dirtyFlags & 0x180L) != 0) {

                        // With a null view model the listener locals stay null, and the
                        // setOnClickListener calls later clear every click handler.
                        if (viewModel != null) {
                            // read viewModel::onTakePictureClicked
                            viewModelTakePictureClicked = (((mTakePictureClickListener == null) ? (mTakePictureClickListener = new OnClickListenerImpl()) : mTakePictureClickListener).setValue(viewModel));
                            // read viewModel::onRetryUploadClicked
                            viewModelRetryUploadClicked = (((mRetryUploadClickListener == null) ? (mRetryUploadClickListener = new OnClickListenerImpl1()) : mRetryUploadClickListener).setValue(viewModel));
                            // read viewModel::onAlbumClicked
                            viewModelAlbumClicked = (((mAlbumClickListener == null) ? (mAlbumClickListener = new OnClickListenerImpl2()) : mAlbumClickListener).setValue(viewModel));
                            // read viewModel::onRedoButtonClick
                            viewModelRedoButtonClicked = (((mRedoButtonClickListener == null) ? (mRedoButtonClickListener = new OnClickListenerImpl3()) : mRedoButtonClickListener).setValue(viewModel));
                            // read viewModel::onSettingsClicked
                            viewModelSettingsClicked = (((mSettingsClickListener == null) ? (mSettingsClickListener = new OnClickListenerImpl4()) : mSettingsClickListener).setValue(viewModel));
                            // read viewModel::onShareButtonClick
                            viewModelShareButtonClicked = (((mShareButtonClickListener == null) ? (mShareButtonClickListener = new OnClickListenerImpl5()) : mShareButtonClickListener).setValue(viewModel));
                            // read viewModel::onRestartClicked
                            viewModelRestartClicked = (((mRestartClickListener == null) ? (mRestartClickListener = new OnClickListenerImpl6()) : mRestartClickListener).setValue(viewModel));
                        }
                }
                // 0x189 also contains the failed-upload bit 0x1, because mainScreenVisible depends
                // on both screens, so a change in either one re-runs this block.
                if ((dirtyFlags & 0x189L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ShowNoPermissionScreen
                            viewModelShowNoPermissionScreen = viewModel.ShowNoPermissionScreen;
                        }
                        updateRegistration(3, viewModelShowNoPermissionScreen);


                        if (viewModelShowNoPermissionScreen != null) {
                            // read viewModel.ShowNoPermissionScreen.get()
                            viewModelShowNoPermissionScreenGet = viewModelShowNoPermissionScreen.get();
                        }
                    // read viewModel.ShowNoPermissionScreen.get() ? false : true
                    notViewModelShowNoPermissionScreen = (viewModelShowNoPermissionScreenGet) ? false : true;
                        // Picks which branch of mainScreenVisible must be evaluated. When the
                        // no-permission screen is off, 0x1000 asks for a read of
                        // ShowFailedUploadScreen. Otherwise 0x800 is set, no code tests it, and
                        // the && yields false. Example: ShowNoPermissionScreen true gives not
                        // false, bit 0x800, and mainScreenVisible false.
                        if((dirtyFlags & 0x189L) != 0) {
                            if(notViewModelShowNoPermissionScreen) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                // 0x190 is the disclaimer bit plus 0x180.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ShowEndOfStoryDisclaimer
                            viewModelShowEndOfStoryDisclaimer = viewModel.ShowEndOfStoryDisclaimer;
                        }
                        updateRegistration(4, viewModelShowEndOfStoryDisclaimer);


                        if (viewModelShowEndOfStoryDisclaimer != null) {
                            // read viewModel.ShowEndOfStoryDisclaimer.get()
                            viewModelShowEndOfStoryDisclaimerGet = viewModelShowEndOfStoryDisclaimer.get();
                        }
                }
                // 0x1e0 includes the permission bit 0x20, so a permission change re-reads the
                // picture state that cameraViewVisible combines with it.
                if ((dirtyFlags & 0x1e0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.PictureIsReady
                            viewModelPictureIsReady = viewModel.PictureIsReady;
                        }
                        updateRegistration(6, viewModelPictureIsReady);


                        if (viewModelPictureIsReady != null) {
                            // read viewModel.PictureIsReady.get()
                            viewModelPictureIsReadyGet = viewModelPictureIsReady.get();
                        }
                    // read viewModel.PictureIsReady.get() ? false : true
                    notViewModelPictureIsReady = (viewModelPictureIsReadyGet) ? false : true;
                        // When no picture is ready, 0x400 asks for PermissionGiven to be read.
                        // When one is ready, 0x200 is set, nothing reads permission, and
                        // cameraViewVisible stays false.
                        if((dirtyFlags & 0x1e0L) != 0) {
                            if(notViewModelPictureIsReady) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
        }

        // Reached only when the no-permission screen is off. It re-reads the failed-upload state,
        // which may already have been read above, and negates it for mainScreenVisible.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ShowFailedUploadScreen
                    viewModelShowFailedUploadScreen = viewModel.ShowFailedUploadScreen;
                }
                // Repeating this registration with the same observable is harmless; the slot keeps
                // pointing at it.
                updateRegistration(0, viewModelShowFailedUploadScreen);


                if (viewModelShowFailedUploadScreen != null) {
                    // read viewModel.ShowFailedUploadScreen.get()
                    viewModelShowFailedUploadScreenGet = viewModelShowFailedUploadScreen.get();
                }
            // read viewModel.ShowFailedUploadScreen.get() ? false : true
            notViewModelShowFailedUploadScreen = (viewModelShowFailedUploadScreenGet) ? false : true;
        }
        // Runs only when the picture is not ready, since only then does permission decide camera
        // visibility.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.PermissionGiven
                    viewModelPermissionGiven = viewModel.PermissionGiven;
                }
                // Slot 5 is registered only on this path, so a PermissionGiven change is observed
                // while no picture is ready.
                updateRegistration(5, viewModelPermissionGiven);


                if (viewModelPermissionGiven != null) {
                    // read viewModel.PermissionGiven.get()
                    viewModelPermissionGivenGet = viewModelPermissionGiven.get();
                }
        }

        // Example: picture not ready (not true) and permission given true gives cameraViewVisible
        // true. A ready picture or a missing permission gives false.
        if ((dirtyFlags & 0x1e0L) != 0) {
                // read viewModel.PictureIsReady.get() ? false : true && viewModel.PermissionGiven.get()
            cameraViewVisible = (notViewModelPictureIsReady) && (viewModelPermissionGivenGet);
        }

        // Example: both screen flags false makes both negations true, so the main screen shows.
        // Either flag true hides it.
        if ((dirtyFlags & 0x189L) != 0) {
                // read viewModel.ShowNoPermissionScreen.get() ? false : true && viewModel.ShowFailedUploadScreen.get() ? false : true
            mainScreenVisible = (notViewModelShowNoPermissionScreen) && (notViewModelShowFailedUploadScreen);
        }
        // The same album listener goes to clickButton3 and to mboundView6, so both call
        // onAlbumClicked.
        if ((dirtyFlags & 0x180L) != 0) {

            this.clickButton1.setOnClickListener(viewModelSettingsClicked);
            this.clickButton3.setOnClickListener(viewModelAlbumClicked);
            this.errorClickButton1.setOnClickListener(viewModelRetryUploadClicked);
            this.errorClickButton3.setOnClickListener(viewModelRestartClicked);
            this.mboundView5.setOnClickListener(viewModelTakePictureClicked);
            this.mboundView6.setOnClickListener(viewModelAlbumClicked);
            this.photoHelpAcquirePictureFragmentRedoButton.setOnClickListener(viewModelRedoButtonClicked);
            this.photoHelpAcquirePictureFragmentShareButton.setOnClickListener(viewModelShareButtonClicked);
        }
        // While uploading, the progress image is shown and rotating and mboundView10 is shown.
        // Both turn off when the upload ends.
        if ((dirtyFlags & 0x182L) != 0) {

            CustomizedSetters.setIsVisibleAndRotating(this.contentAreaProgressIndicatorImage, viewModelIsUploadingGet);
            CustomizedSetters.setIsVisible(this.mboundView10, viewModelIsUploadingGet);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            // mainScreenVisible is recomputed under 0x189 only, so it always has a fresh value
            // here.
            CustomizedSetters.setIsVisible(this.mboundView1, mainScreenVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView12, viewModelShowEndOfStoryDisclaimerGet);
        }
        // 0x188 leaves out 0x1, because this panel reflects ShowNoPermissionScreen alone.
        if ((dirtyFlags & 0x188L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView13, viewModelShowNoPermissionScreenGet);
        }
        // The failed-upload panel shows the raw flag, even while the no-permission screen also
        // applies.
        if ((dirtyFlags & 0x181L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView16, viewModelShowFailedUploadScreenGet);
        }
        // 0x1c0 leaves out the permission bit, because these three views depend only on
        // PictureIsReady. mboundView4 shows before a picture exists, while mboundView7 and the
        // preview show after.
        if ((dirtyFlags & 0x1c0L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView4, notViewModelPictureIsReady);
            CustomizedSetters.setIsVisible(this.mboundView7, viewModelPictureIsReadyGet);
            CustomizedSetters.setIsVisible(this.photoHelpAcquirePictureFragmentImagePreview, viewModelPictureIsReadyGet);
        }
        // Both capture controls are enabled or disabled together from the single ButtonsEnabled
        // value.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView5.setEnabled(viewModelButtonsEnabledGet);
            this.mboundView6.setEnabled(viewModelButtonsEnabledGet);
        }
        // The camera view shows only while no picture is ready and permission is given.
        if ((dirtyFlags & 0x1e0L) != 0) {

            CustomizedSetters.setIsVisible(this.photoHelpAcquirePictureFragmentCameraview, cameraViewVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * View model the listener forwards to. It is replaced on each rebind by setValue.
         */
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener removes the handler instead of
         * attaching one that would call a null model.
         */
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The listener is only attached after setValue returned this, so value was non-null at
            // bind time.
            this.value.onAlbumClicked(view); 
        }
    }
    /**
     * Forwards redo-button taps to onRedoButtonClick and follows the same null rule in setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl3 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRedoButtonClick(view); 
        }
    }
    /**
     * Forwards restart taps from errorClickButton3 to onRestartClicked.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl6 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRestartClicked(view); 
        }
    }
    /**
     * Forwards retry taps from errorClickButton1 to onRetryUploadClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRetryUploadClicked(view); 
        }
    }
    /**
     * Forwards taps on clickButton1 to onSettingsClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl4 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSettingsClicked(view); 
        }
    }
    /**
     * Forwards share-button taps to onShareButtonClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl5 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareButtonClick(view); 
        }
    }
    /**
     * Forwards taps on mboundView5 to onTakePictureClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTakePictureClicked(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ShowFailedUploadScreen
        flag 1 (0x2L): viewModel.IsUploading
        flag 2 (0x4L): viewModel.ButtonsEnabled
        flag 3 (0x8L): viewModel.ShowNoPermissionScreen
        flag 4 (0x10L): viewModel.ShowEndOfStoryDisclaimer
        flag 5 (0x20L): viewModel.PermissionGiven
        flag 6 (0x40L): viewModel.PictureIsReady
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.PictureIsReady.get() ? false : true is false
        flag 10 (0x400L): viewModel.PictureIsReady.get() ? false : true is true
        flag 11 (0x800L): viewModel.ShowNoPermissionScreen.get() ? false : true is false
        flag 12 (0x1000L): viewModel.ShowNoPermissionScreen.get() ? false : true is true
    flag mapping end*/
}

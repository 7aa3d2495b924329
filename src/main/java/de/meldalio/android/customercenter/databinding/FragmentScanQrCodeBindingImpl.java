/*
 * Connects the QR-scan screen's views to a ScanQRCodeViewModel. Four observable fields of the view
 * model drive the camera view's capture loop and flash state, and the flash button's image and
 * visibility. Three click listeners forward back, close and flash taps to the view model. Field
 * changes come in through onFieldChange, which only sets bits in mDirtyFlags, while setViewModel
 * and invalidateAll set their own bits and request a rebind. executeBindings then takes and clears
 * those bits under the lock and touches only the views whose mask matches.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class FragmentScanQrCodeBindingImpl extends FragmentScanQrCodeBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with source ids 2 (close), 3 (flash) and 1 (back);
     * _internalCallbackOnClick switches on these ids, so an id given here and its case there must
     * stay in step.
     */
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    // bits 0-3: observed viewModel fields, bit 4: viewModel, bit 5: initial bind of the click listeners
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The toolbar and title carry ids but no expressions; mapping them to slots 5 and 6 puts
        // them into the bindings array that the super constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_qr_code_toolbar, 5);
        sViewsWithIds.put(R.id.scan_qr_head_menu_title, 6);
    }

    public FragmentScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: slots 0 to 4 for the tagged views and 5 to 6
        // for the two views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases of onFieldChange and
        // the registration ids 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
                , (de.meldalio.android.customercenter.ui.views.camera.ScanQRCodeCameraView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
        );
        // Clears the tags mapBindings used to locate these views.
        this.cameraView.setTag(null);
        this.container.setTag(null);
        this.fragmentScanQrCodeHeadMenuButtonBack.setTag(null);
        this.fragmentScanQrCodeHeadMenuButtonClose.setTag(null);
        this.scanFlash.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback37 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback35 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass; its single bit 0x20 matches every mask in executeBindings, so
        // every view is set and the click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the initial all-ones value, or any pending bits, is
            // replaced by 0x20 alone, which is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel also passes to notifyPropertyChanged; any other id
        // leaves state untouched and returns false, so the caller can tell the variable is not
        // this layout's.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so a new view model, or null, makes the
            // next pass re-read and re-register all four observables; with null, each view gets
            // the default false, 0 or null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 camera loop,
        // 1 showFlashLight, 2 flashLightImage, 3 flashLightOn; returning true reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraCaptureLoop((androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.views.camera.CameraCaptureLoop>) object, fieldId);
            case 1 :
                return onChangeViewModelShowFlashLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFlashLightImage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFlashLightOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCameraCaptureLoop(androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.views.camera.CameraCaptureLoop> ViewModelCameraCaptureLoop, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x1; any other id returns false and
        // changes nothing, and the three handlers below follow the same rule for bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFlashLight(androidx.databinding.ObservableBoolean ViewModelShowFlashLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlashLightImage(androidx.databinding.ObservableInt ViewModelFlashLightImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlashLightOn(androidx.databinding.ObservableBoolean ViewModelFlashLightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a field change arriving during
        // this pass sets fresh bits for a later pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or the observable in
        // question is null.
        boolean viewModelShowFlashLightGet = false;
        int viewModelFlashLightImageGet = 0;
        boolean viewModelFlashLightOnGet = false;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.views.camera.CameraCaptureLoop> viewModelCameraCaptureLoop = null;
        de.meldalio.android.customercenter.ui.views.camera.CameraCaptureLoop viewModelCameraCaptureLoopGet = null;
        androidx.databinding.ObservableBoolean viewModelShowFlashLight = null;
        androidx.databinding.ObservableInt viewModelFlashLightImage = null;
        androidx.databinding.ObservableBoolean viewModelFlashLightOn = null;

        // 0x3f covers bits 0 to 5, so this block is skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the camera-loop bit plus the viewModel and initial-bind bits; example:
            // flashLightOn alone changing sets 0x8, which fails this test and passes only 0x38, so
            // just setFlashLightOn runs below.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cameraCaptureLoop
                        viewModelCameraCaptureLoop = viewModel.cameraCaptureLoop;
                    }
                    // Points slot 0 at the current observable, so its later changes come back
                    // through onFieldChange with localFieldId 0; this runs even when the
                    // observable is null, and slots 1 to 3 below work the same way.
                    updateRegistration(0, viewModelCameraCaptureLoop);


                    if (viewModelCameraCaptureLoop != null) {
                        // read viewModel.cameraCaptureLoop.get()
                        viewModelCameraCaptureLoopGet = viewModelCameraCaptureLoop.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showFlashLight
                        viewModelShowFlashLight = viewModel.showFlashLight;
                    }
                    updateRegistration(1, viewModelShowFlashLight);


                    if (viewModelShowFlashLight != null) {
                        // read viewModel.showFlashLight.get()
                        viewModelShowFlashLightGet = viewModelShowFlashLight.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashLightImage
                        viewModelFlashLightImage = viewModel.flashLightImage;
                    }
                    updateRegistration(2, viewModelFlashLightImage);


                    if (viewModelFlashLightImage != null) {
                        // read viewModel.flashLightImage.get()
                        viewModelFlashLightImageGet = viewModelFlashLightImage.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashLightOn
                        viewModelFlashLightOn = viewModel.flashLightOn;
                    }
                    updateRegistration(3, viewModelFlashLightOn);


                    if (viewModelFlashLightOn != null) {
                        // read viewModel.flashLightOn.get()
                        viewModelFlashLightOnGet = viewModelFlashLightOn.get();
                    }
            }
        }
        // The setters use the same masks as the reads above, so a view is only touched when the
        // value it shows was read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            this.cameraView.setCameraCaptureLoop(viewModelCameraCaptureLoopGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.cameraView.setFlashLightOn(viewModelFlashLightOnGet);
        }
        // Only the initial-bind bit attaches the listeners; they read mViewModel when tapped, so a
        // later view-model swap needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.fragmentScanQrCodeHeadMenuButtonBack.setOnClickListener(mCallback35);
            this.fragmentScanQrCodeHeadMenuButtonClose.setOnClickListener(mCallback36);
            this.scanFlash.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The image comes in as a plain int, 0 when there is no view model or observable.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.scanFlash, viewModelFlashLightImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.scanFlash, viewModelShowFlashLightGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: 1 back, 2 close, 3 flash; in
        // each case mViewModel is read at tap time and the tap is dropped when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFlashLightClicked();
                }
                break;
            }
        }
    }
}

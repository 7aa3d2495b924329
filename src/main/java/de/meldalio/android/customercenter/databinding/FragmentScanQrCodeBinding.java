/*
 * Abstract binding for the QR code scan screen, holding the camera view, the toolbar with back,
 * close and flash buttons, the title, and the ScanQRCodeViewModel bound to the layout. The static
 * inflate and bind methods create a binding for fragment_scan_qr_code through ViewDataBinding and
 * return it as this type, while a subclass implements setViewModel. The overloads without a
 * component use DataBindingUtil's default component, and those taking one are deprecated.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.ui.views.camera.ScanQRCodeCameraView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel;

public abstract class FragmentScanQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ScanQRCodeCameraView cameraView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatImageView fragmentScanQrCodeHeadMenuButtonBack;
    @NonNull
    public final AppCompatImageView fragmentScanQrCodeHeadMenuButtonClose;
    @NonNull
    public final AppCompatImageView scanFlash;
    @NonNull
    public final FrameLayout scanQrCodeToolbar;
    @NonNull
    public final TelekomTextView scanQrHeadMenuTitle;
    /**
     * Written by the subclass's setViewModel. getViewModel returns null until a view model is set.
     */
    @Bindable
    protected ScanQRCodeViewModel mViewModel;

    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding. The views are supplied by the
     * subclass after it maps the inflated hierarchy.
     */
    protected FragmentScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScanQRCodeCameraView cameraView, RelativeLayout container,
        AppCompatImageView fragmentScanQrCodeHeadMenuButtonBack,
        AppCompatImageView fragmentScanQrCodeHeadMenuButtonClose, AppCompatImageView scanFlash,
        FrameLayout scanQrCodeToolbar, TelekomTextView scanQrHeadMenuTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.fragmentScanQrCodeHeadMenuButtonBack = fragmentScanQrCodeHeadMenuButtonBack;
        this.fragmentScanQrCodeHeadMenuButtonClose = fragmentScanQrCodeHeadMenuButtonClose;
        this.scanFlash = scanFlash;
        this.scanQrCodeToolbar = scanQrCodeToolbar;
        this.scanQrHeadMenuTitle = scanQrHeadMenuTitle;
    }

    public abstract void setViewModel(@Nullable ScanQRCodeViewModel ViewModel);

    @Nullable
    public ScanQRCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_scan_qr_code under root. attachToRoot decides whether the inflated
        // view is added to root or only uses it for layout parameters.
        return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view is returned unattached.
        return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, null, false, component);
    }
    @NonNull
    public static FragmentScanQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an already inflated fragment_scan_qr_code layout.
        return (FragmentScanQrCodeBinding)bind(component, view, R.layout.fragment_scan_qr_code);
    }
}

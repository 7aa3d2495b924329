/*
 * Shows the QR code scanning page as a closable sub-screen with no title header, tab or tracking
 * id. The ScanQrCodeListener given to newInstance is passed to a new ScanQRCodeViewModel in
 * onCreateView, which is then wired into the base fragment and the binding and started, so decoded
 * data reaches the caller through that listener. Back and resume are left to the base class, and
 * this fragment does no teardown of its own.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentScanQrCodeBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.ScanQRCodeViewModel;

public class ScanQRCodeFragment extends MenuContentFragment {

    private ScanQRCodeViewModel viewModel;

    /**
     * Null unless newInstance set it; it is only read when the view model is created.
     */
    private ScanQrCodeListener scanQrCodeListener;

    public static ScanQRCodeFragment newInstance(ScanQrCodeListener listener) {
        ScanQRCodeFragment fragment = new ScanQRCodeFragment();
        fragment.scanQrCodeListener = listener;
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentScanQrCodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_code, container, false);
        // Each created view gets its own view model, all bound to the same listener.
        this.viewModel = new ScanQRCodeViewModel(scanQrCodeListener);
        setViewModel(this.viewModel);
        binding.setViewModel(this.viewModel);
        this.viewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

package de.meldalio.android.customercenter.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PhotoHelpLiveSessionFragmentBinding;
import de.meldalio.android.customercenter.event.PhotoHelpConfirmQuitEvent;
import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel;

/**
 * Shows the live photo help session after a picture has been chosen, backed by a view model that
 * is created with the view. The fragment listens on EventBus only while resumed. The picture
 * itself comes from PhotoHelpModel, where the acquisition screen stored it. Back and close presses
 * go to the view model once it exists, and a confirmed quit clears the back stack back to the More
 * tab.
 */
public class PhotoHelpLiveSessionFragment extends MenuContentFragment {

    public static PhotoHelpLiveSessionFragment newInstance() {
        return new PhotoHelpLiveSessionFragment();
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.foto-hilfe.foto-uebertragen";
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.photo_help_menu_item);
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoHelpLiveSessionFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.photo_help_live_session_fragment, container, false);
        PhotoHelpLiveSessionViewModel photoHelpLiveSessionViewModel = new PhotoHelpLiveSessionViewModel();
        binding.setViewModel(photoHelpLiveSessionViewModel);
        setViewModel(photoHelpLiveSessionViewModel);
        // setViewModel is called before startUpdate, so the inherited viewModel field is already
        // set when back or close presses reach the handlers below.
        photoHelpLiveSessionViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so a quit confirmation posted while this
        // screen is paused does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event will be triggered when quitting has been confirmed.
     */
    public void onEventMainThread(PhotoHelpConfirmQuitEvent event) {
        // start MoreFragment without tracking
        FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
    }

    private void setSharedImageToImageView() {
        // getView is non-null only once onCreateView has returned, so this method must run after
        // the view exists.
        ImageView photoPreview = getView().findViewById(R.id.photo_help_live_session_fragment_image);
        if (photoPreview == null)
            return;

        // The shared image is whatever the acquisition screen last stored; when none is stored,
        // the image view keeps what the layout gave it.
        Bitmap img = PhotoHelpModel.getCurrentImage();
        if (img == null)
            return;

        photoPreview.setImageBitmap(img);
    }

    @Override
    public boolean onClosePressed() {
        // Before onCreateView the inherited viewModel is still null, so the press falls back to
        // the base class instead of failing on the cast.
        if (viewModel == null) return super.onClosePressed();

        ((PhotoHelpLiveSessionViewModel) viewModel).onClosePressed();
        // Returning true marks the press as consumed; the view model decides whether the session
        // closes.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        if (viewModel == null) return super.onBackPressed();

        ((PhotoHelpLiveSessionViewModel) viewModel).onBackPressed();
        return true;
    }
}

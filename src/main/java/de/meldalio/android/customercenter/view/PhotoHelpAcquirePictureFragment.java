/*
 * Collects one picture for the photo help flow, either taken from the embedded camera view or
 * picked from the gallery, and passes it on through PhotoHelpModel. The view model drives the
 * screen and posts events, which this fragment receives over EventBus only while it is resumed.
 * From those events it starts the gallery or app-settings activities and handles their results in
 * onActivityResult. Both picture sources take the same path: decode, scale so the shorter side
 * matches the configured pixel limit, store the bitmap in PhotoHelpModel, show it in the preview,
 * then tell the view model the picture is ready. The live-session screen is pushed on top, while a
 * confirmed quit clears the back stack back to the More tab.
 */
package de.meldalio.android.customercenter.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquirePictureFragmentBinding;
import de.meldalio.android.customercenter.event.PhotoHelpConfirmQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToLiveSessionEvent;
import de.meldalio.android.customercenter.event.PhotoshareGotoSettingsEvent;
import de.meldalio.android.customercenter.event.PhotosharePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.PhotosharePickFromAlbumEvent;
import de.meldalio.android.customercenter.event.PhotoshareTakePictureEvent;
import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.activities.MainActivity;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;

import java.io.IOException;
import java.io.InputStream;

public class PhotoHelpAcquirePictureFragment extends MenuContentFragment {

    public static PhotoHelpAcquirePictureFragment newInstance() {
        return new PhotoHelpAcquirePictureFragment();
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
        return null;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.photo_help_acquire_picture_fragment_header);
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoHelpAcquirePictureFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.photo_help_acquire_picture_fragment, container, false);
        // The view model is created fresh with each view and also passed to setViewModel, which
        // sets the inherited viewModel field that the back, close and event handlers below cast to
        // PhotoHelpAcquirePictureViewModel.
        PhotoHelpAcquirePictureViewModel photoHelpAcquirePictureViewModel = new PhotoHelpAcquirePictureViewModel();
        binding.setViewModel(photoHelpAcquirePictureViewModel);
        setViewModel(photoHelpAcquirePictureViewModel);
        photoHelpAcquirePictureViewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the event handlers below run only
        // while this screen is in the foreground; events posted while it is paused, for example
        // while the gallery or settings activity is open, are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onClosePressed() {
        ((PhotoHelpAcquirePictureViewModel) viewModel).onClosePressed();
        // Returning true marks the press as handled, so the base class does no navigation of its
        // own; the view model decides what follows.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        ((PhotoHelpAcquirePictureViewModel) viewModel).onBackPressed();
        // As with close, the press is consumed and the outcome is left to the view model.
        return true;
    }

    /**
     * Event will be triggered to open Gallery.
     */
    public void onEventMainThread(PhotosharePickFromAlbumEvent event) {
        // ACTION_PICK with an image MIME type asks the system for an image chooser; the chosen
        // item comes back as the result data URI in onActivityResult.
        Intent choosePictureIntent = new Intent();
        choosePictureIntent.setType("image/*");
        choosePictureIntent.setAction(Intent.ACTION_PICK);
        // request code 7: picture chosen from gallery
        startActivityForResult(choosePictureIntent, MainActivity.PHOTOSHARE_SELECT_PHOTO_REQUEST_CODE);
    }

    /**
     * Event will be triggered to open app permission settings.
     */
    public void onEventMainThread(PhotoshareGotoSettingsEvent event) {
        Intent openAppSettings = new Intent();
        openAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page, where its
        // permissions can be changed.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        openAppSettings.setData(uri);
        // request code 6: return from app settings
        startActivityForResult(openAppSettings, MainActivity.REQUEST_CODE_PERMISSION_PHOTOSHARE);
    }

    /**
     * Event will be triggered to take picture.
     */
    public void onEventMainThread(PhotoshareTakePictureEvent event) {
        CameraView cameraView = getView().findViewById(R.id.photo_help_acquire_picture_fragment_cameraview);
        if (cameraView == null) {
            return;
        }

        // The camera view's current frame arrives as encoded bytes that BitmapFactory decodes
        // below; the preview lookup comes after this call, so getImage runs even when the preview
        // view is missing.
        byte[] byteArray = cameraView.getImage();
        ImageView photoPreview = getView().findViewById(R.id.photo_help_acquire_picture_fragment_image_preview);

        if (photoPreview == null) {
            return;
        }

        Bitmap bitmapFromByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        Bitmap bitmap = scaleBitmap(bitmapFromByteArray);
        // The scaled bitmap is stored in PhotoHelpModel so that later screens, such as the live
        // session, can read it with getCurrentImage.
        PhotoHelpModel.setCurrentImage(bitmap);
        photoPreview.setImageBitmap(bitmap);
        // Only the decoded full-size bitmap is recycled; the scaled copy stays in use by both the
        // model and the preview.
        bitmapFromByteArray.recycle();
        ((PhotoHelpAcquirePictureViewModel) viewModel).setPictureIsReady();
    }

    /**
     * Switches to the live session screen.
     */
    public void onEventMainThread(PhotoHelpTransitionToLiveSessionEvent event) {
        // Pushed onto the back stack with this class's name as tag, so the picture screen stays
        // beneath the live session.
        FragmentUtil.showFragmentAndAddToBackStackWithTag(PhotoHelpLiveSessionFragment.newInstance(), getFragmentManager(), true, getClass().getName());
    }

    /**
     * Event will be triggered when quitting has been confirmed.
     */
    public void onEventMainThread(PhotoHelpConfirmQuitEvent event) {
        // Clears the whole photo help back stack and returns to the More tab, using the instance
        // that skips view tracking.
        FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case MainActivity.REQUEST_CODE_PERMISSION_PHOTOSHARE:
                // Posted for any resultCode on return from the settings screen, leaving it to
                // subscribers to react to the current permission state.
                EventBus.getDefault().post(new PhotosharePermissionUpdateEvent());
                break;

            case MainActivity.PHOTOSHARE_SELECT_PHOTO_REQUEST_CODE:
                // resultCode is not checked here; a cancelled pick arrives with null data, which
                // onAlbumImageSelected treats as a cancellation.
                onAlbumImageSelected(data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Used when user picked photo via app gallery.
     *
     * @param data
     */
    private void onAlbumImageSelected(Intent data) {
        if (data == null) {
            // user cancelled the selection
            ((PhotoHelpAcquirePictureViewModel) viewModel).onAlbumCanceled();
            return;
        }

        // getDataString gives the selected content URI as text, which is parsed back into a Uri
        // for the content resolver below.
        String selectedImagePath = data.getDataString();
        ImageView photoPreview = getView().findViewById(R.id.photo_help_acquire_picture_fragment_image_preview);

        if (photoPreview == null) {
            return;
        }
        try {
            Uri selectedImage = Uri.parse(selectedImagePath);
            InputStream inputStream = getActivity().getContentResolver().openInputStream(selectedImage);
            Bitmap bitmapFromStream = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Bitmap bitmap = scaleBitmap(bitmapFromStream);
            PhotoHelpModel.setCurrentImage(bitmap);
            photoPreview.setImageBitmap(bitmap);
            bitmapFromStream.recycle();
            ((PhotoHelpAcquirePictureViewModel) viewModel).setPictureIsReady();
        } catch (IOException e) {
            // An IOException from opening or reading the stream is only logged; setPictureIsReady
            // is then skipped, so the view model does not mark a picture as ready.
            e.printStackTrace();
        }
    }

    /**
     * Helper-method to scale a bitmap.
     *
     * @param bitmap Input bitmap
     * @return Resized bitmap
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // A new Matrix is the identity, so this overload only scales and applies no rotation.
        Matrix matrix = new Matrix();

        return scaleBitmap(bitmap, matrix);
    }

    /**
     * Helper-method to scale a bitmap with rotation.
     *
     * @param bitmap Input bitmap
     * @param matrix Matrix for rotation
     * @return Resized bitmap
     */
    private Bitmap scaleBitmap(Bitmap bitmap, Matrix matrix) {
        // Copies the source through the given matrix with filtering; the scale factor is then
        // computed from this copy, so a matrix that swaps width and height is accounted for.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        float scaleFactor = calculateScaleFactor(rotatedBitmap);
        Matrix scaledMatrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio.
        scaledMatrix.postScale(scaleFactor, scaleFactor);

        return Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), scaledMatrix, true);
    }

    /**
     * Calculates the scaling factor for the input bitmap.
     *
     * @param bitmap Input bitmap
     * @return Scaling factor
     */
    private float calculateScaleFactor(Bitmap bitmap) {
        ConfigDaoExtended configDaoExtended = new ConfigDaoExtended();
        int photoshareImageMaxPixel = PhotoHelpModel.getPhotoshareImageMaxPixel();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        if (bitmapWidth < bitmapHeight) {
            // Both branches reduce to the pixel limit divided by the shorter side. For example,
            // with a limit of 500 and a 1000 x 2000 portrait bitmap, 500 * 2000 / 1000 = 1000, and
            // 1000 / 2000 = 0.5, which gives a 500 x 1000 result. A bitmap whose shorter side is
            // below the limit gets a factor above 1 and is enlarged.
            return (photoshareImageMaxPixel * bitmapHeight / bitmapWidth) / bitmapHeight;
        }

        // Landscape and square bitmaps take this branch, with the height as the shorter side: 2000
        // x 1000 with a limit of 500 gives 500 * 2000 / 1000 / 2000 = 0.5.
        return (photoshareImageMaxPixel * bitmapWidth / bitmapHeight) / bitmapWidth;
    }
}

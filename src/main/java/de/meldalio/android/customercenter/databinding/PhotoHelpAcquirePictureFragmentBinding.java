/*
 * Declares the typed base binding for the photo_help_acquire_picture_fragment layout: final
 * references to its text, image and camera views, plus a bindable view model slot. Every static
 * inflate and bind method resolves to ViewDataBinding with that layout id, which returns the
 * concrete subclass. That subclass passes the located views into the constructor and implements
 * setViewModel, which stores into mViewModel for getViewModel to return.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CameraView;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquirePictureViewModel;

/**
 * Instances come from the static factories below, since the constructor is protected and is fed by
 * a concrete subclass.
 */
public abstract class PhotoHelpAcquirePictureFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding points at the same
   * views for its whole lifetime.
   */
  @NonNull
  public final TelekomTextView clickButton1;

  @NonNull
  public final TelekomTextView clickButton3;

  @NonNull
  public final AppCompatImageView contentAreaProgressIndicatorImage;

  @NonNull
  public final TelekomTextView copytext1;

  @NonNull
  public final TelekomTextView errorClickButton1;

  @NonNull
  public final TelekomTextView errorClickButton3;

  @NonNull
  public final TelekomTextView errorCopytext1;

  @NonNull
  public final TelekomTextView errorHeadline1;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TelekomTextView headline1;

  @NonNull
  public final AppCompatImageView messageIcon;

  /**
   * This field has the app's own CameraView type rather than a platform widget, so callers reach
   * its methods without casting.
   */
  @NonNull
  public final CameraView photoHelpAcquirePictureFragmentCameraview;

  @NonNull
  public final AppCompatImageView photoHelpAcquirePictureFragmentImagePreview;

  @NonNull
  public final TelekomTextView photoHelpAcquirePictureFragmentRedoButton;

  @NonNull
  public final TelekomTextView photoHelpAcquirePictureFragmentShareButton;

  @NonNull
  public final TelekomTextView photoHelpAcquirePictureFragmentUploadingText;

  @Bindable
  protected PhotoHelpAcquirePictureViewModel mViewModel;

  /**
   * Views are matched by position, so passing them in the wrong order would silently swap fields
   * of the same type, such as two TelekomTextViews.
   */
  protected PhotoHelpAcquirePictureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView clickButton1, TelekomTextView clickButton3,
      AppCompatImageView contentAreaProgressIndicatorImage, TelekomTextView copytext1,
      TelekomTextView errorClickButton1, TelekomTextView errorClickButton3,
      TelekomTextView errorCopytext1, TelekomTextView errorHeadline1, AppCompatImageView errorIcon,
      TelekomTextView headline1, AppCompatImageView messageIcon,
      CameraView photoHelpAcquirePictureFragmentCameraview,
      AppCompatImageView photoHelpAcquirePictureFragmentImagePreview,
      TelekomTextView photoHelpAcquirePictureFragmentRedoButton,
      TelekomTextView photoHelpAcquirePictureFragmentShareButton,
      TelekomTextView photoHelpAcquirePictureFragmentUploadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickButton1 = clickButton1;
    this.clickButton3 = clickButton3;
    this.contentAreaProgressIndicatorImage = contentAreaProgressIndicatorImage;
    this.copytext1 = copytext1;
    this.errorClickButton1 = errorClickButton1;
    this.errorClickButton3 = errorClickButton3;
    this.errorCopytext1 = errorCopytext1;
    this.errorHeadline1 = errorHeadline1;
    this.errorIcon = errorIcon;
    this.headline1 = headline1;
    this.messageIcon = messageIcon;
    this.photoHelpAcquirePictureFragmentCameraview = photoHelpAcquirePictureFragmentCameraview;
    this.photoHelpAcquirePictureFragmentImagePreview = photoHelpAcquirePictureFragmentImagePreview;
    this.photoHelpAcquirePictureFragmentRedoButton = photoHelpAcquirePictureFragmentRedoButton;
    this.photoHelpAcquirePictureFragmentShareButton = photoHelpAcquirePictureFragmentShareButton;
    this.photoHelpAcquirePictureFragmentUploadingText = photoHelpAcquirePictureFragmentUploadingText;
  }

  public abstract void setViewModel(@Nullable PhotoHelpAcquirePictureViewModel viewModel);

  @Nullable
  public PhotoHelpAcquirePictureViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static PhotoHelpAcquirePictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoHelpAcquirePictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<PhotoHelpAcquirePictureFragmentBinding>inflateInternal(inflater, R.layout.photo_help_acquire_picture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoHelpAcquirePictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoHelpAcquirePictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<PhotoHelpAcquirePictureFragmentBinding>inflateInternal(inflater, R.layout.photo_help_acquire_picture_fragment, null, false, component);
  }

  public static PhotoHelpAcquirePictureFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoHelpAcquirePictureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this view and layout id; the cast assumes the view
    // came from photo_help_acquire_picture_fragment.
    return (PhotoHelpAcquirePictureFragmentBinding)bind(component, view, R.layout.photo_help_acquire_picture_fragment);
  }
}

/*
 * Maps the inflated welcome_fragment views into the base class fields and pushes WelcomeViewModel
 * state onto them. A dirty mask records pending work: bit 0x1 for the view model and bit 0x2 for
 * static text and scrollbars. setViewModel and invalidateAll set bits and request a rebind.
 * executeBindings later copies and clears the mask under the object lock, applies only the changed
 * groups, and then runs the included banner binding. Clicks go through two reusable listener
 * objects that forward to the view model.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are ten binding slots in all; slot 5 is the included banner_notification_list binding,
    // nested under slot 0, the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"banner_notification_list"},
            new int[] {5},
            new int[] {de.meldalio.android.customercenter.R.layout.banner_notification_list});
    // Views that have an id but no binding expression go in slots 6 to 9, so that mapBindings can
    // find them by id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.welcome_description, 6);
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.welcome_header, 7);
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.welcome_sim_description, 8);
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.welcome_sim_header, 9);
  }
  // views
  @Nullable
  private final de.meldalio.android.customercenter.databinding.BannerNotificationListBinding mboundView00;
  // listeners
  private OnClickListenerImpl mViewModelOnLoginClickAndroidViewViewOnClickListener;
  /**
   * Both cached listeners are created on the first pass with a non-null model and are reused on
   * later passes.
   */
  private OnClickListenerImpl1 mViewModelOnLoginSimClickAndroidViewViewOnClickListener;

  public WelcomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns ten views or bindings, indexed by the slot numbers
    // set in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument 0 is the local field count: no observable fields are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
        );
    this.mboundView00 = (de.meldalio.android.customercenter.databinding.BannerNotificationListBinding) bindings[5];
    setContainedBinding(this.mboundView00);
    // Tags used to locate these views during mapping are cleared once the views are captured.
    this.welcomeButtonLogin.setTag(null);
    this.welcomeCopyText.setTag(null);
    this.welcomeFrameLayout.setTag(null);
    this.welcomeSimButtonLogin.setTag(null);
    this.welcomeSimCopyText.setTag(null);
    // Attaches this binding to the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // Replaces the initial all-ones mask with 0x2, so the first pass applies only text and
    // scrollbars unless setViewModel has also set 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included banner is invalidated as well, so both bindings refresh together.
    mboundView00.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if either this mask or the included banner has unapplied changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView00.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 48 is the id this binding matches for viewModel, the same id passed to
    // notifyPropertyChanged; any other id changes nothing and returns false.
    if (48 == variableId) {
      setViewModel((de.meldalio.android.customercenter.viewmodel.WelcomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.WelcomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 makes the next pass rebuild the listeners and pass the model to the banner; a
        // null model also sets the bit, which clears both click listeners.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is passed on so the included binding observes the same lifecycle.
    mboundView00.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and reset in one locked step, so a setViewModel during this pass sets a
      // new bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.meldalio.android.customercenter.viewmodel.WelcomeViewModel viewModel = mViewModel;
    java.lang.String localizeViewModelGetUiStringsResourcesWelcomeFragmentBodyText = null;
    android.view.View.OnClickListener viewModelOnLoginClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelOnLoginSimClickAndroidViewViewOnClickListener = null;

    // Example: after setViewModel alone the mask is 0x1; 0x1 & 0x3 is nonzero, so this block runs,
    // while 0x1 & 0x2 is zero, so the text is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model both listeners stay null, and the buttons' click listeners are later
        // set to null.
        if (viewModel != null) {
            // read viewModel::onLoginClick
            viewModelOnLoginClickAndroidViewViewOnClickListener = (((mViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(viewModel));
            // read viewModel::onLoginSimClick
            viewModelOnLoginSimClickAndroidViewViewOnClickListener = (((mViewModelOnLoginSimClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginSimClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLoginSimClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

            // The text comes from a fixed string resource and not from the model, so only bit 0x2
            // controls it.
            localizeViewModelGetUiStringsResourcesWelcomeFragmentBodyText = welcomeCopyText.getResources().getString(R.string.welcome_fragment_body_text);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView00.setViewModel(viewModel);
        this.welcomeButtonLogin.setOnClickListener(viewModelOnLoginClickAndroidViewViewOnClickListener);
        this.welcomeSimButtonLogin.setOnClickListener(viewModelOnLoginSimClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeCopyText, localizeViewModelGetUiStringsResourcesWelcomeFragmentBodyText);
        de.meldalio.android.customercenter.view.CustomizedSetters.setVerticalScrollbars(this.welcomeCopyText, true);
        de.meldalio.android.customercenter.view.CustomizedSetters.setVerticalScrollbars(this.welcomeSimCopyText, true);
    }
    // Pending bindings in the included banner run after this binding's own updates.
    executeBindingsOn(mboundView00);
  }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model captured by the most recent setValue call.
         */
        private de.meldalio.android.customercenter.viewmodel.WelcomeViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.WelcomeViewModel value) {
            this.value = value;
            // Returning null for a null model means a listener that holds no model is never handed
            // to a view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so value is set whenever
            // this listener is attached.
            value.onLoginClick(arg0);
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards the clicked view to onLoginSimClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.WelcomeViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.viewmodel.WelcomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLoginSimClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static texts and scrollbars
    flag mapping end*/
}

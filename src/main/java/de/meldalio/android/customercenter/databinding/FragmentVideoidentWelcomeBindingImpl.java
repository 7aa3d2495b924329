/*
 * Binds the welcome screen by delegating everything to one included standard layout binding. Three
 * dirty bits record what changed: 0x1 for the icon id, 0x2 for the event handler and 0x4 for a
 * full refresh. Each setter sets its bit and requests a rebind. executeBindings forwards only the
 * affected values: the fixed header, copy and button texts on a full refresh, the handler on 0x2
 * or 0x4, and the icon on 0x1 or 0x4.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class FragmentVideoidentWelcomeBindingImpl extends FragmentVideoidentWelcomeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Two slots: 0 is the root frame layout and 1 is the binding of the layout included inside it.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"fluid_design_standard_include"},
        new int[] {1},
        new int[] {R.layout.fluid_design_standard_include});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding mboundView0;

  // initial dirty flag value
  private long mDirtyFlags = -1;

  public FragmentVideoidentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentVideoidentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local observable fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      );
    this.mboundView0 = (de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.welcomeFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in all three masks tested in executeBindings (0x4, 0x6 and 0x5), so it alone
        // forces every value to be reapplied.
        mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 3 and 27 match the ids the two setters notify; any other id returns false.
      if (3 == variableId) {
        setIconResourceId((java.lang.Integer) variable);
      }
      else if (27 == variableId) {
        setEventHandler((de.meldalio.android.magentaservice.fragment.handler.VideoIdentEventHandler) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setIconResourceId(@Nullable java.lang.Integer IconResourceId) {
    this.mIconResourceId = IconResourceId;
    synchronized(this) {
      // Setting the icon marks 0x1, which passes only the 0x5 check, so the texts and the handler
      // are not touched on that pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setEventHandler(@Nullable de.meldalio.android.magentaservice.fragment.handler.VideoIdentEventHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object objRoot, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taken and cleared under the lock, so later setter calls start a new batch.
        mDirtyFlags = 0;
    }
    // Each field is read once into a local, so the whole pass uses the same values.
    java.lang.Integer iconResourceId = mIconResourceId;
    de.meldalio.android.magentaservice.fragment.handler.VideoIdentEventHandler eventHandler = mEventHandler;

    if ((dirtyFlags & 0x4L) != 0) {
      // Fixed strings, set only on a full refresh because they never depend on the bound values.
      mboundView0.setHeaderText(getRoot().getResources().getString(R.string.videoident_title));
      mboundView0.setCopyText(getRoot().getResources().getString(R.string.videoident_welcome_description));
      mboundView0.setActionButtonText(getRoot().getResources().getString(R.string.common_next));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      mboundView0.setClickEventHandler(eventHandler);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // When no icon id has been set, null is passed through unchanged.
      mboundView0.setIconResourceId(iconResourceId);
    }
    // Runs the included binding's pending work now, so its views update in this same pass.
    executeBindingsOn(mboundView0);
  }
}

/*
 * Binds one BannerViewModel onto a banner layout made of a root RelativeLayout, an icon, two text
 * views, a link text and a close icon. setViewModel stores the model and sets dirty bit 0x1.
 * invalidateAll sets bit 0x2. Both request a rebind, and the later executeBindings pass copies the
 * model's fields into the views, attaching click listeners only when 0x2 is set. The four
 * listeners report clicks back through _internalCallbackOnClick with source ids 1 to 4, and each
 * id runs one of the model's runnables if it is present. mDirtyFlags is the state shared by these
 * methods, and it is read and written under the object's lock.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class BannerNotificationBindingImpl extends BannerNotificationBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The notification text view carries no binding expression, so it is found by its id and
        // placed in slot 6 of the array that mapBindings fills. That slot becomes the
        // RelativeLayout passed to the superclass.
        sViewsWithIds.put(R.id.application_item_notification_text, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public BannerNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the icon, 2 the close icon, 3 and 4 the text views, 5 the
        // link text and 6 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Each view is captured into its field before its tag is cleared. The root view gets its
        // own tag through setRootTag below.
        this.applicationItemNotificationClose.setTag(null);
        this.applicationItemNotificationIcon.setTag(null);
        this.applicationItemNotificationLinkText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // The source id ties each listener to a switch case in _internalCallbackOnClick: 1 is the
        // close icon, 2 is mboundView3, 3 is mboundView4 and 4 is the link text. A listener
        // attached to a different view would run the wrong runnable.
        mCallback88 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback90 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback91 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // Runs last, after every field and listener exists, so the first executeBindings pass
        // binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x2 still falls inside the 0x3 mask, so the
                // model values are rebound along with the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows it is unsupported. A value that is not a
        // BannerViewModel fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.BannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as 0x2 from invalidateAll before
            // the first bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next pass are merged into one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A change that arrives during
        // binding then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        int viewModelWebLinkId = 0;
        de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModel = mViewModel;
        int viewModelIconResourceId = 0;
        boolean viewModelRootView = false;
        int viewModelTextResourceId = 0;
        boolean viewModelIconResourceIdBoolGtZero = false;
        boolean viewModelWebLinkIdBoolGtZero = false;
        int viewModelColorId = 0;

        // Mask 0x3 means the model changed or everything was invalidated. With a null model the
        // locals keep their defaults: text null, every id 0 and every flag false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                    // read viewModel.webLinkId
                    viewModelWebLinkId = viewModel.webLinkId;
                    // read viewModel.iconResourceId
                    viewModelIconResourceId = viewModel.iconResourceId;
                    // read viewModel.textResourceId
                    viewModelTextResourceId = viewModel.textResourceId;
                    // read viewModel.colorId
                    viewModelColorId = viewModel.colorId;
                }


                // read viewModel != null
                viewModelRootView = (viewModel != null);
                // read viewModel.webLinkId > 0
                viewModelWebLinkIdBoolGtZero = (viewModelWebLinkId) > (0);
                // read viewModel.iconResourceId > 0
                viewModelIconResourceIdBoolGtZero = (viewModelIconResourceId) > (0);
        }
        // Listeners depend on no model value, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.applicationItemNotificationClose.setOnClickListener(mCallback88);
            this.applicationItemNotificationLinkText.setOnClickListener(mCallback91);
            this.mboundView3.setOnClickListener(mCallback89);
            this.mboundView4.setOnClickListener(mCallback90);
        }
        // This uses the same mask as the read block above, so the views always get the values
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.applicationItemNotificationIcon, viewModelIconResourceId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationItemNotificationIcon, viewModelIconResourceIdBoolGtZero);
            de.meldalio.android.customercenter.view.CustomizedSetters.setHtmlTextFromResourceId(this.applicationItemNotificationLinkText, viewModelWebLinkId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationItemNotificationLinkText, viewModelWebLinkIdBoolGtZero);
            // A null model gives colorId 0, which clears the background. The next call passes
            // false to setIsVisible for the root.
            this.mboundView0.setBackgroundResource(viewModelColorId);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelRootView);
            de.meldalio.android.customercenter.view.CustomizedSetters.setHtmlTextFromResourceId(this.mboundView3, viewModelTextResourceId);
            // The plain text string goes to mboundView4, while mboundView3 gets text looked up
            // from textResourceId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelText);
        }
    }
    /**
     * mViewModel is read once into a local in each case, so a concurrent setViewModel cannot swap
     * the model between the null check and the runnable lookup. A click does nothing if either the
     * model or its runnable is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 (mboundView3) and id 3 (mboundView4) both run bannerClickRunnable, so both text
            // views act as one banner click target.
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.bannerClickRunnable
                java.lang.Runnable viewModelBannerClickRunnable = null;
                // viewModel.bannerClickRunnable != null
                boolean viewModelBannerClickRunnableJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBannerClickRunnable = viewModel.bannerClickRunnable;

                    viewModelBannerClickRunnableJavaLangObjectNull = (viewModelBannerClickRunnable) != (null);
                    if (viewModelBannerClickRunnableJavaLangObjectNull) {




                        viewModelBannerClickRunnable.run();
                    }
                }
                break;
            }
            // Id 1 comes from the close icon and runs closeClickRunnable.
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.closeClickRunnable
                java.lang.Runnable viewModelCloseClickRunnable = null;
                // viewModel.closeClickRunnable != null
                boolean viewModelCloseClickRunnableJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCloseClickRunnable = viewModel.closeClickRunnable;

                    viewModelCloseClickRunnableJavaLangObjectNull = (viewModelCloseClickRunnable) != (null);
                    if (viewModelCloseClickRunnableJavaLangObjectNull) {




                        viewModelCloseClickRunnable.run();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.bannerClickRunnable
                java.lang.Runnable viewModelBannerClickRunnable = null;
                // viewModel.bannerClickRunnable != null
                boolean viewModelBannerClickRunnableJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBannerClickRunnable = viewModel.bannerClickRunnable;

                    viewModelBannerClickRunnableJavaLangObjectNull = (viewModelBannerClickRunnable) != (null);
                    if (viewModelBannerClickRunnableJavaLangObjectNull) {




                        viewModelBannerClickRunnable.run();
                    }
                }
                break;
            }
            // Id 4 comes from the link text and runs webLinkClickRunnable.
            case 4: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.webLinkClickRunnable
                java.lang.Runnable viewModelWebLinkClickRunnable = null;
                // viewModel.webLinkClickRunnable != null
                boolean viewModelWebLinkClickRunnableJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelWebLinkClickRunnable = viewModel.webLinkClickRunnable;

                    viewModelWebLinkClickRunnableJavaLangObjectNull = (viewModelWebLinkClickRunnable) != (null);
                    if (viewModelWebLinkClickRunnableJavaLangObjectNull) {




                        viewModelWebLinkClickRunnable.run();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

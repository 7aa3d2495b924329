/*
 * Defines the binding type for the text chat fragment layout. It holds the chat footer views, the
 * input and submit fields and the message list, and it stores four bindable variables. The
 * concrete subclass implements the setters and passes the views to the constructor. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding, using the
 * contact_textchat_fragment layout and, unless one is given, the default binding component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel;

public abstract class ContactTextchatFragmentBinding extends ViewDataBinding {
    /**
     * View references are assigned once in the constructor and never change afterwards.
     */
    @NonNull
    public final LinearLayout magicButtonChatFooter;
    @NonNull
    public final LinearLayout magicButtonChatFooterGrid;
    @NonNull
    public final TelekomEditText magicButtonChatInputField;
    @NonNull
    public final TelekomTextView magicButtonChatSubmitField;
    @NonNull
    public final RecyclerView messageList;
    /**
     * Each getter returns the last value the subclass setter stored, or null before any set.
     */
    @Bindable
    protected ContactActivityViewModel mContactActivityViewModel;
    @Bindable
    protected ContactTextchatViewModel mContactTextchatViewModel;
    @Bindable
    protected ObservableArrayList mViewModelItemList;
    @Bindable
    protected ContactActivityEventHandler mEventHandler;

    /**
     * _localFieldCount is the number of observable slots the concrete binding tracks, and it is
     * passed straight to ViewDataBinding.
     */
    protected ContactTextchatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout magicButtonChatFooter
        , LinearLayout magicButtonChatFooterGrid
        , TelekomEditText magicButtonChatInputField
        , TelekomTextView magicButtonChatSubmitField
        , RecyclerView messageList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicButtonChatFooter = magicButtonChatFooter;
        this.magicButtonChatFooterGrid = magicButtonChatFooterGrid;
        this.magicButtonChatInputField = magicButtonChatInputField;
        this.magicButtonChatSubmitField = magicButtonChatSubmitField;
        this.messageList = messageList;
    }

    /**
     * The setters are abstract; the concrete binding stores the value and schedules a rebind.
     */
    public abstract void setContactActivityViewModel(@Nullable ContactActivityViewModel ContactActivityViewModel);

    @Nullable
    public ContactActivityViewModel getContactActivityViewModel() {
        return mContactActivityViewModel;
    }

    public abstract void setContactTextchatViewModel(@Nullable ContactTextchatViewModel ContactTextchatViewModel);

    @Nullable
    public ContactTextchatViewModel getContactTextchatViewModel() {
        return mContactTextchatViewModel;
    }

    public abstract void setViewModelItemList(@Nullable ObservableArrayList ViewModelItemList);

    @Nullable
    public ObservableArrayList getViewModelItemList() {
        return mViewModelItemList;
    }

    public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

    @Nullable
    public ContactActivityEventHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ContactTextchatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ContactTextchatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed contact_textchat_fragment layout and returns its
        // binding, which is cast to this type.
        return (ContactTextchatFragmentBinding)androidx.databinding.ViewDataBinding.<ContactTextchatFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_textchat_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static ContactTextchatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    @deprecated use {@link #inflate(LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ContactTextchatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContactTextchatFragmentBinding)androidx.databinding.ViewDataBinding.<ContactTextchatFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_textchat_fragment, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from contact_textchat_fragment; it uses the default binding
     * component.
     */
    @NonNull
    public static ContactTextchatFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    @deprecated use {@link #bind(View)}
    */
    @Deprecated
    @NonNull
    public static ContactTextchatFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets ViewDataBinding choose the matching binding class for the view.
        return (ContactTextchatFragmentBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.contact_textchat_fragment);
    }
}

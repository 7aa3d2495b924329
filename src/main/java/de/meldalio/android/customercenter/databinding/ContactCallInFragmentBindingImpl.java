/*
 * Connects the call-in contact layout to a call-in view model and an event handler. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock and reads only the inputs whose bits are
 * set. It then writes texts, visibilities and click listeners to the views in groups keyed by the
 * same bit masks. The four observable fields of the call-in view model are re-registered on every
 * read, so their later changes come back through onFieldChange under local ids 0 to 3.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ContactCallInFragmentBindingImpl extends ContactCallInFragmentBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one view found by id rather than by binding tag to slot 8 of the bindings array;
     * the constructor passes that slot to the superclass as an image view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 8 sits just past the tagged views in slots 0 to 7, which is why mapBindings is
        // asked for an array of 9.
        sViewsWithIds.put(R.id.text_chat_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views 1 to 7 get their roles only in executeBindings. Views 1 and 6 are shown when
     * hasTelephony is true, and views 2, 3 and 7 when it is false. View 3 shows the call-in
     * number, views 4 and 5 follow hasKeyword, and view 5 shows the keyword. View 6 gets the call
     * listener and view 7 the close listener.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView5;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    // listeners
    private OnClickListenerImpl mEventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created on first use in executeBindings and then kept, with only
     * their target handler replaced on later passes.
     */
    private OnClickListenerImpl1 mEventHandlerOnCallClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 9-slot array with the tagged views and the
     * id-mapped icon, then hands it to the private constructor.
     */
    public ContactCallInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactCallInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 sizes the base class's listener slots for the four observable fields, ids
        // 0 to 3, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        // The root is tagged with this binding before the first invalidation, so the binding can
        // later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass; until then mDirtyFlags holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which is enough because 0x80 is part of every mask
                // tested in executeBindings (0xa1, 0xa2, 0xa4, 0xa8, 0xc0), so each branch runs on
                // the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id it does not handle, so the caller can tell the variable does
        // not belong to this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (9 == variableId) {
            setContactCallInViewModel((de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit, sends no notification and requests no rebind,
     * so assigning it alone changes no view.
     */
    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    public void setContactCallInViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel ContactCallInViewModel) {
        // The field is assigned before the flag is set, so a pass triggered by the rebind request
        // always sees the new model.
        this.mContactCallInViewModel = ContactCallInViewModel;
        synchronized(this) {
            // 0x20 is in all four masks 0xa1 to 0xa8. A new model therefore makes every view-model
            // field be read again and moves the field listeners to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x40 is only in mask 0xc0, so a new handler refreshes the click listeners and
            // nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id passed to updateRegistration. A true result tells the base
        // class the change needs a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContactCallInViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactCallInViewModelHasKeyword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContactCallInViewModelCallInNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactCallInViewModelHasTelephony((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactCallInViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ContactCallInViewModelKeyword, int fieldId) {
        // Observable fields report a plain set() as BR._all. Only that id marks the field dirty;
        // other ids are ignored and return false.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactCallInViewModelHasKeyword(androidx.databinding.ObservableBoolean ContactCallInViewModelHasKeyword, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactCallInViewModelCallInNumber(androidx.databinding.ObservableField<java.lang.String> ContactCallInViewModelCallInNumber, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactCallInViewModelHasTelephony(androidx.databinding.ObservableBoolean ContactCallInViewModelHasTelephony, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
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
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or a field is null. With no
        // model, both text views get null, hasTelephony counts as false, so views 2, 3 and 7 show
        // while 1 and 6 hide, and the keyword views are gone.
        java.lang.String contactCallInViewModelTextviewKeyword = null;
        java.lang.String contactCallInViewModelTextviewCallinnumber = null;
        boolean contactCallInViewModelHasKeywordGet = false;
        int contactCallInViewModelKeywordVisible = 0;
        int contactCallInViewModelCallInVisible = 0;
        int contactCallInViewModelCallInVisible1 = 0;
        androidx.databinding.ObservableField<java.lang.String> contactCallInViewModelKeyword = null;
        androidx.databinding.ObservableBoolean contactCallInViewModelHasKeyword = null;
        androidx.databinding.ObservableField<java.lang.String> contactCallInViewModelCallInNumber = null;
        de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel contactCallInViewModel = mContactCallInViewModel;
        androidx.databinding.ObservableBoolean contactCallInViewModelHasTelephony = null;
        boolean contactCallInViewModelHasTelephonyGet = false;
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        OnClickListenerImpl eventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnCallClickedAndroidViewViewOnClickListener = null;

        // 0xaf covers field bits 0 to 3, the model bit 0x20 and the full-rebind bit 0x80, i.e. any
        // input that comes from the call-in view model.
        if ((dirtyFlags & 0xafL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (contactCallInViewModel != null) {
                        // read ContactCallInViewModel.keyword
                        contactCallInViewModelKeyword = contactCallInViewModel.keyword;
                    }
                    // Runs even when the field is null. It replaces whatever was registered under
                    // id 0, so a field of a previous model stops triggering rebinds.
                    updateRegistration(0, contactCallInViewModelKeyword);


                    if (contactCallInViewModelKeyword != null) {
                        // read ContactCallInViewModel.keyword.get()
                        contactCallInViewModelTextviewKeyword = contactCallInViewModelKeyword.get();
                    }
            }
            // Example: hasKeyword true gives VISIBLE for views 4 and 5; false or a missing model
            // gives GONE.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (contactCallInViewModel != null) {
                        // read ContactCallInViewModel.hasKeyword
                        contactCallInViewModelHasKeyword = contactCallInViewModel.hasKeyword;
                    }
                    updateRegistration(1, contactCallInViewModelHasKeyword);


                    if (contactCallInViewModelHasKeyword != null) {
                        // read ContactCallInViewModel.hasKeyword.get()
                        contactCallInViewModelHasKeywordGet = contactCallInViewModelHasKeyword.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(contactCallInViewModelHasKeywordGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ContactCallInViewModel.hasKeyword ? View.VISIBLE : View.GONE
                    contactCallInViewModelKeywordVisible = ((contactCallInViewModelHasKeywordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (contactCallInViewModel != null) {
                        // read ContactCallInViewModel.callInNumber
                        contactCallInViewModelCallInNumber = contactCallInViewModel.callInNumber;
                    }
                    updateRegistration(2, contactCallInViewModelCallInNumber);


                    if (contactCallInViewModelCallInNumber != null) {
                        // read ContactCallInViewModel.callInNumber.get()
                        contactCallInViewModelTextviewCallinnumber = contactCallInViewModelCallInNumber.get();
                    }
            }
            // Example: hasTelephony true gives CallInVisible VISIBLE and CallInVisible1 GONE, and
            // false gives the reverse. The two values are always opposite.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (contactCallInViewModel != null) {
                        // read ContactCallInViewModel.hasTelephony
                        contactCallInViewModelHasTelephony = contactCallInViewModel.hasTelephony;
                    }
                    updateRegistration(3, contactCallInViewModelHasTelephony);


                    if (contactCallInViewModelHasTelephony != null) {
                        // read ContactCallInViewModel.hasTelephony.get()
                        contactCallInViewModelHasTelephonyGet = contactCallInViewModelHasTelephony.get();
                    }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(contactCallInViewModelHasTelephonyGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ContactCallInViewModel.hasTelephony ? View.GONE : View.VISIBLE
                    contactCallInViewModelCallInVisible1 = ((contactCallInViewModelHasTelephonyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ContactCallInViewModel.hasTelephony ? View.VISIBLE : View.GONE
                    contactCallInViewModelCallInVisible = ((contactCallInViewModelHasTelephonyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xc0 is the handler bit plus the full-rebind bit. A null handler leaves both listener
        // locals null, so the writes below remove the click listeners from views 6 and 7.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (eventHandler != null) {
                    // read eventHandler::onCallInCloseClicked
                    eventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener = (((mEventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onCallClicked
                    eventHandlerOnCallClickedAndroidViewViewOnClickListener = (((mEventHandlerOnCallClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnCallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnCallClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // Each write is guarded by the same mask as the read that produced its value. A write
        // outside that mask would push the zero defaults onto the views and overwrite valid state.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.mboundView1.setVisibility(contactCallInViewModelCallInVisible);
            this.mboundView2.setVisibility(contactCallInViewModelCallInVisible1);
            this.mboundView3.setVisibility(contactCallInViewModelCallInVisible1);
            this.mboundView6.setVisibility(contactCallInViewModelCallInVisible);
            this.mboundView7.setVisibility(contactCallInViewModelCallInVisible1);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactCallInViewModelTextviewCallinnumber);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView4.setVisibility(contactCallInViewModelKeywordVisible);
            this.mboundView5.setVisibility(contactCallInViewModelKeywordVisible);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contactCallInViewModelTextviewKeyword);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView6.setOnClickListener(eventHandlerOnCallClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(eventHandlerOnCallInCloseClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each holder forwards one click type to the handler it holds. Only executeBindings
         * installs holders on views, and only after setting a non-null handler.
         */
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCallInCloseClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.ContactActivityEventHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.ContactActivityEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCallClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactCallInViewModel.keyword
        flag 1 (0x2L): contactCallInViewModel.hasKeyword
        flag 2 (0x4L): contactCallInViewModel.callInNumber
        flag 3 (0x8L): contactCallInViewModel.hasTelephony
        flag 4 (0x10L): contactActivityViewModel
        flag 5 (0x20L): contactCallInViewModel
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): null
        flag 8 (0x100L): !contactCallInViewModel.hasTelephony
        flag 9 (0x200L): contactCallInViewModel.hasTelephony
        flag 10 (0x400L): !contactCallInViewModel.hasKeyword
        flag 11 (0x800L): contactCallInViewModel.hasKeyword
        flag 12 (0x1000L): !contactCallInViewModel.hasTelephony
        flag 13 (0x2000L): contactCallInViewModel.hasTelephony
    flag mapping end*/
}

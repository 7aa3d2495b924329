/*
 * Hosts the text chat screen in ContactActivity, where a ContactTextchatViewModel feeds the
 * message list through data binding. The view model is created once per fragment instance and kept
 * across view recreation. While the fragment is resumed it is registered on the default EventBus.
 * It scrolls on list updates, empties the input field on clear events, and on quit events also
 * leaves the screen through the activity's back handling. The view model's refresh loop starts
 * with its creation and ends in onDestroy.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactTextchatFragmentBinding;
import de.meldalio.android.customercenter.event.ContactClearChatMessageInputEvent;
import de.meldalio.android.customercenter.event.ContactQuitChatEvent;
import de.meldalio.android.customercenter.event.ContactUpdatedChatMessageListEvent;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel;

public class ContactTextChatFragment extends Fragment {
    private ContactTextchatViewModel viewModel;

    ContactTextchatFragmentBinding dataBinding;

    private RecyclerView recyclerView;
    private EditText typingInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The null check keeps one view model and one started update loop per fragment, even when
        // onCreateView runs again after the view was destroyed.
        if(this.viewModel == null) {
            this.viewModel = new ContactTextchatViewModel(getViewModel());
            this.viewModel.startUpdate();
        }

        this.dataBinding = DataBindingUtil.inflate(inflater, R.layout.contact_textchat_fragment, container, false);
        this.dataBinding.setContactActivityViewModel(getViewModel());
        this.dataBinding.setEventHandler(new ContactActivityEventHandler(this.viewModel));
        this.dataBinding.setContactTextchatViewModel(this.viewModel);
        this.dataBinding.setViewModelItemList(viewModel.getItemModelList());

        // Kept as fields because the event handlers below act on them; both are replaced with each
        // new view.
        this.recyclerView = (RecyclerView) this.dataBinding.getRoot().findViewById(R.id.message_list);
        this.typingInput = (EditText) this.dataBinding.getRoot().findViewById(R.id.magic_button_chat_input_field);

        App.getModule().getTrackingManager().trackView("kundencenter-app.text-chat");
        return this.dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means the scroll and input events are only handled while the
        // screen is in front.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Set on every resume, not only at creation, so input is enabled again whenever the chat
        // comes back to the front.
        this.viewModel.IsTypingEnabled.set(true);
    }

    @Override
    public void onDestroy() {
        // The view model lives as long as this fragment, so its refresh loop ends here.
        if (this.viewModel != null) {
            this.viewModel.terminate();
        }
        super.onDestroy();
    }

    public static Fragment newInstance() {
        return new ContactTextChatFragment();
    }

    private ContactActivityViewModel getViewModel() {
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof ContactActivity) {
            final ContactActivity contactActivity = (ContactActivity) activity;
            return contactActivity.getViewModel();
        }
        return null;
    }

    /**
     * EventBus calls this on the main thread for each list update; it scrolls so the item at
     * lastItemIndex is visible.
     */
    public void onEventMainThread(final ContactUpdatedChatMessageListEvent event) {
        this.recyclerView.scrollToPosition(event.lastItemIndex);
    }

    public void onEventMainThread(final ContactClearChatMessageInputEvent event) {
        this.typingInput.setText("");
    }

    public void onEventMainThread(final ContactQuitChatEvent event) {
        this.typingInput.setText("");
        // getActivity returns null once the fragment is detached; the exception from that, or from
        // the back handling, is logged.
        try {
            this.getActivity().onBackPressed();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }
}

/*
 * Shows the text chat of a VideoIdent session as a list with a message input. The adapter is
 * created and registered on EventBus in onCreate and unregistered in onDestroy, so entries keep
 * arriving while the fragment is hidden. Sent messages are not added to the list directly: they
 * are posted to EventBus as customer entries and reach the list through this fragment's own
 * VideoTextChatEntry subscription, the same way agent messages do. The back button hides the
 * fragment instead of removing it, which keeps the history and the subscription.
 */
package de.meldalio.android.magentaservice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.util.AndroidUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Text chat UI for VideoIdent TextChat
 */
public class VideoTextChatFragment extends ListFragment {

    ImageView backButton;
    EditText editTextMessage;
    TextView textViewAgentNameTextChat;
    VideoTextChatAdapter videoTextChatAdapter;
    ViewGroup videoTextChatRootView;
    ListView messageListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter needs the activity as its Context, so it is created in onCreate, after the
        // fragment has been attached.
        videoTextChatAdapter = VideoTextChatAdapter.newInstance(this.getActivity());
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removing the default divider lets the row layouts set the spacing between messages.
        getListView().setDivider(null);
        view.setBackgroundColor(Color.WHITE);

        editTextMessage = (EditText)view.findViewById(R.id.editTextMessage);
        messageListView = (ListView)view.findViewById(android.R.id.list);
        textViewAgentNameTextChat = (TextView)view.findViewById(R.id.textViewAgentNameTextChat);
        backButton = (ImageView)view.findViewById(R.id.backButton);
        videoTextChatRootView = (ViewGroup)view.findViewById(R.id.videoTextChatRootView);
        View btnSendChatMessage = view.findViewById(R.id.btnSendChatMessage);

        // Each optional view is wired only if the layout contains it; editTextMessage is not
        // checked and must exist because initViews uses it without a check.
        if (null != videoTextChatRootView) {
            videoTextChatRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoTextChatRootViewClicked(v);
                }
            });
        }
        if (null != backButton) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backButtonClicked(v);
                }
            });
        }
        if (btnSendChatMessage != null) {
            btnSendChatMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSendChatMessageClicked();
                }
            });
        }
        if (messageListView != null) {
            messageListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    listTouched(v);
                    // Returning false lets the list still handle the touch for scrolling after the
                    // keyboard has been hidden.
                    return false;
                }
            });
        }

        initViews();
    }

    /**
     * Registration lasts from onCreate to the matching unregister in onDestroy, not just while the
     * view exists.
     */
    void init() {
        setListAdapter(videoTextChatAdapter);
        EventBus.getDefault().register(this);
    }

    void initViews() {
        editTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Both a hardware Enter key and the keyboard's Done action send the message;
                // returning true consumes the action so the keyboard does not handle it again.
                if ((null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    btnSendChatMessageClicked();

                    return true;

                }
                return false;
            }

        });
    }

    void videoTextChatRootViewClicked(View view) {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), view);
    }

    void backButtonClicked(View view) {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), view);

        // The fragment is hidden, not removed or popped, so the chat history and the EventBus
        // subscription survive; the slide-up and slide-down animations make it appear as an
        // overlay.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, R.anim.slide_out_down)
                .hide(this)
                .commit();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Appends every VideoTextChatEntry posted on the bus, including the customer entries this
     * fragment posts itself.
     */
    public void onEventMainThread(VideoTextChatEntry chatEntry) {
        videoTextChatAdapter.addChatEntry(chatEntry);
    }

    void btnSendChatMessageClicked() {
        //-> any text to send?
        if (StringUtils.isBlank(editTextMessage.getText().toString()))
            return;

        // The constructor stamps the current time and sets the origin to agent, so setOrigin must
        // follow for the entry to get a customer row.
        final VideoTextChatEntry chatEntry= new VideoTextChatEntry(editTextMessage.getText().toString());
        chatEntry.setOrigin(VideoTextChatEntry.Origin.customer);
        EventBus.getDefault().post(chatEntry);

        AndroidUtil.hideSoftInputFromWindow(getActivity(), editTextMessage);
        // The field is cleared only after the entry has been built from its text.
        editTextMessage.setText("");
    }

    void listTouched(View view) {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_text_chat, container, false);
    }

    public void updateAgentName(String _agentName) {
        // Only works once onViewCreated has looked up the label view. Example: with the label
        // string "Agent:" and the name "Max", the text reads "Agent: Max".
        textViewAgentNameTextChat.setText(getText(R.string.videochat_agentname) + " " + _agentName);
    }
}

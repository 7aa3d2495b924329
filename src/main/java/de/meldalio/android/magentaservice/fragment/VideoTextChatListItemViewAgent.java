package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class VideoTextChatListItemViewAgent extends VideoTextChatListItemView {
    private boolean alreadyInflated = false;

    TextView textViewMessage;
    TextView textViewDate;

    public VideoTextChatListItemViewAgent(Context context) {
        super(context);
    }

    /**
     * Get a new instance of VideoTextChatListItemViewAgent class
     * @param context Is needed by the construtor of the super type class (see above)
     * @return Returns a new instance of VideoTextChatListItemViewAgent class
     */
    public static VideoTextChatListItemViewAgent newInstance(Context context) {
        VideoTextChatListItemViewAgent videoTextChatListItemViewAgent = new VideoTextChatListItemViewAgent(context);
        videoTextChatListItemViewAgent.onFinishInflate();
        return videoTextChatListItemViewAgent;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;

            inflate(getContext(), R.layout.view_list_item_videotextchat_agent, this);
            findViews();
        }
        super.onFinishInflate();
    }

    private void findViews() {
        // Search for inflated layout elements inside the inflated rootView instance

        textViewMessage = (TextView) findViewById(R.id.textViewMessage);
        textViewDate = (TextView) findViewById(R.id.textViewDate);
    }

    @Override
    public TextView getTextViewDate() {
        return textViewDate;
    }

    @Override
    public TextView getTextViewMessage() {
        return textViewMessage;
    }

}

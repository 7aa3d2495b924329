package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class VideoTextChatListItemViewCustomer extends VideoTextChatListItemView {
    private boolean alreadyInflated = false;

    TextView textViewMessage;
    TextView textViewDate;

    public VideoTextChatListItemViewCustomer(Context context) {
        super(context);
    }

    /**
     * Get a new instance of VideoTextChatListItemViewCustomer class
     * @param context Is needed by the construtor of the super type class (see above)
     * @return Returns a new instance of VideoTextChatListItemViewCustomer class
     */
    public static VideoTextChatListItemViewCustomer newInstance(Context context) {
        VideoTextChatListItemViewCustomer videoTextChatListItemViewCustomer = new VideoTextChatListItemViewCustomer(context);
        videoTextChatListItemViewCustomer.onFinishInflate();
        return videoTextChatListItemViewCustomer;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;

            inflate(getContext(), R.layout.view_list_item_videotextchat_customer, this);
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

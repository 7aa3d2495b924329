/*
 * Feeds chat entries to a ListView, using a customer row layout or an agent row layout. Entries
 * are appended through addChatEntry, which refreshes the list. getItemViewType and
 * getViewTypeCount keep the two row classes apart, so a recycled convertView always has the right
 * subclass for the cast in getView.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoTextChatAdapter extends BaseAdapter {

    Context context;
    private List<VideoTextChatEntry> chatEntries;

    private VideoTextChatAdapter(Context context) {
        this.context = context;
        initAdapter();
    }

    /**
     * Get a new instance of VideoTextChatAdapter class
     * @param context Is used to create the list item views
     * @return a new VideoTextChatAdapter
     */
    public static VideoTextChatAdapter newInstance(Context context) {
        return new VideoTextChatAdapter(context);
    }

    private void initAdapter() {
        // Starts empty; entries are only ever appended, so a position is also the order in which
        // entries arrived.
        chatEntries = new ArrayList<VideoTextChatEntry>();
    }

    void addChatEntry(VideoTextChatEntry entry) {
        chatEntries.add(entry);
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        VideoTextChatListItemView itemView;

        if (convertView == null) {
            // Type 1 means a customer row; type 0 covers both agent and system entries, so system
            // messages use the agent layout.
            if (getItemViewType(position) != 0) {
                itemView = VideoTextChatListItemViewCustomer.newInstance(context);
            } else {
                itemView = VideoTextChatListItemViewAgent.newInstance(context);
            }
        } else {
            // The cast holds because ListView only hands back a recycled view of the same view
            // type.
            itemView = (VideoTextChatListItemView) convertView;
        }

        itemView.bind(getItem(position));

        return itemView;

    }

    @Override
    public VideoTextChatEntry getItem(int position) {
        return chatEntries.get(position);
    }


    @Override
    public int getCount() {
        return chatEntries.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (chatEntries.get(position).getOrigin()) {
            case customer:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because entries are never removed or
        // reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values returned by getItemViewType, or rows would be recycled across
        // layouts.
        return 2;
    }
}

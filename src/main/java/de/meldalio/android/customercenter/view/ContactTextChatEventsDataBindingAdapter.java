/*
 * Binds the list of text chat events to rows that all share the chat item layout; every item gets
 * view type 0 and no item event handler is attached.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class ContactTextChatEventsDataBindingAdapter extends AbstractDataBindingAdapter {
    public ContactTextChatEventsDataBindingAdapter(List objects) {
        super(objects);
    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.contact_textchat_chat_item;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }

    @Override
    protected int viewTypeForItemModel(Object itemModel) {
        return 0;
    }
}

/*
 * Base for both chat row views: subclasses supply the message and time TextViews and bind fills
 * them from an entry.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

import java.text.DateFormat;

public abstract class VideoTextChatListItemView extends FrameLayout {
    public VideoTextChatListItemView(Context context) {
        super(context);
    }

    public abstract TextView getTextViewMessage();

    public abstract TextView getTextViewDate();

    public void bind(VideoTextChatEntry chatEntry) {
        // Only agent entries show their stored name; customer and system entries are shown with
        // the localized name for the user. A null agent name is rendered as "null" by
        // String.valueOf.
        final String name = chatEntry.isFromAgent() ? chatEntry.getName() : getContext().getString(R.string.video_textchat_entry_customer_name_me);

        // Render the sender name in bold in front of the HTML message
        getTextViewMessage().setText(Html.fromHtml(String.format("<b>%s:</b> ", Html.escapeHtml(String.valueOf(name))) + chatEntry.getMessage()));

        // Uses the default locale's short time format, so the row shows only the time of day
        // without the date.
        getTextViewDate().setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(chatEntry.getDate()));

        // Activate the anchor in a textview
        getTextViewMessage().setMovementMethod(LinkMovementMethod.getInstance());
    }
}

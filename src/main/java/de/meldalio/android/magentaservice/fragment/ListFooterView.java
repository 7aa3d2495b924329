/*
 * Provides a footer row for the help list that inflates a fixed layout and shows no per-item data.
 * The private constructor means it can only be created through newInstance, which inflates right
 * away, and bind ignores the content passed in.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

public class ListFooterView extends BaseListElementView implements BindableView {

    private boolean alreadyInflated = false;


    private ListFooterView(Context context) {
        super(context);
    }

    public static ListFooterView newInstance(Context context) {
        ListFooterView view = new ListFooterView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout again on later calls.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_item_footer, this);
        }
        super.onFinishInflate();
    }


    @Override
    public void bind(HelpContent helpContent) {

        // no content to bind
    }

}

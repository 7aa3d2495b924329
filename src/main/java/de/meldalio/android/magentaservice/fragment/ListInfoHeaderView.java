/*
 * A variant of the list header that inflates an info-header layout into the same inherited fields,
 * so the parent's bind and showDividerLine work on it unchanged.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

public class ListInfoHeaderView extends ListHeaderView {

    public ListInfoHeaderView(Context context) {
        super(context);
    }

    public static ListInfoHeaderView newInstance(Context context) {
        ListInfoHeaderView view = new ListInfoHeaderView(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * Shares ListHeaderView's flag, so the plain header layout is not inflated as well.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_item_infoheader, this);
            findViews();
        }
        super.onFinishInflate();
    }


    /**
     * The subclass needs its own copy because the parent's findViews is private. The info-header
     * layout must provide the same view ids, since the parent's bind uses these fields.
     */
    private void findViews() {
        headline = (TextView) findViewById(R.id.headline);
        subtitle = (TextView) findViewById(R.id.subtitle);
        imageView = (ImageView) findViewById(R.id.imageView);
        dividerLine = findViewById(R.id.dividerLine);
    }

}

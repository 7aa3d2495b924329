/*
 * Draws a list row for video entries, with the title on one line and a subtitle that is hidden
 * when blank. The layout is inflated at most once, either by newInstance or by the first bind,
 * because getView builds this view with the plain constructor.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

import org.apache.commons.lang3.StringUtils;

public class ListElementVideoView extends BaseListElementView implements BindableView {
    TextView headline;
    TextView subHeadline;


    public ListElementVideoView(Context context) {
        super(context);
    }

    public static ListElementVideoView newInstance(Context context) {
        ListElementVideoView listElementView = new ListElementVideoView(context);
        listElementView.onFinishInflate();
        return listElementView;
    }

    /**
     * Set by the first onFinishInflate, so later calls, including the one in every bind, skip
     * inflating and the view lookup.
     */
    private boolean alreadyInflated = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_item_video, this);
            findViews();
        }
        super.onFinishInflate();
    }

    private void findViews() {
        headline = (TextView) findViewById(R.id.headline);
        subHeadline = (TextView) findViewById(R.id.subHeadline);
    }


    @Override
    public void bind(HelpContent helpContent) {
        // Needed because getView creates this view with the constructor alone; on the first bind
        // this inflates the layout, and on later binds it only reaches the super call.
        onFinishInflate();
        headline.setText(helpContent.getTitle().replace("\n", " "));

        // Null, empty and whitespace-only subtitles all hide the second line.
        if (StringUtils.isBlank(helpContent.getSubtitle())) {
            subHeadline.setVisibility(View.GONE);
        } else {
            subHeadline.setText(helpContent.getSubtitle());
            subHeadline.setVisibility(View.VISIBLE);

        }
    }


}

/*
 * Renders one help list row: a headline, an optional subheadline and an optional icon loaded from
 * app storage. newInstance inflates the row layout at once. bind then fills the three child views
 * from a HelpContent and caches the last icon name, so a reused row reloads its image only when
 * that name changes.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

import org.apache.commons.lang3.StringUtils;

public class ListElementView extends BaseListElementView implements BindableView {

    private boolean alreadyInflated = false;

    TextView headline;
    AppCompatImageView imageView;
    TextView subHeadline;

    private String iconName;

    public ListElementView(Context context) {
        super(context);
    }

    public static ListElementView newInstance(Context context) {
        ListElementView view = new ListElementView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops repeated calls, from newInstance and again from bind, from adding the
        // layout into this view a second time.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_item, this);
            findViews();
        }
        super.onFinishInflate();
    }


    private void findViews() {
        imageView = (AppCompatImageView) findViewById(R.id.imageView);
        headline = (TextView) findViewById(R.id.headline);
        subHeadline = (TextView) findViewById(R.id.subHeadline);
    }


    @Override
    public void bind(HelpContent helpContent) {
        // Inflates on demand if bind runs before the child views have been looked up.
        if (imageView == null | headline == null | subHeadline == null) {
            onFinishInflate();
        }

        if(StringUtils.isNotBlank(helpContent.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            // A load runs only when nothing is shown yet or the name differs from the cached one,
            // so binding the same content again keeps the current image.
            if (imageView.getDrawable() == null || !iconName.equals(helpContent.getImage())) {
                iconName = helpContent.getImage();

                ImageLoader.getInstance().displayImage("file://" + getContext().getFilesDir() + "/content/images/" + iconName, imageView);

            }
        }else {
            imageView.setVisibility(View.GONE);
        }

        // Line breaks in the title become spaces, so the headline shows no breaks.
        headline.setText(helpContent.getTitle().replace("\n"," "));

        if(StringUtils.isBlank(helpContent.getSubtitle())) {
            subHeadline.setVisibility(View.GONE);
        } else {
            subHeadline.setText(helpContent.getSubtitle());
            subHeadline.setVisibility(View.VISIBLE);
        }


    }



}

/*
 * Tile for one help entry. newInstance builds it in code, inflates the item layout into it and
 * looks up its image, headline and badge. bind shows the title, hides the badge and reloads the
 * icon from app-private storage only when the icon name has changed, so a recycled tile keeps its
 * image when it is rebound to the same icon.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;

import org.apache.commons.lang3.StringUtils;

public class HomeListElementView extends RelativeLayout {

    ImageView homeItemImage;
    TextView headline;
    TextView homeItemBadge;

    private String iconName;

    private boolean alreadyInflated = false;

    public HomeListElementView(Context context) {
        super(context);
    }

    public static HomeListElementView newInstance(Context context) {
        HomeListElementView view = new HomeListElementView(context);
        // A view constructed in code gets no onFinishInflate call from a LayoutInflater, so it is
        // called here to inflate the children.
        view.onFinishInflate();
        return view;
    }

    @Override
    protected void onFinishInflate() {
        // Keeps the layout from being inflated a second time if onFinishInflate runs again.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_home_item, this);
            findViews();
        }
        super.onFinishInflate();
    }

    public void bind(HelpContent helpContent) {

        if (helpContent != null && StringUtils.isNotBlank(helpContent.getImage())) {
            boolean downloadCellImage = iconName == null || !iconName.equals(helpContent.getImage());

            if (downloadCellImage) {
                iconName = helpContent.getImage();
                ImageLoader.getInstance().displayImage("file://"+getContext().getFilesDir()+"/content/images/" + iconName, homeItemImage);
            }
        }

        headline.setText(helpContent.getTitle());
        homeItemBadge.setVisibility(INVISIBLE);
    }

    private void findViews() {
        homeItemImage = (ImageView)findViewById(R.id.homeItemImage);
        headline = (TextView)findViewById(R.id.headline);
        homeItemBadge = (TextView)findViewById(R.id.homeItemBadge);
    }
}

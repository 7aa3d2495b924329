/*
 * Renders a section header for a help list: a title, an optional description, an optional icon
 * from app storage and a divider line that callers toggle. newInstance inflates the header layout
 * and looks up its views once. bind then fills them from a HelpContent, and the selectable state
 * is ignored.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.magentaservice.util.view.SelectableView;

import org.apache.commons.lang3.StringUtils;

/**
 * Custom layout class that holds the header sections for lists.
 */
public class ListHeaderView extends LinearLayout implements BindableView, SelectableView {

    /**
     * Package-visible rather than private because the subclass reads and sets it in its own
     * onFinishInflate.
     */
    boolean alreadyInflated = false;

    TextView headline;
    TextView subtitle;
    ImageView imageView;
    View dividerLine;

    private String iconName;

    public ListHeaderView(Context context) {
        super(context);
    }

    public static ListHeaderView newInstance(Context context) {
        ListHeaderView view = new ListHeaderView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // ListInfoHeaderView sets the same flag, so only one layout is inflated.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_item_header, this);
            findViews();
        }
        super.onFinishInflate();
    }


    private void findViews() {
        headline = (TextView) findViewById(R.id.headline);
        subtitle = (TextView) findViewById(R.id.subtitle);
        imageView = (ImageView) findViewById(R.id.imageView);
        dividerLine = findViewById(R.id.dividerLine);
    }


    @Override
    public void bind(HelpContent helpContent) {
        // Unlike the row view, this bind has no inflation fallback, so the header must be created
        // through newInstance before binding.
        if(StringUtils.isNotBlank(helpContent.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            if (imageView.getDrawable() == null || !iconName.equals(helpContent.getImage())) {
                iconName = helpContent.getImage();

                ImageLoader.getInstance().displayImage("file://" + getContext().getFilesDir() + "/content/images/" + iconName, imageView);
            }
        }
        else {
            imageView.setVisibility(View.GONE);
        }

        // The title is set unchanged, so any line breaks in it are kept.
        headline.setText(helpContent.getTitle());

        if(StringUtils.isBlank(helpContent.getDescription())) {
            subtitle.setVisibility(View.GONE);
        }
        else {
            subtitle.setText(helpContent.getDescription());
            subtitle.setVisibility(View.VISIBLE);
        }
    }

    public void showDividerLine(boolean displayDivider) {
        // True shows the divider; false removes it from the layout entirely.
        dividerLine.setVisibility(displayDivider ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setSelectable(boolean selectable) {
        // does nothing. default does not set any background
    }
}

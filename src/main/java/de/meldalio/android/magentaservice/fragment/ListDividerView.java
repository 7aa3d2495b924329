/*
 * Draws a section divider row in the help list: a headline, an optional subline and an icon chosen
 * from the object type of the bound HelpContent. newInstance inflates the layout into the view
 * itself. The adapter then calls bind with each divider entry, and the icon is loaded through the
 * module's drawable manager.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.view.SelectableView;

public class ListDividerView extends LinearLayout implements BindableView, SelectableView {

    ImageView imageView;
    TelekomTextView headline;
    TelekomTextView subline;
    /**
     * Stops the layout from being inflated twice when onFinishInflate runs both from newInstance
     * and from the framework.
     */
    private boolean alreadyInflated = false;

    public ListDividerView(Context context) {
        super(context);
    }

    public static ListDividerView newInstance(Context context) {
        ListDividerView instance = new ListDividerView(context);
        // The view is built from code rather than XML, so onFinishInflate is called by hand to
        // inflate the layout and look up the child views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_list_divider, this);
            findViews();
        }
        super.onFinishInflate();
    }

    private void findViews() {
        headline = (TelekomTextView) findViewById(R.id.headline);
        subline = (TelekomTextView) findViewById(R.id.subline);
        imageView = (ImageView) findViewById(R.id.imageView);
    }


    @Override
    public void setSelectable(boolean selectable) {
    }


    @Override
    public void bind(HelpContent helpContent) {

        // A null item leaves the previous texts and image in place. Line breaks in the title
        // become spaces so it reads as one line of text.
        if (helpContent != null) {
            headline.setText(helpContent.getTitle().replace("\n", " "));
            initSubline(helpContent);
            initImage(helpContent);
        }
    }

    private void initSubline(HelpContent helpContent) {
        String subHeadlineText = helpContent.getSubtitle();
        // Without a subtitle, the subline is hidden.
        if (subHeadlineText == null) {
            subline.setVisibility(View.GONE);
            return;
        }
        // Only null hides the subline; an empty string is still set and shown.
        subline.setText(subHeadlineText);
        subline.setVisibility(View.VISIBLE);
    }

    private void initImage(HelpContent helpContent) {
        int drawableImageId = getDrawableImageId(helpContent);
        // getDrawableImageId yields 0 for types without an icon, so only positive ids are looked
        // up. A missing drawable is only logged, and the image view keeps its previous state.
        if (drawableImageId > 0) {
            Drawable drawable = App.getModule().getDrawableManager().getDrawable(drawableImageId);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(View.VISIBLE);
            } else
                MsaLogger.w("could not read image with drawableImageId " + drawableImageId);
        } else {
            MsaLogger.e("no listDividerImage defined for objectType " + helpContent.getObjectType());

        }
    }


    /**
     * Maps each of the five divider object types to its icon resource; every other type gives 0,
     * which initImage treats as having no icon.
     */
    public int getDrawableImageId(HelpContent helpContent) {
        int drawableId = 0;
        switch (helpContent.getObjectType()) {
            case listdividervideo: {
                drawableId = R.drawable.ic_videos_graphical;
                break;
            }
            case listdividerapp: {
                drawableId = R.drawable.ic_tile_view_graphical;
                break;
            }
            case listdividerlink: {
                drawableId = R.drawable.ic_link_graphical;
                break;
            }
            case listdividerdoc: {
                drawableId = R.drawable.ic_pdf_graphical;
                break;
            }
            case listdividercustomerservice: {
                drawableId = R.drawable.ic_headset_graphical;
                break;
            }
            default: {
            }
        }
        return drawableId;
    }


}

/*
 * Feeds a ListView with help-list rows built from ListElement records. configure either groups the
 * elements into sections, each led by a divider entry, or keeps them in the given order, and the
 * two-argument form adds header and footer placeholders. getItem resolves each position to its
 * HelpContent through the help content database, getItemViewType picks one of five row types, and
 * getView creates or reuses the matching BindableView and binds the item to it. The element list
 * passed to configure is kept and changed in place. The video and help caps must be set before
 * configure, because they apply only while grouping.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.db.help.DeepLink;
import de.meldalio.android.customercenter.persistence.db.help.DeepLinkBase;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListElementType;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.magentaservice.bean.VideoIdentManager;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.view.SelectableView;

import java.util.ArrayList;
import java.util.List;

public class ListElementAdapter extends BaseAdapter {

    Context context;
    private Activity activity;

    private VideoIdentManager videoIdentManager;
    /**
     * Caps on how many video and URL/HTML entries grouping keeps; Integer.MAX_VALUE means no cap.
     */
    private int maxVideoCount = Integer.MAX_VALUE;
    private int maxHelpCount = Integer.MAX_VALUE;
    private List<ListElement> listElements;
    private ListObject listObject;
    private boolean isSelectableList;
    /**
     * True when the list was grouped into divider sections; getView passes its negation to the
     * header's divider line.
     */
    private boolean groupElements;


    ListElementAdapter(Context context) {
        this.context = context;
        videoIdentManager = new VideoIdentManager();

        // activity is set only when the context is an Activity, otherwise it stays null; grouping
        // hands it to openVideoIdent.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            Log.w(ListElementAdapter.class.getSimpleName() + "_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        listElements = new ArrayList<>();

    }

    @Override
    public int getViewTypeCount() {
        // Must match the five values getItemViewType returns, 0 to 4, so that the ListView
        // recycles rows per type.
        return 5;
    }

    void configure(ListObject listObject, List<ListElement> listElements) {
        this.listObject = listObject;
        this.listElements = listElements;
        // Lists that contain a nested list entry keep their given order; all others are grouped by
        // type.
        groupElements = !containsListObject(listElements);
        if (listElements.size() > 0) {
            if (groupElements)
                groupListElementsByType();
        }

        // The placeholders at both ends take index 0 and the last index, which getItem answers
        // with listObject and null when a list object is set. Example: three elements of one type
        // grouped into a divider plus three entries, then wrapped, give a count of six.
        this.listElements.add(0, new ListElementType());  // dummy for header
        this.listElements.add(new ListElementType());     // dummy for footer
        notifyDataSetChanged();
    }

    private boolean containsListObject(List<ListElement> listElements) {
        for (ListElement listElement : listElements) {
            // Returns on the first nested list found; an empty list yields false.
            if (listElement.getObjectType() == ObjectType.list) {
                MsaLogger.v("found lists object in listElements");
                return true;
            }
        }
        return false;
    }

    /**
     * Variant without a list object: it always groups and adds no header or footer placeholders,
     * so every position maps to a database item.
     */
    void configure(List<ListElement> listElements) {
        this.listObject = null;
        this.listElements = listElements;
        groupElements = true;
        groupListElementsByType();
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View childView, ViewGroup container) {
        BindableView bindableView;

        HelpContent helpContent = this.getItem(position);

        // New rows are created only when the ListView has no view to recycle. A recycled view is
        // assumed to match this position's type, and it keeps the selectable flag set when it was
        // created.
        if (childView == null) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 0: { //header
                    // A header item with id 2 gets the info header layout; any other header gets
                    // the plain header.
                    if (helpContent.getId() == 2) {
                        bindableView = ListInfoHeaderView.newInstance(context);
                    } else {
                        bindableView = ListHeaderView.newInstance(context);
                        ((ListHeaderView) bindableView).showDividerLine(!groupElements);
                    }
                    break;
                }
                case 1: { //footer
                    bindableView = ListFooterView.newInstance(context);
                    break;
                }
                case 2: { //video
                    bindableView = new ListElementVideoView(context);
                    break;
                }
                case 3: { //listDividerView
                    bindableView = ListDividerView.newInstance(context);
                    break;
                }
                case 4: { // ui element
                    bindableView = ListElementView.newInstance(context);
                    break;
                }
                default: { //headline
                    bindableView = ListHeaderView.newInstance(context);
                    break;
                }
            }
            ((SelectableView) bindableView).setSelectable(isSelectableList);
        } else {
            bindableView = (BindableView) childView;
        }

        // Every row is bound again on each call; the footer row is bound with null.
        bindableView.bind(helpContent);
        return (View) bindableView;
    }

    @Override
    public HelpContent getItem(int position) {
        // Every position other than header and footer runs a database lookup, so items are fetched
        // again whenever a row is drawn.
        if (position == 0 && listObject != null) {
            return listObject;
        }

        if (position == listElements.size()-1 && listObject != null) { //footer
            return null;
        }

        ListElement listElement = listElements.get(position);
        // The stored object is fetched for the element and then overrideWith is called on it with
        // that element. If no object is found, the row gets null.
        HelpContent item = App.getModule().getHelpContentDatabase().getObjectByListElement(listElement);

        if (item != null) {
            item.overrideWith(listElement);
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return listElements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions are special only when a list object is set.
        if (position == 0 && listObject != null)
            return 0; // header
        if (position == listElements.size()-1 && listObject != null)
            return 1; // footer

        // A null object type makes the enum switch throw a NullPointerException; that and any
        // other throwable is logged and mapped to type 0.
        try {
            switch (listElements.get(position).getObjectType()) {
                case video:
                    return 2;
                case listdividervideo:
                case listdividerapp:
                case listdividerlink:
                case listdividerdoc:
                case listdividercustomerservice:
                    return 3;
                default:
                    return 4;
            }

        } catch (Throwable t) {
            MsaLogger.e(t);
            return 0;
        }
    }

    void setSelectableList(boolean isSelectable) {
        this.isSelectableList = isSelectable;
    }

    private boolean isDeepLinkActionContact(ListElement listElement) {
        // The database object for a deeplink element is cast to DeepLink; null counts as having no
        // contact action.
        DeepLink deepLink = (DeepLink) App.getModule().getHelpContentDatabase().getObjectByListElement(listElement);
        return deepLink != null && deepLink.getDeepLinkAction() == DeepLinkBase.DeepLinkAction.contact;
    }

    /**
     * Rebuilds listElements in place: elements are sorted into buckets, then the list is cleared
     * and refilled in the order links, videos, docs, apps, customer services. Each section is led
     * by a ListElementType divider and skipped when empty. Example: video, pdf, url, video with
     * maxVideoCount 1 become link divider, url, video divider, first video, doc divider, pdf.
     */
    private void groupListElementsByType() {
        ArrayList<ListElement> videos = new ArrayList<>();
        ArrayList<ListElement> docs = new ArrayList<>();
        ArrayList<ListElement> links = new ArrayList<>();
        ArrayList<ListElement> apps = new ArrayList<>();
        ArrayList<ListElement> customerServices = new ArrayList<>();

        for (ListElement listElement : listElements) {
            switch (listElement.getObjectType()) {
                case video:
                    // Once the cap is reached later videos are dropped, so the first ones in list
                    // order are kept.
                    if (videos.size() < maxVideoCount) {
                        videos.add(listElement);
                    }
                    break;
                case pdf:
                    docs.add(listElement);
                    break;
                case url:
                case html:
                    if (links.size() < maxHelpCount) {
                        links.add(listElement);
                    }
                    break;
                case deeplink:
                    // only deep links to the contact action are listed
                    if (isDeepLinkActionContact(listElement)) {
                        customerServices.add(listElement);
                    }
                    break;
                case app:
                    apps.add(listElement);
                    break;
                // A video-ident action is not listed; meeting one during grouping starts the video
                // ident flow at once.
                case actionvideoident:
                    videoIdentManager.openVideoIdent(activity, null, null, null);
                    break;
                // Unknown types are still shown, in the apps section, and are logged.
                default:
                    apps.add(listElement);
                    MsaLogger.e("Unhandled objectType " + listElement.toString());
            }
        }

        // All kept elements sit in the buckets by now, so the list can be emptied and refilled.
        listElements.clear();

        if (links.size() > 0) {
            ListElementType link = new ListElementType();
            link.setObjectType(ObjectType.listdividerlink);
            link.setTitle(context.getString(R.string.list_divider_links));
            listElements.add(link);
            for (ListElement listElement : links) {
                listElements.add(listElement);
            }
        }

        if (videos.size() > 0) {
            // add videoselement
            ListElementType videoLink = new ListElementType();
            videoLink.setObjectType(ObjectType.listdividervideo);
            videoLink.setTitle(context.getString(R.string.list_divider_videos));
            // Only the video divider carries a subtitle, which ListDividerView shows as its
            // subline.
            videoLink.setSubtitle(context.getString(R.string.list_divider_videos_subtitle));
            listElements.add(videoLink);
            for (ListElement listElement : videos) {
                listElements.add(listElement);
            }

        }

        if (docs.size() > 0) {
            ListElementType docsLink = new ListElementType();
            docsLink.setObjectType(ObjectType.listdividerdoc);
            docsLink.setTitle(context.getString(R.string.list_divider_docs));
            listElements.add(docsLink);
            for (ListElement listElement : docs) {
                listElements.add(listElement);
            }
        }

        if (apps.size() > 0) {
            ListElementType appLink = new ListElementType();
            appLink.setObjectType(ObjectType.listdividerapp);
            appLink.setTitle(context.getString(R.string.list_divider_apps));
            listElements.add(appLink);
            for (ListElement element : apps) {
                listElements.add(element);
            }
        }

        if (customerServices.size() > 0) {
            ListElementType customService = new ListElementType();
            customService.setObjectType(ObjectType.listdividercustomerservice);
            customService.setTitle(context.getString(R.string.list_divider_customerservices));
            listElements.add(customService);
            for (ListElement listElement : customerServices) {
                listElements.add(listElement);
            }
        }
    }

    /**
     * Takes effect at the next configure, since the cap is read only while grouping.
     */
    void setMaxVideoCount(int videosToDisplay) {
        this.maxVideoCount = videosToDisplay;
    }

    void setMaxHelpCount(int helpToDisplay) {
        this.maxHelpCount = helpToDisplay;
    }
}

/*
 * Shows help list elements as tiles in a RecyclerView. updateElements swaps in a new list, and
 * each bind pairs the element at a position with its stored help content. A tap logs a tracking
 * event and posts the element on the default EventBus. One click timestamp is shared by all rows,
 * so a tap on any tile within one second of the last accepted tap is dropped.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    /**
     * Elapsed-realtime milliseconds of the last accepted tap, shared by every row. The starting
     * value of zero lets the first tap through.
     */
    private long lastClickTime = 0;

    static class ViewHolder extends RecyclerView.ViewHolder {

        HomeListElementView homeListElementView;

        ViewHolder(HomeListElementView homeListElementView) {
            super(homeListElementView);
            this.homeListElementView = homeListElementView;
        }
    }

    private List<ListElement> listElements = new ArrayList<>();

    Context context;

    /**
     * Takes the given list reference and redraws every row. A null list shows zero rows because
     * getItemCount then returns 0.
     */
    void updateElements(List<ListElement> listElements) {
        this.listElements = listElements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listElements != null ? listElements.size() : 0;
    }

    @Override
    public HomeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Each holder wraps a tile built in code rather than inflated from a parent layout.
        HomeListElementView element = HomeListElementView.newInstance(context);
        return new HomeListAdapter.ViewHolder(element);
    }

    @Override
    public void onBindViewHolder(HomeListAdapter.ViewHolder holder, int position) {
        holder.homeListElementView.bind(getContentObject(position));
        final int finalPosition = position;
        holder.homeListElementView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Example: if the last accepted tap was at 5000 ms, a tap at 5800 ms gives 800,
                // which is below 1000, so it is ignored. A tap at 6100 ms passes and becomes the
                // new reference time.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Uses the position captured when this row was bound and reads it from the current
                // list.
                ListElement listElement = listElements.get(finalPosition);
                trackSelectionEvent(listElement);
                EventBus.getDefault().post(listElement);
            }
        });
    }

    private void trackSelectionEvent(ListElement listElement) {
        String listElementName = listElement.getTitle();
        if (listElementName != null) {
            // Turns the title into a tracking value. For example, "Bills & Payments?" becomes
            // "Bills_und_Payments_". A null title is sent as a null value.
            listElementName = listElementName.replace("?", "_").replace(" ", "_").replace("&", "und").replace("\"", "");
        }

        Map<String, String> trackingParam = new HashMap<String, String>();
        trackingParam.put("hilfe_thema", listElementName);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_service.auswahl_1", trackingParam);
    }

    private HelpContent getContentObject(int position) {

        ListElement listElement = listElements.get(position);
        // Loads the stored help content for this element, then applies the list element onto it
        // through overrideWith before the tile is bound.
        HelpContent helpContent = App.getModule().getHelpContentDatabase().getObjectByListElement(listElement);
        helpContent.overrideWith(listElement);
        return helpContent;
    }
}

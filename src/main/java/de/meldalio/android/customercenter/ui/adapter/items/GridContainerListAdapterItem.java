package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 *         <p>
 *         List item that lays out up to three sub-items side by side in a grid row.
 */
public class GridContainerListAdapterItem extends AbstractListAdapterItem{

    /**
     * GRID_CONTAINER_ITEM_COUNT
     * <p>
     * Describes the amount of display locations of list adapter items.
     */
    public static final int GRID_CONTAINER_ITEM_COUNT = 3;

    /**
     * items
     * <p>
     * The list of to be displayed {@link AbstractListAdapterItem}.
     */
    private List<AbstractListAdapterItem> items;

    /**
     * Constructor
     *
     * @param items The sub-items to be displayed in each grid container entry.
     */
    public GridContainerListAdapterItem(List<AbstractListAdapterItem> items){
        super();
        this.items = items;
    }

    /**
     * fillItem
     *
     * Fill the given item view container with the specified item.
     *
     * @param inflater
     *         The {@link LayoutInflater} to use to inflate views.
     * @param container
     *         The {@link LinearLayout} container for the list item.
     * @param item
     *         The item which should be displayed in this container.
     */
    private void fillItem(LayoutInflater inflater, LinearLayout container, AbstractListAdapterItem item){
        // A container holds at most one child, so its first child is the whole view of the
        // sub-item shown there; null means the container is empty.
        View itemView = container.getChildAt(0); // Only the first child is of interest
        View newView;
        // A child is reused only when its tag, set at the end of this method, is an item of the
        // same concrete class, so the layout that class inflates still matches.
        if(itemView != null && itemView.getTag().getClass().equals(item.getClass())){ // Reuse the old view if it belongs to the same item type
            // The result is not re-added to the container, so this relies on getView binding into
            // and returning the view passed in.
            newView = item.getView(inflater, itemView);
        }else{ // View has changed to a different implementation, so it cannot be reused
             newView = item.getView(inflater, null);
             // Clearing first keeps exactly one child per container, which the getChildAt(0)
             // lookup above depends on.
             container.removeAllViews();
             container.addView(newView);
        }
        newView.setTag(item);
    }

    /**
     *
     * @param inflater
     *         The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView
     *         The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView){
        if(convertView == null){
            convertView = inflater.inflate(R.layout.application_item_grid_container, null);
        }
        // Containers are listed in display order; index i receives the i-th item.
        List<LinearLayout> gridItems = new ArrayList<>();
        // initialize the gridItem view containers
        gridItems.add((LinearLayout)convertView.findViewById(R.id.application_item_grid_container_item_1));
        gridItems.add((LinearLayout)convertView.findViewById(R.id.application_item_grid_container_item_2));
        gridItems.add((LinearLayout)convertView.findViewById(R.id.application_item_grid_container_item_3));
        // place the items in the containers
        int counter = 0;
        // Items fill the containers in list order; more than GRID_CONTAINER_ITEM_COUNT items would
        // index past the three containers.
        for(AbstractListAdapterItem item : this.items){
            this.fillItem(inflater, gridItems.get(counter), item);
            counter++;
        }
        // Remove remaining gridItems if the amount of sub-entries is less than 3.
        if(counter == 0){
            // All 3 containers unused, remove the respective views, instead of hiding them
            gridItems.get(0).removeAllViews();
            gridItems.get(1).removeAllViews();
            gridItems.get(2).removeAllViews();
        }else if(counter == 1){
            // With one item, containers two and three are emptied, so a later fill of them
            // inflates a new view.
            gridItems.get(1).removeAllViews();
            gridItems.get(2).removeAllViews();
        }else if(counter == 2){
            gridItems.get(2).removeAllViews();
        }
        View contractDivider = convertView.findViewById(R.id.application_item_grid_container_contract_divider);
        if(this.showDivider){
            contractDivider.setVisibility(View.VISIBLE);
        }else{
            contractDivider.setVisibility(View.GONE);
        }
        return convertView;
    }
}

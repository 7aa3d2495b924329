package de.meldalio.android.magentaservice.util.view;

/**
 * Any view can be selectable.
 */
public interface SelectableView {

    /**
     * Set view selectable (selected or deselected).
     *
     * @param isSelectable true if item is selected, otherwise, false.
     */
    void setSelectable(boolean isSelectable);
}

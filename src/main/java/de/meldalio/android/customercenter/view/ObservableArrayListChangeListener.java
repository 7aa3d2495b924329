/*
 * Funnels each ObservableList change callback, whether a whole-list change, range change, insert,
 * move or remove, into one abstract onListChanged(sender). Subclasses therefore handle every kind
 * of change the same way, without positions or counts.
 */
package de.meldalio.android.customercenter.view;

import androidx.databinding.ObservableList;

public abstract class ObservableArrayListChangeListener extends ObservableList.OnListChangedCallback {
    @Override
    public void onChanged(ObservableList sender) {
        onListChanged(sender);
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        onListChanged(sender);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        onListChanged(sender);
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        onListChanged(sender);
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        onListChanged(sender);
    }

    /**
     * Receives only the list, because the positions and counts of the change are not passed on.
     */
    protected abstract void onListChanged(ObservableList sender);
}

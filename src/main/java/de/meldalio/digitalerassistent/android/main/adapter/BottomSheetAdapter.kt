/*
 * Supplies the debug option bottom sheet's button models to a list as rows. Each row is a
 * DebugOptionListItem bound to its model, and position doubles as the item id.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import de.meldalio.digitalerassistent.android.debug.DebugOptionListItem
import de.meldalio.digitalerassistent.android.main.adapter.model.BottomSheetButtonModel

/**
 * The rows of the debug options bottom sheet.
 */
class BottomSheetAdapter(
    private val context: Context,
    private val items: List<BottomSheetButtonModel>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): BottomSheetButtonModel = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Separator rows report as disabled, so the list takes no clicks on them.
     */
    override fun isEnabled(position: Int): Boolean = !items[position].isSeparator

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is a DebugOptionListItem; otherwise a new row is
        // created.
        val item = convertView as? DebugOptionListItem ?: DebugOptionListItem(context)
        item.bind(items[position])
        return item
    }
}

package live.bunch.app.bindings

import androidx.recyclerview.widget.DiffUtil

import live.bunch.viewmodel.lists.Diffable

/**
 * Lets DiffUtil compare two lists, matching items by class and then by diffableKey.
 */
class DiffableDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Items of different classes never match, even with equal keys.
        if (oldItem::class.java != newItem::class.java) return false
        // Items that are not Diffable are never treated as the same item
        val oldDiffable = oldItem as? Diffable ?: return false
        val newDiffable = newItem as? Diffable ?: return false
        return oldDiffable.diffableKey == newDiffable.diffableKey
    }

    /**
     * Every matched pair counts as unchanged, so DiffUtil reports moves, inserts and removals but
     * no changes to item contents.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
}

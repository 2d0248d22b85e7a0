/*
 * Keeps a RecyclerView pinned to the top when its adapter data changes. Every change, insert,
 * remove or move notification checks whether item 0 is the first visible position, and if so
 * smooth-scrolls back to it. If the list is scrolled further down, notifications leave the
 * position alone.
 */
package live.bunch.app.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreserveFirstItemVisibilityDataObserver(
    private val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {

    private fun scrollToTopIfNeeded() {
        // The cast throws if the RecyclerView has no layout manager or one that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // For example, an insert at position 0 while item 0 is showing scrolls the list so the new
        // first item comes into view.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = scrollToTopIfNeeded()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
        scrollToTopIfNeeded()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scrollToTopIfNeeded()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = scrollToTopIfNeeded()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        scrollToTopIfNeeded()
}

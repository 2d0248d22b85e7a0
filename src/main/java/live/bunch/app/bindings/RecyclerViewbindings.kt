/*
 * Binds RecyclerView state to flows: item lists through one StandardRecyclerViewAdapter, a scroll
 * target, and a grid span count, each under its own bindProperty key.
 */
package live.bunch.app.bindings

import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.getstream.sdk.chat.utils.GridSpacingItemDecoration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.palette.components.PersistentScrollRecyclerView
import live.bunch.palette.tools.dip

/**
 * Binds the items property, which is defined by the [items] Flow, to a [RecyclerView].
 * This Flow has to have a list of ItemType.
 * The adapter is configured with [setupAdapter].
 *
 */
fun <ItemType : Any> RecyclerView.bindItems(
    items: Flow<List<ItemType>>,
    fragment: Fragment? = null,
    setupAdapter: StandardRecyclerViewAdapter.() -> Unit
) {
    // The adapter is created and configured once per call, then reused for every emitted list.
    val standardRecyclerViewAdapter = StandardRecyclerViewAdapter()
    standardRecyclerViewAdapter.setupAdapter()

    bindProperty("items", items,
        {
            // The fragment's enter transition is held back here and resumed in the apply step
            // below, once the new items are about to be drawn.
            fragment?.postponeEnterTransition()
            adapter = standardRecyclerViewAdapter
        },
        {
            adapter = null
        },
        applyProperty = { itemList ->

            standardRecyclerViewAdapter.updateItems(itemList)
            (this as? PersistentScrollRecyclerView)?.restoreScrollPosition()
            fragment?.run {
                (parent as? ViewGroup)?.doOnPreDraw {
                    // Waiting for the parent's pre-draw means the transition starts only after the
                    // updated list has been laid out.
                    startPostponedEnterTransition()
                }
            }
        },
    )
}

fun RecyclerView.bindVisibleItem(
    visibleItemIndex: Flow<Int?>
) {
    // Null indices are filtered out, so a null emission leaves the scroll position unchanged.
    bindProperty("visibleitem", visibleItemIndex.filterNotNull(),
        applyProperty = { index ->
            smoothScrollToPosition(index)
        })
}

/**
 * Requires a GridLayoutManager, or the cast throws. Spacing uses integer division: span 3 gives 8
 * dip and span 5 gives 4 dip. The last decoration is taken to be the earlier spacing and is
 * replaced.
 */
fun RecyclerView.bindBackpackSpanCount(spanCount: Flow<Int>) =
    bindProperty("spanCount", spanCount,
        applyProperty = { newSpanCount ->
            val recyclerView = this
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            gridLayoutManager.spanCount = newSpanCount

            // Replace the last item decoration with spacing for the new span count
            if (recyclerView.itemDecorationCount > 0)
                recyclerView.removeItemDecorationAt(recyclerView.itemDecorationCount - 1)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = newSpanCount,
                    spacing = (24 / newSpanCount).dip,
                    includeEdge = false
                )
            )
        }
    )

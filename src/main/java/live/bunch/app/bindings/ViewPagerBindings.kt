/*
 * Connects flows to a ViewPager2 in both directions. Incoming page lists and current-item values
 * are each passed to bindProperty under their own key. Page selections are turned back into a flow
 * of positions.
 */
package live.bunch.app.bindings

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.Flow

fun ViewPager2.bindPages(
    pagesFlow: Flow<List<Any>>,
    setupAdapter: (StandardRecyclerViewAdapter) -> Unit,
    afterUpdate: (ViewPager2) -> Unit
) {
    // One adapter is built per call and configured by setupAdapter before any pages arrive. Every
    // later page list goes into this same adapter through updateItems, and afterUpdate runs after
    // each one.
    val adapter = StandardRecyclerViewAdapter().apply {
        setupAdapter.invoke(this)
    }
    bindProperty(
        propertyKey = "pages",
        valueFlow = pagesFlow,
        install = {
            this.adapter = adapter
        },
        uninstall = {
            this.adapter = null
        },
        applyProperty = { pages ->
            adapter.updateItems(pages)
            afterUpdate(this)
        },
    )
}

fun ViewPager2.bindCurrentItem(
    currentItemFlow: Flow<Int>,
    afterUpdate: ViewPager2.() -> Unit = {}
) {
    bindProperty(
        propertyKey = "current_item",
        valueFlow = currentItemFlow,
        applyProperty = { item ->
            this.setCurrentItem(item)
            afterUpdate(this)
        },
    )
}

fun ViewPager2.selectedPage(): Flow<Int> = channelFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            channel.trySend(position)
        }
    }
    registerOnPageChangeCallback(callback)
    // Emit the page that is already selected before any change happens.
    channel.trySend(currentItem)
    // awaitClose keeps the flow running until its collector stops. It then unregisters the
    // callback, so the pager stops sending positions into a closed channel.
    awaitClose { unregisterOnPageChangeCallback(callback) }
}

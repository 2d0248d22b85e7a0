/*
 * Computes a paged "see more" count from an item list and a visible-item counter that each tap
 * advances by one page.
 */
package live.bunch.viewmodel.lists.common

import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

abstract class CommonSeeMoreViewModelImpl(
    private val items: Flow<List<Any>>,
    private val pageSize: Int,
    private val visibleItemCount: MutableStateFlow<Int>
) : CommonSeeMoreViewModel {

    // Number of further items to reveal, or null when all items are already visible
    override val count: Flow<Int?>
        get() = combine(items, visibleItemCount) { allItems: List<Any>, visible: Int ->
            if (visible >= allItems.size) null
            else min(allItems.size - visible, pageSize)
        }

    /**
     * The counter has no upper limit, so count becomes null once it passes the list size; with 25
     * items, a page of 10 and a start of 0, the counts are 10, 10, 5, then null.
     */
    override fun onItemTapped() {
        visibleItemCount.value += pageSize
    }

}

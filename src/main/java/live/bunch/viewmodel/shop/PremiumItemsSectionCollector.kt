/*
 * Checks that each upstream emission is a list of editor component items, wraps every item with
 * the section's user action tracker, instance id and path, and then emits the wrapped list to the
 * downstream collector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.shop.ShopViewModel.EditorComponentItemViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics.PremiumItemsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

internal class PremiumItemsSectionCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val metrics: PremiumItemsSectionViewModelWithMetrics
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // If the value is not a list, the cast throws, and any element of another type throws the
        // exception below, so one bad element drops the whole emission; an empty list passes as an
        // empty list.
        val itemsVM: List<EditorComponentItemViewModel> = (value as List<*>).map {
            when (it) {
                is EditorComponentItemViewModel -> it
                else ->
                    throw Exception(
                        "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.shop.ShopViewModel.EditorComponentItemViewModel]."
                    )
            }
        }

        // Wrapping keeps the order and count of items, so a three-item list emits three wrapped
        // items in the same positions.
        val emissionWithMetrics = itemsVM.map {
            it.wrapViewModel(
                userActionTracker = metrics.userActionTracker,
                screenInstanceId = metrics.instanceId,
                path = metrics.path
            )
        }

        collector.emit(emissionWithMetrics as T)
    }
}

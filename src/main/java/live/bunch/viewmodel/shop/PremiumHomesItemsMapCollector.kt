/*
 * Converts each emitted list of shop item view models into a list of space-theme items, each
 * wrapped with the section's tracker, instance id and path.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * The metrics object supplies the same tracker, instance id and path to every item.
 */
class PremiumHomesItemsMapCollector(
    private val collector: FlowCollector<List<ShopViewModel.SpaceThemeItemViewModel>>,
    private val metrics: ShopViewModelWithMetrics.PremiumHomesSectionViewModelWithMetrics,
) : FlowCollector<Any?> {
    /**
     * The value must be a List of ItemViewModel, and an empty list emits an empty list. If any
     * element is not a SpaceThemeItemViewModel, the exception means the list is not emitted at
     * all.
     */
    override suspend fun emit(value: Any?) {
        // Wraps each item so that user actions on it are tracked.
        collector.emit((value as List<ShopViewModel.ItemViewModel>).map { model ->
            when (model) {
                is ShopViewModel.SpaceThemeItemViewModel -> wrapViewModel(
                    model,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )

                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.shop.ShopViewModel.SpaceThemeItemViewModel].")
            }
        })
    }
}

/*
 * Turns each list of shop sections from upstream into a list of wrapped view models and emits it
 * downstream. Premium items and premium homes sections are each passed to wrapViewModel with the
 * user action tracker, instance id and path taken from the shared metrics object. For example, a
 * list holding an items section and then a homes section becomes a two-element list in the same
 * order.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class SectionsMappedCollector(
    private val collector: FlowCollector<List<Any?>>,
    private val metrics: ShopViewModelWithMetrics
) : FlowCollector<Any?> {
    /**
     * The cast checks only that the value is a List, because element types are erased. Each
     * element is then checked by the when, and any other section type throws, so nothing is
     * emitted for that list.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as List<ShopViewModel.SectionViewModel>).map { sectionViewModel: ShopViewModel.SectionViewModel ->
                when (sectionViewModel) {
                    is ShopViewModel.PremiumItemsSectionViewModel -> wrapViewModel(
                        sectionViewModel,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is ShopViewModel.PremiumHomesSectionViewModel -> wrapViewModel(
                        sectionViewModel,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    else -> throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [" +
                            "live.bunch.viewmodel.shop.ShopViewModel.PremiumItemsSectionViewModel, " +
                            "live.bunch.viewmodel.shop.ShopViewModel.PremiumHomesSectionViewModel].",
                    )
                }
            }
        )
    }
}

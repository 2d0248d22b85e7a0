/*
 * Adapts a contact-list flow into a tab bar item flow, holding no state of its own between
 * emissions.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list emitted by [source] into tab bar item view models through [TabBarItemsCollector].
 */
class TabBarItemsFlow(
    private val source: Flow<List<Contact>>,
    private val metrics: TabBarViewModelWithMetrics
) : Flow<List<TabBarViewModel.ItemViewModel>> {
    /**
     * Every call collects source again and wraps the downstream collector anew, so only metrics is
     * shared between collections.
     */
    override suspend fun collect(collector: FlowCollector<List<TabBarViewModel.ItemViewModel>>) =
        source.collect(TabBarItemsCollector(collector, metrics))
}

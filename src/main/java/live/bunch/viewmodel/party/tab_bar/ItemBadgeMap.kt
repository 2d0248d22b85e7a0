/*
 * Re-exposes a nullable-Badge flow as is: each collect call starts one collection of the wrapped
 * flow and forwards every value, null included, via ItemBadgeMapCollector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ItemBadgeMap(private val flow: Flow<TabBarViewModel.ItemViewModel.Badge?>) : Flow<TabBarViewModel.ItemViewModel.Badge?> {
    override suspend fun collect(collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) {
        flow.collect(ItemBadgeMapCollector<TabBarViewModel.ItemViewModel.Badge?>(collector))
    }
}

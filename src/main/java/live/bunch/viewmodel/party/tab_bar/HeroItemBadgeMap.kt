/*
 * Exposes a badge flow unchanged: each collect call collects the wrapped flow once, routing every
 * value, nulls included, through HeroItemBadgeMapCollector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HeroItemBadgeMap(private val flow: Flow<TabBarViewModel.ItemViewModel.Badge?>) : Flow<TabBarViewModel.ItemViewModel.Badge?> {
    override suspend fun collect(collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) {
        flow.collect(HeroItemBadgeMapCollector<TabBarViewModel.ItemViewModel.Badge?>(collector))
    }
}

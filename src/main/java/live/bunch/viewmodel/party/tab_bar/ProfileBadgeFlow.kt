/*
 * Passes a flow of nullable tab-bar badges through ProfileBadgeCollector, so each value is cast to
 * Badge? before reaching the downstream collector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileBadgeFlow(
    private val flow: Flow<TabBarViewModel.ItemViewModel.Badge?>,
) : Flow<TabBarViewModel.ItemViewModel.Badge?> {
    override suspend fun collect(collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) {
        flow.collect(ProfileBadgeCollector(collector))
    }
}

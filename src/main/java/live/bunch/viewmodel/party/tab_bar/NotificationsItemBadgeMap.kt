/*
 * Presents a nullable-Badge flow unchanged: every collect call runs a fresh collection of the
 * wrapped flow, passing each value, null badges included, through
 * NotificationsItemBadgeMapCollector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NotificationsItemBadgeMap(private val flow: Flow<TabBarViewModel.ItemViewModel.Badge?>) : Flow<TabBarViewModel.ItemViewModel.Badge?> {
    override suspend fun collect(collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) {
        flow.collect(NotificationsItemBadgeMapCollector<TabBarViewModel.ItemViewModel.Badge?>(collector))
    }
}

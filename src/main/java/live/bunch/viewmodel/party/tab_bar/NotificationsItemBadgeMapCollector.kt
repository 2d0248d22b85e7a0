/*
 * Hands each value of type T to a nullable-Badge collector after casting it to that type.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

public class NotificationsItemBadgeMapCollector<T>(private val collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as TabBarViewModel.ItemViewModel.Badge?)
    }
}

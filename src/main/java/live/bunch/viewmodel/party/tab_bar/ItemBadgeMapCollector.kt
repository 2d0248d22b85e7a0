/*
 * Casts every value of type T to a nullable Badge and hands it to the wrapped collector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

public class ItemBadgeMapCollector<T>(private val collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as TabBarViewModel.ItemViewModel.Badge?)
    }
}

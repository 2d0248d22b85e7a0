/*
 * Forwards each emitted value of type T to a nullable-Badge collector, casting it on the way.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

public class HeroItemBadgeMapCollector<T>(private val collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as TabBarViewModel.ItemViewModel.Badge?)
    }
}

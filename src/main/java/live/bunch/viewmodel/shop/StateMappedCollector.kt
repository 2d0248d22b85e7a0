/*
 * Forwards each upstream value as a ShopViewModel.State, and throws on any value that is not a
 * State.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

class StateMappedCollector<T>(
    private val collector: FlowCollector<ShopViewModel.State>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ShopViewModel.State)
    }
}

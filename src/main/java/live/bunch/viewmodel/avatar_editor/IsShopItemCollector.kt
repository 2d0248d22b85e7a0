/*
 * Forwards each Boolean unchanged to the wrapped collector, with no filtering or transformation.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class IsShopItemCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(value)
}

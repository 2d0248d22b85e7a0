/*
 * Forwards each received value to the wrapped Boolean collector after casting it, so a non-Boolean
 * value throws.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class AddButtonEnabledCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Boolean))
    }
}

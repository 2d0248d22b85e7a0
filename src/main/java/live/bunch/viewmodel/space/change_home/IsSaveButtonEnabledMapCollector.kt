/*
 * Forwards each value to a Boolean collector after casting; null or non-Boolean values throw.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

class IsSaveButtonEnabledMapCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}

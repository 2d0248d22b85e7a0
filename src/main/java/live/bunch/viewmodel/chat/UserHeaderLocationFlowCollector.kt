/*
 * Forwards each emitted value downstream as a SpaceLocation, and the cast throws on null or any
 * other type, ending collection.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

class UserHeaderLocationFlowCollector<T>(
    private val collector: FlowCollector<SpaceLocation>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as SpaceLocation)
    }
}

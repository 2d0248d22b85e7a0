/*
 * Passes each value it receives on to the wrapped SpaceType collector after a cast, which throws
 * ClassCastException for any other type.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceType

class KickedFromSpaceTypeFlowCollector<T>(
    private val collector: FlowCollector<SpaceType>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(value as SpaceType)
    }
}
